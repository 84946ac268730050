// Stands in for ActivityResultRegistry's CallbackAndContract under its R8 name (androidx.activity.result):
// a the callback, b the contract.
package androidx.activity.result;

public final class e {
    public final b a;
    public final Object b;

    public e(b callback, Object contract) {
        this.a = callback;
        this.b = contract;
    }
}
