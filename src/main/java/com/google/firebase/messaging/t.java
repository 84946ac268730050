package com.google.firebase.messaging;

import android.content.Context;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.norvalia.SessionGlobals;
import com.norvalia.AppController;
import com.norvalia.InterfaceLib.StringCallback;
import com.norvalia.MenuConfig;
import com.nornenix.DrawableIds;
import com.nornenix.MainActivity;
import com.nornenix.ReceiptAdapter;
import com.nornenix.BeansLib.OperatorBean;
import com.nornenix.interface_.JsonResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Three helpers under one name:
 * - the DoLogin reply handler (menu config, user id, password, result callback): it keeps STCODE
 *   and STMSG, and on success fills the session globals of com.norvalia.SessionGlobals from the reply,
 *   then hands STCODE to the callback (null when the reply cannot be read);
 * - the OTP field helper (context, fill callback): b_3 is the clipboard, c_3 the context, d the
 *   callback that fills the field, e_2 the clipboard listener once registered;
 * - the NP sub-app reply handler (activity, request tag, listener, context): it hands the reply
 *   object (the one holding STCODE) to the listener; on a failed request or an unreadable reply it
 *   closes the progress dialog and shows the error;
 * - the bill receipt reply handler (report adapter, row, total amount, fee entered): it shows the
 *   reply's record as the BBPS receipt page, or STMSG as an error;
 * - three holders of library roles merged under this name (transport metrics, Cashfree analytics,
 *   the Cashfree EMI plan listener).
 */
public final class t implements com.android.volley.Response.Listener, StringRequestListener, JsonResultListener {

    private static final int LOGIN = 0;
    private static final int OTP_FIELD = 1;
    private static final int NP_REPLY = 2;
    private static final int BILL_RECEIPT = 3;

    public final int a_4;
    public Object b_3;
    public Object c_3;
    public Object d;
    public Object e_2;

    public t(MenuConfig menuConfig, String userId, String userPassword, StringCallback callback) {
        this.a_4 = LOGIN;
        this.b_3 = menuConfig;
        this.c_3 = userId;
        this.d = userPassword;
        this.e_2 = callback;
    }

    public t(Context context, com.airbnb.lottie.network.e fillCallback) {
        this.a_4 = OTP_FIELD;
        this.c_3 = context;
        this.d = fillCallback;
        this.b_3 = context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public t(MainActivity activity, String tag, JsonResultListener listener, Context context) {
        this.a_4 = NP_REPLY;
        this.b_3 = activity;
        this.c_3 = tag;
        this.d = listener;
        this.e_2 = context;
    }

    /**
     * The bill receipt reply (NPWA_UBTrnRecData) of one report row: b_3 the adapter, c_3 the row, d
     * the total amount, e_2 the holder of the convenience fee entered ("0" when none).
     */
    public t(ReceiptAdapter adapter, OperatorBean record, String totalAmount, kotlin.jvm.internal.Ref.ObjectRef fee) {
        this.a_4 = BILL_RECEIPT;
        this.b_3 = adapter;
        this.c_3 = record;
        this.d = totalAmount;
        this.e_2 = fee;
    }

    /** STCODE 0 shows the STMSG record (an object or the first of an array) as the receipt page. */
    @Override
    public void onJsonResult(JSONObject reply) throws JSONException {
        ReceiptAdapter adapter = (ReceiptAdapter) b_3;
        adapter.mainActivity.dismissProgress();
        if (reply.getInt("STCODE") != 0) {
            MainActivity.showAlert(DrawableIds.nperror, adapter.context, reply.getString("STMSG"));
            return;
        }
        JSONObject r = reply.optJSONObject("STMSG");
        if (r == null) {
            r = reply.getJSONArray("STMSG").getJSONObject(0);
        }
        adapter.showReceiptPage((OperatorBean) c_3, (String) d, r.optString("FIRMNAME"), r.optString("TRNDATE"),
                r.optString("BILLERID"), r.optString("TRNID"), r.optString("PAYMODE"), r.optString("CUSTNAME"),
                r.optString("BILLPERIOD"), r.optString("BILLNO"), r.optString("BILLDATE"), r.optString("DUEDATE"),
                (String) ((kotlin.jvm.internal.Ref.ObjectRef) e_2).element, r.optString("BILLERNAME"),
                r.optString("INITCHANNEL"), r.optString("APPROVALREFNO"), r.optString("TRNSTATUS"), r.optString("MOBILENO"));
    }

    /**
     * The Cashfree EMI plan listener (kind 12): b_3 the checkout screen, c_3 the EMI bank, d its
     * plans, e_2 the plan list.
     */
    public t(com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity activity, Object emiBank,
            java.util.ArrayList plans, Object planList, int kind) {
        this.a_4 = kind;
        this.b_3 = activity;
        this.c_3 = emiBank;
        this.d = plans;
        this.e_2 = planList;
    }

    /**
     * The dropped-event metrics being collected by the transport event store (kind 13): b_3 the
     * log source, c_3 the window, d the counts, e_2 the global metrics.
     */
    public t(int kind) {
        this.a_4 = kind;
    }

    /**
     * One Cashfree analytics batch on its way out: b_3 the uploader, c_3 the request, d the
     * caller's callback, e_2 the uploader's callback.
     */
    public t(com.cashfree.pg.cf_analytics.network.request.a request, java.util.concurrent.ExecutorService executor,
            com.airbnb.lottie.d networkCallback, Object callback) {
        this.a_4 = 14;
        this.b_3 = new com.cashfree.pg.cf_analytics.network.a();
        this.c_3 = request;
        this.d = callback;
        this.e_2 = networkCallback;
    }

    /**
     * The transport work initializer's parts (datatransport's WorkInitializer factory): b_3 the
     * executor, c_3 the event store, d the work scheduler, e_2 the guard.
     */
    public t(javax.inject.Provider executor, javax.inject.Provider eventStore, Object workScheduler,
            javax.inject.Provider guard, int kind) {
        this.a_4 = kind;
        this.b_3 = executor;
        this.c_3 = eventStore;
        this.d = workScheduler;
        this.e_2 = guard;
    }

    @Override
    public void onResponse(Object response) {
        if (a_4 == LOGIN) {
            onLogin((String) response);
        }
    }

    @Override
    public void onResponse(String response) {
        if (a_4 != NP_REPLY) {
            onResponse((Object) response);
            return;
        }
        Log.d((String) c_3, "" + response);
        try {
            JSONObject root = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
            // The reply object is the root itself or the one object the root wraps it in.
            JSONObject reply = root.has("STCODE") ? root : root.getJSONObject(root.keys().next());
            // The request's progress dialog closes with its answer, also for listeners that do not close it.
            ((MainActivity) b_3).dismissProgress();
            ((JsonResultListener) d).onJsonResult(reply);
        } catch (Exception e) {
            e.printStackTrace();
            showNpError("Data Parsing Error");
        }
    }

    @Override
    public void onError(ANError anError) {
        Log.e((String) c_3, "" + anError.getErrorDetail());
        showNpError(anError.getErrorDetail() != null ? anError.getErrorDetail() : "" + anError.getMessage());
    }

    private void showNpError(String message) {
        ((MainActivity) b_3).dismissProgress();
        MainActivity.showAlert(DrawableIds.nperror, (Context) e_2, message);
    }

    private void onLogin(String response) {
        Log.d("Response", "" + response);
        AppController.getInstance().getRequestQueue().b("Send_Login");
        String userId = (String) c_3;
        String status = null;
        try {
            JSONObject reply = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                    .getJSONObject("MRRESP");
            SessionGlobals.statusCode = reply.getString("STCODE");
            SessionGlobals.statusMessage = reply.optString("STMSG");
            if ("0".equals(SessionGlobals.statusCode)) {
                SessionGlobals.userId = userId;
                SessionGlobals.password = (String) d;
                SessionGlobals.mobileNo = reply.optString("MOBILENO", userId);
                SessionGlobals.smsPin = reply.optString("SMSPWD");
                SessionGlobals.loginLogId = reply.optString("LOGINLOGID");
                SessionGlobals.otpLogin = reply.optInt("OTPLOGIN");
                SessionGlobals.memberId = reply.optString("MEMBERID");
                SessionGlobals.memberCode = reply.optString("MEMBERCODE");
                SessionGlobals.firmName = reply.optString("FIRMNAME");
                SessionGlobals.firstName = reply.optString("FNAME");
                SessionGlobals.lastName = reply.optString("LNAME");
                SessionGlobals.email = reply.optString("EMAIL");
                SessionGlobals.dateOfBirth = reply.optString("DOB");
                SessionGlobals.address = reply.optString("ADDRESS");
                SessionGlobals.city = reply.optString("CITY");
                SessionGlobals.pincode = reply.optString("PINCODE");
                SessionGlobals.stateId = reply.optInt("STATEID");
                SessionGlobals.aadhaarNo = reply.optString("AADHARNO");
                SessionGlobals.panNo = reply.optString("PANNO");
                SessionGlobals.distributionPattern = reply.optString("DPATTERN");
                SessionGlobals.parentName = reply.optString("PARENTNAME");
                SessionGlobals.memberType = reply.optString("MTYPE");
                SessionGlobals.retailerMemberType = reply.optString("RTMTYPE");
                SessionGlobals.balance = reply.optString("BALANCE");
                SessionGlobals.discount = reply.optString("DISCOUNT");
                SessionGlobals.outstanding = reply.optString("OS");
                String services = reply.optString("SERVICES").trim();
                SessionGlobals.services = services.isEmpty() ? new String[0] : services.split("\\s*,\\s*");
                SessionGlobals.wallets = reply.optInt("WALLETS");
                SessionGlobals.topupRequestTo = reply.optInt("TOPUPREQTO");
                SessionGlobals.smsPinRequired = flag(reply, "SMSPINREQ");
                SessionGlobals.rechargeTypeShown = flag(reply, "RECHTYPE");
                SessionGlobals.kycRequired = flag(reply, "KYCREQ");
                SessionGlobals.kycStatus = reply.optString("KYCSTATUS");
                SessionGlobals.kycMessage = reply.optString("KYCMSG");
                SessionGlobals.payOption = reply.optString("PAYOPT");
                SessionGlobals.supportMobile = reply.optString("CCMOBILE");
                SessionGlobals.supportEmail = reply.optString("CCEMAIL");
                SessionGlobals.customerCare = reply.optString("CCARE");
                SessionGlobals.website = reply.optString("WEBSITE");
                SessionGlobals.pushToken = reply.optString("TOKEN");
                SessionGlobals.chatDelay = reply.optString("CHATDELAY");
                SessionGlobals.recommendedVersion = reply.optString("RECVER");
                SessionGlobals.mandatoryVersion = reply.optString("MANVER");
                SessionGlobals.appUrl = reply.optString("APPURL");
            }
            status = SessionGlobals.statusCode;
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        ((StringCallback) e_2).run(status);
    }

    /** "1" or true. */
    private static boolean flag(JSONObject reply, String key) {
        String value = reply.optString(key);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
