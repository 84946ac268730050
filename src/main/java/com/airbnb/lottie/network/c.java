/*
 * Multiplexes many unrelated callbacks in one class: the int a_4, fixed by the constructor,
 * selects which branch of each interface method runs, and b_3 holds the object that branch casts
 * and works on. Network reply branches cut the text from the first "{" to the last "}", parse it
 * as JSON and read MRRESP with its STCODE and STMSG. They then fill beans, static fields or lists
 * on their target, dismiss the progress display and hand the results to a listener, while the
 * error branches log the failure and show a dialog. The class also holds cache file helpers (o, h,
 * g, q), a tint and animation helper for an image view, a window insets listener, provider
 * methods, a JSON encoding helper and a delivery helper that posts to an executor. The constructor
 * and a_4 must match the methods later called, because each method casts b_3 to the type it
 * expects and a mismatch throws ClassCastException.
 */
package com.airbnb.lottie.network;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.Insets;
import androidx.core.view.E;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.emoji2.text.q;
import androidx.emoji2.text.x;
import com.norvalia.RequestTextHelpers;

import com.norvalia.AdapterLib.TransactionAdapter;
import com.norvalia.AppController;
import com.norvalia.AsyncLib.AsyncServiceTask;
import com.norvalia.AsyncLib.DthActivationTask;
import com.norvalia.AsyncLib.FileSaveActivity;
import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.AsyncLib.ApiTask;
import com.norvalia.AsyncLib.TopupListTask;
import com.norvalia.AsyncLib.TopupRequestList2;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.GroupPatternBean;
import com.norvalia.BeansLib.OldChatBean;
import com.norvalia.BeansLib.TopupBean;
import com.norvalia.BeansLib.OfflineReportItem;
import com.norvalia.BeansLib.VoucherEntry;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.ItemsCallback;
import com.norvalia.LastRechargeDialog;
import com.norvalia.LayoutIds;
import com.norvalia.OSerDynamicDetail;
import com.norvalia.model.UserType;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.cashfree.pg.core.api.CFTheme;
import com.crashlytics.android.Crashlytics;
import com.ecommerce.modulelib.EcommBeans.CartItem;
import com.ecommerce.modulelib.EcommBeans.BuyMode;
import com.ecommerce.modulelib.ProductBuy;
import com.ecommerce.modulelib.CheckoutBottomSheet;
import com.ecommerce.modulelib.ProductListActivity;
import com.ecommerce.modulelib.ResultCallback;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.BaseActivity;
import com.dradazo.Chat_main_Activity;
import com.dradazo.MainThreadTask;
import com.dradazo.Registration;
import com.dradazo.RegistrationCallback;
import com.dradazo.GetOfflineReportListener;
import com.dradazo.ResponseHandler2;
import com.dradazo.ApiCallbackHandler;
import com.dradazo.VoucherReportsInput;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every interface method relies on the a_4 and b_3 pair set at construction; no method checks
 * b_3's type before casting it.
 */
public final class c implements q, ErrorListener, com.android.volley.Response.Listener, ItemsCallback, StringRequestListener, OnApplyWindowInsetsListener,
        ResultCallback, com.google.android.datatransport.runtime.dagger.internal.Provider,
        com.google.android.play.core.appupdate.internal.c,
        com.google.firebase.encoders.a {
    // selects which of the combined callbacks this instance serves
    public final int a_4;
    // object the selected callback works on
    public final Object b_3;

    /**
     * Stores the kind and target as given, with no checking. For example, kind 7 with a
     * KycDocumentHandler makes onResponse(Object) parse an offline report, and kind 18 with an
     * OSerDynamicDetail makes onResponse(String) handle a bill reply.
     */
    public c(Object detailOrActivity, int requestKind) {
        this.a_4 = requestKind;
        this.b_3 = detailOrActivity;
    }

    /**
     * Fixes the kind at 21 and applies the tint at once, so n and e later only swap drawables.
     * Color.parseColor throws IllegalArgumentException if the theme's primary text color string
     * cannot be parsed, and in that case no tint is set.
     */
    public c(AppCompatImageView imageView, CFTheme theme) {
        this.a_4 = 21;
        this.b_3 = imageView;
        // The second color, -1, is 0xFFFFFFFF as an ARGB int, that is opaque white. It is paired
        // with the disabled state.
        int[] colors = {Color.parseColor(theme.getPrimaryTextColor()), -1};
        // ColorStateList uses the first state set that matches. An enabled view takes the theme
        // color, and {-state_enabled} matches only a disabled view, which takes white.
        int[][] states = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
        imageView.setImageTintList(new ColorStateList(states, colors));
    }

    /**
     * Fixes the kind at 20 and wraps the handler as an Executor, so p can run its delivery step on
     * that handler's thread.
     */
    public c(Handler handler) {
        this.a_4 = 20;
        this.b_3 = androidx.core.os.ExecutorCompat.create(handler);
    }

    /**
     * Only kind 5 gets a HashSet. Every other kind passed here gets an AtomicBoolean that starts
     * false.
     */
    public c(int requestKind) {
        this.a_4 = requestKind;
        switch (requestKind) {
            case 5:
                this.b_3 = new HashSet<>();
                return;
            default:
                this.b_3 = new AtomicBoolean(false);
                return;
        }
    }

    /**
     * Fixes the kind at 1 and picks the held object by platform level. On API 30 and later it
     * holds an E built from the view, with its c field also set to the view. Below API 30 it holds
     * a jmjou.e built from the view.
     */
    public c(View view) {
        this.a_4 = 1;
        if (Build.VERSION.SDK_INT >= 30) {
            E insetsHolder = new E(view, 1);
            insetsHolder.c = view;
            this.b_3 = insetsHolder;
        } else {
            this.b_3 = new jmjou.e(view, 1);
        }
    }

    /**
     * Also uses kind 1, but builds E with a null view and stores the given controller in its d
     * field.
     */
    public c(WindowInsetsController controller) {
        this.a_4 = 1;
        E insetsHolder = new E(null, 1);
        insetsHolder.d = controller;
        this.b_3 = insetsHolder;
    }

    /**
     * Volley error branches by kind: 6, 8, 10, 12 and 14 each cast b_3 to their own task type, and
     * any other kind falls to the default, which casts to FileSaveActivity. Each branch passes the
     * same tag string to logAndReport and getErrorMessage, so the logged entry and the dialog text
     * carry one tag.
     */
    @Override
    public void onErrorResponse(VolleyError _err) {
        switch (this.a_4) {
            case 6:
                // Despite its name, imei holds only the VolleyError text prefixed with "Error: ".
                // It goes to the report helper as its single format argument, with the error
                // itself passed alongside.
                String imei = RequestTextHelpers.concat("Error: ", _err);
                com.norvalia.DialogHelpers.logAndReport("401", new Object[]{imei}, _err);
                DthActivationTask task = (DthActivationTask) this.b_3;
                String errorText = BasePage.getErrorMessage(task.context, "401", _err);
                Context context = task.context;
                BasePage.showMessageDialog(CommonIds.error, context, errorText);
                return;
            case 8:
                String imei2 = RequestTextHelpers.concat("Error: ", _err);
                com.norvalia.DialogHelpers.logAndReport("821", new Object[]{imei2}, _err);
                // For kind 8, b_3 must be a com.cashfree.pg.api.a whose primary field is a
                // Context. That context both builds the message and owns the dialog.
                Context context2 = (Context) ((com.cashfree.pg.api.a) this.b_3).primary;
                String errorText2 = BasePage.getErrorMessage(context2, "821", _err);
                Context context3 = context2;
                BasePage.showMessageDialog(CommonIds.error, context3, errorText2);
                return;
            case 10:
                String imei3 = RequestTextHelpers.concat("Error: ", _err);
                com.norvalia.DialogHelpers.logAndReport("231", new Object[]{imei3}, _err);
                MemberLedgerTask task2 = (MemberLedgerTask) this.b_3;
                BasePage page2 = task2.basePage;
                // For kind 10 the task's context is cast to BaseActivity rather than Context, so a
                // task created with any other kind of context throws here before a dialog is
                // shown.
                BaseActivity activity = (BaseActivity) task2.context;
                String errorText3 = BasePage.getErrorMessage(activity, "231", _err);
                BasePage.showMessageDialog(CommonIds.error, activity, errorText3);
                return;
            case 12:
                String imei4 = RequestTextHelpers.concat("Error: ", _err);
                com.norvalia.DialogHelpers.logAndReport("301", new Object[]{imei4}, _err);
                BaseActivity activity3 = (BaseActivity) ((ApiTask) this.b_3).activity;
                String errorText4 = BasePage.getErrorMessage(activity3, "301", _err);
                BasePage.showMessageDialog(CommonIds.error, activity3, errorText4);
                return;
            case 14:
                String imei5 = RequestTextHelpers.concat("Error: ", _err);
                com.norvalia.DialogHelpers.logAndReport("541", new Object[]{imei5}, _err);
                TopupRequestList2 topupRequestList2 = (TopupRequestList2) this.b_3;
                Object basePage3 = topupRequestList2.basePage;
                // For kind 14 the task's context field is declared as a wider type and is cast to
                // Context both for the message and for the dialog owner.
                String errorText5 = BasePage.getErrorMessage((Context) topupRequestList2.context, "541", _err);
                Context context6 = (Context) topupRequestList2.context;
                BasePage.showMessageDialog(CommonIds.error, context6, errorText5);
                return;
            // The default case covers every kind not listed above, including kinds meant for other
            // interfaces, so b_3 must be a FileSaveActivity whenever this listener is used with
            // such a kind.
            default:
                String imei6 = RequestTextHelpers.concat("Error: ", _err);
                com.norvalia.DialogHelpers.logAndReport("252", new Object[]{imei6}, _err);
                Context context7 = ((FileSaveActivity) this.b_3).context;
                String errorText6 = BasePage.getErrorMessage(context7, "252", _err);
                BasePage.showMessageDialog(CommonIds.error, context7, errorText6);
                return;
        }
    }

    /**
     * Volley success listener: kind 7 parses offline report rows inline, kinds 9, 11, 13 and 15
     * pass the reply to j, k, l and m, and every other kind treats b_3 as a ProductBuy that awaits
     * image data.
     */
    @Override
    public void onResponse(Object obj) {
        switch (this.a_4) {
            case 7: {
                String response = (String) obj;
                KycDocumentHandler offlineReport = (KycDocumentHandler) this.b_3;
                // Calls b with the request's tag on the shared request queue before the reply is
                // examined.
                AppController.getInstance().getRequestQueue().b("oofflineReport_Req");
                // The reply is stored in the static field before the emptiness check, so a null or
                // empty reply still replaces the previous one.
                KycDocumentHandler.offlineReportResponse = response;
                // A null or empty reply returns at once, without dismissing progress or calling
                // the listener.
                if (response != null && !response.isEmpty()) {
                    try {
                        String text = KycDocumentHandler.offlineReportResponse;
                        // The end index is lastIndexOf("}") + 1 because substring excludes its
                        // end. For xx{"a":1}yy this keeps {"a":1}. Text with no "{" gives a start
                        // of -1, and substring then throws, which the generic catch below handles.
                        JSONObject object = new JSONObject(text.substring(text.indexOf("{"),
                                KycDocumentHandler.offlineReportResponse.lastIndexOf("}") + 1));
                        JSONObject jsonObject = object.getJSONObject("MRRESP");
                        offlineReport.tertiaryHolder = jsonObject;
                        // The chained assignment stores STCODE both in the session global and in
                        // the local variable used below.
                        String statusCode = com.norvalia.SessionGlobals.statusCode = jsonObject.getString("STCODE");
                        Object message = ((JSONObject) offlineReport.tertiaryHolder).get("STMSG");
                        offlineReport.quaternaryValue = message;
                        // The type of STMSG picks the path. An array is read row by row whatever
                        // STCODE is, an object gives one row only when STCODE is "0", and any
                        // other value, such as a plain string, is kept as the session status
                        // message.
                        if (message instanceof JSONArray) {
                            JSONArray jsonArray = ((JSONObject) offlineReport.tertiaryHolder).getJSONArray("STMSG");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                OfflineReportItem bean = new OfflineReportItem();
                                // quinaryValue is overwritten with each new bean, so after the
                                // loop it holds the last row built.
                                offlineReport.quinaryValue = bean;
                                bean.trnNo = item.getString("TRNID");
                                bean.trnDate = item.getString("TRNDATE");
                                bean.custNo = item.getString("CSTMOB");
                                bean.amount = item.getString("AMT");
                                bean.status = item.getString("STTEXT");
                                bean.serviceName = item.getString("SERNAME");
                                // Rows are appended to a shared static list that this method does
                                // not clear, so the list holds whatever it held before plus the
                                // new rows.
                                KycDocumentHandler.offlineTransactions.add(bean);
                            }
                        } else if (message instanceof JSONObject) {
                            if (statusCode.equals("0")) {
                                JSONObject item = ((JSONObject) offlineReport.tertiaryHolder).getJSONObject("STMSG");
                                OfflineReportItem bean = new OfflineReportItem();
                                offlineReport.quinaryValue = bean;
                                bean.trnNo = item.getString("TRNID");
                                bean.trnDate = item.getString("TRNDATE");
                                bean.custNo = item.getString("CSTMOB");
                                bean.amount = item.getString("AMT");
                                bean.status = item.getString("STTEXT");
                                bean.serviceName = item.getString("SERNAME");
                                KycDocumentHandler.offlineTransactions.add(bean);
                            }
                        } else {
                            com.norvalia.SessionGlobals.statusMessage = ((JSONObject) offlineReport.tertiaryHolder).getString("STMSG");
                        }
                        // The listener always receives the whole static list, even when no row was
                        // added, and it can check the session status code to tell success from
                        // failure.
                        BasePage.dismissProgress();
                        ((GetOfflineReportListener) offlineReport.secondaryHolder).run(KycDocumentHandler.offlineTransactions);
                    } catch (JSONException e) {
                        // reportUnreadableReply gets the JSON exception in both of its arguments.
                        // The dialog text is built from the error_occured resource, with the tag
                        // "151  " placed in the builder first.
                        com.norvalia.SessionGlobals.reportUnreadableReply(e, e);
                        Context context = (Context) offlineReport.primaryHolder;
                        String message = android.support.v4.media.session.a.appendString(((Context) offlineReport.primaryHolder).getResources(),
                                StringResourceIds.error_occured, new StringBuilder("151  "));
                        BasePage.showMessageDialog(CommonIds.error, context, message);
                    } catch (Exception e) {
                        // Any other failure, including a reply with no braces or a missing
                        // context, is logged to Crashlytics, and progress is dismissed before the
                        // same tagged dialog is shown.
                        Crashlytics.logException(e);
                        e.printStackTrace();
                        BasePage.dismissProgress();
                        Context context = (Context) offlineReport.primaryHolder;
                        String message = android.support.v4.media.session.a.appendString(((Context) offlineReport.primaryHolder).getResources(),
                                StringResourceIds.error_occured, new StringBuilder("151  "));
                        BasePage.showMessageDialog(CommonIds.error, context, message);
                    }
                }
                return;
            }
            // The delegating branches cast the reply to String, so the Volley request behind these
            // kinds must deliver a String.
            case 9:
                j((String) obj);
                return;
            case 11:
                k((String) obj);
                return;
            case 13:
                l((String) obj);
                return;
            case 15:
                m((String) obj);
                return;
            default: {
                // Default branch: reads the product image and video reply for the ProductBuy
                // screen held in b_3.
                String resp = (String) obj;
                ProductBuy productBuy = (ProductBuy) this.b_3;
                Log.d("451", resp);
                BasePage.dismissProgress();
                // Calls b with "ProdImage_Req" on the shared queue right after progress is
                // dismissed.
                AppController.getInstance().getRequestQueue().b("ProdImage_Req");
                try {
                    JSONObject object = new JSONObject(resp.substring(resp.indexOf("{"), resp.lastIndexOf("}") + 1));
                    Log.d("jsonObject", "" + object);
                    JSONObject jsonObject = object.getJSONObject("MRRESP");
                    String statcCode = jsonObject.getString("STCODE");
                    // The URL list is cleared before the status is checked, so images from an
                    // earlier reply are never mixed with this one, even on failure.
                    productBuy.imageUrls.clear();
                    // A nonzero STCODE shows the placeholder and returns early, so the video link
                    // and onImagesLoaded are skipped.
                    if (!statcCode.equals("0")) {
                        productBuy.imageSlider.setVisibility(View.GONE);
                        productBuy.noImageView.setVisibility(View.VISIBLE);
                        productBuy.showDefaultImage();
                        return;
                    }
                    Object message = jsonObject.get("STMSG");
                    // Both the live and the test service path segments map to the same image
                    // folder. For example, a base ending in /mRechargeWSA/ becomes one ending in
                    // /Admin/eComImages/, and any other base stays unchanged.
                    String imageBaseUrl = com.norvalia.AppSettings.baseUrl.replace("/mRechargeWSA/", "/Admin/eComImages/")
                            .replace("/mRechargeWSATest/", "/Admin/eComImages/");
                    ArrayList imageUrls = productBuy.imageUrls;
                    if (message instanceof JSONObject) {
                        // optString returns "" when PROIMG is missing, so such an entry adds the
                        // bare base folder path as its URL.
                        imageUrls.add(imageBaseUrl + jsonObject.getJSONObject("STMSG").optString("PROIMG"));
                    } else if (message instanceof JSONArray) {
                        JSONArray jsonArray = jsonObject.getJSONArray("STMSG");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // opt returns null for an index out of range, and non-object entries
                            // fail the instanceof check, so both are skipped without error.
                            Object entry = jsonArray.opt(i);
                            if (entry instanceof JSONObject) {
                                imageUrls.add(imageBaseUrl + jsonArray.getJSONObject(i).optString("PROIMG"));
                            }
                        }
                    } else {
                        productBuy.imageSlider.setVisibility(View.GONE);
                        productBuy.noImageView.setVisibility(View.VISIBLE);
                    }
                    // VLINK is optional. When it is missing or empty the video button is hidden,
                    // and otherwise the link is handed to the screen.
                    String videoUrl = jsonObject.optString("VLINK", "");
                    if (videoUrl.isEmpty()) {
                        productBuy.videoButton.setVisibility(View.GONE);
                    } else {
                        productBuy.setVideoLink(videoUrl);
                    }
                    // The final slider visibility depends only on whether any URL was collected,
                    // so it overrides the earlier else branch. A STMSG that is neither an object
                    // nor an array ends with the placeholder shown.
                    if (!imageUrls.isEmpty()) {
                        productBuy.imageSlider.setVisibility(View.VISIBLE);
                        productBuy.noImageView.setVisibility(View.GONE);
                        ProductBuy.setImages(productBuy, imageUrls);
                    } else {
                        productBuy.imageSlider.setVisibility(View.GONE);
                        productBuy.noImageView.setVisibility(View.VISIBLE);
                        productBuy.showDefaultImage();
                    }
                    // onImagesLoaded runs only on the STCODE "0" path that finishes without an
                    // exception.
                    ProductBuy.onImagesLoaded(productBuy);
                    return;
                } catch (JSONException e) {
                    productBuy.imageSlider.setVisibility(View.GONE);
                    productBuy.noImageView.setVisibility(View.VISIBLE);
                    productBuy.showDefaultImage();
                    e.printStackTrace();
                    String message = RequestTextHelpers.appendString(productBuy.getResources(), StringResourceIds.inconvinience, new StringBuilder("451 "));
                    BasePage.showMessageDialog(CommonIds.error, productBuy, message);
                    return;
                } catch (Exception e2) {
                    productBuy.imageSlider.setVisibility(View.GONE);
                    productBuy.noImageView.setVisibility(View.VISIBLE);
                    productBuy.showDefaultImage();
                    e2.printStackTrace();
                    String message2 = RequestTextHelpers.appendString(productBuy.getResources(), StringResourceIds.inconvinience, new StringBuilder("451 "));
                    BasePage.showMessageDialog(CommonIds.error, productBuy, message2);
                    return;
                }
            }
        }
    }

    /**
     * Listener for requests made with the androidnetworking library: kind 18 handles an
     * OSerDynamicDetail bill reply, and every other kind fills the product list of a
     * ProductListActivity.
     */
    @Override
    public void onResponse(String response) {
        switch (this.a_4) {
            case 18: {
                JSONObject object;
                try {
                    // A JSONException or text without braces leaves object null, which leads to
                    // the parsing error dialog below.
                    object = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                } catch (Exception e) {
                    e.printStackTrace();
                    object = null;
                }
                OSerDynamicDetail detail = (OSerDynamicDetail) this.b_3;
                if (object != null) {
                    try {
                        JSONObject jsonObject = object.getJSONObject("MRRESP");
                        // org.json getInt accepts a number or a numeric string, so STCODE may
                        // arrive as 0 or "0". Any other value, or a missing key, throws and is
                        // caught below.
                        if (jsonObject.getInt("STCODE") == 0) {
                            String message = jsonObject.getString("STMSG");
                            // On success the server's message is shown before the form is reset,
                            // the selected charges are cleared and the bill dialog is dismissed,
                            // in that order.
                            BasePage.showMessageDialog(CommonIds.success, detail, message);
                            OSerDynamicDetail.resetFields(detail);
                            detail.selectedCharges.clear();
                            detail.billDialog.dismiss();
                        } else {
                            String message = jsonObject.getString("STMSG");
                            BasePage.showMessageDialog(CommonIds.error, detail, message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A reply that parses but lacks MRRESP, STCODE or STMSG shows the same
                        // "Data Parsing Error" text as one that cannot be parsed at all.
                        BasePage.showMessageDialog(CommonIds.error, detail, "Data Parsing Error");
                    }
                } else {
                    BasePage.showMessageDialog(CommonIds.error, detail, "Data Parsing Error");
                }
                // Progress is dismissed on every path of kind 18, after whichever dialog was
                // shown.
                BasePage.dismissProgress();
                return;
            }
            default: {
                ProductListActivity activity = (ProductListActivity) this.b_3;
                Log.d("ECOMM-->", response);
                // An empty reply does nothing: it neither dismisses progress nor hides the loading
                // state.
                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress();
                        JSONObject object = new JSONObject(response.substring(response.indexOf("{"),
                                response.lastIndexOf("}") + 1));
                        Log.d("ECOMM-->", "" + object);
                        JSONObject jsonObject = object.getJSONObject("MRRESP");
                        if (jsonObject.getInt("STCODE") == 0) {
                            // The product list is cleared only when STCODE is 0, so a failed reply
                            // leaves the earlier products in place.
                            ArrayList productList = activity.allProducts;
                            productList.clear();
                            Object message = jsonObject.get("STMSG");
                            if (message instanceof JSONArray) {
                                JSONArray jsonArray = jsonObject.getJSONArray("STMSG");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject item = jsonArray.getJSONObject(i);
                                    BuyMode product = new BuyMode();
                                    // CATID, DISC and IFN are read and their values discarded, but
                                    // getInt and getString still throw when a key is missing.
                                    // These keys are therefore required, and one missing key
                                    // aborts the whole list.
                                    item.getInt("CATID");
                                    product.categoryName = item.getString("CATNM");
                                    product.productId = item.getInt("PROID");
                                    product.productName = item.getString("PRONM");
                                    product.dealerPrice = item.getString("DLRPRC");
                                    product.mrp = item.getString("MRP");
                                    item.getString("DISC");
                                    // ISTRND is optional: a missing key or any value other than 1
                                    // leaves the product not trending.
                                    product.trending = item.optInt("ISTRND", 0) == 1;
                                    product.quantity = item.getString("QTY");
                                    product.productDiscount = item.getString("PDISC");
                                    product.shippingCharge = item.getString("SHPCHG");
                                    product.thumbnail = item.getString("TFN");
                                    item.getString("IFN");
                                    product.description = item.getString("DSC");
                                    // The cart quantity comes from QTY with "1" as the fallback,
                                    // but getString("QTY") above has already required the key.
                                    CartItem cartItem = new CartItem(product, item.optString("QTY", "1"));
                                    productList.add(cartItem);
                                }
                            } else if (message instanceof JSONObject) {
                                JSONObject item = jsonObject.getJSONObject("STMSG");
                                BuyMode product = new BuyMode();
                                item.getInt("CATID");
                                product.categoryName = item.getString("CATNM");
                                product.productId = item.getInt("PROID");
                                product.productName = item.getString("PRONM");
                                product.dealerPrice = item.getString("DLRPRC");
                                product.mrp = item.getString("MRP");
                                item.getString("DISC");
                                product.trending = item.optInt("ISTRND", 0) == 1;
                                product.productDiscount = item.getString("PDISC");
                                product.quantity = item.getString("QTY");
                                product.shippingCharge = item.getString("SHPCHG");
                                product.thumbnail = item.getString("TFN");
                                item.getString("IFN");
                                product.description = item.getString("DSC");
                                productList.add(new CartItem(product, item.optString("QTY", "1")));
                            }
                            // showProducts is called for both array and object replies, and also
                            // when STMSG is neither, in which case the list it gets is empty.
                            ProductListActivity.showProducts(activity, productList);
                        }
                        // STMSG is logged for both success and failure codes. The loading state is
                        // hidden only after the whole parse succeeds, while an exception shows the
                        // exception's message text instead.
                        Log.e("TAG", "onResponse: " + jsonObject.getString("STMSG"));
                        activity.showLoading(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        String message = "" + e.getMessage();
                        BasePage.showMessageDialog(CommonIds.error, activity, message);
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind 18 ignores network errors here. Every other kind hides loading, logs the error,
     * dismisses progress and shows the common_error text prefixed with "APP onError: ".
     */
    @Override
    public void onError(ANError error) {
        switch (this.a_4) {
            case 18:
                break;
            default: {
                ProductListActivity activity = (ProductListActivity) this.b_3;
                activity.showLoading(false);
                // A nonzero error code also logs the code and the error body before the detail,
                // while a zero code logs only the detail.
                if (error.getErrorCode() != 0) {
                    RequestTextHelpers.logErrorDetail(error, RequestTextHelpers.logErrorBodyAndStart(error,
                            RequestTextHelpers.logErrorCodeAndStart(error, new StringBuilder("onError errorCode : "), "ECOMM-->", "onError errorBody : "),
                            "ECOMM-->", "onError errorDetail : "), "ECOMM-->");
                } else {
                    RequestTextHelpers.logErrorDetail(error, new StringBuilder("onError errorDetail : "), "ECOMM-->");
                }
                BasePage.dismissProgress();
                String message = RequestTextHelpers.appendString(activity.getResources(), StringResourceIds.common_error, new StringBuilder("APP onError: "));
                BasePage.showMessageDialog(CommonIds.error, activity, message);
                break;
            }
        }
    }

    /**
     * Pads the view by the system bar insets and, when the activity's theme defines actionBarSize,
     * adds an extra top amount.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View viewv, WindowInsetsCompat insets) {
        Insets f = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        TypedValue typedValue = new TypedValue();
        Activity activity = (Activity) this.b_3;
        // The extra top amount is whatever dpToPx returns for 1.0 dp on this activity, not the
        // action bar size the theme resolves. When the attribute is missing the extra is 0.
        int mActionBarSize = activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
                ? com.norvalia.NPSession.dpToPx(activity, 1.0F) : 0;
        viewv.setPaddingRelative(f.left, f.top + mActionBarSize, f.right, f.bottom);
        // Returning CONSUMED means child views receive no further insets from this pass.
        return WindowInsetsCompat.CONSUMED;
    }

    private final void i(ANError error) {
    }

    /**
     * Parses a voucher report for a com.airbnb.lottie.manager.a request object: its static fields
     * P, Q, R, S, T, U and V name the JSON keys, and its static list g0 collects the VoucherEntry
     * rows.
     */
    private final void m(String response) {
        com.airbnb.lottie.manager.a voucherRequest = (com.airbnb.lottie.manager.a) this.b_3;
        // The screen is cast to VoucherReportsInput before the emptiness check, so a wrong type
        // throws even for an empty reply.
        AppCompatActivity voucherReportsInput = (VoucherReportsInput) voucherRequest.b_3;
        // logAndCancel receives the tag "841", the reply and the request tag "Voucher_Req".
        com.norvalia.AppSettings.logAndCancel("841", response, "Voucher_Req");
        // The raw reply is stored in the static O before the emptiness check, so an empty reply
        // still replaces the last one stored.
        com.airbnb.lottie.manager.a.O = response;
        if (response == null || response.isEmpty()) {
            return;
        }
        try {
            String text = com.airbnb.lottie.manager.a.O;
            voucherRequest.d_3 = new JSONObject(text.substring(text.indexOf("{"),
                    com.airbnb.lottie.manager.a.O.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + ((JSONObject) voucherRequest.d_3));
            JSONObject jsonObject = ((JSONObject) voucherRequest.d_3).getJSONObject("MRRESP");
            voucherRequest.c_3 = jsonObject;
            String statusCode = com.norvalia.SessionGlobals.statusCode = jsonObject.getString("STCODE");
            Object message = ((JSONObject) voucherRequest.c_3).get("STMSG");
            voucherRequest.e = message;
            if (message instanceof JSONArray) {
                JSONArray arr = ((JSONObject) voucherRequest.c_3).getJSONArray("STMSG");
                // Each row overwrites the shared static fields before they are copied into a new
                // VoucherEntry. After the loop they hold the last row's values.
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject object = arr.getJSONObject(i);
                    com.airbnb.lottie.manager.a.Z = object.getString(com.airbnb.lottie.manager.a.P);
                    // The value under key Q is read and discarded, so that key must exist in every
                    // row.
                    object.getString(com.airbnb.lottie.manager.a.Q);
                    com.airbnb.lottie.manager.a.a0 = object.getString(com.airbnb.lottie.manager.a.R);
                    com.airbnb.lottie.manager.a.b0 = object.getString(com.airbnb.lottie.manager.a.S);
                    com.airbnb.lottie.manager.a.c0 = object.getString(com.airbnb.lottie.manager.a.T);
                    com.airbnb.lottie.manager.a.f0 = object.getString(com.airbnb.lottie.manager.a.V);
                    String remarks = object.getString(com.airbnb.lottie.manager.a.U);
                    VoucherEntry voucherBean = new VoucherEntry();
                    voucherBean.voucherNo = com.airbnb.lottie.manager.a.Z;
                    voucherBean.firmName = com.airbnb.lottie.manager.a.a0;
                    voucherBean.voucherDate = com.airbnb.lottie.manager.a.b0;
                    voucherBean.refNo = com.airbnb.lottie.manager.a.c0;
                    voucherBean.amount = com.airbnb.lottie.manager.a.f0;
                    voucherBean.remarks = remarks;
                    // g0 is static and appended to here without being cleared, so it keeps earlier
                    // entries alongside these.
                    com.airbnb.lottie.manager.a.g0.add(voucherBean);
                }
            } else if (message instanceof JSONObject) {
                // A single object becomes a row only when STCODE is "0". Otherwise nothing is
                // added, but the callback below still runs.
                if (statusCode.equals("0")) {
                    JSONObject jSONObject = ((JSONObject) voucherRequest.c_3).getJSONObject("STMSG");
                    com.airbnb.lottie.manager.a.Z = jSONObject.getString(com.airbnb.lottie.manager.a.P);
                    jSONObject.getString(com.airbnb.lottie.manager.a.Q);
                    com.airbnb.lottie.manager.a.a0 = jSONObject.getString(com.airbnb.lottie.manager.a.R);
                    com.airbnb.lottie.manager.a.b0 = jSONObject.getString(com.airbnb.lottie.manager.a.S);
                    com.airbnb.lottie.manager.a.c0 = jSONObject.getString(com.airbnb.lottie.manager.a.T);
                    com.airbnb.lottie.manager.a.f0 = jSONObject.getString(com.airbnb.lottie.manager.a.V);
                    String remarks2 = jSONObject.getString(com.airbnb.lottie.manager.a.U);
                    VoucherEntry voucherBean2 = new VoucherEntry();
                    voucherBean2.voucherNo = com.airbnb.lottie.manager.a.Z;
                    voucherBean2.firmName = com.airbnb.lottie.manager.a.a0;
                    voucherBean2.voucherDate = com.airbnb.lottie.manager.a.b0;
                    voucherBean2.refNo = com.airbnb.lottie.manager.a.c0;
                    voucherBean2.amount = com.airbnb.lottie.manager.a.f0;
                    voucherBean2.remarks = remarks2;
                    com.airbnb.lottie.manager.a.g0.add(voucherBean2);
                }
            } else {
                com.norvalia.SessionGlobals.statusMessage = ((JSONObject) voucherRequest.c_3).getString("STMSG");
            }
            BasePage.dismissProgress();
            ((com.google.android.datatransport.runtime.backends.f) voucherRequest.f).A(com.airbnb.lottie.manager.a.g0);
        } catch (JSONException e) {
            com.norvalia.SessionGlobals.reportUnreadableReply(e, e);
            String message = android.support.v4.media.session.a.appendString(voucherReportsInput.getResources(),
                    StringResourceIds.error_occured, new StringBuilder("841  "));
            BasePage.showMessageDialog(CommonIds.error, voucherReportsInput, message);
        } catch (Exception e2) {
            Crashlytics.logException(e2);
            e2.printStackTrace();
            BasePage.dismissProgress();
            String message2 = android.support.v4.media.session.a.appendString(voucherReportsInput.getResources(),
                    StringResourceIds.error_occured, new StringBuilder("841  "));
            BasePage.showMessageDialog(CommonIds.error, voucherReportsInput, message2);
        }
    }

    /**
     * Parses older chat messages for an AsyncServiceTask: each message is saved through
     * DatabaseHelper under the session mobile number and the SELF user type, added to a static
     * list, and then the list is posted to the chat screen's UI thread.
     */
    private final void k(String response) {
        AsyncServiceTask service = (AsyncServiceTask) this.b_3;
        // logAndCancel receives the tag "431", the reply and "oldChat_Req". The raw reply then
        // goes into the static currentRequestType field before the emptiness check.
        com.norvalia.AppSettings.logAndCancel("431", response, "oldChat_Req");
        AsyncServiceTask.currentRequestType = response;
        if (response == null || response.isEmpty()) {
            return;
        }
        try {
            String text = AsyncServiceTask.currentRequestType;
            service.settingsStore = new JSONObject(text.substring(text.indexOf("{"),
                    AsyncServiceTask.currentRequestType.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + ((JSONObject) service.settingsStore));
            JSONObject jsonObject = ((JSONObject) service.settingsStore).getJSONObject("MRRESP");
            service.handlerHolder = jsonObject;
            // STCODE is stored in both the task's static responseCode and the session status. The
            // object branch below tests responseCode.
            com.norvalia.SessionGlobals.statusCode = AsyncServiceTask.responseCode = jsonObject.getString("STCODE");
            Object message = ((JSONObject) service.handlerHolder).get("STMSG");
            service.threadPoolHolder = message;
            if (message instanceof JSONArray) {
                JSONArray jsonArr = ((JSONObject) service.handlerHolder).getJSONArray("STMSG");
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                    // The message id is read and discarded, so the id key must be present in each
                    // entry.
                    jsonObj.getString(AsyncServiceTask.messageIdKey);
                    AsyncServiceTask.settingsData = jsonObj.getString(AsyncServiceTask.messageTextKey);
                    AsyncServiceTask.messageListData = jsonObj.getString(AsyncServiceTask.messageDateKey);
                    ((DatabaseHelper) service.preferencesHolder).insertOldChat(com.norvalia.SessionGlobals.mobileNo,
                            UserType.SELF.toString(), AsyncServiceTask.settingsData, AsyncServiceTask.messageListData);
                    OldChatBean beans = new OldChatBean();
                    beans.message = AsyncServiceTask.settingsData;
                    // Each OldChatBean carries only the message text. The date is saved to the
                    // database but not put on the bean.
                    AsyncServiceTask.whatsAppMessageList.add(beans);
                }
            } else if (message instanceof JSONObject) {
                if (AsyncServiceTask.responseCode.equals("0")) {
                    JSONObject jObj = ((JSONObject) service.handlerHolder).getJSONObject("STMSG");
                    jObj.getString(AsyncServiceTask.messageIdKey);
                    AsyncServiceTask.settingsData = jObj.getString(AsyncServiceTask.messageTextKey);
                    AsyncServiceTask.messageListData = jObj.getString(AsyncServiceTask.messageDateKey);
                    ((DatabaseHelper) service.preferencesHolder).insertOldChat(com.norvalia.SessionGlobals.mobileNo,
                            UserType.SELF.toString(), AsyncServiceTask.settingsData, AsyncServiceTask.messageListData);
                    OldChatBean beans2 = new OldChatBean();
                    beans2.message = AsyncServiceTask.settingsData;
                    AsyncServiceTask.whatsAppMessageList.add(beans2);
                }
            } else {
                com.norvalia.SessionGlobals.statusMessage = ((JSONObject) service.handlerHolder).getString("STMSG");
            }
            ResponseHandler2 responseHandler2 = (ResponseHandler2) service.callbackHolder;
            ArrayList arrayList = AsyncServiceTask.whatsAppMessageList;
            // Dispatch has its own try, so a failure in the chain of casts to Chat_main_Activity
            // is logged to Crashlytics and does not show the parse error dialog.
            try {
                ((Chat_main_Activity) ((MainThreadTask) responseHandler2.target).target)
                        .runOnUiThread(new androidx.core.app.c(responseHandler2, arrayList, 13, false));
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        } catch (JSONException e2) {
            com.norvalia.SessionGlobals.reportUnreadableReply(e2, e2);
            Context context5 = (Context) service.context;
            String message = android.support.v4.media.session.a.appendString(((Context) service.context).getResources(),
                    StringResourceIds.error_occured, new StringBuilder("431  "));
            BasePage.showMessageDialog(CommonIds.error, context5, message);
        } catch (Exception e3) {
            Crashlytics.logException(e3);
            e3.printStackTrace();
            BasePage.dismissProgress();
            Context context6 = (Context) service.context;
            String message2 = android.support.v4.media.session.a.appendString(((Context) service.context).getResources(),
                    StringResourceIds.error_occured, new StringBuilder("431  "));
            BasePage.showMessageDialog(CommonIds.error, context6, message2);
        }
    }

    /**
     * Parses a topup list for a TopupListTask and builds TopupBean rows. Every outcome that gets
     * past parsing ends with dismissProgress and the listener's dispatchAction.
     */
    private final void l(String response) {
        TopupListTask topupListTask = (TopupListTask) this.b_3;
        // logAndCancel receives the tag "341", the reply and "TopupList_Req". The raw reply then
        // goes into the static lastError field before the emptiness check.
        com.norvalia.AppSettings.logAndCancel("341", response, "TopupList_Req");
        TopupListTask.lastError = response;
        if (response == null || response.isEmpty()) {
            return;
        }
        try {
            String text = TopupListTask.lastError;
            topupListTask.jsonRequest = new JSONObject(text.substring(text.indexOf("{"),
                    TopupListTask.lastError.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + topupListTask.jsonRequest);
            String statusCode = (topupListTask.jsonResponse = topupListTask.jsonRequest.getJSONObject("MRRESP")).getString("STCODE");
            com.norvalia.SessionGlobals.statusCode = statusCode;
            Object message = topupListTask.jsonResponse.get("STMSG");
            topupListTask.deviceId = message;
            if (message instanceof JSONArray) {
                // An array is read only when STCODE is "0", and then each element is one row.
                if (statusCode.equals("0")) {
                    // TOTALAMT is required on success and becomes the static title text before any
                    // row is read.
                    TopupListTask.titleText = topupListTask.jsonResponse.getString("TOTALAMT");
                    JSONArray jSONArray = topupListTask.jsonResponse.getJSONArray("STMSG");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject ob = jSONArray.getJSONObject(i);
                        // The list is replaced only when the first row is read. With three rows,
                        // index 0 makes a new list and three beans are added. An empty array
                        // leaves topupList as it was before this reply.
                        if (i == 0) topupListTask.topupList = new ArrayList<>();
                        TopupListTask.pendingFlag = ob.getString(TopupListTask.orderDateKey);
                        // The order amount, the firm name and REFNO are read and discarded, but
                        // each of those keys must still exist, or the row throws.
                        ob.getString(TopupListTask.orderAmtKey);
                        TopupListTask.lastResult = ob.getString(TopupListTask.paymentModeKey);
                        TopupListTask.statusText = ob.getString(TopupListTask.topupDateKey);
                        TopupListTask.messageText = ob.getString(TopupListTask.topupAmtKey);
                        TopupListTask.tokenHint = ob.getString(TopupListTask.memberCodeKey);
                        TopupListTask.bodyText = ob.getString("WTN");
                        ob.getString(TopupListTask.firmNameKey);
                        TopupBean bean = new TopupBean();
                        bean.orderDate = TopupListTask.pendingFlag;
                        bean.paymentMode = TopupListTask.lastResult;
                        bean.topupDate = TopupListTask.statusText;
                        bean.topupAmount = TopupListTask.messageText;
                        bean.memberCode = TopupListTask.tokenHint;
                        bean.wtn = TopupListTask.bodyText;
                        ob.getString("REFNO");
                        ((ArrayList) topupListTask.topupList).add(bean);
                    }
                } else {
                    com.norvalia.SessionGlobals.statusMessage = topupListTask.jsonResponse.getString("STMSG");
                }
                BasePage.dismissProgress();
                ((ApiCallbackHandler) topupListTask.listener).dispatchAction();
                return;
            }
            // The checks run in a fixed order: array first, then anything that is not an object,
            // then a nonzero code on an object. Each of the last two stores STMSG as the status
            // message and notifies the listener.
            if (!(message instanceof JSONObject)) {
                com.norvalia.SessionGlobals.statusMessage = topupListTask.jsonResponse.getString("STMSG");
                BasePage.dismissProgress();
                ((ApiCallbackHandler) topupListTask.listener).dispatchAction();
                return;
            }
            if (!statusCode.equals("0")) {
                com.norvalia.SessionGlobals.statusMessage = topupListTask.jsonResponse.getString("STMSG");
                BasePage.dismissProgress();
                ((ApiCallbackHandler) topupListTask.listener).dispatchAction();
                return;
            }
            TopupListTask.titleText = topupListTask.jsonResponse.getString("TOTALAMT");
            JSONObject jObj = topupListTask.jsonResponse.getJSONObject("STMSG");
            // The single-object path always starts a fresh one-element list and also keeps the
            // bean in currentTopup.
            topupListTask.topupList = new ArrayList<>();
            TopupListTask.pendingFlag = jObj.getString(TopupListTask.orderDateKey);
            jObj.getString(TopupListTask.orderAmtKey);
            TopupListTask.lastResult = jObj.getString(TopupListTask.paymentModeKey);
            TopupListTask.statusText = jObj.getString(TopupListTask.topupDateKey);
            TopupListTask.messageText = jObj.getString(TopupListTask.topupAmtKey);
            jObj.getString(TopupListTask.firmNameKey);
            TopupListTask.tokenHint = jObj.getString(TopupListTask.memberCodeKey);
            String wtn = TopupListTask.bodyText = jObj.getString("WTN");
            TopupBean bean2 = new TopupBean();
            topupListTask.currentTopup = bean2;
            bean2.orderDate = TopupListTask.pendingFlag;
            bean2.paymentMode = TopupListTask.lastResult;
            bean2.topupDate = TopupListTask.statusText;
            bean2.topupAmount = TopupListTask.messageText;
            bean2.memberCode = TopupListTask.tokenHint;
            bean2.wtn = wtn;
            jObj.getString("REFNO");
            ((ArrayList) topupListTask.topupList).add((TopupBean) topupListTask.currentTopup);
            BasePage.dismissProgress();
            ((ApiCallbackHandler) topupListTask.listener).dispatchAction();
        } catch (JSONException e) {
            // A JSON failure shows error_occured tagged "341  " with the task's context. Neither
            // catch path calls the listener.
            com.norvalia.SessionGlobals.reportUnreadableReply(e, e);
            Context context = topupListTask.context;
            String message = android.support.v4.media.session.a.appendString(topupListTask.context.getResources(),
                    StringResourceIds.error_occured, new StringBuilder("341  "));
            BasePage.showMessageDialog(CommonIds.error, context, message);
        } catch (Exception e2) {
            Crashlytics.logException(e2);
            e2.printStackTrace();
            BasePage.dismissProgress();
            Context context2 = topupListTask.context;
            String message2 = android.support.v4.media.session.a.appendString(topupListTask.context.getResources(),
                    StringResourceIds.error_occured, new StringBuilder("341  "));
            BasePage.showMessageDialog(CommonIds.error, context2, message2);
        }
    }

    /**
     * Parses a group list for an AsyncServiceTask. On STCODE "0" it clears the stored group table,
     * appends groups to beansHolder, saves that list, and then passes beansHolder to the
     * registration callback.
     */
    private final void j(String response) {
        AsyncServiceTask service = (AsyncServiceTask) this.b_3;
        // Calls b with "GroupList_Req" on the shared queue, then stores the raw reply in the
        // static statusRequestData before the emptiness check.
        AppController.getInstance().getRequestQueue().b("GroupList_Req");
        AsyncServiceTask.statusRequestData = response;
        if (response == null || response.isEmpty()) {
            return;
        }
        try {
            String text = AsyncServiceTask.statusRequestData;
            service.settingsStore = new JSONObject(text.substring(text.indexOf("{"),
                    AsyncServiceTask.statusRequestData.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + ((JSONObject) service.settingsStore));
            JSONObject jsonObject = ((JSONObject) service.settingsStore).getJSONObject("MRRESP");
            service.handlerHolder = jsonObject;
            String statusCode = com.norvalia.SessionGlobals.statusCode = jsonObject.getString("STCODE");
            service.threadPoolHolder = ((JSONObject) service.handlerHolder).get("STMSG");
            // The table is emptied only on success, so a failure code keeps the stored groups. The
            // callback still runs, and gets whatever beansHolder already held.
            if (statusCode.equals("0")) {
                ((DatabaseHelper) service.preferencesHolder).deleteTable("GroupListInfo");
                Object message = service.threadPoolHolder;
                if (message instanceof JSONArray) {
                    JSONArray arrJson = ((JSONObject) service.handlerHolder).getJSONArray("STMSG");
                    for (int i = 0; i < arrJson.length(); i++) {
                        JSONObject groupObj = arrJson.getJSONObject(i);
                        AsyncServiceTask.registrationStatusText = groupObj.getString(AsyncServiceTask.groupNameKey);
                        String groupId = groupObj.getString(AsyncServiceTask.groupIdKey);
                        GroupPatternBean beans = new GroupPatternBean();
                        beans.groupId = groupId;
                        beans.groupName = AsyncServiceTask.registrationStatusText;
                        ((ArrayList) service.beansHolder).add(beans);
                    }
                } else if (message instanceof JSONObject) {
                    JSONObject jObj = ((JSONObject) service.handlerHolder).getJSONObject("STMSG");
                    AsyncServiceTask.registrationStatusText = jObj.getString(AsyncServiceTask.groupNameKey);
                    String groupId = jObj.getString(AsyncServiceTask.groupIdKey);
                    GroupPatternBean beans2 = new GroupPatternBean();
                    beans2.groupId = groupId;
                    beans2.groupName = AsyncServiceTask.registrationStatusText;
                    ((ArrayList) service.beansHolder).add(beans2);
                }
                ((DatabaseHelper) service.preferencesHolder).insertGroupList(com.norvalia.SessionGlobals.mobileNo,
                        (ArrayList) service.beansHolder);
            }
            ((RegistrationCallback) service.callbackHolder).run((ArrayList) service.beansHolder);
        } catch (JSONException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        } catch (Exception e2) {
            e2.printStackTrace();
            Crashlytics.logException(e2);
            BasePage.dismissProgress();
            Registration registration = (Registration) service.context;
            String message = android.support.v4.media.session.a.appendString(((Registration) service.context).getResources(),
                    StringResourceIds.error_occured, new StringBuilder("201  "));
            BasePage.showMessageDialog(CommonIds.error, registration, message);
        }
    }

    /**
     * Compares the chosen span of text with the string held in b_3. On a match it updates the
     * flags in rasterizer.c and returns false. On no match it leaves them alone and returns true.
     */
    @Override
    public boolean c(CharSequence charSequence, int start, int end, x rasterizer) {
        if (TextUtils.equals(charSequence.subSequence(start, end), (String) this.b_3)) {
            // Keeps the low two bits and sets the 4 bit. For example, c = 9 (binary 1001) becomes
            // 1 | 4 = 5, and c = 7 stays 7.
            rasterizer.c = (rasterizer.c & 3) | 4;
            return false;
        }
        return true;
    }

    /**
     * Returns this instance itself, not the object in b_3.
     */
    @Override
    public Object b() {
        return this;
    }

    /**
     * The list argument is not read. Success is taken from the session status code set by an
     * earlier reply parser, and the adapter shows the static lastRechargeList.
     */
    @Override
    public void run(ArrayList drawerItems) {
        boolean success = com.norvalia.SessionGlobals.statusCode.equals("0");
        LastRechargeDialog dialog = (LastRechargeDialog) this.b_3;
        if (success) {
            TransactionAdapter customAdapter = new TransactionAdapter(dialog.getActivity(),
                    LayoutIds.trnreport_custom_row, KycDocumentHandler.lastRechargeList);
            dialog.listView.setAdapter(customAdapter);
            return;
        }
        // On failure the session status message is shown as a long toast in the dialog's activity,
        // and the list view is left unchanged.
        Toast.makeText(dialog.getActivity(), com.norvalia.SessionGlobals.statusMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Dismisses the checkout bottom sheet held in b_3 once the operation reports completion.
     */
    @Override
    public void onDone() {
        ((CheckoutBottomSheet) this.b_3).dismiss();
    }

    /**
     * b_3 must be a jmjou.e whose target field is a Context, and that context's package name is
     * returned. A null name throws NullPointerException rather than returning null.
     */
    @Override
    public Object get() {
        String packageName = ((Context) ((jmjou.e) this.b_3).target).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    /**
     * Delegates to the zza of the object in b_3 and casts the result. A null result throws
     * NullPointerException with the same message as get.
     */
    @Override
    public Object zza() {
        com.google.android.play.core.appupdate.d dVar = (com.google.android.play.core.appupdate.d) ((com.google.android.play.core.appupdate.internal.c) this.b_3).zza();
        if (dVar == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return dVar;
    }

    /**
     * Encodes the object as JSON into a StringWriter, using the four settings a to d of the config
     * held in b_3, then finishes and flushes the encoder. An IOException is swallowed, and
     * whatever text was written so far is returned.
     */
    public String f(Object obj) {
        StringWriter writer = new StringWriter();
        try {
            com.google.firebase.encoders.json.d config = (com.google.firebase.encoders.json.d) this.b_3;
            com.google.firebase.encoders.json.e encoder = new com.google.firebase.encoders.json.e(writer,
                    config.a, config.b, config.c, config.d);
            encoder.a(obj);
            encoder.c();
            encoder.b.flush();
        } catch (IOException e) {
        }
        return writer.toString();
    }

    /**
     * Replaces the image with the down-to-up animated vector and starts it at once. The tint set
     * by the constructor stays in effect for the new drawable.
     */
    public void n() {
        AppCompatImageView imageView = (AppCompatImageView) this.b_3;
        imageView.setImageDrawable(androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat.create(imageView.getContext(),
                com.cashfree.pg.ui.c.cf_avd_down_to_up));
        ((Animatable) imageView.getDrawable()).start();
    }

    /**
     * Mirror of n: replaces the image with the up-to-down animated vector and starts it.
     */
    public void e() {
        AppCompatImageView imageView = (AppCompatImageView) this.b_3;
        imageView.setImageDrawable(androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat.create(imageView.getContext(),
                com.cashfree.pg.ui.c.cf_avd_up_to_down));
        ((Animatable) imageView.getDrawable()).start();
    }

    /**
     * Returns the lottie_network_cache folder in the cache directory of the context held in b_3's
     * b field, and creates the folder when it is missing.
     */
    public File o() {
        com.airbnb.lottie.d lottieContext = (com.airbnb.lottie.d) this.b_3;
        File file = new File(lottieContext.b.getCacheDir(), "lottie_network_cache");
        // A plain file already using the folder's name is deleted first, since mkdirs cannot
        // create a directory over it. The result of mkdirs is not checked.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Looks for a finished, non-temporary cache file for the URL, trying the JSON, ZIP and GZIP
     * names in that order. It returns the first that exists, or null when none do.
     */
    public File h(String url) {
        File file = new File(this.o(), c.g(url, FileExtension.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(this.o(), c.g(url, FileExtension.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(this.o(), c.g(url, FileExtension.GZIP, false));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    /**
     * Builds a cache file name from the URL: "lottie_cache_" joined with a key made from the URL
     * and the chosen suffix, which is the temporary suffix when isTemp is true and the plain
     * extension otherwise.
     */
    public static String g(String url, FileExtension fileExtension, boolean isTemp) {
        String suffix;
        if (isTemp) {
            suffix = fileExtension.tempExtension();
        } else {
            suffix = fileExtension.extension;
        }
        // \W+ removes every run of characters that are not letters, digits or underscores, so
        // a/b-c.json becomes abcjson.
        String safeKey = url.replaceAll("\\W+", "");
        // The key limit leaves room for the suffix. With a 5-character suffix the key may be 237
        // characters, and a longer key is replaced by its MD5 digest.
        int otherNameLength = 242 - suffix.length();
        if (safeKey.length() > otherNameLength) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] messageDigest = digest.digest(safeKey.getBytes());
                StringBuilder hexString = new StringBuilder();
                for (int i = 0; i < messageDigest.length; i++) {
                    // MD5 yields 16 bytes. %02x writes each byte as two hex digits, negative bytes
                    // included, so the hashed key is always 32 characters long.
                    hexString.append(String.format("%02x", Byte.valueOf(messageDigest[i])));
                }
                safeKey = hexString.toString();
            } catch (NoSuchAlgorithmException e) {
                // Without MD5 the key is cut to the length limit instead, so two long URLs sharing
                // a prefix would map to the same name.
                safeKey = safeKey.substring(0, otherNameLength);
            }
        }
        return com.norvalia.StringJoin.joinValue("lottie_cache_", safeKey, suffix);
    }

    /**
     * Copies the stream into a file with the temporary name for its extension and returns that
     * file. h does not find it until the file has the final name.
     */
    public File q(String url, InputStream inputStream, FileExtension fileExtension) throws IOException {
        String cacheFileName = c.g(url, fileExtension, true);
        File file = new File(this.o(), cacheFileName);
        // The nested finally blocks close the file stream and then the input stream, even when a
        // read or write throws. A partly written file may stay behind when that happens.
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks until read returns -1, and writes only the bytes each
                // read returned.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    /**
     * Marks the request delivered and adds the "post-response" marker before anything is posted,
     * so both are recorded first. It then runs an androidx.core.provider.n built from the request,
     * the response and the runnable on the Executor that the Handler constructor stored in b_3.
     */
    public void p(Request request, Response response, androidx.core.app.c runnable) {
        request.markDelivered();
        request.addMarker("post-response");
        ((Executor) this.b_3).execute(new androidx.core.provider.n(request, response, runnable, 1));
    }

}
