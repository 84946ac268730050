// SHELL
package com.google.firebase.sessions.dagger.internal;

public interface b {
}
