/*
 * Counts down the time left to complete a transaction, writing the remaining mm:ss into the bottom
 * sheet's verification text every second. At the end it sets the given text view to "Time Out" and
 * shows the verification-failed dialog through the listener.
 */
package com.dradazo.upiCollectDialog;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

public final class TransactionCountDownTimer extends CountDownTimer {
    /**
     * Its target must be a UPICollectBottomSheet, since onTick casts it on every tick.
     */
    public final ApiResponseListener listener;
    /**
     * Written only in onFinish; each tick updates verifyTransView instead.
     */
    public final TextView timerView;

    public TransactionCountDownTimer(
            final long durationMilli,
            final ApiResponseListener handler,
            final TextView view
    ) {
        super(durationMilli, 1000L);
        this.listener = handler;
        this.timerView = view;
    }

    @Override
    public final void onFinish() {
        this.timerView.setText("Time Out");
        listener.showVerificationFailed();
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        String timer = "%02d:%02d";
        // Seconds are truncated, so 59999 ms left is shown as 00:59.
        long second = millisUntilFinished / 1000L;
        long min = second / 60;
        long sec = second % 60;
        timer = String.format(Locale.getDefault(), timer, min, sec);
        timer = timer.concat("");
        UPICollectBottomSheet view = (UPICollectBottomSheet) this.listener.target;
        view.verifyTransView.setText(
                "Please perform transaction within\n\nremaining time: " + timer
        );
    }
}
