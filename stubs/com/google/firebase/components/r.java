// SHELL
package com.google.firebase.components;

public class r {
}
