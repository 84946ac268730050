// SHELL
package com.google.android.datatransport.runtime.time;

public interface a {
}
