// Stands in for Fabric's settings (io.fabric.sdk.android.services.settings): f is when they expire, in epoch ms.
package io.fabric.sdk.android.services.settings;

public class k {
    public final long f;
    public final c app;
    public final h session;
    public final g prompt;
    public final io.fabric.sdk.android.services.settings.f features;
    public final a analytics;

    public k(long expiresAt, c app, h session, g prompt, io.fabric.sdk.android.services.settings.f features, a analytics) {
        this.f = expiresAt;
        this.app = app;
        this.session = session;
        this.prompt = prompt;
        this.features = features;
        this.analytics = analytics;
    }
}
