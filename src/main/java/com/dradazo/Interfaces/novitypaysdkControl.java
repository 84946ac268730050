/*
 * Callback interface that delivers a verification body string through onPageControl.
 */
package com.dradazo.Interfaces;

public interface novitypaysdkControl {
    void onPageControl(String verificationBody);

}
