// SHELL
package kotlinx.coroutines.scheduling;

public class f {
}
