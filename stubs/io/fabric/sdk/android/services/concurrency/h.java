// Stands in for Fabric's priority work queue (io.fabric.sdk.android.services.concurrency).
package io.fabric.sdk.android.services.concurrency;

import java.util.concurrent.PriorityBlockingQueue;

public class h extends PriorityBlockingQueue<Runnable> {
}
