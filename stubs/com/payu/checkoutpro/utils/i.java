// Stands in for PayU CheckoutPro's helper under its R8 name (com.payu.checkoutpro.utils.i): a runs a
// held callback with its value.
package com.payu.checkoutpro.utils;

public class i {
    public static void a(i$c task) {
        task.callback.invoke(task.value);
    }
}
