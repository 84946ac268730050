/*
 * Runs a payment-gateway transaction screen that talks to a SOAP service and receives checkout
 * results from the payment SDK. onCreate wires the views, pairs payment-mode names with their ids,
 * registers the activity as the checkout callback, and then sends a first request at once with
 * chargeType 2. startPayment builds the request XML from session values, the form fields,
 * lastMessage and chargeType, and hands the reply to CashFreeResponseListener. Each payment
 * callback clears the form, reports the result with requestJson through updateTransactionStatus,
 * resets chargeType to 2 and starts a new request.
 */
package com.dradazo;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.LayoutIds;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.example.commonutils.OptionRes;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;
import com.dradazo.Interfaces.clearControl;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class NewCashFreePG extends BaseActivity implements clearControl, CFCheckoutResponseCallback {

    public AlertDialog.Builder alertDialogBuilder;
    public Spinner paymentModeSpinner;
    public EditText amountField;
    public EditText customerMobileField;
    public Button paymentButton;
    /**
     * Maps each display name from PaymentModeOption to the id at the same index in PaymentModeId,
     * and is filled in onCreate.
     */
    public HashMap paymentModeIds;
    /**
     * Sent as CHG in every request. Only the value 3 makes startPayment copy the customer mobile
     * field into customerMobile.
     */
    public short chargeType = 3;
    public String customerMobile;
    public String selectedPaymentMode;
    /**
     * Sent back as REQ by updateTransactionStatus, so it must be non-null before any payment
     * callback arrives.
     */
    public JSONObject requestJson;
    public String orderId;

    public String pendingReference;
    public static ArrayList chargeList;
    public com.norvalia.BeansLib.ChargeSlab responseBean;

    public RecyclerView chargesRecyclerView;

    @Override
    public void onClearControl() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_cashfreepg);

        paymentModeIds = new HashMap();
        alertDialogBuilder = new AlertDialog.Builder(this, StyleResIds.MyAlertDialogTheme);

        paymentModeSpinner = findViewById(ViewIds.sp_payment_mode);
        amountField = findViewById(ViewIds.edtamount);
        paymentButton = findViewById(ViewIds.buttonpayment);
        customerMobileField = findViewById(ViewIds.edt_Customermobile);

        chargesRecyclerView = findViewById(ViewIds.charges_recycler_view);
        showTitleBar(getResources().getString(StringResourceIds.cashfree));
        ImageView imgback = findViewById(com.norvalia.ViewIds.back);

        imgback.setOnClickListener(new NewCashFreePGClickListener(this, 0));

        try {
            // Registers this activity for onPaymentVerify and onPaymentFailure, and a CFException
            // here is only printed.
            com.cashfree.pg.api.a.getInstance().setCheckoutCallback(this);
        } catch (CFException e) {
            e.printStackTrace();
        }

        String[] paymentModes = this.getResources().getStringArray(OptionRes.PaymentModeOption);

        String[] modes = this.getResources().getStringArray(OptionRes.PaymentModeId);

        ArrayList<String> paymnetModeArray = new ArrayList<>(Arrays.asList(paymentModes));
        // The two arrays are paired by index, so PaymentModeId needs at least as many entries as
        // PaymentModeOption or this loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < paymentModes.length; i++) {
            paymentModeIds.put(paymentModes[i], modes[i]);
        }

        SpinnerAdapter paymentModes_adapter = new SpinnerAdapter(NewCashFreePG.this, LayoutIds.listview_raw, ViewIds.desc,
                paymnetModeArray);
        paymentModeSpinner.setAdapter(paymentModes_adapter);
        paymentModeSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 1));

        paymentButton.setOnClickListener(new NewCashFreePGClickListener(this, 1));

        // A first request goes out as soon as the screen opens, using whatever the amount and
        // mobile fields hold at that point.
        chargeType = 2;
        startPayment();

    }

    public final void startPayment() {

        if (chargeType == 3) {
            customerMobile = customerMobileField.getText().toString();
        }

        // A fresh dialog builder is made on each call. MODE is filled from lastMessage rather than
        // from the spinner, and the payment callbacks reset it before they restart.
        alertDialogBuilder = new AlertDialog.Builder(this, StyleResIds.MyAlertDialogTheme);
        String req = "<MRREQ><REQTYPE>CFPGTRN</REQTYPE><MOBILENO>" +
                com.norvalia.SessionGlobals.mobileNo +
                "</MOBILENO><SMSPWD>" +
                com.norvalia.SessionGlobals.smsPin +
                "</SMSPWD><AMT>" +
                amountField.getText().toString() +
                "</AMT><WT>" +
                BaseActivity.selectedWallet +
                "</WT><CUMOBILE>" +
                customerMobileField.getText().toString() +
                "</CUMOBILE><MODE>" +
                lastMessage + "</MODE><CHG>" +
                chargeType + "</CHG></MRREQ>";

        String envelope = BasePage.buildSoapEnvelope(req, "CFPG_Transaction");
        // startPayment shows the progress dialog itself but never hides it.
        BasePage.showProgressDialog(this);

        AndroidNetworking.post("https://b2b.merchantpay.example/mRechargeWSA/Otherservice.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(envelope.getBytes())
                .setTag("CFPG_Transaction")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new CashFreeResponseListener(this));
    }

    // Reports the payment result for the given order back to the server
    public final void updateTransactionStatus(String result, String cfOrderId) {
        // The result text goes into REC as given: the fixed success word from onPaymentVerify, or
        // the SDK message from onPaymentFailure. The reply goes to ResponseHandler2 in mode 23,
        // and no progress dialog is shown for this call.
        String soapRequest_CFPGTRNU = "<MRREQ><REQTYPE>CFPGTRNU</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><REQ>" +
                requestJson.toString() +
                "</REQ><REC>" + result + "</REC><ORDID>" + cfOrderId + "</ORDID></MRREQ>";

        String envelope_CFPGTRNU = BasePage.buildSoapEnvelope(soapRequest_CFPGTRNU, "CFPG_TransactionUpdate");

        AndroidNetworking.post("https://b2b.merchantpay.example/mRechargeWSA/OtherService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(envelope_CFPGTRNU.getBytes())
                .setTag("CFPG_TransactionUpdate")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new ResponseHandler2(this, 23));
    }

    @Override
    public void onPaymentVerify(String cfOrderId) {
        Log.e("onPaymentVerify", "verifyPayment triggered");


        // The form is cleared before reporting, and a new request then follows with chargeType 2
        // and an empty lastMessage.
        amountField.setText("");
        customerMobileField.setText("");
        paymentModeSpinner.setSelection(0);

        updateTransactionStatus("Sucess", cfOrderId);

        Toast.makeText(this, "onPaymentVerify", Toast.LENGTH_LONG).show();
        chargeType = 2;
        lastMessage = "";
        startPayment();
    }

    @Override
    public void onPaymentFailure(CFErrorResponse response, String cfOrderId) {
        String message;

        message = response.getMessage();
        amountField.setText("");
        customerMobileField.setText("");
        paymentModeSpinner.setSelection(0);


        // The status is reported only when the SDK gives a message. A null message skips the
        // update, but the form is still reset and a new request is started with lastMessage null.
        if (message != null) {
            updateTransactionStatus(message, cfOrderId);
        }

        Toast.makeText(this, response.getMessage(), Toast.LENGTH_LONG).show();
        chargeType = 2;
        lastMessage = null;
        startPayment();
    }
    @Override
    public void selectCall(int position) {
        startPayment();
    }

}
