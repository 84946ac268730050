/*
 * Sets up the input screen for a transaction report: two date fields, a status spinner and a
 * submit button, with each click sent to an AepsReportClickListener chosen by an integer code.
 * onCreate reads the service type and page title from the launching intent. It fills the spinner
 * from a pair of parallel string-array resources and records label-to-ID pairs in statusIdMap. The
 * date views, the current and default date parts and reportList are static, so they are shared by
 * all instances and with the AepsReportList subclass, and the last onCreate to run overwrites
 * them.
 */
package com.dradazo;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.LayoutIds;
import com.norvalia.ModuleViewIds;
import com.example.commonutils.OptionRes;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class AepsReport extends BaseActivity {
    public static TextView fromDateView;
    public static TextView toDateView;
    public DatePickerDialog fromDatePicker;
    public DatePickerDialog toDatePicker;

    /**
     * Written by each onCreate and read through the class rather than an instance; currentMonth is
     * stored counting from 1, unlike Calendar.MONTH.
     */
    public static int currentYear;
    public static int currentMonth;
    public static int currentDay;

    public static int defaultYear;
    public static int defaultMonth;
    public static int defaultDay;

    public String statusValue, operatorValue;
    public String fromDate, toDate;

    public String pageName;

    /**
     * Raw list shared through the class; AepsReportList hands it to its adapter as it stands when
     * that screen opens.
     */
    public static ArrayList reportList;
    public String dateText;
    public Spinner statusSpinner;
    public Button submitButton;
    /**
     * Maps each status label shown in the spinner to the ID at the same position of the ID array.
     */
    public HashMap statusIdMap;

    public String selectedStatus = "-1";
    public String serviceType;

    public Calendar calendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.aeps_report);
        // Installs the crash handler only when the process-wide default is not already an
        // ExceptionHandler, so reopening the screen keeps the one installed earlier.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(AepsReport.this));
        }

        Intent intent = getIntent();
        serviceType = intent.getStringExtra("sertype");
        pageName = intent.getStringExtra("pagenm");

        showTitleBar(pageName);

        ((ImageView) findViewById(ModuleViewIds.back)).setOnClickListener(new AepsReportClickListener(this, 0));

        submitButton = findViewById(ViewIds.btn_trnreport);
        statusIdMap = new HashMap();
        fromDateView = findViewById(ViewIds.setTrnFromdate);
        toDateView = findViewById(ViewIds.setTrnTodate);
        statusSpinner = findViewById(ViewIds.trn_status);
        RecyclerView aepsrecyclerview = findViewById(ViewIds.recyclerview);
        LinearLayout reportLayout = findViewById(ViewIds.report_layout);

        String[] status = getResources().getStringArray(OptionRes.finostatusOption);
        // The ID array must have at least as many entries as the label array, or the loop below
        // throws ArrayIndexOutOfBoundsException; extra IDs are ignored.
        String[] statusValue = getResources().getStringArray(OptionRes.finostatusID);

        ArrayList statusList = new ArrayList<String>(Arrays.asList(status));

        for (int i = 0; i < status.length; i++) {
            // If a label appears twice, only its last ID is kept, since put replaces the earlier
            // value.
            statusIdMap.put(status[i], statusValue[i]);
        }

        SpinnerAdapter adapterstatus = new SpinnerAdapter(AepsReport.this,
                LayoutIds.listview_raw, ViewIds.desc, statusList);
        statusSpinner.setAdapter(adapterstatus);

        calendar = Calendar.getInstance();

        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March reads 2 and is stored as 3.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        defaultYear = currentYear;
        defaultMonth = currentMonth;
        defaultDay = currentDay;

       // Parts are joined without zero padding, so the fifth of March shows as 5/3/ followed by
       // the year.
       dateText = currentDay + "/" +currentMonth + "/" +  currentYear;
       fromDateView.setText(dateText);
       toDateView.setText(dateText);

        // Code 1 goes to the from-date view and code 2 to the to-date view; code 0 is the back
        // arrow and code 3 the submit button.
        fromDateView.setOnClickListener(new AepsReportClickListener(this, 1));

        toDateView.setOnClickListener(new AepsReportClickListener(this, 2));

        switch (selectedStatus) {
            case "All Status":
                selectedStatus = "-1";
                break;
            case "Success":
                selectedStatus = "1";
                break;
            case "Failed":
                selectedStatus = "2";
                break;
            case "Hold":
                selectedStatus = "4";
                break;
            default:
                selectedStatus = "-1";
                break;
        }
        submitButton.setOnClickListener(new AepsReportClickListener(this, 3));
    }
}
