// Stands in for androidx.activity's ActivityResultCallback under its R8 name (androidx.activity.result).
package androidx.activity.result;

public interface b {
    void a(Object result);
}
