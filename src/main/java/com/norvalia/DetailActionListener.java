/*
 * Handles clicks on the detail screen, branching on an action type fixed at construction. Type 0
 * closes the screen. Type 1 checks the fields, then the location, the field data, the network and
 * an optional SMS PIN, and then posts a UB_VerifyBill SOAP request. Any other type runs a similar
 * check sequence, builds a field summary and asks for confirmation through a dialog whose listener
 * opens the payment sheet. All branches read shared session values from SessionGlobals and the
 * screen's fieldData after the field-collecting call returns true.
 */
package com.norvalia;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class DetailActionListener implements View.OnClickListener {

    /**
     * Screen whose fields, container views and fieldData every branch reads; it is also the
     * context for every dialog shown here.
     */
    public final OSerDynamicDetail detail;
    /**
     * Selects the branch in onClick: 0 finishes the screen, 1 verifies the bill, and any other
     * value takes the confirmation path.
     */
    public final int actionType;

    public DetailActionListener(OSerDynamicDetail detail, int actionType) {
        this.detail = detail;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View v) {
        // Every branch first requires AppHelpers.allowClick() to be true. Otherwise the click is ignored.
        switch (actionType) {
            case 0:
                if (!com.norvalia.AppHelpers.allowClick()) {
                    return;
                }

                detail.finish();
                break;

            case 1:

                if (!com.norvalia.AppHelpers.allowClick()) {
                    return;
                }

                try {
                    // When validation returns false the click ends with no dialog from this
                    // method.
                    if (OSerDynamicDetail.validateAndEncodeFields(detail)) {

                        // Latitude, longitude and accuracy must all be non-empty. One empty value
                        // is enough to stop here, before fieldData or the network is checked.
                        if (com.norvalia.SessionGlobals.latitude.isEmpty() || com.norvalia.SessionGlobals.longitude.isEmpty() || com.norvalia.SessionGlobals.accuracy.isEmpty()) {
                            BasePage.showMessageDialog(CommonIds.error, detail, "Location detail not found");
                            return;
                        }

                        // Even after validation passes, empty fieldData is refused.
                        if (detail.fieldData.isEmpty()) {
                            BasePage.showMessageDialog(CommonIds.error, detail, "Fill all require field");
                        } else {
                            if (!BasePage.isNetworkConnected(detail)) {
                                String sCheckInternet = detail.getResources().getString(StringResourceIds.checkinternet);
                                BasePage.showMessageDialog(CommonIds.error, detail, sCheckInternet);
                            } else {

                                // The FIELDPIN field is read only when smsPinRequired is set. On
                                // failure the dialog shows BasePage.lastErrorMessage as it stands
                                // after the check.
                                if (com.norvalia.SessionGlobals.smsPinRequired && !BasePage.isSmsPinValid(detail, ((EditText) detail.detailContainer.findViewWithTag("FIELDPIN")).getText().toString())) {
                                    BasePage.showMessageDialog(CommonIds.error, detail, BasePage.lastErrorMessage);
                                    return;
                                }

                                // Verify the bill through the SOAP service
                                    BasePage.showProgressDialog(detail);
                                    // Mobile number and PIN are trimmed, and fieldData is
                                    // HTML-encoded so that markup characters cannot break the XML;
                                    // for example "a&b" becomes "a&amp;b". Location values go in
                                    // unchanged.
                                    String sReq="<MRREQ>" +
                                            "<REQTYPE>UBVB</REQTYPE>" +
                                            "<MOBILENO>"+ com.norvalia.SessionGlobals.mobileNo.trim()+"</MOBILENO>" +
                                            "<SMSPWD>"+ com.norvalia.SessionGlobals.smsPin.trim()+"</SMSPWD>" +
                                            "<SID>"+ detail.serviceId +"</SID>" +
                                            "<DATA>"+ TextUtils.htmlEncode(detail.fieldData) +"</DATA>" +
                                            "<LO>"+com.norvalia.SessionGlobals.longitude+"</LO>" +
                                            "<LA>"+com.norvalia.SessionGlobals.latitude +"</LA>" +
                                            "<GA>"+com.norvalia.SessionGlobals.accuracy +"</GA>" +
                                            "</MRREQ>";
                                                   // Wraps the request XML in a SOAP envelope for the
                                                   // UB_VerifyBill operation.
                                                   String sData=BasePage.buildSoapEnvelope(sReq,"UB_VerifyBill");
                                                    // POSTs to baseUrl plus "service.asmx" with the SOAP
                                                    // 1.2 content type. The body comes from
                                                    // String.getBytes with the platform default charset,
                                                    // and the tag lets AndroidNetworking identify this
                                                    // request.
                                                    AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("service.asmx"))
                                                            .setContentType("application/soap+xml")
                                                            .addByteBody(sData.getBytes())
                                                            .setTag("UB_VerifyBill")
                                                            .setPriority(Priority.HIGH)
                                                            .build()
                                                            .getAsString(new com.airbnb.lottie.network.e(this, 17));

                            }
                        }
                    } else {
                        return;
                    }

                } catch (Exception ex) {
                    // Any exception in this branch clears fetchDetailsView and prints the trace.
                    // No error dialog is shown.
                    detail.fetchDetailsView.setText("");
                    ex.printStackTrace();
                }
                break;

            // Handles every actionType other than 0 and 1.
            default:
                if (!com.norvalia.AppHelpers.allowClick()) {
                    return;
                }

                    try {

                        // Uses collectFieldData rather than validateAndEncodeFields, and a false
                        // result ends the click silently.
                        if (OSerDynamicDetail.collectFieldData(detail)) {
                            // Runs the same location, field-data and PIN checks as case 1, in the
                            // same order. This branch does no network check before confirming.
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

                            // This stays empty if buildFieldSummary throws a
                            // NullPointerException. The error dialog is shown and the call below
                            // is skipped.
                            String sFieldsToRequest = "";

                            // Only a NullPointerException is handled here: it is logged to
                            // Crashlytics and a generic error message is shown.
                            try {
                                sFieldsToRequest = OSerDynamicDetail.buildFieldSummary(detail);
                            } catch (NullPointerException ex) {
                                ex.printStackTrace();
                                Crashlytics.logException(ex);
                                String errorMsg = detail.getResources().getString(StringResourceIds.error_occured);
                                BasePage.showMessageDialog(CommonIds.error, detail, errorMsg);
                                return;
                            }

                            // The confirmation shows the summary text. Its listener gets this
                            // instance so that it can reach detail and open the payment sheet.
                            com.norvalia.DialogHelpers.confirm(detail, sFieldsToRequest, new PaymentSheetClickListener(this));

                        }
                    }catch (Exception ex) {
                        // Other exceptions are only printed, so the user sees nothing.
                        ex.printStackTrace();
                    }

                break;
        }
    }
}
