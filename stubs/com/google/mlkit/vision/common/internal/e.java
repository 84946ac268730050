// SHELL
package com.google.mlkit.vision.common.internal;

public class e {
}
