package com.norvalia.InterfaceLib;

import java.util.ArrayList;

/**
 * Receives the list a request has filled.
 */
public interface ListCallback {
    void run(ArrayList list);
}
