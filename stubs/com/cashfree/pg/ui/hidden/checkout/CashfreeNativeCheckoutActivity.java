// Stands in for the Cashfree UI library's CashfreeNativeCheckoutActivity (com.cashfree.pg.ui.hidden.checkout):
// the checkout screen, never opened since no payment can be made; C0 the dialog it shows over itself.
package com.cashfree.pg.ui.hidden.checkout;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

public class CashfreeNativeCheckoutActivity extends AppCompatActivity {
    public Dialog C0;
}
