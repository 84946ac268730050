/*
 * Insurance report filter screen built on the recharge report layout. It hides the auto-complete
 * field and the insurance label, fills a status spinner, and sets both date selections to today.
 * The from-date, to-date and submit views share InsuranceReportClickListener with codes 0, 1 and
 * 2. The date parts and both date views are static fields, so every instance shares them;
 * onDestroy clears the views only when they still point at this activity's views.
 */
package com.dradazo;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class InsuranceReport extends BaseActivity {


    /**
     * Current and selected date parts. Months are stored 1-based, so March is 3 rather than
     * Calendar's 2.
     */
    public static int currentYear;
    public static int currentMonth;
    public static int currentDay;
    public static int selectedYear;
    public static int selectedMonth;
    public static int selectedDay;
    public static TextView fromDateView, toDateView;
    public TextView insuranceLabel;
    public Spinner statusSpinner;
    public DatePickerDialog fromDatePicker;
    public DatePickerDialog toDatePicker;
    public Calendar calendar8;
    public String dateFilter, dateFilterEnd, statusFilter;
    public Button submitButton;
    /**
     * Maps each status label shown in the spinner to the ID at the same position in the statusID
     * array.
     */
    public HashMap statusMap;
    public ArrayList statusIDs;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_recharge_report);

        statusSpinner = findViewById(ViewIds.trStatus);

        RecyclerView rv_recharge = findViewById(ViewIds.rcReportList);

        fromDateView = findViewById(ViewIds.setTrnFromdate);
        toDateView = findViewById(ViewIds.setTrnTodate);
        insuranceLabel = findViewById(ViewIds.lbl_ins);

        AutoCompleteTextView autoCompleteTextView = findViewById(ViewIds.autoCompleteTextView2);
        autoCompleteTextView.setVisibility(View.GONE);

        insuranceLabel.setVisibility(View.GONE);
        submitButton = findViewById(ViewIds.btn_ledgerSubmit);
        statusMap = new HashMap<String, String>();
        statusIDs = new ArrayList<String>();

        calendar8 = Calendar.getInstance();

        currentYear = calendar8.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1: a date in January stores 1.
        currentMonth = calendar8.get(Calendar.MONTH) + 1;
        currentDay = calendar8.get(Calendar.DATE);

        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = currentDay;


        // The two arrays are paired by index. statusID needs at least as many entries as
        // statusOption, or the loop throws ArrayIndexOutOfBoundsException. A repeated label keeps
        // the ID of its last occurrence.
        final String[] arrOption = getResources().getStringArray(com.example.commonutils.R.array.statusOption);
        final String[] arrID = getResources().getStringArray(com.example.commonutils.R.array.statusID);

        ArrayList<String> listoption = new ArrayList<String>(Arrays.asList(arrOption));

        for (int i = 0; i < arrOption.length; i++) {
            statusMap.put(arrOption[i], arrID[i]);
        }

        // The spinner lists only the labels, in array order; their IDs are held separately in
        // statusMap.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, com.norvalia.LayoutIds.listview_raw, listoption);


        statusSpinner.setAdapter(spinnerArrayAdapter);

        fromDateView.setOnClickListener(new InsuranceReportClickListener(this, 0));

        toDateView.setOnClickListener(new InsuranceReportClickListener(this, 1));

        submitButton.setOnClickListener(new InsuranceReportClickListener(this, 2));
    }

    @Override
    public void onDestroy() {
        // The static views are cleared only if they still hold this activity's views. A newer
        // instance that has already replaced them keeps its own references.
        if (fromDateView == findViewById(ViewIds.setTrnFromdate)) {
            fromDateView = null;
        }
        if (toDateView == findViewById(ViewIds.setTrnTodate)) {
            toDateView = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater menuInflater = getMenuInflater();

            if (com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S) {
                menuInflater.inflate(com.example.commonutils.R.menu.menu_rt, menu);
            } else {
                menuInflater.inflate(com.example.commonutils.R.menu.menu_signout, menu);
            }
        } catch (NumberFormatException ex) {
            Crashlytics.logException(ex);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        int id = item.getItemId();
        if (id == com.example.commonutils.R.id.action_signout) {
            BaseActivity.logout(this);
        } else if (id == com.example.commonutils.R.id.action_recharge_status) {
            fetchServerData(this);
        }
        return true;
    }

}
