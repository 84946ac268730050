// SHELL
package com.google.firebase.heartbeatinfo;

public class g {
}
