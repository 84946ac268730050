// SHELL
package com.google.mlkit.common.sdkinternal.model;

public class a {
}
