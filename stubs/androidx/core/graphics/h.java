// SHELL
package androidx.core.graphics;

public class h {
}
