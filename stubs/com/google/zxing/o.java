// SHELL
package com.google.zxing;

public class o {
}
