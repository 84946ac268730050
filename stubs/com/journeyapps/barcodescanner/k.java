// Stands in for zxing-android-embedded's CaptureManager under its R8 name (com.journeyapps.barcodescanner):
// a the scanning activity, d whether the scanned image is handed back too; a() ends the scan.
package com.journeyapps.barcodescanner;

public final class k {
    public final CaptureActivity a;
    public boolean d;

    public k(CaptureActivity activity) {
        this.a = activity;
    }

    /** Closes the scanning screen. */
    public void a() {
        a.finish();
    }
}
