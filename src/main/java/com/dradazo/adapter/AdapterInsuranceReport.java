/*
 * Lists insurance report rows, each filling fourteen text views from one InsuranceListGeSe.
 * Tapping a row's "more details" view, when AppHelpers.allowClick() permits it, passes that row's
 * transaction id to the hosting Activity, which must implement StringCallback. The item count
 * comes from mListFiltered and the row data from mList; the constructor points both at the same
 * list.
 */
package com.dradazo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.InterfaceLib.StringCallback;
import com.dradazo.Beans.InsuranceListGeSe;
import com.dradazo.LayoutResources;
import com.dradazo.ViewIds;

import java.util.ArrayList;
import java.util.List;

import com.norvalia.AppHelpers;

public class AdapterInsuranceReport extends RecyclerView.Adapter<AdapterInsuranceReport.ReportViewHolder> {
    /**
     * Holds the same list object as mListFiltered, so indexes checked against the count are also
     * valid here.
     */
    private final List<InsuranceListGeSe> mList;
    private final List<InsuranceListGeSe> mListFiltered;
    /**
     * Cast to StringCallback only when a tap occurs, so a host of the wrong type fails at click
     * time, not at construction.
     */
    private final Activity _activity;

    public AdapterInsuranceReport(ArrayList<InsuranceListGeSe> ml, Activity activity) {
        this.mList = ml;
        this.mListFiltered = ml;
        this._activity = activity;
    }

    /**
     * Caches all fifteen text views once per inflated row so binding does not search the layout
     * again.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        private final TextView refid, pwrefid, policyno, insure, custname, custmono, remarks,
                trdate, nop, amount, rtdr, rtdn, rttds, status, moredetails;
        public ReportViewHolder(@NonNull View itemView) {
            super(itemView);

            refid = (TextView) itemView.findViewById(ViewIds.refno);
            pwrefid = (TextView) itemView.findViewById(ViewIds.pwrefno);
            policyno = (TextView) itemView.findViewById(ViewIds.policyno);
            insure = (TextView) itemView.findViewById(ViewIds.insure);
            custname = (TextView) itemView.findViewById(ViewIds.cusnm);
            custmono = (TextView) itemView.findViewById(ViewIds.cusmo);
            remarks = (TextView) itemView.findViewById(ViewIds.remarks);
            trdate = (TextView) itemView.findViewById(ViewIds.t_date);
            nop = (TextView) itemView.findViewById(ViewIds.nop);
            amount = (TextView) itemView.findViewById(ViewIds.amount);
            rtdr = (TextView) itemView.findViewById(ViewIds.rtdr);
            rtdn = (TextView) itemView.findViewById(ViewIds.rtdn);
            rttds = (TextView) itemView.findViewById(ViewIds.rttds);
            status = (TextView) itemView.findViewById(ViewIds.tstatus);
            moredetails = (TextView) itemView.findViewById(ViewIds.moredetails);
        }

        /**
         * The static getters take the holder as an argument and just return the cached views;
         * onBindViewHolder reads every field through them.
         */
        public static TextView getAmount(ReportViewHolder holder) {
            return holder.amount;
        }

        public static TextView getCustmono(ReportViewHolder holder) {
            return holder.custmono;
        }

        public static TextView getCustname(ReportViewHolder holder) {
            return holder.custname;
        }

        public static TextView getInsure(ReportViewHolder holder) {
            return holder.insure;
        }

        public static TextView getMoredetails(ReportViewHolder holder) {
            return holder.moredetails;
        }

        public static TextView getNop(ReportViewHolder holder) {
            return holder.nop;
        }

        public static TextView getPolicyno(ReportViewHolder holder) {
            return holder.policyno;
        }

        public static TextView getPwrefid(ReportViewHolder holder) {
            return holder.pwrefid;
        }

        public static TextView getRefid(ReportViewHolder holder) {
            return holder.refid;
        }

        public static TextView getRemarks(ReportViewHolder holder) {
            return holder.remarks;
        }

        public static TextView getRtdn(ReportViewHolder holder) {
            return holder.rtdn;
        }

        public static TextView getRtdr(ReportViewHolder holder) {
            return holder.rtdr;
        }

        public static TextView getRttds(ReportViewHolder holder) {
            return holder.rttds;
        }

        public static TextView getStatus(ReportViewHolder holder) {
            return holder.status;
        }

        public static TextView getTrdate(ReportViewHolder holder) {
            return holder.trdate;
        }
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.insurance_report_row, parent, false);
        ReportViewHolder viewHolder = new ReportViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int i) {
        InsuranceListGeSe data = mListFiltered.get(i);
        // Every field comes from mList at the same index that getItemCount measures on
        // mListFiltered; this stays in range because both hold one list.
        final InsuranceListGeSe dc_list = mList.get(i);
        ReportViewHolder.getRefid(holder).setText(dc_list.getRefid());
        ReportViewHolder.getPwrefid(holder).setText(dc_list.getPwrefid());
        ReportViewHolder.getPolicyno(holder).setText(dc_list.getPolicyno());
        ReportViewHolder.getInsure(holder).setText(dc_list.getInsure());
        ReportViewHolder.getCustname(holder).setText(dc_list.getCustname());
        ReportViewHolder.getCustmono(holder).setText(dc_list.getCustmono());
        ReportViewHolder.getRemarks(holder).setText(dc_list.getRemarks());
        ReportViewHolder.getTrdate(holder).setText(dc_list.getTrdate());
        ReportViewHolder.getNop(holder).setText(dc_list.getNop());
        ReportViewHolder.getAmount(holder).setText(dc_list.getAmount());
        ReportViewHolder.getRtdr(holder).setText(dc_list.getRtdr());
        ReportViewHolder.getRtdn(holder).setText(dc_list.getRtdn());
        ReportViewHolder.getRttds(holder).setText(dc_list.getRttds());
        ReportViewHolder.getStatus(holder).setText(dc_list.getStatus());

        // The listener keeps dc_list from bind time, and it is replaced on every bind, so a
        // recycled holder reports the item it currently shows.
        ReportViewHolder.getMoredetails(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored whenever AppHelpers.allowClick() returns false.
                if(!AppHelpers.allowClick())return;
                // The value sent is the row's transaction id, not the refid or policy number shown
                // on screen.
                forwardInsuranceDetails(dc_list.getTrid());
            }
        });

    }
        /**
         * Only forwards the id to getinsurancedetails.
         */
        private void forwardInsuranceDetails(String trId){
            getinsurancedetails(trId);
        }
    /**
     * Sends the id to the hosting Activity through StringCallback.run; the adapter does not fetch
     * anything itself.
     */
    private void getinsurancedetails(String trid){
        ((StringCallback) _activity).run(trid);
    }

    @Override
    public int getItemCount() {
        // Counts mListFiltered, which is also the list that onBindViewHolder indexes.
        return mListFiltered.size();
    }
}
