// Stands in for the UPI intent SDK's config provider (rmqfk): a is its settings store, b() the SDK's preferences, kept in
// the merchant app's context (jmjou.f.a_4).
package rmqfk;

import android.content.SharedPreferences;

public class l {
    public final Store a = new Store();

    public static class Store {
        public SharedPreferences b() {
            return jmjou.f.a_4.getSharedPreferences("rmqfk_config", 0);
        }
    }
}
