/*
 * Sets up the search screen for the MATM transaction report: a status spinner, a mode spinner,
 * from and to date fields and a search button. Each spinner shows labels, while a map pairs each
 * label with the code at the same index of a parallel array. Both dates start at today and live in
 * static fields shared with MatmReportClickListener, the date listeners and the FinoMATM_Rptinput
 * result screen, which reuses this class but returns early from onCreate. The search button hands
 * control to FinoReportClickListener.
 */
package com.dradazo;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.LayoutIds;
import com.norvalia.LibViewIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class Fino_MatmReport extends BaseActivity {

    public Spinner modeSpinner;
    public String modeText;
    /**
     * Raw map from mode label to code, e.g. "Cash Withdrawal" maps to "2"; filled in onCreate.
     */
    public HashMap modeMap;
    public Button searchButton;
    public Spinner statusSpinner;
    public HashMap statusMap;
    public String statusText;
    public String fromDateText;
    public TextView modeTextView;
    public Calendar calendar7;
    public DatePickerDialog fromDatePicker, toDatePicker;
    /**
     * Static so the result screen, a separate activity, can read the same list.
     */
    public static ArrayList transactionList;
    public static TextView fromDateView;
    public static TextView toDateView;
    /**
     * Months are stored 1-based, unlike Calendar and DatePickerDialog, so anything passing them to
     * a picker must subtract 1.
     */
    public static int fromDay, fromMonth, fromYear, toDay, toMonth, toYear;
    public String toDateText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result screen keeps the search screen below it; setting up the search screen again
        // would point the static date views and dates at a layout it never shows.
        if (this instanceof FinoMATM_Rptinput) {
            return;
        }
        setContentView(LayoutResources.fnomatm_report);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        showTitleBar(getResources().getString(StringResourceIds.finomatmrpt));
        ImageView mainMenuButton = (ImageView) findViewById(LibViewIds.back);
        mainMenuButton.setOnClickListener( new MatmReportClickListener(this,0));

        statusMap = new HashMap();
        modeMap = new HashMap();

        modeSpinner = (Spinner) findViewById(ViewIds.trmode);
        fromDateView = (TextView) findViewById(ViewIds.setTrnFromdate);
        toDateView = (TextView) findViewById(ViewIds.setTrnTodate);
        searchButton = (Button) findViewById(ViewIds.btn_trnreport);
        statusSpinner = (Spinner) findViewById(ViewIds.finomatm_status);
        modeTextView = (TextView) findViewById(ViewIds.tv_lbl_trn_mode);
        // Labels and values must keep the same length and order because the loop pairs them by
        // index, so "Failed" maps to "3".
        String[] statusList = new String[]{"All Status", "Success", "Reversed", "Failed", "Hold"};
        String[] statusValueList = new String[]{"0", "1", "2", "3", "4"};
        ArrayList<String> statusSpinnerList = new ArrayList<String>(Arrays.asList(statusList));

        for(int i=0;i<statusList.length;i++)
        {
            statusMap.put(statusList[i],statusValueList[i]);
        }

        String[] modeList = new String[]{"All Mode", "Balance Enquiry", "Cash Withdrawal"};
        String[] modeValueList = new String[]{"0", "1", "2"};
        ArrayList<String> modeSpinnerList = new ArrayList<String>(Arrays.asList(modeList));

        for(int i=0;i<modeList.length;i++)
        {
            modeMap.put(modeList[i],modeValueList[i]);
        }

        SpinnerAdapter statusAdapter = new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, statusSpinnerList);
        statusSpinner.setAdapter(statusAdapter);

        modeSpinner.setVisibility(View.VISIBLE);
        modeTextView.setVisibility(View.VISIBLE);
        SpinnerAdapter modeAdapter = new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, modeSpinnerList);
        modeSpinner.setAdapter(modeAdapter);

        calendar7 = Calendar.getInstance();
        fromYear = calendar7.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so in January it returns 0 and fromMonth becomes 1.
        fromMonth = calendar7.get(Calendar.MONTH) + 1;
        fromDay = calendar7.get(Calendar.DAY_OF_MONTH);
        // The to date starts equal to the from date, giving a one-day range until the user changes
        // either.
        toYear = fromYear;
        toMonth = fromMonth;
        toDay = fromDay;

        fromDateView.setOnClickListener( new MatmReportClickListener(this,1));
        toDateView.setOnClickListener( new MatmReportClickListener(this,2));
        searchButton.setOnClickListener(new FinoReportClickListener(this));
    }
}
