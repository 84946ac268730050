// SHELL
package androidx.core.provider;

public class a {
}
