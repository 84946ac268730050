/*
 * Routes many unrelated callback roles through one class: each instance gets a role number in a_4
 * and a target object in b_3 from its constructor, and the methods cast b_3 to the type their role
 * expects. The network handlers take a reply string, parse the span between its outer braces, read
 * STCODE and STMSG from the MRRESP object, and copy the status and parsed values into static
 * fields shared with SessionGlobals and the task classes. They then close the progress dialog and
 * either call back or show an error dialog. Other roles read notification parameters from a Bundle
 * by gcm.n. key, format tagged log lines, forward to a ContentInfo builder, pick a Lottie keyframe
 * animation, create a preferences DataStore, close a drawer for accessibility, and decode a Data
 * Matrix bit matrix into text. A method must only be called on an instance built for its role;
 * otherwise the cast of b_3 throws ClassCastException.
 */
package com.google.firebase.platforminfo;

import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.g;
import androidx.datastore.core.t;
import androidx.drawerlayout.widget.DrawerLayout;
import com.norvalia.RequestTextHelpers;

import com.airbnb.lottie.model.animatable.e;
import com.norvalia.AdapterLib.ClickDispatcher;
import com.norvalia.AppController;
import com.norvalia.AsyncLib.ApiTask;
import com.norvalia.AsyncLib.AsyncServiceTask;
import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.AsyncLib.TransactionRequestTask;
import com.norvalia.AsyncLib.TopupListTask;
import com.norvalia.AsyncLib.TopupReceiveListTask;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.TransactionReport;
import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.BeansLib.TopupGroupBean;
import com.norvalia.BeansLib.TopupChildBean;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.ItemsCallback;
import com.norvalia.OSerDynamicDetail;
import com.norvalia.ResultListener;
import com.norvalia.SessionUpdateCallback;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.ecommerce.modulelib.EcommBeans.ItemSummary;
import com.ecommerce.modulelib.EcommHomePage;
import com.ecommerce.modulelib.EcommPagerAdapter;
import com.ecommerce.modulelib.EcommReport;
import com.ecommerce.modulelib.PageChangeListener;
import com.ecommerce.modulelib.ProductListFragment;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.google.android.gms.tasks.OnFailureListener;
import com.dradazo.BaseActivity;
import com.dradazo.DTHActivation_connection;
import com.dradazo.HomePage;
import com.solritra.dmrcmnmoneytransfer.ResponseDispatcher;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.MissingFormatArgumentException;

import kotlinx.coroutines.flow.d;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance plays a single role chosen at construction. No method checks a_4 before casting
 * b_3, so a mismatch between the constructor used and the interface method invoked only shows up
 * as a ClassCastException at call time.
 */
public final class c implements g, d, AccessibilityViewCommand, e, ErrorListener, com.android.volley.Response.Listener, OnFailureListener, StringRequestListener,
        com.google.android.play.core.appupdate.internal.c, com.google.firebase.sessions.dagger.internal.Provider {
    public static volatile c c_3;
    /**
     * Role number read by the switches in onResponse, onError and onErrorResponse. Constructors
     * also set it to 1, 20, 25 and 27, and t passes 2. A role with no matching case falls to the
     * default branch of each switch.
     */
    public final int a_4;
    /**
     * The object the role works on: a task, activity, fragment, Bundle, ContentInfo builder,
     * keyframe list, tag string or decoding helper, depending on the constructor. It is final, so
     * an instance keeps one target for its whole life.
     */
    public final Object b_3;

    /**
     * Generic constructor used by the network and callback roles. It pairs the target with the
     * role number without checking that they fit, so the handler later casts b_3 according to
     * kind.
     */
    public c(Object target, int kind) {
        a_4 = kind;
        b_3 = target;
    }

    @Override
    public void onResponse(Object response) {
        // Volley success callback. Roles 8 and 10 and the default are handled inline, while 12, 14
        // and 16 are passed to u, v and w. Every branch casts the response to String before
        // reading it.
        switch (this.a_4) {
            case 8:
                {
                    // Token request response
                    String text = (String) response;
                    com.norvalia.AppSettings.logAndCancel("701", text, "Token_Req");
                    TopupListTask task = (TopupListTask) this.b_3;
                    // The raw reply is stored on the task and read back from task.page for
                    // parsing. A null or empty reply skips everything in this case, so neither the
                    // listener nor dismissProgress runs.
                    task.page = text;
                    if (text != null && !text.isEmpty()) {
                        try {
                            String body;
                            // Only the span from the first '{' to the last '}' is parsed, so text
                            // around the JSON is ignored. For example, 'ok{"MRRESP":{...}}\n'
                            // parses just the braces. A reply without '{' makes indexOf return -1,
                            // and substring then throws StringIndexOutOfBoundsException, which the
                            // generic catch below handles.
                            task.jsonRequest = new JSONObject((body = (String) task.page)
                                    .substring(body.indexOf("{"), ((String) task.page).lastIndexOf("}") + 1));
                            Log.d("jsonObject  group2", "" + task.jsonRequest);
                            // STCODE and STMSG are written into SessionGlobals before the listener
                            // runs, so the callback can read the status from there. The listener
                            // receives STMSG whatever the status code is.
                            com.norvalia.SessionGlobals.statusCode = (task.jsonResponse = task.jsonRequest.getJSONObject("MRRESP")).getString("STCODE");
                            String message = com.norvalia.SessionGlobals.statusMessage = task.jsonResponse.getString("STMSG");
                            ((SessionUpdateCallback) task.listener).run(message);
                        } catch (JSONException ex) {
                            // Both catches act the same way: print, report to Crashlytics, close
                            // progress, and show the error_occured text prefixed with this
                            // handler's code in an error dialog on task.context.
                            ex.printStackTrace();
                            Crashlytics.logException(ex);
                            BasePage.dismissProgress();
                            BasePage.showMessageDialog(CommonIds.error, task.context, android.support.v4.media.session.a.appendString(
                                    task.context.getResources(), StringResourceIds.error_occured, new StringBuilder("701  ")));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Crashlytics.logException(ex);
                            BasePage.dismissProgress();
                            StringBuilder builder = new StringBuilder("701  ");
                            Context context = task.context;
                            String message = android.support.v4.media.session.a.appendString(context.getResources(), StringResourceIds.error_occured,
                                    builder);
                            BasePage.showMessageDialog(CommonIds.error, context, message);
                        }
                    }
                    return;
                }
            case 10:
                {
                    // Last recharge list response
                    String text = (String) response;
                    // Role 10 builds one TransactionReport per entry in the reply and hands the
                    // static lastRechargeList to the ItemsCallback held in secondaryHolder.
                    KycDocumentHandler task = (KycDocumentHandler) this.b_3;
                    com.norvalia.AppSettings.logAndCancel("941", text, "OnlineDetail_Req");
                    // The reply goes into a static field shared by every KycDocumentHandler, and
                    // the parser below reads it back from there rather than from text.
                    KycDocumentHandler.lastRechargeResponse = text;
                    if (!text.isEmpty()) {
                        Throwable error;
                        // The labeled block gives both try stages one error path. A failure while
                        // reading the envelope breaks out of parse, and a failure while building
                        // rows is stored in error and falls out of the block. Only the success
                        // path returns early, so the code after the block always runs with a
                        // non-null error.
                        parse: {
                            String statusCode;
                            Object data;
                            boolean isArray;
                            try {
                                String body;
                                task.tertiaryHolder = new JSONObject((body = KycDocumentHandler.lastRechargeResponse)
                                        .substring(body.indexOf("{"), KycDocumentHandler.lastRechargeResponse.lastIndexOf("}") + 1));
                                Log.d("jsonObject  group2", "" + (JSONObject) task.tertiaryHolder);
                                JSONObject mrResponse = ((JSONObject) task.tertiaryHolder).getJSONObject("MRRESP");
                                task.quaternaryValue = mrResponse;
                                statusCode = com.norvalia.SessionGlobals.statusCode = mrResponse.getString("STCODE");
                                data = ((JSONObject) task.quaternaryValue).get("STMSG");
                                task.quinaryValue = data;
                                // isArray records whether STMSG is a list. The branches below also
                                // accept a single object, and any other STMSG value is treated as
                                // a status message.
                                isArray = data instanceof JSONArray;
                            } catch (Exception ex) {
                                error = ex;
                                break parse;
                            }
                            // primaryHolder must be a Context. It supplies the Resources and
                            // package name used to turn a drawable name into a resource id for
                            // each row.
                            Context context = (Context) task.primaryHolder;
                            try {
                                if (isArray) {
                                    JSONArray items = ((JSONObject) task.quaternaryValue).getJSONArray("STMSG");
                                    // Every array element becomes a row appended to the static
                                    // lastRechargeList. This branch does not look at STCODE, while
                                    // the single-object branch below adds its row only when STCODE
                                    // is "0".
                                    for (int index = 0; index < items.length(); index++) {
                                        JSONObject item = items.getJSONObject(index);
                                        // Each value goes first into a static detail* slot and
                                        // then into the bean. After the loop the statics therefore
                                        // hold the last row's values, which other readers of
                                        // KycDocumentHandler would see.
                                        KycDocumentHandler.detailId = item.getString(KycDocumentHandler.trnNoKey);
                                        KycDocumentHandler.detailName = item.getString(KycDocumentHandler.serNameKey);
                                        KycDocumentHandler.detailCode = item.getString(KycDocumentHandler.custNoKey);
                                        KycDocumentHandler.detailValue = item.getString(KycDocumentHandler.amountKey);
                                        KycDocumentHandler.detailInfo = item.getString(KycDocumentHandler.trnDateKey);
                                        KycDocumentHandler.detailStatus = item.getString(KycDocumentHandler.statusKey);
                                        KycDocumentHandler.detailRemark = item.getString(KycDocumentHandler.oprIdKey);
                                        KycDocumentHandler.detailType = item.getString(KycDocumentHandler.serTypeKey);
                                        KycDocumentHandler.detailLink = item.getString(KycDocumentHandler.serIdKey);
                                        if (!(KycDocumentHandler.imageName = item.getString("OPRI")).isEmpty()) {
                                            String type = KycDocumentHandler.detailType;
                                            int typeIndex;
                                            // The string switch maps "1", "2" and "3" to 0, 1 and
                                            // 2 and any other type to -1. The nested ifs below
                                            // give the three mapped types the same drawable name.
                                            switch (type) {
                                                case "1":
                                                    typeIndex = 0;
                                                    break;
                                                case "2":
                                                    typeIndex = 1;
                                                    break;
                                                case "3":
                                                    typeIndex = 2;
                                                    break;
                                                default:
                                                    typeIndex = -1;
                                                    break;
                                            }
                                            // With a non-empty OPRI, types "1" to "3" use OPRI as
                                            // the drawable name and every other type uses
                                            // imagenotavailable. An empty OPRI always gives
                                            // imagenotavailable. For example, type "2" with OPRI
                                            // "abc" gives "abc", while type "5" with OPRI "abc"
                                            // gives imagenotavailable.
                                            if (typeIndex != 0) {
                                                if (typeIndex != 1) {
                                                    if (typeIndex != 2) {
                                                        KycDocumentHandler.drawableName = "imagenotavailable";
                                                    } else {
                                                        KycDocumentHandler.drawableName = ""
                                                                + KycDocumentHandler.imageName;
                                                    }
                                                } else {
                                                    KycDocumentHandler.drawableName = "" + KycDocumentHandler.imageName;
                                                }
                                            } else {
                                                KycDocumentHandler.drawableName = "" + KycDocumentHandler.imageName;
                                            }
                                        } else {
                                            KycDocumentHandler.drawableName = "imagenotavailable";
                                        }
                                        // getIdentifier returns 0 when the package has no drawable
                                        // with that name, so an unknown logo yields iconResId 0
                                        // instead of an exception.
                                        int iconResId = context.getResources()
                                                .getIdentifier(KycDocumentHandler.drawableName, "drawable",
                                                context.getPackageName());
                                        // The bean is also stored in task.senaryValue, and
                                        // discountPercent and the list add go through that field.
                                        // Both references point at the same object, so the order
                                        // of these writes does not matter.
                                        TransactionReport bean = new TransactionReport();
                                        task.senaryValue = bean;
                                        bean.trnNo = KycDocumentHandler.detailId;
                                        bean.operatorName = KycDocumentHandler.detailName;
                                        bean.mobileNo = KycDocumentHandler.detailCode;
                                        bean.amount = KycDocumentHandler.detailValue;
                                        bean.trnDate = KycDocumentHandler.detailInfo;
                                        bean.status = KycDocumentHandler.detailStatus;
                                        bean.iconResId = iconResId;
                                        bean.logoName = KycDocumentHandler.imageName;
                                        bean.serviceType = KycDocumentHandler.detailType;
                                        bean.operatorCode = KycDocumentHandler.detailLink;
                                        bean.operatorId = KycDocumentHandler.detailRemark;
                                        // RTDR and RTDP are required. A missing key throws
                                        // JSONException, which abandons the remaining entries and
                                        // shows the error dialog, while rows already appended stay
                                        // in lastRechargeList.
                                        bean.discountAmount = item.getString("RTDR");
                                        ((TransactionReport) task.senaryValue).discountPercent = item.getString("RTDP");
                                        KycDocumentHandler.lastRechargeList.add((TransactionReport) task.senaryValue);
                                    }
                                } else if (data instanceof JSONObject) {
                                    // A single STMSG object becomes one row only when STCODE is
                                    // "0". Otherwise nothing is added, and the callback still runs
                                    // with the list as it stands.
                                    if (statusCode.equals("0")) {
                                        JSONObject item = ((JSONObject) task.quaternaryValue).getJSONObject("STMSG");
                                        KycDocumentHandler.detailId = item.getString(KycDocumentHandler.trnNoKey);
                                        KycDocumentHandler.detailName = item.getString(KycDocumentHandler.serNameKey);
                                        KycDocumentHandler.detailCode = item.getString(KycDocumentHandler.custNoKey);
                                        KycDocumentHandler.detailValue = item.getString(KycDocumentHandler.amountKey);
                                        KycDocumentHandler.detailInfo = item.getString(KycDocumentHandler.trnDateKey);
                                        KycDocumentHandler.detailStatus = item.getString(KycDocumentHandler.statusKey);
                                        KycDocumentHandler.detailRemark = item.getString(KycDocumentHandler.oprIdKey);
                                        KycDocumentHandler.detailType = item.getString(KycDocumentHandler.serTypeKey);
                                        KycDocumentHandler.detailLink = item.getString(KycDocumentHandler.serIdKey);
                                        // length() >= 1 is the same test as the !isEmpty() used in
                                        // the array branch, so both shapes pick drawables by
                                        // identical rules.
                                        if ((KycDocumentHandler.imageName = item.getString("OPRI")).length() >= 1) {
                                            String type = KycDocumentHandler.detailType;
                                            int typeIndex;
                                            switch (type) {
                                                case "1":
                                                    typeIndex = 0;
                                                    break;
                                                case "2":
                                                    typeIndex = 1;
                                                    break;
                                                case "3":
                                                    typeIndex = 2;
                                                    break;
                                                default:
                                                    typeIndex = -1;
                                                    break;
                                            }
                                            if (typeIndex != 0) {
                                                if (typeIndex != 1) {
                                                    if (typeIndex != 2) {
                                                        KycDocumentHandler.drawableName = "imagenotavailable";
                                                    } else {
                                                        KycDocumentHandler.drawableName = ""
                                                                + KycDocumentHandler.imageName;
                                                    }
                                                } else {
                                                    KycDocumentHandler.drawableName = "" + KycDocumentHandler.imageName;
                                                }
                                            } else {
                                                KycDocumentHandler.drawableName = "" + KycDocumentHandler.imageName;
                                            }
                                        } else {
                                            KycDocumentHandler.drawableName = "imagenotavailable";
                                        }
                                        int iconResId = context.getResources()
                                                .getIdentifier(KycDocumentHandler.drawableName, "drawable",
                                                context.getPackageName());
                                        TransactionReport bean = new TransactionReport();
                                        task.senaryValue = bean;
                                        bean.trnNo = KycDocumentHandler.detailId;
                                        bean.operatorName = KycDocumentHandler.detailName;
                                        bean.mobileNo = KycDocumentHandler.detailCode;
                                        bean.amount = KycDocumentHandler.detailValue;
                                        bean.trnDate = KycDocumentHandler.detailInfo;
                                        bean.status = KycDocumentHandler.detailStatus;
                                        bean.iconResId = iconResId;
                                        bean.operatorId = KycDocumentHandler.detailRemark;
                                        bean.serviceType = KycDocumentHandler.detailType;
                                        bean.logoName = KycDocumentHandler.imageName;
                                        bean.operatorCode = KycDocumentHandler.detailLink;
                                        bean.discountAmount = item.getString("RTDR");
                                        ((TransactionReport) task.senaryValue).discountPercent = item.getString("RTDP");
                                        KycDocumentHandler.lastRechargeList.add((TransactionReport) task.senaryValue);
                                    }
                                } else {
                                    // When STMSG is neither an array nor an object, for example a
                                    // plain string, it is saved as the shared status message and
                                    // the callback still receives the list.
                                    com.norvalia.SessionGlobals.statusMessage = ((JSONObject) task.quaternaryValue).getString("STMSG");
                                }
                                // On success, progress closes before the callback, and the
                                // callback gets the static list itself. This handler never clears
                                // that list, so rows from an earlier reply remain in it.
                                BasePage.dismissProgress();
                                ((ItemsCallback) task.secondaryHolder).run(KycDocumentHandler.lastRechargeList);
                                return;
                            } catch (Exception ex) {
                                error = ex;
                            }
                        }
                        // Shared failure path for both parse stages. It needs primaryHolder to be
                        // a Context to build the dialog text prefixed with this handler's code.
                        error.printStackTrace();
                        error.printStackTrace();
                        Crashlytics.logException(error);
                        BasePage.dismissProgress();
                        Context context = (Context) task.primaryHolder;
                        StringBuilder builder = new StringBuilder("941  ");
                        String message = android.support.v4.media.session.a.appendString(((Context) task.primaryHolder).getResources(),
                                StringResourceIds.error_occured, builder);
                        BasePage.showMessageDialog(CommonIds.error, context, message);
                    }
                    return;
                }
            case 12:
                // Roles 12, 14 and 16 are delegated to u, v and w. Each of those methods casts b_3
                // to its own task type.
                u(response);
                return;
            case 14:
                v(response);
                return;
            case 16:
                w(response);
                return;
            default:
                {
                    // Category list response
                    String text = (String) response;
                    EcommHomePage page = (EcommHomePage) this.b_3;
                    Log.d("351", text);
                    AppController.getInstance().getRequestQueue().b("CategoryList_Req");
                    try {
                        JSONObject object = new JSONObject(text.substring(text.indexOf("{"), text.lastIndexOf("}") + 1));
                        Log.d("jsonObject", "" + object);
                        JSONObject jsonObject = object.getJSONObject("MRRESP");
                        // Only STCODE "0" rebuilds productList. The list is replaced rather than
                        // appended to, so each successful reply starts from an empty list. A
                        // non-zero code shows STMSG in an error dialog instead.
                        if ((com.norvalia.SessionGlobals.statusCode = jsonObject.getString("STCODE")).equals("0")) {
                            page.productList = new ArrayList<>();
                            Object data = jsonObject.get("STMSG");
                            if (data instanceof JSONArray) {
                                JSONArray categories = jsonObject.getJSONArray("STMSG");
                                for (int index = 0; index < categories.length(); index++) {
                                    JSONObject category = categories.getJSONObject(index);
                                    ItemSummary summary = new ItemSummary();
                                    // CATID is read with getInt. A value that is not numeric
                                    // throws JSONException and ends in the first catch with the
                                    // inconvinience message.
                                    summary.count = category.getInt("CATID");
                                    summary.label = category.getString("CATNM");
                                    page.productList.add(summary);
                                }
                            } else if (data instanceof JSONObject) {
                                JSONObject category = jsonObject.getJSONObject("STMSG");
                                ItemSummary summary = new ItemSummary();
                                summary.count = category.getInt("CATID");
                                summary.label = category.getString("CATNM");
                                page.productList.add(summary);
                            }
                            BasePage.dismissProgress();
                            ArrayList list = page.productList;
                            // Tabs are set up only for a non-empty list. An empty STMSG array
                            // still closes progress but leaves the pager and tabs untouched.
                            if (list != null && !list.isEmpty()) {
                                EcommPagerAdapter adapter = new EcommPagerAdapter(page,
                                        page.getSupportFragmentManager(), page.productList);
                                page.viewPager.setAdapter(adapter);
                                page.tabLayout.setupWithViewPager(page.viewPager);
                                // The page-change listener and the delayed runnable both receive
                                // this handler, which gives them the page through b_3. The
                                // runnable, a b built with this and 8, is posted once on the
                                // page's handler to run after 3000 ms.
                                page.viewPager.addOnPageChangeListener(new PageChangeListener(this));
                                androidx.core.widget.b scrollTask = new androidx.core.widget.b(this, 8);
                                page.handler.postDelayed(scrollTask, 3000L);
                            }
                        } else {
                            com.norvalia.SessionGlobals.statusMessage = jsonObject.getString("STMSG");
                            BasePage.dismissProgress();
                            String message = com.norvalia.SessionGlobals.statusMessage;
                            BasePage.showMessageDialog(CommonIds.error, page, message);
                        }
                    } catch (JSONException ex) {
                        // Both catches close progress and show the inconvinience string with the
                        // handler code as prefix. Unlike roles 8 and 10, they do not report to
                        // Crashlytics.
                        ex.printStackTrace();
                        BasePage.dismissProgress();
                        StringBuilder builder = new StringBuilder("351 ");
                        String message = RequestTextHelpers.appendString(page.getResources(), StringResourceIds.inconvinience, builder);
                        BasePage.showMessageDialog(CommonIds.error, page, message);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        BasePage.dismissProgress();
                        StringBuilder builder = new StringBuilder("351 ");
                        String message = RequestTextHelpers.appendString(page.getResources(), StringResourceIds.inconvinience, builder);
                        BasePage.showMessageDialog(CommonIds.error, page, message);
                    }
                    return;
                }
        }
    }

    /**
     * Tag role: b_3 becomes the message prefixed with this process's uid and pid. For example, uid
     * 10123, pid 4567 and "AppUpdate" give "UID: [10123]  PID: [4567] AppUpdate". z, B and A pass
     * this string to C as the tag.
     */
    public c(String message) {
        a_4 = 25;
        b_3 = ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ").concat(message);
    }

    /**
     * Store role: b_3 is an a built with the context, the name and 1. If that constructor throws
     * any Exception, a second one is built with 0, and a failure in that retry propagates to the
     * caller.
     */
    public c(Context context, String name) {
        a_4 = 20;
        Object store;
        try {
            store = new com.cashfree.pg.base.persistence.a(context, name, 1);
        } catch (Exception ex) {
            store = new com.cashfree.pg.base.persistence.a(context, name, 0);
        }
        b_3 = store;
    }

    /**
     * Kind 29 builds the helper that h later casts b_3 to, from the DATA_MATRIX_FIELD_256 Galois
     * field. Every other kind starts with an empty HashSet.
     */
    public c(int kind) {
        a_4 = kind;
        switch (kind) {
            case 29:
                b_3 = new com.airbnb.lottie.network.e(com.google.zxing.common.reedsolomon.GenericGF.DATA_MATRIX_FIELD_256, 29);
                return;
            default:
                b_3 = new HashSet<>();
                return;
        }
    }

    /**
     * Notification-parameter role: a null bundle is rejected with NullPointerException("data").
     * Otherwise a copy of its mappings is kept, so later changes to the caller's bundle do not
     * affect i, j, k, q and the other readers.
     */
    public c(Bundle bundle) {
        a_4 = 27;
        if (bundle == null) {
            throw new NullPointerException("data");
        }
        b_3 = new Bundle(bundle);
    }

    /**
     * ContentInfo role: b, c, setExtras and build all forward to this builder.
     * android.view.ContentInfo exists only from API 31, so this constructor needs that level.
     */
    public c(ClipData data, int source) {
        a_4 = 1;
        b_3 = new ContentInfo.Builder(data, source);
    }

    @Override
    public void onResponse(String response) {
        // Success callback of the string request library. Role 18 handles a submission shown on
        // OSerDynamicDetail, and every other role treats b_3 as an EcommReport.
        switch (a_4) {
            case 18:
                {
                    JSONObject object;
                    try {
                        // Any parse failure, including the StringIndexOutOfBoundsException from a
                        // reply without braces, leaves object null. That leads to the Data Parsing
                        // Error dialog below instead of letting the exception escape.
                        object = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                    } catch (JSONException | StringIndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                        object = null;
                    }
                    OSerDynamicDetail detail = (OSerDynamicDetail) this.b_3;
                    if (object != null) {
                        try {
                            JSONObject jsonObject = object.getJSONObject("MRRESP");
                            // STCODE is read with getInt, which also accepts a numeric string such
                            // as "0". On 0, the order is: refresh the balance, show STMSG as a
                            // long toast, then reset the form fields.
                            if (jsonObject.getInt("STCODE") == 0) {
                                detail.fetchBalance();
                                Toast.makeText(detail, jsonObject.getString("STMSG"), Toast.LENGTH_LONG).show();
                                OSerDynamicDetail.resetFields(detail);
                            } else {
                                String message = jsonObject.getString("STMSG");
                                BasePage.showMessageDialog(CommonIds.error, detail, message);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            BasePage.showMessageDialog(CommonIds.error, detail, "Data Parsing Error");
                        }
                    } else {
                        BasePage.showMessageDialog(CommonIds.error, detail, "Data Parsing Error");
                    }
                    // For role 18, progress closes on every path, after any dialog has been shown.
                    BasePage.dismissProgress();
                    return;
                }
            default:
                {
                    EcommReport report = (EcommReport) this.b_3;
                    Log.d("ECOMM-->", response);
                    // An empty reply does nothing, not even closing progress. Otherwise progress
                    // closes before parsing, so a parse failure still leaves no spinner.
                    if (!response.isEmpty()) {
                        try {
                            BasePage.dismissProgress();
                            JSONObject object = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                            Log.d("ECOMM-->", "" + object);
                            JSONObject jsonObject = object.getJSONObject("MRRESP");
                            if (jsonObject.getInt("STCODE") == 0) {
                                // Success clears selectedOrder and shows STMSG with an action
                                // handled by a ClickDispatcher bound to this handler with code 4.
                                // optString turns a missing STMSG into an empty message instead of
                                // an exception.
                                report.selectedOrder = null;
                                BasePage.showMessageDialogWithAction(report, jsonObject.optString("STMSG", ""), CommonIds.success, new ClickDispatcher(this, 4));
                            } else {
                                String message = jsonObject.optString("STMSG", "");
                                BasePage.showMessageDialog(CommonIds.error, report, message);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // The exception's own text is shown. Concatenating with "" turns a
                            // null message into the text "null" rather than passing null to the
                            // dialog.
                            String message = "" + ex.getMessage();
                            BasePage.showMessageDialog(CommonIds.error, report, message);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Formats only when args are given, so a message containing a stray % and no args passes
     * through unchanged. If String.format fails, the raw message is kept with the args appended in
     * brackets. For example, C("T", "%d items", "x") keeps "%d items [x]". The final message is
     * joined to the tag with " : ".
     */
    public static String C(String tag, String message, Object... args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException ex) {
                Log.e("PlayCore", "Unable to format ".concat(message), ex);
                message = message + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return com.norvalia.StringJoin.join(tag, " : ", message);
    }

    /**
     * True when gcm.n.e, or the same flag under the gcm.notification. prefix, equals "1". A
     * missing key reads as null, which counts as false.
     */
    public static boolean s(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Wraps a CollectionItemInfo for one cell, with row, row span, column, column span, heading
     * and selected flags, in a role-2 instance.
     */
    public static c t(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new c(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected), 2);
    }

    // Operator list response
    private final void u(Object response) {
        String text = (String) response;
        KycDocumentHandler task = (KycDocumentHandler) this.b_3;
        // The OperatorList_Req tag is passed to the request queue's b method before the reply is
        // handled.
        AppController.getInstance().getRequestQueue().b("OperatorList_Req");
        KycDocumentHandler.serviceListResponse = text;
        // A null or empty reply skips all work, including dismissProgress and the database update.
        if (text != null && !text.isEmpty()) {
            try {
                String body;
                JSONObject object = new JSONObject((body = KycDocumentHandler.serviceListResponse)
                        .substring(body.indexOf("{"), KycDocumentHandler.serviceListResponse.lastIndexOf("}") + 1));
                // Dereferences task so that a null target fails here, before any field or table is
                // touched.
                task.getClass();
                JSONObject jsonObject = object.getJSONObject("MRRESP");
                task.quaternaryValue = jsonObject;
                String statusCode = com.norvalia.SessionGlobals.statusCode = jsonObject.getString("STCODE");
                task.quinaryValue = ((JSONObject) task.quaternaryValue).get("STMSG");
                // Only STCODE "0" touches storage. deleteTable runs before any operator is parsed,
                // so a parse failure after it leaves insertOperatorList uncalled.
                if (statusCode.equals("0")) {
                    DatabaseHelper helper = (DatabaseHelper) task.secondaryHolder;
                    int databaseVersion = DatabaseHelper.version;
                    helper.deleteTable("OperatorList");
                    Object data = task.quinaryValue;
                    if (data instanceof JSONArray) {
                        JSONArray operators = ((JSONObject) task.quaternaryValue).getJSONArray("STMSG");
                        for (int index = 0; index < operators.length(); index++) {
                            JSONObject operator = operators.getJSONObject(index);
                            KycDocumentHandler.operatorCode = operator.getString(KycDocumentHandler.smsCodeKey);
                            KycDocumentHandler.operatorName = operator.getString(KycDocumentHandler.serviceNameKey);
                            KycDocumentHandler.serviceType = operator.getString(KycDocumentHandler.serviceTypeKey);
                            KycDocumentHandler.serviceId = operator.getString(KycDocumentHandler.serviceIdKey);
                            KycDocumentHandler.operatorFlag = operator.getString(KycDocumentHandler.operatorIdKey);
                            // SERVICEMODE, LINK and UBSERVICES are required, because getString and
                            // getInt throw when they are absent. OPRHELPLINE uses optString and
                            // becomes "" when missing.
                            KycDocumentHandler.serviceMode = operator.getString("SERVICEMODE");
                            KycDocumentHandler.operatorLink = operator.getString("LINK");
                            int operatorIndex = operator.getInt("UBSERVICES");
                            OperatorBean bean = new OperatorBean();
                            task.senaryValue = bean;
                            bean.operatorCode = KycDocumentHandler.operatorCode;
                            bean.operatorName = KycDocumentHandler.operatorName;
                            bean.serviceType = KycDocumentHandler.serviceType;
                            bean.serviceId = KycDocumentHandler.serviceId;
                            bean.operatorId = KycDocumentHandler.operatorFlag;
                            bean.serviceMode = KycDocumentHandler.serviceMode;
                            bean.plansLink = KycDocumentHandler.operatorLink;
                            bean.isUbService = operatorIndex;
                            bean.helplineNo = operator.optString("OPRHELPLINE");
                            ((ArrayList) task.tertiaryHolder).add((OperatorBean) task.senaryValue);
                        }
                    } else if (data instanceof JSONObject) {
                        JSONObject operator = ((JSONObject) task.quaternaryValue).getJSONObject("STMSG");
                        KycDocumentHandler.operatorCode = operator.getString(KycDocumentHandler.smsCodeKey);
                        KycDocumentHandler.operatorName = operator.getString(KycDocumentHandler.serviceNameKey);
                        KycDocumentHandler.serviceType = operator.getString(KycDocumentHandler.serviceTypeKey);
                        KycDocumentHandler.serviceId = operator.getString(KycDocumentHandler.serviceIdKey);
                        KycDocumentHandler.operatorFlag = operator.getString(KycDocumentHandler.operatorIdKey);
                        KycDocumentHandler.serviceMode = operator.getString("SERVICEMODE");
                        KycDocumentHandler.operatorLink = operator.getString("LINK");
                        int operatorIndex = operator.getInt("UBSERVICES");
                        OperatorBean bean = new OperatorBean();
                        task.senaryValue = bean;
                        bean.operatorCode = KycDocumentHandler.operatorCode;
                        bean.operatorName = KycDocumentHandler.operatorName;
                        bean.serviceType = KycDocumentHandler.serviceType;
                        bean.serviceId = KycDocumentHandler.serviceId;
                        bean.operatorId = KycDocumentHandler.operatorFlag;
                        bean.serviceMode = KycDocumentHandler.serviceMode;
                        bean.plansLink = KycDocumentHandler.operatorLink;
                        bean.isUbService = operatorIndex;
                        bean.helplineNo = operator.optString("OPRHELPLINE");
                        ((ArrayList) task.tertiaryHolder).add((OperatorBean) task.senaryValue);
                    }
                    // tertiaryHolder must be an ArrayList. This handler appends to it without
                    // clearing it, then passes the whole list to insertOperatorList in one call.
                    DatabaseHelper listHelper = (DatabaseHelper) task.secondaryHolder;
                    int listDatabaseVersion = DatabaseHelper.version;
                    listHelper.insertOperatorList((ArrayList) task.tertiaryHolder);
                } else {
                    com.norvalia.SessionGlobals.statusMessage = ((JSONObject) task.quaternaryValue).getString("STMSG");
                }
                // Progress closes on both STCODE paths. This handler runs no callback, so callers
                // see the result only through the database and the shared statics.
                BasePage.dismissProgress();
                return;
            } catch (JSONException ex) {
                // A JSON failure goes to reportUnreadableReply and shows the error dialog prefixed
                // with this handler's code. This path does not call dismissProgress itself, while
                // the generic catch below does.
                com.norvalia.SessionGlobals.reportUnreadableReply(ex, ex);
                HomePage homePage = (HomePage) task.primaryHolder;
                StringBuilder builder = new StringBuilder("501  ");
                String message = android.support.v4.media.session.a.appendString(((HomePage) task.primaryHolder).getResources(), StringResourceIds.error_occured,
                        builder);
                BasePage.showMessageDialog(CommonIds.error, homePage, message);
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
                Crashlytics.logException(ex);
                BasePage.dismissProgress();
                HomePage homePage = (HomePage) task.primaryHolder;
                StringBuilder builder = new StringBuilder("501  ");
                String message = android.support.v4.media.session.a.appendString(((HomePage) task.primaryHolder).getResources(), StringResourceIds.error_occured,
                        builder);
                BasePage.showMessageDialog(CommonIds.error, homePage, message);
                return;
            }
        }
    }

    // Topup receive list response
    private final void v(Object response) {
        String text = (String) response;
        TopupReceiveListTask task = (TopupReceiveListTask) this.b_3;
        com.norvalia.AppSettings.logAndCancel("441", text, "TRecv_Req");
        TopupReceiveListTask.responseText = text;
        // On a null or empty reply nothing runs, so settings.dispatchAction is never called.
        if (text != null && !text.isEmpty()) {
            try {
                String body;
                // The parsed reply is stored in responseJson and its MRRESP object in requestJson.
                // All later reads use requestJson.
                task.responseJson = new JSONObject((body = TopupReceiveListTask.responseText).substring(body.indexOf("{"), TopupReceiveListTask.responseText.lastIndexOf("}") + 1));
                Log.d("jsonObject  group2", "" + task.responseJson);
                String statusCode = (task.requestJson = task.responseJson.getJSONObject("MRRESP")).getString("STCODE");
                com.norvalia.SessionGlobals.statusCode = statusCode;
                Object data = task.requestJson.get("STMSG");
                task.data = data;
                // For an array, STCODE "0" stores TOTALAMT in the static pendingAmount and builds
                // one group per entry. Any other code stores STMSG as the shared status message.
                if (data instanceof JSONArray) {
                    if (statusCode.equals("0")) {
                        TopupReceiveListTask.pendingAmount = task.requestJson.getString("TOTALAMT");
                        JSONArray entries = task.requestJson.getJSONArray("STMSG");
                        for (int index = 0; index < entries.length(); index++) {
                            JSONObject entry = entries.getJSONObject(index);
                            // Each entry gets a fresh items list holding exactly one child bean,
                            // so every group built here has a single child.
                            task.items = new ArrayList<>();
                            // The statics are filled from keys whose names differ from theirs:
                            // receiveId takes orderDateKey, receiveDate takes orderAmtKey, and so
                            // on. The beans read them back in the same crossed order, so orderDate
                            // ends up holding the orderDateKey value.
                            TopupReceiveListTask.receiveId = entry.getString(TopupReceiveListTask.orderDateKey);
                            TopupReceiveListTask.receiveDate = entry.getString(TopupReceiveListTask.orderAmtKey);
                            TopupReceiveListTask.receiveAmount = entry.getString(TopupReceiveListTask.paymentModeKey);
                            TopupReceiveListTask.sender = entry.getString(TopupReceiveListTask.topupDateKey);
                            TopupReceiveListTask.receiveMode = entry.getString(TopupReceiveListTask.topupAmtKey);
                            TopupReceiveListTask.receiver = entry.getString(TopupReceiveListTask.topupByKey);
                            String detail = entry.getString("WTN");
                            task.topupResponse = new TopupGroupBean();
                            TopupChildBean responseBean = new TopupChildBean();
                            task.responseBean = responseBean;
                            responseBean.orderDate = TopupReceiveListTask.receiveId;
                            responseBean.orderAmount = TopupReceiveListTask.receiveDate;
                            responseBean.paymentMode = TopupReceiveListTask.receiveAmount;
                            responseBean.transferDate = TopupReceiveListTask.sender;
                            responseBean.transferAmount = TopupReceiveListTask.receiveMode;
                            responseBean.transferredBy = TopupReceiveListTask.receiver;
                            responseBean.wallet = detail;
                            responseBean.status = entry.getString("STATUS");
                            task.responseBean.remarks = entry.getString("REMARKS");
                            // PAYER is optional. When it is absent, payer keeps the value
                            // TopupChildBean gives it by default.
                            if (entry.has("PAYER")) {
                                task.responseBean.payer = entry.getString("PAYER");
                            }
                            task.items.add(task.responseBean);
                            TopupGroupBean topupResponse = task.topupResponse;
                            // The group's date and creditAmount come from the same order-date and
                            // order-amount values as the child. Its amount comes from the transfer
                            // amount.
                            topupResponse.creditAmount = TopupReceiveListTask.receiveDate;
                            topupResponse.date = TopupReceiveListTask.receiveId;
                            topupResponse.paymentMode = TopupReceiveListTask.receiveAmount;
                            topupResponse.remarks = entry.getString("REMARKS");
                            TopupGroupBean completedResponse = task.topupResponse;
                            completedResponse.amount = TopupReceiveListTask.receiveMode;
                            completedResponse.children = task.items;
                            // Groups are appended to the static topupList, which this handler
                            // never clears.
                            TopupReceiveListTask.topupList.add(completedResponse);
                        }
                    } else {
                        com.norvalia.SessionGlobals.statusMessage = task.requestJson.getString("STMSG");
                    }
                } else if (data instanceof JSONObject) {
                    if (statusCode.equals("0")) {
                        // A single STMSG object with STCODE "0" yields one group, built by the
                        // same mapping as an array entry, and also sets pendingAmount.
                        JSONObject entry = task.requestJson.getJSONObject("STMSG");
                        TopupReceiveListTask.pendingAmount = task.requestJson.getString("TOTALAMT");
                        task.items = new ArrayList<>();
                        TopupReceiveListTask.receiveId = entry.getString(TopupReceiveListTask.orderDateKey);
                        TopupReceiveListTask.receiveDate = entry.getString(TopupReceiveListTask.orderAmtKey);
                        TopupReceiveListTask.receiveAmount = entry.getString(TopupReceiveListTask.paymentModeKey);
                        TopupReceiveListTask.sender = entry.getString(TopupReceiveListTask.topupDateKey);
                        TopupReceiveListTask.receiveMode = entry.getString(TopupReceiveListTask.topupAmtKey);
                        TopupReceiveListTask.receiver = entry.getString(TopupReceiveListTask.topupByKey);
                        String detail = entry.getString("WTN");
                        task.topupResponse = new TopupGroupBean();
                        TopupChildBean responseBean = new TopupChildBean();
                        task.responseBean = responseBean;
                        responseBean.orderDate = TopupReceiveListTask.receiveId;
                        responseBean.orderAmount = TopupReceiveListTask.receiveDate;
                        responseBean.paymentMode = TopupReceiveListTask.receiveAmount;
                        responseBean.transferDate = TopupReceiveListTask.sender;
                        responseBean.transferAmount = TopupReceiveListTask.receiveMode;
                        responseBean.transferredBy = TopupReceiveListTask.receiver;
                        responseBean.wallet = detail;
                        responseBean.status = entry.getString("STATUS");
                        task.responseBean.remarks = entry.getString("REMARKS");
                        if (entry.has("PAYER")) {
                            task.responseBean.payer = entry.getString("PAYER");
                        }
                        task.items.add(task.responseBean);
                        TopupGroupBean topupResponse = task.topupResponse;
                        topupResponse.creditAmount = TopupReceiveListTask.receiveDate;
                        topupResponse.paymentMode = TopupReceiveListTask.receiveAmount;
                        topupResponse.remarks = entry.getString("REMARKS");
                        TopupGroupBean completedResponse = task.topupResponse;
                        completedResponse.amount = TopupReceiveListTask.receiveMode;
                        completedResponse.date = TopupReceiveListTask.receiveId;
                        completedResponse.children = task.items;
                        TopupReceiveListTask.topupList.add(completedResponse);
                    } else {
                        com.norvalia.SessionGlobals.statusMessage = task.requestJson.getString("STMSG");
                    }
                } else {
                    // An STMSG of any other type is stored as the status message, whatever STCODE
                    // is.
                    com.norvalia.SessionGlobals.statusMessage = task.requestJson.getString("STMSG");
                }
                // dispatchAction runs after the static list, pendingAmount and status are updated,
                // so it can read them all. Both the success and failure STCODE paths reach it.
                BasePage.dismissProgress();
                task.settings.dispatchAction();
                return;
            } catch (JSONException ex) {
                com.norvalia.SessionGlobals.reportUnreadableReply(ex, ex);
                Context context = task.context;
                StringBuilder builder = new StringBuilder("441  ");
                String message = android.support.v4.media.session.a.appendString(task.context.getResources(), StringResourceIds.error_occured, builder);
                BasePage.showMessageDialog(CommonIds.error, context, message);
                return;
            } catch (Exception ex) {
                Crashlytics.logException(ex);
                ex.printStackTrace();
                BasePage.dismissProgress();
                Context context = task.context;
                StringBuilder builder = new StringBuilder("441  ");
                String message = android.support.v4.media.session.a.appendString(task.context.getResources(), StringResourceIds.error_occured, builder);
                BasePage.showMessageDialog(CommonIds.error, context, message);
                return;
            }
        }
    }

    // Balance response
    private final void w(Object response) {
        String text = (String) response;
        TransactionRequestTask task = (TransactionRequestTask) this.b_3;
        com.norvalia.AppSettings.logAndCancel("101", text, "Balance_Req");
        // The reply is kept in the static lastResult and later handed to the listener unchanged.
        TransactionRequestTask.lastResult = text;
        if (text != null && !text.isEmpty()) {
            try {
                String body;
                task.responseJson = new JSONObject((body = TransactionRequestTask.lastResult)
                        .substring(body.indexOf("{"), TransactionRequestTask.lastResult.lastIndexOf("}") + 1));
                Log.d("jsonObject  group2", "" + task.responseJson);
                JSONObject jsonObject = task.responseJson.getJSONObject("MRRESP");
                if ((com.norvalia.SessionGlobals.statusCode = jsonObject.getString("STCODE")).equals("0")) {
                    // For requestType GetBalance, the three values sit inside the STMSG object.
                    // For any other type they sit beside STCODE in MRRESP, and STMSG is saved as
                    // the status message. For example, {"MRRESP":{"STCODE":"0","STMSG":{...}}}
                    // with GetBalance reads balanceKey, discountKey and OS from STMSG.
                    if (TransactionRequestTask.requestType.equals("GetBalance")) {
                        JSONObject balanceObject = jsonObject.getJSONObject("STMSG");
                        TransactionRequestTask.balance = balanceObject.getString(TransactionRequestTask.balanceKey);
                        TransactionRequestTask.secondaryBalance = balanceObject.getString(TransactionRequestTask.discountKey);
                        TransactionRequestTask.balanceNote = balanceObject.getString("OS");
                    } else {
                        com.norvalia.SessionGlobals.statusMessage = jsonObject.getString("STMSG");
                        TransactionRequestTask.balance = jsonObject.getString(TransactionRequestTask.balanceKey);
                        TransactionRequestTask.secondaryBalance = jsonObject.getString(TransactionRequestTask.discountKey);
                        TransactionRequestTask.balanceNote = jsonObject.getString("OS");
                    }
                    // The values reach SessionGlobals only when STCODE is "0". A failure code
                    // leaves the previous balance, discount and outstanding there.
                    com.norvalia.SessionGlobals.balance = TransactionRequestTask.balance;
                    com.norvalia.SessionGlobals.discount = TransactionRequestTask.secondaryBalance;
                    com.norvalia.SessionGlobals.outstanding = TransactionRequestTask.balanceNote;
                } else {
                    com.norvalia.SessionGlobals.statusMessage = jsonObject.getString("STMSG");
                }
                BasePage.dismissProgress();
                // The listener is called on both STCODE paths with the raw reply, after progress
                // closes, so it must check the shared status code itself.
                task.listener.run(TransactionRequestTask.lastResult);
                return;
            } catch (JSONException ex) {
                com.norvalia.SessionGlobals.reportUnreadableReply(ex, ex);
                Context context = task.context;
                StringBuilder builder = new StringBuilder("101  ");
                String message = android.support.v4.media.session.a.appendString(task.context.getResources(), StringResourceIds.error_occured, builder);
                BasePage.showMessageDialog(CommonIds.error, context, message);
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
                Crashlytics.logException(ex);
                BasePage.dismissProgress();
                Context context = task.context;
                StringBuilder builder = new StringBuilder("101  ");
                String message = android.support.v4.media.session.a.appendString(task.context.getResources(), StringResourceIds.error_occured, builder);
                BasePage.showMessageDialog(CommonIds.error, context, message);
                return;
            }
        }
    }

    /**
     * Strips the six-character gcm.n. prefix for log text. For example, "gcm.n.title" becomes
     * "title". Keys without that prefix, including gcm.notification. ones, are returned unchanged.
     */
    public static String y(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    /**
     * Logs only when the PlayCore tag is loggable at level 6 (Log.ERROR). The text is built by C
     * with b_3 as the tag, so this needs the tag constructor.
     */
    public void A(RemoteException ex, String message, Object... args) {
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", C((String) b_3, message, args), ex);
        }
    }

    /**
     * Same as A at level 4 (Log.INFO), without an exception.
     */
    public void B(String message, Object... args) {
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", C((String) b_3, message, args));
        }
    }

    @Override
    public Object a(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // Collects the flow held in b_3, passing it the collector wrapped in a t built with 0. If
        // the inner call suspends, the suspension marker is returned so the caller suspends too;
        // otherwise the call completes with Unit.
        t wrapped = new t(collector, 0);
        Object result = ((d) b_3).a(wrapped, continuation);
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void b(Uri uri) {
        ((ContentInfo.Builder) b_3).setLinkUri(uri);
    }

    @Override
    public androidx.core.view.j build() {
        // Each call builds a new ContentInfo from the builder's current link, flags and extras,
        // and wraps it in j.
        return new androidx.core.view.j(((ContentInfo.Builder) b_3).build());
    }

    @Override
    public void c(int flags) {
        ((ContentInfo.Builder) b_3).setFlags(flags);
    }

    @Override
    public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation d() {
        // The animation type is chosen by the first keyframe alone: isStatic gives
        // PointKeyframeAnimation, and anything else gives PathKeyframeAnimation. An empty list
        // throws IndexOutOfBoundsException from get(0).
        ArrayList keyframes = (ArrayList) this.b_3;
        if (((com.airbnb.lottie.value.Keyframe) keyframes.get(0)).isStatic()) {
            return new com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation(keyframes);
        }
        return new com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation(keyframes);
    }

    @Override
    public List e() {
        // Returns the keyframe list itself, not a copy, so changes made by callers are seen by d
        // and g.
        return (ArrayList) b_3;
    }

    @Override
    public boolean g() {
        ArrayList keyframes = (ArrayList) this.b_3;
        // True only for exactly one keyframe that reports isStatic. An empty list returns false
        // without reaching get(0), because && stops at the size check.
        return keyframes.size() == 1 && ((com.airbnb.lottie.value.Keyframe) keyframes.get(0)).isStatic();
    }

    @Override
    public Object get() {
        // Each call creates a new preferences DataStore for the Context held by the object in b_3.
        // Its ReplaceFileCorruptionHandler uses q.g to produce replacement data when the stored
        // file is corrupt. Nothing is cached here.
        Context context = (Context) ((com.google.firebase.sessions.dagger.internal.c) b_3).a;
        return androidx.datastore.preferences.core.f.a(new androidx.datastore.core.handlers.ReplaceFileCorruptionHandler(com.google.firebase.sessions.q.g),
                new com.google.firebase.sessions.r(context, 1));
    }

    // Reads the Data Matrix codewords, corrects errors and decodes the bit stream
    public com.google.zxing.common.e h(com.google.zxing.common.b bits) throws com.google.zxing.ChecksumException, com.google.zxing.FormatException {
        // The helper built from the bit matrix supplies the version object (d_3), the matrix whose
        // b and a give the row and column counts (b_3), and a matrix whose b(column, row) test
        // skips positions during the sweep (c_3).
        com.cashfree.pg.image_caching.b parser = new com.cashfree.pg.image_caching.b(bits);
        com.google.zxing.datamatrix.decoder.e version = (com.google.zxing.datamatrix.decoder.e) parser.d_3;
        // version.g is the expected codeword count. Placement must yield exactly that many, or a
        // FormatException follows the loop.
        int totalCodewords = version.g;
        byte[] codewords = new byte[totalCodewords];
        com.google.zxing.common.b mappingMatrix = (com.google.zxing.common.b) parser.b_3;
        int numRows = mappingMatrix.b;
        int numColumns = mappingMatrix.a;
        int column = 0;
        int corner1Read = 0;
        int resultOffset = 0;
        int corner2Read = 0;
        int corner3Read = 0;
        int corner4Read = 0;
        // Placement follows the Data Matrix diagonal walk. It starts at row 4, column 0, sweeps
        // up-right and then down-left, and takes an eight-module codeword at each anchor. Four
        // corner shapes are each read at most once, when the walk reaches their trigger position.
        int row = 4;
        do {
            // First corner: triggered at row == numRows and column 0. It reads three modules from
            // the last row and four from the last column. Each bit is shifted in from the right,
            // so the first module read becomes the highest of the eight bits.
            if (row == numRows && column == 0 && corner1Read == 0) {
                int nextOffset = resultOffset + 1;
                int lastRow = numRows - 1;
                int bits1 = (parser.u(lastRow, 0, numRows, numColumns) ? 1 : 0) << 1;
                if (parser.u(lastRow, 1, numRows, numColumns)) {
                    bits1 |= 1;
                }
                int bits2 = bits1 << 1;
                if (parser.u(lastRow, 2, numRows, numColumns)) {
                    bits2 |= 1;
                }
                int bits3 = bits2 << 1;
                if (parser.u(0, numColumns - 2, numRows, numColumns)) {
                    bits3 |= 1;
                }
                int bits4 = bits3 << 1;
                int lastColumn = numColumns - 1;
                if (parser.u(0, lastColumn, numRows, numColumns)) {
                    bits4 |= 1;
                }
                int bits5 = bits4 << 1;
                if (parser.u(1, lastColumn, numRows, numColumns)) {
                    bits5 |= 1;
                }
                int bits6 = bits5 << 1;
                if (parser.u(2, lastColumn, numRows, numColumns)) {
                    bits6 |= 1;
                }
                int bits7 = bits6 << 1;
                if (parser.u(3, lastColumn, numRows, numColumns)) {
                    bits7 |= 1;
                }
                codewords[resultOffset] = (byte) bits7;
                // After any corner, the anchor moves two rows up and two columns right, the same
                // step the regular upward sweep uses.
                row -= 2;
                column += 2;
                resultOffset = nextOffset;
                corner1Read = 1;
            } else {
                int secondLastRow = numRows - 2;
                // Second corner: row numRows - 2, column 0, only when numColumns is not a multiple
                // of 4. For example, 18 & 3 is 2, so it can fire, while 16 & 3 is 0, so it never
                // does.
                if (row == secondLastRow && column == 0 && (numColumns & 3) != 0 && corner2Read == 0) {
                    int nextOffset = resultOffset + 1;
                    int bits1 = (parser.u(numRows - 3, 0, numRows, numColumns) ? 1 : 0) << 1;
                    if (parser.u(secondLastRow, 0, numRows, numColumns)) {
                        bits1 |= 1;
                    }
                    int bits2 = bits1 << 1;
                    if (parser.u(numRows - 1, 0, numRows, numColumns)) {
                        bits2 |= 1;
                    }
                    int bits3 = bits2 << 1;
                    if (parser.u(0, numColumns - 4, numRows, numColumns)) {
                        bits3 |= 1;
                    }
                    int bits4 = bits3 << 1;
                    if (parser.u(0, numColumns - 3, numRows, numColumns)) {
                        bits4 |= 1;
                    }
                    int bits5 = bits4 << 1;
                    if (parser.u(0, numColumns - 2, numRows, numColumns)) {
                        bits5 |= 1;
                    }
                    int bits6 = bits5 << 1;
                    int lastColumn = numColumns - 1;
                    if (parser.u(0, lastColumn, numRows, numColumns)) {
                        bits6 |= 1;
                    }
                    int bits7 = bits6 << 1;
                    if (parser.u(1, lastColumn, numRows, numColumns)) {
                        bits7 |= 1;
                    }
                    codewords[resultOffset] = (byte) bits7;
                    row -= 2;
                    column += 2;
                    resultOffset = nextOffset;
                    corner2Read = 1;
                } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && corner3Read == 0) {
                    int nextOffset = resultOffset + 1;
                    int lastRow = numRows - 1;
                    int bits1 = (parser.u(lastRow, 0, numRows, numColumns) ? 1 : 0) << 1;
                    int lastColumn = numColumns - 1;
                    if (parser.u(lastRow, lastColumn, numRows, numColumns)) {
                        bits1 |= 1;
                    }
                    int bits2 = bits1 << 1;
                    int thirdLastColumn = numColumns - 3;
                    if (parser.u(0, thirdLastColumn, numRows, numColumns)) {
                        bits2 |= 1;
                    }
                    int bits3 = bits2 << 1;
                    int secondLastColumn = numColumns - 2;
                    if (parser.u(0, secondLastColumn, numRows, numColumns)) {
                        bits3 |= 1;
                    }
                    int bits4 = bits3 << 1;
                    if (parser.u(0, lastColumn, numRows, numColumns)) {
                        bits4 |= 1;
                    }
                    int bits5 = bits4 << 1;
                    if (parser.u(1, thirdLastColumn, numRows, numColumns)) {
                        bits5 |= 1;
                    }
                    int bits6 = bits5 << 1;
                    if (parser.u(1, secondLastColumn, numRows, numColumns)) {
                        bits6 |= 1;
                    }
                    int bits7 = bits6 << 1;
                    if (parser.u(1, lastColumn, numRows, numColumns)) {
                        bits7 |= 1;
                    }
                    codewords[resultOffset] = (byte) bits7;
                    row -= 2;
                    column += 2;
                    resultOffset = nextOffset;
                    corner3Read = 1;
                } else {
                    // Fourth corner: row numRows - 2, column 0, only when numColumns % 8 is 4,
                    // such as 12 or 20. Those widths are multiples of 4, so the second corner
                    // cannot claim the same anchor. When no corner applies, one upward and one
                    // downward sweep run and the loop continues.
                    if (row != secondLastRow || column != 0 || (numColumns & 7) != 4 || corner4Read != 0) {
                        com.google.zxing.common.b readMapping;
                        // Sweep upward diagonally
                        while (true) {
                            readMapping = (com.google.zxing.common.b) parser.c_3;
                            // A codeword is read only when the anchor is inside the matrix and the
                            // c_3 test is false. Anchors outside the matrix are skipped, but the
                            // sweep still steps on until it leaves the top or right edge.
                            if (row < numRows && column >= 0 && !readMapping.b(column, row)) {
                                codewords[resultOffset] = (byte) parser.readUtah(row, column, numRows, numColumns);
                                resultOffset++;
                            }
                            int nextRow = row - 2;
                            int nextColumn = column + 2;
                            if (nextRow < 0 || nextColumn >= numColumns) {
                                break;
                            }
                            row = nextRow;
                            column = nextColumn;
                        }
                        // Between sweeps the anchor moves one row up and five columns right. The
                        // downward sweep then steps two rows down and two columns left.
                        row--;
                        column += 5;
                        // Sweep downward diagonally
                        while (true) {
                            if (row >= 0 && column < numColumns && !readMapping.b(column, row)) {
                                codewords[resultOffset] = (byte) parser.readUtah(row, column, numRows, numColumns);
                                resultOffset++;
                            }
                            int nextRow = row + 2;
                            int nextColumn = column - 2;
                            if (nextRow >= numRows || nextColumn < 0) {
                                break;
                            }
                            row = nextRow;
                            column = nextColumn;
                        }
                        // After the downward sweep, five rows down and one column left give the
                        // start of the next upward sweep.
                        row += 5;
                        column--;
                        continue;
                    }
                    int nextOffset = resultOffset + 1;
                    int bits1 = (parser.u(numRows - 3, 0, numRows, numColumns) ? 1 : 0) << 1;
                    if (parser.u(secondLastRow, 0, numRows, numColumns)) {
                        bits1 |= 1;
                    }
                    int bits2 = bits1 << 1;
                    if (parser.u(numRows - 1, 0, numRows, numColumns)) {
                        bits2 |= 1;
                    }
                    int bits3 = bits2 << 1;
                    if (parser.u(0, numColumns - 2, numRows, numColumns)) {
                        bits3 |= 1;
                    }
                    int bits4 = bits3 << 1;
                    int lastColumn = numColumns - 1;
                    if (parser.u(0, lastColumn, numRows, numColumns)) {
                        bits4 |= 1;
                    }
                    int bits5 = bits4 << 1;
                    if (parser.u(1, lastColumn, numRows, numColumns)) {
                        bits5 |= 1;
                    }
                    int bits6 = bits5 << 1;
                    if (parser.u(2, lastColumn, numRows, numColumns)) {
                        bits6 |= 1;
                    }
                    int bits7 = bits6 << 1;
                    if (parser.u(3, lastColumn, numRows, numColumns)) {
                        bits7 |= 1;
                    }
                    codewords[resultOffset] = (byte) bits7;
                    row -= 2;
                    column += 2;
                    resultOffset = nextOffset;
                    corner4Read = 1;
                }
            }
        } while (row < numRows || column < numColumns);
        // A count mismatch means the matrix did not fill the version's codeword layout.
        if (resultOffset != version.g) {
            throw com.google.zxing.FormatException.getFormatInstance();
        }
        // version.f describes the error-correction layout. Its a is used as the EC codeword count
        // per block, and its b_3 as the block groups, each with a block count b and a data
        // codeword count c.
        androidx.core.provider.j ecBlocks = version.f;
        com.android.volley.e[] blockArray = (com.android.volley.e[]) ecBlocks.b_3;
        int totalBlocks = 0;
        for (com.android.volley.e block : blockArray) {
            totalBlocks += block.b;
        }
        // One record per block across all groups. Each holds its data count and a buffer of
        // ecCodewords + dataCodewords bytes.
        com.google.zxing.datamatrix.decoder.a[] dataBlocks = new com.google.zxing.datamatrix.decoder.a[totalBlocks];
        int length = blockArray.length;
        int blockIndex = 0;
        int numResultBlocks = 0;
        int ecCodewords;
        while (true) {
            ecCodewords = ecBlocks.a;
            if (blockIndex >= length) {
                break;
            }
            com.android.volley.e block = blockArray[blockIndex];
            int count = 0;
            while (count < block.b) {
                int dataCodewords = block.c;
                byte[] buffer = new byte[ecCodewords + dataCodewords];
                dataBlocks[numResultBlocks] = new com.google.zxing.datamatrix.decoder.a(dataCodewords, buffer);
                count++;
                numResultBlocks++;
            }
            blockIndex++;
        }
        // Codewords are interleaved: position 0 of every block, then position 1, and so on. For
        // example, with 5 data and 7 EC bytes per block, blockPosition is 5 and lastSharedIndex is
        // 4. Positions 0 to 3 are filled in every block here, position 4 next, then positions 5 to
        // 11.
        int blockPosition = dataBlocks[0].b.length - ecCodewords;
        int lastSharedIndex = blockPosition - 1;
        int rawOffset = 0;
        for (int position = 0; position < lastSharedIndex; position++) {
            int target = 0;
            while (target < numResultBlocks) {
                dataBlocks[target].b[position] = codewords[rawOffset];
                target++;
                rawOffset++;
            }
        }
        int specialVersion;
        if (version.a == 24) {
            specialVersion = 1;
        } else {
            specialVersion = 0;
        }
        // Normally numLongerBlocks equals the block count, so every block takes its last data
        // codeword here. When version.a is 24, only the first 8 blocks do.
        int numLongerBlocks = specialVersion != 0 ? 8 : numResultBlocks;
        int longBlock = 0;
        while (longBlock < numLongerBlocks) {
            dataBlocks[longBlock].b[lastSharedIndex] = codewords[rawOffset];
            longBlock++;
            rawOffset++;
        }
        int maxLength = dataBlocks[0].b.length;
        for (; blockPosition < maxLength; blockPosition++) {
            int slot = 0;
            while (slot < numResultBlocks) {
                int targetBlock;
                // For version.a 24, the EC codewords start at block 8 and wrap around. Blocks past
                // index 7 write one slot earlier, so their EC bytes follow directly after their
                // shorter data.
                if (specialVersion != 0) {
                    targetBlock = (slot + 8) % numResultBlocks;
                } else {
                    targetBlock = slot;
                }
                int targetIndex = specialVersion != 0 && targetBlock > 7 ? blockPosition - 1 : blockPosition;
                dataBlocks[targetBlock].b[targetIndex] = codewords[rawOffset];
                slot++;
                rawOffset++;
            }
        }
        // Every raw codeword must be placed exactly once. Otherwise IllegalArgumentException is
        // thrown.
        if (rawOffset != totalCodewords) {
            throw new IllegalArgumentException();
        }
        int totalBytes = 0;
        for (int index = 0; index < totalBlocks; index++) {
            totalBytes += dataBlocks[index].a;
        }
        byte[] resultBytes = new byte[totalBytes];
        int errorsCorrected = 0;
        for (int dataBlockIndex = 0; dataBlockIndex < totalBlocks; dataBlockIndex++) {
            com.google.zxing.datamatrix.decoder.a dataBlock = dataBlocks[dataBlockIndex];
            byte[] blockBytes = dataBlock.b;
            int numDataCodewords = dataBlock.a;
            int numCodewords = blockBytes.length;
            // Bytes are widened to unsigned ints for the correction call. For example, byte -1
            // becomes 255.
            int[] codewordInts = new int[numCodewords];
            for (int index = 0; index < numCodewords; index++) {
                codewordInts[index] = blockBytes[index] & 0xff;
            }
            int corrected;
            int copyIndex;
            try {
                // The helper in b_3 is given the block's values and its EC count. Whatever it
                // leaves in codewordInts is copied back over the data bytes, and the count it
                // returns is added to errorsCorrected. A ReedSolomonException is rethrown as
                // ChecksumException.
                corrected = ((com.airbnb.lottie.network.e) this.b_3).e(codewordInts, blockBytes.length - numDataCodewords);
                copyIndex = 0;
            } catch (com.google.zxing.common.reedsolomon.ReedSolomonException ex) {
                throw com.google.zxing.ChecksumException.getChecksumInstance();
            }
            for (; copyIndex < numDataCodewords; copyIndex++) {
                blockBytes[copyIndex] = (byte) codewordInts[copyIndex];
            }
            errorsCorrected += corrected;
            // Data bytes are laid out round-robin: byte i of block k goes to index i * totalBlocks
            // + k. With two blocks, block 0 fills 0, 2, 4 and so on, and block 1 fills 1, 3, 5.
            for (int dataIndex = 0; dataIndex < numDataCodewords; dataIndex++) {
                resultBytes[dataIndex * totalBlocks + dataBlockIndex] = blockBytes[dataIndex];
            }
        }
        com.google.zxing.common.c bitSource = new com.google.zxing.common.c(resultBytes);
        // result gathers the decoded text; its a appends one char and its b_3 is appended to
        // directly. fnc1Positions records the text length at each FNC1 for the modifier below.
        com.cashfree.pg.image_caching.b result = new com.cashfree.pg.image_caching.b(100);
        Integer zero = 0;
        StringBuilder resultTrailer = new StringBuilder(0);
        Integer one = 1;
        ArrayList byteSegments = new ArrayList<>(1);
        com.google.zxing.datamatrix.decoder.c mode = com.google.zxing.datamatrix.decoder.c.ASCII_ENCODE;
        HashSet fnc1Positions = new HashSet<>();
        int isECIencoded = 0;
        // Decoding runs segment by segment, starting in ASCII. Each other mode returns to ASCII
        // when its segment ends. The loop stops at the pad value 129 or when bitSource.a() reaches
        // 0.
        do {
            if (mode == com.google.zxing.datamatrix.decoder.c.ASCII_ENCODE) {
                int upperShift = 0;
                asciiLoop: while (true) {
                    int oneByte = bitSource.b(8);
                    // A zero value is not valid in ASCII mode and aborts decoding.
                    if (oneByte == 0) {
                        throw com.google.zxing.FormatException.getFormatInstance();
                    }
                    // Values 1 to 128 are characters: the value minus 1, plus 128 after the upper
                    // shift 235. For example, 66 gives 'A', and 66 after 235 gives char 193.
                    if (oneByte <= 128) {
                        if (upperShift != 0) {
                            oneByte += 128;
                        }
                        oneByte--;
                        result.a((char) oneByte);
                        mode = com.google.zxing.datamatrix.decoder.c.ASCII_ENCODE;
                        break;
                    }
                    if (oneByte == 129) {
                        mode = com.google.zxing.datamatrix.decoder.c.PAD_ENCODE;
                        break;
                    }
                    // Values 130 to 229 encode two digits as value - 130, with a leading zero
                    // below 10. For example, 135 gives "05" and 229 gives "99".
                    if (oneByte <= 229) {
                        oneByte -= 130;
                        if (oneByte < 10) {
                            result.a('0');
                        }
                        String digits = String.valueOf(oneByte);
                        ((StringBuilder) result.b_3).append(digits);
                    } else {
                        // 230, 231, 238, 239, 240 and 241 switch to another mode and leave the
                        // ASCII loop. 232 records its position and inserts the group separator
                        // 0x1D.
                        switch (oneByte) {
                            case 230:
                                mode = com.google.zxing.datamatrix.decoder.c.C40_ENCODE;
                                break asciiLoop;
                            case 231:
                                mode = com.google.zxing.datamatrix.decoder.c.BASE256_ENCODE;
                                break asciiLoop;
                            case 232:
                                {
                                    fnc1Positions.add(result.toString().length());
                                    result.a('\u001d');
                                    break;
                                }
                            // 233 and 234 are accepted and produce no output.
                            case 233:
                            case 234:
                                break;
                            case 235:
                                upperShift = 1;
                                break;
                            case 236:
                                {
                                    ((StringBuilder) result.b_3).append("");
                                    resultTrailer.insert(0, "");
                                    break;
                                }
                            case 237:
                                {
                                    ((StringBuilder) result.b_3).append("");
                                    resultTrailer.insert(0, "");
                                    break;
                                }
                            case 238:
                                mode = com.google.zxing.datamatrix.decoder.c.ANSIX12_ENCODE;
                                break asciiLoop;
                            case 239:
                                mode = com.google.zxing.datamatrix.decoder.c.TEXT_ENCODE;
                                break asciiLoop;
                            case 240:
                                mode = com.google.zxing.datamatrix.decoder.c.EDIFACT_ENCODE;
                                break asciiLoop;
                            case 241:
                                mode = com.google.zxing.datamatrix.decoder.c.ECI_ENCODE;
                                break asciiLoop;
                            // Any other value is rejected, except 254 when bitSource.a() is 0.
                            default:
                                if (oneByte != 254 || bitSource.a() != 0) {
                                    throw com.google.zxing.FormatException.getFormatInstance();
                                }
                                break;
                        }
                    }
                    // The ASCII loop keeps reading until a latch, a pad or the end of input.
                    if (bitSource.a() <= 0) {
                        mode = com.google.zxing.datamatrix.decoder.c.ASCII_ENCODE;
                        break;
                    }
                }
            } else {
                switch (mode) {
                    // C40: each pair of values yields three through d.a. 254, or bitSource.a()
                    // equal to 8, ends the segment. Values 0 to 2 pick a shift set for the next
                    // value, 3 to 39 map through table d.a, and 40 or more is rejected.
                    case C40_ENCODE:
                        {
                            int[] cValues = new int[3];
                            int upperShift = 0;
                            int shift = 0;
                            do {
                                if (bitSource.a() == 8) {
                                    break;
                                }
                                int firstByte = bitSource.b(8);
                                if (firstByte == 254) {
                                    break;
                                }
                                com.google.zxing.datamatrix.decoder.d.a(firstByte, bitSource.b(8), cValues);
                                for (int index = 0; index < 3; index++) {
                                    int cValue = cValues[index];
                                    if (shift != 0) {
                                        // Shift 1 emits the value itself as a char. Shift 2 uses
                                        // table d.b below 27, with 27 as FNC1 and 30 as upper
                                        // shift. Shift 3 emits value + 96, so 1 gives 'a', or
                                        // value + 224 after an upper shift.
                                        if (shift != 1) {
                                            if (shift != 2) {
                                                if (shift != 3) {
                                                    throw com.google.zxing.FormatException.getFormatInstance();
                                                }
                                                if (upperShift != 0) {
                                                    cValue += 224;
                                                    result.a((char) cValue);
                                                    upperShift = 0;
                                                } else {
                                                    cValue += 96;
                                                    result.a((char) cValue);
                                                }
                                                shift = 0;
                                                continue;
                                            }
                                            if (cValue < 27) {
                                                int character = com.google.zxing.datamatrix.decoder.d.b[cValue];
                                                if (upperShift != 0) {
                                                    character += 128;
                                                    result.a((char) character);
                                                    upperShift = 0;
                                                } else {
                                                    result.a((char) character);
                                                }
                                            } else if (cValue != 27) {
                                                if (cValue != 30) {
                                                    throw com.google.zxing.FormatException.getFormatInstance();
                                                }
                                                upperShift = 1;
                                            } else {
                                                fnc1Positions.add(result.toString().length());
                                                result.a('\u001d');
                                            }
                                        } else if (upperShift != 0) {
                                            cValue += 128;
                                            result.a((char) cValue);
                                            upperShift = 0;
                                        } else {
                                            result.a((char) cValue);
                                        }
                                        shift = 0;
                                    } else if (cValue < 3) {
                                        shift = cValue + 1;
                                    } else {
                                        if (cValue >= 40) {
                                            throw com.google.zxing.FormatException.getFormatInstance();
                                        }
                                        int character = com.google.zxing.datamatrix.decoder.d.a[cValue];
                                        if (upperShift != 0) {
                                            character += 128;
                                            result.a((char) character);
                                            upperShift = 0;
                                        } else {
                                            result.a((char) character);
                                        }
                                    }
                                }
                            } while (bitSource.a() > 0);
                            break;
                        }
                    case TEXT_ENCODE:
                        {
                            int[] cValues = new int[3];
                            int upperShift = 0;
                            int shift = 0;
                            while (bitSource.a() != 8) {
                                int firstByte = bitSource.b(8);
                                if (firstByte == 254) {
                                    break;
                                }
                                com.google.zxing.datamatrix.decoder.d.a(firstByte, bitSource.b(8), cValues);
                                for (int index = 0; index < 3; index++) {
                                    int cValue = cValues[index];
                                    if (shift != 0) {
                                        if (shift != 1) {
                                            if (shift != 2) {
                                                if (shift != 3) {
                                                    throw com.google.zxing.FormatException.getFormatInstance();
                                                }
                                                if (cValue >= 32) {
                                                    throw com.google.zxing.FormatException.getFormatInstance();
                                                }
                                                int character = com.google.zxing.datamatrix.decoder.d.e[cValue];
                                                if (upperShift == 0) {
                                                    result.a((char) character);
                                                } else {
                                                    character += 128;
                                                    result.a((char) character);
                                                    upperShift = 0;
                                                }
                                            } else if (cValue >= 27) {
                                                if (cValue != 27) {
                                                    if (cValue != 30) {
                                                        throw com.google.zxing.FormatException.getFormatInstance();
                                                    }
                                                    upperShift = 1;
                                                } else {
                                                    fnc1Positions.add(result.toString().length());
                                                    result.a('\u001d');
                                                }
                                            } else {
                                                int character = com.google.zxing.datamatrix.decoder.d.d[cValue];
                                                if (upperShift == 0) {
                                                    result.a((char) character);
                                                } else {
                                                    character += 128;
                                                    result.a((char) character);
                                                    upperShift = 0;
                                                }
                                            }
                                        } else if (upperShift == 0) {
                                            result.a((char) cValue);
                                        } else {
                                            cValue += 128;
                                            result.a((char) cValue);
                                            upperShift = 0;
                                        }
                                        shift = 0;
                                    } else if (cValue < 3) {
                                        shift = cValue + 1;
                                    } else {
                                        if (cValue >= 40) {
                                            throw com.google.zxing.FormatException.getFormatInstance();
                                        }
                                        int character = com.google.zxing.datamatrix.decoder.d.c[cValue];
                                        if (upperShift != 0) {
                                            character += 128;
                                            result.a((char) character);
                                            upperShift = 0;
                                        } else {
                                            result.a((char) character);
                                        }
                                    }
                                }
                                if (bitSource.a() <= 0) {
                                    break;
                                }
                            }
                            break;
                        }
                    case ANSIX12_ENCODE:
                        {
                            int[] cValues = new int[3];
                            do {
                                if (bitSource.a() == 8) {
                                    break;
                                }
                                int firstByte = bitSource.b(8);
                                if (firstByte == 254) {
                                    break;
                                }
                                com.google.zxing.datamatrix.decoder.d.a(firstByte, bitSource.b(8), cValues);
                                for (int index = 0; index < 3; index++) {
                                    int cValue = cValues[index];
                                    if (cValue != 0) {
                                        if (cValue != 1) {
                                            if (cValue != 2) {
                                                if (cValue != 3) {
                                                    if (cValue < 14) {
                                                        cValue += 44;
                                                        result.a((char) cValue);
                                                    } else {
                                                        if (cValue >= 40) {
                                                            throw com.google.zxing.FormatException.getFormatInstance();
                                                        }
                                                        cValue += 51;
                                                        result.a((char) cValue);
                                                    }
                                                } else {
                                                    result.a(' ');
                                                }
                                            } else {
                                                result.a('>');
                                            }
                                        } else {
                                            result.a('*');
                                        }
                                    } else {
                                        result.a('\r');
                                    }
                                }
                            } while (bitSource.a() > 0);
                            break;
                        }
                    case EDIFACT_ENCODE:
                        // EDIFACT reads 6-bit values in groups of four while bitSource.a() exceeds
                        // 16. A value without bit 0x20 gets 0x40 added, so 1 gives 'A' while 0x21
                        // stays '!'.
                        edifactLoop: while (bitSource.a() > 16) {
                            int count = 0;
                            while (true) {
                                if (count >= 4) {
                                    if (bitSource.a() <= 0) {
                                        break;
                                    }
                                    continue edifactLoop;
                                }
                                int edifactValue = bitSource.b(6);
                                // 31 ends the segment. If bitSource.c is not 0, the remaining 8 -
                                // c bits are skipped so reading resumes on a byte boundary.
                                if (edifactValue == 31) {
                                    int bitsLeft = 8 - bitSource.c;
                                    if (bitsLeft != 8) {
                                        bitSource.b(bitsLeft);
                                    }
                                    break;
                                }
                                if ((edifactValue & 0x20) == 0) {
                                    edifactValue |= 0x40;
                                }
                                result.a((char) edifactValue);
                                count++;
                            }
                            break;
                        }
                        break;
                    case BASE256_ENCODE:
                        {
                            int codewordPosition = bitSource.b;
                            int firstByte = bitSource.b(8);
                            int position = codewordPosition + 2;
                            // The length comes from d.b applied to the first value and its
                            // position. 0 means every whole byte left (bitSource.a() / 8). 250 or
                            // more takes a second value: for example, a first value of 251 with a
                            // second d.b result of 10 gives (251 - 249) * 250 + 10 = 510.
                            int count = com.google.zxing.datamatrix.decoder.d.b(firstByte, codewordPosition + 1);
                            if (count == 0) {
                                count = bitSource.a() / 8;
                            } else if (count >= 250) {
                                count -= 249;
                                int secondByte = bitSource.b(8);
                                codewordPosition += 3;
                                count = count * 250 + com.google.zxing.datamatrix.decoder.d.b(secondByte, position);
                                position = codewordPosition;
                            }
                            if (count < 0) {
                                throw com.google.zxing.FormatException.getFormatInstance();
                            }
                            byte[] bytes = new byte[count];
                            int index = 0;
                            while (index < count) {
                                // Each data byte needs at least 8 bits left. Each one is passed
                                // through d.b with its running position before it is stored.
                                if (bitSource.a() < 8) {
                                    throw com.google.zxing.FormatException.getFormatInstance();
                                }
                                bytes[index] = (byte) com.google.zxing.datamatrix.decoder.d.b(bitSource.b(8), position);
                                index++;
                                position++;
                            }
                            // The raw bytes are kept in byteSegments and appended as ISO-8859-1
                            // text, one char per byte.
                            byteSegments.add(bytes);
                            Charset charset = StandardCharsets.ISO_8859_1;
                            String segment = new String(bytes, charset);
                            ((StringBuilder) result.b_3).append(segment);
                            break;
                        }
                    case ECI_ENCODE:
                        {
                            // ECI reads one value. Values up to 127 call appendEci with value - 1,
                            // and larger values are consumed without that call. Either way the
                            // text is marked as ECI-encoded.
                            if (bitSource.a() < 8) {
                                throw com.google.zxing.FormatException.getFormatInstance();
                            }
                            int value = bitSource.b(8);
                            if (value <= 127) {
                                value--;
                                result.appendEci(value);
                            }
                            isECIencoded = 1;
                            break;
                        }
                    default:
                        throw com.google.zxing.FormatException.getFormatInstance();
                }
                // Each non-ASCII segment hands control back to ASCII for the next codeword.
                mode = com.google.zxing.datamatrix.decoder.c.ASCII_ENCODE;
            }
        } while (mode != com.google.zxing.datamatrix.decoder.c.PAD_ENCODE && bitSource.a() > 0);
        if (resultTrailer.length() > 0) {
            result.decodeCollectedBytes();
            ((StringBuilder) result.c_3).append(resultTrailer);
        }
        // Without ECI: FNC1 at position 0 or 4 gives 2, at 1 or 5 gives 3, and otherwise 1. With
        // ECI, the same cases give 5, 6 and 4. For example, ECI with an FNC1 recorded at 1 gives
        // 6.
        int symbologyModifier = isECIencoded != 0
                ? !fnc1Positions.contains(zero) && !fnc1Positions.contains(Integer.valueOf(4))
                ? !fnc1Positions.contains(one) && !fnc1Positions.contains(Integer.valueOf(5)) ? 4 : 6 : 5
                : !fnc1Positions.contains(zero) && !fnc1Positions.contains(Integer.valueOf(4))
                ? !fnc1Positions.contains(one) && !fnc1Positions.contains(Integer.valueOf(5)) ? 1 : 3 : 2;
        String text = result.toString();
        // Byte segments are reported only when some Base256 segment was read; otherwise null is
        // passed.
        ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
        com.google.zxing.common.e decoderResult = new com.google.zxing.common.e(resultBytes, text, segments, null, -1, -1, symbologyModifier);
        // The summed corrections from every block are stored on the result.
        decoderResult.e = errorsCorrected;
        return decoderResult;
    }

    public boolean i(String key) {
        // True for "1" or for "true" in any letter case. A missing key reads as null, and
        // parseBoolean(null) is false.
        String value = q(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public Integer j(String key) {
        // Returns null for a missing or empty value, and also, after a warning, for text that is
        // not an int, such as "12a".
        String value = q(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException ex) {
                Log.w("NotificationParams", "Couldn't parse value of " + y(key) + "(" + value + ") into an int");
                return null;
            }
        }
        return null;
    }

    public JSONArray k(String key) {
        // Missing or empty values give null quietly; malformed JSON gives null with a warning.
        String value = q(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException ex) {
                Log.w("NotificationParams", "Malformed JSON for key " + y(key) + ": " + value + ", falling back to default");
                return null;
            }
        }
        return null;
    }

    public int[] l() {
        // Reads gcm.n.light_settings as [color, int, int]. For example, ["#FF0000", 100, 200]
        // gives {0xFFFF0000, 100, 200}. A length other than 3, an unparsable color, or the color
        // value tested below logs a warning and returns null.
        JSONArray array = k("gcm.n.light_settings");
        if (array == null) {
            return null;
        }
        int[] settings = new int[3];
        try {
            if (array.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            int color = Color.parseColor(array.optString(0));
            if (color == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            settings[0] = color;
            settings[1] = array.optInt(1);
            settings[2] = array.optInt(2);
            return settings;
        } catch (JSONException ex) {
            Log.w("NotificationParams", "LightSettings is invalid: " + array + ". Skipping setting LightSettings");
        } catch (IllegalArgumentException ex) {
            Log.w("NotificationParams",
                    "LightSettings is invalid: " + array + ". " + ex.getMessage() + ". Skipping setting LightSettings");
        }
        return null;
    }

    public Object[] m(String key) {
        // Converts each element of the key's JSON array with optString. p passes the result as
        // format arguments, and a missing array gives null.
        JSONArray array = k(key.concat(""));
        if (array == null) {
            return null;
        }
        int length = array.length();
        String[] values = new String[length];
        for (int index = 0; index < length; index++) {
            values[index] = array.optString(index);
        }
        return values;
    }

    public String n(String key) {
        return q(key.concat(""));
    }

    public Long o() {
        // The value of gcm.n.event_time parsed as a long. A missing, empty or non-numeric value
        // gives null.
        String value = q("gcm.n.event_time");
        if (!TextUtils.isEmpty(value)) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException ex) {
                Log.w("NotificationParams",
                        "Couldn't parse value of " + y("gcm.n.event_time") + "(" + value + ") into a long");
                return null;
            }
        }
        return null;
    }

    @Override
    public void onError(ANError error) {
        // Failure callback of the string request library. Role 18 closes progress and shows a
        // fixed network error. Other roles log the code, body and detail under ECOMM--> when the
        // error code is non-zero, or only the detail when it is 0, then show common_error on the
        // EcommReport.
        switch (a_4) {
            case 18:
                BasePage.dismissProgress();
                BasePage.showMessageDialog(CommonIds.error, (OSerDynamicDetail) this.b_3, "Network call error");
                return;
            default:
                {
                    if (error.getErrorCode() != 0) {
                        RequestTextHelpers.logErrorDetail(error, RequestTextHelpers.logErrorBodyAndStart(error,
                                RequestTextHelpers.logErrorCodeAndStart(error, new StringBuilder("onError errorCode : "), "ECOMM-->", "onError errorBody : "),
                                "ECOMM-->", "onError errorDetail : "), "ECOMM-->");
                    } else {
                        RequestTextHelpers.logErrorDetail(error, new StringBuilder("onError errorDetail : "), "ECOMM-->");
                    }
                    BasePage.dismissProgress();
                    StringBuilder builder = new StringBuilder("APP onError: ");
                    AppCompatActivity activity = (EcommReport) this.b_3;
                    String message = RequestTextHelpers.appendString(activity.getResources(), StringResourceIds.common_error, builder);
                    BasePage.showMessageDialog(CommonIds.error, activity, message);
                    return;
                }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Volley failure callback. Roles 7, 9, 11, 13 and 15 log and report the error with their
        // code and show the dialog text from getErrorMessage. They differ only in where the
        // Context comes from.
        switch (a_4) {
            case 7:
                {
                    com.norvalia.DialogHelpers.logAndReport("601", new Object[]{RequestTextHelpers.concat("Error: ", error)}, error);
                    // Role 7 takes ApiTask.context cast to DTHActivation_connection, role 13 takes
                    // ApiTask.activity, roles 9 and 11 take the b_3 of the object held in b_3, and
                    // role 15 takes AsyncServiceTask.context.
                    DTHActivation_connection activity = (DTHActivation_connection) ((ApiTask) this.b_3).context;
                    String message = BasePage.getErrorMessage(activity, "601", error);
                    BasePage.showMessageDialog(CommonIds.error, activity, message);
                    return;
                }
            case 9:
                {
                    com.norvalia.DialogHelpers.logAndReport("921", new Object[]{RequestTextHelpers.concat("Error: ", error)}, error);
                    Context context = (Context) ((com.airbnb.lottie.manager.a) this.b_3).b_3;
                    String message = BasePage.getErrorMessage(context, "921", error);
                    BasePage.showMessageDialog(CommonIds.error, context, message);
                    return;
                }
            case 11:
                {
                    com.norvalia.DialogHelpers.logAndReport("221", new Object[]{RequestTextHelpers.concat("Error: ", error)}, error);
                    Context context = (Context) ((com.airbnb.lottie.manager.a) this.b_3).b_3;
                    String message = BasePage.getErrorMessage(context, "221", error);
                    BasePage.showMessageDialog(CommonIds.error, context, message);
                    return;
                }
            case 13:
                {
                    com.norvalia.DialogHelpers.logAndReport("421", new Object[]{RequestTextHelpers.concat("Error: ", error)}, error);
                    BaseActivity activity = (BaseActivity) ((ApiTask) this.b_3).activity;
                    String message = BasePage.getErrorMessage(activity, "421", error);
                    BasePage.showMessageDialog(CommonIds.error, activity, message);
                    return;
                }
            case 15:
                {
                    com.norvalia.DialogHelpers.logAndReport("641", new Object[]{RequestTextHelpers.concat("Error: ", error)}, error);
                    AsyncServiceTask task = (AsyncServiceTask) this.b_3;
                    Object payload = task.callbackHolder;
                    Context context = (Context) task.context;
                    String message = BasePage.getErrorMessage(context, "641", error);
                    BasePage.showMessageDialog(CommonIds.error, context, message);
                    return;
                }
            default:
                {
                    // The default role closes progress and hides the fragment's progressLayout
                    // when it exists, then calls getErrorMessage with the fragment's Context.
                    VolleyLog.d("451", "Error: " + error.getMessage());
                    BasePage.dismissProgress();
                    ProductListFragment fragment = (ProductListFragment) this.b_3;
                    View progressView = fragment.progressLayout;
                    if (progressView != null) {
                        progressView.setVisibility(View.GONE);
                    }
                    BasePage.getErrorMessage(fragment.getContext(), "451", error);
                    return;
                }
        }
    }

    @Override
    public void onFailure(Exception ex) {
        // Play services Task failure: the listener receives a fixed location and GPS message with
        // the exception's text appended, and false as the outcome.
        String message = "Location Not Fetched, Please Enable GPS And Location Permission Then Try Again\n\nDev. Reference:\n"
                + ex.getMessage();
        ((ResultListener) b_3).onResult(message, false);
    }

    public String p(Resources resources, String packageName, String key) {
        // A non-empty stored value is returned directly. Otherwise the result of n(key) is looked
        // up as a string resource in packageName and formatted with m(key) when that array exists.
        // A missing resource or too few format arguments logs a warning and returns null.
        String value = q(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String resourceKey = n(key);
        if (!TextUtils.isEmpty(resourceKey)) {
            int identifier = resources.getIdentifier(resourceKey, "string", packageName);
            if (identifier == 0) {
                Log.w("NotificationParams",
                        y(key.concat("")) + " resource not found: " + key + " Default value will be used.");
                return null;
            }
            Object[] args = m(key);
            if (args == null) {
                return resources.getString(identifier);
            }
            try {
                return resources.getString(identifier, args);
            } catch (MissingFormatArgumentException ex) {
                Log.w("NotificationParams",
                        "Missing format argument for " + y(key) + ": " + Arrays.toString(args)
                        + " Default value will be used.", ex);
                return null;
            }
        }
        return null;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        DrawerLayout drawer = (DrawerLayout) this.b_3;
        // Closes the drawer view with animation only when it is open and its lock mode is not 2,
        // and returns true only when it did so.
        if (drawer.isDrawerOpen(view) && drawer.getDrawerLockMode(view) != 2) {
            drawer.closeDrawer(view, true);
            return true;
        }
        return false;
    }

    // Looks the key up, falling back to the gcm.notification. prefix
    public String q(String key) {
        BaseBundle bundle = (Bundle) this.b_3;
        // The gcm.notification. form is used only when the gcm.n. key is absent and the
        // alternative exists. For example, with gcm.n.title missing but gcm.notification.title
        // present, the latter is read. If neither exists, getString returns null.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String legacyKey;
            if (!key.startsWith("gcm.n.")) {
                legacyKey = key;
            } else {
                legacyKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(legacyKey)) {
                key = legacyKey;
            }
        }
        return bundle.getString(key);
    }

    public long[] r() {
        // Reads gcm.n.vibrate_timings and needs at least two entries. Each entry is read with
        // optLong, so a non-numeric one becomes 0. For example, [0, 250, 100] gives {0, 250, 100},
        // while [500] gives null with a warning.
        JSONArray array = k("gcm.n.vibrate_timings");
        if (array == null) {
            return null;
        }
        try {
            if (array.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = array.length();
            long[] timings = new long[length];
            for (int index = 0; index < length; index++) {
                timings[index] = array.optLong(index);
            }
            return timings;
        } catch (JSONException | NumberFormatException ex) {
            Log.w("NotificationParams",
                    "User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) b_3).setExtras(bundle);
    }

    public Bundle x() {
        Bundle data;
        // Returns a copy that keeps only keys starting with google.c.a. and the key from. The loop
        // walks the original's keys while removing from the copy, so removal never disturbs the
        // iteration.
        Bundle bundle = new Bundle(data = (Bundle) this.b_3);
        for (String key : data.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    public void z(String message, Object... args) {
        // Same as B at level 3 (Log.DEBUG).
        if (Log.isLoggable("PlayCore", 3)) {
            Log.d("PlayCore", C((String) b_3, message, args));
        }
    }

    @Override
    public Object zza() {
        // Each call builds a new j from the Context found two levels inside b_3: the a of the n
        // held in the e's b_3.
        Context context = ((androidx.emoji2.text.n) ((com.airbnb.lottie.network.e) b_3).b_3).a;
        return new com.google.android.play.core.appupdate.j(context);
    }
}
