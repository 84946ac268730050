// SHELL
package com.google.firebase.platforminfo;

public class b {
}
