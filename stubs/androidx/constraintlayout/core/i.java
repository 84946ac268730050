// Stands in for ConstraintLayout's SolverVariable under its R8 name (androidx.constraintlayout.core):
// h_3 its strength per level.
package androidx.constraintlayout.core;

public final class i {
    public final float[] h_3 = new float[9];
    public String a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
