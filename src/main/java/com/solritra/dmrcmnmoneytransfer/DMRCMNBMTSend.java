/*
 * Drives a money-transfer screen: it looks up a sender, lists that sender's beneficiaries, sends
 * money to a chosen one and runs OTP, registration and biometric KYC steps. Each server call wraps
 * an MRREQ body in a SOAP envelope and posts it to AppService.asmx. That body carries the session
 * mobile number, SMS PIN and location. The reply goes to a separate listener object built with
 * this activity. onSearch stores selectedBeneficiary, which sendMoneyRequest later reads, so a
 * beneficiary must be picked before a transfer. Fingerprint capture takes two results in order:
 * discovery under code 7006 launches capture, and its 7000 result leaves Base64 PID data in
 * pidData.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvalia.AdapterLib.ItemArrayAdapter;
import com.norvalia.AdapterLib.ListItemAdapter;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.StateBean;
import com.norvalia.ClickDispatcher;
import com.norvalia.LayoutIds;
import com.norvalia.ViewIds;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.ecommerce.modulelib.DialogClickListener;
import com.example.commonutils.ColorRes;
import com.example.commonutils.StringResourceIds;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dradazo.ReceiptClickListener;
import com.dradazo.SpinnerItemSelectedListener2;
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientDetail;
import com.solritra.dmrcmnmoneytransfer.Interface.OnSearchListener;
import com.solritra.dmrcmnmoneytransfer.adapter.BeneficiaryAdapter;
import com.solritra.dmrcmnmoneytransfer.adapter.MultiModeAdapter;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class DMRCMNBMTSend extends DMRCMNBasePage implements OnSearchListener {
   public SwipeRefreshLayout swipeRefresh;
   public MultiModeAdapter beneficiaryAdapter;
   /**
    * Static, so it outlives any one instance. onCreate replaces it with a fresh list, onSearch
    * indexes into it directly, and the adapter's items are refilled from it after every change.
    */
   public static ArrayList<RecipientDetail> beneficiaryList = new ArrayList<>();
   /**
    * Static gateway code written into the BNKPP element of the gateway-list, login and transaction
    * requests. onCreate clears it to empty when the bank spinner is not used.
    */
   public static String bankGatewayCode = "";
   /**
    * Set only by onSearch. sendMoneyRequest reads its recipientNo, so a transfer before any
    * selection fails inside that method's try.
    */
   public RecipientDetail selectedBeneficiary;
   public static int pageNumber = 0;
   /**
    * Wraps the preferences that hold the sender mobile number, sent as CM in transfers, and the
    * NEFT and IMPS status flags read by onSearch.
    */
   public SenderPrefs prefsHelper;
   public BottomSheetDialog sendDetailSheet;
   public Double commissionAmount;
   public SmartInputField senderMobileInput;
   public Button submitButton;
   public LinearLayout senderInputLayout;
   public LinearLayout senderDetailLayout;
   public SmartInputField senderOtpField;
   public Button kycSubmitButton;
   public TextView serviceNameView;
   public LinearLayout fingerCaptureLayout;
   public ImageView fingerDoneImage;
   public ImageView faceDoneImage;
   public LinearLayout faceCaptureLayout;
   public Button addButton;
   public TextView senderNameView;
   public TextView senderMobileView;
   public TextView senderLimitView;
   public TextView noDataView;
   public TextView resendOtpView;
   public BottomSheetDialog registrationSheet;
   public BottomSheetDialog otpSheet;
   public BottomSheetDialog aadhaarOtpSheet;
   public SmartInputField senderMobileField;
   public SmartInputField senderFirstNameField;
   public SmartInputField senderLastNameField;
   public SmartInputField senderAddr1Field;
   public SmartInputField senderAddr2Field;
   public SmartInputField senderAddr3Field;
   public SmartInputField aadhaarField;
   public SmartInputField pincodeField;
   public SmartInputField cityField;
   public Spinner stateSpinner;
   public Dialog kycDialog;
   public Spinner kycStatusSpinner;
   public Spinner serviceSpinner;
   /**
    * Maps each KYC type display name to its id, built by index from two parallel string arrays in
    * showKycDialog.
    */
   public HashMap<String, String> kycTypeMap;
   /**
    * Maps each RD service display name to its package, built the same way in showKycDialog.
    */
   public HashMap<String, String> rdServiceMap;
   public TextView customerNoView;
   public SmartInputField kycAadhaarField;
   /**
    * Holds the raw PID XML from a capture result, then its Base64 form once it parses with error
    * code 0. It is reset to empty on parse or capture failures and whenever the KYC dialog opens.
    */
   public String pidData;
   /**
    * Package that the capture intent is pinned to with setPackage; it starts empty.
    */
   public String rdServicePackage;
   public String amountText;
   public Dialog trnConfDialog;
   public Dialog dialog;
   public BasePage basePageHelper;
   public String pendingBeneficiaryName;
   public ArrayList pendingList;
   public int count;
   public final String logTag;
   public String lastMessage;
   public int selectedIndex;
   /**
    * Set to 2 when deleting a beneficiary needs an OTP, and back to 0 once the delete completes.
    */
   public int otpStage;
   public final ArrayList pendingItems;
   public ArrayList stateList;
   /**
    * Sent as OTPREF with each transfer request; starts empty.
    */
   public String otpReference;
   /**
    * Reassigned inline in onCreate and in requestLocation. onRequestPermissionsResult rechecks
    * whichever array was stored last.
    */
   public String[] requiredPermissions;
   public Double minAmount;
   public Double maxAmount;
   public Double feeAmount;
   public Spinner bankSpinner;
   public DMRCMNBasePage basePage;
   public ListItemAdapter listItemAdapter;
   public BeneficiaryAdapter beneficiaryListAdapter;
   public String secondaryWadhKey;
   /**
    * Sent as the wadh attribute of the PidOptions built for fingerprint capture.
    */
   public String wadhKey;
   public int optionIndex;
   /**
    * Request codes matched in onRequestPermissionsResult and onActivityResult: 1 for the location
    * permission, 100 for the face-capture result, 7006 for RD service discovery and 7000 for
    * fingerprint capture. Beneficiary refresh uses the literal 2 instead.
    */
   public final int permissionRequestCode = 1;
   public final int responseRequestCode = 100;
   public final int rdServiceRequestCode = 7006;
   public final int captureRequestCode = 7000;

   /**
    * Picks the request in submitOtp and which fields the dialogs show. AADHAAR validates an
    * Aadhaar OTP and AADHAAR_RESEND asks for a new one. OTP or PAN falls through to the login-OTP
    * request.
    */
   public enum VerificationType {
      OTP,
      AADHAAR,
      PAN,
      AADHAAR_RESEND
   }

   /**
    * Sets the string fields to empty and the counters to 0. minAmount, maxAmount and feeAmount all
    * start as the same 0.0 value.
    */
   public DMRCMNBMTSend() {
      count = 0;
      logTag = "DMRCMNBMTSend";
      lastMessage = "";
      selectedIndex = 0;
      otpStage = 0;
      pidData = "";
      rdServicePackage = "";
      otpReference = "";
      secondaryWadhKey = "mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=";
      wadhKey = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=";
      amountText = "0";
      optionIndex = 0;
      minAmount = 0.0;
      maxAmount = minAmount;
      feeAmount = minAmount;
      pendingItems = new ArrayList();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(LayoutResources.dmrcmn_mt_sendmoney);
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
         // The layout supplies its own title, back icon and code views below, so the action bar is
         // hidden when present.
         actionBar.hide();
      }

      LinearLayout balanceLayout = findViewById(ViewIds.ll_balance);
      TextView titleView = findViewById(ViewIds.hometitle);
      ImageView backIcon = findViewById(ViewIds.back);
      ImageView notificationIcon = findViewById(ViewIds.iv_notification);
      notificationIcon.setVisibility(View.GONE);
      String title = com.google.mlkit.vision.common.internal.c.d_3;
      titleView.setText(title + "");
      TextView codeView = findViewById(ViewIds.tvCode);
      codeView.setText("" + com.norvalia.SessionGlobals.memberCode);
      // The back icon, add button, submit button and resend-OTP text all use the same listener
      // class, each built with its own integer code.
      backIcon.setOnClickListener(new DmrcmnSendClickListener(this, 12));
      submitButton = findViewById(IdResources.btnSubmit);
      senderMobileInput = findViewById(IdResources.senderMob);
      senderInputLayout = findViewById(IdResources.senderInputLayout);
      senderDetailLayout = findViewById(IdResources.senderDetailLayout);
      swipeRefresh = findViewById(IdResources.swipe_refresh_layout_recycler_view);
      bankSpinner = findViewById(IdResources.Sp_Banklist);
      senderNameView = findViewById(IdResources.sender_name);
      senderMobileView = findViewById(IdResources.sender_mobile);
      senderLimitView = findViewById(IdResources.sender_limit);
      noDataView = findViewById(IdResources.nofound);
      senderOtpField = findViewById(IdResources.senderOTP);
      resendOtpView = findViewById(IdResources.resendOTPTxt);
      addButton = findViewById(IdResources.btn_add);
      basePageHelper = new BasePage();
      prefsHelper = new SenderPrefs(this);
      // A fresh static list per creation drops any beneficiaries left from an earlier instance.
      beneficiaryList = new ArrayList<>();
      basePage = new DMRCMNBasePage();
      stateList = new ArrayList();
      pendingList = new ArrayList();

      // The bank spinner is shown and the gateway list requested only when this shared value is
      // "2". Otherwise the gateway code is cleared, so later requests send an empty BNKPP.
      if (com.google.mlkit.vision.common.internal.c.c_3.equals("2")) {
         bankSpinner.setVisibility(View.VISIBLE);
         com.cashfree.pg.cf_analytics.database.a db = new com.cashfree.pg.cf_analytics.database.a(DMRCMNBMTSend.this);
         // Without a network the request is skipped, but the spinner listener below is still
         // attached.
         if (BasePage.isNetworkConnected(DMRCMNBMTSend.this)) {
            BasePage.showProgressDialog(DMRCMNBMTSend.this);
            // Sends whatever bankGatewayCode holds at this moment, which on a new open is the
            // value the static field last kept.
            String requestXml = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>DMRBGL</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><SPTP>" + com.google.mlkit.vision.common.internal.c.c_3 + "</SPTP><BNKPP>" + bankGatewayCode + "</BNKPP></MRREQ>", "DMRCMN_BankGatewayList");
            // The reply goes to ResponseDispatcher with code 3 and the database object created
            // above.
            AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("AppService.asmx"))
                    .setContentType("application/soap+xml")
                    .addByteBody(requestXml.getBytes())
                    .setTag("DMRCMN_BankGatewayList")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new ResponseDispatcher(3, this, db));
         }
         bankSpinner.setOnItemSelectedListener(new SpinnerSelectListener(DMRCMNBMTSend.this, 0));

      } else {
         bankGatewayCode = "";
      }

      // Loaded once here and used by showRegistrationDialog to fill the state spinner.
      stateList = basePageHelper.loadStateList(DMRCMNBMTSend.this);

      // Location is looked up only when longitude, latitude and accuracy are all empty. If any one
      // is already set, the stored values are kept.
      if (com.norvalia.SessionGlobals.longitude.isEmpty() && com.norvalia.SessionGlobals.latitude.isEmpty() && com.norvalia.SessionGlobals.accuracy.isEmpty()) {
         // The assignment inside the call stores the pair of permissions, so
         // onRequestPermissionsResult can recheck the same set. Without both, the request goes out
         // under code 1 and requestLocation waits for that result.
         if (!BasePage.hasPermissions(this, requiredPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
            androidx.core.app.ActivityCompat.requestPermissions(this, requiredPermissions, permissionRequestCode);
         } else {
            requestLocation();
         }
      }
      addButton.setOnClickListener(new DmrcmnSendClickListener(this, 4));
      submitButton.setOnClickListener(new DmrcmnSendClickListener(this, 10));
      resendOtpView.setOnClickListener(new DmrcmnSendClickListener(this, 13));
   }

   /**
    * Requires selectedBeneficiary to be set by onSearch. If it is null, building the
    * request throws, and the catch dismisses the progress dialog and shows the common error.
    */
   public static void sendMoneyRequest(final DMRCMNBMTSend activity, final String etAmount, final int getSelectedTransferType, final String edtOTP, final int kycType) {
      try {
         BasePage.showProgressDialog(activity);
         // Only the sender mobile, amount and OTP pass through escapeXml. Session values,
         // recipient number, transfer type, kycType, OTPREF and gateway code are inserted as they
         // are, and PID is sent empty.
         String requestXml = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>DMRTR</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><CM>" + escapeXml(activity.prefsHelper.preferences.getString(SenderPrefs.senderMobNoKey, "")) + "</CM><RNO>" + activity.selectedBeneficiary.recipientNo + "</RNO><AMT>" + escapeXml(etAmount) + "</AMT><TTYP>" + getSelectedTransferType + "</TTYP><LG>" + com.norvalia.SessionGlobals.longitude + "</LG><LT>" + com.norvalia.SessionGlobals.latitude + "</LT><GAC>" + com.norvalia.SessionGlobals.accuracy + "</GAC><GI></GI><TMOD>APP</TMOD>" +
                 "<SPTP>" + com.google.mlkit.vision.common.internal.c.c_3 + "</SPTP><OTP>" + escapeXml(edtOTP) + "</OTP><OTPREF>" + activity.otpReference + "</OTPREF><PID></PID><KYCTYPE>" + kycType + "</KYCTYPE><BNKPP>" + bankGatewayCode + "</BNKPP></MRREQ>", "DMRCMN_TransactionRequest");
         // Client with three-minute timeouts for the transaction call
         OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
         // The client is passed with setOkHttpClient, so only this transaction call waits up to
         // three minutes each for connect, read and write. The other requests here use the
         // library's default client.
         TimeUnit unit = TimeUnit.MINUTES;
         builder.connectTimeout(3L, unit);
         builder.readTimeout(3L, unit);
         builder.writeTimeout(3L, unit);
         OkHttpClient client = new OkHttpClient(builder);
         // The reply goes to a dispatcher built with the activity and code 18.
         AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("AppService.asmx"))
                 .setContentType("application/soap+xml")
                 .addByteBody(requestXml.getBytes())
                 .setTag("DMRCMN_TransactionRequest")
                 .setPriority(Priority.HIGH)
                 .setOkHttpClient(client)
                 .build()
                 .getAsString(new com.journeyapps.barcodescanner.ResponseDispatcher(activity, 18));

      } catch (Exception e) {
         e.printStackTrace();
         BasePage.dismissProgress();
         DMRCMNBasePage.showErrorDialog(activity, activity.getResources().getString(StringResourceIds.common_error));
      }
   }

   /**
    * Ampersand must be replaced first. Otherwise the "&" inside the later "&lt;", "&gt;" and so on
    * would be escaped again into "&amp;lt;". For example, "a<b&c" becomes "a&lt;b&amp;c".
    */
   private static String escapeXml(String value) {
      // A null value passes through, and the caller's string concatenation then writes the text
      // null into the element.
      if (value == null) {
         return null;
      }
      return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
   }

   /**
    * Posts a ready-made SOAP body under the caller's tag and routes the reply to a dispatcher
    * built with code 16. It shows no progress dialog itself, yet dismisses one if posting throws.
    */
   public static void postSoapRequest(final DMRCMNBMTSend activity, String xmlBody, final String requestTag) {
      try {
         AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("AppService.asmx"))
                 .setContentType("application/soap+xml")
                 .addByteBody(xmlBody.getBytes())
                 .setTag(requestTag)
                 .setPriority(Priority.HIGH)
                 .build()
                 .getAsString(new com.google.firebase.sessions.CallbackDispatcher(activity, 16));

      } catch (Exception ex) {
         ex.printStackTrace();
         BasePage.dismissProgress();
         DMRCMNBasePage.showErrorDialog(activity, activity.getResources().getString(StringResourceIds.common_error));
      }

   }

   /**
    * Handles a delete reply. Status 1 means the server wants an OTP, so otpStage becomes 2 and the
    * OTP sheet opens with sBenename as its prefilled text. Any other status is a completed delete,
    * and record becomes the new list. beneId is kept in pendingBeneficiaryName either way.
    */
   public final void handleDeleteResult(String beneId, int iStatus, String sBenename, ArrayList record) {
      try {
         pendingBeneficiaryName = beneId;
         if (iStatus == 1) {
            otpStage = 2;
            showDbOtpDialog(sBenename);
         } else {
            otpStage = 0;
            DMRCMNBasePage.showSuccessDialog(this, "Beneficiary Deleted Successfully");
            // An empty record hides the list and shows the no-data view, clearing both the static
            // list and the adapter items.
            if (record.size() <= 0) {
               noDataView.setVisibility(View.VISIBLE);
               swipeRefresh.setVisibility(View.GONE);
               beneficiaryList.clear();
               beneficiaryAdapter.items.clear();
               beneficiaryAdapter.notifyDataSetChanged();
            } else {
               // Otherwise the static list is replaced by record and the adapter items are
               // refilled from it, so both hold the same entries.
               beneficiaryList.clear();
               beneficiaryList.addAll(record);
               beneficiaryAdapter.items.clear();
               beneficiaryAdapter.notifyDataSetChanged();
               beneficiaryAdapter.items.clear();
               beneficiaryAdapter.items.addAll(beneficiaryList);
               beneficiaryAdapter.notifyDataSetChanged();
            }
         }

      } catch (Exception ex) {
         // Any exception here is only logged; no dialog is shown.
         ex.printStackTrace();
      }

   }

   /**
    * Opens an OTP sheet for a pending beneficiary delete. setCancelable(false) stops back presses
    * and outside touches from closing it, so its cancel and submit buttons are the ways out.
    */
   public final void showDbOtpDialog(String message) {
      try {
         otpSheet = new BottomSheetDialog(DMRCMNBMTSend.this);
         otpSheet.setContentView(LayoutResources.dmrcmn_db_otp_custom_layout);
         otpSheet.setCancelable(false);
         Button btnCancel = (Button) otpSheet.findViewById(IdResources.bottomDialog_cancel);
         Button btnSubmit = (Button) otpSheet.findViewById(IdResources.bottomDialog_submit);
         SmartInputField edtMobile = (SmartInputField) otpSheet.findViewById(IdResources.benOTP);
         TextView txtResend = (TextView) otpSheet.findViewById(IdResources.resendDBOTPTxt);
         // The message argument is written into the OTP input field itself, not into a label.
         edtMobile.setText(message);

         btnCancel.setOnClickListener(new DialogClickListener(this, edtMobile, txtResend, 1));
         // Submit goes to ClickDispatcher code 9 with the input field; resend uses the shared
         // listener code 0.
         btnSubmit.setOnClickListener(new ClickDispatcher(9, DMRCMNBMTSend.this, edtMobile));
         txtResend.setOnClickListener(new DmrcmnSendClickListener(this, 0));
         otpSheet.show();
      } catch (Exception ex) {
         ex.printStackTrace();
         BasePage.dismissProgress();
         DMRCMNBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(StringResourceIds.common_error));
      }

   }

   /**
    * The index is read from the static list before the try, so it must fall inside
    * beneficiaryList.
    */
   @Override
   public final void onSearch(final int beneficiaryIndex) {
      selectedBeneficiary = beneficiaryList.get(beneficiaryIndex);
      try {
         sendDetailSheet = new BottomSheetDialog(DMRCMNBMTSend.this);
         sendDetailSheet.setContentView(LayoutResources.dmrcmn_send_detail_custom_view);
         sendDetailSheet.setCancelable(false);
         Button btnCancel = (Button) sendDetailSheet.findViewById(IdResources.bottomDialog_cancel);
         Button btnSend = (Button) sendDetailSheet.findViewById(IdResources.bottomDialog_send);
         SmartInputField amountField = (SmartInputField) sendDetailSheet.findViewById(IdResources.send_amount);
         SmartInputField otpField = (SmartInputField) sendDetailSheet.findViewById(IdResources.smsPin);
         RadioButton radioNeft = (RadioButton) sendDetailSheet.findViewById(IdResources.radioNEFT);
         RadioButton radioImps = (RadioButton) sendDetailSheet.findViewById(IdResources.radioIMPS);
         // A missing flag reads as 0. When both NEFT and IMPS are 0, both radios are unchecked, an
         // error is shown and the send sheet is never displayed.
         if (prefsHelper.preferences.getInt(SenderPrefs.neftStatusKey, 0) == 0 && prefsHelper.preferences.getInt(SenderPrefs.impsStatusKey, 0) == 0) {
            radioImps.setChecked(false);
            radioNeft.setChecked(false);
            DMRCMNBasePage.showErrorDialog(this, "Temporary Services Not Available");
         } else {
            // Each radio is shown only if its own flag is non-zero.
            if (prefsHelper.preferences.getInt(SenderPrefs.impsStatusKey, 0) == 0) {
               radioImps.setVisibility(View.GONE);
            } else {
               radioImps.setVisibility(View.VISIBLE);
            }

            if (prefsHelper.preferences.getInt(SenderPrefs.neftStatusKey, 0) == 0) {
               radioNeft.setVisibility(View.GONE);
            } else {
               radioNeft.setVisibility(View.VISIBLE);
            }

            // Default choice: IMPS when NEFT is off, NEFT when IMPS is off, and IMPS when both are
            // on. For example, NEFT 1 with IMPS 0 hides IMPS and checks NEFT.
            if (prefsHelper.preferences.getInt(SenderPrefs.neftStatusKey, 0) == 0) {
               radioImps.setChecked(true);
            } else if (prefsHelper.preferences.getInt(SenderPrefs.impsStatusKey, 0) == 0) {
               radioNeft.setChecked(true);
            } else {
               radioImps.setChecked(true);
            }

            TextView tvRecName = (TextView) sendDetailSheet.findViewById(IdResources.summary_recepient_name);
            TextView tvRecAccountNo = (TextView) sendDetailSheet.findViewById(IdResources.summary_recepient_acno);
            tvRecName.setText(selectedBeneficiary.recipientName + " - " + selectedBeneficiary.mobile);
            tvRecAccountNo.setText(selectedBeneficiary.bankName + " - " + selectedBeneficiary.accountNo);
            // The send listener gets the amount and OTP fields, the IMPS radio and the
            // beneficiary. Cancel gets the same fields plus the two summary views, with code 1.
            btnSend.setOnClickListener(new SendClickListener(this, amountField, otpField, radioImps, selectedBeneficiary));
            btnCancel.setOnClickListener(new ReceiptClickListener(this, amountField, otpField, tvRecName, tvRecAccountNo, radioImps, 1));
            sendDetailSheet.show();
         }
      } catch (Exception ex) {
         ex.printStackTrace();
         DMRCMNBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(StringResourceIds.common_error));
      }

   }

   /**
    * Shows the confirmation dialog with the etAmount argument as its message text. The submit
    * listener receives the OTP field, the message argument and the transfer type. Only a
    * ClassCastException from the view casts is caught.
    */
   public static void showTransactionConfirm(DMRCMNBMTSend activity, String etAmount, final String message, final int getSelectedTransferType) {
      try {
         activity.trnConfDialog = new Dialog(activity);
         activity.trnConfDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         activity.trnConfDialog.setContentView(LayoutResources.dmrcmn_trnconf_dialog);
         Button submitButton = (Button) activity.trnConfDialog.findViewById(IdResources.btn_submit);
         Button cancelButton = (Button) activity.trnConfDialog.findViewById(IdResources.btn_cancel);
         SmartInputField otpField = (SmartInputField) activity.trnConfDialog.findViewById(IdResources.edit_otp);
         TextView messageView = (TextView) activity.trnConfDialog.findViewById(IdResources.txt_msg);
         TextView resendButton = (TextView) activity.trnConfDialog.findViewById(IdResources.txt_resendotp);
         messageView.setText(etAmount);
         // Resend uses shared listener code 7 and cancel uses code 8.
         resendButton.setOnClickListener(new DmrcmnSendClickListener(activity, 7));
         submitButton.setOnClickListener(new LocationFetchCallback(activity, otpField, message, getSelectedTransferType));
         cancelButton.setVisibility(View.VISIBLE);
         cancelButton.setOnClickListener(new DmrcmnSendClickListener(activity, 8));
         activity.trnConfDialog.setCancelable(true);
         activity.trnConfDialog.show();
      } catch (ClassCastException ex) {
         ex.printStackTrace();
         DMRCMNBasePage.showErrorDialog(activity, activity.getResources().getString(StringResourceIds.error_occured));
      }

   }

   public static void showKycDialog(DMRCMNBMTSend activity, final String customerNo) {
      // Cleared first, so a PID from an earlier capture is not carried into this dialog.
      activity.pidData = "";
      activity.kycDialog = new Dialog(activity, StyleResources.DialogSlideAnim);
      activity.kycDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      activity.kycDialog.setContentView(LayoutResources.dmrcmn_kyc_dialog_layout);
      activity.kycDialog.setCancelable(true);
      // Activity-private preferences, passed on to the service spinner listener.
      SharedPreferences pref = activity.getPreferences(0);
      activity.customerNoView = activity.kycDialog.findViewById(IdResources.edt_cus_no);
      activity.kycAadhaarField = activity.kycDialog.findViewById(IdResources.edt_aadhaarcard_no);
      activity.kycSubmitButton = activity.kycDialog.findViewById(IdResources.submitBtn);
      activity.kycStatusSpinner = activity.kycDialog.findViewById(IdResources.kyc_status);
      TextView tvKYCType = activity.kycDialog.findViewById(IdResources.txt_kyxtype);
      LinearLayout layoutCapture = activity.kycDialog.findViewById(IdResources.layout_caputre);
      activity.serviceSpinner = activity.kycDialog.findViewById(IdResources.dmrcmn_serviceOption);
      activity.fingerDoneImage = activity.kycDialog.findViewById(IdResources.iv_done_finger);
      activity.faceDoneImage = activity.kycDialog.findViewById(IdResources.iv_done_face);
      activity.serviceNameView = activity.kycDialog.findViewById(IdResources.tv_txt_service);
      activity.faceCaptureLayout = activity.kycDialog.findViewById(IdResources.ll_capture_face);
      activity.fingerCaptureLayout = activity.kycDialog.findViewById(IdResources.ll_capture_finger);
      activity.kycTypeMap = new HashMap<>();
      activity.customerNoView.setText(customerNo);
      String[] kycTypeNames = activity.getResources().getStringArray(AttrResources.kyctypeoption);
      String[] kycTypeIds = activity.getResources().getStringArray(AttrResources.kyctypeid);

      // Pairs names and ids by index, so the id array must be at least as long as the name array.
      // Extra ids are ignored, and a duplicate name keeps the last id.
      for (int i = 0; i < kycTypeNames.length; ++i) {
         activity.kycTypeMap.put(kycTypeNames[i], kycTypeIds[i]);
      }

      activity.rdServiceMap = new HashMap<>();
      String[] serviceTypes = activity.getResources().getStringArray(AttrResources.RDserviceType);
      String[] servicePackages = activity.getResources().getStringArray(AttrResources.RDservicePackage);

      // Same index pairing for RD service names and their packages.
      for (int i = 0; i < serviceTypes.length; ++i) {
         activity.rdServiceMap.put(serviceTypes[i], servicePackages[i]);
      }

      ArrayAdapter<String> serviceAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, serviceTypes);
      activity.serviceSpinner.setAdapter(serviceAdapter);
      activity.serviceSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener2(activity, pref, 4));
      ArrayAdapter<String> kycTypeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, kycTypeNames);
      activity.kycStatusSpinner.setAdapter(kycTypeAdapter);
      // Starts on the third KYC type, so the kyctypeoption array needs at least three entries.
      activity.kycStatusSpinner.setSelection(2);
      activity.kycStatusSpinner.setOnItemSelectedListener(new SpinnerSelectListener(activity, 1));
      // Face capture, finger capture and submit use shared listener codes 1, 2 and 3.
      activity.faceCaptureLayout.setOnClickListener(new DmrcmnSendClickListener(activity, 1));
      activity.fingerCaptureLayout.setOnClickListener(new DmrcmnSendClickListener(activity, 2));
      activity.kycSubmitButton.setOnClickListener(new DmrcmnSendClickListener(activity, 3));
      activity.kycDialog.show();
   }

   /**
    * Logs a customer in by number: it shows the progress dialog and posts a DMRCL request with the
    * escaped number. The reply and customerNo go to OtpRequestListener.
    */
   public static void customerLogin(DMRCMNBMTSend activity, final String customerNo) {
      BasePage.showProgressDialog(activity);
      String rawRequest = "<MRREQ><REQTYPE>DMRCL</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><CM>" + escapeXml(customerNo) + "</CM><SPTP>" + com.google.mlkit.vision.common.internal.c.c_3 + "</SPTP><LT>" + com.norvalia.SessionGlobals.latitude + "</LT><LG>" + com.norvalia.SessionGlobals.longitude + "</LG><GAC>" + com.norvalia.SessionGlobals.accuracy + "</GAC><BNKPP>" + bankGatewayCode + "</BNKPP></MRREQ>";
      String requestXml = BasePage.buildSoapEnvelope(rawRequest, "DMRCMN_CustomerLogin");
      AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("AppService.asmx"))
              .setContentType("application/soap+xml")
              .addByteBody(requestXml.getBytes())
              .setTag("DMRCMN_CustomerLogin")
              .setPriority(Priority.HIGH)
              .build()
              .getAsString(new OtpRequestListener(activity, customerNo));
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);

      // Successful results fall into four cases by request code. Of the failed ones, only
      // discovery and capture show an error.
      if (resultCode == RESULT_OK) {
         // Code 2 refreshes the screen from the static beneficiaryList. If no adapter exists yet,
         // setupRecycler builds one already filled from the list, so the method returns early.
         if (requestCode == 2) {
            if (beneficiaryList.isEmpty()) {
               noDataView.setVisibility(View.VISIBLE);
               swipeRefresh.setVisibility(View.GONE);
            } else {
               noDataView.setVisibility(View.GONE);
               swipeRefresh.setVisibility(View.VISIBLE);
               if (beneficiaryAdapter == null) {
                  setupRecycler();
                  return;
               }

               beneficiaryAdapter.items.clear();
               beneficiaryAdapter.items.addAll(beneficiaryList);
               beneficiaryAdapter.notifyDataSetChanged();
            }
         } else if (requestCode == rdServiceRequestCode) {
            Bundle rdBundle;
            if (data != null && (rdBundle = data.getExtras()) != null) {
               String deviceInfo = rdBundle.getString("DEVICE_INFO", "");
               String rdInfo = rdBundle.getString("RD_SERVICE_INFO", "");
               Log.i("", "onRDServiceInfoResponse: Device Info: \nDevice = " + deviceInfo + "\nRDService = " + rdInfo);
               if (rdInfo != null && rdInfo.contains("NOTREADY")) {
                  DMRCMNBasePage.showErrorDialog(this, getString(StringResourceIds.rdservicestatus));
               } else {
                  String rdServiceState = rdBundle.getString("RD_SERVICE_INFO", "");
                  if (rdServiceState != null && !rdServiceState.isEmpty()) {
                     try {
                        // The capture intent is pinned to rdServicePackage, so only that package
                        // can answer it; its result arrives under code 7000.
                        Intent captureIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                        captureIntent.setPackage(rdServicePackage);
                        getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);

                        try {
                           String tempData = rdBundle.getString("DEVICE_INFO", "");
                           if (tempData.contains("<additional_info>")) {
                              // 17 is the length of "<additional_info>", so the substring starts
                              // just after the opening tag, and the next step cuts at the closing
                              // tag. If the closing tag is missing, indexOf returns -1, substring
                              // throws and this inner catch logs it.
                              tempData = tempData.substring(tempData.indexOf("<additional_info>") + 17);
                              tempData = tempData.substring(0, tempData.indexOf("</additional_info>"));
                           }
                        } catch (Exception e) {
                              e.printStackTrace();
                        }

                        // Asks for one finger with no iris or photo captures, PID version 2.0 and
                        // a 10000 ms timeout. wadhKey is passed as wadh and the whole
                        // RD_SERVICE_INFO string as CustOpts.
                        String pidOpts = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" wadh=\"" + wadhKey + "\"  posh=\"UNKNOWN\" env=\"P\" /><CustOpts>" + rdServiceState + "</CustOpts></PidOptions>";

                        try {
                           captureIntent.putExtra("PID_OPTIONS", pidOpts);
                           captureIntent.setPackage(rdServicePackage);
                           // If no app answers the intent, ActivityNotFoundException is caught and
                           // shown as "Device not found".
                           startActivityForResult(captureIntent, captureRequestCode);
                        } catch (ActivityNotFoundException ex) {
                              ex.printStackTrace();
                              DMRCMNBasePage.showErrorDialog(this, "Device not found");
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  } else {
                     DMRCMNBasePage.showErrorDialog(this, getString(StringResourceIds.rdservicestatusother));
                  }
               }
            }
         } else {
            // Fingerprint capture: PID_DATA is parsed into an error code and message. Code "0" is
            // success. Any other code, or a result that cannot be parsed, clears pidData and shows
            // the reason.
            if (requestCode == captureRequestCode) {
               Bundle captureBundle;
               if (data != null && (captureBundle = data.getExtras()) != null) {
                  pidData = captureBundle.getString("PID_DATA", "");
                  if (pidData.isEmpty()) {
                     DMRCMNBasePage.showErrorDialog(this, "Empty data capture , please try again");
                  } else {
                     Pair result = com.norvalia.AppHelpers.readPidResult(pidData);
                     if (result != null) {
                        String errorCode = (String) result.first;
                        String errorInfo = (String) result.second;
                        if ("0".equals(errorCode)) {
                           // A successful capture retries the location lookup if latitude or
                           // longitude is still empty.
                           if (com.norvalia.SessionGlobals.latitude.equals("") || com.norvalia.SessionGlobals.longitude.equals("")) {
                              requestLocation();
                           }

                           byte[] pidBytes = null;

                           try {
                              pidBytes = pidData.getBytes("UTF-8");
                           } catch (UnsupportedEncodingException e) {
                              e.printStackTrace();
                           }

                           // Flag 2 is Base64.NO_WRAP, so the encoded PID has no line breaks.
                           pidData = Base64.encodeToString(pidBytes, 2);
                           // The finger tick appears only when the encoded result is non-empty.
                           if (!pidData.isEmpty()) {
                              fingerDoneImage.setVisibility(View.VISIBLE);
                           }
                        } else {
                           pidData = "";
                           DMRCMNBasePage.showErrorDialog(this, errorInfo);
                        }
                     } else {
                        pidData = "";
                        DMRCMNBasePage.showErrorDialog(this, "Failed to parse XML Data");
                     }
                  }
               }
            } else if (requestCode == responseRequestCode && data != null) {
               Bundle faceBundle = data.getExtras();
               if (faceBundle != null) {
                  pidData = "";
                  pidData = faceBundle.getString("response", "");
                  if (pidData.isEmpty()) {
                     DMRCMNBasePage.showErrorDialog(this, "Empty data capture , please try again");
                  } else {
                     Pair result = com.norvalia.AppHelpers.readPidResult(pidData);
                     if (result != null) {
                        String errorCode = (String) result.first;
                        String errorInfo = (String) result.second;
                        if ("0".equals(errorCode)) {
                           if (com.norvalia.SessionGlobals.latitude.isEmpty() || com.norvalia.SessionGlobals.longitude.isEmpty()) {
                              requestLocation();
                           }

                           byte[] pidBytes = null;

                           try {
                              pidBytes = pidData.getBytes("UTF-8");
                           } catch (UnsupportedEncodingException ex) {
                              ex.printStackTrace();
                           }

                           pidData = Base64.encodeToString(pidBytes, 2);
                           faceDoneImage.setVisibility(View.VISIBLE);
                        } else {
                           pidData = "";
                           DMRCMNBasePage.showErrorDialog(this, errorInfo);
                        }
                     } else {
                        pidData = "";
                        DMRCMNBasePage.showErrorDialog(this, "Failed to parse XML Data");
                     }
                  }
               }
            }
         }
      } else if (requestCode == rdServiceRequestCode) {
         DMRCMNBasePage.showErrorDialog(this, "Service Discovery Failed! , please try again");
      } else if (requestCode == captureRequestCode) {
         DMRCMNBasePage.showErrorDialog(this, "Data capture failed! , please try again");
      }

   }

   /**
    * Builds one of three requests by type, each sending senderMobileInput as CM. AADHAAR validates
    * with the OTP. AADHAAR_RESEND omits the OTP, so the otp argument is ignored, and every other
    * type submits the login OTP. The reply goes to SenderDetailsListener with the same type.
    */
   public final void submitOtp(String otp, VerificationType type) {
      String xmlBody;
      String requestTag;
      if (type == VerificationType.AADHAAR) {
         xmlBody = "<MRREQ><REQTYPE>DMRVAO</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><CM>" + escapeXml(senderMobileInput.getText().toString()) + "</CM><OTP>" + escapeXml(otp) + "</OTP><LT>" + com.norvalia.SessionGlobals.latitude + "</LT><LG>" + com.norvalia.SessionGlobals.longitude + "</LG><GAC>" + com.norvalia.SessionGlobals.accuracy + "</GAC><SPTP>" + com.google.mlkit.vision.common.internal.c.c_3 + "</SPTP></MRREQ>";
         requestTag = "DMRCMN_ValidateAadhaarOTP";
      } else if (type == VerificationType.AADHAAR_RESEND) {
         xmlBody = "<MRREQ><REQTYPE>DMRRAO</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><CM>" + escapeXml(senderMobileInput.getText().toString()) + "</CM><LT>" + com.norvalia.SessionGlobals.latitude + "</LT><LG>" + com.norvalia.SessionGlobals.longitude + "</LG><GAC>" + com.norvalia.SessionGlobals.accuracy + "</GAC><SPTP>" + com.google.mlkit.vision.common.internal.c.c_3 + "</SPTP></MRREQ>";
         requestTag = "DMRCMN_ResendAadhaarOTP";
      } else {
         xmlBody = "<MRREQ><REQTYPE>DMRSLO</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><CM>" + escapeXml(senderMobileInput.getText().toString()) + "</CM><OTP>" + escapeXml(otp) + "</OTP><LT>" + com.norvalia.SessionGlobals.latitude + "</LT><LG>" + com.norvalia.SessionGlobals.longitude + "</LG><GAC>" + com.norvalia.SessionGlobals.accuracy + "</GAC><SPTP>" + com.google.mlkit.vision.common.internal.c.c_3 + "</SPTP></MRREQ>";
         requestTag = "DMRCMN_SubmitLoginOTP";
      }

      // The same tag is passed to buildSoapEnvelope and to setTag.
      String envelope = BasePage.buildSoapEnvelope(xmlBody, requestTag);
      AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("AppService.asmx"))
              .setContentType("application/soap+xml")
              .addByteBody(envelope.getBytes())
              .setTag(requestTag)
              .setPriority(Priority.HIGH)
              .build()
              .getAsString(new SenderDetailsListener(this, type));
   }

   /**
    * Builds an OTP sheet that cannot be cancelled and stores it in aadhaarOtpSheet for every type.
    * The resend text is visible only for AADHAAR. Its listener is attached regardless, but a view
    * that is gone cannot be tapped.
    */
   public final void showOtpDialog(VerificationType type) {
      try {
         LayoutInflater inflater = (LayoutInflater)this.getSystemService("layout_inflater");
         View dialogView = inflater.inflate(LayoutResources.dmrcmn_db_otp_custom_layout, null);
         Button btnCancel = (Button)dialogView.findViewById(IdResources.bottomDialog_cancel);
         Button btnSubmit = (Button)dialogView.findViewById(IdResources.bottomDialog_submit);
         SmartInputField etOtp = (SmartInputField)dialogView.findViewById(IdResources.benOTP);
         TextView tvResend = (TextView)dialogView.findViewById(IdResources.resendDBOTPTxt);
         if (type == VerificationType.AADHAAR) {
            tvResend.setVisibility(View.VISIBLE);
         } else {
            tvResend.setVisibility(View.GONE);
         }

         btnCancel.setOnClickListener(new OtpDialogListener(this, etOtp, tvResend));
         // Submit passes the entered OTP and the same type on to OtpSubmitListener.
         btnSubmit.setOnClickListener(new OtpSubmitListener(this, etOtp, type));
         tvResend.setOnClickListener(new AadhaarResendListener(this));
         aadhaarOtpSheet = new BottomSheetDialog(this);
         aadhaarOtpSheet.setContentView(dialogView);
         aadhaarOtpSheet.setCancelable(false);
         aadhaarOtpSheet.show();
      } catch (Exception ex) {
         ex.printStackTrace();
         BasePage.dismissProgress();
         DMRCMNBasePage.showErrorDialog(this, this.getResources().getString(StringResourceIds.common_error));
      }

   }

   /**
    * The request code is not checked: any permission result that leaves requiredPermissions
    * granted triggers requestLocation.
    */
   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (BasePage.hasPermissions(this, requiredPermissions)) {
         requestLocation();
      }

   }

   /**
    * Runs only when both fine and coarse location are granted; otherwise it returns without
    * touching the session location.
    */
   public final void requestLocation() {
      if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
         LocationManager lm = (LocationManager) getSystemService("location");
         Criteria criteria = new Criteria();
         // Accuracy 2 is Criteria.ACCURACY_COARSE, and cost is not allowed. Passing false lets
         // getBestProvider pick a provider that is currently disabled.
         criteria.setAccuracy(2);
         criteria.setCostAllowed(false);
         @SuppressLint("MissingPermission") Location location = lm.getLastKnownLocation(lm.getBestProvider(criteria, false));
         // A cached fix is stored as decimal strings in the session globals, where every SOAP
         // request reads it.
         if (location != null) {
            com.norvalia.SessionGlobals.longitude = location.getLongitude() + "";
            com.norvalia.SessionGlobals.latitude = location.getLatitude() + "";
            com.norvalia.SessionGlobals.accuracy = location.getAccuracy() + "";
         } else {
            // No last known location: set up a fused location client with a balanced-power request
            com.dmgdesignuk.locationutils.easylocationutility.a easyLocation = new com.dmgdesignuk.locationutils.easylocationutility.a();
            new WeakReference<>(this);
            easyLocation.a = LocationServices.getFusedLocationProviderClient(getApplicationContext());
            easyLocation.b = new LocationRequest();
            // Interval 30000 ms and fastest interval 10000 ms.
            easyLocation.b.setInterval(30000L);
            easyLocation.b.setFastestInterval(10000L);
            easyLocation.b.setPriority(102);
            // requiredPermissions is replaced by a fine-only array here, so later permission
            // results are checked against that one permission. If it is missing, a helper asks
            // under code 5000 with a rationale message.
            if (!BasePage.hasPermissions(this, requiredPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
               com.norvalia.permissionmadeeasy.helper.PermissionRequesterBuilder permissionHelper = new com.norvalia.permissionmadeeasy.helper.PermissionRequesterBuilder();
               permissionHelper.activity = this;
               permissionHelper.context = DMRCMNBMTSend.this;
               permissionHelper.requestCode = 5000;
               permissionHelper.listener = this;
               permissionHelper.setPermissionType(com.norvalia.permissionmadeeasy.enums.PermissionType.LOCATION);
               permissionHelper.rationaleMessage = "Permissions are required for app to work properly";
               permissionHelper.build().requestPermissions();
            }
         }
      }

   }

   /**
    * Picks a layout from the screen width in dp, which is pixels divided by density: 1200 or more
    * gives a 3-column grid, 800 or more 2 columns, anything less a single list. For example, 1080
    * px at density 2.625 is 411 dp and stays a list. 2560 px at density 2.0 is 1280 dp and gets 3
    * columns.
    */
   public final void setupRecycler() {
      RecyclerView recyclerView = findViewById(IdResources.recycler_view_recycler_view);
      DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
      int displayWidth = (int)(displayMetrics.widthPixels / displayMetrics.density);
      if (displayWidth >= 1200) {
         recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
      } else {
         DisplayMetrics displayMetricsx = this.getResources().getDisplayMetrics();
         displayWidth = (int)(displayMetricsx.widthPixels / displayMetricsx.density);
         if (displayWidth >= 800) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
         } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
         }
      }

      // A new adapter is created on every call and filled from the static list.
      beneficiaryAdapter = new MultiModeAdapter(this);
      recyclerView.setAdapter(beneficiaryAdapter);
      beneficiaryAdapter.items.clear();
      beneficiaryAdapter.items.addAll(beneficiaryList);
      beneficiaryAdapter.notifyDataSetChanged();
      // The adapter's data object is appended and announced, then removed again. After the
      // removal, size() equals the position the item had, so notifyItemRemoved gets that index and
      // the items end up matching beneficiaryList.
      beneficiaryAdapter.items.add((RecipientDetail) beneficiaryAdapter.data);
      beneficiaryAdapter.notifyItemInserted(beneficiaryAdapter.items.size() - 1);
      beneficiaryAdapter.items.remove(beneficiaryAdapter.items.size() - 1);
      beneficiaryAdapter.notifyItemRemoved(beneficiaryAdapter.items.size());
      // The refresh layout is looked up again and given its colors and a refresh listener built
      // with code 17.
      swipeRefresh = findViewById(IdResources.swipe_refresh_layout_recycler_view);
      swipeRefresh.setColorSchemeResources(ColorRes.sky_blue, ColorResources.google_green, ColorResources.google_red, ColorResources.google_yellow);
      swipeRefresh.setOnRefreshListener(new com.journeyapps.barcodescanner.f((Object) this, 17));
   }

   /**
    * Opens a registration sheet that cannot be cancelled, with the mobile number prefilled and the
    * other fields seeded from the session.
    */
   public final void showRegistrationDialog(final String etNumber) {
      try {
         registrationSheet = new BottomSheetDialog(DMRCMNBMTSend.this);
         registrationSheet.setContentView(LayoutResources.dmrcmn_registration_custom_layout);
         registrationSheet.setCancelable(false);
         Button btnCancel = (Button) registrationSheet.findViewById(IdResources.bottomDialog_cancel);
         Button btnRegister = (Button) registrationSheet.findViewById(IdResources.bottomDialog_register);
         senderMobileField = (SmartInputField) registrationSheet.findViewById(IdResources.SenderMob);
         senderFirstNameField = (SmartInputField) registrationSheet.findViewById(IdResources.SenderFName);
         senderLastNameField = (SmartInputField) registrationSheet.findViewById(IdResources.SenderLName);
         senderAddr1Field = (SmartInputField) registrationSheet.findViewById(IdResources.SenderAddr1);
         senderAddr2Field = (SmartInputField) registrationSheet.findViewById(IdResources.SenderAddr2);
         senderAddr3Field = (SmartInputField) registrationSheet.findViewById(IdResources.SenderAddr3);
         aadhaarField = (SmartInputField) registrationSheet.findViewById(IdResources.et_aadhaar_no);
         // The Aadhaar field shows under the same "2" condition that shows the bank spinner in
         // onCreate.
         if (com.google.mlkit.vision.common.internal.c.c_3.equals("2")) {
            aadhaarField.setVisibility(View.VISIBLE);
         } else {
            aadhaarField.setVisibility(View.GONE);
         }

         pincodeField = (SmartInputField) registrationSheet.findViewById(IdResources.SenderPincode);
         cityField = (SmartInputField) registrationSheet.findViewById(IdResources.SenderCity);
         stateSpinner = (Spinner) registrationSheet.findViewById(IdResources.senderState);
         senderMobileField.setText(etNumber);
         BaseAdapter stateAdapter = new ItemArrayAdapter(LayoutIds.listview_raw, DMRCMNBMTSend.this, stateList);
         stateAdapter.notifyDataSetChanged();
         stateSpinner.setAdapter(stateAdapter);
         boolean found = false;

         for (int i = 0; i < stateList.size(); ++i) {
            StateBean carTypesBean = (StateBean) stateList.get(i);
            if (carTypesBean.stateId == com.norvalia.SessionGlobals.stateId) {
               senderAddr3Field.setText(((StateBean) stateList.get(i)).stateName);
               stateSpinner.setSelection(i);
               found = true;
            }

            if (found) {
               break;
            }
         }

         senderAddr1Field.setText(com.norvalia.SessionGlobals.city);
         senderAddr2Field.setText(com.norvalia.SessionGlobals.city);
         cityField.setText(com.norvalia.SessionGlobals.city);
         pincodeField.setText(com.norvalia.SessionGlobals.pincode);
         // Register and cancel use shared listener codes 5 and 6.
         btnRegister.setOnClickListener(new DmrcmnSendClickListener(this, 5));
         btnCancel.setOnClickListener(new DmrcmnSendClickListener(this, 6));
         registrationSheet.show();
      } catch (Exception ex) {
         // Failures are only logged; unlike the other dialogs, no error is shown.
         ex.printStackTrace();
      }

   }

   /**
    * Shows a verification dialog holding only the Aadhaar field for AADHAAR and only the PAN field
    * for any other type.
    */
   public final void showVerificationDialog(VerificationType type) {
      View dialogView = ((LayoutInflater) getSystemService("layout_inflater")).inflate(LayoutResources.dmrcmn_aadhar_pan_kyc_dialog, null);
      com.github.javiersantos.bottomdialogs.a dialogBuilder = new com.github.javiersantos.bottomdialogs.a(this);
      dialogBuilder.e = "Verification Details";
      dialogBuilder.a(com.norvalia.AppSettings.appIcon);
      dialogBuilder.g = false;
      dialogBuilder.f = dialogView;
      com.airbnb.lottie.network.e bottomDialog = new com.airbnb.lottie.network.e(dialogBuilder);
      SmartInputField etAadhaar = (SmartInputField) dialogView.findViewById(IdResources.et_aadhaar_no);
      SmartInputField etPan = (SmartInputField) dialogView.findViewById(IdResources.et_pan_no);
      Button btnCancel = (Button) dialogView.findViewById(IdResources.btn_cancel);
      Button btnSubmit = (Button) dialogView.findViewById(IdResources.btn_submit);
      if (type == VerificationType.AADHAAR) {
         etPan.setVisibility(View.GONE);
         etAadhaar.setVisibility(View.VISIBLE);
      } else {
         etAadhaar.setVisibility(View.GONE);
         etPan.setVisibility(View.VISIBLE);
      }

      btnCancel.setOnClickListener(new RetryClickListener(bottomDialog));
      // Submit receives the type, both fields and the dialog; cancel gets only the dialog.
      btnSubmit.setOnClickListener(new KycSubmitListener(this, type, etAadhaar, bottomDialog, etPan));
      Dialog bottomSheet = dialogBuilder.c;
      if (bottomSheet != null) {
         bottomSheet.show();
      }
   }
}
