// SHELL
package com.google.android.datatransport.runtime.synchronization;

public interface b {
}
