package com.dradazo;

import android.content.Intent;
import android.view.View;

import com.dradazo.Interfaces.clearControl;

/**
 * Buttons of the recharge success dialog (ResponseHandler mode 0): mode 0 (OK) closes it and
 * clears the recharge form, mode 1 (report) closes it and opens the transaction report.
 */
public final class ResultDialogClickListener implements View.OnClickListener {
    public final ResponseHandler handler;
    public final int mode;

    public ResultDialogClickListener(ResponseHandler handler, int mode) {
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity activity = (BaseActivity) handler.callback;
        activity.dialog.dismiss();
        switch (mode) {
            case 0:
                ((clearControl) handler.ctx).onClearControl();
                break;
            default:
                handler.ctx.startActivity(new Intent(handler.ctx, TransactionReportInput.class));
                break;
        }
    }
}
