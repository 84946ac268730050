// SHELL
package androidx.core.provider;

public class h {
}
