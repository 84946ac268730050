// SHELL
package nl.dionsegijn.konfetti.xml.image;

public class a {
}
