// SHELL
package nl.dionsegijn.konfetti.core.emitter;

public class b {
}
