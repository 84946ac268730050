package com.norvalia.InterfaceLib;

import java.util.ArrayList;

/**
 * Receives a list of items as a raw-typed ArrayList.
 */
public interface ItemListCallback {
    void run(ArrayList items);
}
