// Stands in for PayU CheckoutPro's navigation callback (com.payu.checkoutpro.listeners).
package com.payu.checkoutpro.listeners;

public interface NavigationListener<T> {
    void onResult(T result);
}
