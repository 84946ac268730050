/*
 * Plain mutable holder for three strings: hint, label and value.
 */
package com.dradazo;

public final class TextTriple {
    public String hint;
    public String label;
    public String value;

    public TextTriple() {
        super();
    }
}
