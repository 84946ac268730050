/*
 * Prepares the complaint status screen. It binds the complaint ID field, a date view, a not-remind
 * check box and submit and clear buttons, and sets today's date into static year, month and day
 * fields. Clicks go to ComplaintStatusClickListener instances created with 0 for back, 1 for
 * clear, 2 for the date view and 3 for submit.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.LibViewIds;
import com.norvalia.customView.SmartInputField;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;

import java.util.Calendar;

public class ComplaintStatus extends BaseActivity {
    public SmartInputField complaintIdInput;
    public Button submitButton;
    public Button clearButton;
    public Calendar calendar4;


    public CheckBox notRemindCheckBox;


    /**
     * Static, so each new instance overwrites the date that a previous one set.
     */
    public static int selectedYear, selectedMonth, selectedDay;
    /**
     * Static reference to the date view of the most recently created instance.
     */
    public static TextView statusDateView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.complaint_status);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        showTitleBar(getResources().getString(StringResourceIds.txt_complaint_status));

       ImageView imgBack = findViewById(LibViewIds.back);
        imgBack.setOnClickListener(new ComplaintStatusClickListener(this, 0));
        submitButton = findViewById(ViewIds.btn_cstatus);
        clearButton = findViewById(ViewIds.ntm_clear_data);
        complaintIdInput = findViewById(ViewIds.complaint_id);
        statusDateView = findViewById(ViewIds.setstatusdate);
        notRemindCheckBox = findViewById(ViewIds.chknotRem);
        // The check box starts unchecked on every create.
        notRemindCheckBox.setChecked(false);
        calendar4 = Calendar.getInstance();

        selectedYear = calendar4.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so +1 gives 1 to 12; March reads as 2 and is stored as 3.
        selectedMonth = calendar4.get(Calendar.MONTH) + 1;
        selectedDay = calendar4.get(Calendar.DAY_OF_MONTH);

        clearButton.setOnClickListener(new ComplaintStatusClickListener(this, 1));
        statusDateView.setOnClickListener(new ComplaintStatusClickListener(this, 2));
        submitButton.setOnClickListener(new ComplaintStatusClickListener(this, 3));
    }


}
