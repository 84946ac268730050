/*
 * Turns a finished recharge into a dialog, deciding success from SessionGlobals.statusCode and
 * showing SessionGlobals.statusMessage rather than reading the response string. Mode 0 builds a
 * custom result dialog on the BaseActivity. Mode 1 shows message dialogs on holder.holder.prepaid
 * of the RechargeResultHolder. On success, both modes broadcast a balance update before showing
 * the result.
 */
package com.dradazo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.StringCallback;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.Interfaces.clearControl;

import java.util.Objects;

/**
 * Result callback for TransactionRequestTask. The constructor sets the mode: 0 means callback is a
 * BaseActivity, 1 means it is a RechargeResultHolder. run() casts to the matching type, so the
 * constructor must fit the caller.
 */
public final class ResponseHandler implements StringCallback {
    public final int mode;
    public final Object callback;
    public final Context ctx;

    public ResponseHandler(BaseActivity callback, Context ctx) {
        this.mode = 0;
        this.callback = callback;
        this.ctx = ctx;
    }

    public ResponseHandler(Context ctx, RechargeResultHolder parentFragment) {
        this.mode = 1;
        this.callback = parentFragment;
        this.ctx = ctx;
    }

    @Override
    public void run(String response) {
        switch (this.mode) {
            case 0:
                // Success is the exact text "0": a code such as "00" or " 0" takes the failure
                // path, and a null statusCode throws.
                if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                    BaseActivity baseActivity = (BaseActivity) this.callback;
                    Dialog dialog = new Dialog(this.ctx);
                    // The new dialog is stored in the activity's dialog field, replacing any
                    // earlier reference.
                    baseActivity.dialog = dialog;
                    Window window = dialog.getWindow();
                    // requireNonNull makes a missing window fail here, before any styling is
                    // attempted.
                    Objects.requireNonNull(window);
                    // A transparent ColorDrawable lets the custom layout's own shape show without
                    // the default window background.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    // requestWindowFeature must come before setContentView, because the platform
                    // rejects feature requests once content is set.
                    baseActivity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    baseActivity.dialog.setContentView(LayoutResources.customview);
                    baseActivity.dialog.setCancelable(true);
                    TextView name = (TextView) baseActivity.dialog.findViewById(ViewIds.app_name);
                    TextView title = (TextView) baseActivity.dialog.findViewById(ViewIds.txtmsg);
                    Button dialogButton = (Button) baseActivity.dialog.findViewById(ViewIds.buttonOk);
                    Button dialogViewButton = (Button) baseActivity.dialog.findViewById(ViewIds.buttonreport);
                    name.setText(StringResourceIds.app_name);
                    title.setText(com.norvalia.SessionGlobals.statusMessage);
                    // Both buttons get this handler, with mode 0 for OK and mode 1 for the report
                    // button.
                    dialogButton.setOnClickListener(new ResultDialogClickListener(this, 0));
                    dialogViewButton.setOnClickListener(new ResultDialogClickListener(this, 1));
                    BasePage.broadcastBalanceUpdate(this.ctx);
                    baseActivity.dialog.show();
                    return;
                }
                ((clearControl) this.ctx).selectCall(0);
                BasePage.showMessageDialog(CommonIds.error, this.ctx, com.norvalia.SessionGlobals.statusMessage);
                return;
            default:
                // Only success broadcasts a balance update; the failure path below shows the
                // message without one.
                if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                    RechargeResultHolder holder = (RechargeResultHolder) this.callback;
                    BasePage.broadcastBalanceUpdate(this.ctx);
                    String successMsg = com.norvalia.SessionGlobals.statusMessage;
                    // The listener choice depends on both result and kind. On success, kind 0 uses
                    // FinishClickListener mode 0 and other kinds use RechargeResultCloseListener mode 1.
                    // On failure, the modes swap: kind 0 uses mode 1 and other kinds use mode 0.
                    switch (holder.kind) {
                        case 0:
                            BasePage.showMessageDialogWithAction(holder.holder.prepaid, successMsg, CommonIds.success, new FinishClickListener(holder, 0));
                            return;
                        default:
                            BasePage.showMessageDialogWithAction(holder.holder.prepaid, successMsg, CommonIds.success, new RechargeResultCloseListener(holder, 1));
                            return;
                    }
                }
                // Failure reuses statusMessage as the dialog text, with CommonIds.error in place
                // of CommonIds.success.
                RechargeResultHolder holder2 = (RechargeResultHolder) this.callback;
                String failureMsg = com.norvalia.SessionGlobals.statusMessage;
                switch (holder2.kind) {
                    case 0:
                        BasePage.showMessageDialogWithAction(holder2.holder.prepaid, failureMsg, CommonIds.error, new FinishClickListener(holder2, 1));
                        return;
                    default:
                        BasePage.showMessageDialogWithAction(holder2.holder.prepaid, failureMsg, CommonIds.error, new RechargeResultCloseListener(holder2, 0));
                        return;
                }
        }
    }
}
