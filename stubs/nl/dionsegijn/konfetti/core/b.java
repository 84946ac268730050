// SHELL
package nl.dionsegijn.konfetti.core;

public class b {
}
