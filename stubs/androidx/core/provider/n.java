// Stands in for Volley's response delivery runnable under its R8 name (androidx.core.provider):
// hands the response to the request through Volley's own delivery, then runs the follow-up.
package androidx.core.provider;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.concurrent.Executor;

public final class n implements Runnable {
    public final Request a;
    public final Response b;
    public final Runnable c;
    public final int d;

    public n(Request request, Response response, Runnable followUp, int kind) {
        this.a = request;
        this.b = response;
        this.c = followUp;
        this.d = kind;
    }

    @Override
    public void run() {
        new ExecutorDelivery(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        }).postResponse(a, b, c);
    }
}
