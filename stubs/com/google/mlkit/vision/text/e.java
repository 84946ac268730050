// SHELL
package com.google.mlkit.vision.text;

public class e {
}
