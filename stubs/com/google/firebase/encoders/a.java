// SHELL
package com.google.firebase.encoders;

public interface a {
}
