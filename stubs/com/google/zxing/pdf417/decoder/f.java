// SHELL
package com.google.zxing.pdf417.decoder;

public class f {
}
