// Stands in for Volley's RequestQueue under its R8 name: holds the queues and dispatchers that the app's own start code (com.norvalia.AppController) wires up, and hands each added request to them.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class o extends RequestQueue {

    /** Requests that may be answered from the cache. */
    public final PriorityBlockingQueue<Request<?>> c = new PriorityBlockingQueue<>();
    /** Requests that go to the network. */
    public final PriorityBlockingQueue<Request<?>> d = new PriorityBlockingQueue<>();
    public final Cache e;
    public final Network f;
    public final ResponseDelivery g = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    public final NetworkDispatcher[] h = new NetworkDispatcher[4];
    public CacheDispatcher i;
    private final AtomicInteger sequence = new AtomicInteger();
    private final Set<Request<?>> current = Collections.synchronizedSet(new HashSet<Request<?>>());

    public o(Cache cache, final com.cashfree.pg.api.a network) {
        this(cache, new Network() {
            @Override
            public NetworkResponse performRequest(Request<?> request) throws VolleyError {
                return network.performRequest(request);
            }
        });
    }

    private o(Cache cache, Network network) {
        super(cache, network);
        this.e = cache;
        this.f = network;
    }

    /** Adds a request: cacheable ones go to the cache queue, others straight to the network queue. */
    public <T> Request<T> a(Request<T> request) {
        request.setRequestQueue(this);
        request.setSequence(sequence.incrementAndGet());
        current.add(request);
        request.addMarker("add-to-queue");
        if (request.shouldCache()) {
            c.add(request);
        } else {
            d.add(request);
        }
        return request;
    }

    @Override
    public <T> Request<T> add(Request<T> request) {
        return a(request);
    }

    @Override
    public void cancelAll(Object tag) {
        b(tag);
    }

    /** Cancels every queued or running request that carries the given tag. */
    public void b(Object tag) {
        synchronized (current) {
            for (Request<?> request : current) {
                if (request.getTag() == tag || (tag != null && tag.equals(request.getTag()))) {
                    request.cancel();
                }
            }
        }
    }

    @Override
    <T> void finish(Request<T> request) {
        current.remove(request);
        super.finish(request);
    }
}
