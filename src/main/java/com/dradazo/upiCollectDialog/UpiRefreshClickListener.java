package com.dradazo.upiCollectDialog;

import android.view.View;

import com.androidnetworking.interfaces.StringRequestListener;

/**
 * Both modes call fetchUpiAtmKycStatus() on the holder's activity. Mode 0 skips the call when utilHelper is null,
 * while any other mode assumes it is set. The listener must be an ApiResponseListener whose target
 * is a UPICollectBottomSheet, or the casts throw.
 */
public final class UpiRefreshClickListener implements View.OnClickListener {
    public final int mode;
    public final StringRequestListener listener;

    public UpiRefreshClickListener(StringRequestListener listener, int mode) {
        this.mode = mode;      this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                UPICollectBottomSheet uPICollectBottomSheet = (UPICollectBottomSheet) ((ApiResponseListener) listener).target;
                if (uPICollectBottomSheet.utilHelper != null) {
                uPICollectBottomSheet.utilHelper.activity.fetchUpiAtmKycStatus();
                }
                break;

          default:
                UPICollectBottomSheet uPICollectBottomSheet1 = (UPICollectBottomSheet) ((ApiResponseListener) listener).target;
                uPICollectBottomSheet1.utilHelper.activity.fetchUpiAtmKycStatus();
                break;
}
    }
}
