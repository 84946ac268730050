/*
 * Static table from three-digit mobile number prefixes to operator names, read by FieldTextWatcher
 * to show the expected provider for a phone field. It is filled once, in a static initializer,
 * when the class is first used.
 */
package com.norvalia.customView;

import java.util.HashMap;

public abstract class MobileProviders {
    public static final HashMap<String, String> prefixProviders = new HashMap<>();
    static {
        prefixProviders.put("987", "Airtel");
        prefixProviders.put("986", "Airtel");
        prefixProviders.put("981", "Airtel");
        prefixProviders.put("984", "Jio");
        prefixProviders.put("700", "Jio");
        prefixProviders.put("701", "Jio");
        prefixProviders.put("762", "Jio");
        prefixProviders.put("790", "Vi");
        prefixProviders.put("880", "BSNL");
        prefixProviders.put("940", "BSNL");
    }
}
