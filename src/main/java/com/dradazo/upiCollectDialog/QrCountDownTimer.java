/*
 * Counts down how long a displayed QR code stays valid, in one-second steps, showing mm:ss in the
 * status view. When the countdown ends it replaces the QR with the progress layout on the bottom
 * sheet held by the handler's target. It then shows verification failed if expiryDate has passed,
 * or starts a TransactionCountDownTimer for the time left.
 */
package com.dradazo.upiCollectDialog;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.util.Date;
import java.util.Locale;

public final class QrCountDownTimer extends CountDownTimer {
    public final ApiResponseListener handler;
    /**
     * Absolute deadline, read only in onFinish and separate from the countdown length passed to
     * the constructor.
     */
    public final Date expiryDate;
    public final TextView statusView;

    public QrCountDownTimer(
            final long durationMillis,
            final TextView statusView,
            final ApiResponseListener handler,
            final Date expiryDate
    ) {
        // Ticks once every 1000 ms across the given duration.
        super(durationMillis, 1000L);
        this.statusView = statusView;
        this.handler = handler;
        this.expiryDate = expiryDate;
    }

    @Override
    public final void onFinish() {
        this.statusView.setText("QR Expired");
        UPICollectBottomSheet view = (UPICollectBottomSheet) this.handler.target;
        view.progressLayout.setVisibility(View.VISIBLE);
        view.qrImageView.setVisibility(View.GONE);
        view.timerView.setVisibility(View.GONE);
        // Example: an expiry 90000 ms after now gives a 90-second follow-up timer, while a zero or
        // negative gap fails at once.
        final long mills = expiryDate.getTime() - System.currentTimeMillis();
        if (mills <= 0) {
            handler.showVerificationFailed();
        } else {
            // Keep the follow-up timer in a static holder so it can be cancelled elsewhere
            com.google.mlkit.vision.common.internal.c.v0 = new TransactionCountDownTimer(
                    mills, handler, this.statusView
            );
            com.google.mlkit.vision.common.internal.c.v0.start();
        }
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        String timer = "%02d:%02d";
        // Integer division truncates: 125999 ms gives 125 s, which is 2 min and 5 s, shown as
        // 02:05.
        long second = millisUntilFinished / 1000L;
        long min = second / 60;
        long sec = second % 60;
        timer = String.format(Locale.getDefault(), timer, min, sec);
        this.statusView.setText(
                "QR Valid For : ".concat(timer)
        );
    }
}
