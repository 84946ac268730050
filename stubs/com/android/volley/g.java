// Stands in for Volley's NetworkDispatcher under its R8 name; e set to true before interrupt() makes it quit.
package com.android.volley;

import java.util.concurrent.BlockingQueue;

public class g extends NetworkDispatcher {

    public volatile boolean e;

    public g(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery) {
        super(queue, network, cache, delivery);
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
