// SHELL
package com.google.firebase.installations.local;

public class a {
}
