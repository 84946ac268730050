package com.dradazo;

import android.content.Intent;

import com.norvalia.AsyncLib.AsyncServiceTask;
import com.crashlytics.android.Crashlytics;

/**
 * The mode number selects one of several unrelated jobs. Each mode expects a different target
 * type, and a mismatched target fails with ClassCastException.
 */
public final class MainThreadTask implements Runnable
{
    public final int mode;
    public final Object target;

    public MainThreadTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The cast chain requires c_3 to hold a ResponseHandler2, whose target is a
                // MainThreadTask, whose target is the Chat_main_Activity.
                Chat_main_Activity activity = (Chat_main_Activity)
                        ((MainThreadTask) ((ResponseHandler2) ((androidx.core.app.c) target).c_3).target).target;
                activity.chatAdapter.notifyDataSetChanged();
                return;

            case 1:
                Chat_main_Activity chat1 = (Chat_main_Activity) this.target;
                // A failed request is logged without stopping the polling, because the reschedule
                // below runs either way.
                try {
                    ResponseHandler2 handler = new ResponseHandler2(this, 8);
                    AsyncServiceTask task = new AsyncServiceTask(chat1, handler);
                    task.sendRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }

                // Reschedule the runnable to keep polling
                chat1.handler.postDelayed(chat1.chatTask, chat1.chatDelay);
                return;

            case 2:
                Chat_main_Activity activity2 = (Chat_main_Activity)
                        ((ResultDispatcher) this.target).target;
                activity2.chatAdapter.notifyDataSetChanged();
                return;

            default:
                // Any mode above 2 opens login with isAuthenticate set. It then finishes the
                // splash so Back does not return to it.
                SplashActivity splash = (SplashActivity) this.target;
                splash.startActivity(
                        new Intent(splash, LoginActivity.class)
                                .putExtra("isAuthenticate", true)
                );
                splash.finish();
                return;
        }
    }
}
