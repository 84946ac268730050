// Stands in for ML Kit's Latin TextRecognizerOptions under its R8 name (com.google.mlkit.vision.text.latin):
// c the default options, which use the Play services OCR module.
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.concurrent.Executor;

public final class a implements TextRecognizerOptionsInterface {
    public static final a c = new a(null);
    public final Executor a;

    public a(Executor executor) {
        this.a = executor;
    }

    /** The name recognition is logged under. */
    public String b() {
        return getLoggingLibraryName();
    }

    @Override
    public int getLoggingEventId() {
        return 1;
    }

    @Override
    public int getLoggingLanguageOption() {
        return LATIN;
    }

    @Override
    public String getConfigLabel() {
        return "taser_tflite_gocrlatin_mbv2_scriptid_aksara_layout_gcn_mobile";
    }

    @Override
    public String getLanguageHint() {
        return "";
    }

    @Override
    public String getLoggingLibraryName() {
        return "play-services-mlkit-text-recognition";
    }

    @Override
    public String getLoggingLibraryNameForOptionalModule() {
        return "play-services-mlkit-text-recognition";
    }

    @Override
    public String getModuleId() {
        return "com.google.android.gms.vision.ocr";
    }

    @Override
    public Executor getExecutor() {
        return a;
    }

    @Override
    public boolean getIsThickClient() {
        return false;
    }
}
