// Stands in for StaggeredGridLayoutManager's full-span item under its R8 name
// (androidx.recyclerview.widget): a its adapter position.
package androidx.recyclerview.widget;

public final class u0 {
    public int a;
}
