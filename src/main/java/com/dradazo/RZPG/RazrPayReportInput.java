/*
 * Activity where the user picks a date range and a status for a Razorpay transaction report.
 * onCreate fills the status spinner from two parallel string arrays, keeps label-to-id pairs in
 * statusMap and sets both date fields to today. It then attaches RazrPayReportClickListener with
 * modes 0, 1 and 2 to the from date, to date and search button. The listener reads and writes this
 * activity's fields. reportList is static and shared with RazrpayStatusReport, and each creation
 * of this screen replaces it with a new empty list.
 */
package com.dradazo.RZPG;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.LayoutIds;
import com.dradazo.BaseActivity;
import com.dradazo.ViewIds;
import com.dradazo.LayoutResources;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class RazrPayReportInput extends BaseActivity {

    /**
     * Static, so these point at the views of the most recently created instance of this screen.
     */
    public static TextView fromDateView, toDateView;
    /**
     * Months are held 1-based, as shown on screen.
     */
    public static int fromYearValue, fromMonthValue, fromDayValue, toYearValue, toMonthValue,
            toDayValue;
    public static ArrayList reportList;
    public String todayDate;
    public String fromDate, toDate, statusId;
    /**
     * Maps each status label to its id string.
     */
    public HashMap statusMap;
    public Spinner statusSpinner;
    public RecyclerView reportRecycler;
    public Button searchButton;
    public Calendar calendar;
    public DatePickerDialog fromDatePicker;
    public DatePickerDialog toDatePicker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.razrpay_reportinput);
        showTitleBar(getString(com.example.commonutils.StringResourceIds.rzpay_report));

        reportList = new ArrayList<>();
        searchButton = findViewById(ViewIds.btn_trnreport);
        statusMap = new HashMap<>();


        fromDateView = findViewById(ViewIds.setTrnFromdate);
        toDateView = findViewById(ViewIds.setTrnTodate);

        statusSpinner = findViewById(ViewIds.trn_status);
        reportRecycler =  findViewById(ViewIds.listTrnReport);

        // Intialize status spinner
        String[] statusResource = getResources().getStringArray(com.example.commonutils.OptionRes.statusOption);
        // statusId needs at least as many entries as statusResource, or the loop below fails; a
        // repeated label keeps the last id.
        String[] statusId = getResources().getStringArray(com.example.commonutils.OptionRes.statusID);
        ArrayList<String> statusList;

        statusList = new ArrayList<>(Arrays.asList(statusResource));
        for (int i = 0; i < statusResource.length; i++) {
            statusMap.put(statusResource[i], statusId[i]);
        }
        SpinnerAdapter statusAdapter = new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, statusList);
        statusSpinner.setAdapter(statusAdapter);

        new ArrayList<>();
        loadOperatorsWithAll(RazrPayReportInput.this);

        calendar = Calendar.getInstance();
        fromYearValue = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based; adding 1 gives the month as displayed.
        fromMonthValue = calendar.get(Calendar.MONTH) + 1;
        fromDayValue = calendar.get(Calendar.DAY_OF_MONTH);
        toYearValue = fromYearValue;
        toMonthValue = fromMonthValue;
        toDayValue = fromDayValue;
        // Set current date on screen
        todayDate = (fromDayValue) + "/" + (fromMonthValue) + "/" + (fromYearValue);
        fromDateView.setText(todayDate);
        toDateView.setText(todayDate);

        // Mode 0 opens the from-date picker, mode 1 the to-date picker and mode 2 runs the search.
        fromDateView.setOnClickListener(new RazrPayReportClickListener(this, 0));
        toDateView.setOnClickListener(new RazrPayReportClickListener(this, 1));
        searchButton.setOnClickListener(new RazrPayReportClickListener(this, 2));


    }

}
