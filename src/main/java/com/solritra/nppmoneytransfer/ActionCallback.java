/*
 * Declares one no-argument callback method, onComplete2, for implementers to provide.
 */
package com.solritra.nppmoneytransfer;

public interface ActionCallback {
    public void onComplete2();
}
