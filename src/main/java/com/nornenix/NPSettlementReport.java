/*
 * Filter screen for a settlement report. It has a status spinner, from-date and to-date text views
 * that both start at today's date, and a report button. Spinner labels come from np_statusOption,
 * and statusIdMap pairs each label with the np_statusID entry at the same index. Both date views
 * use SettlementDateClickListener, and the button hands both views to ClickHandler2. Back finishes
 * the screen and starts NPReportList.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.ClickHandler2;
import com.nornenix.adpter.SpinnerTextAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import com.norvalia.NPSession;

public class NPSettlementReport extends MainActivity {
    public Spinner statusSpinner;
    /**
     * Maps each status label to its id. If a label appears twice, the later entry's id wins.
     */
    public HashMap<String, String> statusIdMap;
    public final ArrayList statusOptions = new ArrayList();
    /**
     * Month fields are one-based: 1 is added to the zero-based Calendar.MONTH, so month index 2 is
     * stored as 3.
     */
    public int currentYear, currentMonth, currentDay, selectedYear, selectedMonth, selectedDay;
    public String selectedDate;
    public String pendingValue;
    public String fromDate, toDate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npwallet_report);
        int color = Color.parseColor(NPSession.themeColour);
        ColorDrawable cd = new ColorDrawable(color);
        getSupportActionBar().setBackgroundDrawable(cd);


        final ArrayList statusList = new ArrayList();
        statusIdMap = new HashMap();
        statusSpinner = (Spinner) findViewById(R.id.wallet_status);
        final TextView tvName = (TextView) findViewById(R.id.setwalletFromdate);
        final TextView tvbusinessName = (TextView) findViewById(R.id.setwalletTodate);

        Button btn_report = (Button) findViewById(R.id.btn_walletreport);
        EditText et_mobileno = (EditText) findViewById(R.id.mobileno);

        if (statusSpinner != null) {
            statusSpinner.setVisibility(View.VISIBLE);
        }

        et_mobileno.setVisibility(View.GONE);

        String providerArr[] = getResources().getStringArray(R.array.np_statusOption);
        String providerIDArr[] = getResources().getStringArray(R.array.np_statusID);

        // statusList receives a copy of the labels in array order, which becomes the spinner
        // order.
        String[] result = Arrays.copyOf(providerArr, providerArr.length);
        statusList.addAll(Arrays.asList(result));

        // np_statusID is read at every index of np_statusOption, so it needs at least as many
        // entries or ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < providerArr.length; i++) {
            statusIdMap.put(providerArr[i], providerIDArr[i]);
        }

        SpinnerTextAdapter statusAdp = new SpinnerTextAdapter(NPSettlementReport.this, R.layout.np_listview_raw, R.id.desc, statusList);
        statusSpinner.setAdapter(statusAdp);


        Calendar c1 = Calendar.getInstance();
        currentYear = c1.get(Calendar.YEAR);
        currentMonth = c1.get(Calendar.MONTH) + 1;
        currentDay = c1.get(Calendar.DAY_OF_MONTH);

        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = currentDay;

        // Dates are built as day/month/year with no zero padding. Example: day 5 with month index
        // 2 gives "5/3/" followed by the four-digit year.
        fromDate = currentDay + "/" + currentMonth + "/" + currentYear;
        // toDate starts equal to fromDate because the selected fields were just copied from
        // today's values.
        toDate = selectedDay + "/" + selectedMonth + "/" + selectedYear;

        selectedDate = currentDay + "/" + currentMonth + "/" + currentYear;

        tvName.setText(selectedDate);
        tvbusinessName.setText(selectedDate);

        // The same listener class serves both date views, which are told apart by the last
        // argument, 0 or 1.
        tvName.setOnClickListener(new SettlementDateClickListener(this, tvName, 0));
        tvbusinessName.setOnClickListener(new SettlementDateClickListener(this, tvbusinessName, 1));

        btn_report.setOnClickListener(new ClickHandler2(this, tvName, tvbusinessName, 4));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(NPSettlementReport.this, NPReportList.class);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
