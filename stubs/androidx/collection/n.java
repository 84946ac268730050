// Stands in for androidx.collection's array iterator under its R8 name (androidx.collection):
// walks the given array.
package androidx.collection;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class n implements Iterator {
    public final Object[] a;
    public final int b;
    public int c;

    public n(Object[] array, int kind) {
        this.a = array;
        this.b = kind;
    }

    @Override
    public boolean hasNext() {
        return c < a.length;
    }

    @Override
    public Object next() {
        if (c >= a.length) {
            throw new NoSuchElementException();
        }
        return a[c++];
    }
}
