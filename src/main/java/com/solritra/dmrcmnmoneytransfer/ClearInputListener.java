/*
 * Click handler that empties the given input field, re-enables the given text view and closes the
 * send activity's aadhaarOtpSheet dialog if it exists.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.norvalia.customView.SmartInputField;

public final class ClearInputListener implements View.OnClickListener {
    public final DMRCMNBMTSend activity;
    public final SmartInputField inputField;
    public final TextView button;

    public ClearInputListener(DMRCMNBMTSend dmrcmnbmtSend, SmartInputField smartInputField, TextView textView) {
        this.activity = dmrcmnbmtSend;
        this.inputField = smartInputField;
        this.button = textView;
    }

    @Override
    public final void onClick(View view) {
        this.inputField.setText("");
        this.button.setEnabled(true);
        DMRCMNBMTSend dmrcmnbmtSend = this.activity;
        AppCompatDialog appCompatDialog = dmrcmnbmtSend.aadhaarOtpSheet;
        // The sheet may never have been built, so the null check lets the click still clear the
        // field and re-enable the view.
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
    }
}
