/*
 * One click handler class for the registration screen, where the action code picks what a click
 * does. 0 opens the member-type dialog, 1 starts a phone dial, and any other value validates the
 * form and submits the signup. Submit copies the form text into the registration's string fields
 * and runs checks in a fixed order. It stops at the first failure with an error dialog and focus
 * on that field. When every check passes, it resolves a state id, shows a progress dialog and
 * queues a SOAP request tagged "Enquiry_Req". MemberSignupListener instances handle that request
 * and reach the registration back through this listener.
 */
package com.dradazo;

import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.SoapRequest;
import com.android.volley.DefaultRetryPolicy;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.google.android.gms.internal.mlkit_common.TextFieldUtils;

public final class MemberRegistrationClickListener implements View.OnClickListener{
    /**
     * Chooses the branch in onClick. Every value other than 0 and 1 means submit.
     */
    public final int action;
    public final MemberRegistration registration;
    public MemberRegistrationClickListener(MemberRegistration registration,int action){
        this.action = action;
        this.registration = registration;
    }
    @Override
    public void onClick(View view) {
        switch(action){
            case 0:
                FragmentManager fm = registration.getFragmentManager();
                MemberTypeDialog dialog = new MemberTypeDialog();
                dialog.show(fm, "dialog");
                break;
            case 1:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:+911234567890"));
                // Started for a result with request code 101, so any result returns to the
                // registration's onActivityResult with that code.
                registration.startActivityForResult(intent, 101);
                break;
            default:
                // Assigned on each path of the state lookup below before the request is built.
                int stateId;
                // The values are copied before validation, so the registration's string fields are
                // updated even when a check then fails.
                registration.firstNameText=registration.firstNameField.getText().toString();
                registration.lastNameText=registration.lastNameField.getText().toString();
                registration.mobileText=registration.firmField.getText().toString();
                registration.emailText =registration.emailField.getText().toString();
                registration.firmText =registration.mobileField.getText().toString();
                registration.pincodeText =registration.refMobileField.getText().toString();
                registration.addressText =registration.cityField.getText().toString();
                registration.refMobileText =registration.addressField.getText().toString();
                registration.cityText =registration.pincodeField.getText().toString();
                registration.aadharText =registration.aadharField.getText().toString();
                registration.panText =registration.panField.getText().toString();
                // Only the first failing check in this chain is reported. Its dialog is shown and
                // focus moves to its field, so one click never shows two errors.
                if(registration.firstNameField.getText().isEmpty()){
                    String errMsg = registration.getResources().getString(StringResourceIds.app_plsenterfname);
                    BasePage.showMessageDialog(CommonIds.error, registration, errMsg);
                    registration.firstNameField.requestFocus();
                }
                else if(TextFieldUtils.isEmpty(registration.lastNameField)){
                    String errMsg = registration.getResources().getString(StringResourceIds.app_plsenterlname);
                    BasePage.showMessageDialog(CommonIds.error, registration, errMsg);
                    registration.lastNameField.requestFocus();
                }
                else if(TextFieldUtils.isEmpty(registration.mobileField)){
                    String errMsg = registration.getResources().getString(StringResourceIds.plsentermobileno);
                    BasePage.showMessageDialog(CommonIds.error, registration, errMsg);
                    registration.mobileField.requestFocus();
                }
                else if(TextFieldUtils.textLength(registration.mobileField)!=10){
                    String errMsg = registration.getResources().getString(StringResourceIds.mobilelength);
                    BasePage.showMessageDialog(CommonIds.error, registration, errMsg);
                    registration.mobileField.requestFocus();
                }
                else if(registration.addressField.getText().isEmpty()){
                    String errMsg = registration.getResources().getString(StringResourceIds.plsenteradres);
                    BasePage.showMessageDialog(CommonIds.error, registration, errMsg);
                    registration.addressField.requestFocus();
                }
                else if(TextFieldUtils.isEmpty(registration.cityField)){
                    String errMsg = registration.getResources().getString(StringResourceIds.plsentercity);
                    BasePage.showMessageDialog(CommonIds.error, registration, errMsg);
                    registration.cityField.requestFocus();
                }
                else if(TextFieldUtils.isEmpty(registration.pincodeField)){
                    String errMsg = registration.getResources().getString(StringResourceIds.plsenterpincode);
                    BasePage.showMessageDialog(CommonIds.error, registration, errMsg);
                    registration.pincodeField.requestFocus();
                }
                else if(!registration.aadharField.getText().isEmpty() && registration.aadharField.getText().length()!=12){
                    BasePage.showMessageDialog(CommonIds.error, registration, "Please Enter Valid Aadhaar Number");
                    registration.aadharField.requestFocus();
                }
                else if(!registration.panField.getText().isEmpty() && registration.panField.getText().length()!=10){
                    BasePage.showMessageDialog(CommonIds.error, registration, "Please Enter Valid Pancard Number");
                    registration.panField.requestFocus();
                }
                else if(!registration.gstField.getText().isEmpty() && registration.gstField.getText().length()!=15){
                    BasePage.showMessageDialog(CommonIds.error, registration, "Please Enter Valid GST Number");
                    registration.gstField.requestFocus();
                }
                else if(!TextFieldUtils.isEmpty(registration.refMobileField) && TextFieldUtils.textLength(registration.refMobileField)!=10){
                    String errMsg = registration.getResources().getString(StringResourceIds.mobilelength);
                    BasePage.showMessageDialog(CommonIds.error, registration, errMsg);
                    registration.refMobileField.requestFocus();
                }
                else{
                    // Email is checked for format only when filled in. An invalid address returns
                    // at once, so neither the state lookup nor the request runs.
                    if(!TextFieldUtils.isEmpty(registration.emailField)){
                        boolean ans = BasePage.isValidEmail(registration.emailText);
                        Log.d("reesult",Boolean.valueOf(ans).toString());
                        if(!ans){
                            String errMsg = registration.getResources().getString(StringResourceIds.plsenteremailformat);
                            BasePage.showMessageDialog(CommonIds.error, registration, errMsg);
                            registration.emailField.requestFocus();
                            return;
                        }
                    }
                    // A negative position means the spinner has no selection
                    // (AdapterView.INVALID_POSITION is -1), for example when it holds no items.
                    if(registration.stateSpinner.getSelectedItemPosition()<0){
                        registration.stateSpinner.requestFocus();
                        BasePage.showMessageDialog(CommonIds.error, registration, "Please Select State");
                    }
                    else{
                        // With no itemList the id is looked up by the selected state name in
                        // stateIdMap, and a missing or empty entry gives 0. Otherwise the spinner
                        // position indexes itemList directly, so position i must match itemList
                        // entry i.
                        if(registration.itemList.isEmpty()) {
                            String stateName = registration.stateSpinner.getSelectedItem().toString();
                            String id = (String) registration.stateIdMap.get(stateName);
                            if ((id == null) || (id.equals(""))) {
                                stateId = 0;
                            } else {
                                stateId = Integer.parseInt(id);
                            }
                        }else{
                            stateId = ((com.norvalia.BeansLib.StateBean) registration.itemList.get(registration.stateSpinner.getSelectedItemPosition())).stateId;
                        }
                        try {
                            // MemberSignupListener dismisses this progress dialog on a Volley
                            // error, on status "0" and when parsing fails.
                            BasePage.showProgressDialog(registration
                            );
                            // The service path is appended to the configured base URL.
                            String getApiUrl= com.norvalia.AppSettings.baseUrl.concat("service.asmx/MemberSignup");
                            // The returned string, built from the form values and the resolved
                            // stateId, is passed to SoapRequest below.
                            String Token = com.google.mlkit.vision.common.internal.c.v(registration.firstNameText,
                                    registration.mobileText,
                                    registration.lastNameText ,
                                    registration.firmText,
                                    registration.emailText ,
                                    registration.pincodeText,
                                    registration.addressText,
                                    stateId,
                                    registration.aadharText ,
                                    registration.panText,
                                    registration.refMobileText,
                                    registration.cityText ,
                                    registration.gstField.getText());
                            // Both listener arguments are MemberSignupListener instances, and each
                            // holds this click listener to reach the registration.
                            SoapRequest dashrequest = new SoapRequest(
                                    getApiUrl,
                                    new MemberSignupListener(this),
                                    new MemberSignupListener(this),
                                    Token
                                    ,16);
                            // Timeout of 60000 ms, with Volley's default retry count and backoff
                            // multiplier.
                            int DefaultTimeout = 60000;
                            dashrequest.setRetryPolicy(new DefaultRetryPolicy(DefaultTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            // The "Enquiry_Req" tag lets MemberSignupListener cancel every request
                            // under it once a response arrives.
                            AppController.getInstance().addToRequestQueue(dashrequest, "Enquiry_Req");
                        }catch (Exception e){
                            e.printStackTrace();
                            // Failures while building or queuing the request are printed and
                            // reported to Crashlytics, and no dialog is shown for them.
                            Crashlytics.logException(e);
                        }
                    }
                }
        }
    }
}
