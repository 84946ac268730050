// SHELL
package kotlinx.coroutines.flow;

public class e {
}
