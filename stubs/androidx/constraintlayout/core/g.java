// SHELL
package androidx.constraintlayout.core;

public class g {
}
