// Stands in for kotlinx.serialization's SerialKind under its R8 name (kotlinx.serialization.descriptors):
// i is the open polymorphic kind.
package kotlinx.serialization.descriptors;

public class c {
    public static final c i = new c("OPEN");
    public final String a;

    public c(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return a;
    }
}
