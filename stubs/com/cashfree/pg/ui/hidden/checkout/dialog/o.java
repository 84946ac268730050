// Stands in for the Cashfree UI library's verified-payment sheet under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.dialog): k the view its reveal uncovers, b the listener told
// whether the payment was verified or the sheet cancelled.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class o extends Dialog {
    public View k;
    public VerificationListener b;

    public o(Context context) {
        super(context);
    }

    /** Hears how the verification sheet ended. */
    public interface VerificationListener {
        void onPVVerified(String orderId);

        void onPVCancelled();
    }
}
