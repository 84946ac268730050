// Stands in for androidx.core's NotificationCompat.BigTextStyle under its R8 name (androidx.core.app):
// c is the long text shown when the notification is expanded.
package androidx.core.app;

public final class p {
    public CharSequence c;
}
