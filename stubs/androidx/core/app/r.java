// SHELL
package androidx.core.app;

public class r {
}
