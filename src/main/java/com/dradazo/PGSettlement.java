/*
 * Settlement entry screen. onCreate binds the views, shows the balance read-only, sets the wallet
 * and bank radio state, and posts a SOAP GetBankList request whose reply goes to
 * PgSettlementConfirmListener in mode 1 while a progress dialog is up. The payment mode spinner is
 * filled from the pgpaymentmod array. The radios, self-bank text, bank spinner and submit button
 * hand their events to listener classes built with this activity and a mode number. showInfoDialog
 * builds a yes/no confirmation dialog for callers.
 */
package com.dradazo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.LayoutIds;
import com.norvalia.awesomedialoglibrary.DialogClickListener;
import com.norvalia.awesomedialoglibrary.InfoDialog;
import com.norvalia.awesomedialoglibrary.interfaces.DialogActionListener;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.ColorRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.OptionRes;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class PGSettlement extends BaseActivity {
    public EditText avAmountInput;
    public static final int defaultIndex = 0;
    public Spinner bankOptionSpinner;
    public LinearLayout bankLayout;
    public int lastIndex = 0;
    public int selectedIndex = 0;
    public RadioButton walletRadio, bankRadio;
    public Spinner paymentModeSpinner;
    public EditText sAmountInput, accountNoInput, remarksInput;
    public TextView selfBankText;
    public Button submitButton;
    /**
     * paymentModeNames keeps the payment modes in resource order for the spinner; paymentModeIds
     * maps each name to its index as a string, so the third entry maps to "2". A repeated name
     * shows twice in the list but keeps only its last index in the map.
     */
    public final ArrayList paymentModeNames = new ArrayList();
    public final HashMap paymentModeIds = new HashMap();
    public ArrayList bankList;

    /**
     * Fills an InfoDialog with the app name as title and the message in the secondary text view,
     * then shows it cancelable with yes and no buttons. Yes runs listener; no is handled by a
     * DialogClickListener in mode 1.
     */
    public final void showInfoDialog(
            Context context,
            String message,
            DialogActionListener listener
    ) {

        InfoDialog infoDialog = new InfoDialog(context);

        // Title
        String title = ((View) infoDialog.view).getContext().getString(StringResourceIds.app_name);
        TextView titleView = (TextView) infoDialog.titleView;
        if (titleView != null) {
            titleView.setText(title);
        }

        // Message
        TextView message2 = (TextView) infoDialog.messageView;
        if (message2 != null) {
            // The main message view is emptied so the text appears only once, in the description
            // view below it.
            message2.setText("");
        }

        // Description
        TextView description = (TextView) infoDialog.message2View;
        if (description != null) {
            description.setVisibility(View.VISIBLE);
            description.setText(message);
        }

        // Icon styling
        infoDialog.tintCircle(ColorRes.dialogInfoBackgroundColor);

        infoDialog.animateIcon(
                CommonIds.ic_dialog_info,
                ColorRes.white
        );

        // Dialog settings
        ((AlertDialog) infoDialog.dialog).setCancelable(true);
        infoDialog.setYesText(getString(StringResourceIds.dialog_yes_button));

        infoDialog.setYesButtonBackground();
        infoDialog.styleYesButton();
        String no = getString(StringResourceIds.dialog_no_button);

        Button noButton = (Button) infoDialog.noButton;
        if (noButton != null) {
            noButton.setText(no);
        }

        infoDialog.setNoButtonBackground();
        infoDialog.showNoButton();
        infoDialog.setYesClickListener(listener);
        noButton.setOnClickListener(new DialogClickListener(infoDialog, null, 1));
        ((AlertDialog) infoDialog.dialog).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.aeps_settlement);
        // The handler is set only if the current default is not already an ExceptionHandler, so
        // reopening the screen does not replace it again.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        showTitleBar(getResources().getString(StringResourceIds.pgsettelment));
        getIntent().getStringExtra("returnPage");

        avAmountInput = findViewById(ViewIds.avamount);
        sAmountInput = findViewById(ViewIds.samount);
        remarksInput = findViewById(ViewIds.remarks);
        accountNoInput = findViewById(ViewIds.acno);
        walletRadio = findViewById(ViewIds.rd_wallet);
        bankRadio = findViewById(ViewIds.rd_bank);
        bankOptionSpinner = findViewById(ViewIds.bankOption);
        bankLayout = findViewById(ViewIds.bankLayout);
        paymentModeSpinner = findViewById(ViewIds.paymentmode);
        submitButton = findViewById(ViewIds.buttonSubmit);
        selfBankText = findViewById(ViewIds.selfbank);
        bankLayout.setVisibility(View.VISIBLE);
        // These two blocks sync checked and selected state from whatever the layout checked. If
        // both start checked, the wallet block runs last and wins, leaving wallet on, bank off and
        // the bank option spinner hidden.
        if(bankRadio.isChecked()){
            bankRadio.setChecked(true);
            bankRadio.setSelected(true);
            walletRadio.setSelected(false);
            walletRadio.setChecked(false);

        }
        if(walletRadio.isChecked()){

            bankOptionSpinner.setVisibility(View.GONE);
            walletRadio.setChecked(true);
            walletRadio.setSelected(true);
            bankRadio.setSelected(false);
            bankRadio.setChecked(false);
        }
        // Mode numbers tell the shared listener classes which control fired: touch mode 0 is
        // wallet and 1 is bank; click mode 0 is the self-bank text and click mode 1, below, is the
        // submit button.
        walletRadio.setOnTouchListener(new SettlementTouchListener(this, 0));
        bankRadio.setOnTouchListener(new SettlementTouchListener(this, 1));
        selfBankText.setOnClickListener(new SettlementClickListener(this,0));

        // Shows the part of com.norvalia.SessionGlobals.balance after the first "|". For example, "A|250.00"
        // shows "250.00". With no "|", indexOf gives -1 and the whole string is shown.
        avAmountInput.setText(com.norvalia.SessionGlobals.balance.substring(com.norvalia.SessionGlobals.balance.indexOf("|") + 1));
        avAmountInput.setEnabled(false);

        bankOptionSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this,2));
        try {
            // mobileNo and smsPin are trimmed into the XML; if either is null, trim throws and the
            // catch below shows the toast instead of sending.
            String bank = "<MRREQ><REQTYPE>GBL</REQTYPE><MOBILENO>"
                    + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>"
                    + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><TYPE>15</TYPE></MRREQ>";
            String reqString = BasePage.buildSoapEnvelope(bank, "GetBankList");
            // The dialog is shown before the asynchronous post, which sends the envelope as
            // application/soap+xml under the tag "GetBankList" at high priority.
            BasePage.showProgressDialog(this);
            AndroidNetworking
                    .post("https://b2b.recharge-service.example/mRechargeWSA/Service.asmx")

                    .setContentType("application/soap+xml")
                    .addByteBody(reqString.getBytes())
                    .setTag("GetBankList")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new PgSettlementConfirmListener(this,1));
        } catch (Exception e) {
            // Any failure while building or sending is printed and the user is told. The rest of
            // onCreate still runs.
            e.printStackTrace();
            Toast.makeText(this, "Unable to load bank list", Toast.LENGTH_LONG).show();
        }

        String[] pgPaymentModes = getResources().getStringArray(OptionRes.pgpaymentmod);
        int i;
        for (i = 0; i < pgPaymentModes.length; i++) {
            paymentModeIds.put(pgPaymentModes[i], String.valueOf(i));
            paymentModeNames.add(pgPaymentModes[i]);
        }

        SpinnerAdapter adapter = new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, paymentModeNames);
        paymentModeSpinner.setAdapter(adapter);
        submitButton.setOnClickListener(new SettlementClickListener(this,1));
    }

}
