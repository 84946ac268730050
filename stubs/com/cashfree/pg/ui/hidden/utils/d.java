// Stands in for the Cashfree UI library's payment-mode helpers under their R8 name
// (com.cashfree.pg.ui.hidden.utils): a() the modes without repeats, b() their names joined by commas.
package com.cashfree.pg.ui.hidden.utils;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class d {
    public static LinkedHashSet a(Collection modes) {
        return new LinkedHashSet(modes);
    }

    public static String b(LinkedHashSet modes) {
        StringBuilder sb = new StringBuilder();
        for (Object mode : modes) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(String.valueOf(mode).toLowerCase(java.util.Locale.ROOT));
        }
        return sb.toString();
    }
}
