package com.dradazo;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.AdapterLib.OperatorSpinnerAdapter;
import com.norvalia.CommonViewIds;
import com.norvalia.LayoutIds;
import com.example.commonutils.MenuItemIds;
import com.example.commonutils.MenuResIds;
import com.example.commonutils.OptionRes;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Input screen for the transaction report: a date range, a status and an operator, submitted
 * through TransactionReportClickListener. The date views and date parts are static, so every
 * instance shares them and they outlive this activity.
 */
public class TransactionReportInput extends BaseActivity {
    public String fromDateText;
    public String toDateText;
    public String selectedStatus;
    public String selectedOperator;
    public ArrayList operatorList;
    public Spinner statusSpinner;
    public Spinner operatorSpinner;
    public Button submitButton;
    public HashMap statusIdMap;
    public static TextView fromDateView;
    public static TextView toDateView;
    public Calendar calendar;
    public static int fromYear;
    public static int fromMonth;
    public static int fromDay;
    public static int toYear;
    public static int toMonth;
    public static int toDay;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.transactionreportinput);

        // The handler is replaced only when the default is not already an ExceptionHandler, so the
        // first one installed stays in place.
        final Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        showTitleBar(getResources().getString(StringResourceIds.trnreport));

        ImageView back = (ImageView) findViewById(CommonViewIds.back);
        back.setOnClickListener(new TransactionReportClickListener(this, 0));
        submitButton = (Button) findViewById(ViewIds.btn_trnreport);
        statusIdMap = new HashMap();

        fromDateView = (TextView) findViewById(ViewIds.setTrnFromdate);
        toDateView = (TextView) findViewById(ViewIds.setTrnTodate);

        statusSpinner = (Spinner) findViewById(ViewIds.trn_status);
        operatorSpinner = (Spinner) findViewById(ViewIds.trn_operator);

        // statusOption and statusID are parallel arrays. statusID needs at least as many entries
        // as statusOption, or the loop throws ArrayIndexOutOfBoundsException. A repeated label
        // keeps the id of its last occurrence.
        String[] statusValues = getResources().getStringArray(OptionRes.statusOption);
        String[] statusIds = getResources().getStringArray(OptionRes.statusID);
        ArrayList statusValuesList = new ArrayList<>(Arrays.asList(statusValues));
        for (int i = 0; i < statusValues.length; i++)
            statusIdMap.put(statusValues[i], statusIds[i]);

        SpinnerAdapter statusSpinnerAdapter = new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, statusValuesList);
        statusSpinner.setAdapter(statusSpinnerAdapter);

        operatorList = new ArrayList();
        operatorList = loadOperatorsWithAll(TransactionReportInput.this);
        OperatorSpinnerAdapter operatorSpinnerAdapter = new OperatorSpinnerAdapter(this, LayoutIds.listview_raw, operatorList);
        operatorSpinner.setAdapter(operatorSpinnerAdapter);

        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        fromYear = year;
        // Calendar.MONTH is zero-based, so one is added: January gives 1, December gives 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        fromMonth = month;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        fromDay = day;
        // Both ends start on today's date, so an untouched form covers a single day.
        toYear = year;
        toMonth = month;
        toDay = day;

        fromDateView.setText(com.google.mlkit.vision.common.internal.c.r());
        toDateView.setText(com.google.mlkit.vision.common.internal.c.r());
        // The mode number selects the action in TransactionReportClickListener: 1 for the
        // from-date view, 2 for the to-date view, 3 for submit.
        fromDateView.setOnClickListener(new TransactionReportClickListener(this, 1));
        toDateView.setOnClickListener(new TransactionReportClickListener(this, 2));
        submitButton.setOnClickListener(new TransactionReportClickListener(this, 3));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            // If a NumberFormatException is thrown, the menu may be left empty, but it is still
            // shown because true is returned.
            if (com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S)
                inflater.inflate(MenuResIds.menu_rt, menu);
            else
                inflater.inflate(MenuResIds.menu_signout, menu);
        } catch (NumberFormatException e) {
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Unmatched items also return true, so they count as handled.
        if (id == MenuItemIds.action_signout) {
            logout(TransactionReportInput.this);
        } else if (id == MenuItemIds.action_recharge_status) {
            fetchServerData(TransactionReportInput.this);
        }
        return true;
    }
}
