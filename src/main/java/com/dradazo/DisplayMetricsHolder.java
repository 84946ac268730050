/*
 * Runs once, the first time the class is used, and reads display details through the application
 * instance: the display density, then the default display's size into a local Point. Any exception
 * during the window lookup is printed and sent to Crashlytics instead of being thrown, so it does
 * not fail class initialisation.
 */
package com.dradazo;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.norvalia.AppController;
import com.crashlytics.android.Crashlytics;

public abstract class DisplayMetricsHolder {

    public static int screenWidth;

    static {
        Point screenSize = new Point();
        DisplayMetrics mDisplay = AppController.getInstance().getResources().getDisplayMetrics();
        float px = mDisplay.density;

        try {
            WindowManager mWindowManager
                    = (WindowManager) AppController.getInstance().getSystemService(Context.WINDOW_SERVICE);
            // getSystemService and getDefaultDisplay can each return null, so each is checked
            // before use and the size read is skipped if either is missing.
            if (mWindowManager != null) {
                Display display = mWindowManager.getDefaultDisplay();
                if (display != null) {
                    display.getSize(screenSize);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);

        }
    }
}
