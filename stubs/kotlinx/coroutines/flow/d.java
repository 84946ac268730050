// SHELL
package kotlinx.coroutines.flow;

public interface d {
}
