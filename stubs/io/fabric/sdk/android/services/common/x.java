// Stands in for Fabric's TimingMetric (io.fabric.sdk.android.services.common): a named timing the caller fills in.
package io.fabric.sdk.android.services.common;

public class x {

    public final String a;
    public boolean b;
    public long c;
    public long d;

    public x(String name) {
        this.a = name;
    }
}
