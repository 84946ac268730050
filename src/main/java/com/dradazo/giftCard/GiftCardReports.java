/*
 * Sets up a gift-card report screen with a status spinner, from- and to-date fields, a
 * mobile-number input and a result list. onCreate fills the spinner from a string-array resource,
 * stores today's date in static fields, and sends clicks on the two dates and the submit button to
 * a ReportClickListener with codes 0, 1 and 2. updateReportList shows whatever reportItems holds
 * at the moment it is called, and hides the list when reportItems is empty.
 */
package com.dradazo.giftCard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ReportListAdapter;
import com.norvalia.LayoutIds;
import com.norvalia.customView.SmartInputField;
import com.example.commonutils.OptionRes;
import com.example.commonutils.StringResourceIds;
import com.dradazo.BaseActivity;
import com.dradazo.LayoutResources;
import com.dradazo.ViewIds;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class GiftCardReports extends BaseActivity {

    public Spinner statusSpinner;
    public Calendar calendar;
    /**
     * Both arrays come from string-array resources. Only titles0 is shown in the spinner;
     * statusIds0 is stored next to it.
     */
    public String[] titles0, statusIds0;
    public TextView fromDateView, toDateView;
    /**
     * These are static, so every instance shares them, and each onCreate resets them to the date
     * of that call.
     */
    public static int currentYear, currentMonth, currentDay, initialYear, initialMonth, initialDay;
    public Button submitButton;
    public SmartInputField mobileInput;
    public RecyclerView reportRecycler;
    /**
     * A raw list, final and shared. Code outside this class fills it, and updateReportList hands
     * this same reference to a new adapter.
     */
    public final ArrayList reportItems = new ArrayList<>();
    public ArrayList<String> trnList = new ArrayList<>();

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_gift_card_reports);
        showTitleBar(getString(StringResourceIds.gift_card_report));
        fromDateView = findViewById(ViewIds.setTrnFromdate);
        toDateView = findViewById(ViewIds.setTrnTodate);
        statusSpinner = findViewById(ViewIds.trn_status);
        mobileInput = findViewById(ViewIds.etMobNo);
        submitButton = findViewById(ViewIds.btnSubmit);
        reportRecycler = findViewById(ViewIds.rvGiftReport);
        titles0 = getResources().getStringArray(OptionRes.giftCardSts);
        statusIds0 = getResources().getStringArray(OptionRes.giftCardStsID);
        trnList = new ArrayList<>(Arrays.asList(titles0));
        SpinnerAdapter statusSpAdpater = new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, trnList);
        statusSpinner.setAdapter(statusSpAdpater);
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the calendar month: January is stored as
        // 1.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The initial date fields start equal to today's date.
        initialYear = currentYear;
        initialMonth =currentMonth;
        initialDay = currentDay;
        fromDateView.setText(com.google.mlkit.vision.common.internal.c.r());
        toDateView.setText(com.google.mlkit.vision.common.internal.c.r());

        // 0: from date, 1: to date, 2: submit
        fromDateView.setOnClickListener(new ReportClickListener(this, 0));
        toDateView.setOnClickListener(new ReportClickListener(this, 1));
        submitButton.setOnClickListener(new ReportClickListener(this, 2));
    }

    public final void updateReportList() {
        // A new adapter is built on every call, so the list is rebuilt from reportItems each time.
        ReportListAdapter reportAdapter = new ReportListAdapter(this);

        reportRecycler.setHasFixedSize(false);
        reportRecycler.setLayoutManager(new LinearLayoutManager(this));
        reportRecycler.setAdapter(reportAdapter);

        // Populate the adapter and refresh
        reportAdapter.items = reportItems;
        reportAdapter.notifyDataSetChanged();

        // An empty result hides the list entirely. A later call with items makes it visible again.
        if (reportItems.isEmpty()) {
            reportRecycler.setVisibility(View.GONE);
        } else {
            reportRecycler.setVisibility(View.VISIBLE);
        }
    }
}
