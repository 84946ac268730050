// Stands in for Firebase's HeartBeatController under its R8 name (com.google.firebase.heartbeatinfo):
// a() the encoded heartbeats header, b() records today's heartbeat.
package com.google.firebase.heartbeatinfo;

import com.google.android.gms.tasks.Task;

public interface f {
    Task a();

    void b();
}
