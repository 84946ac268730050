// Stands in for kotlinx.serialization's SerialDescriptorImpl under its R8 name
// (kotlinx.serialization.descriptors): a described type with its kind, elements and type
// parameters (i).
package kotlinx.serialization.descriptors;

import java.util.List;

public final class g implements f {
    public final String a;
    public final c b;
    public final int c;
    public final List d;
    public final List e;
    public final f[] i;

    public g(String serialName, c kind, int elementsCount, List typeParameters, a builder) {
        this.a = serialName;
        this.b = kind;
        this.c = elementsCount;
        this.d = builder.b;
        this.e = builder.c;
        this.i = (f[]) typeParameters.toArray(new f[0]);
    }

    @Override
    public String a() {
        return a;
    }

    @Override
    public String toString() {
        return a + d;
    }
}
