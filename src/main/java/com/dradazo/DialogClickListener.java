/*
 * Handles clicks for a dialog raised through a ResponseHandler. Action 0 closes the dialog held by
 * host.callback and asks host.ctx to clear its controls; any other action opens
 * TransactionReportInput from host.callback. Both paths do nothing while AppHelpers.allowClick()
 * returns false.
 */
package com.dradazo;

import android.content.Intent;
import android.view.View;

import com.dradazo.Interfaces.clearControl;

public final class DialogClickListener implements View.OnClickListener {

    public final int action;
    public final ResponseHandler host;

    public DialogClickListener(ResponseHandler  host, int action) {

        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Nothing happens when AppHelpers.allowClick() returns false. host.callback must be a BaseActivity and
                // host.ctx a clearControl, or the casts throw.
                if (com.norvalia.AppHelpers.allowClick()) {
                    ((BaseActivity) host.callback).dialog.dismiss();
                    ((clearControl) host.ctx).onClearControl();
                }
                break;
            default:
                if(com.norvalia.AppHelpers.allowClick()) {
                    // Here too host.callback must be a BaseActivity, since it serves both as the
                    // Intent's context and as the activity that starts it.
                    Intent intent = new Intent((BaseActivity) host.callback, TransactionReportInput.class);
                    ((BaseActivity) host.callback).startActivity(intent);
                }
                break;
        }
    }


}
