// Stands in for Fabric's PriorityTask (io.fabric.sdk.android.services.concurrency): dependencies, finish and error state.
package io.fabric.sdk.android.services.concurrency;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class p implements g, r {

    private final List<Object> dependencies = new ArrayList<>();
    private volatile boolean finished;
    private volatile Throwable error;

    @Override
    public synchronized Collection getDependencies() {
        return new ArrayList<>(dependencies);
    }

    @Override
    public synchronized void addDependency(Object dependency) {
        dependencies.add(dependency);
    }

    @Override
    public boolean areDependenciesMet() {
        for (Object dependency : getDependencies()) {
            if (!((r) dependency).isFinished()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void setError(Throwable error) {
        this.error = error;
    }
}
