// SHELL
package com.canhub.cropper;

public class r {
}
