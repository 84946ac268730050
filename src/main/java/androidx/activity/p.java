package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

import java.io.Serializable;

/**
 * Runs one of three actions, chosen by mode. 0 delivers a stored result, 1 reports a failed
 * intent-sender launch, and any other value forwards the payload to the owner's b.
 */
public final class p implements Runnable {
   public final int mode;
   public final Object owner;
   public final int requestCode;
   public final Object payload;

   public p(Object owner, int requestCode, int mode, Object payload) {
      this.mode = mode;
      this.owner = owner;
      this.requestCode = requestCode;
      this.payload = payload;
   }

   @Override
   public void run() {
      switch (mode) {
         case 0: {
            Object result = ((androidx.activity.result.contract.ActivityResultContract.SynchronousResult)payload).getValue();
            androidx.activity.result.i registry = (q)owner;
            // Nothing happens when no key is mapped to requestCode.
            String key = (String)registry.a_4.get(requestCode);
            if (key != null) {
               androidx.activity.result.e entry = (androidx.activity.result.e)registry.e.get(key);
               Object callbackOrNull;
               if (entry != null) {
                  callbackOrNull = entry.a;
               } else {
                  callbackOrNull = null;
               }

               if (callbackOrNull != null) {
                  androidx.activity.result.b callback = entry.a;
                  // The result is delivered only if key was still in d. The remove makes delivery
                  // happen at most once.
                  if (registry.d.remove(key)) {
                     callback.a(result);
                  }
               } else {
                  // With no callback registered, the result is kept in f under key for later
                  // delivery.
                  registry.g_2.remove(key);
                  registry.f.put(key, result);
               }
            }
            break;
         }
         case 1: {
            Intent intent = (new Intent()).setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
            IntentSender.SendIntentException exception = (IntentSender.SendIntentException)payload;
            ((q)owner).a(requestCode, 0, intent.putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
            break;
         }
         default: {
            ((androidx.profileinstaller.a)owner).b.a(requestCode, (Serializable)payload);
         }
      }

   }
}
