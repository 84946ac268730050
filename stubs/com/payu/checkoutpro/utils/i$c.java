// Stands in for a PayU CheckoutPro task under its R8 name (com.payu.checkoutpro.utils.i$c): a callback and its value.
package com.payu.checkoutpro.utils;

import kotlin.jvm.functions.Function1;

public class i$c {
    public final Function1 callback;
    public final Object value;

    public i$c(Function1 callback, Object value) {
        this.callback = callback;
        this.value = value;
    }
}
