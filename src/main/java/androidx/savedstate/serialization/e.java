/*
 * Keeps one shared instance c whose fields take module f.a and the fixed int 2.
 */
package androidx.savedstate.serialization;

public final class e {
    public static final e c = new e();
    public final kotlinx.serialization.modules.SerializersModule a;
    public final int b;

    public e() {
        kotlinx.serialization.modules.SerializersModule module = f.a;
        a = module;
        b = 2;
    }
}
