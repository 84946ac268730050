/*
 * Callback for three screens, chosen by type, that reads the outcome from SessionGlobals rather
 * than from the string it receives. Type 0 completes a ComplaintDialog submission. Type 1 reports
 * the balance on an OSerDynamicDetail. Any other type fills the order list of an EcommReport, or
 * shows the error. target must match the type, or the cast throws ClassCastException.
 */
package com.norvalia;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.AdapterLib.ClickDispatcher;
import com.norvalia.AdapterLib.MultiViewAdapter;
import com.norvalia.AsyncLib.KycDocumentHandler;
import com.ecommerce.modulelib.EcommReport;
import com.ecommerce.modulelib.LayoutIdConstants;
import com.example.commonutils.CommonIds;
import com.norvalia.InterfaceLib.StringCallback;

import java.util.ArrayList;

public final class ResultCallback implements StringCallback {
    public final int type;
    public final Object target;

    public ResultCallback(Object target2, int type) {
        this.type = type;
        target = target2;
    }

    @Override
    public void run(String str) {
        switch (this.type) {
            case 0:
                // Status "0" closes the complaint dialog and toasts the message. Any other status
                // toasts the same message but leaves the dialog open.
                if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                    ComplaintDialog complaintDialog = (ComplaintDialog) this.target;
                    complaintDialog.dismiss();
                    Toast.makeText(complaintDialog.context, com.norvalia.SessionGlobals.statusMessage, Toast.LENGTH_LONG).show();
                    return;
                }
                ComplaintDialog complaintDialog2 = (ComplaintDialog) this.target;
                Toast.makeText(complaintDialog2.context, com.norvalia.SessionGlobals.statusMessage, Toast.LENGTH_LONG).show();
                return;

            case 1:
                OSerDynamicDetail detail = (OSerDynamicDetail) this.target;
                // Builds the summary from the current balance; for example, a balance of "250.00"
                // gives "Your Current Balance is 250.00". It then shows that in a success dialog
                // and calls broadcastBalanceUpdate with the screen.
                detail.amountSummary = "Your Current Balance is " + com.norvalia.SessionGlobals.balance;
                BasePage.showMessageDialog(CommonIds.success, detail, detail.amountSummary);
                BasePage.broadcastBalanceUpdate(detail);
                return;
            default:
                // The progress indicator is hidden before either outcome, so it never stays up
                // after a reply.
                BasePage.dismissProgress();
                if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                    EcommReport ecommReport = (EcommReport) this.target;
                    // On later replies the existing adapter is reused, with its items replaced in
                    // place and the view notified. The first reply instead sets up the
                    // RecyclerView and creates a new adapter.
                    if (ecommReport.reportAdapter != null) {
                        MultiViewAdapter multiViewAdapter = ecommReport.reportAdapter;
                        ArrayList list = KycDocumentHandler.orderList;
                        multiViewAdapter.items.clear();
                        multiViewAdapter.items.addAll(list);
                        multiViewAdapter.notifyDataSetChanged();
                        return;
                    }
                    ecommReport.reportList.setHasFixedSize(false);
                    ecommReport.reportList.setLayoutManager(new LinearLayoutManager(ecommReport));
                    ecommReport.reportAdapter = new MultiViewAdapter(ecommReport, LayoutIdConstants.ecomm_report_row, KycDocumentHandler.orderList);
                    // The item listener is set before setAdapter, so it is in place from the first
                    // bind.
                    ecommReport.reportAdapter.listener = new com.airbnb.lottie.network.e(ecommReport, 22);
                    ecommReport.reportList.setAdapter(ecommReport.reportAdapter);
                    return;
                }
                // On failure, shows the status message in an error dialog; its action is a
                // ClickDispatcher built on this callback with type 3.
                BasePage.showMessageDialogWithAction((EcommReport) this.target, com.norvalia.SessionGlobals.statusMessage, CommonIds.error, new ClickDispatcher(this, 3));
                return;
        }
    }
}
