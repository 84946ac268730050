// SHELL
package com.google.android.datatransport.runtime.synchronization;

public class c {
}
