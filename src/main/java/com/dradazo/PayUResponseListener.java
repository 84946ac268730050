/*
 * Handles AndroidNetworking string replies for PayUPGActivity, with the constructor's mode picking
 * the handling. Mode 0 reads the payment setup reply: on success it either lists charge slabs
 * (paymentType "1") or stores gateway fields on the activity and opens PayU CheckoutPro
 * (paymentType "0"). Any other mode shows the server's message and clears the amount field on
 * success. Both modes cut the JSON out of the raw reply, read MRRESP.STCODE, and dismiss the
 * progress dialog on every exit path. onError behaves the same for every mode.
 */
package com.dradazo;

import android.os.SystemClock;
import android.util.Log;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.AdapterLib.MultiTypeListAdapter;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ChargeSlab;
import com.norvalia.LayoutIds;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PayUResponseListener implements StringRequestListener {
    public final int mode;
    public final PayUPGActivity activity;

    public PayUResponseListener(PayUPGActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onError(ANError anError) {
        switch (this.mode) {
            case 0:
                // An error code of 0 is logged by its detail text only, and any other code is
                // passed whole to logError. Either way, the user sees the generic error.
                if (anError.getErrorCode() == 0) {
                    Log.d("MainActivity : ", anError.getErrorDetail());
                } else {
                    com.norvalia.RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", "MainActivity : ");
                }
                BasePage.dismissProgress();
                BasePage.showMessageDialog(CommonIds.error, this.activity, this.activity.getResources().getString(StringResourceIds.error_occured));
                return;
            default:
                if (anError.getErrorCode() == 0) {
                    Log.d("MainActivity : ", anError.getErrorDetail());
                } else {
                    com.norvalia.RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", "MainActivity : ");
                }
                BasePage.dismissProgress();
                BasePage.showMessageDialog(CommonIds.error, this.activity, this.activity.getResources().getString(StringResourceIds.error_occured));
                return;
        }
    }

    @Override
    public void onResponse(String response) {
        switch (this.mode) {
            case 0:
                // An empty reply skips parsing and falls through to the generic error below.
                if (!response.isEmpty()) {
                    try {
                        // The JSON is taken from the first '{' to the last '}', so text wrapped
                        // around it, such as a SOAP envelope, is dropped:
                        // "<r>{"MRRESP":{...}}</r>" yields "{"MRRESP":{...}}". A reply with no
                        // brace makes substring throw, and the catch turns that into the generic
                        // error.
                        JSONObject xmlToJson = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                        // A reply without MRRESP or STCODE throws JSONException, which the catch
                        // below handles.
                        JSONObject json = xmlToJson.getJSONObject("MRRESP");
                        int statusCode = json.getInt("STCODE");
                        // STCODE 0 is success; any other code shows STMSG as an error.
                        if (statusCode == 0) {
                            // paymentType is compared as text: "1" fills the charge table, "0"
                            // starts checkout, and any other value ends with only the progress
                            // dialog dismissed.
                            if (this.activity.paymentType.equals("1")) {
                                JSONObject result = json.getJSONObject("STMSG");
                                if (result.has("CHGDET")) {
                                    Object intervention = result.get("CHGDET");
                                    // CHGDET may arrive as an array or as a single object, and
                                    // both shapes add rows the same way. Any other type adds
                                    // nothing, but the adapter below is still rebuilt.
                                    if (intervention instanceof JSONArray) {
                                        JSONArray jsonArray = result.getJSONArray("CHGDET");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject obj = jsonArray.getJSONObject(i);
                                            // Each entry gets a fresh ChargeSlab, and beanItem is
                                            // left pointing at the last one. resultList is static
                                            // and never cleared here, so repeated responses add
                                            // more rows.
                                            this.activity.beanItem = new ChargeSlab();
                                            this.activity.beanItem.type = obj.getString("TYPE");
                                            this.activity.beanItem.subType = obj.getString("SUBT");
                                            this.activity.beanItem.minAmount = obj.getString("MINAMT");
                                            this.activity.beanItem.maxAmount = obj.getString("MAXAMT");
                                            obj.getString("CHGTYPE");
                                            this.activity.beanItem.chargeAmount = obj.getString("CHGAMT");
                                            this.activity.beanItem.chargeAmount = obj.getString("CHGAMT");
                                            // ChargeSlab fields stay strings; amounts such as
                                            // MINAMT and MAXAMT are not parsed to numbers here.
                                            PayUPGActivity.resultList.add(this.activity.beanItem);
                                        }
                                    } else if (intervention instanceof JSONObject) {
                                        JSONObject obj2 = result.getJSONObject("CHGDET");
                                        this.activity.beanItem = new ChargeSlab();
                                        this.activity.beanItem.type = obj2.getString("TYPE");
                                        this.activity.beanItem.subType = obj2.getString("SUBT");
                                        this.activity.beanItem.minAmount = obj2.getString("MINAMT");
                                        this.activity.beanItem.maxAmount = obj2.getString("MAXAMT");
                                        obj2.getString("CHGTYPE");
                                        this.activity.beanItem.chargeAmount = obj2.getString("CHGAMT");
                                        PayUPGActivity.resultList.add(this.activity.beanItem);
                                    }
                                    // A new adapter over the whole static resultList replaces the
                                    // previous one on every reply that has CHGDET.
                                    MultiTypeListAdapter adapter = new MultiTypeListAdapter(this.activity, PayUPGActivity.resultList, LayoutIds.chgdetails_custom_row);
                                    LinearLayoutManager lLayout = new LinearLayoutManager(this.activity.chargeDetailsView.getContext());
                                    this.activity.chargeDetailsView.setLayoutManager(lLayout);
                                    this.activity.chargeDetailsView.setItemAnimator(new DefaultItemAnimator());
                                    this.activity.chargeDetailsView.setAdapter(adapter);
                                }
                            }
                            if (this.activity.paymentType.equals("0")) {
                                // These values are stored on the activity before it is passed to
                                // buildPaymentParams below. A missing key throws JSONException and
                                // ends in the generic error.
                                this.activity.transactionId = json.getString("PGTRNID");
                                this.activity.productInfo = json.getString("PINFO");
                                json.getString("MID");
                                this.activity.merchantKey = json.getString("MKEY");
                                this.activity.salt = json.getString("MSALT");
                                json.getString("HASH");
                                this.activity.successUrl = json.getString("SURL");
                                this.activity.failureUrl = json.getString("FURL");
                                json.getString("CURL");
                                // ignores repeated taps within one second
                                if (SystemClock.elapsedRealtime() - this.activity.timestamp < 1000) {
                                    BasePage.dismissProgress();
                                    return;
                                }
                                this.activity.timestamp = SystemClock.elapsedRealtime();
                                PayUPaymentParams payUPaymentParam = PayUPGActivity.buildPaymentParams(this.activity);
                                PayUCheckoutProConfig checkoutProConfig = new PayUCheckoutProConfig();
                                checkoutProConfig.setPaymentModesOrder(new ArrayList<>());
                                checkoutProConfig.setMerchantName(com.norvalia.SessionGlobals.firstName);
                                checkoutProConfig.setMerchantLogo(CommonIds.icon);
                                // CheckoutPro reports the payment outcome to the activity's
                                // checkoutProListener, not to this class.
                                PayUCheckoutPro.open(this.activity, payUPaymentParam, checkoutProConfig, this.activity.checkoutProListener);
                            }
                        } else {
                            String message = json.getString("STMSG");
                            BasePage.showMessageDialog(CommonIds.error, this.activity, message);
                            BasePage.dismissProgress();
                        }
                        BasePage.dismissProgress();
                        return;
                    } catch (Exception e) {
                        // Any JSON or substring failure lands here and shows the generic error
                        // after closing the progress dialog.
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        BasePage.showMessageDialog(CommonIds.error, this.activity, this.activity.getResources().getString(StringResourceIds.error_occured));
                        return;
                    }
                }
                BasePage.dismissProgress();
                BasePage.showMessageDialog(CommonIds.error, this.activity, this.activity.getResources().getString(StringResourceIds.error_occured));
                return;
            default:
                if (!response.isEmpty()) {
                    try {
                        // Replies in this mode use the same brace extraction as mode 0, with the
                        // same failure on a reply without braces.
                        JSONObject xmlToJson2 = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                        JSONObject json2 = xmlToJson2.getJSONObject("MRRESP");
                        int statusCode2 = json2.getInt("STCODE");
                        // STMSG is read before the code check, so the server's own text is shown
                        // for both success and failure, and a missing STMSG fails even a
                        // successful reply.
                        String message2 = json2.getString("STMSG");
                        if (statusCode2 == 0) {
                            BasePage.showMessageDialog(CommonIds.success, this.activity, message2);
                            // Only success clears the amount field; a failure leaves the entered
                            // amount in place.
                            this.activity.amountField.setText("");
                        } else {
                            BasePage.showMessageDialog(CommonIds.error, this.activity, message2);
                            BasePage.dismissProgress();
                        }
                        BasePage.dismissProgress();
                        return;
                    } catch (Exception e2) {
                        BasePage.dismissProgress();
                        e2.printStackTrace();
                        BasePage.showMessageDialog(CommonIds.error, this.activity, this.activity.getResources().getString(StringResourceIds.error_occured));
                        return;
                    }
                }
                BasePage.dismissProgress();
                BasePage.showMessageDialog(CommonIds.error, this.activity, this.activity.getResources().getString(StringResourceIds.error_occured));
                return;
        }
    }
}
