// Stands in for androidx.concurrent's AbstractResolvableFuture under its R8 name (androidx.concurrent.futures):
// j sets the value, k the failure.
package androidx.concurrent.futures;

public abstract class h extends AbstractResolvableFuture {
    public boolean j(Object value) {
        return set(value);
    }

    public boolean k(Throwable failure) {
        return setException(failure);
    }
}
