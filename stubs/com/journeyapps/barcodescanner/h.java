// Stands in for zxing-android-embedded's preview restart under its R8 name (com.journeyapps.barcodescanner).
package com.journeyapps.barcodescanner;

public final class h {
    /** Opens the camera preview of the given view again. */
    public static void a(BarcodeView view) {
        view.resume();
    }
}
