// Stands in for ML Kit's text recognizer factory under its R8 name (com.google.mlkit.vision.text.internal):
// a the task factory, b the executor selector.
package com.google.mlkit.vision.text.internal;

public final class g {
    public final h a;
    public final com.google.mlkit.common.sdkinternal.ExecutorSelector b;

    public g(h taskFactory, com.google.mlkit.common.sdkinternal.ExecutorSelector executorSelector) {
        this.a = taskFactory;
        this.b = executorSelector;
    }
}
