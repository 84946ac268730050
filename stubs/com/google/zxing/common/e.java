// SHELL
package com.google.zxing.common;

public class e {
}
