// SHELL
package kotlinx.serialization.descriptors;

public class g {
}
