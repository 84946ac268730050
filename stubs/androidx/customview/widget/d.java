// Stands in for a customview callback under its R8 name (androidx.customview.widget): b is called
// when the tracked gesture ends.
package androidx.customview.widget;

public interface d {
    void b();
}
