/*
 * Handles clicks on the SelfBankMaster screen: action 0 closes the screen, while ids 1, 2 and any
 * other id each open the image picker and record in the static selectedBankName which document the
 * image is for.
 */
package com.dradazo;

import android.view.View;

public final class SelfBankMasterClickListener implements View.OnClickListener {
    public final int actionId;
    public final SelfBankMaster master;

    public SelfBankMasterClickListener(SelfBankMaster selfBankMaster, int i) {
        this.actionId = i;
        this.master = selfBankMaster;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // The screen finishes only when AppHelpers.allowClick() returns true.
                if (com.norvalia.AppHelpers.allowClick()) {
                    this.master.finish();
                    return;
                }
                return;
            case 1:
                // The label is written after showImagePicker returns. Ids 1, 2 and the default
                // store BankStatement, CancelledCheque and BankPassbook respectively.
                SelfBankMaster.showImagePicker(this.master);
                SelfBankMaster.selectedBankName = "BankStatement";
                return;
            case 2:
                SelfBankMaster.showImagePicker(this.master);
                SelfBankMaster.selectedBankName = "CancelledCheque";
                return;
            default:
                SelfBankMaster.showImagePicker(this.master);
                SelfBankMaster.selectedBankName = "BankPassbook";
                return;
        }
    }
}
