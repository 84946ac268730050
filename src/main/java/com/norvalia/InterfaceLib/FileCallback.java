/*
 * Callback that receives a single File from its caller.
 */
package com.norvalia.InterfaceLib;

import java.io.File;

public interface FileCallback {
    void run(File file);
}
