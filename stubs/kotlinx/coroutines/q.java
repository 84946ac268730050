// SHELL
package kotlinx.coroutines;

public class q {
}
