/*
 * Records the activity most recently created, started or resumed by storing a weak reference to it
 * in the host's field g, so the host can reach it without keeping it alive.
 */
package io.fabric.sdk.android;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class b extends com.google.mlkit.vision.common.internal.c {
    public final c w0;

    public b(c host) {
        this.w0 = host;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        w0.g = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        w0.g = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        w0.g = new WeakReference<>(activity);
    }
}
