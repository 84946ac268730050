/*
 * Sets up the UPI transaction report filter screen with a status spinner, from and to dates and a
 * search button; the operator row and mobile field are hidden. onCreate fills statusIds from two
 * label and id resource pairs, shows only the first pair in the spinner, sets both dates to today
 * and attaches the date and search listeners, each built with this activity. It reads no database
 * and sends no request. Back returns to NPReportList.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.nornenix.adpter.SpinnerTextAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class NPPaytmUPIReport extends MainActivity {
    public static final int $stable = 0;
    public Spinner statusSpinner;
    public TextView oprListView;
    public String fromDate;
    public String toDate;
    public int toYear;
    public int year;
    public int toDay;
    public int month;
    public int dayOfMonth;

    public int toMonth;
    public String selectedDate;
    public HashMap statusIds;
    public String selectedStatusId;
    public final ArrayList serviceIds;

    public NPPaytmUPIReport() {
        // "-1" stands for no status picked yet.
        this.selectedStatusId = "-1";
        // serviceIds starts empty and nothing in this class adds to it.
        this.serviceIds = new ArrayList();
        new LinkedHashMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.np_paytmupi_report);


        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(com.norvalia.NPSession.themeColour));
        this.getSupportActionBar().setBackgroundDrawable(colorDrawable);

        this.statusIds = new HashMap();
        this.statusSpinner = (Spinner) this.findViewById(R.id.wallet_status);
        TextView dateFrom = (TextView) this.findViewById(R.id.setwalletFromdate);
        TextView dateTo = (TextView) this.findViewById(R.id.setwalletTodate);
        this.oprListView = (TextView) this.findViewById(R.id.txt_oprlist);
        Button btnRecharge = (Button) this.findViewById(R.id.btn_walletreport);
        EditText mobile = (EditText) this.findViewById(R.id.mobileno);

        ((LinearLayout) this.findViewById(R.id.ll_opr)).setVisibility(View.GONE);
        // The operator row, the mobile field and, further down, oprListView are all hidden, so
        // this screen filters only by status and date.
        mobile.setVisibility(View.GONE);

        String[] statusOption = this.getResources().getStringArray(R.array.np_statusOption);

        String[] statusId = this.getResources().getStringArray(R.array.np_statusID);

        // Only the first label set feeds the spinner; the second set goes into statusIds alone.
        ArrayList arrayOfStatus = new ArrayList((Collection) Arrays.asList(Arrays.copyOf(statusOption, statusOption.length)));
        String[] statustOption = this.getResources().getStringArray(R.array.np_statusttOption);

        String[] statusttId = this.getResources().getStringArray(R.array.np_statusttID);

        ArrayList arrayOfStatusT = new ArrayList((Collection) Arrays.asList(Arrays.copyOf(statustOption, statustOption.length)));

        this.oprListView.setVisibility(View.GONE);

        // Pairs label i with id i, so each id array needs at least as many entries as its label
        // array.
        for (int i = 0; i < statusOption.length; i++) {
            this.statusIds.put(statusOption[i], statusId[i]);
        }

        SpinnerTextAdapter adapter = new SpinnerTextAdapter(this, R.layout.np_listview_raw, R.id.desc, arrayOfStatus);

        statusSpinner.setAdapter(adapter);

        // Both label sets go into one map, and put overwrites, so a label found in both arrays
        // keeps the id from np_statusttID.
        for (int i = 0; i < statustOption.length; i++) {
            this.statusIds.put(statustOption[i], statusttId[i]);
        }

        Calendar c = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH counts from 0, hence
        // the +1.
        this.year = c.get(1);
        this.month = c.get(2) + 1;
        this.dayOfMonth = c.get(5);
        this.toYear = this.year;
        this.toMonth = this.month;
        this.toDay = this.dayOfMonth;
        // Dates are day/month/year with no zero padding, and the to date starts equal to the from
        // date.
        this.fromDate = this.dayOfMonth + "/" + this.month + "/" + this.year;
        this.toDate = this.toDay + "/" + this.toMonth + "/" + this.toYear;
        this.selectedDate = this.dayOfMonth + "/" + this.month + "/" + this.year;

        dateFrom.setText(this.selectedDate);
        dateTo.setText(this.selectedDate);

        // The last argument tells the listener which date it edits: 0 for from, 1 for to.
        dateFrom.setOnClickListener(new PaytmUpiDateClickListener(this, dateFrom, 0));
        dateTo.setOnClickListener(new PaytmUpiDateClickListener(this, dateTo, 1));
        // Mode 5 here; the other utility report passes 4 to the same listener type.
        btnRecharge.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.k(this, dateFrom, dateTo, mobile, 5));
    }

    @Override
    public void onBackPressed() {
        // The parent handling runs first, then NPReportList is started with a slide in from the
        // left.
        super.onBackPressed();
        this.startActivity(new Intent(this, NPReportList.class));
        this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
