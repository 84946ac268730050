// Stands in for the Cashfree UI library's EMI card form under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.adapter): h the card number, f the holder name, k the expiry
// ("MM/YY"), m the CVV, expiryLayout the layout that shows the expiry's error.
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.widget.EditText;

import com.cashfree.pg.core.hidden.utils.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;

public final class h {
    public final EditText h, f, k, m;
    public final TextInputLayout expiryLayout;

    public h(EditText cardNumber, EditText holderName, EditText expiry, EditText cvv, TextInputLayout expiryLayout) {
        this.h = cardNumber;
        this.f = holderName;
        this.k = expiry;
        this.m = cvv;
        this.expiryLayout = expiryLayout;
    }

    /** Once the expiry is typed in full, shows an error when it is not a month still to come. */
    public static void validateExpiry(h form) {
        String expiry = form.k.getText().toString();
        if (expiry.length() == 5 && !ValidationUtil.isCardExpiryValid(expiry)) {
            form.expiryLayout.setError("Enter a valid expiry");
            form.expiryLayout.setErrorEnabled(true);
        }
    }
}
