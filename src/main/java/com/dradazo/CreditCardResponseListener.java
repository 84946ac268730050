/*
 * Handles the server reply to a credit-card payment request made through a string-request
 * networking listener. The screen it updates comes from the activity held by the click listener
 * passed in. onResponse cuts the JSON object out of the reply and reads MRRESP.STCODE. A code of 0
 * shows a success dialog with an OK button. Any other code clears the form and shows STMSG as an
 * error. Parse or lookup failures go back through onError(null), which shows a generic error
 * message and closes the progress indicator.
 */
package com.dradazo;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreditCardResponseListener implements StringRequestListener {

    /**
     * Used only for its activity field, which supplies the screen, its resources and its input
     * fields.
     */
    public final CreditCardPaymentClickListener activityHolder;

    public CreditCardResponseListener(CreditCardPaymentClickListener creditCardPaymentClickListener) {
        this.activityHolder = creditCardPaymentClickListener;
    }

    @Override
    public final void onError(ANError aNError) {
        // The ANError argument is never read, so onResponse can call this method with null.
        CreditCardPaymentClickListener listener = this.activityHolder;
        AppCompatActivity active = listener.activity;
        BasePage.showMessageDialog(CommonIds.error, active, active.getResources().getString(StringResourceIds.common_error));
        BasePage.dismissProgress();
    }

    @Override
    public final void onResponse(String string) {
        JSONObject jSONObject;
        try {
            // Keeps only the text between the first '{' and the last '}'. Invalid JSON leaves
            // jSONObject null, and the error message is shown through onError.
            jSONObject = new JSONObject(string.substring(string.indexOf("{"), string.lastIndexOf("}") + 1));
        } catch (JSONException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
            jSONObject = null;
            onError(null);
        }
        if (jSONObject != null) {
            try {
                JSONObject msgObj = jSONObject.getJSONObject("MRRESP");
                int statusCode = msgObj.getInt("STCODE");
                // Closed as soon as STCODE is read, before either dialog. A missing MRRESP or
                // STCODE skips this call and is handled through onError.
                BasePage.dismissProgress();
                CreditCardActivity active = activityHolder.activity;
                try {
                    // Only STCODE 0 counts as success. Any other value, including a negative one,
                    // takes the error branch.
                    if (statusCode == 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(active, StyleResIds.MyAlertDialogTheme);
                        active.dialogBuilder = builder;
                        builder.setTitle(StringResourceIds.app_name);
                        active.dialogBuilder.setIcon(CommonIds.success);
                        active.dialogBuilder.setMessage(msgObj.getString("STMSG"));
                        // The dialog is built on the activity's own dialogBuilder field, and
                        // MultiActionDialogListener with selector 5 handles the OK press.
                        active.dialogBuilder.setPositiveButton("OK", new MultiActionDialogListener(this, 5));
                        active.dialogBuilder.show();
                    } else {
                        // The bank, card number, card holder, mobile and amount inputs are emptied
                        // before the server's STMSG is shown as an error.
                        active.bankAutoComplete.setText("");
                        active.cardNumberInput.setText("");
                        active.cardHolderInput.setText("");
                        active.mobileInput.setText("");
                        active.amountInput.setText("");
                        String message = msgObj.getString("STMSG");
                        BasePage.showMessageDialog(CommonIds.error, active, message);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                onError(null);
            }
        }
    }

}
