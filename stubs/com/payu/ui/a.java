// Stands in for a PayU CheckoutPro UI task under its R8 name (com.payu.ui.a): a runs the action it holds.
package com.payu.ui;

public class a {
    public final Runnable action;

    public a(Runnable action) {
        this.action = action;
    }

    public static void a(a task) {
        task.action.run();
    }
}
