/*
 * Handles the reply to a session request. It stores whether SessionGlobals.statusCode is "0" as
 * the token-status flag in SessionManage's preferences. If showDialog is true, it then shows a
 * non-cancelable dialog with the refresh string and an Ok button. If building that dialog fails,
 * it hides progress and shows the error_occured message instead.
 */
package com.norvalia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.norvalia.HelperLib.SessionManage;
import com.norvalia.InterfaceLib.StringCallback;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class SessionUpdateCallback implements StringCallback {
    public final BasePage page;
    public final SessionManage session;
    public final boolean showDialog;
    public final Context context;

    public SessionUpdateCallback(BasePage basePage, SessionManage sessionManage, boolean z, Context context2) {
        this.page = basePage;
        this.session = sessionManage;
        this.showDialog = z;
        this.context = context2;
    }

    @Override
    public void run(String str) {
        // Any other code, such as "1", stores false. A null statusCode would throw before anything
        // is written.
        boolean equalsIgnoreCase = com.norvalia.SessionGlobals.statusCode.equalsIgnoreCase("0");
        SessionManage sessionManage = this.session;
        // A new editor is taken for each call and kept on sessionManage. apply() updates the
        // in-memory preferences at once and writes to disk in the background.
        sessionManage.editor = sessionManage.preferences.edit();
        sessionManage.editor.putBoolean(SessionManage.TOKEN_STATUS_KEY, equalsIgnoreCase);
        sessionManage.editor.apply();
        if (this.showDialog) {
            Context context = this.context;
            // getClass() throws NullPointerException if page is null, before any dialog is built.
            this.page.getClass();
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(context.getResources().getString(StringResourceIds.refresh)).setCancelable(false).setTitle(com.norvalia.AppSettings.appName).setIcon(CommonIds.success).setPositiveButton("Ok", new DialogClickListener(context, 0));
                Dialog a2 = builder.create();
                // Progress is hidden just before show(), and again in the catch branch, so the
                // indicator never stays up on top of either dialog.
                BasePage.dismissProgress();
                a2.show();
            } catch (Exception e) {
                e.printStackTrace();
                BasePage.dismissProgress();
                BasePage.showMessageDialog(CommonIds.error, context, context.getResources().getString(StringResourceIds.error_occured));
            }
        }
    }
}
