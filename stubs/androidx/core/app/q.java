// SHELL
package androidx.core.app;

public class q {
}
