// Stands in for Fabric's analytics settings (io.fabric.sdk.android.services.settings).
package io.fabric.sdk.android.services.settings;

public class a {
    public final String url;
    public final int flushIntervalSeconds;
    public final int maxByteSizePerFile;
    public final int maxPendingSendFileCount;
    public final boolean forwardToGoogleAnalytics;
    public final boolean includePurchaseEventsInForwardedEvents;
    public final boolean trackCustomEvents;
    public final boolean trackPredefinedEvents;
    public final int samplingRate;
    public final boolean flushOnBackground;

    public a(String url, int flushIntervalSeconds, int maxByteSizePerFile, int maxPendingSendFileCount,
            boolean forwardToGoogleAnalytics, boolean includePurchaseEventsInForwardedEvents,
            boolean trackCustomEvents, boolean trackPredefinedEvents, int samplingRate, boolean flushOnBackground) {
        this.url = url;
        this.flushIntervalSeconds = flushIntervalSeconds;
        this.maxByteSizePerFile = maxByteSizePerFile;
        this.maxPendingSendFileCount = maxPendingSendFileCount;
        this.forwardToGoogleAnalytics = forwardToGoogleAnalytics;
        this.includePurchaseEventsInForwardedEvents = includePurchaseEventsInForwardedEvents;
        this.trackCustomEvents = trackCustomEvents;
        this.trackPredefinedEvents = trackPredefinedEvents;
        this.samplingRate = samplingRate;
        this.flushOnBackground = flushOnBackground;
    }
}
