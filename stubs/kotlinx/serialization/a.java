// SHELL
package kotlinx.serialization;

public class a {
}
