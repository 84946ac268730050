/*
 * Handles the clicks of the other-service report input screen, with the action chosen by
 * clickType. Type 0 finishes the screen when AppHelpers allows the click. Types 1 and 2 each call
 * c.X on the screen with a different object. Any other type validates both dates, the status and
 * the operator, in that order, and stores the chosen values and the date strings on the screen. If
 * the date range passes and the network is up, it sends the report request through
 * KycDocumentHandler, with ResponseHandler2 (code 25) as its callback.
 */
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
        // Both branches of case 0 end the method: the break when the click is allowed, the return
        // when it is not.
        switch (this.clickType) {
            case 0:
                if (com.norvalia.AppHelpers.allowClick()) {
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
                // Each failed check shows its own message and moves focus to the field at fault,
                // so only the first problem is reported per click.
                if (com.norvalia.FieldHelpers.lengthOf(OSerRptInput.fromDateView) == 0) {
                    str = this.input.getResources().getString(StringResourceIds.selectdate);
                    BasePage.showMessageDialog(CommonIds.error, this.input, str);
                    OSerRptInput.fromDateView.requestFocus();
                } else if (com.norvalia.FieldHelpers.lengthOf(OSerRptInput.toDateView) == 0) {
                    str = this.input.getResources().getString(StringResourceIds.selectdate);
                    BasePage.showMessageDialog(CommonIds.error, this.input, str);
                    OSerRptInput.toDateView.requestFocus();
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
                    // The status sent is the value the map keeps for the shown spinner label, not
                    // the label itself.
                    this.input.selectedStatus = (String) this.input.statusMap.get(status);
                    // The operator list is indexed by the spinner position, so its order must
                    // match the spinner's entries.
                    this.input.selectedOperator = ((OperatorBean) this.input.operatorList.get(this.input.operatorSpinner.getSelectedItemPosition())).operatorCode;
                    // The from date is joined from the current* fields and the to date from the
                    // saved* fields as day/month/year, with no zero padding added here.
                    StringBuilder append = new StringBuilder().append(OSerRptInput.currentDay).append("/");
                    append = append.append(OSerRptInput.currentMonth).append("/");
                    this.input.fromDate = append.append(OSerRptInput.currentYear).toString();
                    append = new StringBuilder().append(OSerRptInput.savedDay).append("/");
                    append = append.append(OSerRptInput.savedMonth).append("/");
                    this.input.toDate = append.append(OSerRptInput.savedYear).toString();
                    // The arguments go in as month, year, day for each end of the range; when this
                    // returns false nothing more happens on this click.
                    boolean fromDate = BasePage.validateDateRange(this.input, OSerRptInput.currentMonth, OSerRptInput.currentYear, OSerRptInput.currentDay, OSerRptInput.savedMonth, OSerRptInput.savedYear, OSerRptInput.savedDay);
                    if (fromDate) {
                        try {
                            boolean connection = BasePage.isNetworkConnected(this.input);
                            if (connection) {
                                // The handler is given the date strings, the operator code and the
                                // mapped status that were just stored on the screen.
                                KycDocumentHandler sHandler = new KycDocumentHandler(this.input, new ResponseHandler2(this, 25), this.input.fromDate, this.input.toDate, this.input.selectedOperator, this.input.selectedStatus);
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
