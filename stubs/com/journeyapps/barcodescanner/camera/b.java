// SHELL
package com.journeyapps.barcodescanner.camera;

public class b {
}
