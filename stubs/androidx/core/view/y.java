// SHELL
package androidx.core.view;

public interface y {
}
