// SHELL
package com.journeyapps.barcodescanner;

public class u {
}
