// SHELL
package com.google.mlkit.common;

public class a {
}
