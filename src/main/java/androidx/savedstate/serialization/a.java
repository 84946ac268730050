/*
 * Provides a shared decoder c with an empty serializers module whose decodeElementIndex always
 * returns -1, the kotlinx DECODE_DONE value, so any structure read through it ends with no
 * elements.
 */
package androidx.savedstate.serialization;

public final class a extends kotlinx.serialization.encoding.AbstractDecoder {
    public static final a c = new a();
    public static final kotlinx.serialization.modules.SerializersModule d = kotlinx.serialization.modules.SerializersModuleKt.getEmptySerializersModule();

    @Override
    public final kotlinx.serialization.modules.SerializersModule getSerializersModule() {
        return d;
    }

    @Override
    public final int decodeElementIndex(kotlinx.serialization.descriptors.SerialDescriptor fVar) {
        return -1;
    }
}
