package androidx.savedstate.serialization;

public final class e {
    public static final e c = new e();
    public final com.airbnb.lottie.manager.a a;
    public final int b;

    /**
     * Every instance gets module f.a, and b is always 2.
     */
    public e() {
        com.airbnb.lottie.manager.a module = f.a;
        a = module;
        b = 2;
    }
}
