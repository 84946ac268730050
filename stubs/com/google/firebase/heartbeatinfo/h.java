// SHELL
package com.google.firebase.heartbeatinfo;

public interface h {
}
