// SHELL
package com.google.android.datatransport.runtime.firebase.transport;

public class a {
}
