// SHELL
package androidx.core.provider;

public class k {
}
