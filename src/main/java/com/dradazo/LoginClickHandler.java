/*
 * Turns a click on the login screen into one of three actions, chosen by the action code given to
 * the constructor and guarded by the click gate. Code 0 makes the activity's WebView visible and
 * loads a fixed page into it. Code 1 starts MemberRegistration, and every other code hands the
 * clicked view to the activity's openEnquiry.
 */
package com.dradazo;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebSettings;

/**
 * Maps one of three login-screen buttons to its action. Each action runs only when
 * com.norvalia.AppHelpers.allowClick() returns true, so a click can do nothing.
 */
public final class LoginClickHandler implements View.OnClickListener {
    // 0: privacy policy, 1: registration, otherwise: enquiry
    public final int action;
    public final LoginActivity activity;

    public LoginClickHandler(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Each branch ends in its own return, so cases never fall through into one another. An action
     * value other than 0 or 1, negative numbers included, lands in the default branch.
     */
    @Override
    public final void onClick(View view) {
        LoginActivity activity = this.activity;
        switch (action) {
            case 0:
                Cursor cursor = LoginActivity.userInfoCursor;
                if (com.norvalia.AppHelpers.allowClick()) {
                    // The view is made visible before anything is loaded, so the page appears in
                    // place of the hidden view. Settings written here stay on the WebView, so a
                    // repeat click sets the same values again.
                    activity.webView.setVisibility(View.VISIBLE);
                    activity.webView.getSettings().setJavaScriptEnabled(true);
                    activity.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                    activity.webView.loadUrl("https://b2b.payportal.example/Web/PrivacyPolicy.aspx");
                }
                return;
            case 1:
                Cursor cursor2 = LoginActivity.userInfoCursor;
                if (com.norvalia.AppHelpers.allowClick()) {
                    activity.startActivity(new Intent(activity, MemberRegistration.class));
                }
                return;
            default:
                Cursor cursor3 = LoginActivity.userInfoCursor;
                if (com.norvalia.AppHelpers.allowClick()) {
                    activity.openEnquiry(view);
                }
                return;
        }
    }
}
