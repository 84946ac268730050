// Stands in for androidx.activity's ActivityResultCallback under its R8 name (androidx.activity.result).
package androidx.activity.result;

public interface b extends ActivityResultCallback<Object> {
    void a(Object result);

    @Override
    default void onActivityResult(Object result) {
        a(result);
    }
}
