/*
 * Moves the sheet from the mobile-change flow to the onboarding form and carries the typed new
 * mobile number into the onboarding mobile field, then clears the three change-mobile inputs.
 * holder.target must be a UPICollectBottomSheet, or each cast throws ClassCastException.
 */
package com.dradazo.upiCollectDialog;

import android.view.View;

public final class UpiOnboardResetListener implements View.OnClickListener {
    public final ApiResponseListener holder;

    public UpiOnboardResetListener(ApiResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        UPICollectBottomSheet bottomSheet = (UPICollectBottomSheet) holder.target;
        bottomSheet.openSheet(UPICollectBottomSheet.SheetType.ONBOARD);
        UPICollectBottomSheet bottomSheet2 = (UPICollectBottomSheet) holder.target;
        // Blanks the two values that the change-mobile confirm request sends as REFKEY and HASH.
        bottomSheet2.emptyText1 = "";
        bottomSheet2.emptyText2 = "";
        // Copies the trimmed new number before the inputs below are cleared, so the copy still
        // holds the typed value.
        bottomSheet2.onboardMobileInput.setText(bottomSheet2.newMobileInput.getText().toString().trim());
        ((UPICollectBottomSheet) holder.target).newMobileInput.clearText();
        ((UPICollectBottomSheet) holder.target).oldMobileInput.clearText();
        ((UPICollectBottomSheet) holder.target).otpInput.clearText();
    }
}
