/*
 * Listens for a compound button's checked change and resets a TopupRequest's paymentOptionSpinner
 * to position 0 unless it is at position 1; for example, position 2 becomes 0. Both switch arms
 * act alike, so mode has no effect, and checking and unchecking behave the same because the
 * boolean is never read.
 */
package com.dradazo;

import android.widget.CompoundButton;

public final class SpinnerResetListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final TopupRequest request;

    public SpinnerResetListener(TopupRequest request2, int i) {
        this.mode = i;
        this.request = request2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        TopupRequest request2 = this.request;
        switch (i) {
            case 0:
                if (request2.paymentOptionSpinner.getSelectedItemPosition() != 1) {
                    request2.paymentOptionSpinner.setSelection(0);
                    return;
                } else {
                    return;
                }
            default:
                if (request2.paymentOptionSpinner.getSelectedItemPosition() != 1) {
                    request2.paymentOptionSpinner.setSelection(0);
                    return;
                } else {
                    return;
                }
        }
    }
}
