package com.google.mlkit.common.model;

import android.content.Context;
import android.util.Log;

import com.norvalia.RequestTextHelpers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dradazo.ApiCallbackHandler;
import com.ecommerce.modulelib.EcommBeans.BuyMode;
import com.ecommerce.modulelib.EcommHomePage;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.norvalia.BasePage;
import com.norvalia.AsyncLib.AsyncServiceTask;
import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.AsyncLib.TopupListTask;
import com.norvalia.AsyncLib.TopupReceiveListTask;
import com.norvalia.AsyncLib.TransactionRequestTask;
import com.norvalia.BeansLib.GroupPatternBean;
import com.norvalia.BeansLib.ReportItem;
import com.norvalia.BeansLib.TrnReportItem;
import com.norvalia.InterfaceLib.ListCallback;
import com.norvalia.InterfaceLib.OnReportLoadedListener;
import com.norvalia.InterfaceLib.StringCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Volley reply and error handlers of the app's request tasks, chosen by kind; target is the task (or
 * screen) that sent the request. Kind 21 only carries the cart screen for the cart adapter.
 */
public final class d implements Response.Listener, Response.ErrorListener, com.androidnetworking.interfaces.StringRequestListener {

    public final int kind;
    public final Object target;

    public d(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 25: the transport runtime's creation-context factory, built anew on each call for the
     * context held by target (a jmjou.e), with a wall clock and an uptime clock.
     */
    public Object get() {
        return new com.google.android.datatransport.runtime.backends.e((Context) ((jmjou.e) target).target,
                new com.google.mlkit.common.internal.model.a(12), new com.google.firebase.heartbeatinfo.e(12));
    }

    @Override
    public void onResponse(Object response) {
        String text = (String) response;
        switch (kind) {
            case 11:
                onOutstanding(text);
                return;
            case 13:
                onSchemeList(text);
                return;
            case 15:
                onTransactionStatus(text);
                return;
            case 23:
                onOrderStatus(text);
                return;
            case 24:
                // Same reply as the product list fetched with AndroidNetworking.
                new com.airbnb.lottie.network.c(target, 25).onResponse(text);
                return;
            default:
                return;
        }
    }

    /** Replies that come through Fast Android Networking: kind 19 the bill-pay screen's field list. */
    @Override
    public void onResponse(String text) {
        if (kind == 19) {
            onFieldList(text);
            return;
        }
        onResponse((Object) text);
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        if (kind == 19) {
            BasePage.dismissProgress();
            BasePage.showMessageDialog(CommonIds.error, (Context) target, "" + error.getErrorDetail());
        }
    }

    /**
     * UB_GetFieldList: one row per field of the service, {FLDID, FLDNAME, FLDTYPE, MAXLEN, ISMND, ISAF, ISPF}.
     * FLDTYPE master or choice becomes a spinner filled by UB_GetMasterList, Numeric a number field, anything
     * else a text field. ISAF 1 marks the amount field, ISPF 1 the customer's number; the SMS PIN field
     * follows when the member's payments ask for it.
     */
    private void onFieldList(String text) {
        com.norvalia.OSerDynamicDetail detail = (com.norvalia.OSerDynamicDetail) target;
        BasePage.dismissProgress();
        try {
            JSONObject reply = reply(text);
            com.norvalia.SessionGlobals.statusCode = reply.getString("STCODE");
            if (!com.norvalia.SessionGlobals.statusCode.equals("0")) {
                BasePage.showMessageDialog(CommonIds.error, detail, reply.getString("STMSG"));
                return;
            }
            JSONArray rows = rows(reply);
            detail.fieldBeans = new ArrayList();
            detail.detailContainer.removeAllViews();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                com.norvalia.BeansLib.ApiResult field = new com.norvalia.BeansLib.ApiResult();
                field.thirdText = row.getString("FLDID");
                field.firstText = row.getString("FLDNAME");
                field.secondText = row.getString("FLDTYPE");
                field.isEnabled = row.optInt("ISMND") == 1;
                field.secondNumber = row.optInt("ISAF");
                field.firstNumber = row.optInt("ISPF");
                detail.fieldBeans.add(field);
                if (field.secondText.equalsIgnoreCase("master") || field.secondText.equalsIgnoreCase("choice")) {
                    com.norvalia.OSerDynamicDetail.addMasterSpinner(detail, field.firstText, field.thirdText);
                } else {
                    int inputType = field.secondText.equalsIgnoreCase("Numeric")
                            ? android.text.InputType.TYPE_CLASS_NUMBER : android.text.InputType.TYPE_CLASS_TEXT;
                    com.norvalia.OSerDynamicDetail.addFieldRow(detail, field.firstText, field.thirdText, inputType,
                            row.optInt("MAXLEN", 50), 0, i == 0 ? 1 : 0);
                }
                if (field.secondNumber == 1) {
                    detail.amountFieldTag = "FIELD" + field.thirdText;
                }
            }
            if (com.norvalia.SessionGlobals.smsPinRequired) {
                com.norvalia.OSerDynamicDetail.addFieldRow(detail, "SMS PIN", "FIELDPIN",
                        android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD, 4, 0, 0);
            }
        } catch (Exception e) {
            failed(e, detail, "191");
        }
    }

    /** The MRRESP object of a reply. */
    private static JSONObject reply(String text) throws Exception {
        return new JSONObject(text.substring(text.indexOf("{"), text.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
    }

    /** STMSG as a list of objects (a single object counts as a list of one). */
    private static JSONArray rows(JSONObject reply) throws Exception {
        Object message = reply.get("STMSG");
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

    // GetMemberOutstanding: one row per member, the total in TOTALAMT.
    private void onOutstanding(String text) {
        MemberLedgerTask task = (MemberLedgerTask) target;
        com.norvalia.AppSettings.logAndCancel("231", text, "MemberOutstanding_Req");
        try {
            JSONObject reply = reply(text);
            task.outstandingJson = reply;
            com.norvalia.SessionGlobals.statusCode = reply.getString("STCODE");
            if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                JSONArray rows = rows(reply);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    ReportItem item = new ReportItem();
                    item.memberCode = row.getString(MemberLedgerTask.memberCodeField);
                    item.firm = row.getString(MemberLedgerTask.firmNameField);
                    item.refill = row.getString(MemberLedgerTask.refillField);
                    item.received = row.getString(MemberLedgerTask.receivedField);
                    item.debit = row.getString(MemberLedgerTask.debitField);
                    item.outstanding = row.getString(MemberLedgerTask.outstandingField);
                    MemberLedgerTask.outstandingList.add(item);
                }
                MemberLedgerTask.ledgerRequestXml = reply.optString("TOTALAMT");
            } else {
                com.norvalia.SessionGlobals.statusMessage = reply.getString("STMSG");
            }
            BasePage.dismissProgress();
            ((OnReportLoadedListener) task.listenerHolder).run(MemberLedgerTask.outstandingList);
        } catch (Exception e) {
            failed(e, task.context, "231");
        }
    }

    // GetMembershipSchemeList: SCMID and SCMNAME per scheme.
    private void onSchemeList(String text) {
        KycDocumentHandler handler = (KycDocumentHandler) target;
        com.norvalia.AppSettings.logAndCancel("211", text, "SchemeList_Req");
        try {
            JSONObject reply = reply(text);
            com.norvalia.SessionGlobals.statusCode = reply.getString("STCODE");
            ArrayList schemes = (ArrayList) handler.tertiaryHolder;
            if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                JSONArray rows = rows(reply);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    GroupPatternBean scheme = new GroupPatternBean();
                    scheme.id = row.getString("SCMID");
                    scheme.f = row.getString("SCMNAME");
                    schemes.add(scheme);
                }
            } else {
                com.norvalia.SessionGlobals.statusMessage = reply.getString("STMSG");
            }
            ((ListCallback) handler.secondaryHolder).run(schemes);
        } catch (Exception e) {
            failed(e, (Context) handler.primaryHolder, "211");
        }
    }

    // GetTransactionStatus: the transaction rows of the status search.
    private void onTransactionStatus(String text) {
        AsyncServiceTask task = (AsyncServiceTask) target;
        com.norvalia.AppSettings.logAndCancel("651", text, "TrnStatus_Req");
        try {
            JSONObject reply = reply(text);
            com.norvalia.SessionGlobals.statusCode = reply.getString("STCODE");
            if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                JSONArray rows = rows(reply);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    TrnReportItem item = new TrnReportItem();
                    item.trnNo = row.getString(AsyncServiceTask.trnNoField);
                    item.trnDate = row.getString(AsyncServiceTask.trnDateField);
                    item.mobileNo = row.getString(AsyncServiceTask.customerMobileField);
                    item.amount = row.getString(AsyncServiceTask.amountField);
                    item.status = row.getString(AsyncServiceTask.statusTextField);
                    item.operatorId = row.getString(AsyncServiceTask.operatorIdField);
                    item.serviceType = row.getString(AsyncServiceTask.serviceTypeField);
                    item.serviceName = row.optString("SERVICENAME");
                    item.operatorCode = row.optString("OPRI");
                    item.statusMessage = row.optString("STATUSMSG");
                    item.discountPercent = row.optString("RTDP");
                    item.discountAmount = row.optString("RTDR");
                    AsyncServiceTask.transactionStatusList.add(item);
                }
            } else {
                com.norvalia.SessionGlobals.statusMessage = reply.getString("STMSG");
            }
            BasePage.dismissProgress();
            ((ApiCallbackHandler) task.callbackHolder).dispatchAction();
        } catch (Exception e) {
            failed(e, AsyncServiceTask.getContext2(task), "651");
        }
    }

    // ECOM_OrderStatus: the member's orders.
    private void onOrderStatus(String text) {
        KycDocumentHandler handler = (KycDocumentHandler) target;
        com.norvalia.AppSettings.logAndCancel("361", text, "OrderStatus_Req");
        try {
            JSONObject reply = reply(text);
            com.norvalia.SessionGlobals.statusCode = reply.getString("STCODE");
            if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
                JSONArray rows = rows(reply);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    BuyMode order = new BuyMode();
                    order.orderId = row.getString("ORDID");
                    order.orderDate = row.getString("ORDDATE");
                    order.productName = row.getString("PRONM");
                    order.quantity = row.getString("QTY");
                    order.mrp = row.getString("MRP");
                    order.price = row.getString("DLRPRC");
                    order.discount = row.optString("PDISC", "0");
                    order.shipCharge = row.optString("SHPCHG", "0");
                    order.totalAmount = row.optString("TOTAMT");
                    order.status = row.optString("STATUS");
                    KycDocumentHandler.orderList.add(order);
                }
            } else {
                com.norvalia.SessionGlobals.statusMessage = reply.getString("STMSG");
            }
            ((StringCallback) handler.secondaryHolder).run(com.norvalia.SessionGlobals.statusCode);
        } catch (Exception e) {
            failed(e, (Context) handler.primaryHolder, "361");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Context context;
        String code;
        switch (kind) {
            case 8:
                code = "701";
                context = ((TopupListTask) target).context;
                break;
            case 10:
            case 12:
                code = kind == 10 ? "941" : "111";
                context = (Context) ((KycDocumentHandler) target).primaryHolder;
                break;
            case 14:
                code = "441";
                context = ((TopupReceiveListTask) target).context;
                break;
            case 16:
                code = "101";
                context = ((TransactionRequestTask) target).context;
                break;
            case 22:
                code = "351";
                context = (EcommHomePage) target;
                break;
            default:
                Log.e("Request", "" + error);
                return;
        }
        com.norvalia.DialogHelpers.logAndReport(code, new Object[]{RequestTextHelpers.concat("Error: ", error)}, error);
        BasePage.showMessageDialog(CommonIds.error, context, BasePage.getErrorMessage(context, code, error));
    }
}
