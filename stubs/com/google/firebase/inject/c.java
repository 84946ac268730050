// SHELL
package com.google.firebase.inject;

public class c {
}
