// Stands in for kotlinx.serialization's ClassSerialDescriptorBuilder under its R8 name
// (kotlinx.serialization.descriptors): a the serial name, b the element names, c their descriptors.
package kotlinx.serialization.descriptors;

import java.util.ArrayList;
import java.util.List;

public final class a {
    public final String a;
    public final List b = new ArrayList();
    public final List c = new ArrayList();

    public a(String serialName) {
        this.a = serialName;
    }

    /** Adds an element; names must be unique. */
    public static void a(a builder, String elementName, f descriptor) {
        if (builder.b.contains(elementName)) {
            throw new IllegalArgumentException("Element with name '" + elementName + "' is already registered in " + builder.a);
        }
        builder.b.add(elementName);
        builder.c.add(descriptor);
    }
}
