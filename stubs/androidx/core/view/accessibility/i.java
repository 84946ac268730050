// SHELL
package androidx.core.view.accessibility;

public class i {
}
