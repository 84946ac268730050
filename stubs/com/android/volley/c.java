// Stands in for Volley's CacheDispatcher under its R8 name; e set to true before interrupt() makes it quit.
package com.android.volley;

import java.util.concurrent.BlockingQueue;

public class c extends CacheDispatcher {

    public volatile boolean e;

    public c(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue, Cache cache,
            ResponseDelivery delivery) {
        super(cacheQueue, networkQueue, cache, delivery);
    }

    @Override
    public void interrupt() {
        if (e) {
            e = false;
            quit();
        } else {
            super.interrupt();
        }
    }
}
