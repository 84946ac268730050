package androidx.browser.trusted;

/**
 * String building helpers of the app.
 */
public final class a {

    private a() {
    }

    /** The builder's text, the value and the text. */
    public static String r(StringBuilder builder, String value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String q(StringBuilder builder, Object value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String s(StringBuilder builder, String text, String value, String text2) {
        builder.append(text);
        builder.append(value);
        builder.append(text2);
        return builder.toString();
    }

    public static String p(String value, String text, String value2, String text2, StringBuilder builder) {
        A(value, text, value2, text2, builder);
        return builder.toString();
    }

    public static void A(String value, String text, String value2, String text2, StringBuilder builder) {
        builder.append(value);
        builder.append(text);
        builder.append(value2);
        builder.append(text2);
    }

    public static String B(String text, String text2) {
        return text + text2;
    }

    public static String l(String text, String value) {
        return text + value;
    }

    public static String m(String text, String value, String text2) {
        return text + value + text2;
    }

    public static String C(String text, String text2, String text3) {
        return text + text2 + text3;
    }

    public static StringBuilder u(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder v(String text, String text2) {
        StringBuilder builder = new StringBuilder(text);
        builder.append(text2);
        return builder;
    }

    public static StringBuilder w(String text, String value, String text2) {
        StringBuilder builder = new StringBuilder(text);
        builder.append(value);
        builder.append(text2);
        return builder;
    }
}
