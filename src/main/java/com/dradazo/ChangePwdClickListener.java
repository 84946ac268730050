/*
 * Handles clicks on the password-change screen, and the mode given at construction picks the
 * action. Mode 0 closes the screen, and any other mode validates the typed passwords and then
 * sends a change request. Validation runs in a fixed order, and most failures show an error
 * dialog, move focus to the field at fault and stop. The listener reads and writes fields on the
 * ChangePwd activity it was given, saving the raw old and new texts into its oldPassword and
 * newPassword before any check.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.utils.PasswordValidator;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

import java.util.ArrayList;

final public class ChangePwdClickListener implements View.OnClickListener {
    public final ChangePwd changePwd;
    /**
     * Mode 0 closes the screen, and every other value runs the password-change flow.
     */
    public final int mode;

    public ChangePwdClickListener(ChangePwd changePwd, int mode) {

        this.mode = mode;
        this.changePwd = changePwd;
    }

    @Override
    public void onClick(View v) {
        final ChangePwd changePwd = this.changePwd;
        switch (mode) {

            // The screen is closed only when AppHelpers.allowClick() returns true, and otherwise
            // the tap does nothing.
            case 0: {

                if (com.norvalia.AppHelpers.allowClick()) {

                    changePwd.finish();
                }

                break;
            }
            default: {
                // The texts are saved on the activity first, and the checks up to the
                // forbidden-character scan read these saved copies.
                changePwd.oldPassword = changePwd.oldPwdField.getText().toString();
                changePwd.newPassword = changePwd.newPwdField.getText().toString();
                // An empty old password and an empty new password show the same string resource,
                // and only the focused field differs.
                if (changePwd.oldPassword.length() == 0) {
                    String message = changePwd.getResources().getString(StringResourceIds.entrPassword);
                    BasePage.showMessageDialog(
                            CommonIds.error,
                            changePwd,
                            message
                    );

                    changePwd.oldPwdField.requestFocus();
                } else if (changePwd.newPassword.length() == 0) {

                    String message = changePwd.getResources().getString(StringResourceIds.entrPassword);
                    BasePage.showMessageDialog(
                            CommonIds.error,
                            changePwd,
                            message
                    );

                    changePwd.newPwdField.requestFocus();
                } else if (changePwd.newPassword.equals(changePwd.oldPassword)) {
                    String message = "New Password must not same as Old Password";
                    BasePage.showMessageDialog(CommonIds.error, changePwd, message);
                    changePwd.newPwdField.requestFocus();
                } else if (!changePwd.oldPassword.equals(com.norvalia.SessionGlobals.password)) {
                    String message = "Please Enter Correct Old Password";
                    BasePage.showMessageDialog(CommonIds.error, changePwd, message);
                    changePwd.oldPwdField.requestFocus();
                } else {
                    // The new password is rejected on the first character it shares with the
                    // activity's forbiddenChars, returning at once. For example, if '#' were in
                    // that array, "ab#cd123" would show the pwd_errormsg dialog.
                    if (changePwd.newPassword.length() > 0) {
                        char[] forbiddenChars = changePwd.forbiddenChars;

                        for (char cs : forbiddenChars) {
                            if (changePwd.newPassword.contains(String.valueOf(cs))) {

                                String message = changePwd.getResources().getString(StringResourceIds.pwd_errormsg);
                                BasePage.showMessageDialog(
                                        CommonIds.error,
                                        changePwd,
                                        message
                                );

                                return;
                            }
                        }
                    } else if (changePwd.newPassword.length() > 0) {
                        char[] forbiddenChars = changePwd.forbiddenChars;

                        for (char cs : forbiddenChars) {
                            if (changePwd.newPassword.contains(String.valueOf(cs))) {

                                String message = changePwd.getResources().getString(StringResourceIds.pwd_errormsg);
                                BasePage.showMessageDialog(
                                        CommonIds.error,
                                        changePwd,
                                        message
                                );

                                return;
                            }
                        }
                    }
                    // The SMS PIN is checked only when SessionGlobals.smsPinRequired is set, and
                    // the dialog text is read from BasePage.lastErrorMessage straight after the
                    // check.
                    if (com.norvalia.SessionGlobals.smsPinRequired && !BasePage.isSmsPinValid(changePwd, changePwd.smsPinField.getText().toString())) {
                        String message = BasePage.lastErrorMessage;
                        BasePage.showMessageDialog(
                                CommonIds.error,
                                changePwd,
                                message
                        );
                        changePwd.smsPinField.requestFocus();

                        return;
                    }
                    // The new password is read again through FieldHelpers.text. Every failing rule
                    // is collected rather than stopping at the first one, so all problems are
                    // shown in one dialog.
                    String password = com.norvalia.FieldHelpers.text(changePwd.newPwdField);
                    ArrayList<String> errors = new ArrayList<>();
                    androidx.core.text.g validator;
                    // Each rule uses matches(), so each PasswordValidator pattern has to match the
                    // whole string. The length rule accepts 8 to 14 characters inclusive: 7 or 15
                    // characters add message (4), while 8 or 14 pass.
                    if (password != null && !password.isEmpty()) {
                        if (!PasswordValidator.digitPattern.matcher(password).matches()) {
                            errors.add("(1) Password Must Have At least One Numeric Character.");
                        }
                        if (!PasswordValidator.letterPattern.matcher(password).matches()) {
                            errors.add("(2) Password Must Have At least One Alphabetic Character.");
                        }
                        if (!PasswordValidator.allowedCharsPattern.matcher(password).matches()) {
                            errors.add("(3) Password Contains Invalid Characters.");
                        }
                        if (password.length() < 8 || password.length() > 14) {
                            errors.add("(4) Your Password Can Have Minimum 8 Characters & Maximum 14 Characters Only.");
                        }
                        validator = new androidx.core.text.g(errors.isEmpty(), errors, 1);
                    } else {
                        // For a null or empty password the rules that cannot pass are listed
                        // directly, and message (3) about invalid characters is left out.
                        errors.add("(1) Password Must Have At least One Numeric Character.");
                        errors.add("(2) Password Must Have At least One Alphabetic Character.");
                        errors.add("(4) Your Password Can Have Minimum 8 Characters & Maximum 14 Characters Only.");
                        validator = new androidx.core.text.g(false, errors, 1);
                    }

                    // When b_3 is false the collected messages are joined with newlines and no
                    // trailing newline. For example, failures (1) and (4) give "(1) ...\n(4) ...".
                    if (!validator.b_3) {
                        StringBuilder sb = new StringBuilder();
                        StringBuilder errorMessages = new StringBuilder();
                        for (int i = 0; i < ((ArrayList) (validator.c_3)).size(); i++) {
                            errorMessages.append((String) ((ArrayList) validator.c_3).get(i));
                            if (i < ((ArrayList) validator.c_3).size() - 1) {
                                errorMessages.append("\n");
                            }
                        }
                        String message = String.valueOf(sb.append(errorMessages.toString()).append(""));

                        BasePage.showMessageDialog(
                                CommonIds.error,
                                changePwd,
                                message
                        );
                        changePwd.newPwdField.requestFocus();

                        return;
                    }
                    // The request is built only when BasePage.isNetworkConnected reports a
                    // connection. It gets both field texts and a ResultDispatcher in mode 4, and
                    // otherwise the check-internet message is shown.
                    try {
                        String strMessage;
                        if (BasePage.isNetworkConnected(changePwd)) {
                            com.cashfree.pg.api.a api = new com.cashfree.pg.api.a(
                                    changePwd,
                                    new ResultDispatcher(this, 4),
                                     changePwd.oldPwdField.getText().toString(),
                                    changePwd.newPwdField.getText().toString()
                            );
                            api.buildRequest("ChangePassword");
                        } else {
                            strMessage = changePwd.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showMessageDialog(CommonIds.error, changePwd, strMessage);
                        }
                    } catch (Exception e) {
                        // A failure while building or sending the request is printed and logged to
                        // Crashlytics, and the click then ends without a dialog.
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                }
            }
        }

    }
}
