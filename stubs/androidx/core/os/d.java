// Stands in for androidx.core's HandlerExecutor under its R8 name (androidx.core.os): runs each
// task on the handler's thread.
package androidx.core.os;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class d implements Executor {
    public final Handler a;
    public final int b;

    public d(Handler handler, int kind) {
        this.a = handler;
        this.b = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (!a.post(command)) {
            throw new RejectedExecutionException(a + " is shutting down");
        }
    }
}
