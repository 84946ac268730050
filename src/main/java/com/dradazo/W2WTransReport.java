/*
 * Sets up the w2wTransReport screen with a date range. onCreate installs the crash handler if none
 * is present, binds the list, submit button and three text views, and sets both date labels to
 * today's date. It routes the back icon, the from-date label, the to-date label and submit to
 * ReportFilterClickListener types 0, 1, 2 and 3. The public date fields and reportList hold state
 * that is visible outside this class.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ViewIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;

import java.util.ArrayList;
import java.util.Calendar;

public class W2WTransReport extends BaseActivity {

    public static final int NONE = 0;

    public final ArrayList reportList = new ArrayList<>();
    public RecyclerView reportRecycler;
    public Button submitButton;
    public TextView fromDateView, toDateView, noDataView;

    /**
     * Month is stored 1-based because Calendar.MONTH counts from 0, so January is 0 in Calendar
     * and 1 here.
     */
    public int fromYear, fromMonth, fromDay;
    /**
     * Starts as a copy of today's from-date values.
     */
    public int savedYear, savedMonth, savedDay;

    public Calendar calendar22;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_w2w_report);

        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Checking the type keeps an ExceptionHandler that an earlier screen already installed,
        // instead of replacing it.
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new ReportFilterClickListener(this,0));
        showTitleBar(getResources().getString(StringResourceIds.w2wTransReport));

        reportRecycler = findViewById(R.id.rv_w2w_report);
        submitButton = findViewById(R.id.btn_submit);
        fromDateView = findViewById(R.id.tv_from_date);
        toDateView = findViewById(R.id.tv_to_date);
        noDataView = findViewById(R.id.tv_no_data);

        calendar22 = Calendar.getInstance();
        fromYear = calendar22.get(Calendar.YEAR);
        fromMonth = calendar22.get(Calendar.MONTH) + 1;
        fromDay = calendar22.get(Calendar.DAY_OF_MONTH);
        savedYear = fromYear;
        savedMonth = fromMonth;
        savedDay = fromDay;

        // The format is day/month/year with no zero padding, so day 5 of month 3 begins "5/3/".
        // Both labels start with the same text, giving a one-day range.
        String todayDate = fromDay + "/" + fromMonth + "/" + fromYear;
        fromDateView.setText(todayDate);
        toDateView.setText(todayDate);

        // Date and submit clicks share one listener class, and the type tells them apart: 1 is the
        // from date, 2 the to date and 3 submit.
        fromDateView.setOnClickListener(new ReportFilterClickListener(this,1));
        toDateView.setOnClickListener(new ReportFilterClickListener(this,2));
        submitButton.setOnClickListener(new ReportFilterClickListener(this,3));
    }

}
