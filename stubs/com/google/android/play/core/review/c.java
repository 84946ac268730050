// Stands in for Play Core's review flow result receiver under its R8 name (com.google.android.play.core.review):
// the task ends when the review dialog reports back.
package com.google.android.play.core.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class c extends ResultReceiver {
    public final TaskCompletionSource a;

    public c(Handler handler, TaskCompletionSource source) {
        super(handler);
        this.a = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        a.trySetResult(null);
    }
}
