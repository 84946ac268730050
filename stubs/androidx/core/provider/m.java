// Stands in for the thread factory R8 merged under this name (androidx.core.provider): background
// threads named after their pool, kind 1 at background priority.
package androidx.core.provider;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class m implements ThreadFactory {
    public final int a;
    public final AtomicLong b = new AtomicLong(1);

    public m(int kind) {
        this.a = kind;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "Fabric Thread #" + b.getAndIncrement());
        if (a == 1) {
            thread.setPriority(Thread.MIN_PRIORITY);
        }
        thread.setDaemon(true);
        return thread;
    }
}
