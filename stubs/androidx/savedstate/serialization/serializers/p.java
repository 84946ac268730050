// Stands in for savedstate's polymorphic serializer under its R8 name
// (androidx.savedstate.serialization.serializers): a the element serializer, b the base class.
package androidx.savedstate.serialization.serializers;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class p implements kotlinx.serialization.a {
    public final kotlinx.serialization.a a;
    public final KClass b;

    public p(kotlinx.serialization.a elementSerializer) {
        this.a = elementSerializer;
        this.b = Reflection.getOrCreateKotlinClass(elementSerializer.getClass());
    }
}
