/*
 * Adds backspace navigation to a row of OTP fields. Each field gets its own instance that holds
 * its index into otpFields, so a delete pressed in an empty field can reach the field before it.
 */
package com.dradazo;

import android.view.KeyEvent;
import android.view.View;

public final class DeleteKeyListener implements View.OnKeyListener
{
    public final OtpFragment editors;
    /**
     * This must be a valid position in editors.otpFields, and index 0 never moves back because no
     * field comes before it.
     */
    public final int index;

    public DeleteKeyListener(OtpFragment editors, int index)
    {
        this.editors = editors;
        this.index = index;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        // on delete in an empty field, move back to the previous field and clear it
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && com.norvalia.RequestTextHelpers.isBlank(editors.otpFields[index]) && index > 0) {
            editors.otpFields[index - 1].requestFocus();
            editors.otpFields[index - 1].setText("");
            return true;
        }
        // Returning false leaves every other key, and a delete in a non-empty field, to the
        // field's normal handling, so that delete still erases a character.
        return false;
    }
}
