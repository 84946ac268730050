// Stands in for ML Kit's MlKitContext under its R8 name (com.google.mlkit.common.sdkinternal):
// the component the app's registrars look up.
package com.google.mlkit.common.sdkinternal;

public final class h {
}
