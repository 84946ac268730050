// Stands in for Fabric's FileStore (io.fabric.sdk.android.services.persistence).
package io.fabric.sdk.android.services.persistence;

public interface a {
    Object a();
}
