// Stands in for ML Kit's RemoteModelManager under its R8 name (com.google.mlkit.common.sdkinternal.model):
// the app's registrar makes one; no remote models are used.
package com.google.mlkit.common.sdkinternal.model;

public final class a {
}
