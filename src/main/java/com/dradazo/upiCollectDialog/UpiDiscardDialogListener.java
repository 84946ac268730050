/*
 * Dialog button callback that dismisses the bottom sheet it was built with, whatever button index
 * the dialog reports.
 */
package com.dradazo.upiCollectDialog;

import android.content.DialogInterface;

public final class UpiDiscardDialogListener implements DialogInterface.OnClickListener {

    public final UPICollectBottomSheet sheet;

    public UpiDiscardDialogListener(UPICollectBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        sheet.dismiss();
    }
}
