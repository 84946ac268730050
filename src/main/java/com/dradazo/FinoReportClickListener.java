/*
 * On each click, checks the MATM report form in a fixed order and stops at the first failure: from
 * date, then to date, then status selection. Each failed check shows an error dialog and moves
 * focus to that field. After the checks, it copies the chosen codes and date texts into the
 * activity, checks the date range and the network, and posts a SOAP report request. The date views
 * and date parts are static on Fino_MatmReport, so they must be set before a click.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

public final class FinoReportClickListener implements View.OnClickListener {
    public final Fino_MatmReport activity;

    public FinoReportClickListener(Fino_MatmReport activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (com.norvalia.FieldHelpers.lengthOf(Fino_MatmReport.fromDateView) == 0) {
            String string = this.activity.getResources().getString(com.example.commonutils.StringResourceIds.lbl_date);
            BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, this.activity, string);
            Fino_MatmReport.fromDateView.requestFocus();
        } else if (com.norvalia.FieldHelpers.lengthOf(Fino_MatmReport.toDateView) == 0) {
            String string2 = this.activity.getResources().getString(com.example.commonutils.StringResourceIds.lbl_date);
            BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, this.activity, string2);
            Fino_MatmReport.toDateView.requestFocus();
        } else if (this.activity.statusSpinner.getSelectedItemPosition() < 0) {
            String string3 = this.activity.getResources().getString(com.example.commonutils.StringResourceIds.plsselectstatusoption);
            BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, this.activity, string3);
            this.activity.statusSpinner.requestFocus();
        } else {
            String obj = this.activity.statusSpinner.getSelectedItem().toString();
            // statusText and modeText hold the status and mode codes looked up by label. fromDateText
            // and toDateText hold the from and to date texts.
            // An unknown label yields null, which is concatenated as "null".
            this.activity.statusText = (String) this.activity.statusMap.get(obj);
            String obj2 = this.activity.modeSpinner.getSelectedItem().toString();
            this.activity.modeText = (String) this.activity.modeMap.get(obj2);
            this.activity.fromDateText = Fino_MatmReport.fromDateView.getText().toString();
            this.activity.toDateText = Fino_MatmReport.toDateView.getText().toString();
            // The arguments go month, year, day for the from date and then the same for the to
            // date. When the check returns false, the click ends here with no request.
            if (BasePage.validateDateRange(this.activity, Fino_MatmReport.fromMonth, Fino_MatmReport.fromYear, Fino_MatmReport.fromDay, Fino_MatmReport.toMonth, Fino_MatmReport.toYear, Fino_MatmReport.toDay)) {
                try {
                    if (BasePage.isNetworkConnected(this.activity)) {
                        // Nothing in this method closes the progress dialog opened here; closing
                        // it is left to the reply path.
                        BasePage.showProgressDialog(this.activity);
                        String soapReq = "<MRREQ><REQTYPE>FNMR</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><FDT>" + this.activity.fromDateText.trim() + "</FDT><TDT>" + this.activity.toDateText.trim() + "</TDT><STATUS>" + this.activity.statusText + "</STATUS><MODE>" + this.activity.modeText + "</MODE></MRREQ>";
                        String soapEnvelope = BasePage.buildSoapEnvelope(soapReq, "FNMATM_MATMReport");
                        // The SOAP method name is reused as the request tag. The envelope bytes go
                        // out under the SOAP 1.2 content type, and the string reply goes to
                        // ResponseHandler2 with this listener and code 14.
                        AndroidNetworking.post("https://b2b.merchant.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(soapEnvelope.getBytes()).setTag("FNMATM_MATMReport").setPriority(Priority.HIGH).build().getAsString(new ResponseHandler2(this, 14));
                    } else {
                        String string4 = this.activity.getResources().getString(com.example.commonutils.StringResourceIds.checkinternet);
                        BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, this.activity, string4);
                    }
                } catch (Exception e) {
                    // Any exception while checking the network or building and sending the request
                    // is only printed, so the click ends without a message.
                    e.printStackTrace();
                }
            }
        }
    }
}
