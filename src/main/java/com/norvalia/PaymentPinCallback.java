/*
 * Continues the payment flow once a string result arrives. A result of "0" collects the screen's
 * field data again, repeats the location, field-data, PIN and network checks, and then opens
 * PaymentSelectionBottomSheet with a callback tied to this instance. Any other result shows
 * SessionGlobals.statusMessage as an error.
 */
package com.norvalia;

import android.widget.EditText;

import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class PaymentPinCallback implements com.norvalia.InterfaceLib.StringCallback {

    /**
     * Screen used for dialogs, for the PIN field lookup and for its fragment manager.
     */
    public final OSerDynamicDetail detail;

    public PaymentPinCallback(OSerDynamicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run(String Result) {
        // Only the exact string "0" continues the flow; every other value goes to the error
        // dialog.
        if (Result.equals("0")) {
            try {
                if (OSerDynamicDetail.collectFieldData(detail)) {

                    if (com.norvalia.SessionGlobals.latitude.isEmpty() || com.norvalia.SessionGlobals.longitude.isEmpty() || com.norvalia.SessionGlobals.accuracy.isEmpty()) {
                        BasePage.showMessageDialog(CommonIds.error, detail, "Location detail not found");
                        return;
                    }

                    if (detail.fieldData.isEmpty()) {
                        BasePage.showMessageDialog(CommonIds.error, detail, "Fill all require field");
                        return;
                    }

                    if (com.norvalia.SessionGlobals.smsPinRequired && !BasePage.isSmsPinValid(detail, ((EditText) detail.detailContainer.findViewWithTag("FIELDPIN")).getText().toString())) {
                        BasePage.showMessageDialog(CommonIds.error, detail, BasePage.lastErrorMessage);
                        return;
                    }

                    // The network is checked last here, after the PIN, while case 1 of
                    // DetailActionListener checks it before the PIN.
                    if (!BasePage.isNetworkConnected(detail)) {
                        String sCheckInternet = detail.getResources().getString(StringResourceIds.checkinternet);
                        BasePage.showMessageDialog(CommonIds.error, detail, sCheckInternet);
                        return;
                    }

                    androidx.core.view.inputmethod.a selectionCallback = new androidx.core.view.inputmethod.a(this, 2);
                    // The sheet is shown through the screen's support fragment manager.
                    PaymentSelectionBottomSheet.show(detail.getSupportFragmentManager(), selectionCallback);

                }

            } catch (Exception ex) {
                // Exceptions are only printed, so a failure leaves no visible message.
                ex.printStackTrace();
            }
        }
        else {
            // Shows statusMessage as currently held in SessionGlobals.
            BasePage.showMessageDialog(CommonIds.error, detail, com.norvalia.SessionGlobals.statusMessage);
        }
    }
}
