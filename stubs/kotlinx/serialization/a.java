// Stands in for kotlinx.serialization's KSerializer under its R8 name (kotlinx.serialization).
package kotlinx.serialization;

public interface a {
}
