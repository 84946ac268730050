/*
 * Lists voucher entries as RecyclerView rows and deletes one after the user confirms in a dialog.
 * Each row shows the voucher fields, with "N/A" in place of an empty reference number or remarks.
 * Confirming constructs an a with the context, a callback, the voucher number and an empty string,
 * then calls buildRequest("DeleteVoucherEntry") on it. The callback then settles the row by the
 * session status. deleteItem removes an entry by index without making any request.
 */
package com.dradazo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.VoucherEntry;
import com.norvalia.InterfaceLib.StringCallback;
import com.cashfree.pg.api.a;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;
import com.dradazo.LayoutResources;
import com.dradazo.ViewIds;

import java.util.ArrayList;

public class AdapterVoucherReport extends RecyclerView.Adapter<AdapterVoucherReport.ReportViewHolder> {
    /**
     * Held by reference; both ways of deleting remove from this list and then refresh the whole
     * adapter.
     */
    private final ArrayList<VoucherEntry> mList;
    private final Activity _activity;
    /**
     * Replaced on every delete tap, so it refers to the most recently built dialog.
     */
    AlertDialog.Builder builder;
    Context context;

    public class ReportViewHolder extends RecyclerView.ViewHolder {

        TextView vno, firmname, refno, vdate, amount,remarks;
        Button cancelIcon;

        public ReportViewHolder(View view) {
            super(view);
            vno = view.findViewById(ViewIds.voucherNo);
            firmname = view.findViewById(ViewIds.firmname);
            vdate = view.findViewById(ViewIds.vdate);
            refno = view.findViewById(ViewIds.refno);
            amount = view.findViewById(ViewIds.amount);
            remarks = view.findViewById(ViewIds.remarks);
            cancelIcon = view.findViewById(ViewIds.btn_delete);
        }
    }

    public AdapterVoucherReport(ArrayList<VoucherEntry> mList, Activity activity,Context context) {
        this.mList = mList;
        this._activity = activity;
        this.context = context;
    }
    @Override
    public void onBindViewHolder(final ReportViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final VoucherEntry report = mList.get(position);

        holder.vno.setText(report.voucherNo);
        holder.firmname.setText(report.firmName);
        holder.vdate.setText(report.voucherDate);
        // refNo and remarks must be non-null because isEmpty is called on them; for example,
        // remarks "" shows as "N/A".
        holder.refno.setText(report.refNo.isEmpty() ? "N/A" : report.refNo);
        holder.amount.setText(report.amount);
        holder.remarks.setText(report.remarks.isEmpty() ? "N/A" : report.remarks);

        holder.cancelIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // The dialog uses MyAlertDialogTheme, with the app name as its title and the
                // confirmation icon.
                builder = new AlertDialog.Builder(context, StyleResIds.MyAlertDialogTheme);

                // Taken from the entry captured at bind time, so the request names the voucher of
                // the row that was tapped.
                final String voucherno = report.voucherNo;
                builder.setTitle(StringResourceIds.app_name);
                builder.setIcon(CommonIds.confirmation);
                builder.setMessage("Are you sure you want to delete this?");
                builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            a cf = new a(context, new StringCallback() {
                                @Override
                                public void run(String result) {
                                    // The row is removed only when com.norvalia.SessionGlobals.statusCode
                                    // equals "0". Otherwise the error dialog shows
                                    // com.norvalia.SessionGlobals.statusMessage and the list is left as it was.
                                    if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                                        // remove(Object) drops the first entry equal to report; if
                                        // that entry is no longer in the list, nothing is removed.
                                        mList.remove(report);
                                        // A full refresh rebinds every row after the removal
                                        // shifts later indexes down by one. Each delete listener
                                        // removes its own entry rather than a bind-time index.
                                        notifyDataSetChanged();

                                    } else {
                                        BasePage.showMessageDialog(CommonIds.error, context, com.norvalia.SessionGlobals.statusMessage);
                                    }
                                }
                            }, voucherno, "");
                            // Any exception thrown by the constructor or this call is printed and
                            // sent to Crashlytics, and the list stays unchanged.
                            cf.buildRequest("DeleteVoucherEntry");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Crashlytics.logException(ex);
                        }
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog; no request is made.
                        dialog.dismiss();
                    }
                });

                builder.show();
            }
        });

    }


    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(LayoutResources.voucher_custom_row, viewGroup, false);
        return new ReportViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Removes by index and rebinds every row; a position outside 0..size-1 throws
     * IndexOutOfBoundsException before the refresh.
     */
    public void deleteItem(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

}
