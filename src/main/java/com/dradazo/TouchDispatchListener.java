/*
 * Dispatches touch events by mode. Mode 0 turns the end icon of LoginActivity's password field
 * into a press-to-show control. Any other mode dismisses a PowerMenu on an outside touch.
 * Returning true consumes the touch, and false lets the view handle it normally.
 */
package com.dradazo;

import android.database.Cursor;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import com.skydoves.powermenu.AbstractPowerMenu;

public final class TouchDispatchListener implements android.view.View.OnTouchListener {

    public final int mode;
    public final Object target;

    public TouchDispatchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Object handler = target;
        switch (mode) {

            case 0:
                Cursor c = LoginActivity.userInfoCursor;
                LoginActivity activity = (LoginActivity) handler;
                // Touching the end drawable of the password field toggles its visibility
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A touch counts when its raw x lies within the right drawable's width of the
                    // field's right edge. For example, with a right edge at 1000 and a 60-pixel
                    // icon, any x from 940 counts. The field needs a right compound drawable,
                    // since index 2 is read.
                    if (event.getRawX() >= (activity.passwordInput.getRight()
                            - activity.passwordInput.getCompoundDrawables()[2].getBounds().width())) {
                        // Releasing restores the password variation and hides the text again, so
                        // the password shows only while the icon is pressed.
                        activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        return true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (event.getRawX() >= (activity.passwordInput.getRight()
                            - activity.passwordInput.getCompoundDrawables()[2].getBounds().width())) {
                        // Pressing switches to plain text, which reveals the password.
                        activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);

                        return true;
                    }
                }
                return false;
            default:
                // PowerMenu's own outside-touch listener: a touch outside the menu closes it.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    ((AbstractPowerMenu) handler).dismiss();
                    return true;
                }
                return false;
        }
    }
}
