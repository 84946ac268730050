/*
 * Handles spinner selections in one of two ways, chosen by mode. Mode 0 shows the device spinner
 * row only when the first KYC type is selected. Any other mode stores the selected device's
 * package in devicePkg, which action 6 of UpiSheetClickListener uses for finger capture.
 */
package com.dradazo.upiCollectDialog;

import android.view.View;
import android.widget.AdapterView;

public final class UpiSpinnerSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final int mode;
    public final UPICollectBottomSheet sheet;

    public UpiSpinnerSelectionListener(UPICollectBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                boolean firstItem = position == 0;
                sheet.deviceSpinnerLayout.setVisibility(firstItem ? View.VISIBLE : View.GONE);
                break;
            default:
                // devicePackages must be index-aligned with the spinner's items; otherwise the
                // wrong package is stored or get throws IndexOutOfBoundsException.
                sheet.devicePkg = (String) sheet.devicePackages.get(position);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
 int mode = this.mode;
    }
}
