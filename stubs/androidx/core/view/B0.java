// SHELL
package androidx.core.view;

public class B0 {
}
