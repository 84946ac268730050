// SHELL
package com.google.firebase.messaging.reporting;

public class e {
}
