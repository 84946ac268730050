/*
 * Callback with a single method that takes no arguments and returns nothing.
 */
package com.ecommerce.modulelib;

public interface ResultCallback {
    void onDone();
}
