/*
 * Builds a screen, titled with txt_mdebit, where the user picks a member from an autocomplete list
 * filled by searchChildUsers and enters an amount and a reason. An SMS PIN is also entered when
 * SessionGlobals.smsPinRequired is set. onCreate looks up the views and routes back and submit
 * clicks to MemberDebitClickHandler modes 0 and 1, and member picks to ListItemClickListener mode
 * 8. selectCall chooses the balance label for BaseActivity.selectedWallet and, when a network is
 * present, has MemberLedgerTask fetch the outstanding for the current searchQuery, with
 * ApiCallbackHandler mode 17 as its callback.
 */
package com.dradazo;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.ModuleViewIds;
import com.example.commonutils.AnimResources;
import com.example.commonutils.DrawableResources;
import com.example.commonutils.StringResources;
import com.example.commonutils.StyleResources;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.Interfaces.clearControl;
import com.dradazo.adapter.MemberAutoCompleteAdapter;

import java.util.ArrayList;

public class memberdebit extends BaseActivity implements clearControl {

    public AutoCompleteTextView memberSearch;
    public Button submitButton;
    public EditText smsPinInput, amountInput, reasonInput;

    public LinearLayout topupLayout;

    public MemberAutoCompleteAdapter memberAdapter;
    /**
     * Starts null, is replaced by an empty list in onCreate, and then by the result of
     * searchChildUsers, which the adapter wraps.
     */
    public ArrayList memberList = null;
    public AlertDialog.Builder alertDialogBuilder, confirmDialogBuilder;

    /**
     * searchQuery starts empty. onCreate searches members with it, and selectCall passes its
     * current value to MemberLedgerTask.
     */
    public String selectedMemberName, selectedMemberCode, searchQuery = "", balanceText;
    public boolean submitting = false;
    public double balanceValue;

    public TextView nameLabel, mobileLabel, balanceLabel, balanceTitle, outstandingLabel, memberCodeLabel, smsPinLabel;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The custom enter and exit animations are set before super.onCreate and before any
        // content is inflated.
        overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);

        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.memberdebit);

        // The ExceptionHandler is installed only when the current default handler is not already
        // one, so a later launch of this screen keeps the existing handler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(memberdebit.this));// overriding default exception handler
        }

        showTitleBar(getResources().getString(StringResources.txt_mdebit));
        ImageView imageres = findViewById(ModuleViewIds.back);
        imageres.setOnClickListener(new MemberDebitClickHandler(this, 0));

        topupLayout = findViewById(ViewIds.topup_layout2);
        // INVISIBLE hides the panel but keeps its space in the layout.
        topupLayout.setVisibility(View.INVISIBLE);

        submitButton = findViewById(ViewIds.button);
        memberSearch = findViewById(ViewIds.autoCompleteTextView1);
        smsPinInput = findViewById(ViewIds.smspin);
        amountInput = findViewById(ViewIds.topup_amnt);
        reasonInput = findViewById(ViewIds.reason);
        memberList = new ArrayList<>();

        DatabaseHelper dbHelper = new DatabaseHelper(memberdebit.this);
        nameLabel = findViewById(ViewIds.topup_name);
        mobileLabel = findViewById(ViewIds.topup_mob);
        balanceLabel = findViewById(ViewIds.topup_bal1);
        outstandingLabel = findViewById(ViewIds.topup_outstanding);
        memberCodeLabel = findViewById(ViewIds.topup_mcode);
        balanceTitle = findViewById(ViewIds.txt_bal);
        smsPinLabel = findViewById(ViewIds.lbl_sms_pin);

        memberSearch.requestFocus();

        // Initialize the alert dialog builders
        confirmDialogBuilder = new AlertDialog.Builder(memberdebit.this, StyleResources.MyAlertDialogTheme);
        // Both builders use MyAlertDialogTheme and are created once per onCreate.
        alertDialogBuilder = new AlertDialog.Builder(memberdebit.this, StyleResources.MyAlertDialogTheme);

        // Show or hide the SMS PIN input based on the SMS PIN setting
        if (com.norvalia.SessionGlobals.smsPinRequired) {
            smsPinInput.setVisibility(View.VISIBLE);
            smsPinLabel.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the PIN field and its label from the layout entirely when no PIN is
            // required.
            smsPinInput.setVisibility(View.GONE);
            smsPinLabel.setVisibility(View.GONE);
        }

        // Load and display the member list
        memberList = searchChildUsers(memberdebit.this, searchQuery);
        memberAdapter = new MemberAutoCompleteAdapter(this, LayoutResources.autocompletetextview_layout,
                memberList);
        // Suggestions appear only after at least three characters have been typed.
        memberSearch.setThreshold(3);
        memberSearch.setAdapter(memberAdapter);
        memberSearch.setOnItemClickListener(new ListItemClickListener(this, 8));
        submitButton.setOnClickListener(new MemberDebitClickHandler(memberdebit.this, 1));
    }

    @Override
    public final void onClearControl() {}


    @Override
    public final void selectCall(int i) {
        try {
            // Check the current wallet selection and set the appropriate balance text
            if (BaseActivity.selectedWallet == 2) {
                balanceText = getResources().getString(StringResources.dmr_bal);
            } else {
                balanceText = getResources().getString(StringResources.balance);
            }

            int walletType = BaseActivity.selectedWallet;

            // Check if the device is connected to the internet
            if (BasePage.isNetworkConnected(memberdebit.this)) {
                // The task is created and started only when BasePage reports a network connection,
                // and its result goes to ApiCallbackHandler mode 17.
                MemberLedgerTask memberLedgerTask = new MemberLedgerTask(memberdebit.this,
                        new ApiCallbackHandler(memberdebit.this, 17), searchQuery, walletType);
                memberLedgerTask.fetchMemberOutstanding();
            } else {
                // Show an error message if no internet connection is detected
                String errorMessage = getResources().getString(StringResources.checkinternet);
                BasePage.showMessageDialog(DrawableResources.error, memberdebit.this, errorMessage);
            }
        } catch (Exception e) {
            // Any exception here, including one from resource lookup, is only printed, and the
            // user sees no dialog.
            e.printStackTrace();
        }
    }

}
