// Stands in for PayU CheckoutPro's entry point (com.payu.checkoutpro.PayUCheckoutPro), which is not served
// in the version the app calls: no checkout opens, so every payment ends as cancelled, not paid. a to d
// are its R8-named main-thread tasks, each handing a held result on to its callback.
package com.payu.checkoutpro;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

public class PayUCheckoutPro {

    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProConfig config,
                            final PayUCheckoutProListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPaymentCancel(false);
            }
        });
    }

    /** A main-thread task holding a callback and the value to hand it. */
    public static class Task {
        public final kotlin.jvm.functions.Function1 callback;
        public final Object value;

        public Task(kotlin.jvm.functions.Function1 callback, Object value) {
            this.callback = callback;
            this.value = value;
        }
    }

    public static class a extends Task { public a(kotlin.jvm.functions.Function1 c, Object v) { super(c, v); } }
    public static class b extends Task { public b(kotlin.jvm.functions.Function1 c, Object v) { super(c, v); } }
    public static class c extends Task { public c(kotlin.jvm.functions.Function1 c, Object v) { super(c, v); } }
    public static class d extends Task { public d(kotlin.jvm.functions.Function1 c, Object v) { super(c, v); } }

    public static void a(a task) { task.callback.invoke(task.value); }
    public static void b(b task) { task.callback.invoke(task.value); }
    public static void c(c task) { task.callback.invoke(task.value); }
    public static void d(d task) { task.callback.invoke(task.value); }
}
