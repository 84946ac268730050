// SHELL
package androidx.transition;

public class u {
}
