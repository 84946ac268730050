package com.dradazo;

import android.view.View;

import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorBean;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class ReportClickListener implements View.OnClickListener {
    public final int clickType;
    public final OSerRptInput input;

    public ReportClickListener(OSerRptInput input, int clickType) {
        this.clickType = clickType;
        this.input = input;
    }


    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                if (okhttp3.internal.platform.d.h()) {
                    this.input.finish();
                break;
    
                } else {
                    return;
                }
            case 1:

                com.google.mlkit.vision.common.internal.c.X(this.input, new com.google.firebase.heartbeatinfo.e(26));
                break;
    
            case 2:

                com.google.mlkit.vision.common.internal.c.X(this.input, new com.google.mlkit.common.internal.model.a(26));
                break;
    
            default:
                String str;
                if (com.google.android.gms.internal.mlkit_common.a.d(OSerRptInput.fromDateInput) == 0) {
                    str = this.input.getResources().getString(StringResourceIds.selectdate);
                    BasePage.showMessageDialog(CommonIds.error, this.input, str);
                    OSerRptInput.fromDateInput.requestFocus();
                } else if (com.google.android.gms.internal.mlkit_common.a.d(OSerRptInput.toDateInput) == 0) {
                    str = this.input.getResources().getString(StringResourceIds.selectdate);
                    BasePage.showMessageDialog(CommonIds.error, this.input, str);
                    OSerRptInput.toDateInput.requestFocus();
                } else if (this.input.statusSpinner.getSelectedItemPosition() < 0) {
                    str = this.input.getResources().getString(StringResourceIds.plsselectstatusoption);
                    BasePage.showMessageDialog(CommonIds.error, this.input, str);
                    this.input.statusSpinner.requestFocus();
                } else if (this.input.operatorSpinner.getSelectedItemPosition() < 0) {
                    str = this.input.getResources().getString(StringResourceIds.plsselectoperatoroption);
                    BasePage.showMessageDialog(CommonIds.error, this.input, str);
                    this.input.operatorSpinner.requestFocus();
                } else {
                    String status = this.input.statusSpinner.getSelectedItem().toString();
                    this.input.operatorId = (String) this.input.operatorMap.get(status);
                    this.input.smsCode = ((OperatorBean) this.input.operatorBeans.get(this.input.operatorSpinner.getSelectedItemPosition())).operatorCode;
                    StringBuilder append = new StringBuilder().append(OSerRptInput.fromDay).append("/");
                    append = append.append(OSerRptInput.fromMonth).append("/");
                    this.input.fromDateText = append.append(OSerRptInput.fromYear).toString();
                    append = new StringBuilder().append(OSerRptInput.toDay).append("/");
                    append = append.append(OSerRptInput.toMonth).append("/");
                    this.input.toDateText = append.append(OSerRptInput.toYear).toString();
                    boolean fromDate = BasePage.validateDateRange(this.input, OSerRptInput.fromMonth, OSerRptInput.fromYear, OSerRptInput.fromDay, OSerRptInput.toMonth, OSerRptInput.toYear, OSerRptInput.toDay);
                    if (fromDate) {
                        try {
                            boolean connection = BasePage.isNetworkConnected(this.input);
                            if (connection) {
                                KycDocumentHandler sHandler = new KycDocumentHandler(this.input, new ResponseHandler2(this, 25), this.input.fromDateText, this.input.toDateText, this.input.smsCode, this.input.operatorId);
                                sHandler.dispatchRequest();
                            } else {
                                str = this.input.getResources().getString(StringResourceIds.checkinternet);
                                BasePage.showMessageDialog(CommonIds.error, this.input, str);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                break;
        }
    }
}
