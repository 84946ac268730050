// Stands in for Firebase Messaging's bound-service request under its R8 name (com.google.firebase.messaging):
// a the intent handed to the service, b the task finished when it has been handled.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class E {
    public final Intent a;
    public final TaskCompletionSource b = new TaskCompletionSource();

    public E(Intent intent) {
        this.a = intent;
    }
}
