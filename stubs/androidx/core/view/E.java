// SHELL
package androidx.core.view;

public class E {
}
