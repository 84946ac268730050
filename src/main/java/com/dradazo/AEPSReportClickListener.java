/*
 * Validates the AEPS report form when clicked and, if all checks pass, posts a SOAP request of
 * type AER to the OtherService endpoint. The checks run in this order: from date, to date, status
 * selection, then a date-range check through BasePage. The first check that fails shows an error
 * dialog and, for the first three, moves focus to the field at fault. Before sending, the from
 * date, to date and status code are stored on the activity. The response goes to ResponseHandler2
 * with this listener and 1. The date views and date parts are static members of AEPSRptInput, so
 * they must be set before a click.
 */
package com.dradazo;

import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class AEPSReportClickListener implements View.OnClickListener {

    public final AEPSRptInput activity;

    public AEPSReportClickListener(AEPSRptInput activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both date checks show the same select-date message. Only the field that gets focus
        // differs.
        if (com.norvalia.FieldHelpers.lengthOf(AEPSRptInput.setDate) == 0) {
            String sMsg = activity.getResources().getString(StringResourceIds.selectdate);
            BasePage.showMessageDialog(CommonIds.error, activity, sMsg);
            AEPSRptInput.setDate.requestFocus();
        } else if (com.norvalia.FieldHelpers.lengthOf(AEPSRptInput.setTodate) == 0) {
            String sMsg = activity.getResources().getString(StringResourceIds.selectdate);
            BasePage.showMessageDialog(CommonIds.error, activity, sMsg);
            AEPSRptInput.setTodate.requestFocus();
        } else if (activity.spinner.getSelectedItemPosition() < 0) {
            String sMsg = activity.getResources().getString(StringResourceIds.plsselectstatusoption);
            BasePage.showMessageDialog(CommonIds.error, activity, sMsg);
            activity.spinner.requestFocus();
        } else {
            String selectedStatus = activity.spinner.getSelectedItem().toString();
            // The spinner's display text is the key into status, and the mapped value is what
            // goes into STATUS.
            activity.statuscode = (String) activity.status.get(selectedStatus);
            activity.fromDate = AEPSRptInput.setDate.getText().toString();
            activity.toDate = AEPSRptInput.setTodate.getText().toString();
            // These two fields are optional filters. When a field has no non-blank text, an empty
            // string is sent, so the CN and AADHR elements are still present but empty.
            String aadhaarNo = com.norvalia.FieldHelpers.trimmedLength(activity.adhar) > 0 ? activity.adhar.getText().toString() : "";
            String mobileNo = com.norvalia.FieldHelpers.trimmedLength(activity.mblno) > 0 ? activity.mblno.getText().toString() : "";


            // The "2" date parts are passed before the "from" parts. When validateDateRange
            // returns false, this method does nothing further.
            if (BasePage.validateDateRange(activity, AEPSRptInput.month2, AEPSRptInput.year2, AEPSRptInput.day2, AEPSRptInput.frommonth, AEPSRptInput.fromyear, AEPSRptInput.fromday)) {
                try {
                    if (BasePage.isNetworkConnected(activity)) {
                        BasePage.showProgressDialog(activity);
                        // Typed filter values go through TextUtils.htmlEncode, so characters such
                        // as < or & cannot break the XML. Session values and dates are only
                        // trimmed.
                        String strbul = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>AER</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>"
                                + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><SERSMSCODE></SERSMSCODE><FDT>" + activity.fromDate.trim()
                                + "</FDT><TDT>" + activity.toDate.trim() + "</TDT><STATUS>" + activity.statuscode.trim() + "</STATUS><CN>"+TextUtils.htmlEncode(mobileNo)+"</CN><AADHR>"+TextUtils.htmlEncode(aadhaarNo)+"</AADHR></MRREQ>", "AEPSReport");
                        String URL = com.norvalia.AppSettings.baseUrl.concat("OtherService.asmx");

                        // getBytes() encodes with the platform default charset. The post is
                        // asynchronous, so onClick returns before any response arrives.
                        AndroidNetworking.post(URL).setContentType("application/soap+xml").addByteBody(strbul.getBytes()).setTag("AEPSReport").setPriority(Priority.HIGH).build().getAsString(new ResponseHandler2(this, 1));
                    } else {
                        String strchkinternet = activity.getResources().getString(StringResourceIds.checkinternet);
                        BasePage.showMessageDialog(CommonIds.error, activity, strchkinternet);
                    }
                } catch (Exception ex) {
                    // Any failure while building or sending is printed and reported to
                    // Crashlytics. No dialog is shown for it.
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }
            }
        }
    }
}
