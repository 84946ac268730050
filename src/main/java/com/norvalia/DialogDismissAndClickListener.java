/*
 * Click listener that closes an AlertDialog and then passes the same click to a wrapped listener.
 * Every type value, including unknown ones, takes this same path.
 */
package com.norvalia;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissAndClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final View.OnClickListener clickListener;

    public DialogDismissAndClickListener(AlertDialog alertDialog, View.OnClickListener onClickListener, int type) {
        this.type = type;
        dialog = alertDialog;
        clickListener = onClickListener;
    }

    public final int type;

    @Override
    public void onClick(View view) {
        // The dismiss comes first, so the wrapped listener runs while the dialog is already
        // closing. Both dialog and clickListener must be non-null.
        switch (type) {
            case 0:
                dialog.dismiss();
                clickListener.onClick(view);
                return;
            case 1:
                dialog.dismiss();
                clickListener.onClick(view);
                return;
            default:
                dialog.dismiss();
                clickListener.onClick(view);
                return;
        }
    }
}
