// Stands in for zxing-android-embedded's BarcodeResult under its R8 name (com.journeyapps.barcodescanner):
// a the decoded result, b the camera frame it came from.
package com.journeyapps.barcodescanner;

public final class a {
    public final com.google.zxing.n a;
    public final u b;

    public a(com.google.zxing.n result, u sourceData) {
        this.a = result;
        this.b = sourceData;
    }
}
