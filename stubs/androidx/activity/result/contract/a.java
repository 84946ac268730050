// Stands in for ActivityResultContract.SynchronousResult under its R8 name
// (androidx.activity.result.contract): a result known without starting an activity.
package androidx.activity.result.contract;

public final class a {
    public final Object a;

    public a(Object value) {
        this.a = value;
    }
}
