/*
 * Payout report form. The from and to date views default to today through static year, month and
 * day fields. A status spinner is filled from two parallel string arrays, with statusMap mapping
 * option text to its id. The card number input has a CardNumberWatcher. Clicks go to
 * CreditCardReportClickListener instances created with 0 for back, 1 for from-date, 2 for to-date
 * and 3 for the report button. CreditCardReortInput extends this class and returns early from this
 * onCreate.
 */
package com.dradazo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.LibLayouts;
import com.norvalia.LibViewIds;
import com.example.commonutils.OptionRes;
import com.example.commonutils.StringResourceIds;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class CreditCardReort extends BaseActivity {

    public Spinner statusSpinner;
    public Calendar calendar5;
    /**
     * Static views belong to the most recently created form. The lint warning about that is
     * suppressed here.
     */
    @SuppressLint("StaticFieldLeak")
    public static TextView fromDateView, toDateView;
    /**
     * Static date parts with a 1-based month. On create, the to date starts equal to the from
     * date.
     */
    public static int fromYear, fromMonth, fromDay, toYear, toMonth, toDay;
    public String mfDate, mtDate;
    public String Status, cardno = "", mobileno = "";
    /**
     * Static and final, so the same list is shared by this form and CreditCardReortInput, and its
     * contents outlive any single screen.
     */
    public static final ArrayList transactionList = new ArrayList();
    public Button generateReportButton;

    public EditText cardNoInput, mobileNoInput;
    public HashMap statusMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result screen keeps the form below it; setting up the form again would point the
        // static date views at a layout it never shows.
        if (this instanceof CreditCardReortInput) {
            return;
        }

        setContentView(LayoutResources.activity_credit_card_reort);
        showTitleBar(getResources().getString(StringResourceIds.pout_report));
        ImageView imgBack = findViewById(LibViewIds.back);
        imgBack.setOnClickListener(new CreditCardReportClickListener(this, 0));
        generateReportButton = findViewById(ViewIds.btn_ccreport);
        statusMap = new HashMap<>();
        fromDateView = findViewById(ViewIds.setTrnFromdate);
        toDateView = findViewById(ViewIds.setTrnTodate);
        cardNoInput = findViewById(ViewIds.edt_ccno);
        mobileNoInput = findViewById(ViewIds.edt_mobileno);
        cardNoInput.addTextChangedListener(new CardNumberWatcher());
        statusSpinner = findViewById(ViewIds.cctrn_status);
        calendar5 = Calendar.getInstance();


        fromYear = calendar5.get(Calendar.YEAR);
        fromMonth = calendar5.get(Calendar.MONTH) + 1;
        fromDay = calendar5.get(Calendar.DAY_OF_MONTH);
        toYear = fromYear;
        toMonth = fromMonth;
        // Both ends start on the same day, so an untouched form covers a one-day range.
        toDay = fromDay;


        toDateView.setText(com.google.mlkit.vision.common.internal.c.r());
        fromDateView.setText(com.google.mlkit.vision.common.internal.c.r());

        String[] arr_statusOption = getResources().getStringArray(OptionRes.statusOption);
        String[] arr_statusId = getResources().getStringArray(OptionRes.statusID);
        // statusList is a copy, so the spinner's list can change without touching the resource
        // array.
        ArrayList statusList = new ArrayList<>(Arrays.asList(arr_statusOption));
        // Ids pair with options by index: options {"All","Done"} with ids {"0","1"} give All→"0"
        // and Done→"1". A shorter id array throws ArrayIndexOutOfBoundsException, extra ids are
        // ignored, and a repeated option keeps the last id.
        for (int i = 0; i < arr_statusOption.length; i++) {

            statusMap.put(arr_statusOption[i], arr_statusId[i]);
        }

        SpinnerAdapter statusAdapter = new SpinnerAdapter(this, LibLayouts.listview_raw, ViewIds.desc, statusList);
        statusSpinner.setAdapter(statusAdapter);

        fromDateView.setOnClickListener(new CreditCardReportClickListener(this, 1));
        toDateView.setOnClickListener(new CreditCardReportClickListener(this, 2));
        generateReportButton.setOnClickListener(new CreditCardReportClickListener(this, 3));
    }
}
