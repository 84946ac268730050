// Stands in for Firebase's HeartBeatInfo under its R8 name (com.google.firebase.heartbeatinfo).
package com.google.firebase.heartbeatinfo;

public interface h {
}
