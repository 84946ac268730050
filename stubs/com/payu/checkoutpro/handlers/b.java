// Stands in for a PayU CheckoutPro handler under its R8 name (com.payu.checkoutpro.handlers): a hands
// the screen it was given to its navigation listener.
package com.payu.checkoutpro.handlers;

import com.payu.checkoutpro.listeners.NavigationListener;

public class b {
    public final NavigationListener listener;

    public b(NavigationListener listener) {
        this.listener = listener;
    }

    public static void a(b handler, Object screen) {
        handler.listener.onResult(screen);
    }
}
