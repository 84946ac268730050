/*
 * Resets the QR flow: clears the five QR result strings filled by the generate-QR response,
 * empties the mobile and amount views and inputs, puts the placeholder image in the QR view and
 * reopens the INPUT sheet.
 */
package com.dradazo.upiCollectDialog;

import android.view.View;

import com.example.commonutils.CommonIds;

public final class UpiResetFormListener implements View.OnClickListener {
    public final ApiResponseListener holder;

    public UpiResetFormListener(ApiResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Clears the shared DEFAULT_LISTENER target, as the QR success path also does.
        ApiResponseListener.DEFAULT_LISTENER.target = null;
        com.google.mlkit.vision.common.internal.c.a();
        // holder.target must be a UPICollectBottomSheet; every cast below throws
        // ClassCastException otherwise.
        UPICollectBottomSheet bottomSheet = (UPICollectBottomSheet) holder.target;
        bottomSheet.qrData = "";
        bottomSheet.refText = "";
        bottomSheet.expirySeconds = "";
        bottomSheet.expiryDate = "";
        bottomSheet.amountText = "";

        ((UPICollectBottomSheet) holder.target).mobileNumberView.setText("");
        ((UPICollectBottomSheet) holder.target).amountView.setText("");

        ((UPICollectBottomSheet) holder.target).mobileInput.clearText();
        ((UPICollectBottomSheet) holder.target).amountInput.clearText();

        ((UPICollectBottomSheet) holder.target).qrImageView.setImageDrawable(((UPICollectBottomSheet) holder.target).requireActivity().getDrawable(CommonIds.imagenotavailable));
        ((UPICollectBottomSheet) holder.target).openSheet(UPICollectBottomSheet.SheetType.INPUT);
    }
}
