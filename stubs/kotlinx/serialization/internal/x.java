// SHELL
package kotlinx.serialization.internal;

public class x {
}
