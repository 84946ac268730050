// Stands in for the Cashfree UI library's card payment view under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.subview.payment): o the card number field, p the expiry
// field, n the expiry field's layout (its error), l the pay button, d_3 the checkout colours; Y()
// marks the bank chosen.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;
import android.widget.EditText;

import com.cashfree.pg.core.hidden.utils.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;

public final class n {
    public final View o;
    public final View p;
    public final View l;
    public final TextInputLayout n;
    public com.cashfree.pg.core.api.CFTheme d_3;
    /** The code of the bank chosen, null until one is. */
    public String chosenCode;

    public n(View cardNumber, View expiry, TextInputLayout expiryLayout, View payButton) {
        this.o = cardNumber;
        this.p = expiry;
        this.n = expiryLayout;
        this.l = payButton;
    }

    /** Once the expiry is typed in full, shows an error when it is not a month still to come. */
    public static void validateExpiry(n view) {
        String expiry = ((EditText) view.p).getText().toString();
        if (expiry.length() == 5 && !ValidationUtil.isCardExpiryValid(expiry)) {
            view.n.setError("Enter a valid expiry");
            view.n.setErrorEnabled(true);
        }
    }

    public void Y(String code) {
        chosenCode = code;
    }
}
