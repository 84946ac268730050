// Stands in for kotlinx-coroutines' SemaphoreImpl under its R8 name (kotlinx.coroutines.sync):
// hands on to the library's own Semaphore; b releases a permit.
package kotlinx.coroutines.sync;

public final class h {
    public final Semaphore a;

    public h(int permits) {
        this.a = SemaphoreKt.Semaphore(permits, 0);
    }

    public void b() {
        a.release();
    }
}
