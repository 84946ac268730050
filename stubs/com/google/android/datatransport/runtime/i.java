// SHELL
package com.google.android.datatransport.runtime;

public class i {
}
