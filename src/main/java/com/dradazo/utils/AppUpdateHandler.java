package com.dradazo.utils;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.d;
import com.google.android.play.core.appupdate.e;
import com.google.android.play.core.appupdate.i;
import com.google.android.play.core.appupdate.internal.p;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.InstallState;
import com.google.firebase.messaging.h;
import com.dradazo.LoginActivity;

/**
 * Handles application update installation state changes.
 *
 * Shows a toast for each reported install status and, once the update
 * has been downloaded, asks Play Core to complete the update.
 */
public final class AppUpdateHandler {

    /** Holds the activity used for toasts and the app update manager. */
    public final com.cashfree.pg.image_caching.b activityRef;

    /**
     * Creates a new update handler.
     *
     * @param activity holder of the activity and the app update manager
     */
    public AppUpdateHandler(com.cashfree.pg.image_caching.b activity) {
        this.activityRef = activity;
    }

    /**
     * Handles install state updates from the Play Core update listener.
     *
     * States handled include:
     *
     * <ul>
     *     <li>{@link InstallStatus#INSTALLING} – installation running</li>
     *     <li>{@link InstallStatus#INSTALLED} – update installed successfully</li>
     *     <li>{@link InstallStatus#FAILED} – installation failed</li>
     *     <li>{@link InstallStatus#DOWNLOADED} – update is downloaded; the update is completed</li>
     * </ul>
     * Any other state shows a generic message.
     *
     * @param state the current installation state update
     */
    public void onInstallStateUpdate(final InstallState state) {
        com.cashfree.pg.image_caching.b activity = activityRef;

        // The status in state.a picks a branch; every branch except DOWNLOADED only shows a toast.
        switch (state.installStatus()) {

            case InstallStatus.INSTALLING:
                // Throws ClassCastException if b_3 does not hold a LoginActivity; the same cast is
                // used in every branch.
                Toast.makeText((LoginActivity) activity.b_3,
                        "Installing update...", Toast.LENGTH_SHORT).show();
                break;

            case InstallStatus.INSTALLED:
                Toast.makeText((LoginActivity) activity.b_3,
                        "Update installed", Toast.LENGTH_SHORT).show();
                break;

            case InstallStatus.FAILED:
                Toast.makeText((LoginActivity) activity.b_3,
                        "Update installation failed", Toast.LENGTH_SHORT).show();
                break;

            case InstallStatus.DOWNLOADED:
                Log.d("AppUpdateManager", "Update downloaded");

                Toast.makeText(
                        (LoginActivity) activity.b_3,
                        "Update Downloaded, Please Restart App",
                        Toast.LENGTH_SHORT
                ).show();

                // c_3 must hold the Play Core update manager, or this cast throws.
                d appUpdateManager = (d) activity.c_3;
                String packageName = appUpdateManager.c.getPackageName();
                i updateService = appUpdateManager.a;
                p serviceManager = updateService.a_4;

                Task completeUpdateTask;
                // With no service manager, nothing is posted and the task fails at once with
                // install error -9.
                if (serviceManager == null) {
                    // Service not available: fail with error code -9
                    Object[] args = {-9};
                    com.google.firebase.platforminfo.c logger = i.e;
                    // The error line is only logged when the PlayCore tag is loggable at ERROR
                    // level.
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore", com.google.firebase.platforminfo.c.C((String) logger.b_3, "onError(%d)", args));
                    }
                    completeUpdateTask = Tasks.forException(new com.google.android.play.core.install.InstallException(-9));
                } else {
                    Object[] args = {packageName};
                    i.e.B("completeUpdate(%s)", args);
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    // The same completion source is passed twice, so either runnable can finish
                    // the returned task.
                    e completeRunnable = new e(updateService, source, source, packageName, 1);
                    e bindRunnable = new e(serviceManager, source, source, completeRunnable, 2);
                    // The bind runnable is posted to the service manager's handler and carries the
                    // complete runnable. The task finishes only when that work completes the
                    // source.
                    serviceManager.a().post(bindRunnable);
                    completeUpdateTask = source.getTask();
                }

                androidx.savedstate.serialization.d onSuccess =
                        new androidx.savedstate.serialization.d(1);

                // Listeners are attached in both cases, so the -9 failure reaches the failure
                // listener too.
                completeUpdateTask
                        .addOnSuccessListener(new com.google.firebase.components.a(onSuccess, 18))
                        .addOnFailureListener(new h(10));
                break;

            // Any status not listed above, such as pending, downloading or canceled, lands here.
            default:
                Toast.makeText(
                        (LoginActivity) activity.b_3,
                        "other state found",
                        Toast.LENGTH_SHORT
                ).show();
        }
    }
}
