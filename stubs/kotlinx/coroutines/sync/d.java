// Stands in for kotlinx-coroutines' MutexImpl under its R8 name (kotlinx.coroutines.sync): hands
// on to the library's own Mutex; f unlocks it.
package kotlinx.coroutines.sync;

public final class d {
    public final Mutex a = MutexKt.Mutex(false);

    public void f(Object owner) {
        a.unlock(owner);
    }
}
