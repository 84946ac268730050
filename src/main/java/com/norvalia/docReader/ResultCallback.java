package com.norvalia.docReader;

import android.graphics.Bitmap;

import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.BasePage;
import com.google.firebase.heartbeatinfo.j;
import com.dradazo.New_KYCUpload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Runs as a one-argument callback whose behaviour depends on caseIndex, using target and extra as
 * that case requires. Case 0 finishes KYC recognition: it parses the text for the document type in
 * quinaryValue, attaches the bitmap, raw text, extension and Base64 data that RecognitionCallback
 * saved, and then publishes the result. Other cases write a string into DataStore preferences,
 * call removeCallbacks with extra, or unlock a coroutine mutex.
 */
public final class ResultCallback implements Function1 {

    public final int caseIndex;
    public final Object target;
    public final Object extra;

    public ResultCallback(int i, Object obj, Object obj2) {
        this.caseIndex = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                String str = ((com.google.mlkit.vision.text.Text) obj).getText();
                KycDocumentHandler kycDocumentHandler = (KycDocumentHandler) this.target;
                // The document type stored in quinaryValue decides how parseDocument reads the
                // text.
                DocumentResult documentResult = KycDocumentHandler.parseDocument(str, (DocumentType) kycDocumentHandler.quinaryValue);
                // Every space is removed from the ID, so "1234 5678 9012" becomes "123456789012".
                documentResult.idNumber = kotlin.text.StringsKt.replace(documentResult.idNumber, " ", "", false);
                documentResult.bitmap = (Bitmap) this.extra;
                documentResult.rawText = str;
                documentResult.extType = (String) kycDocumentHandler.senaryValue;
                documentResult.base64 = (String) kycDocumentHandler.secondaryHolder;
                // postValue may be called off the main thread, and observers receive the result on
                // the main thread.
                New_KYCUpload.uploadResultLiveData.postValue(documentResult);
                BasePage.dismissProgress();
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) obj;
                j storage = (j) this.target;
                storage.getClass();
                androidx.datastore.preferences.core.Preferences.Key key = j.d;
                String str2 = (String) this.extra;
                // The string in extra is stored under key d and then passed with the preferences
                // to the target's d method. This case returns null rather than Unit.
                preferences.set(key, str2);
                storage.d(preferences, str2);
                return null;
            }
            case 2:
                ((kotlinx.coroutines.android.c) this.target).a_4.removeCallbacks((androidx.core.app.c) this.extra);
                return Unit.INSTANCE;
            default:
                ((kotlinx.coroutines.sync.c) this.extra).getClass();
                ((kotlinx.coroutines.sync.Mutex) this.target).unlock(null);
                return Unit.INSTANCE;
        }
    }
}
