/*
 * Click handler for EditProfile buttons, with the behavior chosen by the mode fixed at
 * construction. Mode 0 navigates back when AppHelpers.allowClick() permits. Any other mode copies
 * the form text into the profile's value fields, checks that address and city are filled, then
 * sends an EditMyProfile request with the selected state id. Errors are reported through message
 * dialogs.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.StateBean;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;

public final class EditProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final EditProfile profile;

    public EditProfileClickListener(EditProfile profile, int mode) {
        this.mode = mode;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                // When allowClick() returns false, the click is dropped without feedback.
                if (com.norvalia.AppHelpers.allowClick()) {
                    this.profile.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
            default:
                EditProfile profile = this.profile;
                // All eight fields are copied before validation, so even a rejected submit leaves
                // the latest text in the profile's value fields.
                profile.firmValue = profile.firmView.getText().toString();
                profile.firstNameValue = profile.firstNameField.getText().toString();
                profile.lastNameValue = profile.lastNameField.getText().toString();
                profile.addressValue = profile.addressField.getText().toString();
                profile.aadhaarValue = profile.aadhaarField.getText().toString();
                profile.panValue = profile.panField.getText().toString();
                profile.pincodeValue = profile.pincodeField.getText().toString();
                profile.cityValue = profile.cityField.getText().toString();
                // Address is checked before city, so only the first empty one is reported and
                // focused.
                if (profile.addressValue.length() == 0) {
                    String message = profile.getResources().getString(StringResourceIds.plsenteradres);
                    BasePage.showMessageDialog(CommonIds.error, profile, message);
                    profile.addressField.requestFocus();
                    return;
                } else if (profile.cityValue.length() == 0) {
                    String message2 = profile.getResources().getString(StringResourceIds.plsentercitynm);
                    BasePage.showMessageDialog(CommonIds.error, profile, message2);
                    profile.cityField.requestFocus();
                    return;
                } else {
                    // The spinner position indexes stateList, so both must list states in the same
                    // order. This lookup sits outside the try, so an invalid position such as -1
                    // is not caught here.
                    int stID = ((StateBean) profile.stateList.get(profile.stateSpinner.getSelectedItemPosition())).stateId;
                    try {
                        if (BasePage.isNetworkConnected(profile)) {
                            // stID goes to ResponseCallback as an int and into the request as its
                            // decimal text; for example, 12 becomes "12".
                            new com.cashfree.pg.api.a(profile, new ResponseCallback(this, stID), profile.firmValue, profile.firstNameValue, profile.lastNameValue, profile.addressValue, profile.aadhaarValue, profile.panValue, profile.pincodeValue, "" + stID, profile.cityValue).buildRequest("EditMyProfile");
                            return;
                        }
                        // Offline, no request is built and the no-internet message is shown.
                        String message3 = profile.getResources().getString(StringResourceIds.checkinternet);
                        BasePage.showMessageDialog(CommonIds.error, profile, message3);
                        return;
                    } catch (Exception e) {
                        // If building or sending the request throws, the stack trace is printed, the
                        // generic error is shown and a new default crash handler is installed.
                        e.printStackTrace();
                        String message4 = profile.getResources().getString(StringResourceIds.common_error);
                        BasePage.showMessageDialog(CommonIds.error, profile, message4);
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(profile));
                        return;
                    }
                }
        }
    }
}
