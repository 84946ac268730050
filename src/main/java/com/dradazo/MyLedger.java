/*
 * Lets the user choose a date range and load a member ledger through a SOAP request. onCreate sets
 * both date views from c.r() and today's date parts, and wires the back button, the two date views
 * and the submit button to LedgerClickListener modes 0 to 3. loadLedger builds a GetMemberLedger
 * envelope from a ledger type, fromDate and toDate, then queues it with MyLedgerResponseListener
 * handling the reply. ledgerList is static, and MyLedgerReport reads it from there.
 */
package com.dradazo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.LibViewIds;
import com.norvalia.SoapRequest;
import com.norvalia.docReader.DialogClickListener;
import com.example.commonutils.ColorRes;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;
import com.dradazo.CrashingReport.ExceptionHandler;

import java.util.ArrayList;
import java.util.Calendar;

public class MyLedger extends BaseActivity {

    public static TextView fromDateView;
    public static TextView toDateView;
    public Button submitButton;
    public String fromDate;
    public String toDate;

    public Calendar calendar11;
    /**
     * These month values are 1-based (January is 1), unlike the raw Calendar.MONTH value.
     */
    public static int fromYear, fromMonth, fromDay, currentYear, currentMonth, currentDay;

    /**
     * Static so that MyLedgerReport can read it directly to build its adapter.
     */
    public static ArrayList ledgerList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.myledger);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        showTitleBar(getResources().getString(StringResourceIds.lbl_myledger));

        ((ImageView) findViewById(LibViewIds.back)).setOnClickListener(new LedgerClickListener(this, 0));

        String backpage = getIntent().getStringExtra("backpage");
        // Resets the wallet choice to the first wallet each time this screen opens;
        // showWalletDialog needs it to be at least 1.
        BaseActivity.selectedWallet = 1;

        fromDateView = findViewById(ViewIds.setTrnFromdate);
        toDateView = findViewById(ViewIds.setTrnTodate);
        submitButton = findViewById(ViewIds.btn_ledgerSubmit);
        RecyclerView reportList = findViewById(ViewIds.listTrnReport);

        calendar11 = Calendar.getInstance();
        currentYear = calendar11.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March comes back as 2 and is stored as 3.
        currentMonth = calendar11.get(Calendar.MONTH) + 1;
        currentDay = calendar11.get(Calendar.DAY_OF_MONTH);

        fromYear = currentYear;
        fromMonth = currentMonth;
        fromDay = currentDay;

        fromDateView.setText(com.google.mlkit.vision.common.internal.c.r());
        toDateView.setText(com.google.mlkit.vision.common.internal.c.r());

        fromDateView.setOnClickListener(new LedgerClickListener(this, 1));
        toDateView.setOnClickListener(new LedgerClickListener(this, 2));

        submitButton.setOnClickListener(new LedgerClickListener(this, 3));

    }

    @Override
    public final void showWalletDialog(final Context context, final CharSequence[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, StyleResIds.MyAlertDialogTheme);
        builder.setTitle("💼 Select Wallet");
        builder.setCancelable(false);

        // Wallet numbers start at 1 and list positions at 0, so a selectedWallet of 2 preselects
        // the second item.
        int checkedItem = BaseActivity.selectedWallet - 1;

        builder.setSingleChoiceItems(items, checkedItem, new DialogChoiceListener(6));

        builder.setPositiveButton("✅ OK", new DialogClickListener(this, 6));
        builder.setNegativeButton("❌ Cancel", new DialogChoiceListener(7));
        builder.setSingleChoiceItems(items, checkedItem, new ChoiceClickListener(2));

        AlertDialog dialog = builder.create();
        // Must come before the button colors are set below: AlertDialog creates its buttons when
        // shown, and getButton returns null until then.
        dialog.show();

        // 🎨 Customize button colors
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, ColorRes.colorPrimaryApp));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(context, ColorRes.colorAccentApp));
    }


    public final void loadLedger(int LedgerType) {
        String MethodName = "GetMemberLedger";
        try {
            BasePage.showProgressDialog(this);

            // onCreate never assigns fromDate or toDate, so the caller must set them before
            // calling loadLedger. They are passed as they stand, with an empty string as the last
            // argument.
            String xmlKey = BasePage.buildSoapEnvelope(
                    com.google.mlkit.vision.common.internal.c.O(LedgerType, fromDate, toDate, ""), MethodName);

            MyLedgerResponseListener listener = new MyLedgerResponseListener(this);
            MyLedgerResponseListener errListener = new MyLedgerResponseListener(this);

            // The same listener class handles both success and error replies, as two separate
            // instances.
            SoapRequest request = new SoapRequest(17, listener, errListener, xmlKey);

            request.setRetryPolicy(new com.android.volley.e(60000));

            // The tag "MyLedger_Req" marks this request in the app-wide request queue.
            AppController.getInstance().addToRequestQueue(request, "MyLedger_"
                    + "Req");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
