/*
 * Drives the Add Beneficiary screen. onCreate binds the form, prefills the verify charge and
 * sender mobile from TransferPrefs, and starts the bank-list request. Both network calls post SOAP
 * envelopes to DMRService.asmx and send replies to NPPAddRecipientResponseListener, which tells
 * them apart by an integer (0 for the bank list, 1 for OTP generation) and also receives the
 * caller's flag. The back arrow, the form buttons and the OTP sheet controls each get an
 * NPPAddRecipientClickListener bound to this activity with its own integer. Views and dialogs sit
 * in public fields so those listeners and the static helper can reach them.
 */
package com.solritra.nppmoneytransfer;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.MultiTypeListAdapter;
import com.norvalia.BasePage;
import com.norvalia.ViewIds;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.StringResourceIds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nornenix.BankItemClickListener;
import com.nornenix.ClickDispatcher;

import java.util.ArrayList;

public class NPPAddRecipient extends NPPBasePage {
    public static final int DEFAULT_FLAG = 0;
    public final String TAG = "NPPAddRecipient";
    /**
     * Backs the bank dropdown, since setupBankDropdown wraps this list. onCreate replaces it with
     * a fresh empty list before the bank request is sent.
     */
    public ArrayList bankNames = new ArrayList();
    public AutoCompleteTextView autoCompleteTextView;

    public SmartInputField accountNoInput;
    public SmartInputField ifscInput;
    public SmartInputField recipientNameInput;
    public SmartInputField mobileInput;

    public Button verifyButton;
    public Button submitButton;
    public Button oldBeneficiaryButton;
    /**
     * Assigned by the static showOldBeneficiaryDialog, which replaces it with a new dialog on each
     * call.
     */
    public Dialog oldBeneficiaryDialog;

    public TextView verifyChargeText;
    public TextView updateBankText;

    public TextView resendOtpText;

    public ArrayList recipientList;
    public ArrayList beneficiaryList;
    public ArrayList oldBeneficiaries;


    public int requestCount;

    /**
     * The current OTP sheet. showOtpDialog replaces it, along with otpInput and resendOtpText,
     * each time it builds a sheet, so code reading these fields sees the most recent sheet.
     */
    public BottomSheetDialog otpDialog;
    public SmartInputField otpInput, accountInputUnused;
    /**
     * Set in onCreate, and generateOtp reads the sender mobile through it, so OTP generation must
     * come after onCreate.
     */
    public TransferPrefs prefsHelper;



    public Dialog loadingDialog;



    public final String pendingAccount = "";
    /**
     * These start as empty strings, so reading one before it is assigned yields an empty string
     * rather than null.
     */
    public String pendingName = "", pendingMobile = "", pendingIfsc = "", pendingBankCode = "", pendingOtp = "", pendingBankName = "";
    public TextView bankLabel;
    public String pendingMessage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(NppLayoutIds.npp_addrecepients);
        // The layout draws its own header with a title, back arrow and member code, so the support
        // action bar is hidden when one exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        LinearLayout llBalance = findViewById(ViewIds.ll_balance);
        TextView txtHomeTitle = findViewById(ViewIds.hometitle);
        ImageView ivBack = findViewById(ViewIds.back);
        ImageView ivNotification = findViewById(ViewIds.iv_notification);
        ivNotification.setVisibility(View.GONE);
        String title = "Add Beneficiary";
        txtHomeTitle.setText(title);
        TextView tvCode = findViewById(ViewIds.tvCode);
        // Appending an empty string makes setText take the CharSequence overload, whatever type
        // memberCode has.
        tvCode.setText(com.norvalia.SessionGlobals.memberCode + "");
        // Every NPPAddRecipientClickListener here is bound to this activity with a distinct
        // integer: 5 for back, 6 to 9 for the form controls below, and 2 to 4 inside the OTP
        // sheet.
        ivBack.setOnClickListener(new NPPAddRecipientClickListener(this, 5));
        autoCompleteTextView = findViewById(NppViewIds.autoCompleteBank);
        autoCompleteTextView.requestFocus();
        accountNoInput = findViewById(NppViewIds.acno);
        ifscInput = findViewById(NppViewIds.ifsc);
        recipientNameInput = findViewById(NppViewIds.rec_name);
        mobileInput = findViewById(NppViewIds.rec_mobno);

        verifyButton = findViewById(NppViewIds.btnVerify);
        submitButton = findViewById(NppViewIds.btnSubmit);

        verifyChargeText = findViewById(NppViewIds.txt_verifycharge);
        updateBankText = findViewById(NppViewIds.updateBank);

        oldBeneficiaryButton = findViewById(NppViewIds.btnoldbeneficiary);


        bankNames = new ArrayList();
        new BasePage();
        recipientList = new ArrayList();
        beneficiaryList = new ArrayList();


        prefsHelper = new TransferPrefs(this);

        // A missing verify-charge key reads as an empty string, leaving the label as "A/c Verify
        // Charge Rs. " with no amount. The mobile field likewise stays empty when no sender mobile
        // is stored.
        verifyChargeText.setText("A/c Verify Charge Rs. " + prefsHelper.preferences.getString(TransferPrefs.VERIFY_CHARGE_KEY, ""));
        mobileInput.setText(prefsHelper.preferences.getString(TransferPrefs.SENDER_MOB_NO_KEY, ""));

        // Fetches the banks immediately, and false is handed on to the response listener as its
        // flag.
        getBankList(false);

        updateBankText.setOnClickListener(new NPPAddRecipientClickListener(this, 6));

        verifyButton.setOnClickListener(new NPPAddRecipientClickListener(this, 7));
        oldBeneficiaryButton.setOnClickListener(new NPPAddRecipientClickListener(this, 8));
        submitButton.setOnClickListener(new NPPAddRecipientClickListener(this, 9));
    }

    /**
     * Sends the request only when a network connection exists; with none it returns without any
     * request, dialog or message. It shows the progress dialog before posting. The reply, tagged
     * with request kind 0 and the given flag, reaches NPPAddRecipientResponseListener after this
     * method has already returned.
     */
    public final void getBankList(boolean flag) {
        if (BasePage.isNetworkConnected(this)) {
            BasePage.showProgressDialog(this);

            String soapEnvelope = BasePage.buildSoapEnvelope(com.google.mlkit.vision.common.internal.c.I("NGBL"), "NPP_GetBankList");

            // Posts the SOAP envelope to the DMR service endpoint
            com.norvalia.RequestTextHelpers.withBodyAndTag(soapEnvelope,
                            com.norvalia.RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "DMRService.asmx",
                                    "application/soap+xml"),
                            "NPP_GetBankList")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new NPPAddRecipientResponseListener(this, flag, 0));

        }
    }

    /**
     * Binds bankNames to the autocomplete field. ArrayAdapter keeps a reference to that list, so
     * it must be filled before this call or the adapter notified afterwards; replacing the field
     * with a new list later never reaches the dropdown. A click on the field and a pick from the
     * list go to two separate handlers, bound with codes 1 and 2.
     */
    public final void setupBankDropdown() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, bankNames);

        autoCompleteTextView.setAdapter(adapter);

        autoCompleteTextView.setOnClickListener(new ClickDispatcher(this, 1));

        autoCompleteTextView.setOnItemClickListener(new BankItemClickListener(this, 2));
    }

    /**
     * Opens the suggestion list at once, without waiting for the user to type.
     */
    public final void showBankDropdown(View anchor) {
        autoCompleteTextView.showDropDown();

    }


    /**
     * Builds a fresh OTP bottom sheet and prefills its OTP field with message. Because the sheet
     * is non-cancelable, back presses and outside taps do not close it. Any exception while
     * building it dismisses the progress dialog and shows the common error text instead.
     */
    public final void showOtpDialog(String message) {

        try {
            otpDialog = new BottomSheetDialog(this);
            otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the sheet layout supply its own background.
            otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            otpDialog.setContentView(NppLayoutIds.npp_otp_custom_layout);
            otpDialog.setCancelable(false);

            Button cancel = otpDialog.findViewById(NppViewIds.bottomDialog_cancel);
            Button submit = otpDialog.findViewById(NppViewIds.bottomDialog_submit);

            otpInput = otpDialog.findViewById(NppViewIds.benOTP);
            resendOtpText = otpDialog.findViewById(NppViewIds.resendOTPTxt);
            otpInput.setText(message);

            cancel.setOnClickListener(new NPPAddRecipientClickListener(this, 2));
            submit.setOnClickListener(new NPPAddRecipientClickListener(this, 3));
            resendOtpText.setOnClickListener(new NPPAddRecipientClickListener(this, 4));

            otpDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
            BasePage.dismissProgress();
            NPPBasePage.showErrorDialog(this, getResources().getString(StringResourceIds.common_error));

        }
    }

    /**
     * Asks the service to generate an OTP for the sender mobile stored in TransferPrefs. With no
     * network nothing happens. Otherwise the progress dialog is shown and the reply goes to
     * NPPAddRecipientResponseListener with request kind 1 and the given flag. Any exception, such
     * as a null session mobile or PIN reaching trim(), is only printed.
     */
    public final void generateOtp(boolean flag) {
        try {
            if (BasePage.isNetworkConnected(this)) {
                BasePage.showProgressDialog(this);

                String usernamefinal = com.norvalia.SessionGlobals.mobileNo.trim();
                String pwdfinal = com.norvalia.SessionGlobals.smsPin.trim();

                // The request XML carries type NGO, the trimmed session mobile and SMS PIN, the
                // stored sender mobile as CUSTOMERNO, the session latitude, longitude and
                // accuracy, and an empty BNKPP element.
                String rdata = "<MRREQ><REQTYPE>NGO</REQTYPE><MOBILENO>" + usernamefinal + "</MOBILENO><SMSPWD>" + pwdfinal + "</SMSPWD>";
                rdata += "<CUSTOMERNO>" + prefsHelper.preferences.getString(TransferPrefs.SENDER_MOB_NO_KEY, "") + "</CUSTOMERNO>";
                rdata += "<LT>" + com.norvalia.SessionGlobals.latitude + "</LT><LG>" + com.norvalia.SessionGlobals.longitude + "</LG><GAC>" + com.norvalia.SessionGlobals.accuracy + "</GAC><BNKPP>";
                rdata += "</BNKPP></MRREQ>";

                String soapEnvelope = BasePage.buildSoapEnvelope(rdata, "NPP_GenerateOTP");


                // Posts to the same DMRService.asmx endpoint as getBankList, but builds the
                // request directly with the envelope as a byte body. String.getBytes uses the
                // platform charset, which is UTF-8 on Android.
                AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("DMRService.asmx"))
                        .setContentType("application/soap+xml")
                        .addByteBody(soapEnvelope.getBytes())
                        .setTag("NPP_GenerateOTP")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new NPPAddRecipientResponseListener(this, flag, 1));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a cancelable dialog that lists the given items through a MultiTypeListAdapter,
     * rendering each item with the oldbeneficiary_list row layout. The adapter receives the
     * caller's list itself, not a copy made here. The dialog is stored in
     * activity.oldBeneficiaryDialog, where the activity's other code can reach it.
     */
    public static void showOldBeneficiaryDialog(NPPAddRecipient activity, ArrayList list) {
        int layoutListViewId = NppLayoutIds.oldbeneficiary_list;

        // ------------------ Create and setup dialog ------------------
        activity.oldBeneficiaryDialog = new Dialog(activity, StyleIds.DialogSlideAnim);
        activity.oldBeneficiaryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.oldBeneficiaryDialog.setContentView(NppLayoutIds.oldbenlist);
        activity.oldBeneficiaryDialog.setCancelable(true);

        // Initialize views
        RecyclerView recyclerView = activity.oldBeneficiaryDialog.findViewById(NppViewIds.benlist_lv);
        Button submitButton = activity.oldBeneficiaryDialog.findViewById(NppViewIds.btnSubmit);
        SmartInputField accountInput = activity.oldBeneficiaryDialog.findViewById(NppViewIds.acno);

        // ------------------ Setup adapter ------------------

        MultiTypeListAdapter adapter = new MultiTypeListAdapter();
        adapter.items = list;
        adapter.layoutRes = layoutListViewId;
        adapter.context = activity;

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Set adapter
        recyclerView.setAdapter(adapter);

        // Hide unused views
        submitButton.setVisibility(View.GONE);

        accountInput.setVisibility(View.GONE);

        // Show dialog
        activity.oldBeneficiaryDialog.show();
    }



}
