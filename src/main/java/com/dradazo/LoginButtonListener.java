/*
 * Handles clicks for several login-screen controls, choosing the behaviour from the action code
 * fixed at construction. Codes 0 and 1 validate the inputs, then save or clear the stored
 * credentials according to the remember checkbox. They then copy both fields into the activity and
 * call proceedIfOnline, with false for code 0 and true for code 1. Code 2 opens ForgetPwd for a
 * result, and any other code opens the base URL in a viewer.
 */
package com.dradazo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.commonutils.CommonAnims;
import com.example.commonutils.CommonStrings;

public final class LoginButtonListener implements View.OnClickListener {
    public final LoginActivity loginActivity;
    /**
     * 0 means a full login check, 1 a check of the user ID only, and 2 the forgotten-password
     * screen; any other value opens the website.
     */
    public final int actionType;

    public LoginButtonListener(LoginActivity activity, int action) {
        actionType = action;
        loginActivity = activity;
    }

    @Override
    public final void onClick(View v) {

        LoginActivity b = loginActivity;
        int actionType = this.actionType;
        switch (actionType) {
            case 0:
                // The user ID is checked first, so an empty password is only reported once an ID
                // has been entered. Each error is shown on its field and focuses it.
                if (com.norvalia.FieldHelpers.isEmpty(b.usernameInput)) {
                    b.usernameInput.setError(b.getResources().getString(CommonStrings.plsenteruseid));
                    b.usernameInput.requestFocus();
                } else if (com.norvalia.FieldHelpers.isEmpty(b.passwordInput)) {
                    b.passwordInput.setError(b.getResources().getString(CommonStrings.plsenterpassword));
                    b.passwordInput.requestFocus();
                } else {
                    if (!com.norvalia.FieldHelpers.isEmpty(b.passwordInput)) {
                        String uPass = b.passwordInput.getText().toString();
                        // If the password holds any character from the activity's unsafeChars, the
                        // first match shows the error and returns before anything is stored or
                        // sent.
                        for (char c : b.unsafeChars) {
                            if (uPass.contains(Character.toString(c))) {
                                b.passwordInput.setError(b.getResources().getString(CommonStrings.pwd_errormsg));
                                b.passwordInput.requestFocus();
                                return;
                            }
                        }
                    }
                    if (!com.norvalia.FieldHelpers.isEmpty(b.usernameInput)) {
                        int i;

                        Boolean blnerror = false;
                        // Every character up to the trimmed length must be a letter or digit. For
                        // example, "ab12" passes, while "ab_12" sets blnerror at '_' and stops the
                        // login.
                        for (i = 0; i < com.norvalia.FieldHelpers.trimmedLength(b.usernameInput); i++) {
                            if (!Character.isLetterOrDigit(b.usernameInput.getText().toString().charAt(i))) {
                                blnerror = true;
                            }
                        }
                        if (blnerror) {
                            b.usernameInput.setError(b.getResources().getString(CommonStrings.uid_error));
                            b.usernameInput.requestFocus();
                            return;
                        }
                    }
                    // The UserInfo table is cleared in both branches, so the current ID and
                    // password are written back only when remember is checked.
                    if (b.rememberCheckBox.isChecked()) {
                        b.databaseHelper.deleteTable("UserInfo");
                        b.databaseHelper.insertUser(b.usernameInput.getText().toString(), b.passwordInput.getText().toString());
                    } else {
                        b.databaseHelper.deleteTable("UserInfo");
                    }

                    // The activity fields are filled before proceedIfOnline runs. The false flag
                    // is what separates this path from code 1.
                    b.userId = b.usernameInput.getText().toString();
                    b.userPassword = b.passwordInput.getText().toString();
                    b.proceedIfOnline(false);
                }

                break;
            case 1:
                // Only the user ID is validated on this path; the password is stored and copied as
                // it is, even when empty.
                if (com.norvalia.FieldHelpers.isEmpty(b.usernameInput)) {
                    b.usernameInput.setError(b.getResources().getString(CommonStrings.plsenteruseid));
                    b.usernameInput.requestFocus();
                } else {

                    if (!com.norvalia.FieldHelpers.isEmpty(b.usernameInput)) {
                        int i;

                        Boolean blnerror = false;
                        for (i = 0; i < com.norvalia.FieldHelpers.trimmedLength(b.usernameInput); i++) {
                            if (!Character.isLetterOrDigit(b.usernameInput.getText().toString().charAt(i))) {
                                blnerror = true;
                            }
                        }
                        if (blnerror) {
                            b.usernameInput.setError(b.getResources().getString(CommonStrings.uid_error));
                            b.usernameInput.requestFocus();
                            return;
                        }
                    }
                    if (b.rememberCheckBox.isChecked()) {
                        b.databaseHelper.deleteTable("UserInfo");
                        b.databaseHelper.insertUser(b.usernameInput.getText().toString(), b.passwordInput.getText().toString());
                    } else {
                        b.databaseHelper.deleteTable("UserInfo");
                    }

                    b.userId = b.usernameInput.getText().toString();
                    b.userPassword = b.passwordInput.getText().toString();
                    b.proceedIfOnline(true);
                }
                break;

            case 2:
                // Opens the screen with request code 1 and a slide-in-from-right transition.
                b.startActivityForResult(new Intent(b, ForgetPwd.class), 1);
                b.overridePendingTransition(CommonAnims.pull_in_right, CommonAnims.push_out_left);
                break;

            default:
                // Any unrecognised code falls through to opening BaseActivity.baseUrl.
                b.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BaseActivity.baseUrl)));
                break;
        }
    }
}
