/*
 * Two public mutable string fields, both null until they are assigned.
 */
package com.norvalia;

public final class StringPair {
    public String first;
    public String second;
}
