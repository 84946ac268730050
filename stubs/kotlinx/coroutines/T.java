// SHELL
package kotlinx.coroutines;

public class T {
}
