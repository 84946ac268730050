// Stands in for Fabric's PriorityThreadPoolExecutor (io.fabric.sdk.android.services.concurrency).
package io.fabric.sdk.android.services.concurrency;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class q extends ThreadPoolExecutor {

    public static final int a = Runtime.getRuntime().availableProcessors() + 1;
    public static final int b = Runtime.getRuntime().availableProcessors() * 2 + 1;

    public q(int corePoolSize, int maxPoolSize, long keepAlive, TimeUnit unit, h queue, ThreadFactory factory) {
        super(corePoolSize, maxPoolSize, keepAlive, unit, queue, factory);
    }
}
