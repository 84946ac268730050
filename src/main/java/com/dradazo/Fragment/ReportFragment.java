/*
 * Builds the reports menu. onCreateView loads the menu labels from string resources and picks one
 * of two fixed item lists. The choice compares two member-type values from SessionGlobals, parsed
 * from strings into c.R and c.S. The chosen list of icon-and-label entries is shown in a
 * RecyclerView through AdapterReportList. The search box gets a MultiTextWatcher built with this
 * fragment.
 */
package com.dradazo.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.MultiTextWatcher;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.Beans.listview_data;
import com.dradazo.LayoutResources;
import com.dradazo.ViewIds;
import com.dradazo.adapter.AdapterReportList;

import java.util.ArrayList;

public class ReportFragment extends Fragment{

    public RecyclerView recyclerView;
    public EditText etSearch;
    /**
     * Raw list of listview_data entries, filled in onCreateView and handed to the adapter.
     */
    public ArrayList items;
    public AdapterReportList adapter;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutResources.fragment_report, container, false);

        recyclerView = (RecyclerView)view.findViewById(ViewIds.report_recycler_view);
        etSearch = (EditText)view.findViewById(ViewIds.et_search);

        // A fresh list each time the view is created, so returning to the fragment does not append
        // duplicate entries.
        items = new ArrayList<>();

        // Labels are resolved once before branching, so both menu variants reuse the same strings.
        String lbl_myledger = getActivity().getResources().getString(StringResourceIds.lbl_myledger);
        String lbl_memberledger = getActivity().getResources().getString(StringResourceIds.lbl_memberledger);
        String lbl_wallet = getActivity().getResources().getString(StringResourceIds.topuplist);
        String txt_trnreport = getActivity().getResources().getString(StringResourceIds.trnreport);
        String ministatement = getActivity().getResources().getString(StringResourceIds.ministatement);
        String lbl_discount = getActivity().getResources().getString(StringResourceIds.discount_matrix);
        String lbl_member_disc_ledger = getActivity().getResources().getString(StringResourceIds.lbl_memberdiscledger);
        String txt_trnstatus = getActivity().getResources().getString(StringResourceIds.trnstatus);
        String lbl_reportibill = getActivity().getResources().getString(StringResourceIds.topuprcv);
        String lbl_ireport = getActivity().getResources().getString(StringResourceIds.topuprequestlist);
        String aeps_report = getActivity().getResources().getString(StringResourceIds.aeps_report);
        String outstanding = getActivity().getResources().getString(StringResourceIds.moutstanding);
        String lbl_mtreport = getActivity().getResources().getString(StringResourceIds.mtransfer_report);
        String lbl_mtreport2 = getActivity().getResources().getString(StringResourceIds.mtransfer2_report);
        try {
            // Parsing happens only when both strings are non-empty; if either is empty, c.R and
            // c.S keep whatever values they held before, and the comparison below uses those.
            if (!com.norvalia.SessionGlobals.memberType.equalsIgnoreCase("") && !com.norvalia.SessionGlobals.retailerMemberType.equalsIgnoreCase("")) {
                com.google.mlkit.vision.common.internal.c.R = Integer.parseInt(com.norvalia.SessionGlobals.memberType);
                com.google.mlkit.vision.common.internal.c.S  = Integer.parseInt(com.norvalia.SessionGlobals.retailerMemberType);
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }


        // Example: memberType "5" and retailerMemberType "3" give 5 >= 3, so this 13-item list is
        // used; "2" and "3" select the 14-item list in the else branch.
        if (com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S) {
            // Each entry pairs a CommonIds icon with a label.
            listview_data obj = new listview_data(CommonIds.topup_status, txt_trnstatus);
            items.add(obj);

            obj = new listview_data(CommonIds.ic_postpaid, txt_trnreport);
            items.add(obj);

            obj = new listview_data(CommonIds.ministatement, ministatement);
            items.add(obj);

            obj = new listview_data(CommonIds.myledger, lbl_myledger);
            items.add(obj);


            obj = new listview_data(CommonIds.ic_discount_ledger, lbl_member_disc_ledger);
            items.add(obj);

            obj = new listview_data(CommonIds.topup_receive_list, lbl_reportibill);
            items.add(obj);

            obj = new listview_data(CommonIds.ic_topuprev, lbl_ireport);
            items.add(obj);

            obj = new listview_data(CommonIds.discount, lbl_discount);
            items.add(obj);

            // Complaint and bank labels are read with getString here rather than up front; the one
            // variable is reused for three consecutive labels.
            String lbl_txtcomplain = getString(StringResourceIds.txt_complaint_status);
            obj = new listview_data(CommonIds.complaint_status, lbl_txtcomplain);
            items.add(obj);
            lbl_txtcomplain = getString(StringResourceIds.txt_complaint);
            obj = new listview_data(CommonIds.complaint_registration, lbl_txtcomplain);
            items.add(obj);

            lbl_txtcomplain = getString(StringResourceIds.selfbamklist);

            obj = new listview_data(CommonIds.bank, lbl_txtcomplain);
            items.add(obj);
            // Both money-transfer reports share the ic_money_trans icon and differ only by label.
            obj = new listview_data(CommonIds.ic_money_trans, lbl_mtreport);
            items.add(obj);
            obj = new listview_data(CommonIds.ic_money_trans, lbl_mtreport2);
            items.add(obj);



        } else {
            // This variant adds member ledger, outstanding and wallet entries and leaves out mini
            // statement and the top-up request list.
            listview_data obj = new listview_data(CommonIds.topup_status, txt_trnstatus);
            items.add(obj);

            obj = new listview_data(CommonIds.ic_postpaid, txt_trnreport);
            items.add(obj);

            obj = new listview_data(CommonIds.myledger, lbl_myledger);
            items.add(obj);

            obj = new listview_data(CommonIds.member_ledger, lbl_memberledger);
            items.add(obj);

            obj = new listview_data(CommonIds.topup_receive_list, lbl_reportibill);
            items.add(obj);

            obj = new listview_data(CommonIds.ic_outstanding, outstanding);
            items.add(obj);

            obj = new listview_data(CommonIds.ic_wallet, lbl_wallet);
            items.add(obj);

            obj = new listview_data(CommonIds.discount, lbl_discount);
            items.add(obj);

            obj = new listview_data(CommonIds.ic_discount_ledger, lbl_member_disc_ledger);
            items.add(obj);

            String lbl_txtcomplain = getString(StringResourceIds.txt_complaint_status);
            obj = new listview_data(CommonIds.complaint_status, lbl_txtcomplain);
            items.add(obj);
            lbl_txtcomplain = getString(StringResourceIds.txt_complaint);
            obj = new listview_data(CommonIds.complaint_registration, lbl_txtcomplain);
            items.add(obj);

            lbl_txtcomplain = getString(StringResourceIds.selfbamklist);

            obj = new listview_data(CommonIds.bank, lbl_txtcomplain);
            items.add(obj);

            obj = new listview_data(CommonIds.ic_money_trans, lbl_mtreport);
            items.add(obj);
            obj = new listview_data(CommonIds.ic_money_trans, lbl_mtreport2);
            items.add(obj);



        }


        // Search input is handled by MultiTextWatcher, given this fragment and the value 10.
        etSearch.addTextChangedListener(new MultiTextWatcher(this,10));

        // The adapter is built only after items is fully populated, with the activity as its
        // context.
        adapter = new AdapterReportList( requireActivity(), items);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // The animator helper is applied before the adapter is attached.
        com.norvalia.FieldHelpers.useDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);

        return view;
    }

}
