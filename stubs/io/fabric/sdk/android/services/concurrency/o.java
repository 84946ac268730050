// Stands in for Fabric's priority provider (io.fabric.sdk.android.services.concurrency).
package io.fabric.sdk.android.services.concurrency;

public interface o extends Comparable {

    j getPriority();
}
