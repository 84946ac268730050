// Stands in for the JSON writer escapes of Lottie's bundled Moshi under their R8 name
// (com.airbnb.lottie.parser.moshi): e gives, for each character below 128, the text written
// instead of it, or null when it is written as it is.
package com.airbnb.lottie.parser.moshi;

public final class c {
    public static final String[] e = new String[128];

    static {
        for (int i = 0; i <= 0x1f; i++) {
            e[i] = String.format("\\u%04x", i);
        }
        e['"'] = "\\\"";
        e['\\'] = "\\\\";
        e['\t'] = "\\t";
        e['\b'] = "\\b";
        e['\n'] = "\\n";
        e['\r'] = "\\r";
        e['\f'] = "\\f";
    }
}
