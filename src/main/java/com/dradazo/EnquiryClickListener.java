/*
 * Click handler for the Enquiry screen with two modes: mode 0 opens a MemberTypeDialog, and any
 * other mode validates the form and submits a membership enquiry. Submission copies the text
 * fields into the Enquiry instance's string values. It then checks member type, firm, first name,
 * last name, mobile, city, the optional reference mobile and the optional email, in that order.
 * The first failure shows an error dialog, focuses the field and stops. Only when every check
 * passes is a SOAP MembershipEnquiry request queued on the AppController queue under
 * "Enquiry_Req".
 */
package com.dradazo;

import android.app.FragmentManager;
import android.util.Log;
import android.view.View;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.SoapRequest;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class EnquiryClickListener implements View.OnClickListener {
    /**
     * 0 opens the member type picker; every other value means validate and submit.
     */
    public final int mode;
    public final Enquiry enquiry;

    public EnquiryClickListener(Enquiry enquiry, int mode) {
        this.mode = mode;
        this.enquiry = enquiry;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                FragmentManager fm = enquiry.getFragmentManager();
                MemberTypeDialog memberTypeDialog = new MemberTypeDialog();
                memberTypeDialog.show(fm, "dialog");
                break;
            default:
                // The values are captured before validation so that the email check and the
                // request payload use this click's text. The checks themselves read the fields
                // again.
                enquiry.firstNameValue = enquiry.firstNameField.getText().toString();
                enquiry.lastNameValue = enquiry.lastNameField.getText().toString();
                enquiry.mobileValue = enquiry.mobileField.getText().toString();
                enquiry.emailValue = enquiry.emailField.getText().toString();
                enquiry.firmValue = enquiry.firmField.getText().toString();
                enquiry.refMobileValue = enquiry.refMobileField.getText().toString();
                enquiry.cityValue = enquiry.cityField.getText().toString();

                Enquiry.memberTypeView.getText().toString();

                // Member type counts as unselected while the shared static view still shows the
                // literal text "Select Member Type"; any other text passes.
                if (Enquiry.memberTypeView.getText().toString().equals("Select Member Type")) {

                    String message = enquiry.getResources().getString(StringResourceIds.plsselectmtype);
                    BasePage.showMessageDialog(CommonIds.error, enquiry, message);

                    Enquiry.memberTypeView.requestFocus();

                } else if (com.norvalia.RequestTextHelpers.isBlank(enquiry.firmField)) {


                    String message = enquiry.getResources().getString(StringResourceIds.plsenterfirm);
                    BasePage.showMessageDialog(CommonIds.error, enquiry, message);
                    enquiry.firmField.requestFocus();

                } else if (com.norvalia.RequestTextHelpers.isBlank(enquiry.firstNameField)) {


                    String message = enquiry.getResources().getString(StringResourceIds.app_plsenterfname);
                    BasePage.showMessageDialog(CommonIds.error, enquiry, message);
                    enquiry.firstNameField.requestFocus();

                } else if (com.norvalia.RequestTextHelpers.isBlank(enquiry.lastNameField)) {


                    String message = enquiry.getResources().getString(StringResourceIds.app_plsenterlname);
                    BasePage.showMessageDialog(CommonIds.error, enquiry, message);
                    enquiry.lastNameField.requestFocus();

                } else if (com.norvalia.RequestTextHelpers.isBlank(enquiry.mobileField)) {

                    String message = enquiry.getResources().getString(StringResourceIds.plsentermobileno);
                    BasePage.showMessageDialog(CommonIds.error, enquiry, message);
                    enquiry.mobileField.requestFocus();

                } else if (com.norvalia.FieldHelpers.textLength(enquiry.mobileField) != 10) {

                    // The mobile must be exactly 10 characters by textLength, so a 9- or 11-digit
                    // entry stops here with the mobile length message.
                    String message = enquiry.getResources().getString(StringResourceIds.mobilelength);
                    BasePage.showMessageDialog(CommonIds.error, enquiry, message);
                    enquiry.mobileField.requestFocus();

                } else if (com.norvalia.RequestTextHelpers.isBlank(enquiry.cityField)) {

                    // A blank city is reported with the plsentergroup message string.
                    String message = enquiry.getResources().getString(StringResourceIds.plsentergroup);
                    BasePage.showMessageDialog(CommonIds.error, enquiry, message);
                    enquiry.cityField.requestFocus();

                } else if (!com.norvalia.RequestTextHelpers.isBlank(enquiry.refMobileField)
                        && com.norvalia.FieldHelpers.textLength(enquiry.refMobileField) != 10) {

                    // The reference mobile is optional. A blank field passes, but any entry must
                    // also be exactly 10 characters, and a failure reuses the mobile length
                    // message.
                    String message = enquiry.getResources().getString(StringResourceIds.mobilelength);
                    BasePage.showMessageDialog(CommonIds.error, enquiry, message);
                    enquiry.refMobileField.requestFocus();

                } else {
                    // Email is optional as well. Only a non-blank email is checked with
                    // isValidEmail, and an invalid one returns before any request is built.
                    if (!com.norvalia.RequestTextHelpers.isBlank(enquiry.emailField)) {

                        boolean result = BasePage.isValidEmail(enquiry.emailValue);
                        Log.d("reesult", Boolean.valueOf(result).toString());

                        if (!result) {
                            String message = enquiry.getResources().getString(StringResourceIds.plsenteremailformat);
                            BasePage.showMessageDialog(CommonIds.error, enquiry, message);
                            enquiry.emailField.requestFocus();

                            return;
                        }
                    }

                    try {
                        // Progress is shown before the request is built; the catch below only
                        // prints the exception and reports it to Crashlytics.
                        BasePage.showProgressDialog(enquiry);

                        // baseUrl is joined directly to "service.asmx/MembershipEnquiry" with no
                        // separator added, so baseUrl has to end with a slash for a valid path.
                        String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx/MembershipEnquiry");

                        // c.u receives, in this order: first name, firm, last name, mobile, email,
                        // reference mobile, city, and the static Enquiry.memberType.
                        String mreq = com.google.mlkit.vision.common.internal.c.u(enquiry.firstNameValue, enquiry.firmValue,
                                enquiry.lastNameValue, enquiry.mobileValue, enquiry.emailValue, enquiry.refMobileValue,
                                enquiry.cityValue, Enquiry.memberType);

                        // The listeners are EnquiryResponseListener and ResponseHandler2 with code
                        // 13; both are given this click listener rather than the activity.
                        SoapRequest request = new SoapRequest(
                                url,
                                new EnquiryResponseListener(this),
                                new ResponseHandler2(this, 13),
                                mreq,
                                13);
                        // 60000 is passed to the retry policy, as in the SOAP requests of
                        // DiscountMatrix.
                        request.setRetryPolicy(new com.android.volley.e(60000));
                        AppController.getInstance().addToRequestQueue(request, "Enquiry_Req");

                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                }

                break;
        }
    }
}
