/*
 * Handles clicks on the change-mobile-number screen, choosing its behavior from the mode fixed at
 * construction. Mode 0 closes the screen. Any other mode reads the old number, new number and SMS
 * PIN from the ChangeMobNo activity and checks them in a fixed order, showing an error dialog for
 * the first check that fails. Only when every check passes and a network is present does it build
 * and send the ChangeMobileNo request, whose result comes back through a ResultDispatcher tagged
 * 3.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class ChangeMobNoClickListener implements View.OnClickListener {

    /**
     * Set by the creator: 0 means close, and every other value means submit.
     */
    public final int mode;
    public final ChangeMobNo activity;

    public ChangeMobNoClickListener(ChangeMobNo activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // The screen closes only when AppHelpers.allowClick returns true; otherwise the
                // tap is dropped.
                if (com.norvalia.AppHelpers.allowClick()) {
                    this.activity.finish();
                }
                return;

            default:
                ChangeMobNo activity = this.activity;
                String oldMobNo = activity.oldMobNoField.getText().toString();
                String newMobNo = activity.newMobNoField.getText().toString();
                String smsPin = activity.smsPinField.getText().toString();
                // Session-wide registered number, compared against the typed old number further
                // down.
                String mobNo = com.norvalia.SessionGlobals.mobileNo; // registered mobile no
                String resMsg = "";

                if(oldMobNo.length()==0)
                {
                    resMsg = activity.getResources().getString(StringResourceIds.plsentermobno);
                    BasePage.showMessageDialog(CommonIds.error, activity, resMsg);
                    activity.oldMobNoField.requestFocus();
                }
                else if(newMobNo.length()==0)
                {
                    resMsg = activity.getResources().getString(StringResourceIds.plsentermobno);
                    BasePage.showMessageDialog(CommonIds.error, activity, resMsg);
                    activity.newMobNoField.requestFocus();
                }
                else if(newMobNo.equals(oldMobNo))
                {
                    // The equality check runs before the length check, so if old and new are both
                    // "12345" the user gets this same-number message, not the ten-digit one.
                    resMsg= "New Mobile No must not same as Old Mobile No";
                    BasePage.showMessageDialog(CommonIds.error, activity, resMsg);
                }
                else if(newMobNo.length()!=10 || oldMobNo.length()!=10) {
                    resMsg = activity.getResources().getString(StringResourceIds.plsenterdigitmobno);
                    BasePage.showMessageDialog(CommonIds.error, activity, resMsg);
                    activity.newMobNoField.requestFocus();
                }
                else if(!oldMobNo.equals(mobNo)) {
                    // Reached only with two different ten-digit numbers. An old number that
                    // differs from the session number stops here, and so does a null session
                    // number, because String.equals(null) is false.
                    resMsg = activity.getResources().getString(StringResourceIds.plsenteroldmobcorrect);
                    BasePage.showMessageDialog(CommonIds.error, activity, resMsg);
                    activity.oldMobNoField.requestFocus();
                }
                else if (com.norvalia.SessionGlobals.smsPinRequired && !BasePage.isSmsPinValid(activity,smsPin))
                {
                    // The PIN is checked only when the session requires it, and the message shown
                    // is whatever BasePage.lastErrorMessage holds after isSmsPinValid fails.
                    resMsg = BasePage.lastErrorMessage;
                    BasePage.showMessageDialog(CommonIds.error, activity, resMsg);
                    activity.smsPinField.requestFocus();
                }
                else {
                    try {
                        Boolean isInternetPresent = BasePage.isNetworkConnected(activity);

                        if (isInternetPresent) {
                            // The request reads both fields again instead of reusing oldMobNo and
                            // newMobNo; the texts match unless the fields change in between.
                            com.cashfree.pg.api.a ChgMobNo = new com.cashfree.pg.api.a(activity, new ResultDispatcher(this, 3), activity.oldMobNoField.getText().toString(), activity.newMobNoField.getText().toString());
                            // send change mobile number request
                            ChgMobNo.buildRequest("ChangeMobileNo");
                        } else {

                            resMsg= activity.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showMessageDialog(CommonIds.error, activity, resMsg);
                        }
                    } catch (Exception e) {
                        // Any exception while building or sending the request is logged to
                        // Crashlytics, and the user sees no dialog.
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                }
                return;
        }
    }
}
