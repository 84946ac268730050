// Stands in for kotlinx.serialization's SerialDescriptor under its R8 name (kotlinx.serialization.descriptors).
package kotlinx.serialization.descriptors;

public interface f {
    String a();
}
