/*
 * Handles the two kinds of click on the DTHActivation_connection screen: action 0 closes the
 * screen, and any other id copies the form, validates it and sends the activation request. The
 * text of the seven input fields is first copied into the activity's fields. The checks then read
 * those copies, and the request is built from them together with a state id looked up from the
 * state spinner. The request result goes to a ResultDispatcher created with action id 6.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class DthActivationClickListener implements View.OnClickListener {
    public final int actionId;
    public final DTHActivation_connection activity;

    public DthActivationClickListener(DTHActivation_connection dTHActivation_connection, int i) {
        this.actionId = i;
        this.activity = dTHActivation_connection;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // The screen finishes only when AppHelpers.allowClick() returns true; otherwise the click does
                // nothing.
                if (com.norvalia.AppHelpers.allowClick()) {
                    this.activity.finish();
                    return;
                }
                return;
            default:
                DTHActivation_connection dTHActivation_connection = this.activity;
                // Each copy is stored under a different name from the view it comes from:
                // selectedState holds the first name, selectedStateCode the last name,
                // selectedOffer the mobile, selectedLanguage the email, selectedBoxType the
                // pincode, selectedConnectionType the address and selectedOperator the city. The
                // checks and the request below use these names.
                dTHActivation_connection.selectedState = dTHActivation_connection.firstName.getText().toString();
                dTHActivation_connection.selectedStateCode = dTHActivation_connection.lastName.getText().toString();
                dTHActivation_connection.selectedOffer = dTHActivation_connection.mobile.getText().toString();
                dTHActivation_connection.selectedLanguage = dTHActivation_connection.email.getText().toString();
                dTHActivation_connection.selectedBoxType = dTHActivation_connection.pincode.getText().toString();
                dTHActivation_connection.selectedConnectionType = dTHActivation_connection.address.getText().toString();
                dTHActivation_connection.selectedOperator = dTHActivation_connection.city.getText().toString();
                // Validation runs only when all of the c values are non-empty and J is non-null.
                // Otherwise "Please Select All Details"
                // appears.
                if (!com.google.mlkit.vision.common.internal.c.H.equals("") && !com.google.mlkit.vision.common.internal.c.L.equals("") && !com.google.mlkit.vision.common.internal.c.I_2.equals("") && com.google.mlkit.vision.common.internal.c.J != null && !com.google.mlkit.vision.common.internal.c.K.equals("") && !com.google.mlkit.vision.common.internal.c.M.equals("")) {
                    // Checks run in order, and the first failure shows its message, focuses the
                    // related view and ends the click. The order is first name, last name, mobile
                    // (empty, then too short), pincode, address, city, state selection, then email
                    // format.
                    if (dTHActivation_connection.selectedState.length() <= 0) {
                        String string = dTHActivation_connection.getResources().getString(StringResourceIds.app_plsenterfname);
                        BasePage.showMessageDialog(CommonIds.error, dTHActivation_connection, string);
                        dTHActivation_connection.firstName.requestFocus();
                        return;
                    } else if (dTHActivation_connection.selectedStateCode.length() <= 0) {
                        String string2 = dTHActivation_connection.getResources().getString(StringResourceIds.app_plsenterlname);
                        BasePage.showMessageDialog(CommonIds.error, dTHActivation_connection, string2);
                        dTHActivation_connection.lastName.requestFocus();
                        return;
                    } else if (dTHActivation_connection.selectedOffer.length() <= 0) {
                        String string3 = dTHActivation_connection.getResources().getString(StringResourceIds.plsentermobileno);
                        BasePage.showMessageDialog(CommonIds.error, dTHActivation_connection, string3);
                        dTHActivation_connection.mobile.requestFocus();
                        return;
                    } else if (dTHActivation_connection.selectedOffer.length() < 10) {
                        String string4 = dTHActivation_connection.getResources().getString(StringResourceIds.mobilelength);
                        BasePage.showMessageDialog(CommonIds.error, dTHActivation_connection, string4);
                        dTHActivation_connection.mobile.requestFocus();
                        return;
                    } else if (dTHActivation_connection.selectedBoxType.length() <= 0) {
                        String string5 = dTHActivation_connection.getResources().getString(StringResourceIds.plsenterpincode);
                        BasePage.showMessageDialog(CommonIds.error, dTHActivation_connection, string5);
                        dTHActivation_connection.pincode.requestFocus();
                        return;
                    } else if (dTHActivation_connection.selectedConnectionType.length() <= 0) {
                        String string6 = dTHActivation_connection.getResources().getString(StringResourceIds.plsenteradres);
                        BasePage.showMessageDialog(CommonIds.error, dTHActivation_connection, string6);
                        dTHActivation_connection.address.requestFocus();
                        return;
                    } else if (dTHActivation_connection.selectedOperator.length() <= 0) {
                        String string7 = dTHActivation_connection.getResources().getString(StringResourceIds.plsentercity);
                        BasePage.showMessageDialog(CommonIds.error, dTHActivation_connection, string7);
                        dTHActivation_connection.city.requestFocus();
                        return;
                    } else if (dTHActivation_connection.stateSpinner.getSelectedItemPosition() <= 0) {
                        String string8 = dTHActivation_connection.getResources().getString(StringResourceIds.plsselectstate);
                        BasePage.showMessageDialog(CommonIds.error, dTHActivation_connection, string8);
                        dTHActivation_connection.stateSpinner.requestFocus();
                        return;
                    } else if (dTHActivation_connection.selectedLanguage.length() > 0 && !BasePage.isValidEmail(dTHActivation_connection.selectedLanguage)) {
                        String string9 = dTHActivation_connection.getResources().getString(StringResourceIds.plsenteremailformat);
                        BasePage.showMessageDialog(CommonIds.error, dTHActivation_connection, string9);
                        dTHActivation_connection.email.requestFocus();
                        return;
                    } else {
                        String obj = dTHActivation_connection.stateSpinner.getSelectedItem().toString();
                        // The spinner label is mapped to a state id through stateMap and kept in
                        // errorCode. That value is then sent as the state id in the request.
                        dTHActivation_connection.errorCode = (String) dTHActivation_connection.stateMap.get(obj);
                        // A parsed id of zero or below is rejected with a fixed message, so the
                        // map's ids must be positive integers for the request to go ahead.
                        if (Integer.parseInt(dTHActivation_connection.errorCode) <= 0) {
                            BasePage.showMessageDialog(CommonIds.error, dTHActivation_connection, "State ID not Found");
                            return;
                        }
                        String str = dTHActivation_connection.selectedStateCode;
                        String str2 = dTHActivation_connection.selectedState;
                        String str3 = dTHActivation_connection.selectedBoxType;
                        String str4 = dTHActivation_connection.selectedConnectionType;
                        String str5 = dTHActivation_connection.selectedOperator;
                        String str6 = dTHActivation_connection.selectedOffer;
                        String str7 = dTHActivation_connection.selectedLanguage;
                        try {
                            if (BasePage.isNetworkConnected(dTHActivation_connection)) {
                                // The arguments after the six static values are first name, last
                                // name, address, pincode, city, state id, mobile and email, then
                                // two empty strings. buildRequest is called with the name
                                // DA_TransactionRequest. When the network check fails the click
                                // ends with no message, and exceptions are printed to the log.
                                new com.cashfree.pg.api.a(dTHActivation_connection, new ResultDispatcher(this, 6), com.google.mlkit.vision.common.internal.c.H, com.google.mlkit.vision.common.internal.c.I_2, com.google.mlkit.vision.common.internal.c.J, com.google.mlkit.vision.common.internal.c.L, com.google.mlkit.vision.common.internal.c.K, com.google.mlkit.vision.common.internal.c.M, str2, str, str4, str3, str5, dTHActivation_connection.errorCode, str6, str7, "", "").buildRequest("DA_TransactionRequest");
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                } else {
                    // Reached when any of the static values checked above is empty or J is null.
                    // No form field is validated in that case.
                    BasePage.showMessageDialog(CommonIds.error, dTHActivation_connection, "Please Select All Details");
                    return;
                }
        }
    }
}
