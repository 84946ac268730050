// Stands in for ML Kit's ExecutorSelector under its R8 name (com.google.mlkit.common.sdkinternal):
// a provides the thread pool work runs on.
package com.google.mlkit.common.sdkinternal;

public final class d {
    public final com.google.firebase.inject.Provider a;

    public d(com.google.firebase.inject.Provider threadPoolProvider) {
        this.a = threadPoolProvider;
    }
}
