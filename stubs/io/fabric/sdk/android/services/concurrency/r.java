// Stands in for Fabric's task contract (io.fabric.sdk.android.services.concurrency).
package io.fabric.sdk.android.services.concurrency;

public interface r {

    void setFinished(boolean finished);

    boolean isFinished();

    void setError(Throwable error);
}
