/*
 * Handles PayU CheckoutPro callbacks. Success and failure read the payuResponse and
 * merchantResponse strings from the map the SDK passes. onError shows the SDK's message through
 * BasePage.showMessageDialog when it is not empty. generateHash reads hashName and hashString and
 * goes on only when both are non-empty, and setWebViewProperties leaves the WebView as it is.
 */
package com.norvalia;

import android.text.TextUtils;
import android.webkit.WebView;

import com.example.commonutils.CommonIds;
import com.payu.base.models.ErrorResponse;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

class PayUCheckoutListener implements PayUCheckoutProListener {

    @Override
    public void onPaymentSuccess(Object response) {
        //Cast response object to HashMap
        HashMap<String, Object> result = (HashMap<String, Object>) response;
        // The response must be a HashMap whose values under these keys are Strings or null;
        // otherwise the casts throw ClassCastException.
        String payuResponse = (String) result.get("payuResponse");
        String merchantResponse = (String) result.get("merchantResponse");
        throw null;
    }

    @Override
    public void onPaymentFailure(Object response) {
        //Cast response object to HashMap
        HashMap<String, Object> result = (HashMap<String, Object>) response;
        String payuResponse = (String) result.get("payuResponse");
        String merchantResponse = (String) result.get("merchantResponse");

        int resultCode = OSerDynamicDetail.NONE_CODE;
        throw null;
    }

    @Override
    public void onPaymentCancel(boolean isTxnInitiated) {
        throw null;
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        String errorMsg = errorResponse.getErrorMessage();

        if (TextUtils.isEmpty(errorMsg)) {
            throw null;
        }

        BasePage.showMessageDialog(CommonIds.error, null, errorMsg);
        int resultCode = OSerDynamicDetail.NONE_CODE;
        throw null;
    }

    @Override
    public final void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener) {
        String hashName = valueMap.get("hashName");
        String hashData = valueMap.get("hashString");
        // If either value is null or empty, TextUtils.isEmpty makes the method return without
        // calling hashGenerationListener.
        if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashData)) {
            new StringBuilder().append(hashData);
            throw null;
        }
    }

    @Override
    public final void setWebViewProperties(WebView webView, Object o) {
    }
}
