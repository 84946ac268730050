/*
 * Handles the server reply to a cart update request sent with the Android Networking library. A
 * usable reply is cut down to its JSON and checked by MRRESP.STCODE. On success, the optional
 * payment summary goes into EcommHomePage.selectedBeans. The shared ProductListActivity.cartItems
 * list is then replaced by the cart the request carried, and the owning CartAdapter is redrawn,
 * along with its CartActivity when one is attached. Both callbacks dismiss BasePage's progress
 * dialog, and failures end in an error dialog on owner.activity.
 */
package com.ecommerce.modulelib.EcommAdapter;

import android.util.Log;
import android.widget.Toast;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.ecommerce.modulelib.CartActivity;
import com.ecommerce.modulelib.EcommBeans.SelectedBeans;
import com.ecommerce.modulelib.EcommHomePage;
import com.ecommerce.modulelib.ProductListActivity;
import com.example.commonutils.StringResourceIds;

import java.util.ArrayList;

import org.json.JSONObject;

public final class CartUpdateListener implements StringRequestListener {

    public final CartAdapter owner;
    /**
     * The cart the request was built from; on success its contents replace
     * ProductListActivity.cartItems.
     */
    public final ArrayList cartItems;
    /**
     * True redraws every row of owner; false redraws only the row at position.
     */
    public final boolean fullRefresh;
    public final int position;

    public CartUpdateListener(CartAdapter owner, ArrayList cartItems, boolean fullRefresh, int position) {
        this.owner = owner;
        this.cartItems = cartItems;
        this.fullRefresh = fullRefresh;
        this.position = position;
    }

    @Override
    public void onResponse(String response) {
        Log.d("ECOMM-->", response);
        if (!response.isEmpty()) {
            try {
                // Dismissed first inside the try, so a later parse failure still clears the
                // progress dialog.
                BasePage.dismissProgress();
                // Keeps the text from the first '{' through the last '}' and drops any wrapper
                // around the JSON. For example, '<x>{"MRRESP":{}}</x>' keeps '{"MRRESP":{}}'. With
                // no '{' in the text, indexOf gives -1 and substring throws, which the catch below
                // turns into an error dialog.
                String ejsonStr = response.substring(response.indexOf("{"), (response.lastIndexOf("}") + 1));
                JSONObject mRESPUPJson = new JSONObject(ejsonStr);
                Log.d("ECOMM-->", "" + mRESPUPJson);
                JSONObject itemJSON = mRESPUPJson.getJSONObject("MRRESP");

                // A non-zero STCODE is a server-side failure whose STMSG text is shown as is.
                if (itemJSON.getInt("STCODE") != 0) {
                    BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, owner.activity, itemJSON.getString("STMSG"));
                } else {

                    // PAYSUM is optional; without it EcommHomePage.selectedBeans keeps its earlier
                    // value, which updateSummary below still reads.
                    if (itemJSON.has("PAYSUM")) {
                        JSONObject payJson = itemJSON.optJSONObject("PAYSUM");
                        // Each missing summary field falls back to "0.00".
                        String total = payJson.optString("PTOT", "0.00");
                        String disc = payJson.optString("DISCTOT", "0.00");
                        String gst = payJson.optString("GSTTOT", "0.00");
                        String subtot = payJson.optString("STOT", "0.00");
                        String finTot = payJson.optString("FINTOT", "0.00");
                        String gst_prodlbl = String.valueOf(ProductListActivity.cartItems.size());

                        SelectedBeans selectedBean = new SelectedBeans();
                        selectedBean.productTotal = total;
                        selectedBean.discount = disc;
                        selectedBean.gst = gst;
                        selectedBean.shippingCharge = subtot;
                        selectedBean.total = finTot;

                        // A static field, shared with the cart summary shown by CartActivity.
                        EcommHomePage.selectedBeans = selectedBean;
                    }
                    // The shared list is changed in place, so anything holding that list object
                    // sees the new cart before the adapter is notified.
                    ProductListActivity.cartItems.clear();
                    ProductListActivity.cartItems.addAll(cartItems);
                    if (!fullRefresh) {
                        owner.notifyItemChanged(position);
                    } else {
                        owner.notifyDataSetChanged();
                    }

                    Toast.makeText(owner.activity, "Cart Updated Successfully", Toast.LENGTH_SHORT).show();

                    // Only when the adapter has a cartState is its target cast to CartActivity: an
                    // empty cart switches it to the empty view, otherwise its summary is
                    // refreshed.
                    if (owner.cartState != null) {
                        if (ProductListActivity.cartItems.isEmpty()) {
                            ((CartActivity) owner.cartState.target).showEmptyCart();
                        } else {
                            ((CartActivity) owner.cartState.target).updateSummary(EcommHomePage.selectedBeans);
                        }
                    }
                }
            } catch (Exception e) {
                // Catches malformed JSON, a missing MRRESP or STCODE (getJSONObject and getInt
                // throw), and the substring failure, then shows the exception message.
                e.printStackTrace();
                BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, owner.activity, "" + e.getMessage());
            }
        } else {
            // An empty body gets the generic common_error text.
            BasePage.dismissProgress();
            BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, owner.activity, owner.activity.getString(StringResourceIds.common_error));
        }
    }

    @Override
    public void onError(ANError anError) {
        // A non-zero code logs body and detail; code 0 logs only the detail.
        if (anError.getErrorCode() != 0) {
            Log.d("ECOMM-->", "onError errorCode : " + anError.getErrorCode());
            Log.d("ECOMM-->", "onError errorBody : " + anError.getErrorBody());
            Log.d("ECOMM-->", "onError errorDetail : " + anError.getErrorDetail());

        } else {
            Log.d("ECOMM-->", "onError errorDetail : " + anError.getErrorDetail());
        }

        BasePage.dismissProgress();

        // Whatever the code, the user sees the generic error prefixed with "APP onError: ".
        BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, owner.activity, "APP onError: " + owner.activity.getString(StringResourceIds.common_error));
    }
}
