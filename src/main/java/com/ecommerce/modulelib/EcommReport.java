/*
 * Shows the status of one order, named by the orderID and orderDate intent extras, and lets the
 * user ask to cancel or return it. loadReport clears the shared KycDocumentHandler.orderList,
 * copies the order id and date into its static fields and dispatches the request, with a
 * ResultCallback built on this activity taking the result. requestCancelOrReturn builds an MRREQ
 * message from the session mobile number and PIN, wraps it in a SOAP envelope and posts it to
 * service.asmx. Three result launchers report to ImagePickResultHandler, each with its own index.
 */
package com.ecommerce.modulelib;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.MultiViewAdapter;
import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.BasePage;
import com.norvalia.ResultCallback;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.ActionIds;
import com.example.commonutils.CommonIds;
import com.example.commonutils.MenuResIds;
import com.example.commonutils.StringResourceIds;
import com.ecommerce.modulelib.EcommBeans.BuyMode;
import com.ecommerce.modulelib.utils.ReturnOrderDialog;

import java.util.ArrayList;

public class EcommReport extends BasePage {

    /**
     * Set to 0 by the static initializer below.
     */
    public static final int DEFAULT_INDEX;

    public RecyclerView reportList;
    public MultiViewAdapter reportAdapter;
    public String orderId;
    public String orderDate;
    public com.airbnb.lottie.network.c responseHandler;
    public BuyMode selectedOrder;
    public ReturnOrderDialog progressHelper;
    public Uri imageUri;
    /**
     * Result launchers must be registered before the activity reaches STARTED, which is why they
     * are field initializers. The index given to ImagePickResultHandler tells the three results
     * apart.
     */
    public final ActivityResultLauncher imagePickLauncher = registerForActivityResult(new androidx.activity.result.contract.c(2),
            new ImagePickResultHandler(this, 0));
    public final ActivityResultLauncher imageCaptureLauncher = registerForActivityResult(new androidx.activity.result.contract.c(4),
            new ImagePickResultHandler(this, 1));
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new androidx.activity.result.contract.c(6),
            new ImagePickResultHandler(this, 2));

    static {
        DEFAULT_INDEX = 0;
    }

    // Builds a bulleted "name × quantity" list from two comma-separated strings
    public static String formatOrderItems(EcommReport report, String names, String quantities) {
        // Returns "" when either string is null. Items pair up by position, and only min(names,
        // quantities) pairs are written. For example, names "Pen,Ink,Cap" with quantities "2, 1"
        // give two bullet lines, the quantities trimmed to "2" and "1", with no newline after the
        // last. String.split drops trailing empty parts, so "Pen,Ink," counts as two names.
        if (names != null && quantities != null) {
            StringBuilder builder = new StringBuilder();
            String[] nameParts = names.split(",");
            String[] quantityParts = quantities.split(",");
            int count = Math.min(nameParts.length, quantityParts.length);
            for (int i = 0; i < count; i++) {
                builder.append("\u2022 ");
                // The name goes to appendBoth untrimmed, unlike the quantity.
                com.norvalia.RequestTextHelpers.appendBoth(builder, nameParts[i], "   \u00d7 ");
                builder.append(quantityParts[i].trim());
                if (i != count - 1) {
                    builder.append("\n");
                }
            }
            return builder.toString();
        }
        return "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIdConstants.ecomm_report_layout);
        showTitleBar(getString(StringResourceIds.prod_ord_status));

        reportList = findViewById(ViewIdConstants.ecomm_report_list);
        // Either extra may be absent, which gives null. Both values reach KycDocumentHandler in
        // loadReport, and only when the device is online.
        orderId = getIntent().getStringExtra("orderID");
        orderDate = getIntent().getStringExtra("orderDate");

        responseHandler = new com.airbnb.lottie.network.c(this, 23);

        // Runs on every creation, so recreating the activity, for example on rotation, sends the
        // request again.
        loadReport();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        try {
            MenuInflater mi = getMenuInflater();

            // Only a NumberFormatException is caught and ignored, and true is still returned.
            if (com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S)
                mi.inflate(MenuResIds.menu_rt, menu);
            else
                mi.inflate(MenuResIds.menu_signout, menu);
        } catch (NumberFormatException ex) {
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Handles actions the same way as the home screen, and every id returns true.
        if (id == ActionIds.action_signout) {
            Intent intent = new Intent("drawer_menu");
            intent.putExtra("menu_name", getResources().getString(StringResourceIds.btn_logout));
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            finish();

        } else if (id == ActionIds.action_recharge_status) {
            new BasePage().fetchServerData(this);
        } else if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    public final void requestCancelOrReturn(String orderId, String reason, String remarks, boolean isReturn) {
        try {


            // When offline, nothing is sent and no message is shown.
            if (BasePage.isNetworkConnected(this)) {
                BasePage.showProgressDialog(this);

                // With isReturn false, an ECOC cancel is sent with the reason in REM, and remarks
                // are dropped. With true, an ECRQ return request is sent that also carries remarks
                // in RTI. User-entered values pass through xmlText, while the mobile number and
                // PIN are only trimmed. A null number or PIN throws, and the catch then dismisses
                // the progress dialog. TMODE is the same value for both.
                String msgRequest = !isReturn
                        ? "<MRREQ><REQTYPE>ECOC</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim()
                        + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.toString().trim() + "</SMSPWD><OID>" + xmlText(orderId)
                        + "</OID><REM>" + xmlText(reason) + "</REM><TMODE>31</TMODE></MRREQ>"
                        : "<MRREQ><REQTYPE>ECRQ</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim()
                        + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.toString().trim() + "</SMSPWD><OID>" + xmlText(orderId)
                        + "</OID><REM>" + xmlText(reason) + "</REM><RTI>" + xmlText(remarks) + "</RTI><TMODE>31</TMODE></MRREQ>";
                // The SOAP action and the request tag both follow isReturn, so they always name
                // the same operation.
                String envelope = BasePage.buildSoapEnvelope(msgRequest, !isReturn ? "ECOM_OrderCancel" : "ECOM_OrderReturnReq");
                String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");

                AndroidNetworking.post(url)
                        .setContentType("application/soap+xml")
                        .addByteBody(envelope.getBytes())
                        .setTag(!isReturn ? "ECOM_OrderCancel" : "ECOM_OrderReturnReq")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new com.google.firebase.platforminfo.c(this, 23));

            }
        } catch (Exception ex) {
            // Dismisses the progress dialog shown above when building or posting the request
            // fails.
            BasePage.dismissProgress();
            ex.printStackTrace();
        }
    }

    /**
     * Escapes text for XML, for example "a&b" becomes "a&amp;b". Null stays null, and
     * concatenating null writes the text "null".
     */
    private static String xmlText(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    public final void loadReport() {
        try {
            // Cleared before the network check, so a previous order's rows are gone even when this
            // run finds no network.
            KycDocumentHandler.orderList = new ArrayList<>();
            if (isNetworkConnected(this)) {
                showProgressDialog(this);

                ResultCallback resultCallback = new ResultCallback(this, 2);
                KycDocumentHandler clb = new KycDocumentHandler();
                clb.primaryHolder = this;
                clb.secondaryHolder = resultCallback;
                // Set before dispatchRequest so the dispatched request sees this order. Because
                // these fields are static, they are shared with any other user of
                // KycDocumentHandler.
                KycDocumentHandler.orderIdValue = this.orderId;
                KycDocumentHandler.orderDateValue = this.orderDate;

                clb.dispatchRequest();

            } else {
                // The offline dialog uses FinishClickListener index 0, while the error dialog
                // below uses index 1 with the exception message.
                BasePage.showMessageDialogWithAction(this, getResources().getString(StringResourceIds.checkinternet), CommonIds.error,
                        new FinishClickListener(this, 0));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            BasePage.showMessageDialogWithAction(this, ex.getMessage(), CommonIds.error,
                    new FinishClickListener(this, 1));
        }
    }
}
