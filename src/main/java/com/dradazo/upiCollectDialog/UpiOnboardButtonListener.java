/*
 * Click callback that switches its bottom sheet to the ONBOARD view; it ignores the clicked view
 * and holds no other state.
 */
package com.dradazo.upiCollectDialog;

import android.view.View;

public final class UpiOnboardButtonListener implements View.OnClickListener {


    public final UPICollectBottomSheet sheet;

    public UpiOnboardButtonListener(UPICollectBottomSheet sheet) {
         this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.openSheet(UPICollectBottomSheet.SheetType.ONBOARD);
    }
}
