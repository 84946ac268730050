// Stands in for ComponentActivity's fully-drawn report executor under its R8 name (androidx.activity):
// b is the task waiting to run on the next frame.
package androidx.activity;

public final class o {
    public Runnable b;

    public o(Runnable pendingTask) {
        this.b = pendingTask;
    }
}
