// Stands in for Fabric's task priority (io.fabric.sdk.android.services.concurrency).
package io.fabric.sdk.android.services.concurrency;

public enum j {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE;

    /** Higher priority sorts first. */
    public static int compareTo(o self, Object other) {
        j otherPriority = other instanceof o ? ((o) other).getPriority() : NORMAL;
        return otherPriority.ordinal() - self.getPriority().ordinal();
    }
}
