// SHELL
package androidx.vectordrawable.graphics.drawable;

public class g {
}
