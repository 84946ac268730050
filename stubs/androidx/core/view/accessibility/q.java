// SHELL
package androidx.core.view.accessibility;

public interface q {
}
