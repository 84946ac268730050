/*
 * Collects the filters for the scan-and-pay report: a from date, a to date, a status chosen in a
 * spinner, and a UPI id. onCreate fills the status spinner and a text-to-id map from two parallel
 * string arrays and sets both dates to today. It then hands clicks on the date views and the
 * search button to ScanQRPayReportClickListener by mode. The dates and the result list are static
 * fields, so ScanPayReport and other code can read them without an Intent. onDestroy clears the
 * static date views it owns.
 */
package com.dradazo;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.customView.SmartInputField;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class ScanQRPayReportInput extends BaseActivity{
    public String fromDate, toDate;
    public Button searchButton;
    /**
     * Shared with ScanPayReport, which displays this list. Being static, it lives as long as the
     * process, not as long as this activity.
     */
    public static ArrayList reportList = new ArrayList<>();
    public HashMap statusIdMap;
    public static TextView fromDateText, toDateText;
    public String statusId = "-1";
    public Calendar calendar16;
    public Spinner statusSpinner;
    /**
     * These are static, so every instance shares them and they outlive any one activity. Months
     * are stored 1-based.
     */
    public static int fromYear, fromMonth, fromDay;
    public static int toYear, toMonth, toDay;
    public DatePickerDialog fromDatePicker, toDatePicker;
    public SmartInputField upiIdField;
    public String selectedDate;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.scanpayqrbarcode_report_layout);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }


        showTitleBar(getResources().getString(com.example.commonutils.StringResourceIds.scanpay_report));

        ImageView back=findViewById(com.norvalia.ViewIds.back);
        back.setOnClickListener(new ScanQRPayReportClickListener(this, 0));
        searchButton=findViewById(ViewIds.btn_trnreport);

        statusIdMap = new HashMap<>();

        fromDateText = findViewById(ViewIds.setTrnFromdate);
        toDateText = findViewById(ViewIds.setTrnTodate);
        statusSpinner = findViewById(ViewIds.trn_status);
        upiIdField=findViewById(ViewIds.et_upiId);

        String[] statusTxt = (getResources()
                .getStringArray(com.example.commonutils.OptionRes.scanstatusOption));
        String[] statusID = (getResources()
                .getStringArray(com.example.commonutils.OptionRes.scanstatusID));
        ArrayList<String> opList = new ArrayList<String>(Arrays.asList(statusTxt));
        // statusTxt and statusID must be parallel arrays, where entry i of one names entry i of
        // the other. An id array shorter than the text array throws
        // ArrayIndexOutOfBoundsException, and a repeated text keeps only the last id.
        for (int i = 0; i < statusTxt.length; i++){
            statusIdMap.put(statusTxt[i], statusID[i]);
        }

        SpinnerAdapter adapter = new SpinnerAdapter(this, com.norvalia.LayoutIds.listview_raw, ViewIds.desc, opList);

        statusSpinner.setAdapter(adapter);
        ArrayList<String> operatorsList = new ArrayList<>();
        loadOperatorsWithAll(this);

        calendar16 = Calendar.getInstance();
        fromYear =  calendar16.get(Calendar.YEAR);
        fromMonth =  calendar16.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so adding 1 shows January as 1.
        fromMonth=fromMonth +1;
        fromDay =  calendar16.get(Calendar.DAY_OF_MONTH);

        toYear =  fromYear;
        toMonth =  fromMonth;
        toDay = fromDay;

        // Builds day/month/year with no zero padding. The same text goes into both fields, so the
        // default range is the single current day.
        selectedDate = ""+fromDay+"/"+fromMonth+"/"+fromYear;
        fromDateText.setText(selectedDate);
        toDateText.setText(selectedDate);
        fromDateText.setOnClickListener(new ScanQRPayReportClickListener(this, 1));
        toDateText.setOnClickListener(new ScanQRPayReportClickListener(this, 2));

        // Listener modes are 0 for back, 1 for the from date, 2 for the to date and 3 for search.
        searchButton.setOnClickListener(new ScanQRPayReportClickListener(this, 3));
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {

            MenuInflater inflater = getMenuInflater();
            // Picks one of two menu layouts by comparing two static values. A
            // NumberFormatException while inflating is ignored, and the method still returns true
            // so the menu is shown.
            if (com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S)
                inflater.inflate(com.example.commonutils.MenuResIds.menu_rt, menu);
            else
                inflater.inflate(com.example.commonutils.MenuResIds.menu_signout, menu);
        } catch (NumberFormatException nfe) {
        }
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == com.example.commonutils.CommonIds.action_signout) {
            BaseActivity.logout(this);


        }  else if (id == com.example.commonutils.CommonIds.action_recharge_status) {

            fetchServerData(this);
        }
        // Returning true marks every item as consumed, whether or not it matched one of the two
        // ids.
        return true;
    }
    @Override
    public void onDestroy() {
        // The date views are static, so each is cleared only while it still holds this activity's
        // view. If a newer instance has already replaced it, that instance's view is left alone.
        if (fromDateText == findViewById(ViewIds.setTrnFromdate)) {
            fromDateText = null;
        }
        if (toDateText == findViewById(ViewIds.setTrnTodate)) {
            toDateText = null;
        }
        super.onDestroy();
    }


}
