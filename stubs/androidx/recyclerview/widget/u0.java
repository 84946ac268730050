// SHELL
package androidx.recyclerview.widget;

public class u0 {
}
