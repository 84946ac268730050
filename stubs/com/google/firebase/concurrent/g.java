// SHELL
package com.google.firebase.concurrent;

public class g {
}
