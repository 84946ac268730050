/*
 * Wraps a click listener so that a click first dismisses the given dialog and then forwards the
 * same view to the wrapped listener. Because of this order, the listener always runs with the
 * dialog already dismissed.
 */
package com.example.commonutils;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;
    public final View.OnClickListener listener;

    public DismissClickListener(Dialog dialog, View.OnClickListener onClickListener, int i) {
        this.type = i;
        this.dialog = dialog;
        this.listener = onClickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Type 1 calls the listener without a null check, so it must be built with a non-null
            // listener. Otherwise the click throws NullPointerException after the dialog is
            // already dismissed.
            case 1:
                this.dialog.dismiss();
                this.listener.onClick(view);
                return;
            // Any other type allows a null listener, in which case the click only dismisses the
            // dialog.
            default:
                this.dialog.dismiss();
                if (this.listener != null) {
                    this.listener.onClick(view);
                }
                return;
        }
    }
}
