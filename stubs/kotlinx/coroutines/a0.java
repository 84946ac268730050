// SHELL
package kotlinx.coroutines;

public class a0 {
}
