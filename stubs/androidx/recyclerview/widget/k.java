// SHELL
package androidx.recyclerview.widget;

public class k {
}
