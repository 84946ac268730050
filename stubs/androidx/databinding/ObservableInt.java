// Stands in for androidx.databinding.ObservableInt (databinding-runtime, not served on Maven Central):
// an int whose callbacks hear each change.
package androidx.databinding;

public class ObservableInt extends BaseObservable {
    private int value;

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
