/*
 * Handles three activity results for TopupRequest, chosen by the mode given at construction. Mode
 * 0 takes a picked image's Uri, and mode 1 takes a true or false result for request.photoUri; both
 * send the image to cropping through request.fileLauncher with guidelines on. Any other mode takes
 * the crop result, decodes the cropped image and scales it to fit within 1024x1024. When
 * TopupRequest.defaultText is "recieptimage", it then shows the image in receiptImage and stores
 * its format tag and Base64 text on the request.
 */
package com.dradazo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class TopupRequestResultListener implements ActivityResultCallback {
    public final int mode;
    public final TopupRequest request;

    public TopupRequestResultListener(TopupRequest request, int mode) {
        this.mode = mode;
        this.request = request;
    }

    @Override
    public final void onActivityResult(Object o) {
        String text;
        TopupRequest request = this.request;
        switch (mode) {
            case 0:
                ActivityResult result = (ActivityResult) o;
                text = TopupRequest.defaultText;
                // -1 is Activity.RESULT_OK; only a successful result with a non-null data Uri goes
                // on to cropping, and anything else does nothing.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        Uri imageUri = intent.getData();
                        if (imageUri != null) {
                            com.canhub.cropper.CropImageOptions pickerOptions = new com.canhub.cropper.CropImageOptions();
                            pickerOptions.guidelines = CropImageView.Guidelines.ON;
                            com.canhub.cropper.CropImageContractOptions options = new com.canhub.cropper.CropImageContractOptions(imageUri, pickerOptions);
                            request.fileLauncher.launch(options);
                        }
                    }
                }
                break;

            case 1:
                Boolean result2 = (Boolean) o;
                text = TopupRequest.defaultText;
                // Only a true result crops request.photoUri; false does nothing.
                if (result2) {
                    com.canhub.cropper.CropImageOptions pickerOptions = new com.canhub.cropper.CropImageOptions();
                    pickerOptions.guidelines = CropImageView.Guidelines.ON;
                    com.canhub.cropper.CropImageContractOptions options = new com.canhub.cropper.CropImageContractOptions(request.photoUri, pickerOptions);
                    request.fileLauncher.launch(options);
                }
                break;

            default:
                com.canhub.cropper.CropImageView.CropResult cropResult = (com.canhub.cropper.CropImageView.CropResult) o;
                text = TopupRequest.defaultText;
                // A crop error only shows a toast with its message; a successful crop with no Uri
                // changes nothing.
                if (cropResult.getError() == null) {
                    Uri uri = cropResult.getUriContent();
                    if (uri != null) {
                        try {
                            // The stream is closed in the finally block even if decoding throws.
                            // An undecodable image gives a null bitmap, which fails below and ends
                            // in the "Error loading image" toast.
                            InputStream inputStream = request.getContentResolver().openInputStream(uri);
                            Bitmap originalBitmap;
                            try {
                                originalBitmap = BitmapFactory.decodeStream(inputStream);
                            } finally {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            }

                            // Fit the image inside a 1024x1024 box, keeping its aspect ratio
                            int maxWidth = 1024;
                            int maxHeight = 1024;
                            float aspectRatio = (float) originalBitmap.getWidth() / originalBitmap.getHeight();
                            int newWidth, newHeight;

                            // maxWidth / maxHeight is integer division and equals 1, so this tests
                            // for portrait images. 600x800 (ratio 0.75) becomes 768x1024;
                            // 2000x1000 (ratio 2) becomes 1024x512; a 300x300 image is scaled up
                            // to 1024x1024.
                            if (maxWidth / maxHeight > aspectRatio) {
                                newWidth = (int) (maxHeight * aspectRatio);
                                newHeight = maxHeight;
                            } else {
                                newHeight = (int) (maxWidth / aspectRatio);
                                newWidth = maxWidth;
                            }

                            Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);

                            // The image is used only when defaultText is "recieptimage"; otherwise
                            // the resized bitmap is discarded.
                            if ("recieptimage".equals(TopupRequest.defaultText)) {
                                request.receiptImage.setImageBitmap(resizedBitmap);
                                request.statusText = TopupRequest.getFileName(request, uri);
                                // The preview is fixed at 200 by 150 pixels and stretched to fill
                                // them, whatever the image's shape.
                                request.receiptImage.getLayoutParams().height = 150;
                                request.receiptImage.getLayoutParams().width = 200;
                                request.receiptImage.setScaleType(ImageView.ScaleType.FIT_XY);

                                // The format depends only on whether the Uri text contains ".png";
                                // anything else, including a Uri with no extension, is stored as
                                // JPEG.
                                if (uri.toString().contains(".png")) {
                                    request.selectedBank = "png";
                                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                                    // PNG is lossless and ignores the quality value of 40; only
                                    // the JPEG branch is affected by it.
                                    resizedBitmap.compress(Bitmap.CompressFormat.PNG, 40, byteStream);
                                    // Flag 0 is Base64.DEFAULT, which wraps the encoded text into
                                    // lines.
                                    request.selectedMode = Base64.encodeToString(byteStream.toByteArray(), 0);
                                } else {
                                    request.selectedBank = "jpg";
                                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                                    resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteStream);
                                    request.selectedMode = Base64.encodeToString(byteStream.toByteArray(), 0);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure from opening through encoding only shows this toast, and
                            // fields set earlier in the block keep their new values.
                            Toast.makeText(request, "Error loading image", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(request, "Crop failed: " + cropResult.getError().getMessage(), Toast.LENGTH_SHORT).show();
                }
        }
    }
}
