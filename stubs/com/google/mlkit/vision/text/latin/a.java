// SHELL
package com.google.mlkit.vision.text.latin;

public class a {
}
