/*
 * Answers PayU Checkout Pro callbacks for a PayUPGActivity. Hash requests are met by SHA-512
 * hashing the SDK's hash string with the activity's salt and returning the result under the
 * requested hash name. Errors, failures and cancellations are reported to the server through
 * PayUPGActivity.reportTransactionFailure. Every outcome except cancellation clears the amount
 * field.
 */
package com.dradazo;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.payu.base.models.ErrorResponse;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.security.MessageDigest;
import java.util.HashMap;

@SuppressWarnings("ALL")
class PayUCheckoutListener implements PayUCheckoutProListener {
    /**
     * Supplies the salt for hashing, the amount field to clear, and the context for dialogs and
     * string resources.
     */
    private final PayUPGActivity activity;

    public PayUCheckoutListener(PayUPGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void generateHash(HashMap<String, String> map, PayUHashGenerationListener payUHashGenerationListener) {

        String hashName = map.get("hashName") ;
        String hashData = map.get("hashString")  ;

        // If either value is null or empty, no hash is computed and onHashGenerated is not called
        // for this request.
        if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashData)) {

            // SHA-512 of the hash string with the salt appended, as lowercase hex
            String stringBuilder = com.norvalia.StringJoin.builderOf(hashData).append(activity.salt).toString();
            String hash;
            try {
                StringBuilder hexString = new StringBuilder();
                MessageDigest algorithm = MessageDigest.getInstance("SHA-512");
                algorithm.update(stringBuilder.getBytes());
                byte messageDigest[] = algorithm.digest();
                for (byte aMessageDigest : messageDigest) {
                    // Adding 256 forces three hex digits, so substring(1) keeps exactly two. Byte
                    // 0x0a gives 10+256=266, then "10a", then "0a". Byte -1 masks to 255, giving
                    // 511, then "1ff", then "ff".
                    hexString.append(Integer.toString((aMessageDigest & 0xff) + 256, 16).substring(1));
                }
                hash = hexString.toString();
            } catch (Exception e) {
                e.printStackTrace();
                // An empty hash is still handed back to the listener below when the digest cannot
                // be computed.
                hash = "";
            }

            HashMap<String, String> dataMap = new HashMap<>();
            // The single entry is keyed by the hash name the SDK asked for.
            dataMap.put(hashName, hash);
            payUHashGenerationListener.onHashGenerated(dataMap);
        }

    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        String errorMessage = errorResponse.getErrorMessage();
        if (TextUtils.isEmpty(errorMessage))
            errorMessage = activity.getResources().getString(R.string.some_error_occurred);

        BasePage.showMessageDialog(R.drawable.error,activity,errorMessage);

        PayUPGActivity.reportTransactionFailure(activity,"Error response : " + errorMessage);
        activity.amountField.setText("");
    }

    @Override
    public void onPaymentSuccess(Object response) {

        String message = "Transaction accepted successfully";
        new AlertDialog.Builder(activity,R.style.CustomDialogTheme)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("Ok", new ChoiceClickListener(7))
                .show();

        // Assumes the SDK delivers a HashMap; any other type throws ClassCastException before the
        // amount field is cleared.
        HashMap<String, Object> responseData = (HashMap<String, Object>) response;
        String payuResponse = (String) responseData.get("payuResponse");
        String merchantResponse = (String) responseData.get("merchantResponse");

        activity.amountField.setText("");
    }

    @Override
    public void onPaymentFailure(Object response) {

        HashMap<String, Object> responseData = (HashMap<String, Object>) response;
        String payuResponse = (String) responseData.get("payuResponse");
        String merchantResponse = (String) responseData.get("merchantResponse");

        // The merchant response follows the same "Error response : " prefix used by the other
        // failure paths.
        String msg = com.norvalia.StringJoin.joinValue("Error response : ", merchantResponse);

        PayUPGActivity.reportTransactionFailure(activity,msg);

        activity.amountField.setText("");
    }

    @Override
    public final void setWebViewProperties(@Nullable WebView webView, @Nullable Object o) {
    }

    @Override
    public void onPaymentCancel(boolean isTxnInitiated) {

        // Cancellation is reported but, unlike the other outcomes, leaves the entered amount in
        // place.
        PayUPGActivity.reportTransactionFailure(activity,"Error response : " +
                activity.getResources().getString(R.string.transaction_cancelled_by_user));

    }
}
