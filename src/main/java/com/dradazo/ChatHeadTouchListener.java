/*
 * Lets the user drag a floating view around the screen. On touch-down it records the window's
 * position and the finger's raw screen position. On each move it sets the window position to the
 * start plus the finger's offset, then pushes the new layout through the service's window manager.
 */
package com.dradazo;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public final class ChatHeadTouchListener implements View.OnTouchListener {

    public final ChatHeadService s;
    public final WindowManager.LayoutParams l;

    public ChatHeadTouchListener(ChatHeadService service, WindowManager.LayoutParams layoutParams) {
        s = service;
        l = layoutParams;
    }
    /**
     * Set on ACTION_DOWN and read on ACTION_MOVE, so a move only tracks correctly after a down has
     * been seen in the same gesture.
     */
    public int initialX;
    public int initialY;
    public float initialTouchX;
    public float initialTouchY;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Remember where the drag started.
                initialX = l.x;
                initialY = l.y;
                initialTouchX = event.getRawX();
                initialTouchY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Worked example: the window starts at x=100 and the touch at rawX=50.5. A move to
                // rawX=80.9 gives an offset of 30.4, which the cast truncates to 30, so x becomes
                // 130.
                l.x = initialX
                        + (int) (event.getRawX() - initialTouchX);
                l.y = initialY
                        + (int) (event.getRawY() - initialTouchY);
                s.windowManager.updateViewLayout(s.chatHead, l);
                return true;
        }
        // Any other action, such as ACTION_CANCEL, is not consumed.
        return false;
    }
}
