// SHELL
package kotlinx.coroutines.sync;

public class c {
}
