// SHELL
package androidx.savedstate.internal;

public class a {
}
