/*
 * Click listener whose whole effect is to dismiss the AlertDialog it was built with. The type only
 * picks a case, and every case, including default, just dismisses.
 */
package com.norvalia;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int type;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog, int type2) {
        type = type2;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // Any int reaches a dismiss, including values outside 0 to 6, so one class can serve many
        // buttons. dialog must be non-null.
        switch (type) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
