// SHELL
package kotlinx.coroutines.internal;

public class r {
}
