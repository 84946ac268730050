// SHELL
package androidx.arch.core.executor;

public class a {
}
