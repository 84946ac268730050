// Stands in for Fabric's task state (io.fabric.sdk.android.services.concurrency).
package io.fabric.sdk.android.services.concurrency;

public enum e {
    PENDING,
    RUNNING,
    FINISHED
}
