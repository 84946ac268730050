// Stands in for PayU CheckoutPro's context helper (com.payu.checkoutpro.utils.ContextUtils).
package com.payu.checkoutpro.utils;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public class ContextUtils {
    public static void invokeWithContext(Context context, Function1 block) {
        block.invoke(context);
    }
}
