// Stands in for a Fabric services interface (io.fabric.sdk.android.services.common) that the app's settings parser implements.
package io.fabric.sdk.android.services.common;

public interface l {
}
