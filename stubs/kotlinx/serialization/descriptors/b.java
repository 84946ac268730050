// Stands in for kotlinx.serialization's ContextDescriptor under its R8 name
// (kotlinx.serialization.descriptors): a descriptor tied to the class it describes.
package kotlinx.serialization.descriptors;

import kotlin.reflect.KClass;

public final class b implements f {
    public final f a;
    public final KClass b;

    public b(f original, KClass kClass) {
        this.a = original;
        this.b = kClass;
    }

    @Override
    public String a() {
        return a.a() + "(" + b.getSimpleName() + ")";
    }
}
