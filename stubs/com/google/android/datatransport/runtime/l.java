// Stands in for the transport runtime's executor factory under its R8 name
// (com.google.android.datatransport.runtime): one background thread whose failures are logged.
package com.google.android.datatransport.runtime;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class l implements com.google.android.datatransport.runtime.dagger.internal.b {
    public static final l a = new l();

    @Override
    public Object get() {
        final Executor delegate = Executors.newSingleThreadExecutor();
        return new Executor() {
            @Override
            public void execute(final Runnable command) {
                delegate.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            command.run();
                        } catch (Exception e) {
                            Log.e("TRuntime.Executor", "Background execution failure.", e);
                        }
                    }
                });
            }
        };
    }
}
