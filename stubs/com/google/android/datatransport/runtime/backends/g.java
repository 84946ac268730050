// SHELL
package com.google.android.datatransport.runtime.backends;

public class g {
}
