// Stands in for the Firebase Messaging helpers R8 merged under this name (com.google.firebase.messaging):
// a() hands a message intent to the messaging service through the library's own broadcast
// processor; b holds the token requests under way, by key.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;

public final class i {
    public final ArrayMap b = new ArrayMap();

    public static Task a(Context context, Intent intent, boolean retryAllowed) {
        return new FcmBroadcastProcessor(context).process(intent);
    }
}
