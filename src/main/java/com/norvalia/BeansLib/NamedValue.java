/*
 * Mutable pair of a name and a count; only the name has a getter.
 */
package com.norvalia.BeansLib;

public final class NamedValue {
    public String name;
    public int count;

    public final String getName() {
        return name;
    }
}
