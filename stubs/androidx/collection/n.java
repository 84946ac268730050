// SHELL
package androidx.collection;

public class n {
}
