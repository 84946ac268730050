/*
 * Handles the download, print and share taps on one transaction row. TransactionAdapter.getView
 * makes one instance per button, with action 0, 1 or 2. onClick copies the row's TransactionReport
 * fields into a receipt call on the adapter's shared BasePage: action 0 calls printReceipt with
 * false, action 1 calls printReceiptCompact, and any other action calls printReceipt with true.
 */
package com.norvalia.AdapterLib;

import android.app.Activity;
import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.TransactionReport;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * The adapter supplies both the BasePage that prints and the Activity passed to it as the
     * context.
     */
    public final TransactionAdapter adapter;
    /**
     * The row data is captured when the row is bound. getView builds new listeners on every bind,
     * so a recycled row never keeps a stale bean.
     */
    public final TransactionReport bean;
    /**
     * Selects the receipt call. Values other than 0 and 1 fall to the default branch, which
     * getView uses with 2.
     */
    public final int action;

    public ActionClickListener(TransactionAdapter adapter, TransactionReport bean, int action) {
        this.action = action;
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // Each action runs only when com.norvalia.AppHelpers.allowClick() returns true;
                // otherwise the click does nothing.
                if (com.norvalia.AppHelpers.allowClick()) {
                    TransactionAdapter adapter = this.adapter;
                    BasePage p = adapter.page;
                    Activity context = adapter.activity;
                    String trnno = this.bean.trnNo;
                    String trndt = this.bean.trnDate;
                    String oprtid = this.bean.operatorName;
                    String mobno = this.bean.mobileNo;
                    String sts = this.bean.status;
                    String amt = this.bean.amount;
                    // The trailing false is the only thing that separates this call from the
                    // default branch, which passes the same fields with true.
                    p.printReceipt(context, trnno, trndt, oprtid, mobno, sts, amt, false);
                }
                break;
            case 1:

                if (com.norvalia.AppHelpers.allowClick()) {
                    TransactionAdapter adapter = this.adapter;
                    BasePage p = adapter.page;
                    Activity context = adapter.activity;
                    String trnno = this.bean.trnNo;
                    String trndt = this.bean.trnDate;
                    String oprtid = this.bean.operatorName;
                    String mobno = this.bean.mobileNo;
                    String sts = this.bean.status;
                    String amt = this.bean.amount;
                    // The compact variant takes the same six record fields but no boolean flag.
                    p.printReceiptCompact(context, trnno, trndt, oprtid, mobno, sts, amt);
                }

                break;
            default:
                if (com.norvalia.AppHelpers.allowClick()) {
                    TransactionAdapter adapter = this.adapter;
                    BasePage p = adapter.page;
                    Activity context = adapter.activity;
                    String trnno = this.bean.trnNo;
                    String trndt = this.bean.trnDate;
                    String oprtid = this.bean.operatorName;
                    String mobno = this.bean.mobileNo;
                    String sts = this.bean.status;
                    String amt = this.bean.amount;
                    p.printReceipt(context, trnno, trndt, oprtid, mobno, sts, amt, true);
                }
                break;
        }
    }
}
