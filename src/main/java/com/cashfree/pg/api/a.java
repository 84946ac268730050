/*
 * Packs many unrelated roles into one class. Each constructor sets kind and stores role-specific
 * objects in the two untyped slots, primary and secondary, and each method casts those slots to
 * the types its role expects, so calling a method on an instance built for another kind fails with
 * a ClassCastException. The roles include a payment-service singleton, handlers that turn MRRESP
 * JSON replies into dialogs, tables and cart state, an MRREQ XML builder that posts requests, a
 * retrying HTTP executor, an int position cache, and insets, span, analytics and SMS helpers. The
 * kind-14 constructors write static fields that buildRequest later reads, so they must run first.
 */
package com.cashfree.pg.api;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.core.g;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.emoji2.text.A;
import androidx.emoji2.text.q;
import androidx.emoji2.viewsintegration.k;
import com.norvalia.RequestTextHelpers;
import androidx.recyclerview.widget.u0;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.K;
import com.norvalia.AdapterLib.ClickDispatcher;
import com.norvalia.AppController;
import com.norvalia.AsyncLib.SoapBodyRequest;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.StateBean;
import com.norvalia.InterfaceLib.StringCallback;
import com.norvalia.smsUtils.SmsBroadcastReceiver;
import com.norvalia.smsUtils.SmsRetrieverCallback;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.base.IPaymentService;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.card.vault.DeleteSavedCardResponse;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.ISavedCardDeleteResponseListener;
import com.cashfree.pg.core.hidden.network.ISavedCardsResponseListener;
import com.cashfree.pg.core.hidden.repo.ConfigRepo;
import com.cashfree.pg.core.hidden.repo.ReconRepo;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.api.CFNativePaymentService;
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckoutPayment;
import com.cashfree.pg.ui.hidden.checkout.d;
import com.cashfree.pg.ui.hidden.viewModel.f;
import com.crashlytics.android.Crashlytics;
import com.ecommerce.modulelib.CartActivity;
import com.ecommerce.modulelib.EcommBeans.BuyMode;
import com.ecommerce.modulelib.EcommBeans.CartItem;
import com.ecommerce.modulelib.EcommBeans.SelectedBeans;
import com.ecommerce.modulelib.EcommHomePage;
import com.ecommerce.modulelib.ProductListActivity;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.norvalia.SessionGlobals;
import com.google.firebase.platforminfo.c;
import com.dradazo.HomePage;
import com.dradazo.IgnoreExceptionCallback;
import com.dradazo.LoginActivity;
import com.dradazo.UiThreadStringCallback;
import com.dradazo.UnitResultFunction;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import jmjou.e;

import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementing all of these listener interfaces lets one object be passed as any of those
 * callbacks. Which override does real work depends on kind: an override reached on an instance of
 * a kind it was not written for will cast a slot to the wrong type and throw.
 */
public class a implements IPaymentService, q, OnApplyWindowInsetsListener, com.android.volley.Response.Listener, StringRequestListener,
        ISavedCardsResponseListener, ISavedCardDeleteResponseListener {
    /**
     * The static request fields are shared by every instance. The kind-14 constructors write them
     * and buildRequest escapes and reads them, so when two handlers are built before either sends,
     * both send the later values. A field that a constructor does not set keeps whatever an
     * earlier constructor left in it.
     */
    public static String bookingId;
    public static String remarks;
    public static String weightCode;
    public static String dateOfBirth;
    public static String middleName;
    /**
     * This is the singleton that initialize creates and getInstance returns. It stays null until
     * initialize runs.
     */
    public static a instance;
    public static String spareValue;
    public static String spareValueAlt;
    /**
     * Holds the MRREQ XML built by the last buildRequest call, before it is wrapped in the
     * envelope.
     */
    public static String requestXml;
    public static String primaryParam;
    public static String secondaryParam;
    public static String pinCode;
    public static String stateId;
    public static String customerId;
    public static String city;
    public static String email;
    public static String senderId;
    /**
     * Holds the envelope that buildRequest builds around requestXml and requestType just before
     * posting.
     */
    public static String responseData;
    public static String firstName;
    public static String lastName;
    public static String mobileNumber;
    public static String address;
    public static String panNumber;
    public static String postalCode;
    /**
     * Holds the name that buildRequest switches on to choose the XML layout. It is set from the
     * argument at the start of every buildRequest call.
     */
    public static String requestType;
    public static String aadharNumber;
    public static String paymentMode;
    public static String amount;

    // selects which role this instance plays
    public final int kind;
    /**
     * This is the first role slot, and its type follows kind. It holds a Context for kind 14, a
     * HomePage or Activity for the reply handlers, a ConfigRepo for 28, a Rect for 9 and a
     * SparseIntArray for 7. For the position-cache methods it holds an int[] that ensureSize
     * creates when the slot is null.
     */
    public Object primary;
    /**
     * This is the second role slot, read the same way. It holds the CFNativePaymentService for the
     * payment role, a StringCallback for kind 14, the ViewPager for 9, the ByteArrayPool for 19,
     * the receiver that stopSmsReceiver unregisters for 18, and the list of tracked items for the
     * position cache.
     */
    public Object secondary;

    /**
     * This is the generic constructor: the caller chooses the kind and must supply slot objects of
     * the types that kind's methods will cast to.
     */
    public a(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onResponse(Object response) {
        String responseText = (String) response;
        BasePage basePage = (BasePage) secondary;
        // A null or empty reply is ignored, with no toast and no table change.
        if (responseText == null || responseText.isEmpty()) {
            return;
        }
        JSONObject mainObject;
        Object check;
        boolean success;
        try {
            // Only the text from the first '{' to the last '}' is parsed, so any wrapper text
            // around the JSON is dropped. For example, <string>{"MRRESP":{...}}</string> yields
            // just the object. With no '{', indexOf returns -1, substring throws, and the catch
            // returns silently.
            JSONObject jsonObj = new JSONObject(
                    responseText.substring(responseText.indexOf("{"), responseText.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + jsonObj);
            mainObject = jsonObj.getJSONObject("MRRESP");
            // STCODE is stored globally before it is checked, and it is compared as a string here.
            // A reply of "00" therefore counts as a failure, unlike the balance handler, which
            // reads the code as an int.
            String statusCode = SessionGlobals.statusCode = mainObject.getString("STCODE");
            check = mainObject.get("STMSG");
            success = statusCode.equals("0");
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        // HomePage is cast only after parsing has succeeded, so a reply that cannot be parsed
        // never touches primary.
        HomePage homePage = (HomePage) primary;
        try {
            if (success) {
                ArrayList<StateBean> state = new ArrayList<>();
                // The StateInfo table is cleared before the new rows are built, so a successful
                // reply replaces the stored states instead of merging with them.
                basePage.dbHelper.deleteTable("StateInfo");
                // On success STMSG may be a JSON array of states or a single object when there is
                // one state, and both shapes produce the same StateBean list. Any other shape
                // leaves the list empty.
                if (check instanceof JSONArray) {
                    JSONArray jsonMainArr = mainObject.getJSONArray("STMSG");
                    for (int index = 0; index < jsonMainArr.length(); index++) {
                        JSONObject childJSONObject = jsonMainArr.getJSONObject(index);
                        StateBean stateBean = new StateBean();
                        stateBean.stateId = childJSONObject.getInt("STID");
                        stateBean.stateName = childJSONObject.getString("STNM");
                        state.add(stateBean);
                    }
                } else if (check instanceof JSONObject) {
                    JSONObject childJSONObject = mainObject.getJSONObject("STMSG");
                    StateBean stateBean = new StateBean();
                    stateBean.stateId = childJSONObject.getInt("STID");
                    stateBean.stateName = childJSONObject.getString("STNM");
                    state.add(stateBean);
                }
                // The whole list is inserted once, after all entries have been read.
                basePage.dbHelper.insertStateList(state);
                Toast.makeText(homePage, "561State Updated Successfully", Toast.LENGTH_LONG).show();
                return;
            }
            // On a failure status STMSG is a plain message. It is saved in SessionGlobals and
            // shown after the "561 " prefix.
            SessionGlobals.statusMessage = mainObject.getString("STMSG");
            Toast.makeText(homePage, "561 " + SessionGlobals.statusMessage, Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSuccess(SavedCardsResponse savedCardsResponse) {
        f viewModel = (f) primary;
        com.cashfree.pg.base.logger.a.c().a("Saved Cards list size",
                String.valueOf(savedCardsResponse.getSavedCards().length));
        Activity activity = viewModel.o;
        if (activity != null) {
            activity.runOnUiThread(new d(3, activity, savedCardsResponse));
        }
    }

    /**
     * The boolean is not read. It only separates this overload from a(int), which fills the slots,
     * whereas this one leaves primary and secondary null, as the position cache needs before
     * ensureSize first runs.
     */
    public a(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * The slot arguments come in reverse order compared with a(int, Object, Object): secondary
     * first, then primary.
     */
    public a(Object secondary, Object primary, int kind, boolean unused) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * This kind-14 form serves the two-value requests, such as password, PIN and mobile changes,
     * ticket cancels and status queries. It writes only primaryParam and secondaryParam, so the
     * other static request fields keep any earlier values.
     */
    public a(Context context, StringCallback stringCallback, String primaryParam, String secondaryParam) {
        this.kind = 14;
        this.primary = context;
        a.primaryParam = primaryParam;
        a.secondaryParam = secondaryParam;
        this.secondary = stringCallback;
    }

    @Override
    public void onSuccess(DeleteSavedCardResponse deleteSavedCardResponse) {
        com.cashfree.pg.ui.hidden.checkout.f session = (com.cashfree.pg.ui.hidden.checkout.f) primary;
        d runnable = new d(4, session, session.a);
        session.b.runOnUiThread(runnable);
    }

    /**
     * Kind 17 opens the "smart_input_store" preferences in mode 0, which is Context.MODE_PRIVATE,
     * and keeps the listener beside them.
     */
    public a(Context context, c listener) {
        this.kind = 17;
        this.primary = context.getSharedPreferences("smart_input_store", 0);
        this.secondary = listener;
    }

    /**
     * Kind 18 keeps the LoginActivity, which startSmsRetrieval uses as the Context and
     * stopSmsReceiver uses to unregister the receiver.
     */
    public a(LoginActivity loginActivity) {
        this.kind = 18;
        this.primary = loginActivity;
    }

    /**
     * Kind 25 builds the analytics database helper that queryUserEvents and queryUserExceptions
     * read through getReadableDatabase, and keeps the executor in secondary.
     */
    public a(Context context, ExecutorService executorService) {
        this.kind = 25;
        this.primary = new com.cashfree.pg.cf_analytics.database.a(context, "CF_IMAGES", null, 1, 1);
        this.secondary = executorService;
    }

    /**
     * Only kinds 7, 13 and 24 get their own slot setup. Every other kind, including the 0 used by
     * initialize, receives the two payment-service singletons, so this overload is the one behind
     * the payment role.
     */
    public a(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                primary = new SparseIntArray();
                secondary = new SparseIntArray();
                return;
            case 13:
                primary = new com.airbnb.lottie.value.b();
                secondary = null;
                return;
            case 24:
                secondary = new WeakReference<>(null);
                primary = new ArrayList<>();
                return;
            default:
                primary = CFCorePaymentGatewayService.getInstance();
                secondary = CFNativePaymentService.getInstance();
                return;
        }
    }

    /**
     * This kind-14 form fills the profile and bill-style fields. It leaves middleName,
     * paymentMode, amount and the other booking fields at whatever an earlier constructor stored.
     */
    public a(Context context, StringCallback stringCallback, String senderId, String lastName, String firstName,
            String mobileNumber, String address, String panNumber, String postalCode, String aadharNumber,
            String email) {
        this.kind = 14;
        this.primary = context;
        this.secondary = stringCallback;
        a.senderId = senderId;
        a.lastName = lastName;
        a.firstName = firstName;
        a.mobileNumber = mobileNumber;
        a.address = address;
        a.panNumber = panNumber;
        a.postalCode = postalCode;
        a.aadharNumber = aadharNumber;
        a.email = email;
    }

    /**
     * Kind 16 handles a balance reply for an Activity, and every other kind handles the cart reply
     * for a CartActivity. An empty response closes the progress dialog and shows the common error.
     */
    @Override
    public void onResponse(String response) {
        switch (kind) {
            // The balance reply expects an Activity in primary. On status 0 it stores BALANCE and
            // DISCOUNT, broadcasts the update, and shows the success dialog with an action. Any
            // other status shows STMSG as an error.
            case 16: {
                Context context = (Activity) primary;
                if (!response.isEmpty()) {
                    try {
                        String str = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        JSONObject mainObject = new JSONObject(str).getJSONObject("MRRESP");
                        // STCODE is read as an int here, so "0" and "00" both count as success. A
                        // non-numeric code throws and ends in the error_occured dialog.
                        int statusCode = mainObject.getInt("STCODE");
                        String statusMessage = mainObject.getString("STMSG");
                        if (statusCode == 0) {
                            SessionGlobals.balance = mainObject.getString("BALANCE");
                            SessionGlobals.discount = mainObject.getString("DISCOUNT");
                            BasePage.broadcastBalanceUpdate(context);
                            BasePage.showMessageDialogWithAction(context, statusMessage, CommonIds.success,
                                    new ClickDispatcher(this, 1));
                        } else {
                            BasePage.showMessageDialog(CommonIds.error, context, statusMessage);
                        }
                        // The progress dialog is closed on both status paths, after the result
                        // dialog has been queued.
                        BasePage.dismissProgress();
                    } catch (Exception ex) {
                        BasePage.dismissProgress();
                        ex.printStackTrace();
                        String errorMsg = context.getResources().getString(StringResourceIds.error_occured);
                        BasePage.showMessageDialog(CommonIds.error, context, errorMsg);
                    }
                } else {
                    BasePage.dismissProgress();
                    BasePage.showMessageDialog(CommonIds.error, context, context.getResources().getString(StringResourceIds.common_error));
                }
                return;
            }
            default: {
                // The cart reply expects the CartActivity in secondary and the coupon code string
                // in primary.
                CartActivity activity = (CartActivity) secondary;
                Log.d("ECOMM-->", response);
                if (!response.isEmpty()) {
                    try {
                        // The progress dialog is closed before parsing starts, so it is already
                        // gone if the parse throws below.
                        BasePage.dismissProgress();
                        String str = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        JSONObject jsonObj = new JSONObject(str);
                        Log.d("ECOMM-->", "" + jsonObj);
                        JSONObject mainObject = jsonObj.getJSONObject("MRRESP");
                        if (mainObject.getInt("STCODE") == 0) {
                            // The static cart list shared with ProductListActivity is cleared
                            // before it is refilled, so after a successful reply it holds exactly
                            // the items in STMSG.
                            ArrayList cartItems = ProductListActivity.cartItems;
                            cartItems.clear();
                            Object check = mainObject.get("STMSG");
                            // As with the state reply, STMSG is an array for several items and a
                            // single object for one. Both shapes build a BuyMode and wrap it in a
                            // CartItem with its quantity.
                            if (check instanceof JSONArray) {
                                JSONArray jsonMainArr = mainObject.getJSONArray("STMSG");
                                for (int index = 0; index < jsonMainArr.length(); index++) {
                                    JSONObject childJSONObject = jsonMainArr.getJSONObject(index);
                                    BuyMode buymode = new BuyMode();
                                    childJSONObject.getInt("CATID");
                                    buymode.categoryName = childJSONObject.getString("CATNM");
                                    buymode.productId = childJSONObject.getInt("PROID");
                                    buymode.productName = childJSONObject.getString("PRONM");
                                    buymode.dealerPrice = childJSONObject.getString("DLRPRC");
                                    buymode.mrp = childJSONObject.getString("MRP");
                                    childJSONObject.getString("DISC");
                                    buymode.quantity = childJSONObject.getString("QTY");
                                    buymode.productDiscount = childJSONObject.getString("PDISC");
                                    buymode.shippingCharge = childJSONObject.getString("SHPCHG");
                                    buymode.thumbnail = childJSONObject.getString("TFN");
                                    childJSONObject.getString("IFN");
                                    buymode.description = childJSONObject.getString("DSC");
                                    String quantityStr = childJSONObject.optString("QTY", "1");
                                    CartItem cartItem = new CartItem(buymode, quantityStr);
                                    ProductListActivity.cartItems.add(cartItem);
                                }
                            } else if (check instanceof JSONObject) {
                                JSONObject childJSONObject = mainObject.getJSONObject("STMSG");
                                BuyMode buymode = new BuyMode();
                                childJSONObject.getInt("CATID");
                                buymode.categoryName = childJSONObject.getString("CATNM");
                                buymode.productId = childJSONObject.getInt("PROID");
                                buymode.productName = childJSONObject.getString("PRONM");
                                buymode.dealerPrice = childJSONObject.getString("DLRPRC");
                                buymode.mrp = childJSONObject.getString("MRP");
                                childJSONObject.getString("DISC");
                                buymode.productDiscount = childJSONObject.getString("PDISC");
                                buymode.quantity = childJSONObject.getString("QTY");
                                buymode.shippingCharge = childJSONObject.getString("SHPCHG");
                                buymode.thumbnail = childJSONObject.getString("TFN");
                                childJSONObject.getString("IFN");
                                buymode.description = childJSONObject.getString("DSC");
                                String quantityStr = childJSONObject.optString("QTY", "1");
                                cartItems.add(new CartItem(buymode, quantityStr));
                            }
                            // PAYSUM is optional. Missing amount keys default to "0.00", and ISCA
                            // and ISCB count as true only when they equal 1, so a value of 2 reads
                            // as false.
                            JSONObject paySumObj = mainObject.optJSONObject("PAYSUM");
                            if (paySumObj != null) {
                                String productTotal = paySumObj.optString("PTOT", "0.00");
                                String discTotal = paySumObj.optString("DISCTOT", "0.00");
                                String gstTotal = paySumObj.optString("GSTTOT", "0.00");
                                String subTotal = paySumObj.optString("STOT", "0.00");
                                String finalTotal = paySumObj.optString("FINTOT", "0.00");
                                boolean isCashAllowed = paySumObj.optInt("ISCA", 0) == 1;
                                String cashDiscAmt = paySumObj.optString("CDISCAMT", "0.00");
                                String.valueOf(ProductListActivity.cartItems.size());
                                // The coupon code is the one given when this handler was built,
                                // not one read from the reply.
                                String productCount = (String) primary;
                                SelectedBeans selected = new SelectedBeans();
                                selected.productTotal = productTotal;
                                selected.discount = discTotal;
                                selected.gst = gstTotal;
                                selected.shippingCharge = subTotal;
                                selected.total = finalTotal;
                                selected.couponApplied = isCashAllowed;
                                selected.couponCode = productCount;
                                selected.couponDiscount = cashDiscAmt;
                                // The new summary replaces the shared EcommHomePage.selectedBeans.
                                // The two lines after this write to the same object through both
                                // references.
                                EcommHomePage.selectedBeans = selected;
                                selected.cashbackApplied = paySumObj.optInt("ISCB", 0) == 1;
                                // optString without a default yields an empty string when CBAMT is
                                // absent.
                                EcommHomePage.selectedBeans.cashbackAmount = paySumObj.optString("CBAMT");
                            } else {
                                BasePage.showMessageDialog(CommonIds.error, activity, "Paymwnt");
                            }
                        } else {
                            // A non-zero status shows STMSG, or "N/A" when the key is missing.
                            String erroMsg = mainObject.optString("STMSG", "N/A");
                            BasePage.showMessageDialog(CommonIds.error, activity, erroMsg);
                        }
                        // The cart view is set up after both success and server-error replies, but
                        // not when parsing throws, because the catch skips this line.
                        CartActivity.setupCartView(activity);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Prefixing an empty string turns a null exception message into the text
                        // "null" rather than throwing.
                        String errorMsg = "" + ex.getMessage();
                        BasePage.showMessageDialog(CommonIds.error, activity, errorMsg);
                    }
                } else {
                    // An empty reply leaves the cart list untouched and shows the common error
                    // after closing the progress dialog.
                    BasePage.dismissProgress();
                    BasePage.showMessageDialog(CommonIds.error, activity, activity.getResources().getString(StringResourceIds.common_error));
                }
                return;
            }
        }
    }

    /**
     * This kind-13 form keeps a fixed value in secondary that getValue returns for every frame.
     * The a(13) overload leaves that value null instead.
     */
    public a(K composition) {
        this.kind = 13;
        this.primary = new com.airbnb.lottie.value.b();
        this.secondary = composition;
    }

    /**
     * Kind 1 leaves primary null. toString reads primary, so it prints only the brackets and the
     * slot until primary is set.
     */
    public a(g row) {
        this.kind = 1;
        this.secondary = row;
    }

    /**
     * Kind 28 builds both repositories on the same executor and network client.
     * loadPaymentModesAndCheckout uses the ConfigRepo in primary.
     */
    public a(ExecutorService executor, com.cashfree.pg.network.d networkClient) {
        this.kind = 28;
        this.primary = new ConfigRepo(executor, networkClient);
        this.secondary = new ReconRepo(executor, networkClient);
    }

    /**
     * This kind-14 form fills the registration, top-up and transfer fields. It leaves panNumber,
     * postalCode, aadharNumber and email at their earlier values.
     */
    public a(Context context, StringCallback stringCallback, String senderId, String lastName, String middleName,
            String firstName, String mobileNumber, String address, String paymentMode, String amount,
            String bookingId, String weightCode, String city, String stateId, String pinCode, String remarks,
            String customerId, String dateOfBirth) {
        this.kind = 14;
        this.primary = context;
        this.secondary = stringCallback;
        a.senderId = senderId;
        a.lastName = lastName;
        a.middleName = middleName;
        a.firstName = firstName;
        a.mobileNumber = mobileNumber;
        a.address = address;
        a.paymentMode = paymentMode;
        a.amount = amount;
        a.bookingId = bookingId;
        a.weightCode = weightCode;
        a.city = city;
        a.stateId = stateId;
        a.pinCode = pinCode;
        a.remarks = remarks;
        a.customerId = customerId;
        a.dateOfBirth = dateOfBirth;
    }

    /**
     * Kind 19 pairs the HTTP stack with a byte pool capped at 4096 bytes. performRequest reads
     * response bodies through that pool.
     */
    public a(com.google.mlkit.common.internal.model.a httpStack) {
        this.kind = 19;
        com.android.volley.toolbox.ByteArrayPool bytePool = new com.android.volley.toolbox.ByteArrayPool(4096);
        this.primary = httpStack;
        this.secondary = bytePool;
    }

    /**
     * Kind 21 keeps the Context. getVolleyCacheDir resolves and caches the directory in primary on
     * first use.
     */
    public a(Context context) {
        this.kind = 21;
        this.secondary = context;
        this.primary = null;
    }

    /**
     * Kind 2 builds parallel color and position arrays. Entries must be Integer and Float
     * respectively, or the unboxing casts throw. positions needs at least as many entries as
     * colors, and any extra positions are ignored.
     */
    public a(ArrayList colors, ArrayList positions) {
        this.kind = 2;
        int size = colors.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) this.primary)[index] = (Integer) colors.get(index);
            ((float[]) this.secondary)[index] = (Float) positions.get(index);
        }
    }

    /**
     * With two colors, they are placed at the ends, at positions 0 and 1.
     */
    public a(int startColor, int endColor) {
        this.kind = 2;
        this.primary = new int[]{startColor, endColor};
        this.secondary = new float[]{0.0F, 1.0F};
    }

    /**
     * With three colors, the center color sits at the midpoint, 0.5.
     */
    public a(int startColor, int centerColor, int endColor) {
        this.kind = 2;
        this.primary = new int[]{startColor, centerColor, endColor};
        this.secondary = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * Kind 5 attaches a text watcher to the EditText and installs one editable factory that every
     * such EditText shares.
     */
    public a(EditText editText) {
        this.kind = 5;
        this.primary = editText;
        k watcher = new k(editText);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);
        // The double check builds the shared factory once. The second test inside the lock stops
        // two threads that both saw null from each creating their own.
        if (androidx.emoji2.viewsintegration.b.b == null) {
            synchronized (androidx.emoji2.viewsintegration.b.a) {
                if (androidx.emoji2.viewsintegration.b.b == null) {
                    androidx.emoji2.viewsintegration.b factory = new androidx.emoji2.viewsintegration.b();
                    try {
                        // Passing false loads the class without running its static initializer. If
                        // the lookup fails, the static field is left as it was and the factory is
                        // still published.
                        androidx.emoji2.viewsintegration.b.c = Class.forName("android.text.DynamicLayout$ChangeWatcher",
                                false, androidx.emoji2.viewsintegration.b.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // the watcher class is optional on this platform
                    }
                    androidx.emoji2.viewsintegration.b.b = factory;
                }
            }
        }
        editText.setEditableFactory(androidx.emoji2.viewsintegration.b.b);
    }

    public a(ViewPager viewPager) {
        this.kind = 9;
        this.secondary = viewPager;
        this.primary = new Rect();
    }

    /**
     * With a null errorResponse the event is recorded with an empty parameter map. Otherwise it
     * carries error_code and error_message.
     */
    public static void addAnalyticsEvent(a handler, UserEvents events, CFErrorResponse errorResponse) {
        HashMap<String, String> params = new HashMap<>();
        if (errorResponse != null) {
            params.put("error_code", errorResponse.getCode());
            params.put("error_message", errorResponse.getMessage());
        }
        AnalyticsUtil.addEvent(events, params);
    }

    /**
     * The payment SDK's start (the app's start calls it): makes the payment service, the core and
     * checkout-screen services, that getInstance hands out.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new a(0);
        }
    }

    /**
     * Throws CFException until initialize has made the instance; this method never creates one.
     */
    public static synchronized a getInstance() throws CFException {
        a current = instance;
        if (current == null) {
            throw new CFException("CFPaymentGatewayService is not initialized. Please call CFPaymentGatewayService.initialize(context) to initialize the SDK.");
        }
        return current;
    }

    /**
     * Returns the index of the group that one more single-span item, placed after itemCount items,
     * would fall into. For 5 items and spanCount 2, groups 0 and 1 fill up, item 4 starts group 2,
     * and a further item still fits there, so the result is 2. The greater-than branch only fires
     * when spanCount is below 1, and then the result is itemCount + 1.
     */
    public static int countSpanGroups(int itemCount, int spanCount) {
        int spanInGroup = 0;
        int groupIndex = 0;
        for (int index = 0; index < itemCount; index++) {
            if (++spanInGroup == spanCount) {
                groupIndex++;
                spanInGroup = 0;
            } else if (spanInGroup > spanCount) {
                groupIndex++;
                spanInGroup = 1;
            }
        }
        return spanInGroup + 1 > spanCount ? groupIndex + 1 : groupIndex;
    }

    /**
     * For each name, builds the JSON-quoted UTF-8 form, minus its opening quote, and returns a
     * kind-12 handler holding a copy of the names and an okio Options built from those byte
     * strings. The index of an encoded entry matches the index of its name.
     */
    public static a buildOptions(String... names) {
        try {
            ByteString[] encoded = new ByteString[names.length];
            okio.Buffer buffer = new okio.Buffer();
            for (int index = 0; index < names.length; index++) {
                String name = names[index];
                String[] replacements = com.airbnb.lottie.parser.moshi.c.e;
                buffer.writeByte(34);
                int length = name.length();
                int last = 0;
                for (int position = 0; position < length; position++) {
                    char ch = name.charAt(position);
                    String replacement;
                    if (ch < '\u0080') {
                        replacement = replacements[ch];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (ch == '\u2028') {
                        replacement = "\\u2028";
                    } else if (ch == '\u2029') {
                        replacement = "\\u2029";
                    } else {
                        continue;
                    }
                    // last marks the first character not yet written. Before each replacement, the
                    // unescaped run since last is flushed. For a"b, this writes "a", then the
                    // replacement for the quote, and the trailing "b" is flushed after the loop.
                    if (last < position) {
                        buffer.writeUtf8(name, last, position);
                    }
                    buffer.writeUtf8(replacement);
                    last = position + 1;
                }
                if (last < length) {
                    buffer.writeUtf8(name, last, length);
                }
                buffer.writeByte(34);
                // drop the leading quote before taking the encoded bytes
                buffer.readByte();
                // Reading every remaining byte empties the shared buffer, so the next name starts
                // from nothing. The closing quote is kept at the end of each encoded entry.
                encoded[index] = buffer.readByteString(buffer.size());
            }
            return new a(12, names.clone(), okio.Options.of(encoded));
        } catch (IOException ex) {
            // The buffer holds at least the two quote bytes, so the read above cannot run short.
            // An IOException here is treated as an impossible state.
            throw new AssertionError(ex);
        }
    }

    @Override
    public Object b() {
        return (A) primary;
    }

    @Override
    public boolean c(CharSequence text, int start, int end, androidx.emoji2.text.x rasterizer) {
        if ((rasterizer.c & 4) > 0) {
            return true;
        }
        if (primary == null) {
            primary = new A(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        }
        androidx.emoji2.text.y span = new androidx.emoji2.text.y(rasterizer);
        ((A) primary).setSpan(span, start, end, 33);
        return true;
    }

    @Override
    public void cancelPayment() {
        ((CFCorePaymentGatewayService) primary).cancelPayment();
    }

    /**
     * Marks every cached entry as unknown (-1) but keeps the array and its length, and drops the
     * list of tracked items.
     */
    public void clear() {
        int[] data = (int[]) primary;
        if (data != null) {
            Arrays.fill(data, -1);
        }
        secondary = null;
    }

    @Override
    public void doPayment(Context context, CFPayment cfPayment) throws CFException {
        if (context instanceof Service || context instanceof Application) {
            throw new CFException("Calling context must be activity or fragment");
        }
        CFNativePaymentService nativeService = (CFNativePaymentService) secondary;
        if (cfPayment instanceof CFDropCheckoutPayment) {
            nativeService.doPayment(context, (CFDropCheckoutPayment) cfPayment);
            return;
        }
        if (cfPayment instanceof CFUPIIntentCheckoutPayment) {
            nativeService.doPayment(context, (CFUPIIntentCheckoutPayment) cfPayment);
            return;
        }
        ((CFCorePaymentGatewayService) primary).doPayment(context, cfPayment);
    }

    /**
     * Makes sure the cache array can hold index position. A null cache is created with
     * max(position, 10) + 1 slots, so 11 for position 3 and 41 for position 40. A full cache
     * doubles until it is longer than position, so length 11 with position 30 grows to 22 and then
     * 44. New slots are filled with -1.
     */
    public void ensureSize(int position) {
        int[] data = (int[]) primary;
        if (data == null) {
            int[] created = new int[Math.max(position, 10) + 1];
            primary = created;
            Arrays.fill(created, -1);
            return;
        }
        if (position >= data.length) {
            int length = data.length;
            while (length <= position) {
                length *= 2;
            }
            int[] grown = new int[length];
            primary = grown;
            System.arraycopy(data, 0, grown, 0, data.length);
            Arrays.fill(grown, data.length, grown.length, -1);
        }
    }

    @Override
    public boolean equals(Object other) {
        switch (kind) {
            case 10: {
                if (other instanceof a && ((a) other).kind == 10) {
                    a pair = (a) other;
                    Object otherFirst = pair.primary;
                    String first = (String) primary;
                    if (otherFirst == first || otherFirst != null && otherFirst.equals(first)) {
                        String second = (String) secondary;
                        Object otherSecond = pair.secondary;
                        if (otherSecond == second || otherSecond != null && otherSecond.equals(second)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            default:
                return super.equals(other);
        }
    }

    /**
     * The File is built from the context's cache directory once and then reused. Building a File
     * object does not create the directory on disk.
     */
    public File getVolleyCacheDir() {
        if (primary == null) {
            primary = new File(((Context) secondary).getCacheDir(), "volley");
        }
        return (File) primary;
    }

    /**
     * Returns the events whose _id equals orderId, oldest first by timestamp. If a column is
     * missing, getColumnIndexOrThrow throws IllegalArgumentException, which is logged, and the
     * rows read so far are returned. The finally block closes the cursor on both paths.
     */
    public ArrayList queryUserEvents(String orderId) {
        Cursor cursor = ((com.cashfree.pg.cf_analytics.database.a) primary).getReadableDatabase()
                .query("USER_EVENT", null, "_id = ?", new String[]{orderId}, null, null, "timestamp ASC");
        ArrayList list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                list.add(new com.cashfree.pg.cf_analytics.database.b(cursor.getString(cursor.getColumnIndexOrThrow("_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("network_type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("free_ram")),
                        cursor.getString(cursor.getColumnIndexOrThrow("extra_params")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"))));
            }
        } catch (IllegalArgumentException illegalArgumentException) {
            com.cashfree.pg.base.logger.a.c()
                    .b("CFAnalyticsDatabase", "Handled Gracefully, message: " + illegalArgumentException.getMessage());
            return list;
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Uses the same pattern as queryUserEvents, over the USER_EXCEPTION table: matching _id,
     * ascending timestamp, partial results when a column is missing, and the cursor always closed.
     */
    public ArrayList queryUserExceptions(String orderId) {
        Cursor cursor = ((com.cashfree.pg.cf_analytics.database.a) primary).getReadableDatabase()
                .query("USER_EXCEPTION", null, "_id = ?", new String[]{orderId}, null, null, "timestamp ASC");
        ArrayList list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                list.add(new com.cashfree.pg.cf_analytics.crash.a(cursor.getString(cursor.getColumnIndexOrThrow("_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("exception_values")),
                        cursor.getString(cursor.getColumnIndexOrThrow("exception_level")),
                        cursor.getString(cursor.getColumnIndexOrThrow("exception_culprit")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"))));
            }
        } catch (IllegalArgumentException illegalArgumentException) {
            com.cashfree.pg.base.logger.a.c()
                    .b("CFAnalyticsDatabase", "Handled Gracefully, message: " + illegalArgumentException.getMessage());
            return list;
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 10: {
                String first = (String) primary;
                int hash = first == null ? 0 : first.hashCode();
                String second = (String) secondary;
                return hash ^ (second != null ? second.hashCode() : 0);
            }
            default:
                return super.hashCode();
        }
    }

    public void loadPaymentModesAndCheckout(CFDropCheckoutPayment cfDropCheckoutPayment,
            com.cashfree.pg.ui.hidden.dao.a checkoutPaymentDetails) {
        LinkedHashSet enabledPaymentModes = com.cashfree.pg.ui.hidden.utils.d.a(com.cashfree.pg.ui.hidden.persistence.a.b.a()
                .getCfuiPaymentModes().getEnabledPaymentModes());
        com.cashfree.pg.image_caching.b configCallback = new com.cashfree.pg.image_caching.b(this, enabledPaymentModes,
                checkoutPaymentDetails, 13, false);
        String paymentModes = com.cashfree.pg.ui.hidden.utils.d.b(enabledPaymentModes);
        ConfigRepo configRepo = (ConfigRepo) primary;
        configRepo.setPaymentModes(paymentModes);
        configRepo.getConfigData(cfDropCheckoutPayment, configCallback);
    }

    /**
     * Ignores the frame info and returns the fixed value in secondary, which is null for an a(13)
     * instance.
     */
    public Object getValue(com.airbnb.lottie.value.b frameInfo) {
        return (K) secondary;
    }

    /**
     * Writes the frame data into the one frame-info object kept in primary, then asks getValue.
     * That object is reused on every call and is overwritten each time.
     */
    public Object setValueAndGet(float startFrame, float endFrame, Object startValue, Object endValue,
            float keyframeProgress, float interpolatedProgress, float overallProgress) {
        com.airbnb.lottie.value.b frameInfo = (com.airbnb.lottie.value.b) primary;
        frameInfo.a = startFrame;
        frameInfo.b = endFrame;
        frameInfo.c = startValue;
        frameInfo.d = endValue;
        frameInfo.e = keyframeProgress;
        frameInfo.f = interpolatedProgress;
        frameInfo.g = overallProgress;
        return getValue(frameInfo);
    }

    /**
     * Clears only the SparseIntArray in primary. The one in secondary keeps its entries.
     */
    public void clearCache() {
        ((SparseIntArray) primary).clear();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        if (applied.isConsumed()) {
            return applied;
        }
        Rect tempInsets = (Rect) primary;
        tempInsets.left = applied.getSystemWindowInsetLeft();
        tempInsets.top = applied.getSystemWindowInsetTop();
        tempInsets.right = applied.getSystemWindowInsetRight();
        tempInsets.bottom = applied.getSystemWindowInsetBottom();
        ViewPager pager = (ViewPager) secondary;
        int childCount = pager.getChildCount();
        for (int index = 0; index < childCount; index++) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(index), applied);
            tempInsets.left = Math.min(childInsets.getSystemWindowInsetLeft(), tempInsets.left);
            tempInsets.top = Math.min(childInsets.getSystemWindowInsetTop(), tempInsets.top);
            tempInsets.right = Math.min(childInsets.getSystemWindowInsetRight(), tempInsets.right);
            tempInsets.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), tempInsets.bottom);
        }
        return applied.replaceSystemWindowInsets(tempInsets.left, tempInsets.top, tempInsets.right, tempInsets.bottom);
    }

    @Override
    public void onError(ANError error) {
        switch (kind) {
            case 16: {
                if (error.getErrorCode() != 0) {
                    RequestTextHelpers.logError(error, new StringBuilder(), "-", "-", "TAG");
                } else {
                    Log.d("TAG", error.getErrorDetail());
                }
                BasePage.dismissProgress();
                Context context = (Activity) primary;
                String errorMsg = context.getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, context, errorMsg);
                return;
            }
            default: {
                if (error.getErrorCode() != 0) {
                    RequestTextHelpers.logErrorDetail(error, RequestTextHelpers.logErrorBodyAndStart(error,
                            RequestTextHelpers.logErrorCodeAndStart(error, new StringBuilder("onError errorCode : "), "ECOMM-->", "onError errorBody : "),
                            "ECOMM-->", "onError errorDetail : "), "ECOMM-->");
                } else {
                    RequestTextHelpers.logErrorDetail(error, new StringBuilder("onError errorDetail : "), "ECOMM-->");
                }
                BasePage.dismissProgress();
                StringBuilder builder = new StringBuilder("APP onError: ");
                AppCompatActivity activity = (CartActivity) secondary;
                String errorMsg = RequestTextHelpers.appendString(activity.getResources(), StringResourceIds.common_error, builder);
                BasePage.showMessageDialog(CommonIds.error, activity, errorMsg);
                return;
            }
        }
    }

    @Override
    public void onFailure(CFErrorResponse errorResponse) {
        switch (kind) {
            case 26: {
                addAnalyticsEvent((a) secondary, UserEvents.cfevent_saved_card_fetch_error, errorResponse);
                com.cashfree.pg.base.logger.a.c().b("Saved Cards ", errorResponse.getMessage());
                return;
            }
            default: {
                addAnalyticsEvent((a) secondary, UserEvents.cfevent_saved_card_delete_error, errorResponse);
                com.cashfree.pg.ui.hidden.checkout.f session = (com.cashfree.pg.ui.hidden.checkout.f) primary;
                androidx.activity.n runnable = new androidx.activity.n(session, 12);
                session.b.runOnUiThread(runnable);
                return;
            }
        }
    }

    /**
     * Opens count unknown slots at position. The array grows to cover position + count, entries
     * from position onward move right by count, entries pushed past the end are lost, and the gap
     * is set to -1. For length 11, position 2 and count 3, entries 2 to 7 move to 5 to 10 and
     * slots 2 to 4 become -1. Tracked items at or after position move up by count. A missing
     * cache, or a position past its end, is left alone.
     */
    public void offsetForAddition(int position, int count) {
        int[] data = (int[]) primary;
        if (data != null && position < data.length) {
            int end = position + count;
            ensureSize(end);
            int[] grown = (int[]) primary;
            System.arraycopy(grown, position, grown, end, grown.length - position - count);
            Arrays.fill((int[]) primary, position, end, -1);
            List items = (ArrayList) secondary;
            if (items != null) {
                for (int index = items.size() - 1; index >= 0; index--) {
                    u0 item = (u0) ((ArrayList) secondary).get(index);
                    int itemPosition = item.a;
                    if (itemPosition >= position) {
                        item.a = itemPosition + count;
                    }
                }
            }
        }
    }

    /**
     * Closes the range [position, position + count). Later entries move left by count, and the
     * freed tail is set to -1. For length 11, position 2 and count 3, entries 5 to 10 move to 2 to
     * 7 and slots 8 to 10 become -1. Tracked items inside the range are removed, and those after
     * it move down by count. The list is walked backwards so each removal does not shift items
     * still to be visited.
     */
    public void offsetForRemoval(int position, int count) {
        int[] data = (int[]) primary;
        if (data != null && position < data.length) {
            int end = position + count;
            ensureSize(end);
            int[] grown = (int[]) primary;
            System.arraycopy(grown, end, grown, position, grown.length - position - count);
            int[] current = (int[]) primary;
            Arrays.fill(current, current.length - count, current.length, -1);
            List items = (ArrayList) secondary;
            if (items != null) {
                for (int index = items.size() - 1; index >= 0; index--) {
                    u0 item = (u0) ((ArrayList) secondary).get(index);
                    int itemPosition = item.a;
                    if (itemPosition >= position) {
                        if (itemPosition < end) {
                            ((ArrayList) secondary).remove(index);
                        } else {
                            item.a = itemPosition - count;
                        }
                    }
                }
            }
        }
    }

    /**
     * Escapes the XML special characters &, <, >, ' and " so a value cannot break the element it
     * is placed in. A null value stays null.
     */
    private static String xmlText(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    /**
     * Requires a kind-14 instance whose primary is a Context, which is used for the progress
     * dialog. Each case builds one MRREQ layout from the escaped copies of the static fields. The
     * result is then wrapped in the envelope and posted to service.asmx on the configured base
     * URL.
     */
    public void buildRequest(String registrationId) {
        a.requestType = registrationId;
        new BasePage();
        BasePage.showProgressDialog((Context) primary);
        String senderId = xmlText(a.senderId);
        String lastName = xmlText(a.lastName);
        String middleName = xmlText(a.middleName);
        String firstName = xmlText(a.firstName);
        String mobileNumber = xmlText(a.mobileNumber);
        String address = xmlText(a.address);
        String panNumber = xmlText(a.panNumber);
        String postalCode = xmlText(a.postalCode);
        String aadharNumber = xmlText(a.aadharNumber);
        String email = xmlText(a.email);
        String paymentMode = xmlText(a.paymentMode);
        String amount = xmlText(a.amount);
        String bookingId = xmlText(a.bookingId);
        String weightCode = xmlText(a.weightCode);
        String city = xmlText(a.city);
        String stateId = xmlText(a.stateId);
        String pinCode = xmlText(a.pinCode);
        String remarks = xmlText(a.remarks);
        String customerId = xmlText(a.customerId);
        String dateOfBirth = xmlText(a.dateOfBirth);
        String primaryParam = xmlText(a.primaryParam);
        String secondaryParam = xmlText(a.secondaryParam);
        // The request type is matched against exact strings. A null type makes the switch throw a
        // NullPointerException.
        switch (a.requestType) {
            case "UB_BillPayment": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>");
                com.norvalia.NPSession.appendBoth(builder, "UBBP", "</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                builder.append(SessionGlobals.smsPin.trim());
                builder.append("</SMSPWD><SID>");
                builder.append(senderId);
                builder.append("</SID><DATA>");
                // Fields are positional: here lastName fills DATA, firstName fills LO,
                // mobileNumber fills LA and address fills GA. Callers must put their values into
                // the constructor arguments that this layout reads, not the ones their names
                // suggest.
                android.support.v4.media.session.a.c(lastName, "</DATA><LO>", firstName, "</LO><LA>", builder);
                requestXml = com.norvalia.StringJoin.appendFourAndGet(mobileNumber, "</LA><GA>", address, "</GA></MRREQ>", builder);
                break;
            }
            case "HRTC_TicketCancel":
                // The cancel request is built from the HTCL code with the booking and the second
                // value. The two-value constructor supplies both.
                requestXml = com.google.mlkit.vision.common.internal.c.q("HTCL", primaryParam, secondaryParam);
                break;
            case "ChangeMobileNo": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>CHMOB</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><OLDMOB>");
                com.norvalia.NPSession.appendBoth(builder, primaryParam, "</OLDMOB><NEWMOB>");
                requestXml = android.support.v4.media.session.a.append(builder, secondaryParam, "</NEWMOB></MRREQ>");
                break;
            }
            case "ComplaintRegister": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>CMP</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><CTYPE>");
                com.norvalia.NPSession.appendBoth(builder, primaryParam, "</CTYPE><CDTL>");
                requestXml = android.support.v4.media.session.a.append(builder, secondaryParam, "</CDTL></MRREQ>");
                break;
            }
            case "HRTC_TicketStatus": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>");
                com.norvalia.NPSession.appendBoth(builder, "HCBK", "</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><BKID>");
                requestXml = android.support.v4.media.session.a.append(builder, primaryParam, "</BKID></MRREQ>");
                break;
            }
            case "MemberVoucherEntry": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>MVE</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><MEMBERCODE>");
                // Here senderId is the member code, firstName the amount, mobileNumber the date,
                // address the remarks and panNumber WT. REFNO is always sent empty.
                com.norvalia.NPSession.appendBoth(builder, senderId, "</MEMBERCODE><REFNO></REFNO><AMOUNT>");
                com.norvalia.NPSession.appendBoth(builder, firstName, "</AMOUNT><VDATE>");
                com.norvalia.NPSession.appendBoth(builder, mobileNumber, "</VDATE><REMARKS>");
                com.norvalia.NPSession.appendBoth(builder, address, "</REMARKS><WT>");
                requestXml = android.support.v4.media.session.a.append(builder, panNumber, "</WT></MRREQ>");
                break;
            }
            case "TopupRequest": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>TPR</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><PAYMODE>");
                // The top-up layout reads the booking-style fields, so it needs the 18-argument
                // constructor. paymentMode goes into PAYMODE, amount into AMOUNT, bookingId into
                // BID, remarks into REM, weightCode into WT, city into OT, senderId into ACNO,
                // firstName into FN, pinCode into FI, lastName into FT and customerId into REFNO.
                com.norvalia.NPSession.appendBoth(builder, paymentMode, "</PAYMODE><AMOUNT>");
                com.norvalia.NPSession.appendBoth(builder, amount, "</AMOUNT><BID>");
                com.norvalia.NPSession.appendBoth(builder, bookingId, "</BID><REM>");
                com.norvalia.NPSession.appendBoth(builder, remarks, "</REM><WT>");
                com.norvalia.NPSession.appendBoth(builder, weightCode, "</WT><OT>");
                com.norvalia.NPSession.appendBoth(builder, city, "</OT><ACNO>");
                com.norvalia.NPSession.appendBoth(builder, senderId, "</ACNO><FN>");
                com.norvalia.NPSession.appendBoth(builder, firstName, "</FN><FI>");
                com.norvalia.NPSession.appendBoth(builder, pinCode, "</FI><FT>");
                com.norvalia.NPSession.appendBoth(builder, lastName, "</FT><REFNO>");
                requestXml = android.support.v4.media.session.a.append(builder, customerId, "</REFNO></MRREQ>");
                break;
            }
            case "PGTransactionFail": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>PGTF</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><PGTRNID>");
                com.norvalia.NPSession.appendBoth(builder, primaryParam, "</PGTRNID><STATUSMSG>");
                requestXml = android.support.v4.media.session.a.append(builder, secondaryParam, "</STATUSMSG></MRREQ>");
                break;
            }
            case "OfflineBillPay": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>OBP</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><OPCODE>");
                // For offline bill payment, senderId is the operator code, lastName the customer
                // number, firstName the bill number, mobileNumber the name, address the mobile,
                // panNumber the email and postalCode the amount.
                com.norvalia.NPSession.appendBoth(builder, senderId, "</OPCODE><CUSTNO>");
                com.norvalia.NPSession.appendBoth(builder, lastName, "</CUSTNO><BILLNO>");
                com.norvalia.NPSession.appendBoth(builder, firstName, "</BILLNO><NAME>");
                com.norvalia.NPSession.appendBoth(builder, mobileNumber, "</NAME><MOBILE>");
                com.norvalia.NPSession.appendBoth(builder, address, "</MOBILE><EMAIL>");
                com.norvalia.NPSession.appendBoth(builder, panNumber, "</EMAIL><AMOUNT>");
                requestXml = android.support.v4.media.session.a.append(builder, postalCode, "</AMOUNT></MRREQ>");
                break;
            }
            case "TY_TicketCancel":
                requestXml = com.google.mlkit.vision.common.internal.c.q("TYTCL", primaryParam, secondaryParam);
                break;
            case "ChangePassword": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>CHPAS</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><OLDPWD>");
                com.norvalia.NPSession.appendBoth(builder, primaryParam, "</OLDPWD><NEWPWD>");
                requestXml = android.support.v4.media.session.a.append(builder, secondaryParam, "</NEWPWD></MRREQ>");
                break;
            }
            case "ChangeSMSPin": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>CHPIN</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                // Changing the PIN sends the old PIN from primaryParam in the SMSPWD element, in
                // place of the stored session PIN that the other layouts use, and the new PIN from
                // secondaryParam.
                com.norvalia.NPSession.appendBoth(builder, primaryParam, "</SMSPWD><NEWPWD>");
                requestXml = android.support.v4.media.session.a.append(builder, secondaryParam, "</NEWPWD></MRREQ>");
                break;
            }
            case "DA_TransactionRequest": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>DATR</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                builder.append(SessionGlobals.smsPin.trim());
                builder.append("</SMSPWD><SID>");
                builder.append(senderId);
                builder.append("</SID><BTID>");
                // The transfer layout maps lastName to BTID, middleName to CTID, firstName to OID,
                // mobileNumber to LID, address to TC, paymentMode to FN, amount to LN, bookingId
                // to ADR, weightCode to PC, city to CITY, stateId to STID, pinCode to CM and
                // remarks to CE.
                com.norvalia.NPSession.appendBoth(builder, lastName, "</BTID><CTID>");
                com.norvalia.NPSession.appendBoth(builder, middleName, "</CTID><OID>");
                com.norvalia.NPSession.appendBoth(builder, firstName, "</OID><LID>");
                com.norvalia.NPSession.appendBoth(builder, mobileNumber, "</LID><TC>");
                com.norvalia.NPSession.appendBoth(builder, address, "</TC><FN>");
                com.norvalia.NPSession.appendBoth(builder, paymentMode, "</FN><LN>");
                com.norvalia.NPSession.appendBoth(builder, amount, "</LN><ADR>");
                com.norvalia.NPSession.appendBoth(builder, bookingId, "</ADR><PC>");
                com.norvalia.NPSession.appendBoth(builder, weightCode, "</PC><CITY>");
                com.norvalia.NPSession.appendBoth(builder, city, "</CITY><STID>");
                com.norvalia.NPSession.appendBoth(builder, stateId, "</STID><CM>");
                com.norvalia.NPSession.appendBoth(builder, pinCode, "</CM><CE>");
                requestXml = android.support.v4.media.session.a.append(builder, remarks, "</CE></MRREQ>");
                break;
            }
            case "EditMyProfile": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>EMP</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><FIRM>");
                // The profile edit maps senderId to FIRM, lastName to FNAME, firstName to LNAME,
                // mobileNumber to ADD, email to CITY, panNumber to PANNO, address to AADHARNO,
                // aadharNumber to STID and postalCode to PC. That fits the 11-argument
                // constructor's field set.
                com.norvalia.NPSession.appendBoth(builder, senderId, "</FIRM><FNAME>");
                com.norvalia.NPSession.appendBoth(builder, lastName, "</FNAME><LNAME>");
                com.norvalia.NPSession.appendBoth(builder, firstName, "</LNAME><ADD>");
                android.support.v4.media.session.a.c(mobileNumber, "</ADD><CITY>", email, "</CITY><PANNO>", builder);
                com.norvalia.RequestHelpers.appendFour(panNumber, "</PANNO><AADHARNO>", address, "</AADHARNO><STID>", builder);
                requestXml = com.norvalia.StringJoin.appendFourAndGet(aadharNumber, "</STID><PC>", postalCode, "</PC></MRREQ>", builder);
                break;
            }
            case "DeleteVoucherEntry": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>DVE</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><VNO>");
                requestXml = android.support.v4.media.session.a.append(builder, primaryParam, "</VNO></MRREQ>");
                break;
            }
            case "HRTC_ConfirmBook": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>");
                com.norvalia.NPSession.appendBoth(builder, "HCBK", "</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><BKID>");
                requestXml = android.support.v4.media.session.a.append(builder, primaryParam, "</BKID></MRREQ>");
                break;
            }
            case "TY_TicketStatus": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>");
                com.norvalia.NPSession.appendBoth(builder, "TYCBK", "</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><BKID>");
                requestXml = android.support.v4.media.session.a.append(builder, primaryParam, "</BKID></MRREQ>");
                break;
            }
            case "EKO_TransactionRefund": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>");
                com.norvalia.NPSession.appendBoth(builder, "ETREF", "</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><TID>");
                com.norvalia.NPSession.appendBoth(builder, primaryParam, "</TID><OTP>");
                requestXml = android.support.v4.media.session.a.append(builder, secondaryParam, "</OTP></MRREQ>");
                break;
            }
            case "ClickToCallRequest":
                // The click-to-call requests carry only their request code and no static fields.
                requestXml = com.google.mlkit.vision.common.internal.c.n("CTCR");
                break;
            case "GetClickToCallCounter":
                requestXml = com.google.mlkit.vision.common.internal.c.n("GCTCC");
                break;
            case "TY_ConfirmBook": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>");
                com.norvalia.NPSession.appendBoth(builder, "TYCBK", "</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><BKID>");
                requestXml = android.support.v4.media.session.a.append(builder, primaryParam, "</BKID></MRREQ>");
                break;
            }
            case "ECOM_ProductBuy": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>ECPBUY</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><PROID>");
                com.norvalia.NPSession.appendBoth(builder, senderId, "</PROID><OFOR>");
                com.norvalia.NPSession.appendBoth(builder, lastName, "</OFOR><CNAME>");
                com.norvalia.NPSession.appendBoth(builder, firstName, "</CNAME><CMOB>");
                com.norvalia.NPSession.appendBoth(builder, mobileNumber, "</CMOB><CEMAIL>");
                com.norvalia.NPSession.appendBoth(builder, address, "</CEMAIL><CADD>");
                com.norvalia.NPSession.appendBoth(builder, panNumber, "</CADD><CSADD>");
                // postalCode is trimmed directly, so it must be non-null for this request, or the
                // trim throws a NullPointerException before anything is sent.
                requestXml = com.norvalia.StringJoin.appendAndGet(builder.append(postalCode.trim()).append("</CSADD><QTY>"),
                        aadharNumber, "</QTY></MRREQ>");
                break;
            }
            case "HRTC_SeatBlockTimeOut": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>HSBTO</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><BKID>");
                com.norvalia.NPSession.appendBoth(builder, primaryParam, "</BKID><TYPE>");
                requestXml = android.support.v4.media.session.a.append(builder, secondaryParam, "</TYPE></MRREQ>");
                break;
            }
            case "EKO_RecipientHVTEnroll": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>");
                com.norvalia.NPSession.appendBoth(builder, "ERHVTE", "</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><CM>");
                com.norvalia.NPSession.appendBoth(builder, primaryParam, "</CM><RNO>");
                requestXml = android.support.v4.media.session.a.append(builder, secondaryParam, "</RNO></MRREQ>");
                break;
            }
            case "TopupRequestAction": {
                // address supplies the remark. When it is null an empty REM element is sent.
                // Otherwise the remark is trimmed first. Every other element is the same in both
                // branches.
                String remark = address;
                String xml;
                if (remark == null) {
                    StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>TRA</REQTYPE><MOBILENO>");
                    com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                    com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><ORDERID>");
                    com.norvalia.NPSession.appendBoth(builder, senderId, "</ORDERID><AMOUNT>");
                    com.norvalia.NPSession.appendBoth(builder, lastName, "</AMOUNT><ACTION>");
                    com.norvalia.NPSession.appendBoth(builder, firstName, "</ACTION><REM></REM><WT>");
                    xml = android.support.v4.media.session.a.append(builder, mobileNumber, "</WT></MRREQ>");
                } else {
                    StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>TRA</REQTYPE><MOBILENO>");
                    com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                    com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><ORDERID>");
                    com.norvalia.NPSession.appendBoth(builder, senderId, "</ORDERID><AMOUNT>");
                    com.norvalia.NPSession.appendBoth(builder, lastName, "</AMOUNT><ACTION>");
                    com.norvalia.NPSession.appendBoth(builder, firstName, "</ACTION><REM>");
                    xml = android.support.v4.media.session.a.append(builder.append(remark.trim()).append("</REM><WT>"),
                            mobileNumber, "</WT></MRREQ>");
                }
                requestXml = xml;
                break;
            }
            case "MemberRegistration": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>MREG</REQTYPE><REGBY>");
                // Registration maps lastName to FIRM, senderId to FNAME, middleName to MNAME,
                // firstName to LNAME, mobileNumber to MOBILE, address to EMAIL, paymentMode to
                // GROUPID, amount to PATTERNID, bookingId to SCMID, weightCode to PANNO, city to
                // AADHARNO, stateId to STID, pinCode to PC, remarks to ADDRESS, customerId to CTNM
                // and dateOfBirth to DOB. REGBY comes from the session's member id.
                RequestTextHelpers.appendBoth(builder, SessionGlobals.memberId, "</REGBY><FIRM>");
                com.norvalia.NPSession.appendBoth(builder, lastName, "</FIRM><FNAME>");
                com.norvalia.NPSession.appendBoth(builder, senderId, "</FNAME><MNAME>");
                com.norvalia.NPSession.appendBoth(builder, middleName, "</MNAME><LNAME>");
                com.norvalia.NPSession.appendBoth(builder, firstName, "</LNAME><MOBILE>");
                com.norvalia.NPSession.appendBoth(builder, mobileNumber, "</MOBILE><EMAIL>");
                com.norvalia.NPSession.appendBoth(builder, address,
                        "</EMAIL><REFMOBILE></REFMOBILE><MTYPE></MTYPE><GROUPID>");
                com.norvalia.NPSession.appendBoth(builder, paymentMode, "</GROUPID><PATTERNID>");
                android.support.v4.media.session.a.c(amount, "</PATTERNID><SCMID>", bookingId, "</SCMID><PANNO>", builder);
                com.norvalia.NPSession.appendBoth(builder, weightCode, "</PANNO><AADHARNO>");
                com.norvalia.NPSession.appendBoth(builder, city, "</AADHARNO><STID>");
                com.norvalia.NPSession.appendBoth(builder, stateId, "</STID><PC>");
                com.norvalia.NPSession.appendBoth(builder, pinCode, "</PC><ADDRESS>");
                com.norvalia.NPSession.appendBoth(builder, remarks, "</ADDRESS><CTNM>");
                com.norvalia.NPSession.appendBoth(builder, customerId, "</CTNM><DOB>");
                requestXml = android.support.v4.media.session.a.append(builder, dateOfBirth, "</DOB></MRREQ>");
                break;
            }
            case "EKO_TransactionInquiry": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>");
                com.norvalia.NPSession.appendBoth(builder, "ETINQ", "</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>");
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><TID>");
                requestXml = android.support.v4.media.session.a.append(builder, primaryParam, "</TID></MRREQ>");
                break;
            }
            default:
                break;
        }
        // The envelope is built from the XML and the request type, and the result is stored in
        // responseData.
        responseData = BasePage.buildSoapEnvelope(requestXml, a.requestType);
        try {
            String finalURL = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
            // Method code 1 is Volley's POST. The success and error listeners each capture this
            // handler.
            SoapBodyRequest mRequest = new SoapBodyRequest(1, finalURL, new e(this, 7),
                    new com.airbnb.lottie.network.c(this, 8), 2);
            mRequest.setRetryPolicy(new com.android.volley.e(60000));
            AppController.getInstance().addToRequestQueue(mRequest, "TaskCmn_Req");
        } catch (Exception ex) {
            // A failure while building or queuing the request is printed and reported to
            // Crashlytics, and no request is sent.
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }

    public void deliverResult(androidx.core.provider.h result) {
        // A status of 0 sends the value carried in the result to the callback in primary. Any
        // other status sends only that status code. Either way the runnable runs on the executor
        // in secondary, never on the calling thread.
        int status = result.b;
        Executor executor = (Executor) secondary;
        com.airbnb.lottie.network.e callback = (com.airbnb.lottie.network.e) primary;
        if (status == 0) {
            executor.execute(new androidx.core.app.c(3, callback, result.a));
            return;
        }
        executor.execute(new androidx.core.provider.a(status, 0, callback));
    }

    @Override
    public void setCheckoutCallback(CFCheckoutResponseCallback callback) {
        ((CFCorePaymentGatewayService) primary).setCheckoutCallback(callback);
        ((CFNativePaymentService) secondary).setCallback(callback);
    }

    public NetworkResponse performRequest(com.android.volley.Request request) throws VolleyError {
        // The start time is taken once, before the loop, so the logged lifetime and the response's
        // network time include every retry.
        long requestStart = SystemClock.elapsedRealtime();
        while (true) {
            com.android.volley.toolbox.HttpResponse httpResponse = null;
            byte[] responseContents = null;
            IOException failure;
            try {
                com.android.volley.Cache.Entry cacheEntry = request.getCacheEntry();
                Map cacheHeaders;
                // When there is a cache entry, conditional headers are added: If-None-Match from
                // the etag, and If-Modified-Since as an RFC 1123 GMT date when lastModified is
                // positive. A lastModified of 0 means that header is skipped.
                if (cacheEntry == null) {
                    cacheHeaders = Collections.EMPTY_MAP;
                } else {
                    HashMap headers = new HashMap<>();
                    String etag = cacheEntry.etag;
                    if (etag != null) {
                        headers.put("If-None-Match", etag);
                    }
                    long lastModified = cacheEntry.lastModified;
                    if (lastModified > 0L) {
                        DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                        format.setTimeZone(TimeZone.getTimeZone("GMT"));
                        headers.put("If-Modified-Since", format.format(new Date(lastModified)));
                    }
                    cacheHeaders = headers;
                }
                httpResponse = ((com.google.mlkit.common.internal.model.a) primary).executeRequest(request, cacheHeaders);
                int statusCode = httpResponse.getStatusCode();
                List responseHeaders = Collections.unmodifiableList(httpResponse.getHeaders());
                // A 304 means the cached copy is still valid. The not-modified response is built
                // from the request's cache entry and the new headers, and no body is read.
                if (statusCode == 304) {
                    SystemClock.elapsedRealtime();
                    return android.support.v4.media.session.a.notModifiedResponse(request, responseHeaders);
                }
                InputStream content = httpResponse.getContent();
                if (content != null) {
                    responseContents = android.support.v4.media.session.a.inputStreamToBytes(content, httpResponse.getContentLength(),
                            (com.android.volley.toolbox.ByteArrayPool) secondary);
                } else {
                    // A response with no content stream gets an empty body rather than null, which
                    // keeps the success path uniform.
                    responseContents = new byte[0];
                }
                long requestLifetime = SystemClock.elapsedRealtime() - requestStart;
                // The response is logged only in debug mode or when the request, counting retries,
                // took more than 3000 ms.
                if (com.android.volley.VolleyLog.DEBUG || requestLifetime > 3000L) {
                    Object[] logArgs = new Object[5];
                    logArgs[0] = request;
                    logArgs[1] = requestLifetime;
                    logArgs[2] = responseContents != null ? (Object) responseContents.length : "null";
                    logArgs[3] = statusCode;
                    logArgs[4] = request.getRetryPolicy().getCurrentRetryCount();
                    com.android.volley.VolleyLog.d("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                            logArgs);
                }
                if (statusCode < 200 || statusCode > 299) {
                    // Any status outside 200 to 299 is turned into an IOException, so it reaches
                    // the error handling below with httpResponse set and the status code still
                    // readable.
                    throw new IOException();
                }
                SystemClock.elapsedRealtime();
                return new NetworkResponse(statusCode, responseContents, false, SystemClock.elapsedRealtime() - requestStart, responseHeaders);
            } catch (IOException ex) {
                failure = ex;
            }
            // attempt is a kind-20 instance used as a pair: primary holds the marker prefix and
            // secondary the error passed to the retry policy. A socket timeout is retried under
            // "socket", and a malformed URL fails at once without a retry.
            a attempt;
            if (failure instanceof SocketTimeoutException) {
                attempt = new a(20, "socket", new TimeoutError());
            } else {
                if (failure instanceof MalformedURLException) {
                    throw new RuntimeException("Bad URL " + request.getUrl(), failure);
                }
                if (httpResponse != null) {
                    int statusCode = httpResponse.getStatusCode();
                    com.android.volley.VolleyLog.e("Unexpected response code %d for %s",
                            new Object[]{statusCode, request.getUrl()});
                    if (responseContents != null) {
                        List responseHeaders = Collections.unmodifiableList(httpResponse.getHeaders());
                        SystemClock.elapsedRealtime();
                        if (responseHeaders != null && !responseHeaders.isEmpty()) {
                            TreeMap headerMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                            for (com.android.volley.Header header : (List<com.android.volley.Header>) responseHeaders) {
                                headerMap.put(header.getName(), header.getValue());
                            }
                        }
                        if (responseHeaders != null) {
                            Collections.unmodifiableList(responseHeaders);
                        }
                        // With a response and a body, 401 and 403 are retried as auth failures,
                        // and other 4xx codes throw ClientError immediately. 5xx codes are retried
                        // only when the request allows server retries, and any other code throws
                        // ServerError.
                        if (statusCode != 401 && statusCode != 403) {
                            if (statusCode >= 400 && statusCode <= 499) {
                                throw new com.android.volley.ClientError();
                            }
                            if (statusCode < 500 || statusCode > 599 || !request.shouldRetryServerErrors()) {
                                throw new ServerError();
                            }
                            attempt = new a(20, "server", new ServerError());
                        } else {
                            attempt = new a(20, "auth", new com.android.volley.AuthFailureError());
                        }
                    } else {
                        // A response without a body, for example when reading the stream failed,
                        // is retried as a network error.
                        attempt = new a(20, "network", new com.android.volley.NetworkError());
                    }
                } else {
                    // With no response at all the connection failed. It is retried only when the
                    // request allows connection retries, and otherwise a NoConnectionError is
                    // thrown.
                    if (!request.shouldRetryConnectionErrors()) {
                        throw new NoConnectionError(failure);
                    }
                    attempt = new a(20, "connection", new NoConnectionError());
                }
            }
            // retry with a longer timeout, or give up once the retry budget is spent
            String logPrefix = (String) attempt.primary;
            RetryPolicy retryPolicy = request.getRetryPolicy();
            int timeoutMs = request.getTimeoutMs();
            try {
                VolleyError error = (VolleyError) attempt.secondary;
                // The count and the timeout live in the request's policy object, so they carry
                // over from one pass of the loop to the next. The policy throws the error once its
                // retries are spent.
                retryPolicy.retry(error);
            } catch (VolleyError giveUp) {
                // The marker records the timeout in effect before the policy was asked to retry,
                // so the log shows the timeout of the attempt that failed.
                request.addMarker(logPrefix + "-timeout-giveup [timeout=" + timeoutMs + "]");
                throw giveUp;
            }
            // The loop then runs again, with the request's timeout as the policy now sets it.
            request.addMarker(logPrefix + "-retry [timeout=" + timeoutMs + "]");
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1: {
                androidx.constraintlayout.core.i variable = (androidx.constraintlayout.core.i) primary;
                String text = "[ ";
                if (variable != null) {
                    for (int index = 0; index < 9; index++) {
                        text = com.norvalia.StringJoin.builderOf(text)
                                .append(((androidx.constraintlayout.core.i) primary).h_3[index]).append(" ")
                                .toString();
                    }
                }
                return com.norvalia.StringJoin.builderOf(text, "] ").append((androidx.constraintlayout.core.i) primary)
                        .toString();
            }
            case 10:
                return "Pair{" + (String) primary + " " + (String) secondary + "}";
            default:
                return super.toString();
        }
    }

    public void startSmsRetrieval(UiThreadStringCallback smsReceiverListener, UnitResultFunction smsCodeExtractor,
            IgnoreExceptionCallback exceptionCallback) {
        stopSmsReceiver();
        Task task = SmsRetriever.getClient((Context) (LoginActivity) primary).startSmsRetriever();
        SmsRetrieverCallback retrieverCallback = new SmsRetrieverCallback(this, smsReceiverListener, smsCodeExtractor,
                exceptionCallback, 0);
        task.addOnSuccessListener(new androidx.core.view.inputmethod.a(retrieverCallback, 6))
                .addOnFailureListener(new androidx.core.view.k(exceptionCallback));
    }

    public void stopSmsReceiver() {
        // Unregistering twice throws, so that failure is swallowed. The slot is cleared after the
        // attempt either way, so a second call does nothing.
        SmsBroadcastReceiver receiver = (SmsBroadcastReceiver) secondary;
        if (receiver != null) {
            try {
                ((LoginActivity) primary).unregisterReceiver(receiver);
            } catch (Exception ignored) {
                // the receiver may already be unregistered
            }
            secondary = null;
        }
    }
}
