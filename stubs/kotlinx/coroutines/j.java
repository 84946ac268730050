// SHELL
package kotlinx.coroutines;

public class j {
}
