package com.norvalia.InterfaceLib;

/**
 * Marks a handler that can be passed where a request callback is expected.
 */
public interface CallbackListener {
}
