// Stands in for kotlinx.serialization's descriptor hash helper under its R8 name
// (kotlinx.serialization.internal): the hash of a descriptor and its type parameters.
package kotlinx.serialization.internal;

import java.util.Arrays;

public final class x {
    public static int c(kotlinx.serialization.descriptors.f descriptor, kotlinx.serialization.descriptors.f[] typeParams) {
        int result = descriptor.a().hashCode();
        return 31 * result + Arrays.hashCode(typeParams);
    }
}
