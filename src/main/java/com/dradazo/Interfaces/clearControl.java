/*
 * Callback interface with a no-argument onClearControl and an int-taking selectCall.
 */
package com.dradazo.Interfaces;

public interface clearControl {
    void onClearControl();

    void selectCall(int Action);
}
