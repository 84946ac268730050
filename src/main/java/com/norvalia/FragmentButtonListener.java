/*
 * Handles the two buttons of LastRechargeDialog, choosing by type: 0 refreshes the recharge list
 * and any other value closes the dialog.
 */
package com.norvalia;

import android.view.View;

import com.norvalia.AsyncLib.KycDocumentHandler;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class FragmentButtonListener implements View.OnClickListener {
    public final LastRechargeDialog fragment;
    public final int type;

    public FragmentButtonListener(LastRechargeDialog fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            // Refresh first checks connectivity against the fragment's activity. If connected, it
            // dispatches a KycDocumentHandler request with a callback built on this fragment; if
            // offline, it shows the checkinternet string in an error dialog. Any exception is
            // printed and logged to Crashlytics, so a failed request does not crash the click.
            case 0:
                LastRechargeDialog dialogFragment = this.fragment;
                try {
                    if (BasePage.isNetworkConnected(dialogFragment.getActivity())) {
                        new KycDocumentHandler(dialogFragment.getActivity(), new com.airbnb.lottie.network.c(dialogFragment, 17)).dispatchRequest();
                    } else {
                        BasePage.showMessageDialog(CommonIds.error, dialogFragment.getActivity(), dialogFragment.getResources().getString(StringResourceIds.checkinternet));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
                return;
            default:
                // getDialog() is used because the fragment is shown as a dialog, so dismissing
                // that dialog closes the fragment.
                this.fragment.getDialog().dismiss();
                return;
        }
    }
}
