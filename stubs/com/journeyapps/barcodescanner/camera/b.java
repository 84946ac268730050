// Stands in for zxing-android-embedded's AutoFocusManager under its R8 name (com.journeyapps.barcodescanner.camera):
// asks the camera to focus; b is set while a focus request is under way.
package com.journeyapps.barcodescanner.camera;

import android.hardware.Camera;

public final class b {
    public final Camera a;
    public boolean b;

    public b(Camera camera) {
        this.a = camera;
    }

    /** Asks the camera to focus unless a request is already under way. */
    public synchronized void a() {
        if (b) {
            return;
        }
        try {
            b = true;
            a.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    synchronized (b.this) {
                        b.this.b = false;
                    }
                }
            });
        } catch (RuntimeException e) {
            b = false;
        }
    }
}
