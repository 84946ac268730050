// Stands in for the Cashfree UI library's saved card row under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.subview.savedcards): h its pay button.
package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

import android.view.View;

public final class b {
    public final View h;

    public b(View payButton) {
        this.h = payButton;
    }
}
