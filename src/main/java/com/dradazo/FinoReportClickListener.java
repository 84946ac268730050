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
        // Checks run in order: from date, to date, then status. The first failure shows its
        // message, focuses the field and stops.
        if (com.google.android.gms.internal.mlkit_common.a.d(Fino_MatmReport.txtfDate) == 0) {
            String string = this.activity.getResources().getString(com.example.commonutils.StringResourceIds.lbl_date);
            BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, this.activity, string);
            Fino_MatmReport.txtfDate.requestFocus();
        } else if (com.google.android.gms.internal.mlkit_common.a.d(Fino_MatmReport.txttDate) == 0) {
            String string2 = this.activity.getResources().getString(com.example.commonutils.StringResourceIds.lbl_date);
            BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, this.activity, string2);
            Fino_MatmReport.txttDate.requestFocus();
        } else if (this.activity.StatusSpinner.getSelectedItemPosition() < 0) {
            String string3 = this.activity.getResources().getString(com.example.commonutils.StringResourceIds.plsselectstatusoption);
            BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, this.activity, string3);
            this.activity.StatusSpinner.requestFocus();
        } else {
            String obj = this.activity.StatusSpinner.getSelectedItem().toString();
            // vFromDate and vToDate hold the status and mode codes looked up by label. statusValue
            // and modeValue hold the from and to date texts, and the request maps them that way.
            // An unknown label yields null, which is concatenated as "null".
            this.activity.vFromDate = this.activity.hstatus.get(obj);
            String obj2 = this.activity.modeSpinner.getSelectedItem().toString();
            this.activity.vToDate = this.activity.hmode.get(obj2);
            this.activity.statusValue = Fino_MatmReport.txtfDate.getText().toString();
            this.activity.modeValue = Fino_MatmReport.txttDate.getText().toString();
            // The arguments are ordered month, year, day, for the from date and then for the to
            // date.
            if (BasePage.validateDateRange(this.activity, Fino_MatmReport.fMonth, Fino_MatmReport.fYear, Fino_MatmReport.fDay, Fino_MatmReport.tMonth, Fino_MatmReport.tYear, Fino_MatmReport.tDay)) {
                try {
                    if (BasePage.isNetworkConnected(this.activity)) {
                        BasePage.showProgressDialog(this.activity);
                        String soapReq = "<MRREQ><REQTYPE>FNMR</REQTYPE><MOBILENO>" + com.google.firebase.b.a_4 + "</MOBILENO><SMSPWD>" + com.google.firebase.b.d_3 + "</SMSPWD><FDT>" + this.activity.statusValue.trim() + "</FDT><TDT>" + this.activity.modeValue.trim() + "</TDT><STATUS>" + this.activity.vFromDate + "</STATUS><MODE>" + this.activity.vToDate + "</MODE></MRREQ>";
                        String soapEnvelope = BasePage.buildSoapEnvelope(soapReq, "FNMATM_MATMReport");
                        AndroidNetworking.post("https://b2b.merchant.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(soapEnvelope.getBytes()).setTag("FNMATM_MATMReport").setPriority(Priority.HIGH).build().getAsString(new ResponseHandler2(this, 14));
                    } else {
                        String string4 = this.activity.getResources().getString(com.example.commonutils.StringResourceIds.checkinternet);
                        BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, this.activity, string4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
