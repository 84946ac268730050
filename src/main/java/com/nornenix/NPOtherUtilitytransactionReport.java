/*
 * Sets up a transaction report filter screen with a status spinner, from and to dates, an operator
 * picker and a search button, backed by the operator table of the local database. onCreate chooses
 * reportType from the "pagenm" extra, maps status labels to ids in statusIds, sets both dates to
 * today, and when loadReports finds no enabled operators asks the server for the service list with
 * OU set to reportType. The operator picker reports its choice through onOperatorSelected, which
 * keeps the id in lastResult and shows the name. The date and search listeners are each built with
 * this activity, and populateReportList binds a list into recyclerView.
 */
package com.nornenix;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.BeansLib.OperatorBean;
import com.nornenix.adpter.OperatorSelectListener;
import com.nornenix.adpter.SpinnerTextAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class NPOtherUtilitytransactionReport extends MainActivity implements OperatorSelectListener {
    public static final int $stable = 0;

    public final CategoryDbHelper dbHelper;
    public Dialog operatorDialog;
    public RecyclerView recyclerView;
    public int reportType;
    public Spinner statusSpinner;
    public TextView oprListView;
    public String fromDate;
    public String toDate, selectedDate;
    public HashMap statusIds;
    public String selectedStatusId;
    public int toYear;

    public int year;
    public int month;
    public int dayOfMonth;
    public int toDay;
    public int toMonth;
    public com.cashfree.pg.ui.hidden.checkout.adapter.PaymentOptionAdapter reportAdapter;
    public ArrayList reportList;

    public final String filterValue;
    public String lastResult;
    public final ArrayList itemList;


    public NPOtherUtilitytransactionReport() {
        // Same database name and version as the utility service screen, built from the session app
        // name.
        this.dbHelper = new CategoryDbHelper(this, "NP".concat(com.norvalia.NPSession.appName), com.norvalia.NPSession.categoryDbVersion);
        this.filterValue = "";
        // "-1" stands for no status picked yet.
        this.selectedStatusId = "-1";
        this.lastResult = "";
        this.itemList = new ArrayList();
        new LinkedHashMap();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_npwallet_report);

        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(com.norvalia.NPSession.themeColour));
        this.getSupportActionBar().setBackgroundDrawable(colorDrawable);
        new ArrayList();
        this.statusIds = new HashMap();
        this.reportList = new ArrayList();


        Intent intent = this.getIntent();
        // reportType is 0 when pagenm equals the utilityreport string and 1 for any other page
        // name; with no extra it keeps the int default of 0.
        if (intent.hasExtra("pagenm")) {
            if (intent.getStringExtra("pagenm").equals(this.getResources().getString(R.string.utilityreport))) {
                this.reportType = 0;
            } else {
                this.reportType = 1;
            }
        }


        this.statusSpinner = (Spinner) this.findViewById(R.id.wallet_status);

        TextView dateFrom = (TextView) this.findViewById(R.id.setwalletFromdate);
        TextView dateTo = (TextView) this.findViewById(R.id.setwalletTodate);

        this.oprListView = (TextView) this.findViewById(R.id.txt_oprlist);


        Button btnRecharge = (Button) this.findViewById(R.id.btn_walletreport);
        EditText mobile = (EditText) this.findViewById(R.id.mobileno);
        ((LinearLayout) this.findViewById(R.id.ll_opr)).setVisibility(View.VISIBLE);
        mobile.setVisibility(View.GONE);


        String[] statusOption = this.getResources().getStringArray(R.array.np_statusOption);
        String[] statusId = this.getResources().getStringArray(R.array.np_statusID);

        // The spinner gets its own list copied from the status labels.
        ArrayList arrayOfStatus = new ArrayList((Collection) Arrays.asList(Arrays.copyOf(statusOption, statusOption.length)));


        oprListView.setOnClickListener(new com.norvalia.ClickHandler(this, 26));

        // Pairs label i with id i, so np_statusID needs at least as many entries as
        // np_statusOption or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < statusOption.length; i++) {
            statusIds.put(statusOption[i], statusId[i]);
        }

        SpinnerTextAdapter adapter = new SpinnerTextAdapter(this, R.layout.np_listview_raw, R.id.desc, arrayOfStatus);
        statusSpinner.setAdapter(adapter);

        Calendar c = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH counts from 0, hence
        // the +1.
        this.year = c.get(1);
        this.month = c.get(2) + 1;
        this.dayOfMonth = c.get(5);

        // The to date starts equal to the from date.
        this.toYear = this.year;
        this.toMonth = this.month;
        this.toDay = this.dayOfMonth;

        // Dates are day/month/year with no zero padding, so day 5 of month 3 gives "5/3/" followed
        // by the year.
        this.fromDate = this.dayOfMonth + "/" + this.month + "/" + this.year;
        this.toDate = this.toDay + "/" + this.toMonth + "/" + this.toYear;

        this.selectedDate = this.dayOfMonth + "/" + this.month + "/" + this.year;


        dateFrom.setText(this.selectedDate);
        dateTo.setText(this.selectedDate);


        // The last argument tells the listener which date it edits: 0 for from, 1 for to.
        dateFrom.setOnClickListener(new OtherUtilityDateClickListener(this, dateFrom, 0));
        dateTo.setOnClickListener(new OtherUtilityDateClickListener(this, dateTo, 1));


        try {
            int totalServiceInDB = 0;
            // loadReports returns reportList, which is still the empty list set in onCreate unless
            // rows with UB 1 are found.
            totalServiceInDB = loadReports().size();

            // fetch the service list from the server when none is stored locally
            if (totalServiceInDB <= 0) {
                // OU carries reportType, so it is 0 for the utility report page and 1 for any
                // other page.
                String XMLTag = "<REQTYPE>NPWAGSL</REQTYPE><OU>" + this.reportType + "</OU>";
                sendRequest(XMLTag, "NPWA_GetServiceList", this,
                        new com.dradazo.giftCard.ResponseHandler(this, 6));
            }

        } catch (Exception ae) {
            ae.printStackTrace();
        }


        // The search listener gets both date views and the hidden mobile field, with mode 4; the
        // UPI report uses the same listener type with 5.
        btnRecharge.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.k(this, dateFrom, dateTo, mobile, 4));


    }

    /**
     * operatorDialog must already be assigned when a selection arrives, because it is dismissed
     * before lastResult and the label are updated.
     */
    @Override
    public void onOperatorSelected(String id, String name) {
        operatorDialog.dismiss();
        lastResult = id;
        oprListView.setText(name);
    }

    @Override
    public void onBackPressed() {
        // The parent handling runs first, then NPReportList is started with a slide in from the
        // left.
        super.onBackPressed();

        startActivity(new Intent(NPOtherUtilitytransactionReport.this, NPReportList.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

    }


    /**
     * Reads every row and keeps those with UB equal to 1. reportList is replaced only by a
     * non-empty result, so an empty read returns the previous list.
     */
    public final ArrayList loadReports() {
        CategoryDbHelper DB = this.dbHelper;
        Cursor c = null;
        try {
            // Reads every row of the operator table, with no filter by service type.
            c = DB.query("Select * From " + DB.operatorTable);
            ArrayList list = new ArrayList();
            String sId;
            String sName;
            String code;
            OperatorBean operatorBean;
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();

                    do {
                        sId = c.getString(c.getColumnIndex(DB.idColumn));
                        sName = c.getString(c.getColumnIndex(DB.nameColumn));
                        code = c.getString(c.getColumnIndex(DB.codeColumn));
                        operatorBean = new OperatorBean();
                        operatorBean.serviceId = sId;
                        operatorBean.serviceName = sName;
                        operatorBean.serviceCode = code;
                        operatorBean.serviceMode = c.getString(c.getColumnIndex(DB.modeColumn));
                        operatorBean.ubFlag = c.getInt(c.getColumnIndex(DB.statusColumn));
                        if (operatorBean.ubFlag == 1) {
                            list.add(operatorBean);
                        }
                    } while (c.moveToNext());

                    if (list.size() > 0) {
                        this.reportList = list;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            // The database helper is closed along with the cursor in finally, so it closes even
            // when reading fails.
            DB.close();
        }

        // Returns the field rather than the local list, so after an exception or an empty read the
        // caller gets whatever reportList held before.
        return this.reportList;
    }

    /**
     * Does nothing for an empty list; otherwise report.recyclerView must already be assigned,
     * since the adapter is bound there with the page name "Report".
     */
    public static final void populateReportList(NPOtherUtilitytransactionReport report, final ArrayList reportList) {
        if (reportList.size() > 0) {
            report.reportAdapter = new com.cashfree.pg.ui.hidden.checkout.adapter.PaymentOptionAdapter(report, reportList, "Report");
            report.recyclerView.setLayoutManager(new LinearLayoutManager(report));
            com.norvalia.FieldHelpers.useDefaultAnimator(report.recyclerView);
            RecyclerView recyclerView = report.recyclerView;
            com.cashfree.pg.ui.hidden.checkout.adapter.PaymentOptionAdapter adapter = report.reportAdapter;

            recyclerView.setAdapter(adapter);
        }
    }


}
