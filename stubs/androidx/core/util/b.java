// SHELL
package androidx.core.util;

public class b {
}
