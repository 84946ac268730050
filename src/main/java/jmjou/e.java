package jmjou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.norvalia.RequestTextHelpers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.dradazo.Fragment.HomeFragment;
import com.dradazo.LastRecharge;
import com.dradazo.ResponseHandler2;
import com.ecommerce.modulelib.CheckoutBottomSheet;
import com.ecommerce.modulelib.EcommHomePage;
import com.ecommerce.modulelib.ProductListActivity;
import com.ecommerce.modulelib.ResultCallback;
import com.example.commonutils.AnimRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.google.android.gms.tasks.OnFailureListener;
import com.norvalia.BasePage;
import com.norvalia.OSerDynamicDetail;
import com.norvalia.AsyncLib.AsyncServiceTask;
import com.norvalia.AsyncLib.DthActivationTask;
import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.AsyncLib.TopupRequestList2;
import com.norvalia.BeansLib.DthTypeBean;
import com.norvalia.BeansLib.LedgerItem;
import com.norvalia.BeansLib.TrlGroupBean;
import com.norvalia.BeansLib.TrlItemBean;
import com.norvalia.InterfaceLib.ItemListCallback;
import com.norvalia.InterfaceLib.ItemsCallback;
import com.norvalia.InterfaceLib.StringCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reply, error and completion handlers of the app, chosen by kind; target is the task or screen they
 * report to (for kind 24, the application context).
 */
public final class e implements Response.Listener, Response.ErrorListener, StringRequestListener, OnFailureListener,
        ItemsCallback, ResultCallback {

    public final int kind;
    public final Object target;

    public e(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** The MRRESP object of a reply. */
    private static JSONObject reply(String text) throws Exception {
        return new JSONObject(text.substring(text.indexOf("{"), text.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
    }

    /** STMSG as a list of objects (a single object counts as a list of one). */
    private static JSONArray rows(Object message) {
        if (message instanceof JSONArray) {
            return (JSONArray) message;
        }
        JSONArray single = new JSONArray();
        if (message instanceof JSONObject) {
            single.put(message);
        }
        return single;
    }

    private static void failed(Exception e, Context context, String code) {
        e.printStackTrace();
        Crashlytics.logException(e);
        BasePage.dismissProgress();
        BasePage.showMessageDialog(CommonIds.error, context,
                android.support.v4.media.session.a.appendString(context.getResources(), StringResourceIds.error_occured, new StringBuilder(code + "  ")));
    }

    // ── Volley replies ──

    @Override
    public void onResponse(Object response) {
        String text = (String) response;
        switch (kind) {
            case 5:
                onDthLists(text);
                return;
            case 7:
                onTask(text);
                return;
            case 9:
                onLedger(text);
                return;
            case 13:
                onTopupRequests(text);
                return;
            default:
                return;
        }
    }

    // GetTopupRequestList: one group (firm, order amount) per request, holding the request's details.
    private void onTopupRequests(String text) {
        TopupRequestList2 task = (TopupRequestList2) target;
        com.norvalia.AppSettings.logAndCancel("541", text, "TopupRequest_Req");
        try {
            JSONObject reply = reply(text);
            com.norvalia.SessionGlobals.statusCode = reply.getString("STCODE");
            if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                JSONArray rows = rows(reply.get("STMSG"));
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    TrlItemBean item = new TrlItemBean();
                    item.a = row.getString(TopupRequestList2.orderIdKey);
                    item.b = row.getString(TopupRequestList2.orderDateKey);
                    item.c = row.getString(TopupRequestList2.memberCodeKey);
                    item.d = row.getString(TopupRequestList2.orderAmtKey);
                    item.e = row.getString(TopupRequestList2.bankNameKey);
                    item.f = row.getString(TopupRequestList2.topupAmtKey);
                    item.g = row.getString(TopupRequestList2.paymentModeKey);
                    item.h = row.getString(TopupRequestList2.discPerKey);
                    item.i = row.getString(TopupRequestList2.discRsKey);
                    item.j = row.getString(TopupRequestList2.wtnKey);
                    item.k = row.getString(TopupRequestList2.wtKey);
                    TrlGroupBean group = new TrlGroupBean();
                    group.a = row.getString(TopupRequestList2.firmNameKey);
                    group.b = item.d;
                    group.c = new ArrayList();
                    group.c.add(item);
                    TopupRequestList2.requestList.add(group);
                }
            } else {
                com.norvalia.SessionGlobals.statusMessage = reply.getString("STMSG");
            }
            BasePage.dismissProgress();
            ((ItemListCallback) task.listener).run(TopupRequestList2.requestList);
        } catch (Exception e) {
            failed(e, (Context) task.context, "541");
        }
    }

    // DA_GetBCLList: STMSG holds the BOX, CONNECTION and LANGUAGE lists (ID and NAME each).
    private void onDthLists(String text) {
        DthActivationTask task = (DthActivationTask) target;
        com.norvalia.AppSettings.logAndCancel("401", text, "DthBCL_Req");
        try {
            JSONObject reply = reply(text);
            task.jsonResponse = reply;
            com.norvalia.SessionGlobals.statusCode = reply.getString("STCODE");
            if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                JSONObject lists = reply.getJSONObject("STMSG");
                JSONArray boxes = rows(lists.get("BOX"));
                for (int i = 0; i < boxes.length(); i++) {
                    DthTypeBean box = new DthTypeBean();
                    box.id = boxes.getJSONObject(i).getString("ID");
                    box.b = boxes.getJSONObject(i).getString("NAME");
                    DthActivationTask.bclList.add(box);
                }
                JSONArray connections = rows(lists.get("CONNECTION"));
                for (int i = 0; i < connections.length(); i++) {
                    DthTypeBean connection = new DthTypeBean();
                    connection.code = connections.getJSONObject(i).getString("ID");
                    connection.d = connections.getJSONObject(i).getString("NAME");
                    DthActivationTask.cacheList.add(connection);
                }
                JSONArray languages = rows(lists.get("LANGUAGE"));
                for (int i = 0; i < languages.length(); i++) {
                    DthTypeBean language = new DthTypeBean();
                    language.value = languages.getJSONObject(i).getString("ID");
                    language.f = languages.getJSONObject(i).getString("NAME");
                    DthActivationTask.pendingList.add(language);
                }
            } else {
                com.norvalia.SessionGlobals.statusMessage = reply.getString("STMSG");
            }
            BasePage.dismissProgress();
            task.helper.populateSpinners();
        } catch (Exception e) {
            failed(e, task.context, "401");
        }
    }

    // The common member requests of com.cashfree.pg.api.a (buildRequest): STCODE and STMSG go to
    // the shared fields, then to the caller's callback.
    private void onTask(String text) {
        com.cashfree.pg.api.a task = (com.cashfree.pg.api.a) target;
        com.norvalia.AppSettings.logAndCancel("821", text, "TaskCmn_Req");
        try {
            JSONObject reply = reply(text);
            com.norvalia.SessionGlobals.statusCode = reply.getString("STCODE");
            com.norvalia.SessionGlobals.statusMessage = reply.getString("STMSG");
            BasePage.dismissProgress();
            ((StringCallback) task.secondary).run(com.norvalia.SessionGlobals.statusCode);
        } catch (Exception e) {
            failed(e, (Context) task.primary, "821");
        }
    }

    // GetMemberLedger / GetMemberDiscLedger: TRNDATE, PARTICULARS, CRAMT, DRAMT, BALANCE per row.
    private void onLedger(String text) {
        MemberLedgerTask task = (MemberLedgerTask) target;
        com.norvalia.AppSettings.logAndCancel("231", text, "ledger_Req");
        try {
            JSONObject reply = reply(text);
            task.ledgerJson = reply;
            com.norvalia.SessionGlobals.statusCode = reply.getString("STCODE");
            MemberLedgerTask.ledgerList = new ArrayList();
            if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                JSONArray rows = rows(reply.get("STMSG"));
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    LedgerItem item = new LedgerItem();
                    item.trndate = row.getString(MemberLedgerTask.trnDateKey);
                    item.particulars = row.getString(MemberLedgerTask.particularsKey);
                    item.credit = row.getString(MemberLedgerTask.creditAmountKey);
                    item.debit = row.getString(MemberLedgerTask.debitAmountKey);
                    item.balance = row.getString(MemberLedgerTask.balanceKey);
                    MemberLedgerTask.ledgerList.add(item);
                }
            } else {
                com.norvalia.SessionGlobals.statusMessage = reply.getString("STMSG");
            }
            BasePage.dismissProgress();
            ((ResponseHandler2) task.listenerHolder).openReport();
        } catch (Exception e) {
            failed(e, task.context, "231");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Context context;
        String code;
        switch (kind) {
            case 10:
                code = "221";
                context = ((MemberLedgerTask) target).context;
                break;
            case 12:
            case 22:
                code = kind == 12 ? "211" : "361";
                context = (Context) ((KycDocumentHandler) target).primaryHolder;
                break;
            case 14:
                code = "651";
                context = AsyncServiceTask.getContext2((AsyncServiceTask) target);
                break;
            case 16:
                code = "121";
                context = (Context) target;
                break;
            case 23:
                code = "371";
                context = (ProductListActivity) target;
                break;
            default:
                Log.e("Request", "" + error);
                return;
        }
        com.norvalia.DialogHelpers.logAndReport(code, new Object[]{RequestTextHelpers.concat("Error: ", error)}, error);
        BasePage.dismissProgress();
        BasePage.showMessageDialog(CommonIds.error, context, BasePage.getErrorMessage(context, code, error));
    }

    // ── AndroidNetworking replies ──

    @Override
    public void onResponse(String response) {
        if (kind == 17) {
            // UB_BillPayment (bill paid from the wallet): the server's message; on success the form starts over.
            OSerDynamicDetail detail = (OSerDynamicDetail) target;
            try {
                JSONObject reply = reply(response);
                BasePage.dismissProgress();
                if (reply.getInt("STCODE") == 0) {
                    BasePage.showMessageDialog(CommonIds.success, detail, reply.getString("STMSG"));
                    OSerDynamicDetail.resetFields(detail);
                } else {
                    BasePage.showMessageDialog(CommonIds.error, detail, reply.getString("STMSG"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                BasePage.dismissProgress();
                BasePage.showMessageDialog(CommonIds.error, detail, "Data Parsing Error");
            }
            return;
        }
        if (kind == 21) {
            // ECOM_GetProductList of the e-commerce home: on success the categories are loaded next.
            EcommHomePage page = (EcommHomePage) target;
            Log.d("ECOMM-->", response);
            try {
                JSONObject reply = reply(response);
                com.norvalia.SessionGlobals.statusCode = reply.getString("STCODE");
                if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                    page.loadCategories();
                } else {
                    com.norvalia.SessionGlobals.statusMessage = reply.getString("STMSG");
                    BasePage.dismissProgress();
                    BasePage.showMessageDialog(CommonIds.error, page, com.norvalia.SessionGlobals.statusMessage);
                }
            } catch (Exception e) {
                failed(e, page, "351");
            }
        }
    }

    @Override
    public void onError(ANError anError) {
        if (kind == 17) {
            OSerDynamicDetail detail = (OSerDynamicDetail) target;
            BasePage.dismissProgress();
            BasePage.showMessageDialog(CommonIds.error, detail, "" + anError.getErrorDetail());
            return;
        }
        if (kind == 21) {
            EcommHomePage page = (EcommHomePage) target;
            if (anError.getErrorCode() != 0) {
                RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", "ECOMM-->");
            } else {
                Log.d("ECOMM-->", "" + anError.getErrorDetail());
            }
            BasePage.dismissProgress();
            BasePage.showMessageDialog(CommonIds.error, page, page.getString(StringResourceIds.error_occured));
        }
    }

    // ── other callbacks ──

    /** The in-app review could not be shown: the store page opens instead. */
    @Override
    public void onFailure(Exception e) {
        if (kind == 18) {
            com.norvalia.NPSession.openStorePage((Activity) target);
        }
    }

    /** Last recharges loaded for the home page: they open in their own screen. */
    @Override
    public void run(ArrayList items) {
        if (kind == 28) {
            HomeFragment fragment = (HomeFragment) target;
            BasePage.dismissProgress();
            if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                fragment.startActivity(new Intent(fragment.requireActivity(), LastRecharge.class));
                fragment.requireActivity().overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
            } else {
                BasePage.showMessageDialog(CommonIds.error, fragment.requireActivity(), com.norvalia.SessionGlobals.statusMessage);
            }
        }
    }

    /** The UPI purchase was started: the checkout sheet closes. */
    @Override
    public void onDone() {
        if (kind == 20) {
            ((CheckoutBottomSheet) target).dismiss();
        }
    }
}
