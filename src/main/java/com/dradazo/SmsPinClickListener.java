/*
 * Handles taps on the change-SMS-PIN screen, chosen by mode. Mode 0 closes the screen when
 * AppHelpers.allowClick returns true. Any other mode checks the old and new PINs and, if all
 * checks pass and a network is available, builds a ChangeSMSPin request with
 * TransferResultListener. The checks run in a fixed order and stop at the first failure, showing
 * an error dialog and focusing the field at fault.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class SmsPinClickListener implements View.OnClickListener {
    public final int mode;
    public final ChangeSmspin activity;

    public SmsPinClickListener(ChangeSmspin smspin, int mode) {
        this.mode = mode;
        activity = smspin;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                if (com.norvalia.AppHelpers.allowClick()) activity.finish();
                return;
            }
            default: {
                // Both fields are read fresh from the activity on every tap.
                SmartInputField oldsmspin_ = activity.findViewById(ViewIds.oldsmspin);
                SmartInputField newsmspin_ = activity.findViewById(ViewIds.newsmspin);

                String sharedOldSmsPin = oldsmspin_.getText().toString();
                String sharedNewSmsPin = newsmspin_.getText().toString();
                String oldSmsPin = com.norvalia.SessionGlobals.smsPin;

                // An empty old PIN and an empty new PIN show the same please-enter message.
                if (sharedOldSmsPin.isEmpty()) {
                    String msg = activity.getResources().getString(StringResourceIds.plsentersmspin);
                    BasePage.showMessageDialog(CommonIds.error, activity, msg);
                    oldsmspin_.requestFocus();
                } else if (sharedNewSmsPin.isEmpty()) {
                    String msg = activity.getResources().getString(StringResourceIds.plsentersmspin);
                    BasePage.showMessageDialog(CommonIds.error, activity, msg);
                    newsmspin_.requestFocus();
                } else if (sharedOldSmsPin.length() != 4 || sharedNewSmsPin.length() != 4) {
                    String msg = activity.getResources().getString(StringResourceIds.plsdigitsmspin);
                    BasePage.showMessageDialog(CommonIds.error, activity, msg);
                    oldsmspin_.requestFocus();
                } else if (!sharedOldSmsPin.equals(oldSmsPin)) {
                    BasePage.showMessageDialog(CommonIds.error,
                            activity,
                            "Please check your Old SMS Pin");
                    oldsmspin_.requestFocus();
                } else if (sharedNewSmsPin.equals(sharedOldSmsPin)) {
                    BasePage.showMessageDialog(CommonIds.error,
                            activity,
                            "New SMS Pin must not same as Old SMS Pin");
                    newsmspin_.requestFocus();
                } else {
                    try {
                        // Without a connection only the check-internet message appears. Any
                        // exception while building the request is printed and logged to
                        // Crashlytics.
                        if (BasePage.isNetworkConnected(activity)) {
                            new com.cashfree.pg.api.a(activity, new TransferResultListener(this, newsmspin_, oldsmspin_),
                                    oldsmspin_.getText().toString(),
                                    newsmspin_.getText().toString())
                                    .buildRequest(
                                    "ChangeSMSPin");
                        } else {
                            String status = activity.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showMessageDialog(CommonIds.error, activity, status);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                    }
                }
                return;
            }
        }
    }
}
