// SHELL
package com.google.android.datatransport.cct.internal;

public class v {
}
