// Stands in for androidx.core's NotificationCompat.Builder under its R8 name (androidx.core.app):
// s holds the icon, sound and audio settings, e the title, f the text, j the priority; a() builds
// the notification with androidx.core's own builder.
package androidx.core.app;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

public final class r {
    public final Context a;
    public final String b;
    public final Notification s = new Notification();
    public CharSequence e;
    public CharSequence f;
    public int j;
    public Bitmap g;
    public boolean h;
    public p i;

    public r(Context context, String channelId) {
        this.a = context;
        this.b = channelId;
    }

    /** Cuts a text to the 5120 characters a notification keeps. */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    public void d(Bitmap largeIcon) {
        this.g = largeIcon;
    }

    public void c(boolean autoCancel) {
        this.h = autoCancel;
    }

    public void e(p style) {
        this.i = style;
    }

    public Notification a() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(a, b)
                .setSmallIcon(s.icon)
                .setLargeIcon(g)
                .setContentTitle(e)
                .setContentText(f)
                .setAutoCancel(h)
                .setPriority(j);
        if (i != null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(i.c));
        }
        if (s.sound != null) {
            builder.setSound(s.sound, s.audioStreamType);
        }
        Notification notification = builder.build();
        if (s.audioAttributes != null) {
            notification.audioAttributes = s.audioAttributes;
        }
        return notification;
    }
}
