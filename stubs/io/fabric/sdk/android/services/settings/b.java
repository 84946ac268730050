// Stands in for Fabric's settings request (io.fabric.sdk.android.services.settings).
package io.fabric.sdk.android.services.settings;

public class b {
}
