// SHELL
package com.google.firebase.sessions;

public class r {
}
