package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.widget.EditText;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.journeyapps.barcodescanner.BarcodeView;
import com.dradazo.ApiCallbackHandler;
import com.dradazo.W2WRTMemberList;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.layers.PayUbizApiLayer;
import com.payu.checkoutpro.utils.i$c;
import com.payu.ui.model.adapters.NetBankingAdapter;
import com.payu.ui.model.adapters.NetBankingAdapter$getFilter$1;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;

/**
 * Runs one of many unrelated actions, chosen by caseId. The target must have the type that the
 * chosen case casts it to, or run throws ClassCastException. Any caseId above 28 falls to the
 * default branch.
 */
public final class n implements Runnable {
   public final int caseId;
   public final Object target;

   public n(Object object, int index) {
      this.caseId = index;
      this.target = object;
   }

   /**
    * Stores all queued entries as one string under key f. Holding the deque's lock keeps the deque
    * from changing while it is being iterated.
    */
   private void saveToPreferences() {
      com.airbnb.lottie.manager.a manager = (com.airbnb.lottie.manager.a)this.target;
      synchronized((ArrayDeque)manager.d_3) {
         SharedPreferences.Editor editor = ((SharedPreferences)manager.b_3).edit();
         String key = (String)manager.f;
         // Joins the queued entries, each followed by the separator.
         StringBuilder builder = new StringBuilder();
         for(String entry : (ArrayDeque<String>)manager.d_3) {
            builder.append(entry);
            builder.append((String)manager.c_3);
         }
         // Entries "a" and "b" with separator "," are stored as "a,b,". commit writes
         // synchronously, unlike apply.
         editor.putString(key, builder.toString()).commit();
      }
   }

   @Override
   public void run() {
      switch(this.caseId) {
      case 0: {
         o component = (o)this.target;
         Runnable pendingTask = component.b;
         if(pendingTask != null) {
            pendingTask.run();
            // b is cleared only after the task returns, so a task that throws leaves b set.
            component.b = null;
         }
         break;
      }
      case 1:
         v.a((v)this.target);
         break;
      case 2: {
         Activity activity = (Activity)this.target;
         if(!activity.isFinishing()) {
            int sdkInt = Build.VERSION.SDK_INT;
            Class recreatorClass = androidx.core.app.e.a;
            // From API 28 on, recreate() is used directly.
            if(sdkInt >= 28) {
               activity.recreate();
            } else {
               // API 26 and 27 need an explicit relaunch request.
               boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
               Method relaunchMethod = androidx.core.app.e.f;
               // The manual path needs e.f on 26 and 27, and e.e or e.d to be non-null. Otherwise
               // it falls through to plain recreate().
               if((!needsRelaunch || relaunchMethod != null)
                     && (androidx.core.app.e.e != null || androidx.core.app.e.d != null)) {
                  try {
                     Object token = androidx.core.app.e.c.get(activity);
                     if(token != null) {
                        Object activityThread = androidx.core.app.e.b.get(activity);
                        if(activityThread != null) {
                           Application application = activity.getApplication();
                           androidx.core.app.d callbacks = new androidx.core.app.d(activity);
                           // The callbacks are registered before the relaunch. The matching task
                           // is posted in finally, so it is queued even if the relaunch throws.
                           application.registerActivityLifecycleCallbacks(callbacks);
                           Handler handler = androidx.core.app.e.g;
                           handler.post(new androidx.core.app.c(0, callbacks, token));
                           try {
                              if(needsRelaunch) {
                                 Integer configChanges = 0;
                                 Boolean notPaused = Boolean.FALSE;
                                 // Nine arguments are passed reflectively. If they do not match
                                 // relaunchMethod's parameters, invoke throws, the catch below
                                 // swallows the exception, and recreate() runs instead.
                                 relaunchMethod.invoke(activityThread, token, null, null, configChanges, notPaused, null, null, notPaused, notPaused);
                              } else {
                                 activity.recreate();
                              }
                           } finally {
                              handler.post(new androidx.core.app.c(application, callbacks, 1, false));
                           }
                           // Returning here skips the fallback recreate() at the end.
                           return;
                        }
                     }
                  } catch (Throwable ignored) {
                  }
               }

               // Reached when a reflective member is missing, a looked-up value is null, or any
               // step threw.
               activity.recreate();
            }
         }
         break;
      }
      case 3: {
         androidx.emoji2.text.s loader = (androidx.emoji2.text.s)this.target;
         synchronized(loader.d_3) {
            // Stops early when h is already null, before any font is fetched.
            if(loader.h == null) {
               return;
            }
         }

         Throwable failure;
         try {
            androidx.core.provider.FontsContractCompat.FontInfo font = loader.c();
            int resultCode = font.getResultCode();
            if(resultCode == 2) {
               synchronized(loader.d_3) {
               }
            }

            // Any non-zero result code ends in the failure callback.
            if(resultCode != 0) {
               throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }

            androidx.emoji2.text.MetadataRepo metadataRepo;
            try {
               int traceState = androidx.core.os.h.a;
               // Each beginSection is paired with an endSection in a finally block, so trace
               // sections stay balanced when a step throws.
               Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
               Context context = loader.a_4;
               androidx.core.provider.FontsContractCompat.FontInfo[] fonts = new androidx.core.provider.FontsContractCompat.FontInfo[]{font};
               com.norvalia.RequestHelpers typefaceImpl = androidx.core.graphics.h.a;
               com.norvalia.AppSettings.beginTrace("TypefaceCompat.createFromFontInfo");
               Typeface typeface;
               try {
                  typeface = androidx.core.graphics.TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
               } finally {
                  Trace.endSection();
               }

               java.nio.ByteBuffer buffer = androidx.core.graphics.TypefaceCompatUtil.mmap(loader.a_4, null, font.getUri());
               // Both the typeface and the mapped buffer are required. Either one being null
               // routes to the failure callback.
               if(buffer == null || typeface == null) {
                  throw new RuntimeException("Unable to open file.");
               }

               Trace.beginSection("EmojiCompat.MetadataRepo.create");
               try {
                  metadataRepo = androidx.emoji2.text.MetadataRepo.create(typeface, buffer);
               } finally {
                  Trace.endSection();
               }
            } finally {
               Trace.endSection();
            }

            // h is read again under the same lock that guarded the first check, so a callback
            // cleared meanwhile is not called.
            synchronized(loader.d_3) {
               androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback = loader.h;
               if(callback != null) {
                  callback.onLoaded(metadataRepo);
               }
            }

            // b() runs on both the success path and the failure path.
            loader.b();
            return;
         } catch (Throwable thrown) {
            failure = thrown;
         }

         synchronized(loader.d_3) {
            androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback = loader.h;
            if(callback != null) {
               callback.onFailed(failure);
            }
         }

         loader.b();
         break;
      }
      case 4:
         com.airbnb.lottie.utils.Utils.closeQuietly((ByteArrayInputStream)this.target);
         break;
      case 5: {
         com.airbnb.lottie.z drawable = (com.airbnb.lottie.z)this.target;
         Semaphore semaphore = drawable.N;
         com.airbnb.lottie.model.layer.e layer = drawable.p;
         // Nothing runs, and the semaphore is not touched, when p is null.
         if(layer != null) {
            boolean acquired = false;
            try {
               semaphore.acquire();
               acquired = true;
               layer.r(drawable.b.a());
            } catch (InterruptedException ignored) {
               Thread.currentThread().interrupt();
            } finally {
               if(acquired) {
                  semaphore.release();
               }
            }
         }
         break;
      }
      case 6:
         ((com.airbnb.lottie.F)this.target).c();
         break;
      case 7: {
         SQLiteDatabase database = ((com.cashfree.pg.cf_analytics.database.a)((com.cashfree.pg.api.a)this.target).primary).getWritableDatabase();
         // A null where clause deletes every row of each table.
         database.delete("PAYMENT_EVENT", (String)null, (String[])null);
         database.delete("USER_EVENT", (String)null, (String[])null);
         database.delete("USER_EXCEPTION", (String)null, (String[])null);
         database.close();
         break;
      }
      case 8: {
         com.cashfree.pg.cf_analytics.b analytics = (com.cashfree.pg.cf_analytics.b)this.target;
         androidx.core.view.inputmethod.a task = new androidx.core.view.inputmethod.a(analytics, 10);
         com.cashfree.pg.api.a handler = (com.cashfree.pg.api.a)analytics.c;
         // The work is handed to the executor in c_3 instead of running on this thread.
         s runnable = new s(8, handler, task);
         ((ExecutorService)handler.secondary).execute(runnable);
         break;
      }
      case 9:
         CFNetworkImageView.a((CFNetworkImageView)this.target);
         break;
      case 10:
         GooglePlayIntegrityHandler.c((GooglePlayIntegrityHandler)this.target);
         break;
      case 11: {
         SQLiteOpenHelper helper = (com.cashfree.pg.cf_analytics.database.a)((com.cashfree.pg.api.a)this.target).primary;
         SQLiteDatabase database = null;
         try {
            database = helper.getWritableDatabase();
            if(database.isOpen()) {
               // Drops images created more than 30 days (2592000 seconds) ago.
               String statement = "DELETE FROM IMAGES WHERE created_timestamp <= "
                     + (System.currentTimeMillis() / 1000L - 2592000L);
               try (SQLiteStatement deleteOld = database.compileStatement(statement)) {
                  deleteOld.execute();
               } catch (Exception exception) {
                  exception.printStackTrace();
               }
            }

            // Keeps only the 50 most recently accessed images.
            if(DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "IMAGES") > 50L && database.isOpen()) {
               try (SQLiteStatement trim = database.compileStatement("DELETE FROM IMAGES WHERE _id NOT IN ( SELECT _id FROM IMAGES ORDER BY accessed_timestamp DESC LIMIT 50)")) {
                  trim.execute();
               }
            }
         } catch (Exception exception) {
            // Any failure is only logged, so the caller never sees it.
            com.cashfree.pg.base.logger.a.c().b("ImageCachingDatabase", exception.getMessage());
         } finally {
            if(database != null) {
               database.close();
            }
         }
         break;
      }
      case 12:
         ((com.cashfree.pg.ui.hidden.checkout.f)this.target).b.C0.dismiss();
         break;
      case 13: {
         com.google.android.datatransport.runtime.scheduling.jobscheduling.l scheduler = (com.google.android.datatransport.runtime.scheduling.jobscheduling.l)this.target;
         androidx.core.view.inputmethod.a task = new androidx.core.view.inputmethod.a(scheduler, 26);
         ((com.google.android.datatransport.runtime.scheduling.persistence.h)scheduler.d).t(task);
         break;
      }
      case 14:
         ((CarouselLayoutManager)this.target).notifyItemSizeChanged();
         break;
      case 15:
         com.google.android.material.internal.ViewUtils.requestFocusAndShowKeyboard((EditText)this.target, false);
         break;
      case 16:
         ((MaterialBackOrchestrator)this.target).startListeningForBackCallbacksWithPriorityOverlay();
         break;
      case 17:
         this.saveToPreferences();
         break;
      case 18: {
         com.google.firebase.messaging.E intentTask = (com.google.firebase.messaging.E)this.target;
         StringBuilder messageBuilder = new StringBuilder("Service took too long to process intent: ");
         String action = intentTask.a.getAction();
         StringBuilder fullBuilder = messageBuilder.append(action).append(" finishing.");
         String message = fullBuilder.toString();
         Log.w("FirebaseMessaging", message);
         // The pending task is completed with null after the warning, which releases anything
         // waiting on it.
         intentTask.b.trySetResult((Object)null);
         break;
      }
      case 19:
         ((BarcodeView)((com.journeyapps.barcodescanner.f)this.target).getTarget()).resume();
         break;
      case 20: {
         com.journeyapps.barcodescanner.camera.b focusManager = ((com.journeyapps.barcodescanner.camera.a)this.target).a;
         focusManager.b = false;
         focusManager.a();
         break;
      }
      case 21: {
         ArrayList members = W2WRTMemberList.cachedMembers;
         W2WRTMemberList memberList = (W2WRTMemberList)this.target;
         // Requests the member-to-member transaction list over SOAP.
         com.norvalia.RequestTextHelpers.withBodyAndTag(com.norvalia.RequestTextHelpers.endSoapEnvelope(new StringBuilder("<MRREQ><REQTYPE>GMTL</REQTYPE><MOBILENO>")
               .append(com.norvalia.SessionGlobals.mobileNo).append("</MOBILENO><SMSPWD>"), com.norvalia.SessionGlobals.smsPin,
               "</SMSPWD><TYPE>0</TYPE></MRREQ>", "GetM2MTransactionList"),
               AndroidNetworking.post("https://b2b.service.example/mRechargeWSA/OtherService.asmx")
               .setContentType("application/soap+xml"), "GetM2MTransactionList").setPriority(Priority.HIGH)
               .build().getAsString(new ApiCallbackHandler(memberList, 15));
         break;
      }
      case 22:
         PayUCheckoutPro.b((PayUCheckoutPro.b)this.target);
         break;
      case 23:
         PayUCheckoutPro.a((PayUCheckoutPro.a)this.target);
         break;
      case 24:
         PayUCheckoutPro.d((PayUCheckoutPro.d)this.target);
         break;
      case 25:
         PayUCheckoutPro.c((PayUCheckoutPro.c)this.target);
         break;
      case 26:
         PayUbizApiLayer.b((com.payu.checkoutpro.models.x)this.target);
         break;
      case 27:
         com.payu.checkoutpro.utils.i.a((i$c)this.target);
         break;
      case 28:
         com.payu.ui.a.a((com.payu.ui.a)this.target);
         break;
      default:
         NetBankingAdapter$getFilter$1.a((NetBankingAdapter)this.target);
      }

   }
}
