/*
 * Sets up the money-transfer report filter screen. It fills the shared header, puts today's date
 * in both date fields and loads the status spinner. It then hands the back arrow, both date fields
 * and the search button to ReportClickListener instances with codes 0, 1, 2 and 3. The date parts,
 * date views and result list are static, so they can be read and changed without an instance.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.norvalia.ViewIds;
import com.norvalia.customView.SmartInputField;

import java.util.ArrayList;
import java.util.Calendar;

public class DMRCMNMTReport extends DMRCMNBasePage {
    public SmartInputField recipientMobField, senderMobField;
    public Spinner statusSpinner;
    public static TextView fromDateView, toDateView;
    public Button searchButton;
    public Calendar calendar;
    public DatePickerDialog fromDatePicker, toDatePicker;
    /**
     * Months are stored one-based (Calendar.MONTH plus one), so a DatePickerDialog built from them
     * needs one taken off. Both ends start at today.
     */
    public static int fromYear, fromMonth, fromDay, toYear, toMonth, toDay;
    public String selectedDate;

    /**
     * This array and statusCodes line up by index: Pending at index 1 pairs with code 6, Success
     * with 1, and All Status with -1.
     */
    public final String[] statusLabels = {"All Status", "Pending", "Success", "Failed", "Refund", "Hold"};
    public final Integer[] statusCodes = {-1, 6, 1, 2, 3, 4};
    /**
     * Raw static list that DMRCMNReportList passes to its ReportListAdapter, so results placed
     * here are what that screen lists.
     */
    public static final ArrayList reportList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.dmrcmn_mtreportinput);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();
        LinearLayout balcard = findViewById(ViewIds.ll_balance);
        TextView title = findViewById(ViewIds.hometitle);
        ImageView back = findViewById(ViewIds.back);
        ImageView notification = findViewById(ViewIds.iv_notification);
        notification.setVisibility(View.GONE);
        title.setText("Reports");
        TextView tvBal = findViewById(ViewIds.tvCode);
        // Shows the member code from SessionGlobals in the header's tvCode view; the empty-string
        // prefix turns the value into text.
        tvBal.setText("" + com.norvalia.SessionGlobals.memberCode);
        back.setOnClickListener(new ReportClickListener(this, 0));

        fromDateView = findViewById(IdResources.setTrnFromdate);
        toDateView = findViewById(IdResources.setTrnTodate);
        searchButton = findViewById(IdResources.btn_trnreport);
        statusSpinner = findViewById(IdResources.mtStatus);
        recipientMobField = findViewById(IdResources.recepientMob);
        senderMobField = findViewById(IdResources.senderMob);
        ViewPager viewPager = findViewById(IdResources.viewPager);

        calendar = Calendar.getInstance();
        // A Calendar.MONTH of 2 is stored as month 3; the to date copies the from date field by
        // field.
        fromYear = calendar.get(Calendar.YEAR);
        fromMonth = calendar.get(Calendar.MONTH) + 1;
        fromDay = calendar.get(Calendar.DAY_OF_MONTH);
        toYear = fromYear;
        toMonth = fromMonth;
        toDay = fromDay;
        selectedDate = fromDay + "/" + fromMonth + "/" + fromYear + " - " + toDay + "/" + toMonth + "/" + toYear;
        fromDateView.setText(selectedDate);
        toDateView.setText(selectedDate);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, LayoutResources.dmrcmn_report_status_row, statusLabels);
        statusSpinner.setAdapter(adapter);

        // Both fields end up showing the single date as day/month/year with no zero padding, for
        // example 5/3 for the fifth of March.
        selectedDate = fromDay + "/" + fromMonth + "/" + fromYear;
        fromDateView.setText(selectedDate);
        toDateView.setText(selectedDate);

        fromDateView.setOnClickListener(new ReportClickListener(this, 1));
        toDateView.setOnClickListener(new ReportClickListener(this, 2));
        searchButton.setOnClickListener(new ReportClickListener(this, 3));
    }

}
