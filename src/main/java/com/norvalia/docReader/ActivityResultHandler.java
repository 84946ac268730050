/*
 * Handles three activity results of the KYC document capture flow, chosen by caseIndex: case 0 is
 * an image picked from the gallery, case 1 is a camera capture, and any other index is a crop. The
 * first two open the crop screen, with guidelines on, through the launcher kept in the handler's
 * secondaryHolder. The crop result is decoded, scaled to 600 px wide, compressed at quality 40 and
 * Base64 encoded. It is then passed with its extension to the RecognitionCallback kept in
 * tertiaryHolder.
 */
package com.norvalia.docReader;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.norvalia.AsyncLib.KycDocumentHandler;
import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView.CropResult;
import com.dradazo.New_KYCUpload;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class ActivityResultHandler implements androidx.activity.result.ActivityResultCallback {

    public final int caseIndex;
    public final KycDocumentHandler state;

    public ActivityResultHandler(KycDocumentHandler kycDocumentHandler, int i) {
        this.caseIndex = i;
        this.state = kycDocumentHandler;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                // -1 is Activity.RESULT_OK, so a cancelled or failed pick returns here without
                // cropping.
                if (activityResult.getResultCode() != -1) {
                    return;
                }

                Intent intent = activityResult.getData();
                if (intent == null) {
                    return;
                }
                Uri data = intent.getData();

                // A pick that carries no Uri is dropped without any callback.
                if (data != null) {
                    KycDocumentHandler handler = state;
                    handler.getClass();
                    CropImageOptions cropOptions = new CropImageOptions();
                    cropOptions.guidelines = CropImageView.Guidelines.ON;
                    CropImageContractOptions cropRequest = new CropImageContractOptions(data, cropOptions);
                    ((androidx.activity.result.ActivityResultLauncher) handler.secondaryHolder).launch(cropRequest);
                }
                return;
            }

            case 1:
                // On true, the crop runs on the Uri that DialogClickListener stored in
                // quaternaryValue before it launched the camera. A false result ends without any
                // callback.
                if(((Boolean) obj).booleanValue()) {
                    KycDocumentHandler kycDocumentHandler = this.state;

                    Uri data = (Uri) kycDocumentHandler.quaternaryValue;
                    CropImageOptions cropOptions = new CropImageOptions();
                    cropOptions.guidelines = CropImageView.Guidelines.ON;
                    CropImageContractOptions cropRequest = new CropImageContractOptions(data, cropOptions);
                    ((androidx.activity.result.ActivityResultLauncher) kycDocumentHandler.secondaryHolder).launch(cropRequest);
                }

                return;

            default: {
                CropResult cropResult = (CropResult) obj;
                KycDocumentHandler kycDocumentHandler = this.state;
                // A crop error reports (null, "", "") to the callback. A successful crop with a
                // null content Uri reports nothing at all.
                if (cropResult.getError() == null) {
                    Uri uri = cropResult.getUriContent();
                    if (uri != null) {
                        RecognitionCallback recognitionCallback = (RecognitionCallback) kycDocumentHandler.tertiaryHolder;
                        try {
                            New_KYCUpload kycUploadActivity = (New_KYCUpload) kycDocumentHandler.primaryHolder;
                            // Any exception from opening or decoding the stream, including a
                            // missing file, is caught below and reported as (null, "", "").
                            InputStream openInputStream = kycUploadActivity.getContentResolver().openInputStream(uri);
                            Bitmap scaledBitmap;
                            try {
                            Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream);
                            // When decoding yields null, the compress call further down throws,
                            // and the catch turns that into a (null, "", "") report.
                            if (decodeStream == null) {
                                scaledBitmap = null;
                            } else {
                                // scale to a fixed size of 600 while keeping the aspect ratio
                                float ratio = (float) decodeStream.getWidth() / decodeStream.getHeight();
                                int targetWidth = 600;
                                float maxSize = 600;
                                int targetHeight;
                                // With both operands at 600, this test is 1.0 > 1.0, which is
                                // false. The else branch therefore keeps the width at 600, so a
                                // 1200x800 image (ratio 1.5) becomes 600x400.
                                if (maxSize / maxSize > 1.0f) {
                                    targetWidth = (int) (maxSize * ratio);
                                    targetHeight = 600;
                                } else {
                                    targetHeight = (int) (maxSize / ratio);
                                }
                                scaledBitmap = Bitmap.createScaledBitmap(decodeStream, targetWidth, targetHeight, true);
                            }
                            } finally {
                                // The finally block closes the stream even when decoding throws.
                                if (openInputStream != null) {
                                    openInputStream.close();
                                }
                            }
                            String str;
                            String encodeToString;
                            // The match is case-sensitive, so only Uris containing ".png" are
                            // encoded as PNG. Everything else, including ".PNG", becomes JPEG.
                            if (kotlin.text.StringsKt.contains(uri.toString(), ".png", false)) {
                                str = "png";
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 40, byteArrayOutputStream);
                                // Flag 0 is Base64.DEFAULT, which inserts line breaks into the
                                // encoded text.
                                encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
                            } else {
                                str = "jpg";
                                ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream2);
                                encodeToString = Base64.encodeToString(byteArrayOutputStream2.toByteArray(), 0);
                            }
                            // The callback receives the scaled bitmap, not the original decoded
                            // one.
                            recognitionCallback.invoke(scaledBitmap, str, encodeToString);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            recognitionCallback.invoke(null, "", "");
                        }
                    }
                } else {
                    ((RecognitionCallback) kycDocumentHandler.tertiaryHolder).invoke(null, "", "");
                }
                return;
            }
        }

    }
}
