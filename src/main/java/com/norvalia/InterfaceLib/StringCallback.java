/*
 * Callback that receives a single String value from its caller.
 */
package com.norvalia.InterfaceLib;

public interface StringCallback {
    void run(String value);
}
