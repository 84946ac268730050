// Stands in for a Fabric kit that settings are loaded for (io.fabric.sdk.android).
package io.fabric.sdk.android;

public abstract class j extends g {
}
