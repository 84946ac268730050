/*
 * Sets up a discount-ledger date-range screen on the shared memberledger layout, hides its member
 * and firm fields, and sends the chosen range to MemberLedgerTask. onCreate wires four
 * MemberDiscLedgerClickListener kinds: 0 for back, 1 and 2 for the from and to date fields, and 3
 * for search. The date views and date parts are static, so they hold the values of the most
 * recently created screen. fetchLedgerReport sends fromDate and toDate as they stand, with an
 * empty filter and wallet 0, and routes the reply to ResponseHandler2 kind 21.
 */
package com.dradazo;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.BasePage;
import com.norvalia.ModuleViewIds;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;

import java.util.Calendar;

public class MemberDiscLedgerReportInput extends BaseActivity {

    public static TextView fromDateView;
    public static TextView toDateView;
    public Calendar calendar;
    public static int currentYear;
    public static int currentMonth;
    public static int currentDay;
    public static int selectedYear;
    public static int selectedMonth;
    public static int selectedDay;
    public Button searchButton;
    public RecyclerView recyclerView;
    /**
     * onCreate leaves fromDate and toDate null; fetchLedgerReport sends whatever they hold when it
     * is called.
     */
    public String fromDate;
    public String toDate;

    public TextView firmView;

    public MemberDiscLedgerReportInput() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(LayoutResources.memberledger);
        // The handler is installed only when the current default is not already an
        // ExceptionHandler, so reopening the screen does not put a new one in place.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        this.showTitleBar(this.getResources().getString(StringResourceIds.lbl_memberdiscledger));
        ((ImageView)this.findViewById(ModuleViewIds.back)).setOnClickListener(new MemberDiscLedgerClickListener(MemberDiscLedgerReportInput.this, 0));
        this.getIntent().getStringExtra("backpage");
        MemberDiscLedgerReportInput.fromDateView = this.findViewById(ViewIds.setTrnFromdate);
        MemberDiscLedgerReportInput.toDateView = this.findViewById(ViewIds.setTrnTodate);
        this.recyclerView = this.findViewById(ViewIds.listTrnReport);
        this.firmView = this.findViewById(ViewIds.tv_lbl_firm);
        this.searchButton = this.findViewById(ViewIds.btn);
        this.calendar = Calendar.getInstance();
        // Calendar.get(1), get(2) and get(5) are YEAR, MONTH and DAY_OF_MONTH. MONTH is
        // zero-based, so March reads as 2 and is stored as 3.
        MemberDiscLedgerReportInput.currentYear = this.calendar.get(1);
        MemberDiscLedgerReportInput.currentMonth = this.calendar.get(2) + 1;
        MemberDiscLedgerReportInput.currentDay = this.calendar.get(5);
        // The selected date starts out equal to today.
        MemberDiscLedgerReportInput.selectedYear = MemberDiscLedgerReportInput.currentYear;
        MemberDiscLedgerReportInput.selectedMonth = MemberDiscLedgerReportInput.currentMonth;
        MemberDiscLedgerReportInput.selectedDay = MemberDiscLedgerReportInput.currentDay;
        MemberDiscLedgerReportInput.fromDateView.setText(com.google.mlkit.vision.common.internal.c.r());
        MemberDiscLedgerReportInput.toDateView.setText(com.google.mlkit.vision.common.internal.c.r());
        MemberDiscLedgerReportInput.fromDateView.setOnClickListener(new MemberDiscLedgerClickListener(MemberDiscLedgerReportInput.this, 1));
        MemberDiscLedgerReportInput.toDateView.setOnClickListener(new MemberDiscLedgerClickListener(MemberDiscLedgerReportInput.this, 2));
        AutoCompleteTextView memberView = this.findViewById(ViewIds.autoCompleteTextView1);
        memberView.setVisibility(View.GONE);
        this.firmView.setVisibility(View.GONE);
        this.searchButton.setOnClickListener(new MemberDiscLedgerClickListener(MemberDiscLedgerReportInput.this, 3));
    }

    public static void fetchLedgerReport(MemberDiscLedgerReportInput activity) {
        // Without a connection no task is created, and a checkinternet error dialog is shown
        // instead.
        if (BasePage.isNetworkConnected(activity)) {

            MemberLedgerTask ledgerTask = new MemberLedgerTask(activity, activity.fromDate, activity.toDate, new ResponseHandler2(activity, 21), "", 0);

            ledgerTask.fetchMemberLedger("GetMemberDiscLedger");
        } else {
            String message = activity.getResources().getString(StringResourceIds.checkinternet);
            BasePage.showMessageDialog(CommonIds.error, activity, message);
        }
    }
}
