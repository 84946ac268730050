/*
 * Runs the prepaid mobile recharge screen. onCreate wires the views and click handlers, loads the
 * operator list and, once contact permission is granted, loads a contact list for choosing the
 * number. Recharge goes through confirmRecharge, which validates the mobile number, amount and
 * optional PIN, fixes rechargeType and opens a confirmation dialog whose positive button is
 * PrepaidClickListener mode 0. Circle and plan data come from SOAP requests and are shown in
 * dialogs. Razorpay payment results, success or error, are forwarded to PaymentRequest, and the
 * screen finishes once that reports completion.
 */
package com.dradazo;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.ClickHandler;
import com.norvalia.ModuleViewIds;
import com.norvalia.PaymentRequest;
import com.norvalia.RPPGCommon;
import com.norvalia.SoapRequest;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.customView.SmartInputField;
import com.norvalia.utils.ActionDispatcher;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;
import com.google.android.material.tabs.TabLayout;
import com.dradazo.Beans.ContactModel;
import com.dradazo.Beans.PlanModel;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.Interfaces.clearControl;
import com.dradazo.adapter.ContactAdapter;
import com.dradazo.adapter.ROfferPlanAdapter;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class Prepaid extends BaseActivity implements clearControl, PaymentResultWithDataListener {

    public static final String[] PREPAID_SERVICE_IDS = {"1", "4", "3", "5", "6", "9", "17", "18"};
    // ========== Views ==========
    public SmartInputField etSearch;
    public RecyclerView rvContacts;
    public Button proceedButton;
    public SmartInputField pCustomermobile, pAmount, etPin;
    public LinearLayout ll_opr_view, ll_circle_view, rtypeRadio, ll_plans;
    public ViewPager vp_pager;
    public TabLayout tabLayout;
    public RadioButton radio0, radio1;
    public TextView tvOprName;
    public Spinner circleSpinner;
    public Button viewPlans, btnROffer;
    public ImageView ivOprImage;

    // ========== Fields ==========
    public final String fixedCode = "555";
    /**
     * When true, confirmRecharge sets rechargeType to "0" without looking at the radio buttons.
     */
    public boolean isCircleFixed;
    public File tempFile, imageFile;
    public int pendingCount;
    public String pendingRequest;
    public String serviceExtraId = "";
    public final ArrayList pendingList = new ArrayList();

    // ========== State ==========
    public String operatorCode, serviceId, rechargeType = "";

    /**
     * contactList and contactAdapter are replaced on each loadContacts call. serviceItems holds
     * the operator list loaded in onCreate.
     */
    public ArrayList contactList = new ArrayList(), serviceItems;
    public ContactAdapter contactAdapter = null;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For request code 1 a denial only shows a toast. The READ_CONTACTS request made in
        // onCreate uses code 101, which is also handled here.
        if (requestCode == 1) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Until you grant the permission, we can't display the Contacts", Toast.LENGTH_LONG).show();
            }
        }

        if (requestCode == 101) {
            // An empty grantResults array, as happens when the request is interrupted, counts as a
            // denial.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                BasePage.showMessageDialog(CommonIds.complaint_status, this, "Please allow contact permissions for the better experience");
            } else {
                // Contacts load only after a grant. A denial therefore leaves rvContacts without
                // an adapter from this class.
                loadContacts();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, int deviceId) {
        // The platform forwards this call to the three-argument overload, which handles code 101.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults, deviceId);
    }

    /**
     * Groups the plans of the response by plan name.
     */
    public static LinkedHashMap parsePlans(JSONObject response) {
        // The LinkedHashMap keeps groups in the order their names first appear. For example, plans
        // named A, B, A give keys A then B, with A holding two models. A missing string field
        // becomes "" and a missing isPopular becomes 0.
        LinkedHashMap plansByName = new LinkedHashMap<>();
        try {
            JSONArray plans = response.getJSONObject("data").getJSONArray("plans");
            ArrayList allPlans = new ArrayList<>();
            for (int i = 0; i < plans.length(); i++) {
                JSONObject plan = plans.getJSONObject(i);
                String amount = plan.optString("amount");
                String description = plan.optString("planDescription");
                String validity = plan.optString("validity");
                String updatedOn = plan.optString("updatedOn");
                String planName = plan.optString("planName");
                String specialTag = plan.optString("specialTag");
                int isPopular = plan.optInt("isPopular", 0);
                PlanModel model = new PlanModel(amount, description, validity, updatedOn, planName, specialTag, isPopular);
                allPlans.add(model);
                if (!plansByName.containsKey(planName)) {
                    plansByName.put(planName, new ArrayList<>());
                }
                ((List) plansByName.get(planName)).add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return plansByName;
    }

    /**
     * Requests the mobile plan circle list
     */
    public final void loadCircles(boolean fromROffer) {
        try {
            // The progress dialog is dismissed here only if building or queuing the request
            // throws. Otherwise it stays up after this method returns.
            BasePage.showProgressDialog(this);
            String payload = BasePage.buildSoapEnvelope(com.google.mlkit.vision.common.internal.c.I("GCRL"), "GetMplanCircleList");
            String endpoint = com.norvalia.AppSettings.baseUrl.concat("OtherService.asmx");
            // fromROffer is used only by being passed into the object built here. The reply goes
            // to PrepaidResponseListener with code 0.
            SoapRequest request = new SoapRequest(endpoint, new androidx.core.text.g(this,
                    fromROffer, 7), new PrepaidResponseListener(this, 0), payload, 18);

            request.setRetryPolicy(new com.android.volley.e(60000));
            // The request joins the shared AppController queue under the tag CircleList_Req.
            AppController.getInstance().addToRequestQueue(request, "CircleList_Req");
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.dismissProgress();
        }
    }

    public final void loadContacts() {
        ArrayList<ContactModel> contacts = new ArrayList<>();
        // Phone rows are read rather than contacts, so a contact with two numbers gives two
        // entries. Rows come back sorted by display name, ascending.
        Cursor cursor = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        // A null cursor gives an empty list, but an adapter is still installed below.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                String phone = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                contacts.add(new ContactModel(name, phone));
            }
            cursor.close();
        }
        // Each call builds a new list and adapter, replacing any earlier ones. rvContacts must
        // already be found, which is why onCreate looks it up before this can run.
        contactList = contacts;
        contactAdapter = new ContactAdapter(contacts, new com.google.firebase.components.a(this, 15));
        rvContacts.setHasFixedSize(false);
        rvContacts.setLayoutManager(new LinearLayoutManager(rvContacts.getContext()));
        rvContacts.setAdapter(contactAdapter);
    }

    public final void showROfferPlans(ArrayList allPlans) {
        Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        Window window = dialog.getWindow();
        // requireNonNull turns a missing window into a NullPointerException at this point.
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to run before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_roffer_plans);

        dialog.setCancelable(true);

        RecyclerView rvPlans = dialog.findViewById(ViewIds.rvPlansROffer);
        rvPlans.setHasFixedSize(false);
        rvPlans.setLayoutManager(new LinearLayoutManager(rvPlans.getContext()));

        ROfferPlanAdapter adapter = new ROfferPlanAdapter(allPlans, new ActionDispatcher(14, this, dialog));
        rvPlans.setAdapter(adapter);
        dialog.show();
    }

    // ========== Recharge Confirmation ==========

    public final void confirmRecharge(PlanModel planModel) {
        // A non-null plan only copies its amount into the amount field and returns. Validation and
        // the confirmation dialog run only when this is called with null.
        if (planModel != null) {
            pAmount.setText(String.valueOf(planModel.getAmount()));
            return;
        } else {
            // The mobile number must be exactly 10 characters after trimming.
            if (pCustomermobile.getText().toString().trim().length() != 10) {
                BasePage.showMessageDialog(CommonIds.error, this, "Please Enter Valid Mobile No");
                return;
            }

            // If the recharge-type row is hidden, or the circle is fixed, the type is "0". If the
            // row is shown and neither radio button is checked, rechargeType keeps its earlier
            // value, which is "" on first use.
            if (com.norvalia.SessionGlobals.rechargeTypeShown) {
                if (isCircleFixed) {
                    rechargeType = "0";
                } else {
                    if (radio0.isChecked()) {
                        rechargeType = "0";
                    }
                    if (radio1.isChecked()) {
                        rechargeType = "1";
                    }
                }
            } else {
                rechargeType = "0";
            }

            // The amount is only checked for being non-empty after trimming.
            if (pAmount.getText().toString().trim().isEmpty()) {
                pAmount.setError("Please Fill Amount");
                pAmount.requestFocus();
                return;
            }

            // The PIN is checked only when the session requires it. validate(true) must pass
            // first, then the trimmed input must equal the session PIN exactly.
            if (com.norvalia.SessionGlobals.smsPinRequired) {
                if (!etPin.validate(true)) {
                    etPin.setError("Please Enter PIN");
                    etPin.requestFocus();
                    return;
                } else if (!etPin.getText().trim().equals(com.norvalia.SessionGlobals.smsPin)) {
                    etPin.setError("Please Enter Correct SMS PIN");
                    etPin.requestFocus();
                    return;
                }
            }

        }
        // The summary is plain text separated by newlines: operator name, trimmed mobile number,
        // then the rupee string followed by the trimmed amount.
        String html = "";
        try {
            html = "Operator : " + tvOprName.getText().toString()
                    + "\nMobile No : " + pCustomermobile.getText().toString().trim()
                    + "\nAmount : " + getResources().getString(StringResourceIds.rupees)
                    + pAmount.getText().toString().trim();

        } catch (NullPointerException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            String msg = getResources().getString(StringResourceIds.error_occured);
            BasePage.showMessageDialog(CommonIds.error, Prepaid.this, msg);
        }
        // The positive button triggers PrepaidClickListener mode 0, and the negative one uses
        // NoOpClickListener.
        com.norvalia.DialogHelpers.confirmHtml(this, html,
                new PrepaidClickListener(this, 0),
                new NoOpClickListener());
    }

    public final void openOperatorList() {
        // Shows the operator list loaded in onCreate under the "pr" key. The pick is handled by
        // PrepaidOperatorListener.
        showOperatorSheet(this, this.serviceItems, "pr",
                new PrepaidOperatorListener(this));
    }


    // ========== Activity Result ==========

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 with RESULT_OK fills the mobile field from the returned intent. A
        // cancelled pick leaves the field as it was.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            String number = getContactNumberFromIntent(data);
            pCustomermobile.setText(number);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prepaid);

        // The handler is installed only if the default one is not already an ExceptionHandler.
        // Recreating the activity therefore keeps the first installed handler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler))
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        ImageView ivBack = findViewById(ModuleViewIds.back);
        ivBack.setOnClickListener(new PrepaidClickListener(this, 1));
        // Preloads Razorpay checkout resources before any payment is opened.
        Checkout.preload(getApplicationContext());


        Intent intent = getIntent();
        // Extras are read only when "serid" is present. oprCode goes into the static
        // BaseActivity.pendingMessage, while position, name and planLink stay local.
        if (intent.hasExtra("serid")) {
            int position = intent.getIntExtra("position", 0);
            String id = intent.getStringExtra("serid");
            serviceExtraId = id;
            BaseActivity.pendingMessage = intent.getStringExtra("oprCode");
            String name = intent.getStringExtra("serName");
            operatorCode = intent.getStringExtra("opcode");
            String link = intent.getStringExtra("planLink");
        }
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        // serviceId must be set before the loadOperators call below, which receives it.
        serviceId = getResources().getString(StringResourceIds.prepaidserviceid);

        vp_pager = findViewById(ViewIds.vp_pager);

        proceedButton = findViewById(ViewIds.btnProceed);
        tabLayout = findViewById(ViewIds.tabLayout);
        radio0 = findViewById(ViewIds.radio0);
        radio1 = findViewById(ViewIds.radio1);
        pCustomermobile = findViewById(ViewIds.pCustomermobile);
        etSearch = findViewById(ViewIds.etSearch);
        viewPlans = findViewById(ViewIds.viewPlans);
        ll_plans = findViewById(ViewIds.ll_plans);
        ll_opr_view = findViewById(ViewIds.ll_opr_view);
        tvOprName = findViewById(ViewIds.tvOprName);
        ivOprImage = findViewById(ViewIds.ivOprImage);
        TextView tvCircleName = findViewById(ViewIds.tvCircleName);
        ll_circle_view = findViewById(ViewIds.ll_circle_view);
        circleSpinner = findViewById(ViewIds.spCircles);
        rvContacts = findViewById(ViewIds.rvContacts);
        btnROffer = findViewById(ViewIds.btnROffer);
        pAmount = findViewById(ViewIds.pAmount);
        etPin = findViewById(ViewIds.etPin);

        showTitleBar(getResources().getString(StringResourceIds.lbl_prepaid));
        serviceItems = new ArrayList();
        // The list is kept for openOperatorList, which passes it on with the same "pr" key.
        serviceItems = loadOperators(this, this.serviceId, "pr");
        ll_opr_view.setOnClickListener(new ClickHandler(this, 17));

        // If permission is already granted, contacts load at once. Otherwise the request uses code
        // 101, and onRequestPermissionsResult loads them after a grant. rvContacts is looked up
        // above, before either path needs it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 101);
        } else {
            loadContacts();
        }

        // The same watcher class is used in mode 0 for the mobile field and mode 1 for the contact
        // search field.
        pCustomermobile.addTextWatcher(new PrepaidNumberWatcher(this, 0));

        etSearch.addTextWatcher(new PrepaidNumberWatcher(this, 1));

        rtypeRadio = findViewById(ViewIds.rtypeRadio);
        try {
            // Member types are copied into static fields only when both session strings are
            // non-empty. A non-numeric value is logged to Crashlytics and skips any assignment
            // after it.
            if (!com.norvalia.SessionGlobals.memberType.equalsIgnoreCase("") && !com.norvalia.SessionGlobals.retailerMemberType.equalsIgnoreCase("")) {
                com.google.mlkit.vision.common.internal.c.R = Integer.parseInt(com.norvalia.SessionGlobals.memberType);
                com.google.mlkit.vision.common.internal.c.S = Integer.parseInt(com.norvalia.SessionGlobals.retailerMemberType);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, StyleResIds.MyAlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, StyleResIds.MyAlertDialogTheme);
        // Visibility follows the same rechargeTypeShown flag that confirmRecharge uses to decide
        // whether to read the radio buttons.
        if (com.norvalia.SessionGlobals.rechargeTypeShown) {
            rtypeRadio.setVisibility(View.VISIBLE);
        } else {
            rtypeRadio.setVisibility(View.GONE);
        }


        // PrepaidClickListener modes on this screen: 1 is back, 2 is view plans, 4 is R-offer, 3
        // is proceed, and 0 is the confirmation dialog's positive button.
        viewPlans.setOnClickListener(new PrepaidClickListener(this, 2));

        btnROffer.setOnClickListener(new PrepaidClickListener(this, 4));

        proceedButton.setOnClickListener(new PrepaidClickListener(this, 3));
    }

    @Override
    public final void onPause() {
        super.onPause();
        pCustomermobile.requestFocus();
    }


    @Override
    public void onPaymentError(int errorCode, String response, PaymentData paymentData) {
        // The error response string is passed on for the status update. The screen finishes only
        // when onPaymentDone is called.
        PaymentRequest.transactionStatusUpdate(this, response, new RPPGCommon.OnPaymentInitListener() {
            @Override
            public void onPaymentInit() {

            }

            @Override
            public void onPaymentDone() {
                finish();
            }
        });
        // Checkout user data is cleared as soon as the update call returns, not after
        // onPaymentDone.
        Checkout.clearUserData(this);
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // On success the whole PaymentData JSON is sent as a string, not the payment id in s.
        String res = paymentData.getData().toString();
        PaymentRequest.transactionStatusUpdate(this, res, new RPPGCommon.OnPaymentInitListener() {
            @Override
            public void onPaymentInit() {

            }

            @Override
            public void onPaymentDone() {
                finish();
            }
        });
        Checkout.clearUserData(this);
    }

    @Override
    public final void onClearControl() {
        // Clears the mobile, amount and PIN fields after broadcasting a balance update. The
        // operator and circle views are left as they are.
        BasePage.broadcastBalanceUpdate(this);
        pCustomermobile.setText("");
        pAmount.setText("");
        etPin.setText("");
    }

    @Override
    public final void selectCall(int position) {
    }
}
