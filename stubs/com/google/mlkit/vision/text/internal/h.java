// Stands in for ML Kit's text recognizer task factory under its R8 name (com.google.mlkit.vision.text.internal):
// the component the app's registrar looks up.
package com.google.mlkit.vision.text.internal;

public final class h {
}
