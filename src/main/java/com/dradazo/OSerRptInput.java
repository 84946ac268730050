/*
 * Builds the filter form for the offline services report. The status spinner is filled from two
 * parallel string arrays, with a map from each label to its id. The operator spinner lists
 * operator names from loadUtilityOperators. Both date views start at today, and back, from-date,
 * to-date and submit each get a ReportClickListener with its own mode value. The date views and
 * the year/month/day values are static, so they are shared by every instance and readable from any
 * code in the package.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.LayoutIds;
import com.norvalia.LibViewIds;
import com.example.commonutils.CommonIds;
import com.example.commonutils.OptionRes;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class OSerRptInput extends BaseActivity {
    /**
     * Static, so each new screen overwrites these references and any code holding them sees the
     * latest screen's views.
     */
    public static TextView fromDateView;
    public static TextView toDateView;
    public static int currentYear;
    public static int currentMonth;
    public static int currentDay;
    /**
     * The saved date starts equal to the current date in onCreate.
     */
    public static int savedYear;
    public static int savedMonth;
    public static int savedDay;
    public Calendar calendar;
    public Spinner statusSpinner;
    public Spinner operatorSpinner;
    /**
     * Maps a status label shown in the spinner to its id; filled in onCreate.
     */
    public HashMap statusMap;
    public String selectedStatus;
    public String selectedOperator;
    public String fromDate;
    public String toDate;
    public Button submitButton;
    public ArrayList operatorList = null;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutResources.transactionreportinput);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        showTitleBar(getResources().getString(StringResourceIds.offlineservicesreport));
        ((ImageView) findViewById(LibViewIds.back)).setOnClickListener(new ReportClickListener(this, 0));
        this.submitButton = (Button) findViewById(ViewIds.btn_trnreport);
        this.recyclerView = (RecyclerView) findViewById(ViewIds.listTrnReport);
        this.operatorList = new ArrayList();
        this.statusMap = new HashMap();
        fromDateView = (TextView) findViewById(ViewIds.setTrnFromdate);
        toDateView = (TextView) findViewById(ViewIds.setTrnTodate);
        this.statusSpinner = (Spinner) findViewById(ViewIds.trn_status);
        this.operatorSpinner = (Spinner) findViewById(ViewIds.trn_operator);
        // The two arrays pair by index, so statusOptions[i] maps to statusIds[i]; the label order
        // must match the id order.
        String[] statusOptions = getResources().getStringArray(OptionRes.statusOption);
        String[] statusIds = getResources().getStringArray(OptionRes.statusID);
        ArrayList statusList = new ArrayList(Arrays.asList(statusOptions));
        // If a label repeats, HashMap.put keeps the id of its last occurrence.
        for (int i = 0; i < statusOptions.length; i++) {
            this.statusMap.put(statusOptions[i], statusIds[i]);
        }
        this.statusSpinner.setAdapter(new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, statusList));
        // If loading or reading operators throws IndexOutOfBoundsException or
        // NullPointerException, an error dialog is shown and the operator spinner gets no adapter.
        // If the throw comes before the next line runs, operatorList stays the empty list created
        // earlier.
        try {
            ArrayList operators = loadUtilityOperators(this);
            this.operatorList = operators;
            // The array is sized from operators, and the loop reads this.operatorList, which is
            // the same list object.
            String[] operatorNames = new String[operators.size()];
            for (int i = 0; i < this.operatorList.size(); i++) {
                // Only the name of each OperatorBean reaches the spinner, so a spinner position
                // maps back to operatorList by index.
                operatorNames[i] = ((OperatorBean) this.operatorList.get(i)).operatorName;
            }
            this.operatorSpinner.setAdapter(new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, new ArrayList(Arrays.asList(operatorNames))));
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
            BasePage.showMessageDialog(CommonIds.error, this, getResources().getString(StringResourceIds.error_occured));
        }
        Calendar now = Calendar.getInstance();
        this.calendar = now;
        // Calendar field 2 is the zero-based month, hence the +1: in March get(2) returns 2 and
        // currentMonth becomes 3.
        currentYear = now.get(1);
        currentMonth = this.calendar.get(2) + 1;
        int day = this.calendar.get(5);
        currentDay = day;
        // The saved date is seeded with today, so both ends of the range start on the same day.
        savedYear = currentYear;
        savedMonth = currentMonth;
        savedDay = day;
        fromDateView.setText(com.google.mlkit.vision.common.internal.c.r());
        toDateView.setText(com.google.mlkit.vision.common.internal.c.r());
        // Each view gets its own mode value (1, 2, 3) on the shared ReportClickListener type.
        fromDateView.setOnClickListener(new ReportClickListener(this, 1));
        toDateView.setOnClickListener(new ReportClickListener(this, 2));
        this.submitButton.setOnClickListener(new ReportClickListener(this, 3));
    }
}
