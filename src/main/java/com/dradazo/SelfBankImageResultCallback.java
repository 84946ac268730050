/*
 * Processes three kinds of activity result for the self bank details screen, chosen by action
 * code. Action 0 takes a picked image and action 1 a Boolean grant result; both send an image URI
 * to master.imageResultLauncher as a crop request with guidelines on. Any other action receives
 * the crop result and decodes and scales it to fit 1024 pixels. It then shows it in the statement,
 * cancelled cheque or passbook preview picked by SelfBankMaster.selectedBankName. Each document is
 * kept as a preview plus a format label and its Base64 text in fields of master.
 */
package com.dradazo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.canhub.cropper.CropImageView;
import com.dradazo.adapter.SelfBankAdapter;

import java.io.InputStream;

public final class SelfBankImageResultCallback implements androidx.activity.result.ActivityResultCallback {

    /**
     * Chooses which result type result is cast to. A launcher must be paired with the matching
     * action, or the cast throws ClassCastException.
     */
    public final int action;
    public final SelfBankMaster master;

    public SelfBankImageResultCallback(SelfBankMaster master, int action) {
        this.action = action;
        this.master = master;
    }

    @Override
    public final void onActivityResult(Object result) {
        SelfBankMaster master = this.master;
        switch (action) {
            case 0: {
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
                SelfBankAdapter bankAdapter = SelfBankMaster.bankAdapter;
                // -1 is Activity.RESULT_OK. A cancelled pick, null data or a null URI launches
                // nothing.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        Uri imageUri = data.getData();
                        if (imageUri != null) {
                            com.canhub.cropper.CropImageOptions cropOptions = new com.canhub.cropper.CropImageOptions();
                            cropOptions.guidelines = CropImageView.Guidelines.ON;
                            com.canhub.cropper.CropImageContractOptions cropRequest = new com.canhub.cropper.CropImageContractOptions(
                                    imageUri,
                                    cropOptions);
                            // The picked image and the image at master.imageUri both go out
                            // through the same imageResultLauncher.
                            master.imageResultLauncher.launch(cropRequest);
                        }
                    }
                }
                break;
            }
            case 1: {
                Boolean isGranted = (Boolean) result;
                SelfBankAdapter bankAdapter = SelfBankMaster.bankAdapter;
                if (isGranted) {
                    // On grant, the crop reads from master.imageUri, which must already point to
                    // the captured image. A denied result does nothing.
                    Uri cameraUri = master.imageUri;
                    com.canhub.cropper.CropImageOptions cropOptions = new com.canhub.cropper.CropImageOptions();
                    cropOptions.guidelines = CropImageView.Guidelines.ON;
                    com.canhub.cropper.CropImageContractOptions cropRequest = new com.canhub.cropper.CropImageContractOptions(
                            cameraUri,
                            cropOptions);
                    master.imageResultLauncher.launch(cropRequest);
                }
                break;
            }
            default: {
                com.canhub.cropper.CropImageView.CropResult cropResult = (com.canhub.cropper.CropImageView.CropResult) result;
                SelfBankAdapter bankAdapter = SelfBankMaster.bankAdapter;
                // A null error means the crop succeeded. Otherwise its message is shown in a short
                // toast.
                if (cropResult.getError() == null) {
                    Uri uri = cropResult.getUriContent();
                    if (uri != null) {
                        InputStream inputStream = null;
                        try {
                            inputStream = master.getContentResolver().openInputStream(uri);
                            // decodeStream returns null for content it cannot decode. The next
                            // line then throws NullPointerException, which the catch turns into
                            // the "Error loading image" toast.
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            // Scale to fit within 1024x1024, keeping the aspect ratio
                            float aspectRatioOriginal = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());
                            int width = 1024;
                            int height = 1024;
                            float aspectRatioTarget = 1024.0f / 1024;
                            // Example: a 2000x1000 image has ratio 2.0; the target 1.0 is not
                            // larger, so height = 1024 / 2.0 = 512 and the result is 1024x512. A
                            // 1000x2000 image has ratio 0.5, so width = 1024 * 0.5 = 512 and the
                            // result is 512x1024. Smaller images are enlarged the same way, so one
                            // side always becomes 1024.
                            if (aspectRatioTarget > aspectRatioOriginal) {
                                width = (int) (((float) height) * aspectRatioOriginal);
                            } else {
                                height = (int) (((float) width) / aspectRatioOriginal);
                            }
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                            // The stream is closed here and again in finally. The second close is
                            // wrapped and ignores IOException.
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            // selectedBankName picks which document slot receives the image. Any
                            // other value decodes and scales the image but stores nothing.
                            if ("BankStatement".equals(SelfBankMaster.selectedBankName)) {
                                master.statementImage.setImageBitmap(scaledBitmap);
                                int h = 150;
                                // LayoutParams sizes are raw pixels, so the preview is forced to
                                // 200 by 150 and stretched with FIT_XY. The Base64 data, not the
                                // preview, keeps the true aspect ratio.
                                master.statementImage.getLayoutParams().height = h;
                                int w = 200;
                                master.statementImage.getLayoutParams().width = w;
                                master.statementImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                String uriStr = uri.toString();
                                // The format is guessed from the URI text: a URI containing ".png"
                                // is encoded as PNG and anything else as JPEG. The matching "png"
                                // or "jpg" label is saved with the data.
                                if (uriStr.contains(".png")) {
                                    // For the bank statement, statusText holds the format and
                                    // holderName the Base64 text.
                                    master.statusText = "png";
                                    String base64 = SelfBankMaster.encodePngBase64(scaledBitmap);
                                    master.holderName = base64;
                                } else {
                                    master.statusText = "jpg";
                                    String base642 = SelfBankMaster.encodeJpegBase64(scaledBitmap);
                                    master.holderName = base642;
                                }
                            } else if ("CancelledCheque".equals(SelfBankMaster.selectedBankName)) {
                                master.cancelledChequeImage.setImageBitmap(scaledBitmap);
                                int h2 = 150;
                                master.cancelledChequeImage.getLayoutParams().height = h2;
                                int w2 = 200;
                                master.cancelledChequeImage.getLayoutParams().width = w2;
                                master.cancelledChequeImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                String uriStr2 = uri.toString();
                                if (uriStr2.contains(".png")) {
                                    // For the cancelled cheque, accountType holds the format and
                                    // branchNameText the Base64 text.
                                    master.accountType = "png";
                                    String base643 = SelfBankMaster.encodePngBase64(scaledBitmap);
                                    master.branchNameText = base643;
                                } else {
                                    master.accountType = "jpg";
                                    String base644 = SelfBankMaster.encodeJpegBase64(scaledBitmap);
                                    master.branchNameText = base644;
                                }
                            } else if ("BankPassbook".equals(SelfBankMaster.selectedBankName)) {
                                master.passbookImage.setImageBitmap(scaledBitmap);
                                int h3 = 150;
                                master.passbookImage.getLayoutParams().height = h3;
                                int w3 = 200;
                                master.passbookImage.getLayoutParams().width = w3;
                                master.passbookImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                String uriStr3 = uri.toString();
                                if (uriStr3.contains(".png")) {
                                    // For the passbook, ifscCode holds the format and bankNameText
                                    // the Base64 text.
                                    master.ifscCode = "png";
                                    String base645 = SelfBankMaster.encodePngBase64(scaledBitmap);
                                    master.bankNameText = base645;
                                } else {
                                    master.ifscCode = "jpg";
                                    String base646 = SelfBankMaster.encodeJpegBase64(scaledBitmap);
                                    master.bankNameText = base646;
                                }
                            }
                        } catch (Exception ex) {
                            // Any failure in opening, decoding, scaling or encoding is printed and
                            // reported with a short toast.
                            ex.printStackTrace();
                            String msg = "Error loading image";
                            android.widget.Toast.makeText(master, msg, android.widget.Toast.LENGTH_SHORT).show();
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (java.io.IOException ignored) {
                                }
                            }
                        }
                    }
                } else {
                    String errorMsg = cropResult.getError().getMessage();
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    android.widget.Toast.makeText(master,
                            "Crop failed: " + errorMsg,
                            0).show();
                }
                break;
            }
        }
    }
}
