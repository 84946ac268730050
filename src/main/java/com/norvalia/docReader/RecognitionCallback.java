/*
 * Runs as a three-argument callback whose behaviour depends on caseIndex. Case 0 takes the
 * (bitmap, extension, Base64) triple from ActivityResultHandler and runs ML Kit Latin text
 * recognition on the bitmap. A ResultCallback then turns the recognised text into a parsed
 * document. Case 1 forwards a Throwable to a ResultCallback. Any other index releases a coroutine
 * semaphore.
 */
package com.norvalia.docReader;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.BasePage;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_common.zzms;
import com.google.android.gms.internal.mlkit_vision_common.zzmu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuc;
import com.google.android.gms.internal.mlkit_vision_text_common.zzun;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.dradazo.New_KYCUpload;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RecognitionCallback implements Function3 {

    public final int caseIndex;
    public final Object target;

    public RecognitionCallback(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseIndex) {
            case 0: {
                KycDocumentHandler kycDocumentHandler = (KycDocumentHandler) this.target;
                Bitmap bitmap = (Bitmap) obj;
                String str = (String) obj2;
                String str2 = (String) obj3;
                // A null bitmap means loading failed upstream. The else branch passes a failure
                // message together with the document type held in quinaryValue.
                if (bitmap != null) {
                    // ResultCallback case 0 reads these two fields back as extType and base64 once
                    // recognition succeeds.
                    kycDocumentHandler.senaryValue = str;
                    kycDocumentHandler.secondaryHolder = str2;
                    // The progress dialog is dismissed by ResultCallback case 0 after the parsed
                    // result is posted.
                    BasePage.showProgressDialog((New_KYCUpload) kycDocumentHandler.primaryHolder);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Rotation 0 means the bitmap is analysed exactly as oriented.
                    com.google.mlkit.vision.common.InputImage inputImage = com.google.mlkit.vision.common.InputImage.fromBitmap(bitmap, 0);
                    int height = bitmap.getHeight();
                    int width = bitmap.getWidth();
                    int allocationByteCount = bitmap.getAllocationByteCount();
                    zzmu.zza(zzms.zzb("vision-common"), -1, 1, elapsedRealtime, height, width, allocationByteCount,
                            0);
                    com.google.mlkit.vision.text.latin.a options = com.google.mlkit.vision.text.latin.a.c;
                    // The recognizer rejects images under 32 px a side and fails its task when closed.
                    com.google.mlkit.vision.text.TextRecognizer recognizer = com.google.mlkit.vision.text.TextRecognition.getClient(options);
                    Task task = recognizer.process(inputImage);
                    // The bitmap goes along with the handler so that it can be attached to the
                    // parsed result.
                    ResultCallback resultCallback = new ResultCallback(0, kycDocumentHandler, bitmap);
                    task.addOnSuccessListener(new androidx.core.view.inputmethod.a(resultCallback, 4))
                            .addOnFailureListener(new androidx.core.view.inputmethod.a(kycDocumentHandler, 5));
                    // Task complete listeners run after either success or failure, so the
                    // recognizer is closed on both outcomes.
                    task.addOnCompleteListener(completed -> recognizer.close());
                } else {
                    Object recognitionCallback = kycDocumentHandler.tertiaryHolder;
                    com.google.mlkit.common.sdkinternal.b.postDocumentError("Failed to load selected image", (DocumentType) kycDocumentHandler.quinaryValue);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable throwable = (Throwable) obj;
                ((ResultCallback) this.target).invoke(throwable);
                return Unit.INSTANCE;
            }
            default:
                ((kotlinx.coroutines.sync.Semaphore) this.target).release();
                return Unit.INSTANCE;
        }
    }
}
