package com.dradazo;

import android.view.View;

/**
 * Closes the prepaid screen behind a recharge result dialog, whatever the mode; it does the same
 * as FinishClickListener, and ResponseHandler uses both.
 */
public final class RechargeResultCloseListener implements View.OnClickListener {
    public final int mode;
    public final RechargeResultHolder owner;

    public RechargeResultCloseListener(RechargeResultHolder holder, int mode) {
        this.mode = mode;
        this.owner = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                owner.holder.prepaid.finish();
                return;
            default:
                owner.holder.prepaid.finish();
                return;
        }
    }
}
