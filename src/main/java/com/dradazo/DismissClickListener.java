/*
 * Dismisses the held dialog on click; both switch branches call dismiss, so the id passed in never
 * changes what happens.
 */
package com.dradazo;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int viewId;
    public DismissClickListener(Dialog dialog, int i)
    {
        this.viewId = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.viewId) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
