/*
 * Activity for an online top-up through Razorpay Checkout. onCreate preloads the SDK, binds the
 * amount and remarks inputs, prefills them from the intent extras and hands submit clicks to
 * ClickDispatcher with mode 6. Razorpay reports the outcome through onPaymentSuccess or
 * onPaymentError. Both pass a string to requestTransactionStatus, which posts an RPPGTSU SOAP
 * request, and then clear the SDK's stored user data.
 */
package com.dradazo.RZPG;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ClickDispatcher;
import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.journeyapps.barcodescanner.ResponseDispatcher;
import com.dradazo.BaseActivity;
import com.dradazo.ViewIds;
import com.dradazo.LayoutResources;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.util.ArrayList;

public class RZPGOnlineTopup extends BaseActivity implements PaymentResultWithDataListener {

    public static final int defaultMode = 0;
    public SmartInputField amountInput, remarksInput;
    public Button submitButton;
    /**
     * Default plan code paired with planName "Regular"; nothing in this class changes either
     * value.
     */
    public String planCode = "1";
    public String planName = "Regular";
    public LinearLayout radioGroup;
    public RadioButton regularRadio;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_razerpay);
        showTitleBar(getString(com.example.commonutils.StringResourceIds.onlinetopup));

        //Initialize Razorpay SDK
        Checkout.preload(getApplicationContext());
        // Preloading loads Razorpay's checkout resources ahead of time so the payment screen opens
        // faster.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(RZPGOnlineTopup.this);

        //Define view
        submitButton =  findViewById(ViewIds.btnSubmit);
        amountInput =  findViewById(ViewIds.et_amount);
        remarksInput = findViewById(ViewIds.et_remarks);
        ImageView qrCodeImage =  findViewById(ViewIds.iv_qrcode);
        regularRadio =  findViewById(ViewIds.rd_reguler);
        radioGroup = findViewById(ViewIds.radioGroup);
        RecyclerView chargeList = findViewById(ViewIds.chargelist);

        //Get prefilled amount and remarks from intent
        if (getIntent() != null) {
            // Missing extras come back as null.
            String SamountINR = getIntent().getStringExtra("amount");
            String remarks = getIntent().getStringExtra("remarks");
            amountInput.setText(SamountINR);
            remarksInput.setText(remarks);
        }
        new ArrayList<>();
        // The plan radio group is shown only when com.norvalia.SessionGlobals.wallets is 2.
        if (com.norvalia.SessionGlobals.wallets == 2) {
            radioGroup.setVisibility(View.VISIBLE);
        } else {
            radioGroup.setVisibility(View.GONE);
        }
        //Click listener
        submitButton.setOnClickListener(new ClickDispatcher(this, 6));
    }


    /**
     * Razorpay result: reports the successful payment data to the server.
     *
     * @param payment
     * @param paymentData
     */
    @SuppressWarnings("unused")
    @Override
    public void onPaymentSuccess(String payment, PaymentData paymentData) {
        // The JSON text of Razorpay's payment data is sent as RESPARA.
        requestTransactionStatus(paymentData.getData().toString());
        // Clearing Razorpay's stored user data after each result means the next checkout starts
        // without the previous payer's details.
        Checkout.clearUserData(this);
    }

    /**
     * Razorpay result: reports the error description to the server.
     *
     * @param code
     * @param payment
     * @param paymentData
     */
    @SuppressWarnings("unused")
    @Override
    public void onPaymentError(int code, String payment, PaymentData paymentData) {
        // On failure the error text is sent in place of JSON, so the server gets both outcomes
        // through one request type; the error code and paymentData are not sent.
        requestTransactionStatus(payment);
        Checkout.clearUserData(this);
    }

    public String orderId;
    public String paymentTime;
    public String paymentMethod;
    public String payerPhone;
    public String payerEmail;
    public String payerName;
    public String upiId;
    public String bankReference;
    public String mobileNo;
    public String transactionId;
    public String statusCode;
    public String responseMessage;
    /**
     * Sends the payment result to the server to update the transaction status.
     *
     * @param data payment result
     */
    public final void requestTransactionStatus(String data) {
        // Builds the MRREQ body from the session mobile number and SMS PIN, with the trimmed
        // result as RESPARA. Both smsPin and data must be non-null because they are trimmed.
        StringBuilder requestXml = new StringBuilder();
        requestXml.append("<MRREQ>");
        requestXml.append("<REQTYPE>RPPGTSU</REQTYPE>");
        requestXml.append("<MOBILENO>").append(com.norvalia.SessionGlobals.mobileNo).append("</MOBILENO>");
        requestXml.append("<SMSPWD>").append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD>");
        requestXml.append("<RESPARA>").append(data.trim()).append("</RESPARA>");
        requestXml.append("</MRREQ>");

        // The method name given to the envelope is also used below as the request tag.
        String soapEnvelope = BasePage.buildSoapEnvelope(requestXml.toString(), "RPPG_TransactionStatusUpdate");
        // The progress dialog is shown before the request is posted.
        BasePage.showProgressDialog(this);
        // The body is posted as SOAP 1.2 (application/soap+xml); the response goes to ResponseDispatcher(this, 1).
        AndroidNetworking.post("https://b2b.rechargehub.example/mRechargeWSA/DMRService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(soapEnvelope.getBytes())
                .setPriority(Priority.HIGH)
                .setTag("RPPG_TransactionStatusUpdate")
                .build()
                .getAsString(new ResponseDispatcher(this, 1));
    }
}
