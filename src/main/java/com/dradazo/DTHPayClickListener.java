/*
 * Handles the DTH pay button. It reaches the DTH screen through the owning
 * DthRechargeClickListener. It either opens payment options directly or shows the payment
 * selection bottom sheet with a PaymentSelectedListener built from this listener and a mode value.
 */
package com.dradazo;

import android.os.Handler;
import android.view.View;

import com.norvalia.PaymentSelectionBottomSheet;

public final class DTHPayClickListener implements android.view.View.OnClickListener {

    public final DthRechargeClickListener owner;

    public DTHPayClickListener(DthRechargeClickListener dthRechargeClickListener) {
        this.owner = dthRechargeClickListener;
    }

    @Override
    public final void onClick(View view) {
        DTH dth = owner.dthScreen;
        dth.submitButton.setClickable(true);
        // When R exceeds S and SessionGlobals.payOption is "1", payment options open directly. Otherwise the bottom
        // sheet opens with mode 0 or mode 1.
        if (com.google.mlkit.vision.common.internal.c.R > com.google.mlkit.vision.common.internal.c.S) {
            if (com.norvalia.SessionGlobals.payOption.equals("1")) {
                // The amount field's text must parse as a double for this call to go ahead.
                // Double.parseDouble throws NumberFormatException on empty or non-numeric text.
                dth.showPaymentOptions(
                    dth,
                    dth.customerMobile.getText().toString(),
                    Double.parseDouble(dth.amount.getText().toString()),
                    dth.operatorCode,
                    "DTHRecharge",
                    BaseActivity.pendingMessage);
            } else {
                PaymentSelectedListener listener = new PaymentSelectedListener(this, 0);
                PaymentSelectionBottomSheet.show(dth.getSupportFragmentManager(), listener);
            }
        } else {
            PaymentSelectedListener listener = new PaymentSelectedListener(this, 1);
            PaymentSelectionBottomSheet.show(dth.getSupportFragmentManager(), listener);
        }
        // new Handler() binds to the calling thread's looper, here the UI thread. Each click
        // schedules one more task to run there 15000 ms (15 seconds) later.
        new Handler().postDelayed(new androidx.emoji2.text.o(3), 15000L);
    }
}
