// SHELL
package com.google.firebase.encoders;

public class c {
}
