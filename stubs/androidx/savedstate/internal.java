// SHELL
package androidx.savedstate;

public class internal {
}
