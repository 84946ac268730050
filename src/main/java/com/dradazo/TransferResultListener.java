/*
 * Shows the outcome of a transfer as a dialog. run ignores its result argument and reads the
 * static SessionGlobals status instead, so those values must be set before it is called. Status
 * code "0" shows a success dialog whose action goes to ActionClickListener2 mode 12 with this
 * object, which carries the PIN and amount fields. Any other code shows an error dialog with the
 * same status message.
 */
package com.dradazo;

import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.StringCallback;
import com.norvalia.customView.SmartInputField;

public final class TransferResultListener implements StringCallback {

    public final SmsPinClickListener listener;
    public final SmartInputField pinField;
    public final SmartInputField amountField;

    public TransferResultListener(SmsPinClickListener listener, SmartInputField pinField, SmartInputField amountField) {
        this.listener = listener;
        this.pinField = pinField;
        this.amountField = amountField;
    }

    @Override
    public final void run(String result) {
        if (com.norvalia.SessionGlobals.statusCode.equals("0")) {

            BasePage.showMessageDialogWithAction(listener.activity, com.norvalia.SessionGlobals.statusMessage
                    , com.example.commonutils.DrawableIds.success, new ActionClickListener2(this, 12));
        } else {
            BasePage.showMessageDialog(com.example.commonutils.DrawableIds.error, listener.activity, com.norvalia.SessionGlobals.statusMessage);
        }
    }
}
