// SHELL
package com.journeyapps.barcodescanner.camera;

public class a {
}
