// SHELL
package com.google.firebase.inject;

public interface a {
}
