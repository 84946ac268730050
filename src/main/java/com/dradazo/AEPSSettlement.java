/*
 * Runs the AEPS settlement form. It shows the available balance from the session, requests an
 * account list from the server, and fills the payment-mode spinner from a string array. The SOAP
 * response goes to AepsSettlementListener with index 1. The self-bank link and submit button go to
 * AEPSSettlementClickListener with indexes 0 and 1, and bank selection goes to
 * SpinnerItemSelectedListener. showInfoDialog gives the flow a yes/no prompt that calls the
 * caller's listener on yes.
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

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.LayoutIds;
import com.norvalia.awesomedialoglibrary.DialogClickListener;
import com.norvalia.awesomedialoglibrary.InfoDialog;
import com.norvalia.awesomedialoglibrary.interfaces.DialogActionListener;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.ColorRes;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.OptionRes;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class AEPSSettlement extends BaseActivity{
    public TextView selfBank;
    public EditText avamount, samount, acno, remarks;
    public Button buttonSubmit;
    public RadioButton radioButton;
    public Spinner spinner;
    public LinearLayout lltype;
    public Spinner spinnerpm;
    public ArrayList accn;
    /**
     * paymentModearray keeps the spinner order, while paymentmode maps each label to its position
     * as a string; onCreate fills both together.
     */
    public final ArrayList paymentModearray=new ArrayList<String>();
    public int pendingCount = 0;
    public int pos=0;
    public final HashMap paymentmode=new HashMap();

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(AppLayoutIds.aeps_settlement);
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(AEPSSettlement.this));
        }
        showTitleBar(getResources().getString(StringResourceIds.aeps_settelment));

        String returnPage=getIntent().getStringExtra("returnPage");

        avamount=(EditText)findViewById(ViewIds.avamount);
        samount=(EditText)findViewById(ViewIds.samount);
        remarks=(EditText)findViewById(ViewIds.remarks);
        acno=(EditText)findViewById(ViewIds.acno);
        radioButton=(RadioButton) findViewById(ViewIds.rd_wallet);
        spinner=(Spinner)findViewById(ViewIds.bankOption);
        lltype=(LinearLayout)findViewById(ViewIds.bankLayout);
        spinnerpm=(Spinner)findViewById(ViewIds.paymentmode);
        buttonSubmit=(Button)findViewById(ViewIds.buttonSubmit);
        selfBank=(TextView)findViewById(ViewIds.selfbank);

        lltype.setVisibility(View.VISIBLE);
        selfBank.setOnClickListener(new AEPSSettlementClickListener(this,0));

        // available balance is the part after '|'
        avamount.setText(com.norvalia.SessionGlobals.balance.substring(com.norvalia.SessionGlobals.balance.indexOf("|") + 1));
        // Disabled so the shown balance cannot be edited on screen.
        avamount.setEnabled(false);

        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(AEPSSettlement.this,0));
        try {

            // The progress dialog opens before the request is sent; nothing in this class closes
            // it.
            BasePage.showProgressDialog(AEPSSettlement.this);

            // Mobile number and PIN are trimmed before insertion; a null in either throws
            // NullPointerException before the request is sent, and the catch below prints it.
            String requestBody = "<MRREQ><REQTYPE>EFSGA</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD></MRREQ>";
            // The same method name goes into the envelope and is used as the request tag, which
            // AndroidNetworking can use to cancel the call.
            String soapdata = BasePage.buildSoapEnvelope(requestBody, "EKO_FSGetAccountList");
            AndroidNetworking.post("https://b2b.payments.example/mRechargeWSA/Service.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(soapdata.getBytes())
                    .setTag("EKO_FSGetAccountList")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new AepsSettlementListener(this, 1));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The spinner lists modes in array order, and the map stores each label's index, so the
        // second label maps to "1". A repeated label would appear twice in the list but keep only
        // its last index in the map.
        String paymentModes[] = getResources().getStringArray(OptionRes.paymentmod);
        for(int i=0;i<paymentModes.length;i++)

        {
            paymentmode.put(paymentModes[i],String.valueOf(i));
            paymentModearray.add(paymentModes[i]);
        }
        SpinnerAdapter arrayAdapter= new SpinnerAdapter(this, LayoutIds.listview_raw,ViewIds.desc,paymentModearray);
        spinnerpm.setAdapter(arrayAdapter);

        buttonSubmit.setOnClickListener(new AEPSSettlementClickListener(AEPSSettlement.this,1));
    }
    /**
     * Builds and shows a two-button dialog with the app name as title, an empty main message, and
     * description in the secondary message view. Yes invokes dialogActionListener, no gets a
     * DialogClickListener with index 1, and the dialog is cancelable.
     */
    public final void showInfoDialog(Context context, final String description, final DialogActionListener dialogActionListener)
    {
        InfoDialog dialog = new InfoDialog(context);
        int appName = StringResourceIds.app_name;
        // The title string is resolved through the dialog view's context, not the context
        // argument.
        String title = ((View) dialog.view).getContext().getString(appName);
        TextView titleView = (TextView) dialog.titleView;
        if (titleView != null) {
            titleView.setText(title);
        }
        TextView messageView = (TextView) dialog.messageView;
        if (messageView != null) {
            messageView.setText("");
        }
        TextView message2View = (TextView) dialog.message2View;
        if (message2View != null) {
            message2View.setVisibility(View.VISIBLE);
            message2View.setText(description);
        }
        dialog.tintCircle(ColorRes.dialogInfoBackgroundColor);
        dialog.animateIcon(DrawableIds.ic_dialog_info, ColorRes.white);
        ((AlertDialog) dialog.dialog).setCancelable(true);
        dialog.setYesText(getString(StringResourceIds.dialog_yes_button));
        dialog.setYesButtonBackground();
        dialog.styleYesButton();
        String noText = getString(StringResourceIds.dialog_no_button);
        Button noButton = (Button) dialog.noButton;
        if (noButton != null) {
            noButton.setText(noText);
        }
        dialog.setNoButtonBackground();
        dialog.showNoButton();
        dialog.setYesClickListener(dialogActionListener);
        noButton.setOnClickListener(new DialogClickListener(dialog, null, 1));
        ((AlertDialog) dialog.dialog).show();
    }
}
