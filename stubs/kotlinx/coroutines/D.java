// SHELL
package kotlinx.coroutines;

public class D {
}
