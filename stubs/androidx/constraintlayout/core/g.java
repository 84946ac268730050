// Stands in for ConstraintLayout's ArrayRow under its R8 name (androidx.constraintlayout.core): a
// the variable the row solves for.
package androidx.constraintlayout.core;

public final class g {
    public i a;
}
