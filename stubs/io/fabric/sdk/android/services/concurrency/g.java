// Stands in for Fabric's task dependency contract (io.fabric.sdk.android.services.concurrency).
package io.fabric.sdk.android.services.concurrency;

import java.util.Collection;

public interface g {

    Collection getDependencies();

    void addDependency(Object dependency);

    boolean areDependenciesMet();
}
