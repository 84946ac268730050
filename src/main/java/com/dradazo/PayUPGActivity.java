/*
 * Runs the PayU add-money screen. onCreate wires the views, limits the amount field with a regex
 * filter, maps payment-mode names to ids for the spinner, and then calls startPaymentProcess. That
 * method posts a PGP SOAP request whose reply goes to PayUResponseListener. The public fields such
 * as transactionId, merchantKey, salt and the redirect URLs are read by buildPaymentParams and by
 * PayUCheckoutListener, which is created once per activity and keeps a reference to it.
 * reportTransactionFailure posts a PGTF request and is called from the checkout listener's error,
 * failure and cancel callbacks.
 */
package com.dradazo;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ChargeSlab;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.dradazo.adapter.SpinnerAdapter;
import com.payu.base.models.PayUPaymentParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
public class PayUPGActivity extends BaseActivity {

    public Button payButton;
    public EditText amountField;

    /**
     * Static, so it is shared by every instance; onCreate replaces it with a new empty list.
     */
    public static ArrayList resultList;

    public String successUrl;
    public String failureUrl;
    public String merchantKey;
    public String productInfo;
    public String transactionId;
    public String salt;
    /**
     * Sent as the TYPE element of the PGP request; defaults to "1".
     */
    public String paymentType = "1";
    public String paymentStatus;
    public ChargeSlab beanItem;

    public Spinner paymentModeSpinner;
    public HashMap paymentModeIds;
    public RecyclerView chargeDetailsView;

    public AlertDialog.Builder alertBuilder;
    public long timestamp;
    /**
     * Built during construction with this activity, so it can read salt and amountField when PayU
     * calls back.
     */
    public final PayUCheckoutListener checkoutProListener = new PayUCheckoutListener(this);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payuonline_topup);
        showTitleBar(getResources().getString(R.string.payu));
        ImageView image = (ImageView) findViewById(R.id.back);
        image.setOnClickListener(new PayUAddMoneyClickListener(this,0));

        paymentModeIds=new HashMap();
        resultList=new ArrayList();
        new ArrayList();
        new ArrayList();
        alertBuilder = new AlertDialog.Builder(PayUPGActivity.this, R.style.MyAlertDialogTheme);

        getSharedPreferences("settings", MODE_PRIVATE);
        chargeDetailsView = (RecyclerView) findViewById(R.id.list_chargedetails);
        amountField = (EditText) findViewById(R.id.amount_et);
        paymentModeSpinner = (Spinner) findViewById(R.id.sp_paymentmode);
        // Up to six digits before the decimal point and one after it
        RegexInputFilter amountFilter = new RegexInputFilter();
        // The empty alternative between the two bars also matches. Tested as whole strings,
        // "123456.5", "." and "" match, while "1234567" and "1.25" do not.
        amountFilter.pattern = Pattern.compile("[0-9]{0,6}+((\\.[0-9]{0,1})?)||(\\.)?");
        amountField.setFilters(new InputFilter[]{amountFilter});
        payButton = (Button) findViewById(R.id.pay_now_button);
        // Runs before the spinner and pay button are set up; the amount sent is whatever text the
        // field holds at this moment.
        startPaymentProcess();


        final String[] payModeOption = getResources().getStringArray(R.array.PaymentModeOption);
        final String[] payModeOptionId = getResources().getStringArray(R.array.PaymentModeId);

        ArrayList<String> payModeList=new ArrayList(Arrays.asList(payModeOption));
        // Pairs names and ids by index, so PaymentModeId needs at least as many entries as
        // PaymentModeOption. A repeated name keeps the last id.
        for(int p=0;p<payModeOption.length;p++)paymentModeIds.put(payModeOption[p],payModeOptionId[p]);
        SpinnerAdapter paymentModeAdapter = new SpinnerAdapter(PayUPGActivity.this, com.norvalia.R.layout.listview_raw, R.id.desc, payModeList);
        paymentModeSpinner.setAdapter(paymentModeAdapter);
        paymentModeSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this,3));
        payButton.setOnClickListener(new PayUAddMoneyClickListener(this,1));
    }


    /**
     * Builds an MRREQ body of type PGTF, with the session mobile number, SMS pin, transaction id
     * and status message placed between the tag literals. It wraps the body in a SOAP envelope for
     * PGTransactionFail, shows a progress dialog and posts it, with PayUResponseListener built
     * with 1 taking the reply.
     */
    public static void reportTransactionFailure(PayUPGActivity activity, String statusMessage) {
        StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>PGTF</REQTYPE><MOBILENO>");
        com.norvalia.RequestTextHelpers.appendBoth(builder, com.norvalia.SessionGlobals.mobileNo, "</MOBILENO><SMSPWD>");
        com.norvalia.RequestTextHelpers.appendBoth(builder, com.norvalia.SessionGlobals.smsPin, "</SMSPWD><PGTRNID>");

        String strMethodName = "PGTransactionFail";
        String strRequest = BasePage.buildSoapEnvelope(com.norvalia.StringJoin.appendFourAndGet(activity.transactionId,
                "</PGTRNID><STATUSMSG>", statusMessage, "</STATUSMSG></MRREQ>", builder), strMethodName);

        BasePage.showProgressDialog(activity);
        com.norvalia.RequestTextHelpers.withBodyAndTag(strRequest,
                AndroidNetworking.post("https://b2b.paygate.example/mRechargeWSA/Service.asmx")
                        .setContentType("application/soap+xml"), strMethodName)
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new PayUResponseListener(activity, 1));
    }

    /**
     * Reads the amount text and the transaction, product, key and URL fields at call time, so they
     * must be populated before this runs. udf1 and udf2 carry the member id and code, and udf3 to
     * udf5 are sent empty. The user credential is the merchant key directly followed by the mobile
     * number.
     */
    public static PayUPaymentParams buildPaymentParams(PayUPGActivity activity) {
        HashMap<String, Object> additionalParams = new HashMap<>();
        additionalParams.put("udf1", com.norvalia.SessionGlobals.memberId);
        additionalParams.put("udf2", com.norvalia.SessionGlobals.memberCode);
        additionalParams.put("udf3", "");
        additionalParams.put("udf4", "");
        additionalParams.put("udf5", "");

        PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();
        builder.setAmount(activity.amountField.getText().toString())
                .setTransactionId(activity.transactionId)
                .setProductInfo(activity.productInfo)
                .setEmail(com.norvalia.SessionGlobals.supportEmail)
                .setPhone(com.norvalia.SessionGlobals.mobileNo)
                .setKey(activity.merchantKey)
                .setFirstName(com.norvalia.SessionGlobals.firstName)
                .setUserCredential(activity.merchantKey + com.norvalia.SessionGlobals.mobileNo)
                .setSurl(activity.successUrl)
                .setFurl(activity.failureUrl)
                .setIsProduction(true)
                .setAdditionalParams(additionalParams);
        return builder.build();
    }

    /**
     * The MRREQ body carries REQTYPE PGP, MOBILENO, SMSPWD, AMT and TYPE in that order. For amount
     * " 100.5 " and paymentType "1", AMT holds 100.5 and TYPE holds 1.
     */
    public final void startPaymentProcess() {

        String aMount = amountField.getText().toString();
        StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>PGP</REQTYPE><MOBILENO>");
        com.norvalia.RequestTextHelpers.appendBoth(builder, com.norvalia.SessionGlobals.mobileNo, "</MOBILENO><SMSPWD>");
        String strRequest =
                builder
                        .append(com.norvalia.SessionGlobals.smsPin.trim())
                        .append("</SMSPWD>")
                        .append("<AMT>")
                        .append(aMount.trim())
                        .append("</AMT>")
                        .append("<TYPE>").append(paymentType)
                        .append("</TYPE>")
                        .append("</MRREQ>")
                        .toString();

        String strMethodName = "PGPaymentProcess";
        String soapRequest = BasePage.buildSoapEnvelope(strRequest, strMethodName);

        BasePage.showProgressDialog(PayUPGActivity.this);
        com.norvalia.RequestTextHelpers.withBodyAndTag(soapRequest,
                AndroidNetworking.post("https://b2b.paygate.example/mRechargeWSA/Service.asmx")
                        .setContentType("application/soap+xml"), strMethodName)
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new PayUResponseListener(this, 0));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        // Picks the menu by comparing two static ints that Postpaid.onCreate sets from the parsed
        // member types.
        if (com.google.mlkit.vision.common.internal.c.R < com.google.mlkit.vision.common.internal.c.S)
            inflater.inflate(R.menu.menu_signout, menu);
        else
            inflater.inflate(R.menu.menu_rt, menu);
        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        if (id == R.id.action_signout) {
            BaseActivity.logout(PayUPGActivity.this);
        } else if (id == R.id.action_recharge_status) {
            fetchServerData(PayUPGActivity.this);
        }


        // Returns true for every item, including ones not handled above.
        return true;
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Makes the pay button clickable again each time the screen returns to the foreground.
        payButton.setEnabled(true);
    }
}
