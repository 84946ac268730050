// Stands in for ComponentActivity's ActivityResultRegistry under its R8 name (androidx.activity):
// a(...) hands a result that came back to the callback registered for its request code.
package androidx.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public class q extends androidx.activity.result.i {
    public boolean a(int requestCode, int resultCode, Intent data) {
        String key = (String) a_4.get(requestCode);
        if (key == null) {
            return false;
        }
        ActivityResult result = new ActivityResult(resultCode, data);
        androidx.activity.result.e entry = (androidx.activity.result.e) e.get(key);
        if (entry != null && entry.a != null && d.remove(key)) {
            entry.a.a(result);
        } else {
            g_2.remove(key);
            f.put(key, result);
        }
        return true;
    }
}
