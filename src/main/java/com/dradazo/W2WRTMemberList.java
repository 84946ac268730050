/*
 * Activity for the w2wTrans member list. onCreate installs the crash handler if needed, binds the
 * views, keeps the list hidden, empties the static member cache, shows a progress dialog and
 * starts a background thread. It then wires the report and refresh buttons to
 * MemberListClickListener types 0 and 1 and the search field to SearchTextWatcher type 7.
 * showTransactionDialog displays a transaction list in a dismissible dialog whose row actions go
 * to an ActionDispatcher.
 */
package com.dradazo;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.ViewIds;
import com.norvalia.customView.SmartInputField;
import com.norvalia.utils.ActionDispatcher;
import com.ecommerce.modulelib.DialogDismissListener;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.AdapterRTMemberListdata;
import com.dradazo.adapter.RTWalletTransReportAdapter;

import java.util.ArrayList;

public class W2WRTMemberList extends BaseActivity {

    public SmartInputField searchField;
    public AdapterRTMemberListdata memberAdapter;
    /**
     * Static and shared by every instance of this screen. onCreate clears it, so a new screen does
     * not start with members cached by an earlier one.
     */
    public static final ArrayList cachedMembers = new ArrayList<>();
    public RecyclerView memberRecycler;
    public Button viewLastReportButton, refreshButton;
    /**
     * Held per instance, and showTransactionDialog reads it only to check whether it is empty.
     */
    public final ArrayList transactionList = new ArrayList<>();

    public static void showTransactionDialog(W2WRTMemberList activity, ArrayList bustransactionList) {
        // The guard checks the activity's own transactionList, not the list passed in, so
        // bustransactionList is shown only when transactionList has entries.
        if (activity.transactionList.isEmpty()) return;

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_transaction_list);
        dialog.setCancelable(true);

        // getWindow can return null, so sizing is skipped in that case. Otherwise the dialog fills
        // the width, wraps its height and gets a transparent window background.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerViewDialog);
        ImageView btnCloseDialog = dialog.findViewById(R.id.btnCloseDialog);

        // Row actions are routed through ActionDispatcher code 15, which receives both the
        // activity and this dialog.
        RTWalletTransReportAdapter adapter = new RTWalletTransReportAdapter(activity, bustransactionList, true, new ActionDispatcher(15, activity, dialog));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // The close icon dismisses the dialog through DialogDismissListener type 2.
        btnCloseDialog.setOnClickListener(new DialogDismissListener(dialog,2));

        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberlist);

        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Checking the type keeps an ExceptionHandler that an earlier screen already installed,
        // instead of replacing it with a new one.
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new MultiScreenClickListener(this,28));
        showTitleBar(getResources().getString(StringResourceIds.w2wTrans));

        memberRecycler = findViewById(R.id.listMemberlist);
        viewLastReportButton = findViewById(R.id.btnViewLastRep);
        refreshButton = findViewById(R.id.btnRefresh);
        searchField = findViewById(R.id.dialog_et_member);

        // The list stays hidden and the cache stays empty while the background work started below
        // runs behind the progress dialog.
        memberRecycler.setVisibility(View.GONE);
        cachedMembers.clear();

        // The progress dialog is shown before the thread starts, so it is already on screen while
        // the thread runs.
        BasePage.showProgressDialog(this);
        new Thread(new com.cashfree.pg.core.api.ui.i(this,false,5)).start();


        viewLastReportButton.setVisibility(View.VISIBLE);
        viewLastReportButton.setOnClickListener(new MemberListClickListener(this,0));

        refreshButton.setVisibility(View.VISIBLE);
        refreshButton.setOnClickListener(new MemberListClickListener(this,1));

        // Search input goes through SearchTextWatcher type 7, which is attached after the cache
        // was cleared above.
        searchField.addTextWatcher(new SearchTextWatcher(this,7));
    }
}
