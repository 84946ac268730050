package com.norvalia;

/**
 * String building helpers of the app.
 */
public final class StringJoin {

    private StringJoin() {
    }

    /** The builder's text, the value and the text. */
    public static String appendAndGet(StringBuilder builder, String value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String appendObjectAndGet(StringBuilder builder, Object value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String appendThreeAndGet(StringBuilder builder, String text, String value, String text2) {
        builder.append(text);
        builder.append(value);
        builder.append(text2);
        return builder.toString();
    }

    public static String appendFourAndGet(String value, String text, String value2, String text2, StringBuilder builder) {
        appendFour(value, text, value2, text2, builder);
        return builder.toString();
    }

    public static void appendFour(String value, String text, String value2, String text2, StringBuilder builder) {
        builder.append(value);
        builder.append(text);
        builder.append(value2);
        builder.append(text2);
    }

    public static String join(String text, String text2) {
        return text + text2;
    }

    public static String joinValue(String text, String value) {
        return text + value;
    }

    public static String joinValue(String text, String value, String text2) {
        return text + value + text2;
    }

    public static String join(String text, String text2, String text3) {
        return text + text2 + text3;
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderOf(String text, String text2) {
        StringBuilder builder = new StringBuilder(text);
        builder.append(text2);
        return builder;
    }

    public static StringBuilder builderOf(String text, String value, String text2) {
        StringBuilder builder = new StringBuilder(text);
        builder.append(value);
        builder.append(text2);
        return builder;
    }
}
