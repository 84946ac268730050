/*
 * Handles the string replies of the cart screen's SOAP calls. Mode 0 collects ADRS entries into an
 * address sheet, and mode 1 (created by PaymentSelectionHandler for ECOM_ProductBuy) reports a
 * purchase result. Both modes take the same error path: log under ECOMM-->, close the progress
 * dialog and show a generic error dialog. A reply is parsed by cutting out the text from the first
 * { to the last } and reading the MRRESP object, where STCODE 0 means success and any other code
 * shows STMSG as an error.
 */
package com.ecommerce.modulelib;

import android.util.Log;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CartResponseListener implements StringRequestListener {
    public final CheckoutBottomSheet listener;
    public final CartActivity cartActivity;
    /**
     * Picks the branch in both callbacks: 0 is the address reply, and any other value is the
     * purchase reply.
     */
    public final int mode;

    public CartResponseListener(CartActivity cartActivity, CheckoutBottomSheet checkoutBottomSheet, int mode) {
        this.mode = mode;
        this.cartActivity = cartActivity;
        this.listener = checkoutBottomSheet;
    }

    @Override
    public final void onError(ANError error) {
        switch (this.mode) {
            case 0:
                // The nested helper calls run innermost first, so a non-zero code logs code, then
                // body, then detail, each appended to the same builder. A zero code logs only the
                // detail.
                if (error.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logErrorDetail(error,
                            com.norvalia.RequestTextHelpers.logErrorBodyAndStart(error,
                                    com.norvalia.RequestTextHelpers.logErrorCodeAndStart(error, new StringBuilder("onError errorCode : "), "ECOMM-->",
                                            "onError errorBody : "), "ECOMM-->", "onError errorDetail : "), "ECOMM-->");
                } else {
                    com.norvalia.RequestTextHelpers.logErrorDetail(error, new StringBuilder("onError errorDetail : "), "ECOMM-->");
                }
                // The progress dialog opened before the request is closed before the error dialog
                // appears, so the message is not left behind a spinner.
                BasePage.dismissProgress();
                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, this.cartActivity, "APP onError: "
                        + this.cartActivity.getResources().getString(com.example.commonutils.R.string.common_error));
                return;
            default:
                if (error.getErrorCode() != 0) {
                    com.norvalia.RequestTextHelpers.logErrorDetail(error,
                            com.norvalia.RequestTextHelpers.logErrorBodyAndStart(error,
                                    com.norvalia.RequestTextHelpers.logErrorCodeAndStart(error, new StringBuilder("onError errorCode : "), "ECOMM-->",
                                            "onError errorBody : "), "ECOMM-->", "onError errorDetail : "), "ECOMM-->");
                } else {
                    com.norvalia.RequestTextHelpers.logErrorDetail(error, new StringBuilder("onError errorDetail : "), "ECOMM-->");
                }
                BasePage.dismissProgress();
                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, this.cartActivity, "APP onError: "
                        + this.cartActivity.getResources().getString(com.example.commonutils.R.string.common_error));
                return;
        }
    }

    @Override
    public final void onResponse(String response) {
        CartActivity cartActivity = this.cartActivity;
        switch (this.mode) {
            case 0:
                // The raw reply is logged before any check, so an empty or malformed reply still
                // shows up in the log.
                Log.d("ECOMM-->", response);
                // An empty reply closes the progress dialog and shows the generic message.
                if (!response.isEmpty()) {
                    try {
                        // Dismissed first inside the try, so every outcome below, including a
                        // parse failure that jumps to the catch, ends with the spinner closed.
                        BasePage.dismissProgress();
                        // Text outside the outermost braces is dropped:
                        // "<r>{\"MRRESP\":{...}}</r>" yields "{\"MRRESP\":{...}}". If either brace
                        // is missing, the substring bounds are invalid and it throws, which lands
                        // in the catch.
                        JSONObject root = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                        Log.d("ECOMM-->", "" + root);
                        JSONObject resp = root.getJSONObject("MRRESP");
                        if (resp.getInt("STCODE") == 0) {
                            ArrayList<String> addresses = new ArrayList<>();
                            // STMSG may be a single object or an array of objects, and each ADRS
                            // value is collected, with a missing ADRS giving "". A plain string
                            // STMSG matches neither branch and leaves the list empty.
                            Object message = resp.get("STMSG");
                            if (message instanceof JSONObject) {
                                addresses.add(resp.getJSONObject("STMSG").optString("ADRS", ""));
                            } else if (message instanceof JSONArray) {
                                JSONArray jsonArray = resp.getJSONArray("STMSG");
                                int length = jsonArray.length();
                                for (int i = 0; i < length; i++) {
                                    addresses.add(jsonArray.getJSONObject(i).optString("ADRS", ""));
                                }
                            }
                            // An empty list, meaning STMSG was a string or an empty array, falls
                            // back to showing STMSG itself in an error dialog.
                            if (!addresses.isEmpty()) {
                                CartActivity.showAddressSheet(this.cartActivity, addresses, new com.google.firebase.platforminfo.c(this, 21));
                            } else {
                                String text = resp.getString("STMSG");
                                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, cartActivity, text);
                            }
                        } else {
                            String text = resp.getString("STMSG");
                            BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, cartActivity, text);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, this.cartActivity, "" + e.getMessage());
                    }
                    break;
                }
                // Reached only for an empty reply, since the non-empty branch breaks out of the
                // switch on every path.
                BasePage.dismissProgress();
                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, cartActivity,
                        cartActivity.getResources().getString(com.example.commonutils.R.string.common_error));
                break;
            default:
                Log.d("ECOMM-->", response);
                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress();
                        JSONObject root = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                        Log.d("ECOMM-->", "" + root);
                        JSONObject resp = root.getJSONObject("MRRESP");
                        if (resp.getInt("STCODE") == 0) {
                            // Success shows STMSG with the success icon and an action callback.
                            // optString makes a missing STMSG an empty message here, whereas the
                            // failure branch uses getString and would throw into the catch.
                            BasePage.showMessageDialogWithAction(cartActivity, resp.optString("STMSG", ""), com.example.commonutils.R.drawable.success, new com.norvalia.AdapterLib.ClickDispatcher(this, 2));
                        } else {
                            String text = resp.getString("STMSG");
                            BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, cartActivity, text);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, this.cartActivity, "" + e.getMessage());
                    }
                    break;
                }
                BasePage.dismissProgress();
                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, cartActivity,
                        cartActivity.getResources().getString(com.example.commonutils.R.string.common_error));
                break;
        }
    }
}
