/*
 * Callback that reports an outcome as an amount string and a success flag.
 */
package com.norvalia;

public interface ResultListener {
    void onResult(String amount, boolean isSuccess);
}
