package com.dradazo;

import com.norvalia.BasePage;
import com.norvalia.HelperLib.SessionManage;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completes the token task for LoginActivity: it saves the token, then starts a session fetch once
 * a non-empty key is stored.
 */
public final class LoginTaskListener implements OnCompleteListener {
    public final int mode;
    public final ResultDispatcher activityHolder;

    public LoginTaskListener(ResultDispatcher activityHolder, int i) {
        this.mode = i;
        this.activityHolder = activityHolder;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                if (task.isSuccessful()) {
                    ResultDispatcher activityHolder = this.activityHolder;
                    // The result is read only after isSuccessful and must be a String. On failure
                    // nothing is saved and no session fetch starts.
                    String token = (String) task.getResult();
                    ((LoginActivity) activityHolder.target).sessionManager.saveTokenKey(token);

                    LoginActivity loginActivity2 = (LoginActivity) activityHolder.target;
                    SessionManage sessionManager = loginActivity2.sessionManager;
                    String tokenKey = SessionManage.TOKEN_KEY_KEY;
                    // fetchSession runs only when the stored key is non-empty, so an empty token
                    // stops here without an error.
                    if (!sessionManager.preferences.getString(tokenKey, "").isEmpty()) {
                        try {
                            BasePage basePage = new BasePage();
                            basePage.requestUserSession(
                                    loginActivity2,
                                    loginActivity2.sessionManager,
                                    false,
                                    false
                            );
                        } catch (Exception e) {
                            // Any failure in starting the session is logged to Crashlytics and
                            // shown as a generic error dialog, and the login screen stays open.
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.showMessageDialog(
                                    DrawableIds.error,
                                    loginActivity2,
                                    loginActivity2.getResources().getString(StringResourceIds.error_occured)
                            );
                        }
                    }
                }
                return;

            // Every mode other than 0 repeats case 0 step for step. Keep both branches in step
            // when changing either one.
            default:
                if (task.isSuccessful()) {
                    ResultDispatcher activityHolder = this.activityHolder;
                    String token = (String) task.getResult();
                    ((LoginActivity) activityHolder.target).sessionManager.saveTokenKey(token);

                    LoginActivity loginActivity2 = (LoginActivity) activityHolder.target;
                    SessionManage sessionManager = loginActivity2.sessionManager;
                    String tokenKey = SessionManage.TOKEN_KEY_KEY;
                    if (!sessionManager.preferences.getString(tokenKey, "").isEmpty()) {
                        try {
                            BasePage basePage = new BasePage();
                            basePage.requestUserSession(
                                    loginActivity2,
                                    loginActivity2.sessionManager,
                                    false,
                                    false
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            BasePage.showMessageDialog(
                                    DrawableIds.error,
                                    loginActivity2,
                                    loginActivity2.getResources().getString(StringResourceIds.error_occured)
                            );
                        }
                    }
                }
                return;
        }
    }
}
