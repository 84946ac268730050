// Stands in for the Cashfree UI library's CashfreeNativeCheckoutActivity (com.cashfree.pg.ui.hidden.checkout):
// the checkout screen, never opened since no payment can be made; C0 the dialog it shows over itself,
// k0 its view model, v0 its theme, w0 the sheet of all UPI apps, y0 the EMI details sheet; p() hides the keyboard
// before a sheet or payment step takes over; t() notes the payment section opened, r() that it closed again.
package com.cashfree.pg.ui.hidden.checkout;

import android.app.Dialog;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

public class CashfreeNativeCheckoutActivity extends AppCompatActivity {
    public Dialog C0;
    public com.cashfree.pg.ui.hidden.viewModel.f k0;
    public com.cashfree.pg.core.api.CFTheme v0;
    public com.cashfree.pg.ui.hidden.checkout.dialog.A w0;
    public com.cashfree.pg.ui.hidden.checkout.dialog.b y0;
    /** The payment section open now, null while all are closed. */
    public com.cashfree.pg.core.api.state.PaymentMode openMode;

    public void t(com.cashfree.pg.core.api.state.PaymentMode mode) {
        openMode = mode;
    }

    public void r() {
        openMode = null;
    }

    public void p() {
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
