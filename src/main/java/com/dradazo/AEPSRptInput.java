/*
 * Collects filters for the AEPS report: from and to dates, a transaction status, and the adhar and
 * mblno fields, while the operator spinner and its label stay hidden. onCreate builds a
 * label-to-code map for the status spinner and seeds both dates with today. The back icon and the
 * two date fields go to AEPSRptClickListener with indexes 0, 1 and 2, and submit goes to
 * AEPSReportClickListener. The date parts and date views are static, so all instances share them
 * and they hold the most recently created screen's values.
 */
package com.dradazo;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.LayoutIds;
import com.norvalia.ModuleViewIds;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.MenuResIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class AEPSRptInput extends BaseActivity {

    /*
     * Member variables of this class
     * setDate for from Date
     * setTodate for To Date
     * spinner for trnasaction status
     * spinneropr for operator (hidden on this screen)
     * status contains all trnasaction status code
     * */

    public Button btnSubmit;
    public HashMap status;
    public String statuscode, selopr_code, selOpr;
    public String fromDate, toDate;
    /**
     * Static, so each new instance overwrites these references; they point into whichever screen
     * ran onCreate last.
     */
    public static TextView setDate, setTodate;


    public Spinner spinner,spinneropr;
    public Calendar c2;
    public SmartInputField adhar, mblno;

    public DatePickerDialog frmDate, tDate;
    /**
     * Both triples start as today's date, with the month stored as 1 to 12.
     */
    public static int year2, month2, day2;
    public static int fromyear, frommonth, fromday;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(AppLayoutIds.transactionreportinput);
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(AEPSRptInput.this));
        }
        showTitleBar(getResources().getString(StringResourceIds.aeps_report));

        ((ImageView) findViewById(ModuleViewIds.back)).setOnClickListener(new AEPSRptClickListener(this, 0));
        btnSubmit = (Button) findViewById(ViewIds.btn_trnreport);



        status = new HashMap<String, String>();

        setDate = (TextView) findViewById(ViewIds.setTrnFromdate);
        setTodate = (TextView) findViewById(ViewIds.setTrnTodate);
        spinner = (Spinner) findViewById(ViewIds.trn_status);
        spinneropr = (Spinner) findViewById(ViewIds.trn_operator);
        adhar = (SmartInputField) findViewById(ViewIds.adharno);
        mblno = (SmartInputField) findViewById(ViewIds.mobileno);
        mblno.setVisibility(View.VISIBLE);
        adhar.setVisibility(View.VISIBLE);
        findViewById(ViewIds.trn_operator).setVisibility(View.GONE);
        findViewById(ViewIds.lblOpr).setVisibility(View.GONE);
        spinneropr.setVisibility(View.GONE);
        /*
         * spinner for status(All, Pending, Sucess, Reversed, Failed, Hold)
         * */


        String[] list_status = {"All Status", "Pending", "Success", "Reversed","Failed","Hold"};

        // This local array shadows the statuscode field, which stays unset here. Index i pairs
        // with list_status[i], so "Pending" maps to "0" and "All Status" to "-1".
        final String statuscode[] = {"-1", "0", "1", "2","3","4"};

        final ArrayList<String> list_status1 = new ArrayList<String>(Arrays.asList(list_status));

        // Both arrays hold six entries, so bounding the loop by list_status stays inside
        // statuscode; a label added without a code would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < list_status.length; i++) {

            status.put(list_status[i], statuscode[i]);

        }
        SpinnerAdapter arrayAdapter_opr = new SpinnerAdapter(
                AEPSRptInput.this,
                LayoutIds.listview_raw,
                ViewIds.desc, list_status1);

        spinner.setAdapter(arrayAdapter_opr);



        /*  setup calendar to current date
         *  getting current year, month & day for later use
         */

        c2 = Calendar.getInstance();
        year2 = c2.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March yields 2 and month2 becomes 3.
        month2 = c2.get(Calendar.MONTH) + 1;
        day2 = c2.get(Calendar.DAY_OF_MONTH);

        // The from parts copy the current date, so both dates begin as the same day.
        fromyear = year2;
        frommonth = month2;
        fromday = day2;


        setDate.setOnClickListener(new AEPSRptClickListener(AEPSRptInput.this, 1));

		   /*show DatePickerDialog on click of to date button
	  	    */
        setTodate.setOnClickListener(new AEPSRptClickListener(AEPSRptInput.this, 2));

        btnSubmit.setOnClickListener(new AEPSReportClickListener(AEPSRptInput.this));

    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {


        try {
            MenuInflater menuInflater = getMenuInflater();
            // The menu resource depends on comparing two static values: menu_rt when the first is
            // at least the second, otherwise menu_signout.
            if (com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S)
            menuInflater.inflate(MenuResIds.menu_rt, menu);
            else
                menuInflater.inflate(MenuResIds.menu_signout, menu);



        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught and logged; the method returns true either way,
            // so the menu is still displayed.
            Crashlytics.logException(e);
        }

        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int n1 = item.getItemId();
        if (n1 == CommonIds.action_signout) {

            // Unlike AEPSRpt, sign-out here calls BaseActivity.logout directly instead of
            // broadcasting.
            BaseActivity.logout(this);
        }
        else if (n1 == CommonIds.action_recharge_status) {
            fetchServerData(AEPSRptInput.this);
        }
        return true;
    }


}
