/*
 * Watches a password field on the ChangePwd screen and shows an error dialog whenever the current
 * text holds a forbidden character. The field index passed in picks the check: index 0 uses a
 * fixed set of characters, and any other index uses the screen's forbiddenChars array.
 */
package com.dradazo;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvalia.BasePage;
import com.example.commonutils.DrawableResources;
import com.example.commonutils.StringResources;

public final class PasswordWatcher implements TextWatcher {
    public final int view_id;
    public final ChangePwd changePwdScreen;

    public PasswordWatcher(ChangePwd pwdActivity, int view_id) {
        this.view_id = view_id;
        changePwdScreen = pwdActivity;
    }

    @Override

    public void onTextChanged(CharSequence s, int start, int before, int count) {

        int i = 0;

        Boolean bflag = false;
        String lsPwd = s.toString();
        // The dialog appears on every change while a forbidden character remains, not only when
        // one is first typed.
        switch (view_id) {
            case 0:
                String r = "";
                char[] c;
                // Code points 39, 34 and 32 are the single quote, double quote and space; the loop
                // bound 3 matches this array's length.
                c = new char[]{(char) 39, (char) 34, (char) 32};

                for (i = 0; i < 3; i++) {
                    r = Character.toString(c[i]);
                    if (lsPwd.contains(r)) {
                        bflag = true;
                    }

                }
                if (bflag) {
                    BasePage.showMessageDialog(DrawableResources.error, changePwdScreen, changePwdScreen.getResources().getString(StringResources.pwd_errormsg));
                }
                break;
            default:

                // forbiddenChars is read on every change, so edits to that array affect later
                // checks.
                for (char item : changePwdScreen.forbiddenChars) {
                    // Check if the password contains a forbidden character
                    if (lsPwd.contains(Character.toString(item))) {
                        bflag = true;
                    }
                }


                if (bflag) {
                    BasePage.showMessageDialog(DrawableResources.error, changePwdScreen, changePwdScreen.getResources().getString(StringResources.pwd_errormsg));

                }

                break;
        }


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
