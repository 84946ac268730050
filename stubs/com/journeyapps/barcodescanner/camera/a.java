// Stands in for zxing-android-embedded's camera manager under its R8 name (com.journeyapps.barcodescanner.camera):
// a the autofocus manager.
package com.journeyapps.barcodescanner.camera;

public final class a {
    public final b a;

    public a(b focusManager) {
        this.a = focusManager;
    }
}
