package android.support.v4.media.session;

import android.content.res.Resources;

/**
 * String building helpers of the app.
 */
public final class a {

    private a() {
    }

    /** The builder's text followed by the string resource. */
    public static String a(Resources resources, int stringId, StringBuilder builder) {
        builder.append(resources.getString(stringId));
        return builder.toString();
    }

    /** The builder's text, the value and the text. */
    public static String b(StringBuilder builder, String value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static void c(String value, String text, String value2, String text2, StringBuilder builder) {
        builder.append(value);
        builder.append(text);
        builder.append(value2);
        builder.append(text2);
    }
}
