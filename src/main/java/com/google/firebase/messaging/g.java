/*
 * On Android O or newer, a task result of 402 starts a new call to i.a with the stored context,
 * intent and flag, and h(0) then maps that call's outcome to 403. Otherwise the original task is
 * returned unchanged.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class g implements Continuation {

  public final Context a;
  public final Intent b;
  public final boolean c;

  public g(Context context, Intent intent, boolean retryAllowed) {
    this.a = context;
    this.b = intent;
    this.c = retryAllowed;
  }

  /**
   * The platform check runs first, so on older versions the task's result is never read.
   */
  @Override
  public final Object then(Task task) {
    // A 402 result on Android O or newer is retried through i.a.
    return (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) ? i.a(this.a, this.b, this.c).continueWith(new androidx.arch.core.executor.a(1), new h(0)) : task;
  }
}
