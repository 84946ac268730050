/*
 * Filter screen for a top-up list. The search field suggests members from searchChildUsers once
 * three characters are typed, and the status spinner is hidden. TopupClickListener handles the
 * back button, the from and to date fields, and submit with codes 0 to 3. The date TextViews and
 * the date parts are static, so they are shared with other classes and overwritten each time this
 * screen is created.
 */
package com.dradazo;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.ModuleViewIds;
import com.example.commonutils.CommonStrings;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.MemberAutoCompleteAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class TopupList extends BaseActivity {
    public AutoCompleteTextView searchField;
    public MemberAutoCompleteAdapter suggestionAdapter;
    public ArrayList suggestionList = null;
    public String searchText = "";
    public Button submitButton;
    public String searchKeyword,selectedFirm;
    public String fromDate,toDate;
    public Calendar calendar;
    /**
     * Being static, these outlive the activity and point at the views of whichever TopupList
     * instance was created last.
     */
    public static TextView fromDateView,toDateView;
    public static int currentYear,currentMonth,currentDay;
    public static int selectedYear,selectedMonth,selectedDay;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.topupreceivelist);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(TopupList.this));
        }

        showTitleBar(getResources().getString(CommonStrings.topuplist));

        ImageView back = (ImageView) findViewById(ModuleViewIds.back);
        back.setOnClickListener(new TopupClickListener(this, 0));
        fromDateView = (TextView) findViewById(ViewIds.setTrnFromdate);
        toDateView = (TextView) findViewById(ViewIds.setTrnTodate);
        Spinner sts = (Spinner) findViewById(ViewIds.trStatus);
        sts.setVisibility(View.GONE);
        searchField = (AutoCompleteTextView) findViewById(ViewIds.autoCompleteTextView2);
        searchField.requestFocus();
        suggestionList = new ArrayList();
        submitButton = (Button) findViewById(ViewIds.btn_ledgerSubmit);
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March gives 2 + 1 = 3, keeping selectedMonth in the
        // range 1 to 12.
        currentMonth = calendar.get(Calendar.MONTH) + 1;  //JAN=0 DEC=11
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectedYear = currentYear;
        selectedMonth = currentMonth;
        // Selected date parts start at today, so opening a picker without a prior choice shows the
        // current date.
        selectedDay = currentDay;
        fromDateView.setText(com.google.mlkit.vision.common.internal.c.r());
        toDateView.setText(com.google.mlkit.vision.common.internal.c.r());

        fromDateView.setOnClickListener(new TopupClickListener(this, 1));
        toDateView.setOnClickListener(new TopupClickListener(this, 2));
        // This replaces the empty list created above with the result of an empty-text search,
        // which becomes the adapter's backing list.
        suggestionList = searchChildUsers(TopupList.this, "");
        suggestionAdapter = new MemberAutoCompleteAdapter(
                this,
                LayoutResources.autocompletetextview_layout, suggestionList);
        // Suggestions only appear after three characters; for example, typing "ab" shows nothing
        // and "abc" filters.
        searchField.setThreshold(3);
        searchField.setAdapter(suggestionAdapter);
        // Choosing a suggestion is handled by ListItemClickListener with code 4.
        searchField.setOnItemClickListener(new ListItemClickListener(this, 4));
        submitButton.setOnClickListener(new TopupClickListener(this, 3));
    }



}
