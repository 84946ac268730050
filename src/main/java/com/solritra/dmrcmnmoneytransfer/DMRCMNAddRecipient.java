/*
 * Activity screen for adding a money-transfer beneficiary. onCreate binds the form and fills the
 * bank autocomplete from the local DMRCMNBank table. If that table is empty or cannot be read, it
 * calls fetchBankList instead. fetchBankList, requestOtp and verifyBeneficiary each post a SOAP
 * envelope to baseUrl plus AppService.asmx and pass the string response to a separate callback
 * object. The OTP requests and the verification read the sender mobile through prefsHelper, which
 * is assigned only in onCreate, so they depend on onCreate having run. Unlike the other two
 * requests, requestOtp does not check connectivity before sending.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.norvalia.kmpautotextview.KMPAutoComplTextView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.Beans.BankBean;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class DMRCMNAddRecipient extends DMRCMNBasePage {

    public static final int DEFAULT_INDEX = 0;
    public final String className = "DMRCMNAddRecipient";
    /**
     * Sent as BKID by verifyBeneficiary. As an int field it holds 0 until assigned.
     */
    public int bankId;
    /**
     * bankList and bankNames are filled in the same loop, so the name at index i of bankNames
     * belongs to the i-th BankBean in bankList.
     */
    public ArrayList bankList;
    public ArrayList bankNames;
    public KMPAutoComplTextView bankAutoComplete;
    public TextView verifyChargeText;
    public TextView updateBankText;
    public CheckBox verifyCheckBox;
    public SmartInputField accountNumberField;
    public SmartInputField ifscField;
    public SmartInputField recipientNameField;
    public SmartInputField recipientMobileField;
    public Button verifyButton;
    public Button submitButton;
    public com.airbnb.lottie.network.e bottomDialog;
    public View otpDialogView;
    public SmartInputField benOtpField;
    public TextView resendOtpText;
    public View verifyDialogView;
    public TextView kycSubmitText;
    public SmartInputField otpField;
    public Button oldBeneficiaryButton;
    public String lastMobile;
    public String lastAccountNumber = "";
    public String lastIfsc = "";
    public String recipientMobile;
    public String accountNumber;
    /** The recipient name as last entered (sent as BN when the beneficiary is verified). */
    public String senderMobile;
    public final String DEFAULT_CODE = "";
    public ArrayList beneficiaryList;
    public String ifscCode;
    public String pendingOtpRef;
    /**
     * Set by showOldBeneficiaryDialog; each call replaces it with a new Dialog.
     */
    public Dialog recipientDialog;
    /**
     * Created in onCreate. The request methods read the sender mobile from its preferences and
     * would fail on null before then.
     */
    public SenderPrefs prefsHelper;
    public com.airbnb.lottie.network.e verifyDialogHolder;

    /**
     * Static, taking the activity as its context. It builds a cancelable, untitled dialog with the
     * slide-animation style and binds the given beneficiary list to a RecyclerView through
     * MultiTypeListAdapter, using one oldbeneficiary_list row per entry.
     */
    public static void showOldBeneficiaryDialog(DMRCMNAddRecipient context, ArrayList obeneficiaryList) {
        context.recipientDialog = new Dialog(context, R.style.DialogSlideAnim);
        context.recipientDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        context.recipientDialog.setContentView(R.layout.dmrcmn_oldbenlist);
        context.recipientDialog.setCancelable(true);

        RecyclerView beneficiaryView = (RecyclerView) context.recipientDialog.findViewById(IdResources.benlist_lv);
        Button submitButton = (Button) context.recipientDialog.findViewById(IdResources.btnSubmit);
        SmartInputField accountField = (SmartInputField) context.recipientDialog.findViewById(IdResources.acno);

        MultiTypeListAdapter obeneficiaryAdapter = new MultiTypeListAdapter(obeneficiaryList, R.layout.oldbeneficiary_list, context);
        beneficiaryView.setLayoutManager(new LinearLayoutManager(beneficiaryView.getContext()));
        beneficiaryView.setItemAnimator(new DefaultItemAnimator());
        beneficiaryView.setAdapter(obeneficiaryAdapter);

        // The layout also holds a submit button and an account field. Hiding both leaves this
        // dialog as a list only.
        submitButton.setVisibility(View.GONE);
        accountField.setVisibility(View.GONE);
        context.recipientDialog.show();
    }

    /**
     * Sends the request only when the network is connected, and shows the progress dialog first.
     * When offline it returns without showing any message.
     */
    public final void fetchBankList() {
        com.cashfree.pg.cf_analytics.database.a dbHelper = new com.cashfree.pg.cf_analytics.database.a(this);
        if (BasePage.isNetworkConnected(this)) {
            BasePage.showProgressDialog(this);
            // The DMRGBL request carries the session mobile and SMS pin. It is wrapped for
            // DMRCMN_GetBankList, posted as application/soap+xml, and tagged with the same name.
            // The response goes to ResponseDispatcher with code 0, together with the database
            // helper created above.
            com.norvalia.RequestTextHelpers.withBodyAndTag(com.norvalia.RequestTextHelpers.endSoapEnvelope(new StringBuilder("<MRREQ><REQTYPE>DMRGBL</REQTYPE><MOBILENO>")
                    .append(com.norvalia.SessionGlobals.mobileNo).append("</MOBILENO><SMSPWD>"), com.norvalia.SessionGlobals.smsPin,
                    "</SMSPWD></MRREQ>", "DMRCMN_GetBankList"),
                    com.norvalia.RequestTextHelpers.post(com.norvalia.AppSettings.baseUrl, "AppService.asmx",
                    "application/soap+xml"), "DMRCMN_GetBankList")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new ResponseDispatcher(0, this, dbHelper));
        }
    }

    /**
     * Inflates a fresh dialog view on every call, so otpField and kycSubmitText are replaced each
     * time.
     */
    public final void showVerifyDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        verifyDialogView = inflater.inflate(R.layout.dmrcmn_biometric_dialog, null);
        // This local shadows the resendOtpText field, so the field keeps pointing at the OTP
        // dialog's resend view set in onCreate.
        TextView resendOtpText = (TextView) verifyDialogView.findViewById(IdResources.tv_resend_otp);
        otpField = (SmartInputField) verifyDialogView.findViewById(IdResources.et_otp);
        kycSubmitText = (TextView) verifyDialogView.findViewById(IdResources.tv_kyc_submit);
        // The resend link gets code 0 and the submit text gets code 1.
        resendOtpText.setOnClickListener(new RecipientClickListener(this, 0));
        kycSubmitText.setOnClickListener(new RecipientClickListener(this, 1));
        com.github.javiersantos.bottomdialogs.a dialogBuilder = new com.github.javiersantos.bottomdialogs.a(this);
        dialogBuilder.e = "Verify";
        dialogBuilder.a(CommonIds.icon);
        dialogBuilder.f = verifyDialogView;
        dialogBuilder.g = true;
        this.verifyDialogHolder = new com.airbnb.lottie.network.e(dialogBuilder);
        Dialog holder = dialogBuilder.c;
        // The dialog is shown only if the builder produced a non-null Dialog.
        if (holder != null) {
            holder.show();
        }
    }

    /**
     * Builds a DMRVB request with bankName, account, IFSC, PID, OTP reference, OTP and KYC type
     * from the parameters. BKID comes from the bankId field rather than a parameter. CM is the
     * stored sender mobile, which defaults to an empty string when missing. BNKPP is read from
     * DMRCMNBMTSend.
     */
    public final void verifyBeneficiary(String bankName, String benAccountNo, String benIfsc, String otpRef, String pid, String otp, int kycType) {
        try {
            if (BasePage.isNetworkConnected(this)) {
                BasePage.showProgressDialog(this);
                String request = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>DMRVB</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin
                        + "</SMSPWD><CM>" + prefsHelper.preferences.getString(SenderPrefs.senderMobNoKey, "") + "</CM><BN>" + bankName
                        + "</BN><BKID>" + bankId + "</BKID><ACNO>" + benAccountNo + "</ACNO><IFSC>" + benIfsc + "</IFSC><SPTP>" + com.google.mlkit.vision.common.internal.c.c_3
                        + "</SPTP><TMOD>APP</TMOD><LT>" + com.norvalia.SessionGlobals.latitude + "</LT><LG>" + com.norvalia.SessionGlobals.longitude + "</LG><GAC>" + com.norvalia.SessionGlobals.accuracy
                        + "</GAC><PID>" + pid + "</PID><OTPREF>" + otpRef + "</OTPREF><OTP>" + otp + "</OTP><KYCTYPE>" + kycType
                        + "</KYCTYPE><BNKPP>" + DMRCMNBMTSend.bankGatewayCode + "</BNKPP></MRREQ>", "DMRCMN_VerifyBeneficiary");

                // Only this request uses a client with three-minute connect, read and write
                // timeouts. The other requests in this class use the networking library's default
                // client.
                OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                TimeUnit timeUnit = TimeUnit.MINUTES;
                builder.connectTimeout(3L, timeUnit);
                builder.readTimeout(3L, timeUnit);
                builder.writeTimeout(3L, timeUnit);
                OkHttpClient okHttpClient = new OkHttpClient(builder);

                AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("AppService.asmx"))
                        .setContentType("application/soap+xml")
                        .addByteBody(request.getBytes())
                        .setTag("DMRCMN_VerifyBeneficiary")
                        .setOkHttpClient(okHttpClient)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new com.journeyapps.barcodescanner.ResponseDispatcher(this, 19));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The showToast flag is forwarded unchanged to the response callback, together with code 9.
     */
    public final void requestOtp(boolean showToast) {
        try {
            BasePage.showProgressDialog(this);
            // The session mobile, SMS pin and stored customer number are trimmed before insertion.
            // The location values and the SPTP value are inserted as they are.
            String request = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>DMRGO</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim()
                    + "</SMSPWD><CUSTOMERNO>" + prefsHelper.preferences.getString(SenderPrefs.senderMobNoKey, "").trim() + "</CUSTOMERNO><LT>" + com.norvalia.SessionGlobals.latitude
                    + "</LT><LG>" + com.norvalia.SessionGlobals.longitude + "</LG><GAC>" + com.norvalia.SessionGlobals.accuracy + "</GAC><SPTP>" + com.google.mlkit.vision.common.internal.c.c_3 + "</SPTP><BNKPP>"
                    + DMRCMNBMTSend.bankGatewayCode + "</BNKPP></MRREQ>", "DMRCMN_GenerateOTP");

            AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("AppService.asmx"))
                    .setContentType("application/soap+xml")
                    .addByteBody(request.getBytes())
                    .setTag("DMRCMN_GenerateOTP")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new androidx.core.text.g(this, showToast, 9));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dmrcmnbp_addrecepients);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        LinearLayout balanceLayout = (LinearLayout) findViewById(ViewIds.ll_balance);

        // Initialize views
        TextView pageTitle = (TextView) findViewById(ViewIds.hometitle);
        ImageView backButton = (ImageView) findViewById(ViewIds.back);
        ImageView notificationIcon = (ImageView) findViewById(ViewIds.iv_notification);

        // Hide notification icon
        notificationIcon.setVisibility(View.GONE);

        // Set page title
        pageTitle.setText("" + getString(R.string.ntd_add_beneficiary));
        ((TextView) findViewById(ViewIds.tvCode)).setText("" + com.norvalia.SessionGlobals.memberCode);

        // The back arrow gets click code 2.
        backButton.setOnClickListener(new RecipientClickListener(this, 2));

        // Find views by IDs
        bankAutoComplete = (KMPAutoComplTextView) findViewById(IdResources.autoCompleteBank);
        // The bank field takes the initial focus, since a bank is chosen before the account
        // details.
        bankAutoComplete.requestFocus();
        accountNumberField = (SmartInputField) findViewById(IdResources.acno);
        ifscField = (SmartInputField) findViewById(IdResources.ifsc);
        recipientNameField = (SmartInputField) findViewById(IdResources.rec_name);
        recipientMobileField = (SmartInputField) findViewById(IdResources.rec_mobno);
        verifyButton = (Button) findViewById(IdResources.btnVerify);
        submitButton = (Button) findViewById(IdResources.btnSubmit);
        oldBeneficiaryButton = (Button) findViewById(IdResources.btnoldbeneficiary);
        verifyChargeText = (TextView) findViewById(IdResources.txt_verifycharge);
        updateBankText = (TextView) findViewById(IdResources.updateBank);
        verifyCheckBox = (CheckBox) findViewById(IdResources.cb_verify);

        // Show the verify checkbox instead of the verify button for type "13"
        if (com.google.mlkit.vision.common.internal.c.c_3.equals("13")) {
            verifyCheckBox.setVisibility(View.VISIBLE);
            verifyButton.setVisibility(View.GONE);
        } else {
            verifyCheckBox.setVisibility(View.GONE);
            verifyButton.setVisibility(View.VISIBLE);
        }

        // Initialize data structures
        bankList = new ArrayList();
        new BasePage();
        bankNames = new ArrayList();
        prefsHelper = new SenderPrefs(this);

        // Set verify charge text
        verifyChargeText.setText("A/C Verify Charge Rs. " + prefsHelper.preferences.getString(SenderPrefs.verifyChargeKey, ""));

        // Setup bank autocomplete from the local bank table, or fetch the banks if it is empty
        try (SQLiteOpenHelper dbHelper = new com.cashfree.pg.cf_analytics.database.a(this)) {
            recipientMobileField.setText(prefsHelper.preferences.getString(SenderPrefs.senderMobNoKey, ""));
            String[] columns = {"BankID", "BankName", "IFSCStatus", "ACC_VER"};
            int dbVersion = com.norvalia.HelperLib.DatabaseConfig.version;
            Cursor cursor = null;

            // A failing query leaves cursor null. That falls into the fetchBankList branch below,
            // so an unreadable table is treated like an empty one.
            try {
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                cursor = db.query("DMRCMNBank", columns, null, null, null, null, "BankID ASC");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Rows arrive in ascending BankID order. For example, a table with 3 rows yields 3
            // BankBeans and 3 names in matching order.
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        BankBean bankBean = new BankBean();
                        bankBean.bankId = cursor.getInt(cursor.getColumnIndex("BankID"));
                        bankBean.bankName = cursor.getString(cursor.getColumnIndex("BankName"));
                        bankBean.ifscStatus = cursor.getString(cursor.getColumnIndex("IFSCStatus"));
                        bankBean.accVer = cursor.getInt(cursor.getColumnIndex("ACC_VER"));
                        bankList.add(bankBean);
                        bankNames.add(cursor.getString(cursor.getColumnIndex("BankName")));
                    } while (cursor.moveToNext());
                }
                // The autocomplete gets its data here only in the local-table branch.
                bankAutoComplete.setDatas(bankNames);
            } else {
                fetchBankList();
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        bankAutoComplete.setOnPopupItemClickListener(new com.google.zxing.maxicode.decoder.b(this, 20));

        // Initialize OTP dialog
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            otpDialogView = inflater.inflate(R.layout.dmrcmn_otp_custom_layout, null);
            Button cancelButton1 = (Button) otpDialogView.findViewById(IdResources.bottomDialog_cancel);
            Button submitButton1 = (Button) otpDialogView.findViewById(IdResources.bottomDialog_submit);
            benOtpField = (SmartInputField) otpDialogView.findViewById(IdResources.benOTP);
            resendOtpText = (TextView) otpDialogView.findViewById(IdResources.resendOTPTxt);
            // Cancel, submit and resend in the OTP dialog get codes 3, 4 and 5.
            cancelButton1.setOnClickListener(new RecipientClickListener(this, 3));
            submitButton1.setOnClickListener(new RecipientClickListener(this, 4));
            resendOtpText.setOnClickListener(new RecipientClickListener(this, 5));
        } catch (Exception ex) {
            ex.printStackTrace();
            DMRCMNBasePage.showErrorDialog(this, getResources().getString(StringResourceIds.common_error));
        }

        // Set click listeners
        updateBankText.setOnClickListener(new RecipientClickListener(this, 6));
        oldBeneficiaryButton.setOnClickListener(new RecipientClickListener(this, 7));
        verifyButton.setOnClickListener(new RecipientClickListener(this, 8));
        submitButton.setOnClickListener(new RecipientClickListener(this, 9));
    }

    /** RNO of the beneficiary whose add awaits its OTP; "0" when none does. */
    public String pendingText;
}
