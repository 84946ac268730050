// SHELL
package com.google.firebase.components;

public interface f {
}
