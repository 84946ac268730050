/*
 * Collects filters for the AEPS settlement report: from and to dates and a transaction status,
 * with the operator spinner hidden. onCreate builds the status label-to-code map and seeds both
 * dates with today. It wires the back icon and date fields to SettlementReportClickListener with
 * indexes 0, 1 and 2, and submit to AEPSSettlementReportClickListener. reportRows is static and is
 * the list AEPSSettlementRpt hands to its adapter, so it must be filled before that screen opens.
 */
package com.dradazo;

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

public class AEPSSettlementReport extends BaseActivity {


    /*
     * Member variables of this class
     * fromDateView for from Date
     * toDateView for To Date
     * spinner for trnasaction status
     * spinneropr for operator (hidden on this screen)
     * status contains all trnasaction status code
     * */

    public Button btnSubmit;
    public HashMap status;
    public String statuscode, selopr_code, selOpr;
    public String fromDateText, toDateText;
    public static TextView fromDateView, toDateView;


    public Spinner spinner, spinneropr;
    /**
     * Static, so every instance shares one set of date parts; months are stored as 1 to 12.
     */
    public static int fromYear, fromMonth, fromDay, toYear, toMonth, toDay;
    public Calendar calendar3;

    /**
     * Static and read by AEPSSettlementRpt; it stays null until something assigns it, and keeps
     * its last rows across screens.
     */
    public static ArrayList reportRows;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(AppLayoutIds.transactionreportinput);
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(AEPSSettlementReport.this));
        }
        showTitleBar(getResources().getString(StringResourceIds.aeps_settlement_report));

        ((ImageView) findViewById(ModuleViewIds.back)).setOnClickListener(new SettlementReportClickListener(this, 0));
        btnSubmit = (Button) findViewById(ViewIds.btn_trnreport);


        status = new HashMap<String, String>();

        fromDateView = (TextView) findViewById(ViewIds.setTrnFromdate);
        toDateView = (TextView) findViewById(ViewIds.setTrnTodate);
        spinner = (Spinner) findViewById(ViewIds.trn_status);
        spinneropr = (Spinner) findViewById(ViewIds.trn_operator);

        // Unlike AEPSRptInput, the operator label and the adhar and mobile fields are left
        // untouched, so they keep whatever visibility the shared layout gives them.
        findViewById(ViewIds.trn_operator).setVisibility(View.GONE);
        spinneropr.setVisibility(View.GONE);
        /*
         * spinner for status(All, Pending, Sucess, Reversed, Failed, Hold)
         * */


        String[] list_status = {"All Status", "Pending", "Success", "Reversed", "Failed", "Hold"};

        // Index i pairs each code with its label, so "Reversed" maps to "2"; this local array
        // shadows the statuscode field.
        final String[] statuscode = {"-1", "0", "1", "2", "3", "4"};

        final ArrayList<String> list_status1 = new ArrayList<String>(Arrays.asList(list_status));

        for (int i = 0; i < list_status.length; i++) {

            status.put(list_status[i], statuscode[i]);

        }
        SpinnerAdapter arrayAdapter_opr = new SpinnerAdapter(
                this,
                LayoutIds.listview_raw,
                ViewIds.desc, list_status1);

        spinner.setAdapter(arrayAdapter_opr);


        /*  setup calendar to current date
         *  getting current year, month & day for later use
         */

        calendar3 = Calendar.getInstance();
        fromYear = calendar3.get(Calendar.YEAR);
        // Calendar.MONTH starts at 0, so December gives 11 and fromMonth becomes 12.
        fromMonth = calendar3.get(Calendar.MONTH) + 1;
        fromDay = calendar3.get(Calendar.DAY_OF_MONTH);

        // The to parts copy the from parts, so both dates start on the same day.
        toYear = fromYear;
        toMonth = fromMonth;
        toDay = fromDay;
        // Both date views get the same starting text from a single static call.
        fromDateView.setText(com.google.mlkit.vision.common.internal.c.r());
        toDateView.setText(com.google.mlkit.vision.common.internal.c.r());


        fromDateView.setOnClickListener(new SettlementReportClickListener(AEPSSettlementReport.this, 1));

		   /*show DatePickerDialog on click of to date button
	  	    */
        toDateView.setOnClickListener(new SettlementReportClickListener(AEPSSettlementReport.this, 2));

        btnSubmit.setOnClickListener(new AEPSSettlementReportClickListener(AEPSSettlementReport.this));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {


        try {
            MenuInflater menuInflater = getMenuInflater();
            // The same menu choice as AEPSRptInput: menu_rt when the first static value is at
            // least the second, else menu_signout.
            if (com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S)
                menuInflater.inflate(MenuResIds.menu_rt, menu);
            else
                menuInflater.inflate(MenuResIds.menu_signout, menu);

        } catch (NumberFormatException e) {
            Crashlytics.logException(e);
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int n1 = item.getItemId();
        if (n1 == CommonIds.action_signout) {

            // Sign-out calls BaseActivity.logout, recharge status fetches server data, and every
            // item returns true.
            BaseActivity.logout(this);
        }
        else if (n1 == CommonIds.action_recharge_status) {
            fetchServerData(AEPSSettlementReport.this);
        }
        return true;
    }


}
