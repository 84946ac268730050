// Stands in for the Cashfree UI library's UPI app row holder under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.dialog).
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class z extends RecyclerView.ViewHolder {
    public z(View itemView) {
        super(itemView);
    }
}
