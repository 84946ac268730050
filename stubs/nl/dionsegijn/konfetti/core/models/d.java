// SHELL
package nl.dionsegijn.konfetti.core.models;

public class d {
}
