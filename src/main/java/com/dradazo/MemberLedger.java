/*
 * Builds the member ledger search screen: a from/to date pair, a member autocomplete and a search
 * button, plus a wallet picker dialog. onCreate resets selectedWallet to 1 and fills the
 * autocomplete from searchChildUsers(this, ""). It wires MemberLedgerClickListener kinds 0 to 3
 * for back, the two dates and search, and ListItemClickListener kind 1 for picking a member.
 * loadLedger sends fromDate, toDate, filter and the given wallet to MemberLedgerTask under
 * "GetMemberLedger", and the reply goes to ResponseHandler2 kind 22. The date views and date parts
 * are static and reflect the most recently created screen.
 */
package com.dradazo;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.BasePage;
import com.norvalia.ModuleViewIds;
import com.norvalia.docReader.DialogClickListener;
import com.example.commonutils.ColorRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.MemberAutoCompleteAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class MemberLedger extends BaseActivity {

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
    public String fromDate;
    public String toDate;

    /**
     * onCreate replaces this with the list that searchChildUsers returns and hands it to the
     * adapter as its data.
     */
    public ArrayList suggestions = null;

    public AutoCompleteTextView autoCompleteView;
    public MemberAutoCompleteAdapter adapter;
    /**
     * Starts empty; loadLedger sends whatever it holds as the task's filter.
     */
    public String filter = "";

    public MemberLedger() {
    }

    @Override
    public final void showWalletDialog(Context context, CharSequence[] wallets) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context, StyleResIds.MyAlertDialogTheme);
        builder.setTitle("\uD83D\uDCBC Select Wallet");
        // The dialog is not cancellable, so it closes only through its OK or Cancel button.
        builder.setCancelable(false);
        // selectedWallet is one-based while the list index is zero-based, so wallet 1 checks the
        // first item. The builder keeps the items and listener from the later setSingleChoiceItems
        // call.
        builder.setSingleChoiceItems(wallets, selectedWallet - 1, new DialogChoiceListener(4));
        builder.setPositiveButton("\u2705 OK", new DialogClickListener(MemberLedger.this, 5));
        builder.setNegativeButton("\u274c Cancel", new DialogChoiceListener(5));
        builder.setSingleChoiceItems(wallets, selectedWallet - 1, new ChoiceClickListener(1));
        AlertDialog alert = builder.create();
        alert.show();
        // getButton(-1) and getButton(-2) return the positive and negative buttons. These exist
        // only after show() has run, which is why the colors are set after it.
        Button okBtn = alert.getButton(-1);
        okBtn.setTextColor(ContextCompat.getColor(context, ColorRes.colorPrimaryApp));
        Button cancBtn = alert.getButton(-2);
        cancBtn.setTextColor(ContextCompat.getColor(context, ColorRes.colorAccentApp));
    }

    public final void loadLedger(int wallet) {
        // With no connection no request is made, and a checkinternet error is shown instead.
        if (BasePage.isNetworkConnected(this)) {
            MemberLedgerTask ledgerTask = new MemberLedgerTask(this, this.fromDate, this.toDate, new ResponseHandler2(this, 22), this.filter, wallet);
            ledgerTask.fetchMemberLedger("GetMemberLedger");
        } else {
            String message = this.getResources().getString(StringResourceIds.checkinternet);
            BasePage.showMessageDialog(CommonIds.error, this, message);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(LayoutResources.memberledger);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        this.showTitleBar(this.getResources().getString(StringResourceIds.lbl_memberledger));
        ((ImageView)this.findViewById(ModuleViewIds.back)).setOnClickListener(new MemberLedgerClickListener(MemberLedger.this, 0));
        // Each opening of the screen starts at wallet 1, which the wallet dialog shows as its
        // first item.
        selectedWallet = 1;
        this.suggestions = new ArrayList();
        fromDateView = this.findViewById(ViewIds.setTrnFromdate);
        toDateView = this.findViewById(ViewIds.setTrnTodate);
        this.searchButton = this.findViewById(ViewIds.btn);
        RecyclerView recyclerView = this.findViewById(ViewIds.listTrnReport);
        this.calendar = Calendar.getInstance();
        currentYear = this.calendar.get(1);
        currentMonth = this.calendar.get(2) + 1;
        currentDay = this.calendar.get(5);
        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = currentDay;
        fromDateView.setText(com.google.mlkit.vision.common.internal.c.r());
        toDateView.setText(com.google.mlkit.vision.common.internal.c.r());
        fromDateView.setOnClickListener(new MemberLedgerClickListener(MemberLedger.this, 1));
        toDateView.setOnClickListener(new MemberLedgerClickListener(MemberLedger.this, 2));
        this.autoCompleteView = this.findViewById(ViewIds.autoCompleteTextView1);
        this.autoCompleteView.requestFocus();
        this.suggestions = this.searchChildUsers(this, "");
        this.adapter = new MemberAutoCompleteAdapter(this, LayoutResources.autocompletetextview_layout, this.suggestions);
        // Suggestions appear only after three characters have been typed.
        this.autoCompleteView.setThreshold(3);
        this.autoCompleteView.setAdapter(this.adapter);
        this.autoCompleteView.setOnItemClickListener(new ListItemClickListener(MemberLedger.this, 1));
        this.searchButton.setOnClickListener(new MemberLedgerClickListener(MemberLedger.this, 3));
    }
}
