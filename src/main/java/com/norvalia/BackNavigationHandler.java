/*
 * One-method callback whose implementers supply a parameterless action run by execute.
 */
package com.norvalia;

public interface BackNavigationHandler {
    void execute();
}
