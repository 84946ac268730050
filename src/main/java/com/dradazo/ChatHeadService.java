/*
 * Runs as a started service that floats an image view over other apps while it is alive. onCreate
 * adds the view to the window manager and onDestroy removes it. Touches go to
 * ChatHeadTouchListener, which gets the same params object the view was added with.
 */
package com.dradazo;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

public class ChatHeadService extends Service {

    public WindowManager windowManager;
    public ImageView chatHead;

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service has to be started.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        chatHead = new ImageView(this);

        // TYPE_APPLICATION_OVERLAY (TYPE_PHONE before Android 8.0) draws over other apps and needs the overlay permission. FLAG_NOT_FOCUSABLE
        // leaves key input to the window underneath.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );

        // With TOP|LEFT gravity, x and y are offsets from the top-left corner, so the head starts
        // at the left edge 100 pixels down.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        params.y = 100;

        windowManager.addView(chatHead, params);

        chatHead.setOnTouchListener(new ChatHeadTouchListener(this, params));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The view is removed only when one was created, so removeView is not called with null.
        if (chatHead != null) {
            windowManager.removeView(chatHead);
        }
    }
}
