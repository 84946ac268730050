/*
 * Starts the activity's camera source once the preview surface exists and stops it when the
 * surface is destroyed; size changes are ignored. On creation the camera starts only if camera
 * permission is already granted, otherwise permission is requested with code 201, and an
 * IOException from starting is only printed.
 */
package com.dradazo;

import android.view.SurfaceHolder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;

public final class CameraSurfaceCallback implements SurfaceHolder.Callback {
    public final ScanQRBarcodeActivity scanActivity;

    public CameraSurfaceCallback(ScanQRBarcodeActivity scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        ScanQRBarcodeActivity activity = this.scanActivity;
        try {
            // A result of 0 is PackageManager.PERMISSION_GRANTED. The camera is bound to the
            // activity's own surfaceView holder, not to the holder passed in.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                activity.cameraSource.start(activity.surfaceView.getHolder());
            } else {
                String[] permissions = {"android.permission.CAMERA"};
                ActivityCompat.requestPermissions(activity, permissions, 201);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        this.scanActivity.cameraSource.stop();
    }
}
