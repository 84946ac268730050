/*
 * Click handler that closes a dialog: modes 0 to 6 all just dismiss it, and any other mode hands
 * the dialog and the clicked view to another routine instead.
 */
package com.ecommerce.modulelib;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;
    public DialogDismissListener(Dialog dialog,int type){this.dialog=dialog;this.mode=type;}
    @Override public void onClick(View v){
        switch (this.mode) {
            case 0: dialog.dismiss(); break;
            case 1: dialog.dismiss();break;
            case 2: dialog.dismiss();break;
            case 3: dialog.dismiss();break;
            case 4: dialog.dismiss();break;
            case 5: dialog.dismiss();break;
            case 6: dialog.dismiss();break;
            default: com.payu.ui.view.customViews.c.a(dialog, v);break;
        }
    }
}
