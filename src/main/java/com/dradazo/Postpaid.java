/*
 * Runs the postpaid bill screen. onCreate reads operator details from the launching intent and
 * fills an operator spinner and selection sheet from loadOperators with the "po" type. It also
 * shows the operator icon and name and wires the back, submit and offer views. fetchBill packs the
 * mobile number, amount and the operator code kept in BaseActivity.pendingMessage into a
 * TopupRequestList2. It sends that either through the payment-gateway path or as a direct topup,
 * and both paths reset the form when done. Razorpay results are passed to
 * PaymentRequest.transactionStatusUpdate, and the form is cleared and the screen closed once that
 * update completes.
 */
package com.dradazo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.TopupRequestList2;
import com.norvalia.BasePage;
import com.norvalia.ClickHandler;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.PaymentRequest;
import com.norvalia.RPPGCommon.OnPaymentInitListener;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.Interfaces.clearControl;
import com.dradazo.adapter.SPAdapterRecharge;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class Postpaid extends BaseActivity implements clearControl, PaymentResultWithDataListener {

    public String serviceId;
    public String opcode;
    public ArrayList rechargeList;
    public SmartInputField customerMobile;
    public SmartInputField amountField;
    public SmartInputField pinField;
    public Button submitButton;
    public SPAdapterRecharge rechargeAdapter;
    public Spinner operatorSpinner;
    public int position;
    public static final int default_code = 0;
    public ImageView operatorImage;
    public LinearLayout operatorLayout;
    public TextView operatorName, offerView;
    public String serName = "";
    public CardView operatorImageCard;
    /**
     * Used as the prefix of the error message when the spinner adapter cannot be rebuilt after a
     * permission grant.
     */
    public final String serviceCode = "756";
    public String serId = "";
    public String confirmationMessage;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postpaid);
        // Installs the crash handler only when the current default is not already one, so
        // recreating the activity does not replace it with a new instance.
        if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler))
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        ImageView image = (ImageView)findViewById(R.id.back);
        image.setOnClickListener(new PostpaidClickListener(this,0));


        Checkout.preload(getApplicationContext());
        Intent i = getIntent();
        // Defaults to 0 when the extra is absent; used below to preselect the spinner.
        int intentPosition = i.getIntExtra("position", 0);
        opcode = i.getStringExtra("opcode");
        serId = i.getStringExtra("serid");
        // Kept in a static field so fetchBill can later send it as the request's listener value.
        BaseActivity.pendingMessage = i.getStringExtra("oprCode");
        serName = i.getStringExtra("serName");

        new DatabaseHelper(Postpaid.this);
        serviceId = getResources().getString(R.string.postpaidserviceid);
        customerMobile = (SmartInputField) findViewById(R.id.pCustomermobile);
        amountField = (SmartInputField) findViewById(R.id.pAmount);
        pinField = (SmartInputField) findViewById(R.id.pPin);
        operatorSpinner = (Spinner) findViewById(R.id.oprList);
        operatorImage = (ImageView) findViewById(R.id.oprImage);
        operatorName = (TextView) findViewById(R.id.oprName);
        final RecyclerView rview = (RecyclerView) findViewById(R.id.lasttrn);
        operatorLayout = (LinearLayout)findViewById(R.id.ll_opr_view);
        offerView = (TextView) findViewById(R.id.btnRoffer);
        operatorImageCard = (CardView)findViewById(R.id.cv_opr_img);

        offerView.setOnClickListener(new PostpaidClickListener(this,2));
        showTitleBar(serName == null || serName.isEmpty() ? "Postpaid Bill" : serName);

        if ("https://b2b.paygate.example/mRechargeWSA/".toLowerCase().contains("www.othermerchant.example")) operatorSpinner.setVisibility(View.GONE);
        new AlertDialog.Builder(Postpaid.this, R.style.MyAlertDialogTheme);
        new AlertDialog.Builder(Postpaid.this, R.style.MyAlertDialogTheme);
        try {
                // Runs only when both member-type strings are non-empty; a null string throws
                // NullPointerException, which this catch does not handle. Non-numeric text is
                // logged to Crashlytics and leaves the two static values as they were.
                // PayUPGActivity.onCreateOptionsMenu compares these values to choose its menu.
                if(!com.norvalia.SessionGlobals.memberType.equalsIgnoreCase("") && !com.norvalia.SessionGlobals.retailerMemberType.equalsIgnoreCase("")) {
                    com.google.mlkit.vision.common.internal.c.R = Integer.parseInt(com.norvalia.SessionGlobals.memberType);
                    com.google.mlkit.vision.common.internal.c.S = Integer.parseInt(com.norvalia.SessionGlobals.retailerMemberType);
                }
            }
            catch (NumberFormatException e){
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        rechargeList = new ArrayList();
        // The operator list loaded for the "po" type backs both the selection sheet and the
        // spinner adapter.
        rechargeList = loadOperators(this, serviceId, "po");
        showOperatorSheet(this, rechargeList, "po", new PostpaidOprSelectListener(this));
        operatorLayout.setOnClickListener(new ClickHandler(this, 16));
        rechargeAdapter = new SPAdapterRecharge(Postpaid.this, com.norvalia.R.layout.rpa_spinner_item_row, rechargeList, "po");
        operatorSpinner.setAdapter(rechargeAdapter);

        if(com.norvalia.SessionGlobals.smsPinRequired)pinField.setVisibility(View.VISIBLE);
        else pinField.setVisibility(View.GONE);


        final String imageName = "po" + opcode;

        // Looks up a drawable named "po" plus the operator code, so opcode "12" looks for "po12".
        // getIdentifier returns 0 when none exists, and the layout's image is then left unchanged.
        int getIcon = getResources().getIdentifier(imageName, "drawable", getPackageName());
        if(getIcon!=0){
            Picasso.get()
                    .load(getIcon)
                    .placeholder(R.drawable.imagenotavailable)
                    .fit()
                    .error(R.drawable.imagenotavailable)
                    .into(operatorImage);
        }

        // Falls back to "Postpaid Bill" when no service name was passed, as the title does.
        operatorName.setText(serName == null || serName.isEmpty() ? "Postpaid Bill" : serName);

        submitButton = (Button) findViewById(R.id.button2);

        // The spinner index is one past the intent position, so position 0 selects item 1.
        operatorSpinner.setSelection(intentPosition + 1);
        operatorSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this,4));
        submitButton.setOnClickListener(new PostpaidClickListener(this,1));

    }

    /**
     * Called by Razorpay when a payment succeeds.
     */

    @Override
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {
        // Sends the payment data's text to the status update; the form is cleared and the screen
        // closed only when that update reports completion.
        PaymentRequest.transactionStatusUpdate(this, paymentData.getData().toString(), new OnPaymentInitListener() {
            @Override
            public void onPaymentDone() {
                onClearControl();
                Postpaid.this.finish();
            }

            @Override
            public void onPaymentInit() {
            }
        });
        // Runs right after the update is started, without waiting for it to finish.
        Checkout.clearUserData(this);
    }

    /**
     * Called by Razorpay when a payment fails or could not be started.
     */
    @Override
    public void onPaymentError(int razorpayErrorCode, String razorpayError, PaymentData paymentData) {
        // Forwards only the error text; the numeric error code and payment data are not sent.
        PaymentRequest.transactionStatusUpdate(this, razorpayError, new OnPaymentInitListener() {
            @Override
            public void onPaymentDone() {
                onClearControl();
                Postpaid.this.finish();
            }

            @Override
            public void onPaymentInit() {
            }
        });
        Checkout.clearUserData(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removes any progress dialog still showing when the screen is paused.
        BasePage.dismissProgress();
    }

    @Override
    public final void onClearControl() {
        submitButton.setClickable(true);
        BasePage.broadcastBalanceUpdate(this);
        customerMobile.setText("");
        amountField.setText("");
        pinField.setText("");
    }
    @Override
    public final void selectCall(int code) {
        // The code is ignored; any call only makes submit clickable again.
        submitButton.setClickable(true);
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        rechargeAdapter = new SPAdapterRecharge(Postpaid.this, com.norvalia.R.layout.rpa_spinner_item_row, rechargeList, "pr");
                        operatorSpinner.setAdapter(rechargeAdapter);
                    } catch (Exception e) {
                        StringBuilder builder = new StringBuilder().append(serviceCode).append(" - ");
                        // The message shown is built from "756 - " and the error_occured string
                        // resource.
                        String msg = com.norvalia.RequestTextHelpers.appendString(getResources(), R.string.error_occured, builder);
                        BasePage.showMessageDialog(R.drawable.error,this,msg);
                        e.printStackTrace();
                    }
                } else {
                    BasePage.showMessageDialog(R.drawable.error,this,"Permission Compulsary for Image Save");
                }
            }
            break;
            default:
                break;
        }
    }


    @Override
    public final void onActivityResult(int reqCode, int resCode, Intent data) {

        super.onActivityResult(reqCode, resCode, data);
        // Only request code 3 with RESULT_OK is handled; the picked contact's number replaces the
        // customer mobile text.
        if (reqCode == 3 && resCode == Activity.RESULT_OK) {
            String contactNumber = getContactNumberFromIntent(data);
            customerMobile.setText(contactNumber);
        }
    }

    /**
     * Reads the mobile and amount fields at call time. With isPaymentRequired true the request
     * goes through submitPgRequest, otherwise through topup. Each path gets a listener that clears
     * the form when done.
     */
    public final void fetchBill(boolean isPaymentRequired){
        TopupRequestList2 tr2 = new TopupRequestList2();
        // The mobile number goes into basePage and the amount into context, the field names this
        // request type uses.
        tr2.basePage = com.norvalia.FieldHelpers.text(customerMobile);
        tr2.context = com.norvalia.FieldHelpers.text(amountField);
        tr2.smsPassword = "";
        // Carries the oprCode extra saved in onCreate.
        tr2.listener = BaseActivity.pendingMessage;
        tr2.bodyValue = "PG Postpaid Bill";
        tr2.extraData = "32";

        PaymentRequest mrP = new PaymentRequest(this, tr2);

        if (isPaymentRequired) {
            mrP.submitPgRequest(new PostpaidSubmitListener(this));
        } else {
            mrP.topup(new PostpaidTopupListener(this));
        }
    }

}
