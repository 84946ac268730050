/*
 * Filter screen for received top-ups. It offers a status spinner over fixed options and a
 * payment-mode spinner. The modes come from the local PaymentMode table, or from an ApiTask when
 * that table is empty. While reading the table it also refills BasePage.requestCache, a shared map
 * from mode name to ID. Dates default to the same text in both fields, and
 * TopupReceiveClickListener handles back, from date, to date and submit with codes 0 to 3.
 */
package com.dradazo;

import android.app.DatePickerDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.ApiTask;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.LayoutIds;
import com.norvalia.ModuleViewIds;
import com.example.commonutils.CommonStrings;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class TopupReceiveList extends BaseActivity {

    /**
     * Spinner positions follow this array: position 0 is "All Status" and 3 is "Pending".
     */
    public final String[] statusOptions = {"All Status", "Accepted", "Rejected", "Pending"};
    public Button submitButton;
    public Calendar calendar;
    public int paymentModeId;
    /**
     * Static date parts are shared with other classes and reset to today on every onCreate.
     */
    public static int selectedMonth,selectedDay;
    public String paymentMode,firmName,statusFilter;
    public Cursor paymentModeCursor = null;
    public TextView firmLabel, trnModeLabel;
    public static TextView fromDateView,toDateView;
    public static int currentYear,currentMonth,currentDay;
    public static int selectedYear;
    public Spinner statusSpinner,modeSpinner;
    public ArrayList paymentModes;
    public DatePickerDialog fromDatePicker;
    public DatePickerDialog toDatePicker;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.topupreceivelist);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(TopupReceiveList.this));
        }

        showTitleBar(getResources().getString(CommonStrings.topuprcv));

        ImageView back = (ImageView) findViewById(ModuleViewIds.back);
        back.setOnClickListener(new TopupReceiveClickListener(this, 0));
        statusSpinner = (Spinner) findViewById(ViewIds.trStatus);
        modeSpinner = (Spinner) findViewById(ViewIds.trmode);
        firmLabel = (TextView) findViewById(ViewIds.tv_lbl_firm);
        trnModeLabel = (TextView) findViewById(ViewIds.tv_lbl_trn_mode);
        AutoCompleteTextView searchAuto = (AutoCompleteTextView) findViewById(ViewIds.autoCompleteTextView2);
        // This screen hides the member search and the firm label, and shows the transaction-mode
        // spinner and its label instead.
        searchAuto.setVisibility(View.GONE);
        firmLabel.setVisibility(View.GONE);
        submitButton = (Button) findViewById(ViewIds.btn_ledgerSubmit);
        RecyclerView ledgerView = (RecyclerView) findViewById(ViewIds.listTrnReport);
        ExpandableListView trView = (ExpandableListView) findViewById(ViewIds.exp_list);
        fromDateView = (TextView) findViewById(ViewIds.setTrnFromdate);
        toDateView = (TextView) findViewById(ViewIds.setTrnTodate);
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so December gives 11 + 1 = 12.
        currentMonth = calendar.get(Calendar.MONTH) + 1;  //JAN=0 DEC=11
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = currentDay;
        fromDateView.setText(com.google.mlkit.vision.common.internal.c.r());
        toDateView.setText(com.google.mlkit.vision.common.internal.c.r());
        modeSpinner.setVisibility(View.VISIBLE);
        trnModeLabel.setVisibility(View.VISIBLE);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (this, LayoutIds.listview_raw, statusOptions);
        statusSpinner.setAdapter(adapter);
        paymentModes = new ArrayList();
        DatabaseHelper databaseHelper = new DatabaseHelper(TopupReceiveList.this);
        paymentModeCursor = databaseHelper.queryAll("PaymentMode");
        // A null cursor and an empty table both take the network path below.
        if(paymentModeCursor!=null && paymentModeCursor.getCount()>0)
        {
            // The cache is replaced only when rows exist, so an empty table leaves any earlier
            // mapping in place.
            BasePage.requestCache = new HashMap();
            // Moving to the first row is needed before the do-while reads from it, and the count
            // check above guarantees that row exists.
            paymentModeCursor.moveToFirst();
            do {
                // For duplicate names, the list keeps each entry but the map keeps the last ID.
                // For example, rows (1,"Cash") and (2,"Cash") give [Cash, Cash] and Cash→2. After
                // the loop, paymentModeId and paymentMode hold the last row's values.
                paymentModeId = paymentModeCursor.getInt(paymentModeCursor.getColumnIndex("ID"));
                paymentMode = paymentModeCursor.getString(paymentModeCursor.getColumnIndex("PaymentMode"));
                paymentModes.add(paymentMode);
                BasePage.requestCache.put(paymentMode, paymentModeId);

            } while (paymentModeCursor.moveToNext());
        }
        else
        {
            try {
                // On this path paymentModes is still empty when the spinner adapter is set below.
                // ApiCallbackHandler with code 8 receives the reply.
                ApiTask httpAsync = new ApiTask(this, new ApiCallbackHandler(this, 8));
                httpAsync.execute();
            } catch (Exception e) {
                e.printStackTrace();
                // If starting the task fails, the crash handler is installed again without the
                // instanceof check used above.
                Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(TopupReceiveList.this));
            }
        }
        // The cursor is closed on both paths once its rows are copied out, and the helper is
        // closed right after it.
        if (paymentModeCursor != null) {
            paymentModeCursor.close();
        }
        databaseHelper.close();
        // ViewIds.desc is the text view inside each listview_raw row that shows the mode name.
        SpinnerAdapter spinAdapter = new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, paymentModes);
        modeSpinner.setAdapter(spinAdapter);
        fromDateView.setOnClickListener(new TopupReceiveClickListener(this, 1));
        toDateView.setOnClickListener(new TopupReceiveClickListener(this, 2));
        submitButton.setOnClickListener(new TopupReceiveClickListener(this, 3));
    }

}
