/*
 * Receives barcode detections from the Play Services vision detector for ScanQRBarcodeActivity.
 * When a frame has any barcode, it posts a BarcodeDetectionRunnable onto the activity's barcode
 * value view, so the screen updates on the main thread. On release it only shows a toast.
 */
package com.dradazo;

import android.util.SparseArray;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeDetectorProcessor implements Detector.Processor<Barcode> {
    public final ScanQRBarcodeActivity activity;
    public BarcodeDetectorProcessor(ScanQRBarcodeActivity activity){
        this.activity = activity;
    }
    @Override
    public void receiveDetections(@NonNull Detector.Detections<Barcode> detections) {
        final SparseArray<Barcode> detectedItems = detections.getDetectedItems();
        // Empty frames are skipped, which keeps the runnable's valueAt(0) from running on an empty
        // array.
        if(detectedItems.size() != 0) {
            activity.barcodeValueText.post(new BarcodeDetectionRunnable(this,detectedItems));
        }
    }

    @Override
    public void release() {
        Toast.makeText(activity.getApplicationContext(), "To prevent memory leaks barcode scanner has been stopped", Toast.LENGTH_SHORT).show();
    }
}
