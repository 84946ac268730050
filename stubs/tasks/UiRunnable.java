// Stands in for the UPI intent SDK's screen tasks (tasks): kind 0 hides the loader once the page shows.
package tasks;

import android.view.View;

import com.valdano.intent.sdk.ui.TransactionActivity;

public class UiRunnable implements Runnable {
    private final TransactionActivity activity;
    private final int kind;

    public UiRunnable(TransactionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && activity.progressView != null) {
            activity.progressView.setVisibility(View.GONE);
        }
    }
}
