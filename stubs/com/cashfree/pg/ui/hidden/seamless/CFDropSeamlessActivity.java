// Stands in for the Cashfree UI library's seamless checkout screen (com.cashfree.pg.ui.hidden.seamless):
// it keeps the order, merchant and UPI app lists it was given; p() would show the UPI apps, o()
// ends the checkout with the failure it is handed, k0 is its view model. No payment is ever made
// from it: a payment started through onPaymentInitiate ends as cancelled.
package com.cashfree.pg.ui.hidden.seamless;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

import java.util.ArrayList;

public class CFDropSeamlessActivity extends AppCompatActivity {
    public Object r0;
    public Object s0;
    public ArrayList u0;
    public ArrayList v0;
    public ArrayList m0;
    public com.cashfree.pg.ui.hidden.viewModel.b k0;

    /** A payment was started; none can be made here, so the checkout ends as cancelled. */
    public void onPaymentInitiate(com.cashfree.pg.core.api.base.CFPayment payment) {
        o(new CFErrorResponse("CANCELLED", "payment_cancelled", "Payment cancelled"));
    }

    /** Shows the UPI apps found; with none to pay through, the checkout ends as not paid. */
    public void p() {
        o(new CFErrorResponse("FAILED", "payment_failed", "No UPI app available"));
    }

    /** Ends the checkout as failed. */
    public void o(CFErrorResponse error) {
        Intent result = new Intent();
        result.putExtra("error", error.getMessage());
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
