// SHELL
package androidx.core.app;

public class p {
}
