/*
 * Handles the three steps of attaching a picture to an EcommReport return request, chosen by mode.
 * Modes 0 and 1 take a gallery pick or a camera capture, and both launch the cropper with
 * guidelines on through the report's permissionLauncher. The crop result then comes back in the
 * last mode, which decodes and rescales the image, compresses it at quality 40, and stores the
 * Base64 text and the bitmap in the report's ReturnOrderDialog.
 */
package com.ecommerce.modulelib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.canhub.cropper.CropImageView;
import com.ecommerce.modulelib.utils.ReturnOrderDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImagePickResultHandler implements androidx.activity.result.ActivityResultCallback {
    /**
     * 0 for the gallery result, 1 for the camera result and anything else for the crop result.
     * Each mode expects a different result type, so a mismatched result throws ClassCastException.
     */
    public final int mode;
    public final EcommReport report;

    public ImagePickResultHandler(EcommReport ecommReport, int i) {
        this.mode = i;
        this.report = ecommReport;
    }

    @Override
    public final void onActivityResult(Object result) {
        EcommReport ecommReport = this.report;
        switch (this.mode) {
            case 0:
                {
                    // Picked from the gallery: send the image to the cropper
                    androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
                    int defaultMode = EcommReport.DEFAULT_INDEX;
                    // -1 is Activity.RESULT_OK; a cancelled pick, a missing intent or a missing
                    // Uri does nothing.
                    if (activityResult.getResultCode() == -1) {
                        Intent intent = activityResult.getData();
                        if (intent != null) {
                            Uri data = intent.getData();
                            if (data != null) {
                                com.canhub.cropper.CropImageOptions cropOptions = new com.canhub.cropper.CropImageOptions();
                                cropOptions.guidelines = CropImageView.Guidelines.ON;
                                ecommReport.permissionLauncher.launch(new com.canhub.cropper.CropImageContractOptions(data, cropOptions));
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    // Photo taken with the camera: send it to the cropper
                    Boolean taken = (Boolean) result;
                    int defaultMode = EcommReport.DEFAULT_INDEX;
                    if (taken.booleanValue()) {
                        // The camera wrote to imageUri, so the report must set it before launching
                        // the capture. When no photo is taken, nothing happens.
                        Uri uri = ecommReport.imageUri;
                        com.canhub.cropper.CropImageOptions cropOptions = new com.canhub.cropper.CropImageOptions();
                        cropOptions.guidelines = CropImageView.Guidelines.ON;
                        ecommReport.permissionLauncher.launch(new com.canhub.cropper.CropImageContractOptions(uri, cropOptions));
                    }
                    return;
                }
            default:
                {
                    // Cropped image: scale to fit 1024x1024, encode as Base64 and show it
                    com.canhub.cropper.CropImageView.CropResult cropResult = (com.canhub.cropper.CropImageView.CropResult) result;
                    int defaultMode = EcommReport.DEFAULT_INDEX;
                    // A non-null cropResult.getError() skips decoding and shows its message in a toast.
                    if (cropResult.getError() == null) {
                        // A crop that has no content Uri does nothing.
                        Uri croppedUri = cropResult.getUriContent();
                        if (croppedUri != null) {
                            InputStream inputStream = null;
                            try {
                                inputStream = ecommReport.getContentResolver().openInputStream(croppedUri);
                                // decodeStream returns null for data it cannot decode. The
                                // getWidth call then throws into the catch below, which shows the
                                // "Error loading image" toast.
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
                                int width = 1024;
                                float maxSize = 1024;
                                int height;
                                // maxSize / maxSize is 1, so this branch takes images taller than
                                // they are wide: 600x900 gives ratio 0.667, width 682 and height
                                // 1024. Otherwise the width stays 1024: 1200x800 gives ratio 1.5
                                // and height 682, and a square gives 1024x1024. Smaller images are
                                // scaled up to these sizes too.
                                if (maxSize / maxSize > aspectRatio) {
                                    width = (int) (maxSize * aspectRatio);
                                    height = 1024;
                                } else {
                                    height = (int) (maxSize / aspectRatio);
                                }
                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                                // The format follows the content Uri text: any Uri containing
                                // ".png" is saved as PNG and all others as JPEG. PNG is lossless,
                                // so Bitmap.compress ignores the quality of 40 there.
                                if (croppedUri.toString().contains(".png")) {
                                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                    scaledBitmap.compress(Bitmap.CompressFormat.PNG, 40, outputStream);
                                    // Flag 0 is Base64.DEFAULT, which breaks the output into
                                    // lines.
                                    String encodedImage = Base64.encodeToString(outputStream.toByteArray(), 0);
                                    ReturnOrderDialog returnOrderDialog = ecommReport.progressHelper;
                                    // The encoded image is kept in the dialog's reason field, and
                                    // the preview view is shown with the scaled bitmap.
                                    returnOrderDialog.reason = encodedImage;
                                    returnOrderDialog.uploadedImage.setImageBitmap(scaledBitmap);
                                    returnOrderDialog.uploadedImage.setVisibility(View.VISIBLE);
                                } else {
                                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 40, outputStream);
                                    String encodedImage = Base64.encodeToString(outputStream.toByteArray(), 0);
                                    ReturnOrderDialog returnOrderDialog = ecommReport.progressHelper;
                                    returnOrderDialog.reason = encodedImage;
                                    returnOrderDialog.uploadedImage.setImageBitmap(scaledBitmap);
                                    returnOrderDialog.uploadedImage.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                // Closes the stream on the failure path as well, ignoring a second
                                // IOException, because the success path only closes it after
                                // scaling.
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                                e.printStackTrace();
                                Toast.makeText(ecommReport, "Error loading image", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(ecommReport, "Crop failed: " + cropResult.getError().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
        }
    }
}
