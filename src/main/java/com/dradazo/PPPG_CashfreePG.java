/*
 * Add-money screen for a payment gateway. onCreate fills the payment mode spinner from the fixed
 * name list, builds paymentModeIds from two resource arrays and gives the pay button to
 * MultiScreenClickListener in mode 12. When the payment activity returns, onActivityResult reads
 * "statusCode" from the "key_txn_result" JSON extra, and updateTransaction posts it with refId as
 * a PPPGTU request whose reply goes to ApiCallbackHandler in mode 0.
 */
package com.dradazo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.LayoutIds;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.example.commonutils.OptionRes;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PPPG_CashfreePG extends BaseActivity {
    public Button payButton;
    public AlertDialog.Builder alertBuilder;
    public HashMap paymentModeIds;
    public Spinner paymentModeSpinner;
    public EditText amountInput, customerMobileInput;
    public RecyclerView chargesList;
    public TextView paymentModeLabel;
    public com.norvalia.BeansLib.ChargeSlab responseBean;
    public String tokenId;
    public String refId;
    public String txnRef;
    public short modeCode = 0x3;
    public int paymentMode = 0x0;
    /**
     * Names and codes are parallel by index: index 5 is "Corporate Credit Card" with code 7, and
     * index 0 is the prompt with code 0.
     */
    public final String[] paymentModeNames = {"-- Select Payment Mode --", "Net Banking", "Debit Card", "Credit Card", "Mobile Wallet", "Corporate Credit Card", "Prepaid Card"};
    public final int[] paymentModeCodes = {0x0, 0x1, 0x2, 0x3, 0x4, 0x7, 0x8};
    public static ArrayList paymentList;
    public String feesInfo;
    public String paymentStatus;
    public String emailId;
    public String amountText;

    /**
     * Escapes the five XML special characters, so a status value cannot change the request
     * structure. For example, a<b becomes a&lt;b. Null becomes an empty string.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                // Ampersands are escaped one character at a time, so text that already holds an
                // entity is escaped again: "&amp;" becomes "&amp;amp;".
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Puts mobileNo, the trimmed smsPin, the escaped status in REC and refId into an MRREQ string,
     * which RequestTextHelpers.endSoapEnvelope and withBodyAndTag combine with the
     * OtherService.asmx post under the tag "PhonePePG_TrnUpdate". The call runs at high priority.
     */
    public final void updateTransaction(String status) {
        StringBuilder transUpdate = new StringBuilder("<MRREQ><REQTYPE>PPPGTU</REQTYPE><MOBILENO>");
        com.norvalia.RequestTextHelpers.appendBoth(transUpdate, com.norvalia.SessionGlobals.mobileNo, "</MOBILENO><SMSPWD>");
        com.norvalia.RequestTextHelpers.withBodyAndTag(com.norvalia.RequestTextHelpers.endSoapEnvelope(transUpdate.append(com.norvalia.SessionGlobals.smsPin.trim())
                        .append("</SMSPWD><REC>").append(escapeXml(status)).append("</REC><REFID>"), refId, "</REFID></MRREQ>",
                        "PhonePePG_TrnUpdate"),
                AndroidNetworking
                        .post("https://b2b.recharge-service.example/mRechargeWSA/OtherService.asmx")
                        .setContentType("application/soap+xml"), "PhonePePG_TrnUpdate")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new ApiCallbackHandler(this,0));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // OK and cancelled results follow the same path when a "key_txn_result" extra is present:
         // {"statusCode":"X"} leads to updateTransaction("X"). Only a cancel with no Intent at all
         // shows the cancel message; any other missing piece, and any other result code, does
         // nothing.
         if (resultCode == RESULT_OK) {
            Bundle extras = data != null ? data.getExtras() : null;
            if (extras != null) {
                String txnResult = extras.getString("key_txn_result");
                if (txnResult != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(txnResult);
                        // A result without "statusCode", or text that is not JSON, throws
                        // JSONException; it is logged and no update is sent.
                        String statusCode = jsonObject.getString("statusCode");

                        updateTransaction(statusCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("BundleParsing", "Error parsing txnResult JSON");
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String txnResult = extras.getString("key_txn_result");
                    if (txnResult != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(txnResult);
                            String statusCode = jsonObject.getString("statusCode");

                            updateTransaction(statusCode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("BundleParsing", "Error parsing txnResult JSON");
                        }
                    }
                }
            }else{
                BasePage.showMessageDialog(CommonIds.error,PPPG_CashfreePG.this, "Transaction is cancelled by user.");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_cashfreepg);
        showTitleBar(getResources().getString(StringResourceIds.addmoney2));
        paymentModeIds = new HashMap();
        alertBuilder = new AlertDialog.Builder(this,
                StyleResIds.MyAlertDialogTheme);
        amountInput = findViewById(ViewIds.edtamount);
        payButton = findViewById(ViewIds.buttonpayment);
        customerMobileInput = findViewById(ViewIds.edt_Customermobile);
        chargesList = findViewById(ViewIds.charges_recycler_view);
        paymentModeSpinner = findViewById(ViewIds.sp_payment_mode);
        paymentModeLabel = findViewById(ViewIds.tv_pmode);
        Intent intent = getIntent();
        paymentMode = intent.getIntExtra("PMODE", 0);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, LayoutIds.listview_raw, paymentModeNames);
        paymentModeSpinner.setAdapter(adapter);
        // PMODE 5 fixes the mode: the spinner selects index 5 ("Corporate Credit Card"), then it
        // and its label are hidden and it is disabled. Any other value, including 0 when the extra
        // is absent, leaves the spinner to the user.
        if (paymentMode == 5) {
            paymentModeSpinner.setSelection(paymentMode);
            paymentModeSpinner.setVisibility(View.GONE);
            paymentModeLabel.setVisibility(View.GONE);
            paymentModeSpinner.setEnabled(false);
        }

        String[] paymentModes = getResources().getStringArray(OptionRes.PaymentModeOption);
        String[] paymentModeIdArray = getResources().getStringArray(OptionRes.PaymentModeId);

        new ArrayList(Arrays.asList(paymentModes));

        // The id array is read by the same index as the option array, so it must have at least as
        // many entries or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < paymentModes.length; i++) {
            paymentModeIds.put(paymentModes[i], paymentModeIdArray[i]);
        }

        // Payment is started by the shared MultiScreenClickListener in mode 12; this class handles
        // only the returned result.
        payButton.setOnClickListener(new MultiScreenClickListener(this,12));

    }

}
