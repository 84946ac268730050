// Stands in for savedstate's default serializers module under its R8 name (androidx.savedstate.serialization):
// a the module every saved-state configuration starts with.
package androidx.savedstate.serialization;

public final class f {
    public static final kotlinx.serialization.modules.SerializersModule a = kotlinx.serialization.modules.SerializersModuleKt.getEmptySerializersModule();
}
