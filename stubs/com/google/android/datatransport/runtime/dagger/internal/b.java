// SHELL
package com.google.android.datatransport.runtime.dagger.internal;

public interface b {
}
