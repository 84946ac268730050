// Stands in for androidx.arch's task executors under their R8 name (androidx.arch.core.executor):
// kind 0 runs on the main thread, any other kind on the shared disk-IO thread.
package androidx.arch.core.executor;

import java.util.concurrent.Executor;

public final class a implements Executor {
    public final int a;

    public a(int kind) {
        this.a = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (a == 0) {
            ArchTaskExecutor.getMainThreadExecutor().execute(command);
        } else {
            ArchTaskExecutor.getIOThreadExecutor().execute(command);
        }
    }
}
