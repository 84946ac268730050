// Stands in for a kotlinx-coroutines Mutex waiter under its R8 name (kotlinx.coroutines.sync):
// a is the owner it waits for.
package kotlinx.coroutines.sync;

public final class c {
    public final Object a;

    public c(Object owner) {
        this.a = owner;
    }
}
