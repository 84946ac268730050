// Stands in for kotlinx.serialization's StructureKind under its R8 name (kotlinx.serialization.descriptors):
// i is the kind of a class.
package kotlinx.serialization.descriptors;

public final class h extends c {
    public static final h i = new h("CLASS");

    public h(String name) {
        super(name);
    }
}
