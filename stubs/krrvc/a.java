// Stands in for the UPI intent SDK's event batch job (krrvc). The stand-in event service (analytics.EventService) writes each event to the
// log when it is made, so a run has no batch to send; the job keeps its schedule, every delay ms until timeout ms
// past startTime.
package krrvc;

import android.os.Handler;
import android.os.SystemClock;

public final class a implements Runnable {
    private final long startTime;
    private final long timeout;
    private final long batchSize;
    private final Handler handler;
    private final long delay;

    public a(long startTime, long timeout, long batchSize, Handler handler, long delay) {
        this.startTime = startTime;
        this.timeout = timeout;
        this.batchSize = batchSize;
        this.handler = handler;
        this.delay = delay;
    }

    @Override
    public void run() {
        if (SystemClock.elapsedRealtime() - startTime < timeout) {
            handler.postDelayed(this, delay);
        }
    }
}
