// SHELL
package androidx.customview.widget;

public interface d {
}
