// SHELL
package kotlinx.coroutines.flow.internal;

public class m {
}
