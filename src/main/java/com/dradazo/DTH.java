/*
 * Runs the DTH recharge screen, which shows one operator and collects a customer number, an amount
 * and an optional PIN, then sends them as a top-up or a payment-gateway request. onCreate reads
 * the service, operator code and name from the launching intent and binds the views. Button,
 * layout and text-field events go to the listener classes, each built with this activity and an
 * integer tag that picks the action. The gateway reports results through onPaymentSuccess and
 * onPaymentError, which pass them on for a status update and then close the screen. Every
 * completed path resets the form through onClearControl.
 */
package com.dradazo;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norvalia.AsyncLib.TopupRequestList2;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.LibLayoutResources;
import com.norvalia.LibViewIds;
import com.norvalia.PaymentRequest;
import com.norvalia.RPPGCommon;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableResources;
import com.example.commonutils.StringResources;
import com.example.commonutils.StyleResources;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.Interfaces.clearControl;
import com.dradazo.adapter.SPAdapterRecharge;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DTH extends BaseActivity implements clearControl, PaymentResultWithDataListener {

    /**
     * Zero constant shared with sibling screens as a starting value.
     */
    public static final int initialValue = 0;
    public SmartInputField amount;
    public SmartInputField customerMobile;
    public SmartInputField pin;
    public String operatorCode;
    public Button btnCheck;
    public Button submitButton;
    public Spinner operatorSpinner;
    public LinearLayout rechargeTypeLayout;
    public Button infoButton;
    /**
     * Prefix for the error dialog shown when the operator adapter cannot be rebuilt after a
     * permission grant.
     */
    public final String errorCode = "656";

    public String serviceId;
    public String opCode;
    public CardView oprImageCard;
    public LinearLayout operatorLayout;
    public ImageView operatorImage;
    public TextView operatorName;

    public int position;
    public String serviceName = "";
    public String serviceIdResource;
    /**
     * Raw list filled by loadOperators with this service's id and the "d" flag, then handed to the
     * spinner adapter.
     */
    public ArrayList operatorList = new ArrayList<>();
    public String serviceIdValue = "";
    public String confirmMessage;
    public TextView fetchDetailsView;

    public DTH() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.dth);
        // The check stops a second ExceptionHandler being installed on top of the first when this
        // screen is created again.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(DTH.this));
        }

        ImageView back = findViewById(LibViewIds.back);

        // Tag 0 on the DTH recharge click listener is the back action; tag 2 is used for the info
        // button and tag 1 for submit.
        back.setOnClickListener(new DthRechargeClickListener(this, 0));


        // Razorpay loads checkout resources ahead of time, so the payment screen opens faster once
        // a gateway payment starts.
        Checkout.preload(getApplicationContext());

        Intent intent = getIntent();
        int position = intent.getIntExtra("position", 0);


        new DatabaseHelper(this);
        serviceIdResource = getResources().getString(StringResources.dthserviceid);

        ImageView iv_rfrsh = findViewById(ViewIds.refresh);
        RadioButton rb_mob = findViewById(ViewIds.radio0);
        RadioButton rb_pre = findViewById(ViewIds.radio1);
        customerMobile = findViewById(ViewIds.pCustomermobile);
        amount = findViewById(ViewIds.pAmount);
        pin = findViewById(ViewIds.pPin);
        operatorLayout = findViewById(ViewIds.ll_opr_view);
        oprImageCard = findViewById(ViewIds.cv_opr_img);
        btnCheck = findViewById(ViewIds.btnCheck);
        operatorSpinner = findViewById(ViewIds.oprList);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, StyleResources.MyAlertDialogTheme);
        rechargeTypeLayout = findViewById(ViewIds.rtypeRadio);
        infoButton = findViewById(ViewIds.info_btn);
        operatorImage = findViewById(ViewIds.oprImage);
        fetchDetailsView = findViewById(ViewIds.tv_fetch_details);
        operatorName = findViewById(ViewIds.oprName);
        operatorList = loadOperators(this, serviceIdResource, "d");


        Intent extras = getIntent();


        serviceIdValue = extras.getStringExtra("serid");
        // The operator code from the intent goes into the inherited pendingMessage, which
        // submitRecharge later sends as the request's listener value.
        pendingMessage = extras.getStringExtra("oprCode");
        serviceName = extras.getStringExtra("serName");
        opCode = extras.getStringExtra("opcode");

        // A missing or empty service name falls back to the "DTH" title; the same rule sets
        // operatorName below.
        if (serviceName != null && !serviceName.isEmpty()) {
            showTitleBar(serviceName);
        } else {
            showTitleBar("DTH");
        }

        infoButton.setOnClickListener(new DthRechargeClickListener(this, 2));

        if ("https://b2b.rechargeportal.example/mRechargeWSA/".toLowerCase().contains("www.walletpartner.example")) {
            operatorSpinner.setVisibility(View.INVISIBLE);
        }



        SPAdapterRecharge adapter = new SPAdapterRecharge(DTH.this,
                LibLayoutResources.rpa_spinner_item_row, operatorList, "d");
        operatorSpinner.setAdapter(adapter);


        try {

            // The two session values are parsed only when both are non-empty. If memberType is "5"
            // and retailerMemberType is "x", R becomes 5, the second parse throws, and S keeps its
            // earlier value; the exception is printed and logged to Crashlytics.
            if (!(com.norvalia.SessionGlobals.memberType.equalsIgnoreCase("")) && !(com.norvalia.SessionGlobals.retailerMemberType.equalsIgnoreCase(""))) {
                com.google.mlkit.vision.common.internal.c.R = Integer.parseInt(com.norvalia.SessionGlobals.memberType);
                com.google.mlkit.vision.common.internal.c.S = Integer.parseInt(com.norvalia.SessionGlobals.retailerMemberType);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        // Tag 0 goes to the operator row and tag 1 to the check button.
        operatorLayout.setOnClickListener(new DthClickListener(this, 0));
        btnCheck.setOnClickListener(new DthClickListener(this, 1));



        // GONE rather than INVISIBLE, so a hidden PIN field takes no room in the layout.
        if (com.norvalia.SessionGlobals.smsPinRequired) {
            pin.setVisibility(View.VISIBLE);
        } else {
            pin.setVisibility(View.GONE);
        }

        // The recharge-type radio group is always hidden on this screen.
        rechargeTypeLayout.setVisibility(View.GONE);



        submitButton = findViewById(ViewIds.button4);



        // The drawable name is "d" plus the operator code: opCode "12" looks up "d12", and a
        // missing extra gives "dnull". getIdentifier returns 0 when no such drawable exists; then
        // the image view keeps its layout image.
        String imageURI = "d" + opCode;
        int imageResource = getResources().getIdentifier(imageURI, "drawable", getPackageName());


        if (imageResource != 0) {
            Picasso.get().load(imageResource)
                    .placeholder(DrawableResources.imagenotavailable)
                    .fit()
                    .error(DrawableResources.imagenotavailable)
                    .into(operatorImage);

        }

        operatorName.setText((serviceName != null && !serviceName.isEmpty()) ? serviceName : "DTH");



        submitButton.setOnClickListener(new DthRechargeClickListener(this,1));

        // Tag 2 selects which behaviour the text watcher applies to the customer number.
        customerMobile.addTextWatcher(new SearchTextWatcher(DTH.this, 2));

    }







    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. On a grant the operator adapter is rebuilt over the
        // current operatorList. Otherwise an error dialog appears.
        switch (requestCode) {
            case 1: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    try {
                        SPAdapterRecharge adapter = new SPAdapterRecharge(DTH.this,
                                LibLayoutResources.rpa_spinner_item_row, operatorList, "d");
                        operatorSpinner.setAdapter(adapter);

                    } catch (Exception e) {
                        // The builder starts as "656 - " and appendString joins it with the
                        // error_occured text for the dialog.
                        StringBuilder errorBuilder = new StringBuilder().append(errorCode).append(" - ");
                        String syserrorcode = com.norvalia.RequestTextHelpers.appendString(getResources(), StringResources.error_occured, errorBuilder);
                        BasePage.showMessageDialog(DrawableResources.error, DTH.this, syserrorcode);
                        e.printStackTrace();
                    }


                } else {
                    BasePage.showMessageDialog(DrawableResources.error, DTH.this, "Permission Compulsary for Image Save");
                }
            }
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Dismisses any progress dialog so it does not stay open after the screen leaves the
        // foreground.
        BasePage.dismissProgress();
    }

    @Override
    public final void selectCall(int position) {
        // Makes submit clickable again after the selection callback.
        submitButton.setClickable(true);
    }

// Submit recharge to server



    public final void submitRecharge(final boolean isCheck) {

        TopupRequestList2 topupRequestList = new TopupRequestList2();

        // Customer number goes into basePage, amount into context, operatorCode into smsPassword
        // and the intent's operator code into listener; the text is read at submit time.
        topupRequestList.basePage = com.norvalia.FieldHelpers.text(customerMobile);
        topupRequestList.context = com.norvalia.FieldHelpers.text(amount);
        topupRequestList.smsPassword = operatorCode;
        topupRequestList.listener = BaseActivity.pendingMessage;
        topupRequestList.bodyValue = "PG DTH Recharge";
        topupRequestList.extraData = "32";

        PaymentRequest request = new PaymentRequest(this, topupRequestList);

        if (isCheck) {
            request.submitPgRequest(new RPPGCommon.OnPaymentInitListener() {
                @Override
                public void onPaymentInit() {

                }

                @Override
                public void onPaymentDone() {

                    onClearControl();
                }
            });
        } else {
            request.topup(new RPPGCommon.OnPaymentInitListener() {
                @Override
                public void onPaymentInit() {
                    onClearControl();
                }

                @Override
                public void onPaymentDone() {

                }
            });
        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // The gateway's payment data is converted to a string for the status update; once that
        // update reports back, the form is cleared and the screen is finished.
        PaymentRequest.transactionStatusUpdate(this, paymentData.getData().toString(), new RPPGCommon.OnPaymentInitListener() {
            @Override
            public void onPaymentInit() {
                onClearControl();
                finish();
            }

            @Override
            public void onPaymentDone() {

            }
        });
        // Clears the user data Razorpay stored, so the next checkout starts fresh.
        Checkout.clearUserData(this);
    }

    @Override
    public void onPaymentError(int i, String message, PaymentData paymentData) {
        // On failure the gateway's error message, not payment data, is sent for the status update;
        // the screen then closes the same way as on success.
        PaymentRequest.transactionStatusUpdate(this, message, new RPPGCommon.OnPaymentInitListener() {
            @Override
            public void onPaymentInit() {
                onClearControl();
                finish();
            }

            @Override
            public void onPaymentDone() {

            }
        });
        Checkout.clearUserData(this);
    }

    @Override
    public final void onClearControl() {
        // Re-enables submit, sends a balance refresh broadcast, empties the three inputs and moves
        // focus back to the customer number.
        submitButton.setClickable(true);
        BasePage.broadcastBalanceUpdate(this);

        customerMobile.setText("");
        amount.setText("");
        pin.setText("");
        customerMobile.requestFocus();
    }
}
