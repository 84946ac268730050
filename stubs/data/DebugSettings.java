// Stands in for the UPI intent SDK's debug settings (data): kept in the SDK's own preferences file.
package data;

import android.content.Context;
import android.content.SharedPreferences;

public class DebugSettings {
    public final Store prefs;

    public DebugSettings(Context context) {
        this.prefs = new Store(context);
    }

    public static class Store {
        private final Context context;

        public Store(Context context) {
            this.context = context;
        }

        public SharedPreferences getPreferences() {
            return context.getSharedPreferences("phonepe_debug_settings", Context.MODE_PRIVATE);
        }
    }
}
