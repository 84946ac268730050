package com.norvalia.InterfaceLib;

import java.util.ArrayList;

/**
 * Receives a list of items. The list is raw-typed, so element types are unchecked.
 */
public interface ItemsCallback {
    void run(ArrayList items);
}
