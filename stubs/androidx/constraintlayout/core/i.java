// SHELL
package androidx.constraintlayout.core;

public class i {
}
