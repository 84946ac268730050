// SHELL
package androidx.transition;

public class i {
}
