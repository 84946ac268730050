/*
 * Input screen for the settlement report. onCreate hides the mobile, adharNumberInput and operator
 * fields, fills the status spinner, sets both dates to today and wires the back, date and search
 * clicks to listener objects. The date parts, the two date views and transactionList are static
 * and shared with other classes; PGSettlementRpt reads transactionList.
 */
package com.dradazo;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import com.norvalia.customView.SmartInputField;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.LayoutIds;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.MenuItemIds;
import com.example.commonutils.MenuResIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class PGSettlementReport extends BaseActivity {
    /**
     * These are static, so each onCreate overwrites them and the values outlive this instance.
     * The two views are cleared when this activity is destroyed.
     */
    public static TextView fromDateView, toDateView;
    /**
     * Months are stored 1-based (Calendar.MONTH + 1), so March is held as 3, not 2.
     */
    public static int fromYear, fromMonth, fromDay, toYear, toMonth, toDay;
    public Calendar calendar12;
    public Button searchButton;
    public DatePickerDialog fromDatePicker;
    public DatePickerDialog toDatePicker;
    public Spinner operatorSpinner;
    public SmartInputField adharNumberInput, mobileInput;
    public String selectedStatus, fromDate, toDate;
    public static ArrayList transactionList;
    public Spinner statusSpinner;
    /**
     * Maps each status label shown in the spinner to its status code; filled in onCreate.
     */
    public HashMap statusCodes;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.transactionreportinput);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        showTitleBar(getResources().getString(StringResourceIds.pgsettelmentrpt));
        ImageView backImg = findViewById(com.norvalia.ViewIds.back);
        backImg.setOnClickListener(new PGSettlementReportClickListener(this,0));
        searchButton = findViewById(ViewIds.btn_trnreport);
        statusCodes = new HashMap();
        fromDateView = findViewById(ViewIds.setTrnFromdate);
        toDateView = findViewById(ViewIds.setTrnTodate);
        statusSpinner = findViewById(ViewIds.trn_status);
        operatorSpinner = findViewById(ViewIds.trn_operator);
        adharNumberInput = findViewById(ViewIds.adharno);
        mobileInput = findViewById(ViewIds.mobileno);
        mobileInput.setVisibility(View.GONE);
        adharNumberInput.setVisibility(View.GONE);
        findViewById(ViewIds.trn_operator).setVisibility(View.GONE);
        operatorSpinner.setVisibility(View.GONE);

        // Define status options
        String[] statusOptions = {
                "All Status",
                "Pending",
                "Success",
                "Reversed",
                "Failed",
                "Hold"
        };

        // statusValues is parallel to statusOptions by index: "All Status" maps to "-1", "Pending"
        // to "0" and "Hold" to "4". Both arrays must keep the same length and order.
        String[] statusValues = {"-1", "0", "1", "2", "3", "4"};
        ArrayList list = new ArrayList(Arrays.asList(statusOptions));
        for (int i = 0; i < statusOptions.length; i++) {
            statusCodes.put(statusOptions[i], statusValues[i]);
        }

        com.dradazo.adapter.SpinnerAdapter statusAdapter = new com.dradazo.adapter.SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, list);
        statusSpinner.setAdapter(statusAdapter);
        // Both ends of the range start as today's date; the to fields copy the from fields.
        calendar12 = Calendar.getInstance();
        fromYear = calendar12.get(Calendar.YEAR);
        fromMonth = calendar12.get(Calendar.MONTH) + 1;
        fromDay = calendar12.get(Calendar.DAY_OF_MONTH);
        toYear = fromYear;
        toMonth = fromMonth;
        toDay = fromDay;
        // Modes 1 and 2 tell the shared listener that the from or the to date field was tapped;
        // mode 0 above is the back image.
        fromDateView.setOnClickListener(new PGSettlementReportClickListener(this,1));
        toDateView.setOnClickListener(new PGSettlementReportClickListener(this,2));
        searchButton.setOnClickListener(new SettlementSearchClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Only views that belong to this instance are cleared; if a newer instance has already
        // stored its own views in the static fields, the comparison fails and they stay.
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
        MenuInflater inflater = getMenuInflater();
        // A NumberFormatException while inflating is logged to Crashlytics, and the method still
        // returns true.
        if (com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S) {
            inflater.inflate(MenuResIds.menu_rt, menu);
        } else {
            inflater.inflate(MenuResIds.menu_signout, menu);
        }
        }
        catch (NumberFormatException e){
            Crashlytics.logException(e);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Sign-out calls logout and the status item calls fetchServerData; every item, matched or
        // not, returns true, so the selection is always consumed here.
        if (id == MenuItemIds.action_signout) {
            logout(this);
        } else if (id == MenuItemIds.action_recharge_status) {
            fetchServerData(this);
        }
        return true;
    }

}
