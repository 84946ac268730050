/*
 * Click listener that returns a UPICollectBottomSheet to its input step: it blanks the sheet's
 * stored QR, reference, expiry and amount strings, clears its text views and input fields, shows
 * the not-available image and reopens the INPUT sheet.
 */
package com.dradazo.upiCollectDialog;

import android.view.View;

import com.example.commonutils.CommonIds;

public final class UpiCollectResetListener implements View.OnClickListener {
    public final UPICollectBottomSheet sheet;

    public UpiCollectResetListener(final UPICollectBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(final View v) {
        // The shared static listener's target is detached before any of the sheet's state is
        // cleared.
        ApiResponseListener.DEFAULT_LISTENER.target = null;
        com.google.mlkit.vision.common.internal.c.a();
        UPICollectBottomSheet sheet = this.sheet;
        sheet.qrData = "";
        sheet.refText = "";
        sheet.expirySeconds = "";
        sheet.expiryDate = "";
        sheet.amountText = "";

        sheet.mobileNumberView.setText("");
        sheet.amountView.setText("");
        sheet.mobileInput.clearText();
        sheet.amountInput.clearText();
        sheet.qrImageView.setImageDrawable(sheet.requireActivity().getDrawable(CommonIds.imagenotavailable));
        sheet.openSheet(UPICollectBottomSheet.SheetType.INPUT);
    }
}
