// SHELL
package com.journeyapps.barcodescanner;

public class a {
}
