/*
 * Builds a report filter screen with a status spinner, a transaction-type spinner, from and to
 * date fields that default to today, and a report button. Both spinners take their labels from
 * resource arrays, and statusMap links each label to its id from the matching id array. The date
 * views open pickers through ReportDateClickListener. The button hands the date, mobile and
 * user-id views to ItemClickHandler in mode 1. Back navigation opens NPReportList with a slide
 * animation.
 */
package com.nornenix;

import android.app.Activity;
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

import com.ralbevex.adapter.ItemClickHandler;
import com.nornenix.adpter.SpinnerTextAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class NPAEPSReport extends MainActivity {

    /**
     * Set to "0" by the constructor.
     */
    public String selectedStatusIdValue;
    public Spinner transactionTypeSpinner;

    public Spinner walletStatusSpinner;
    /**
     * Maps each option label from both the status and the transaction-type arrays to its id; a
     * label found in both arrays keeps the transaction-type id, because that loop runs second.
     */
    public HashMap<String, String> statusMap;
    public String selectedOperatorId;

    @Override
    public final void onBackPressed() {
        // Opens the report list explicitly after the default back handling, using a
        // slide-in-from-left animation.
        super.onBackPressed();
        Activity activity = this;
        Intent intent = new Intent(activity, NPReportList.class);
        activity.startActivity(intent);
        overridePendingTransition(AnimationIds.pull_in_left, AnimationIds.push_out_right);
    }

    public TextView operatorListView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.np_aepsreport);
        // Color.parseColor throws IllegalArgumentException if themeColour is not a valid colour
        // string.
        int color = Color.parseColor(com.norvalia.NPSession.themeColour);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        this.getSupportActionBar().setBackgroundDrawable(colorDrawable);
        this.statusMap = new HashMap<String, String>();
        this.walletStatusSpinner = (Spinner) findViewById(IdRes.wallet_status);
        this.transactionTypeSpinner = findViewById(IdRes.sp_trntype);
        final TextView fromDateView = findViewById(IdRes.setwalletFromdate);
        final TextView toDateView = findViewById(IdRes.setwalletTodate);
        this.operatorListView = findViewById(IdRes.txt_oprlist);
        Button walletReportBtn = findViewById(IdRes.btn_walletreport);
        final EditText userIdEditText = findViewById(IdRes.txt_uid);
        final EditText mobileNoEditText = findViewById(IdRes.mobileno);

        LinearLayout ll_opr = findViewById(IdRes.ll_opr);
        // The operator row and the mobile field come from the shared layout and are hidden here;
        // the mobile view is still passed to the button handler.
        ll_opr.setVisibility(View.GONE);
        mobileNoEditText.setVisibility(View.GONE);
        String[] statusOptionsBeforeMap = getResources().getStringArray(AttributeIds.np_statusOption);
        String[] statusIds = getResources().getStringArray(AttributeIds.np_statusID);
        ArrayList<String> statusList = new ArrayList<String>(Arrays.asList(statusOptionsBeforeMap));

        String[] ttOptionsBeforeMap = getResources().getStringArray(AttributeIds.np_statusttOption);
        String[] ttIds = getResources().getStringArray(AttributeIds.np_statusttID);
        ArrayList<String> ttList = new ArrayList<String>(Arrays.asList(ttOptionsBeforeMap));
        operatorListView.setVisibility(View.GONE);
        // Labels and ids are paired by index, so the id array must be at least as long as the
        // label array or this throws ArrayIndexOutOfBoundsException.
        for(int i=0;i<statusOptionsBeforeMap.length; i++)
        {
            statusMap.put(statusOptionsBeforeMap[i],statusIds[i]);

        }
        SpinnerTextAdapter statusAdapter = new SpinnerTextAdapter(this, LayoutIds.np_listview_raw, IdRes.desc, statusList);
        walletStatusSpinner.setAdapter(statusAdapter);

        // Transaction-type labels go into the same map as the status labels.
        for(int j=0;j<ttOptionsBeforeMap.length; j++)
        {
            statusMap.put(ttOptionsBeforeMap[j],ttIds[j]);

            }

        SpinnerTextAdapter statusAdapterTT = new SpinnerTextAdapter(this, LayoutIds.np_listview_raw, IdRes.desc, ttList);
        transactionTypeSpinner.setAdapter(statusAdapterTT);
        final Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; the third month reads 2 and is
        // stored as 3.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        toYear = currentYear;
        toMonth = currentMonth;
        toDay = currentDay;

        // Built without zero padding, so day 5 of month 3 reads "5/3/" followed by the year.
        fromDate = currentDay + "/" + currentMonth + "/" + currentYear;
         toDate = "" + toDay + "/" + toMonth + "/" + toYear;
        fromDateText = currentDay + "/" + currentMonth + "/" +  currentYear;

        fromDateView.setText(fromDateText);
        // Both views start with today's date, since the to-date fields were just copied from the
        // current ones.
        toDateView.setText(fromDateText);
        // Mode 0 edits the from-date and mode 1 edits the to-date.
        fromDateView.setOnClickListener(new ReportDateClickListener(this, fromDateView, 0));
        toDateView.setOnClickListener(new ReportDateClickListener(this, toDateView, 1));
        // Mode 1 passed here; the Aadhaar Pay report screen passes 2 to the same handler.
        walletReportBtn.setOnClickListener((ItemClickHandler)(new ItemClickHandler(this, fromDateView, toDateView, mobileNoEditText,userIdEditText, 1)));
    }

    /**
     * Raw list that the constructor creates empty.
     */
    public final ArrayList operatorList;
    public int currentYear;

    public NPAEPSReport() {
        super();
        // "-1" is the starting operator id before any selection.
        this.selectedOperatorId = "-1";
        this.selectedStatusIdValue = "0";
        this.operatorList = new ArrayList<>();
    }

    public int currentDay;
    public int toMonth;
    public int currentMonth;
    public String toDate;

    public int toYear;
    public int toDay;
    public String fromDate;

    public String fromDateText;

    /**
     * Constant equal to 0.
     */
    public static final int FLAG_NONE = 0;
}
