// SHELL
package com.google.firebase.events;

public class a {
}
