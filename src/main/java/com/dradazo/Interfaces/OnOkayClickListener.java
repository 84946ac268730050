/*
 * Callback interface with one no-argument method, onEventReceive.
 */
package com.dradazo.Interfaces;

public interface OnOkayClickListener {
    void onEventReceive();

}
