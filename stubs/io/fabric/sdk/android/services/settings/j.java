// Stands in for Fabric's settings cache rule (io.fabric.sdk.android.services.settings).
package io.fabric.sdk.android.services.settings;

public enum j {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}
