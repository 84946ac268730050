// SHELL
package com.google.firebase.messaging;

public class E {
}
