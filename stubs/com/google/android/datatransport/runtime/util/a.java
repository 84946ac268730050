// SHELL
package com.google.android.datatransport.runtime.util;

public class a {
}
