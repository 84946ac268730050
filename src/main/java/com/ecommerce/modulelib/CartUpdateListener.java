/*
 * Handles the server reply to a cart update made from a product screen. On success it copies the
 * pending item list into the cart list shared through ProductListActivity, refreshes the screen's
 * cart state, shows a toast and, if requested at construction, opens CartActivity. A network
 * error, an empty reply, a non-zero status or a parse failure shows an error dialog instead.
 */
package com.ecommerce.modulelib;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

import java.util.ArrayList;

import org.json.JSONObject;

public final class CartUpdateListener implements StringRequestListener {
    public final ProductBuy product;
    public final ArrayList items;
    public final boolean openCartAfterUpdate;
    /**
     * items is the cart content to adopt only once the server accepts the update; openAfterUpdate
     * decides whether CartActivity is opened afterwards.
     */
    public CartUpdateListener(ProductBuy product,ArrayList items,boolean openAfterUpdate){this.product=product;this.items=items;this.openCartAfterUpdate=openAfterUpdate;}
    public void onError(ANError error) {
        // Only a non-zero code also logs the error body; either way the progress dialog is closed
        // and an error message is shown.
        if (error.getErrorCode() != 0) {
            Log.d("ECOMM-->","onError errorCode : " + error.getErrorCode());
            Log.d("ECOMM-->","onError errorBody : " + error.getErrorBody());
            Log.d("ECOMM-->","onError errorDetail : " + error.getErrorDetail());
        } else Log.d("ECOMM-->","onError errorDetail : " + error.getErrorDetail());
        BasePage.dismissProgress();BasePage.showMessageDialog(CommonIds.error,this.product,"APP onError: " + product.getString(StringResourceIds.common_error));
    }
    public void onResponse(String response) {
        Log.d("ECOMM-->", response);
        // An empty response closes the progress dialog and shows an error.
        if (!response.isEmpty()) {
            try {
                BasePage.dismissProgress();
                // The JSON is cut from the first '{' to the last '}' inclusive, so text around it
                // is ignored; for ok{"MRRESP":{}} start is 2 and end is 15. With no brace, start
                // is -1 and substring throws, which the catch turns into an error dialog.
                final int start=response.indexOf("{");
                final int end=response.lastIndexOf("}")+1;
                final JSONObject obj=new JSONObject(response.substring(start,end));
                Log.d("ECOMM-->","" + obj);
                final JSONObject mrresp=obj.getJSONObject("MRRESP");
                if(mrresp.getInt("STCODE") != 0) {
                    final String message=mrresp.getString("STMSG");
                    BasePage.showMessageDialog(CommonIds.error,this.product,message);
                }else
                {
                    final ArrayList cart=ProductListActivity.cartItems;
                    // Clearing before addAll makes the shared list hold just the items given here,
                    // not the old ones plus the new.
                    cart.clear();
                    cart.addAll(items);
                    product.refreshCartState();
                    Toast.makeText(product, "Cart Updated Successfully",Toast.LENGTH_SHORT).show();
                    if(openCartAfterUpdate){
                        Intent to=new Intent(product,CartActivity.class);
                        product.startActivity(to);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Prefixing with an empty string turns a null exception message into the text
                // "null" rather than failing.
                String message="" + e.getMessage();
                BasePage.showMessageDialog(CommonIds.error,this.product,message);
            }
        } else {
            BasePage.dismissProgress();
            BasePage.showMessageDialog(CommonIds.error,this.product,"APP onResponse: " + product.getString(StringResourceIds.common_error));
        }
    }
}
