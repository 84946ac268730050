// SHELL
package androidx.gridlayout.widget;

public class k {
}
