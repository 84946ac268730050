// SHELL
package com.google.firebase.installations;

public class e {
}
