/*
 * Drives a prepaid recharge screen. onCreate reads the operator and service from the launching
 * Intent, binds the form views, shows an operator logo, and hides or shows the recharge type radio
 * group based on the operator code. Listeners are built with this activity and a mode number, and
 * they handle back, refresh, amount, mobile number and submit. showPlanDialog lists plans and
 * hands a tapped plan to OfferItemClickListener. fetchLastRecharge sends a LASTRECH SOAP request
 * whose reply goes to RechargeResponseListener; it runs once at startup and again from
 * onClearControl after the form is reset.
 */
package com.dradazo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.Interfaces.clearControl;
import com.dradazo.adapter.AdapterRofferPlan;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.json.JSONObject;

public class ROfferRecharge extends BaseActivity implements
        clearControl {

    // Operator codes for which the recharge type radio group is hidden
    public static final String[] noRadioServiceCodes = new String[]{"1", "4", "3", "5", "6", "9", "17", "18"};
    public EditText pinInput, customerMobileInput;
    public TextInputLayout pinLayout;
    public TextView amountView, noteView, operatorNameView;
    public Button submitButton;
    public ImageView operatorImageView, refreshButton;
    public final String fixedToken = "555";
    public RadioButton firstRadioButton, secondRadioButton;
    public RadioGroup rechargeTypeGroup;
    /**
     * Set in onCreate to match the group's visibility, so it is true exactly when operatorCode is
     * in noRadioServiceCodes.
     */
    public boolean radioGroupHidden = false;
    public File imageFolder;
    /**
     * serviceName and serviceId start as empty strings, but onCreate overwrites both with Intent
     * extras, which are null when the extra is absent.
     */
    public String serviceName = "", operatorCode, serviceId = "", prepaidServiceId, parsedToken, confirmMessage, rechargeType;
    public RecyclerView lastTransactionList;
    public AlertDialog.Builder alertDialogBuilder;
    /**
     * Static, so this one list is shared by every instance of the screen and is not tied to a
     * single activity's lifetime.
     */
    public static ArrayList rechargePlans;
    public JSONObject lastRechargeJson;
    public JSONObject planDetailsJson;
    public Object selectedPlan;
    public int position;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.roffer_recharge);

        // The app's crash handler is installed only when the current default is not already one,
        // so opening this screen again does not replace it with a fresh handler.
        Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (!(defaultExceptionHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        ImageView imgback = findViewById(com.norvalia.ViewIds.back);
        // This listener gets mode 0 on the back image; mode 1 goes to refresh and mode 2 to submit
        // further down.
        imgback.setOnClickListener(new OfferRechargeClickListener(this, 0));
        final Intent intent = getIntent();
        intent.getIntExtra("position", 0);
        serviceId = intent.getStringExtra("serid");
        // The "oprCode" extra goes to the shared static BaseActivity.pendingMessage; operatorCode
        // comes from the separate "opcode" extra.
        BaseActivity.pendingMessage = intent.getStringExtra("oprCode");
        serviceName = intent.getStringExtra("serName");
        operatorCode = intent.getStringExtra("opcode");
        intent.getStringExtra("planLink");

        new com.norvalia.HelperLib.DatabaseHelper(this);
        // The prepaid service id from resources is passed to loadOperators together with the "pr"
        // prefix that the logo file names also use.
        prepaidServiceId = this.getResources().getString(com.example.commonutils.StringResourceIds.prepaidserviceid);

        firstRadioButton = findViewById(ViewIds.radio0);
        secondRadioButton = findViewById(ViewIds.radio1);
        customerMobileInput = findViewById(ViewIds.pCustomermobile);
        amountView = findViewById(ViewIds.pAmount);
        submitButton = findViewById(ViewIds.button4);
        noteView = findViewById(ViewIds.note);
        showTitleBar(serviceName);
        pinInput = findViewById(ViewIds.pPin);
        pinLayout = findViewById(ViewIds.pin);
        lastTransactionList = findViewById(ViewIds.lasttrn);
        operatorImageView = findViewById(ViewIds.oprImage);
        operatorNameView = findViewById(ViewIds.oprName);
        rechargeTypeGroup = findViewById(ViewIds.radioGroup1);
        refreshButton = findViewById(ViewIds.refresh);

        noteView.setText("Note: please verify recharge amount and benefit with your operator before proceeding. Plan have been shown basis latest available information and might not be accurate always. You can choose  to recharge with any amount and benefit will be decided by your telecom operator.");
        new ArrayList<>();

        loadOperators(this, prepaidServiceId, "pr");

        String[] PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        // Storage permissions are requested with request code 1, and the answer arrives in
        // onRequestPermissionsResult.
        if (!BasePage.hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }

        try {
            // The session strings are parsed only when both are non-empty; a non-numeric value
            // throws at that assignment, is logged to Crashlytics, and onCreate carries on.
            if (!com.norvalia.SessionGlobals.memberType.equalsIgnoreCase("") && !com.norvalia.SessionGlobals.retailerMemberType.equalsIgnoreCase("")) {
                com.google.mlkit.vision.common.internal.c.R = Integer.parseInt(com.norvalia.SessionGlobals.memberType);
                com.google.mlkit.vision.common.internal.c.S = Integer.parseInt(com.norvalia.SessionGlobals.retailerMemberType);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        alertDialogBuilder = new AlertDialog.Builder(this, com.example.commonutils.StyleResIds.MyAlertDialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, com.example.commonutils.StyleResIds.MyAlertDialogTheme);

        // The logo name is "pr" plus operatorCode, for example "pr12" for code 12. Three sources
        // are tried in order: a bundled drawable of that name, then pr12.jpg in the app-name
        // folder under the photo directory, then a placeholder.
        String offeFileName = "pr" + operatorCode;
        imageFolder = getPhotoDirectory();
        String imagePath = imageFolder + "/" + com.norvalia.AppSettings.appName + "/pr" + operatorCode + ".jpg";
        File imageFile = new File(imagePath);
        // getIdentifier returns 0 when no drawable has that name, which sends control to the file
        // check.
        int id = getResources().getIdentifier(offeFileName, "drawable", this.getPackageName());

        if (id != 0) {
            Picasso.get()
                    .load(id)
                    .placeholder(com.example.commonutils.CommonIds.imagenotavailable)
                    .fit()
                    .error(com.example.commonutils.CommonIds.imagenotavailable)
                    .into(operatorImageView);
        } else {
            if(imageFile.exists()) {
                Picasso.get()
                        .load(imageFile)
                        .fit()
                        .placeholder(com.example.commonutils.CommonIds.imagenotavailable)
                        .error(com.example.commonutils.CommonIds.imagenotavailable)
                        .into(operatorImageView);
            }
            else {
                try {
                    Picasso.get()
                            .load(com.example.commonutils.CommonIds.imagenotavailable)
                            .fit()
                            .placeholder(com.example.commonutils.CommonIds.imagenotavailable)
                            .error(com.example.commonutils.CommonIds.imagenotavailable)
                            .into(operatorImageView);
                    // The placeholder is drawn first, then downloadServiceLogo is asked for the
                    // logo under the same "pr" file name; a failure here is only printed.
                    downloadServiceLogo(serviceId, offeFileName, "959");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        operatorNameView.setText(serviceName);

        // Arrays.asList(...).contains compares with equals. For example, code "4" hides the group,
        // code "2" shows it, and a null operatorCode matches nothing, so the group is shown.
        if(Arrays.asList(noRadioServiceCodes).contains(operatorCode)) {
            radioGroupHidden = true;
            rechargeTypeGroup.setVisibility(View.GONE);
        }
        else {
            radioGroupHidden = false;
            rechargeTypeGroup.setVisibility(View.VISIBLE);
        }

        refreshButton.setOnClickListener(new OfferRechargeClickListener(this, 1));

        // Touch listeners use mode 0 for the amount field and mode 1 for the mobile field.
        amountView.setOnTouchListener(new OfferRechargeTouchListener(this, 0));

        customerMobileInput.setOnTouchListener(new OfferRechargeTouchListener(this, 1));

        // The PIN layout and field are shown only when the session requires an SMS PIN.
        if (com.norvalia.SessionGlobals.smsPinRequired) {
            pinLayout.setVisibility(View.VISIBLE);
            pinInput.setVisibility(View.VISIBLE);
        } else {
            pinLayout.setVisibility(View.GONE);
            pinInput.setVisibility(View.GONE);
        }

        // Mode 6 of SearchTextWatcher follows every change to the amount text.
        amountView.addTextChangedListener(new SearchTextWatcher(this, 6));
        submitButton.setOnClickListener(new OfferRechargeClickListener(this, 2));

        // Runs after all listeners are attached, so the screen is fully wired before the
        // last-recharge request goes out.
        fetchLastRecharge();
    }


    /**
     * Sends a LASTRECH request wrapped in a SOAP envelope. The reply goes to
     * RechargeResponseListener in mode 1. A failure while building the request is only
     * printed.
     */
    public final void fetchLastRecharge() {

        try {
            // The progress dialog is shown before the request body is built.
            BasePage.showProgressDialog(ROfferRecharge.this);
            // The trimmed session mobile number and SMS PIN are inserted into the XML as they are.
            // A null session value throws here, and the catch below only prints it.
            String strxmlOutStanding = "<MRREQ><REQTYPE>LASTRECH</REQTYPE><MOBILENO>"
                    + com.norvalia.SessionGlobals.mobileNo.trim()
                    + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD></MRREQ>";

            strxmlOutStanding = BasePage.buildSoapEnvelope(strxmlOutStanding, "GetLastRecharge");

            // The envelope is posted as bytes with the SOAP XML content type, HIGH priority and
            // the tag "GetLastRecharge".
            AndroidNetworking.post("https://api.merchantpay.example/mRechargeWSA/service.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(strxmlOutStanding.getBytes())
                    .setTag("GetLastRecharge").setPriority(Priority.HIGH).build()
                    .getAsString(new RechargeResponseListener(this, 1));
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Required by clearControl; this screen takes no action on it.
     */
    @Override
    public final void selectCall(int position) {

    }

    /**
     * Shows planArray in a cancelable, title-less dialog with the slide animation style and a
     * transparent window. The tapped row goes to OfferItemClickListener, which also receives the
     * dialog.
     */
    public final void showPlanDialog(ArrayList planArray) {
        Dialog operatorDialog = new Dialog(this, com.example.commonutils.StyleResIds.DialogSlideAnim);
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(operatorDialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Must come before setContentView, because Android rejects window features once content
        // has been added.
        operatorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        operatorDialog.setContentView(LayoutResources.product_fragment_layout);

        operatorDialog.setCancelable(true);

        ListView planListView = operatorDialog.findViewById(
                ViewIds.product_listview);
        planListView.setDividerHeight(1);
        AdapterRofferPlan planAdapter = new AdapterRofferPlan(this, LayoutResources.roffer_plan_row, planArray);
        planListView.setAdapter(planAdapter);
        planListView.setOnItemClickListener(new OfferItemClickListener(this, planArray, operatorDialog));

        planListView.setTextFilterEnabled(true);
        operatorDialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with RESULT_OK is handled: the contact number from the returned
        // Intent fills the mobile field. Other results stop after super.
        if (requestCode == 3
                && resultCode == Activity.RESULT_OK) {
            String number = getContactNumberFromIntent(data);
            customerMobileInput.setText(number);
        }

    }

    /**
     * Only request code 1 is handled. A granted result does nothing, while an empty (cancelled) or
     * denied result shows an error. Only the first result is checked, which is the write
     * permission in the order requested.
     */
    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, this, "Permission Compulsary for Image Save");
                }
                break;
            }
        }
    }

    /**
     * Broadcasts a balance update, clears the mobile, amount and PIN fields, puts focus back on
     * the mobile field, and fetches the last recharge again.
     */
    @Override
    public final void onClearControl() {
        BasePage.broadcastBalanceUpdate(this);
        customerMobileInput.setText("");
        amountView.setText("");
        pinInput.setText("");
        customerMobileInput.requestFocus();
        fetchLastRecharge();
    }
}
