// Stands in for Firebase Messaging's intent handler contract under its R8 name (com.google.firebase.messaging).
package com.google.firebase.messaging;

import android.content.Intent;

public interface f {
    void a(Intent intent);
}
