// SHELL
package androidx.collection;

public class f {
}
