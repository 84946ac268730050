// SHELL
package com.google.firebase.encoders.json;

public class e {
}
