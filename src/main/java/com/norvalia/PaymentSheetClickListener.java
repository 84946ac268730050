/*
 * Opens PaymentSelectionBottomSheet on the owning listener's screen when clicked;
 * DetailActionListener passes it to its confirmation dialog.
 */
package com.norvalia;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class PaymentSheetClickListener implements View.OnClickListener {

    public final DetailActionListener owner;

    public PaymentSheetClickListener(DetailActionListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

           // The screen is handled as a FragmentActivity, which is all that
           // getSupportFragmentManager needs.
           FragmentActivity detail = owner.detail;

           androidx.core.view.inputmethod.a selectionCallback = new androidx.core.view.inputmethod.a(this, 3);
           PaymentSelectionBottomSheet.show(detail.getSupportFragmentManager(), selectionCallback);
        }

}
