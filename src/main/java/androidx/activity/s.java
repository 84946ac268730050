/*
 * Packs many unrelated deferred actions into one Runnable so they can be posted to views, handlers
 * or executors: a constructor stores an integer kind, a target and an argument, and run() switches
 * on the kind, casts both objects to the types that branch expects and does the work. The branches
 * cover back-callback registration, font delivery, OTP text insertion from the clipboard, payment
 * analytics rows in SQLite, UPI app tiles, a circular reveal on a checkout sheet, Firebase
 * provider and task plumbing, barcode scan results, and matching a UPI collect message against the
 * entered amount. Kind 4 builds a kind 3 instance and posts it to the input field's view.
 */
package androidx.activity;

import android.animation.Animator;
import android.app.Activity;
import android.app.job.JobParameters;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.gridlayout.widget.GridLayout;

import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.payment.handler.CFCardPaymentHandler;
import com.cashfree.pg.core.hidden.payment.handler.CFPayLaterPaymentHandler;
import com.cashfree.pg.core.hidden.payment.handler.CFUpiIntentPaymentHandler;
import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.messaging.FirebaseMessaging;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.dradazo.upiCollectDialog.UPICollectBottomSheet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Runs one of several posted actions, selected by a_4.
public final class s implements Runnable {
   /**
    * Values 0 to 28 have their own branch in run(); any other value goes to the default branch.
    */
   public final int a_4;
   /**
    * Each branch casts this to a different type, so a kind paired with the wrong target fails with
    * ClassCastException only when run() executes.
    */
   public final Object b_3;
   /**
    * Second input read by every branch, such as a string, a payment response, a list, a task
    * source or a wrapped Runnable.
    */
   public final Object c;

   /**
    * Stores the three values as given, with no checks; the casts in run() are the only check that
    * kind, target and argument belong together.
    */
   public s(int kind, Object target, Object argument) {
      a_4 = kind;
      b_3 = target;
      c = argument;
   }

   /**
    * Fixes the kind at 9, so run() appends arg as the text of a new breadcrumb to the list held by
    * the receiver's handler.
    */
   public s(com.cashfree.pg.cf_analytics.b receiver, String arg, Map map) {
      a_4 = 9;
      b_3 = receiver;
      c = arg;
   }

   @Override
   public final void run() {
      // Stays true unless kind 5 finds no payment event rows; kind 6 also uses it as the value
      // that marks an existing row.
      boolean flag = true;
      // Holds the saved scan image path in kind 26; it stays null when no image is saved, and then
      // the result gets no image path extra.
      String s = null;
      // Suffix counter for the numbered byte-segment extras in kind 26, starting at 0.
      int i = 0;
      switch(this.a_4) {
      case 0:
         t._access$addObserverForBackInvoker(((t)this.b_3), (androidx.fragment.app.H)this.c);
         break;
      case 1:
         // The pool's own close callback: forget the connection to this origin. The pool keeps its
         // connections in a private map that it offers no method to remove from.
         try {
            // getDeclaredField looks only at fields declared on the pool class itself, and
            // setAccessible lets the private map be read; a missing field raises
            // NoSuchFieldException, which is rethrown below as IllegalStateException.
            java.lang.reflect.Field connections = TrustedWebActivityServiceConnectionPool.class.getDeclaredField("mConnections");
            connections.setAccessible(true);
            ((Map)connections.get(this.b_3)).remove((Uri)this.c);
         } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
         }
         break;
      case 2:
         ((androidx.core.content.res.ResourcesCompat.FontCallback)this.b_3).onFontRetrieved((Typeface)this.c);
         break;
      case 3:
         SmartInputField inputField = (SmartInputField)((com.airbnb.lottie.network.e) this.b_3).b_3;
         // Visibility 0 is View.VISIBLE, so text is only inserted while the field is shown.
         if (inputField.getVisibility() == 0) {
            inputField.editText.setText((String)this.c);
            // Puts the cursor after the last character: inserting a six-character code sets the
            // selection to index 6.
            inputField.editText.setSelection(((String)this.c).length());
            // After the code is inserted, the clipboard listener is detached so later clipboard
            // changes do not refill the field; an exception during removal is ignored and the
            // reference is still cleared.
            com.google.firebase.messaging.t helper = inputField.otpHelper;
            com.norvalia.customView.OtpClipboardListener listener = (com.norvalia.customView.OtpClipboardListener)helper.e_2;
            if (listener != null) {
               try {
                  ((ClipboardManager)helper.b_3).removePrimaryClipChangedListener(listener);
               } catch (Exception ignored) {
               }

               // With the reference cleared, the null check above makes a second run skip removal.
               helper.e_2 = null;
            }
         }
         break;
      case 4:
         // This branch does not touch the view itself: it posts a kind 3 action to the field, so
         // setText runs on the thread that owns the view. If no dispatcher is set, the clipboard
         // text is dropped.
         com.airbnb.lottie.network.e dispatcher = (com.airbnb.lottie.network.e)((com.norvalia.customView.OtpClipboardListener)this.b_3).helper.d;
         if (dispatcher != null) {
            s fillText = new s(3, dispatcher, (String)this.c);
            ((SmartInputField)dispatcher.b_3).post(fillText);
         }
         break;
      case 5:
         com.cashfree.pg.api.a countHandler = (com.cashfree.pg.api.a)this.b_3;
         // queryNumEntries counts the rows in PAYMENT_EVENT, so the callback gets true only when
         // at least one payment event is stored.
         if (DatabaseUtils.queryNumEntries(((com.cashfree.pg.cf_analytics.database.a)countHandler.primary).getReadableDatabase(), "PAYMENT_EVENT") <= 0L) {
            flag = false;
         }

         ((com.cashfree.pg.base.d)this.c).d(flag);
         break;
      case 6:
         com.cashfree.pg.api.a paymentHandler = (com.cashfree.pg.api.a)this.b_3;
         com.cashfree.pg.cf_analytics.database.c paymentEvent = (com.cashfree.pg.cf_analytics.database.c)this.c;
         // Events with an empty id are skipped because the id is written as the _id column.
         if (!com.norvalia.DialogHelpers.isEmpty(paymentEvent.b)) {
            SQLiteDatabase paymentDb = paymentHandler.primary == null ? null : ((com.cashfree.pg.cf_analytics.database.a)paymentHandler.primary).getWritableDatabase();
            String eventId = paymentEvent.b;
            // Looks up the id first so the same event is not inserted twice; exists takes the
            // flag, which is still true here, when a row matches, and the cursor is closed before
            // any insert.
            Cursor existing = paymentDb.query("PAYMENT_EVENT", new String[]{"_id"}, "_id = ?", new String[]{eventId}, (String)null, (String)null, (String)null);
            boolean exists;
            if (existing.getCount() > 0) {
               exists = flag;
            } else {
               exists = false;
            }

            existing.close();
            if (!exists) {
               // These column names must match the ones kind 8 reads back.
               ContentValues values = new ContentValues();
               values.put("_id", eventId);
               values.put("environment", paymentEvent.a);
               values.put("sdk_version", paymentEvent.c);
               values.put("release_version", paymentEvent.d);
               values.put("source", paymentEvent.e);
               values.put("request_id", paymentEvent.f);
               values.put("contexts", paymentEvent.g);
               values.put("timestamp", paymentEvent.h);
               paymentDb.insert("PAYMENT_EVENT", (String)null, values);
            }
         }
         break;
      case 7:
         com.cashfree.pg.api.a userHandler = (com.cashfree.pg.api.a)this.b_3;
         com.cashfree.pg.cf_analytics.database.b userEvent = (com.cashfree.pg.cf_analytics.database.b)this.c;
         // Unlike kind 6, no lookup comes before the insert; a row is written for any non-empty
         // id.
         if (!com.norvalia.DialogHelpers.isEmpty(userEvent.a)) {
            SQLiteDatabase userDb = ((com.cashfree.pg.cf_analytics.database.a)userHandler.primary).getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("_id", userEvent.a);
            values.put("name", userEvent.b);
            values.put("network_type", userEvent.c);
            values.put("free_ram", userEvent.d);
            values.put("extra_params", userEvent.e);
            values.put("timestamp", userEvent.f);
            userDb.insert("USER_EVENT", (String)null, values);
         }
         break;
      case 8:
         com.cashfree.pg.api.a readHandler = (com.cashfree.pg.api.a)this.b_3;
         // Reads at most 20 payment events, oldest timestamp first; the last argument is passed to
         // SQLite as the LIMIT clause.
         Cursor cursor = ((com.cashfree.pg.cf_analytics.database.a)readHandler.primary).getReadableDatabase().query("PAYMENT_EVENT", (String[])null, (String)null, (String[])null, (String)null, (String)null, "timestamp ASC", " 20");
         ArrayList events = new ArrayList();

         try {
            while(cursor.moveToNext()) {
               String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
               // Arguments follow the event constructor's parameter order, not the column order:
               // source and request_id come before release_version here.
               com.cashfree.pg.cf_analytics.database.c event = new com.cashfree.pg.cf_analytics.database.c(id, cursor.getString(cursor.getColumnIndexOrThrow("environment")), cursor.getString(cursor.getColumnIndexOrThrow("sdk_version")), cursor.getString(cursor.getColumnIndexOrThrow("source")), cursor.getString(cursor.getColumnIndexOrThrow("request_id")), cursor.getString(cursor.getColumnIndexOrThrow("release_version")), cursor.getString(cursor.getColumnIndexOrThrow("contexts")), cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")), (String)null);
               // Each event gets its user events and exceptions by id, so every row costs two more
               // queries.
               event.i = readHandler.queryUserEvents(id);
               event.j = readHandler.queryUserExceptions(id);
               events.add(event);
            }
         } catch (IllegalArgumentException e) {
            // A missing column makes getColumnIndexOrThrow throw; the loop stops, the events
            // already read are kept, and the callback below still gets them.
            com.cashfree.pg.base.logger.a.c().b("CFAnalyticsDatabase", "Handled Gracefully, message: " + e.getMessage());
         } finally {
            cursor.close();
         }

         ((androidx.core.view.inputmethod.a)this.c).d(events);
         break;
      case 9:
         com.cashfree.pg.api.a breadcrumbHandler = (com.cashfree.pg.api.a)((com.cashfree.pg.cf_analytics.b)this.b_3).f_2;
         ArrayList breadcrumbs = (ArrayList)breadcrumbHandler.primary;
         // Caps the buffer: with more than 24 entries the oldest is dropped before adding, so a
         // list of 25 stays at 25.
         if (breadcrumbs.size() > 24) {
            breadcrumbs.remove(0);
         }

         com.cashfree.pg.cf_analytics.a breadcrumb = new com.cashfree.pg.cf_analytics.a();
         breadcrumb.a = (String)this.c;
         breadcrumbs.add(breadcrumb);
         // The listener is held only weakly, so once it is collected, breadcrumbs keep buffering
         // up to the cap.
         WeakReference listenerRef = (WeakReference)breadcrumbHandler.secondary;
         if (listenerRef.get() != null && breadcrumbs.size() > 0) {
            Iterator breadcrumbIterator = breadcrumbs.iterator();

            while(breadcrumbIterator.hasNext()) {
               com.cashfree.pg.cf_analytics.a pending = (com.cashfree.pg.cf_analytics.a)breadcrumbIterator.next();
               if (listenerRef.get() == null) {
                  continue;
               }

               if (listenerRef.get() == null) {
                  String message = pending.a;
                  throw null;
               }

               throw new ClassCastException();
            }

            breadcrumbs.clear();
         }
         break;
      case 10:
         CFUPIUtil.a((Context)this.b_3, (CFUPIUtil.UPIAppsCallback)this.c);
         break;
      case 11:
         CFNetworkImageView.b((CFNetworkImageView)this.b_3, (byte[])this.c);
         break;
      case 12:
         CFCardPaymentHandler.a((CFCardPaymentHandler)this.b_3, (PaymentResponse)this.c);
         break;
      case 13:
         CFPayLaterPaymentHandler.a((CFPayLaterPaymentHandler)this.b_3, (PaymentResponse)this.c);
         break;
      case 14:
         CFUpiIntentPaymentHandler.a((CFUpiIntentPaymentHandler)this.b_3, (PaymentResponse)this.c);
         break;
      case 15:
         com.cashfree.pg.ui.hidden.checkout.dialog.m revealListener = (com.cashfree.pg.ui.hidden.checkout.dialog.m)this.b_3;
         CFDropCheckoutPayment verifiedPayment = (CFDropCheckoutPayment)this.c;
         revealListener.getClass();
         // Marks the persisted transaction as successful before passing the order id to the
         // sheet's callback and dismissing the sheet.
         CFPersistence.getInstance().setStatus(TxnState.SUCCESS);
         com.cashfree.pg.ui.hidden.checkout.dialog.o verifiedSheet = revealListener.b;
         verifiedSheet.b.onPVVerified(verifiedPayment.getCfSession().getOrderId());
         verifiedSheet.dismiss();
         break;
      case 16:
         com.cashfree.pg.ui.hidden.checkout.dialog.n revealTask = (com.cashfree.pg.ui.hidden.checkout.dialog.n)this.b_3;
         CFDropCheckoutPayment payment = (CFDropCheckoutPayment)this.c;
         com.cashfree.pg.ui.hidden.checkout.dialog.o sheet = revealTask.b;
         // Does nothing if the sheet was closed before this action ran.
         if (sheet.isShowing()) {
            // Example: left 0, right 400, top 100 and bottom 300 give a centre of (200, 200), and
            // the end radius is max(width, height) = max(400, 200) = 400.
            int centerX = (sheet.k.getLeft() + sheet.k.getRight()) / 2;
            int centerY = (sheet.k.getTop() + sheet.k.getBottom()) / 2;
            int radius = Math.max(sheet.k.getWidth(), sheet.k.getHeight());
            Animator animator = ViewAnimationUtils.createCircularReveal(sheet.k, centerX, centerY, 0.0F, (float)radius);
            // The reveal lasts 500 ms, and the listener added next receives the sheet and the
            // payment.
            animator.setDuration(500L);
            animator.addListener(new com.cashfree.pg.ui.hidden.checkout.dialog.m(sheet, payment));
            sheet.k.setVisibility(View.VISIBLE);
            animator.start();
         }
         break;
      case 17:
         com.cashfree.pg.ui.hidden.checkout.subview.payment.t paymentView = (com.cashfree.pg.ui.hidden.checkout.subview.payment.t)this.b_3;
         ArrayList appViews = paymentView.s;
         // The card list is cleared so it only holds the cards built from this batch of apps.
         appViews.clear();
         ArrayList apps = (ArrayList)this.c;
         // Shows at most six apps: a list of 9 shows indices 0 to 5, and a list of 3 shows all
         // three.
         Iterator appIterator = apps.subList(0, Math.min(apps.size(), 6)).iterator();

         while(appIterator.hasNext()) {
            CFUPIApp app = (CFUPIApp)appIterator.next();
            View itemView = paymentView.c_3.inflate(com.cashfree.pg.ui.e.cf_item_upi_option, (ViewGroup)paymentView.l, false);
            MaterialCardView card = (MaterialCardView)itemView.findViewById(com.cashfree.pg.ui.d.cv_app);
            card.setTag(app.getAppId());
            card.setOnClickListener(new com.norvalia.ClickHandler2(paymentView, app, apps, 2));
            ImageView iconView = (ImageView)itemView.findViewById(com.cashfree.pg.ui.d.iv_cf_upi_app);
            // Flag 2 is Base64.NO_WRAP; the same decoded bytes feed the bitmap and the cache
            // entry.
            byte[] iconBytes = Base64.decode(app.getBase64Icon(), 2);
            Bitmap icon = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
            // An icon that fails to decode is neither cached nor shown, and the image view keeps
            // its inflated state.
            if (icon != null) {
               com.cashfree.pg.image_caching.b imageCache = com.cashfree.pg.image_caching.b.e_2;
               String cacheKey = "upi:/" + app.getAppId();
               imageCache.getClass();
               // The cache timestamp is in whole seconds, and the store task runs on the handler's
               // executor, not on this thread.
               long nowSeconds = System.currentTimeMillis() / 1000L;
               com.cashfree.pg.api.a cacheHandler = (com.cashfree.pg.api.a)imageCache.b_3;
               cacheHandler.getClass();
               com.cashfree.pg.image_caching.database.a storeTask = new com.cashfree.pg.image_caching.database.a(cacheHandler, cacheKey, iconBytes, nowSeconds);
               ((ExecutorService)cacheHandler.secondary).execute(storeTask);
               iconView.setImageBitmap(icon);
            }

            TextView nameText = (TextView)itemView.findViewById(com.cashfree.pg.ui.d.tv_name);
            nameText.setText(app.getDisplayName());
            appViews.add(card);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // -2 is WRAP_CONTENT for both height and width.
            params.height = -2;
            params.width = -2;
            params.topMargin = 8;
            params.setGravity(android.view.Gravity.CENTER);
            // Integer.MIN_VALUE is GridLayout.UNDEFINED, so each tile goes into the next free
            // column, and weight 1 shares spare width equally between columns.
            params.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1, GridLayout.FILL, 1.0F);
            itemView.setLayoutParams(params);
            paymentView.h.addView(itemView);
         }
         break;
      case 18:
         ((JobInfoSchedulerService)this.b_3).jobFinished((JobParameters)this.c, false);
         break;
      case 19:
         com.google.firebase.components.r deferredProvider = (com.google.firebase.components.r)this.b_3;
         com.google.firebase.inject.Provider newProvider = (com.google.firebase.inject.Provider)this.c;
         // The once-only check runs before the lock; inside the lock the pending handler is taken
         // and nulled and the provider is stored, and the handler is called after the lock is
         // released, so its work runs without holding the lock.
         if (deferredProvider.b != com.google.firebase.components.r.d) {
            throw new IllegalStateException("provide() can be called only once.");
         }

         com.google.firebase.inject.a pendingHandler;
         synchronized(deferredProvider) {
            pendingHandler = deferredProvider.a;
            deferredProvider.a = null;
            deferredProvider.b = newProvider;
         }

         pendingHandler.e(newProvider);
         break;
      case 20:
         com.google.firebase.components.q lazySet = (com.google.firebase.components.q)this.b_3;
         com.google.firebase.inject.Provider addedProvider = (com.google.firebase.inject.Provider)this.c;
         synchronized(lazySet) {
            // Providers added before the set is built are queued; after that, each one is resolved
            // at once with get() and the instance is added, all under the set's lock.
            if (lazySet.b == null) {
               lazySet.a.add(addedProvider);
            } else {
               lazySet.b.add(addedProvider.get());
            }
         }
         break;
      case 21:
         com.google.firebase.concurrent.a threadFactory = (com.google.firebase.concurrent.a)this.b_3;
         // Sets the factory's priority and, if present, its StrictMode policy on the current
         // thread before the wrapped task runs, so every thread from this factory starts with
         // them.
         android.os.Process.setThreadPriority(threadFactory.c);
         StrictMode.ThreadPolicy policy = threadFactory.d;
         if (policy != null) {
            StrictMode.setThreadPolicy(policy);
         }

         ((Runnable)this.c).run();
         break;
      case 22:
         Callable callable = (Callable)this.b_3;
         androidx.concurrent.futures.h future = (com.google.firebase.concurrent.g)((jmjou.e)this.c).target;
         try {
            // The callable's result completes the future; any Exception it throws fails the future
            // instead of escaping the worker thread.
            future.j(callable.call());
         } catch (Exception e) {
            future.k(e);
         }
         break;
      case 23:
         ((UserMetadata)this.b_3).updateRolloutsState((List)this.c);
         break;
      case 24:
         TaskCompletionSource tokenSource = (TaskCompletionSource)this.c;
         ((FirebaseMessaging)this.b_3).getClass();

         try {
            // Tasks.await blocks until the token task finishes and throws if called on the main
            // thread; any failure, including interruption, goes to the source as an exception.
            tokenSource.setResult(com.google.android.gms.tasks.Tasks.await(((FirebaseMessaging)this.b_3).getToken()));
         } catch (Exception e) {
            tokenSource.setException(e);
         }
         break;
      case 25:
         TaskCompletionSource resultSource = (TaskCompletionSource)this.c;
         com.google.firebase.messaging.n resultTask = (com.google.firebase.messaging.n)this.b_3;

         try {
            resultSource.setResult(resultTask.b());
         } catch (Exception e) {
            resultSource.setException(e);
         }
         break;
      case 26:
         com.journeyapps.barcodescanner.k captureManager = (com.journeyapps.barcodescanner.k)((com.journeyapps.barcodescanner.ResponseDispatcher) this.b_3).getTarget();
         com.journeyapps.barcodescanner.a barcodeResult = (com.journeyapps.barcodescanner.a)this.c;
         CaptureActivity activity = captureManager.a;
         // The frame is turned into a saved JPEG only when this flag is set; otherwise the result
         // has no image path.
         if (captureManager.d) {
            com.journeyapps.barcodescanner.u sourceData = barcodeResult.b;
            com.google.zxing.common.c frame = sourceData.a;
            int width = frame.b;
            int height = frame.c;
            Rect rect = new Rect(0, 0, width, height);
            YuvImage yuvImage = new YuvImage(frame.a, sourceData.b, frame.b, frame.c, (int[])null);
            ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
            // The frame is encoded to JPEG at quality 90 and decoded at half size with
            // inSampleSize 2, so a 1280x720 frame gives a 640x360 bitmap.
            yuvImage.compressToJpeg(rect, 90, jpegStream);
            byte[] jpegBytes = jpegStream.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            Bitmap decoded = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length, options);
            int rotation = sourceData.c;
            Bitmap bitmap = decoded;
            // Rotation 0 keeps the decoded bitmap; any other value makes a rotated copy, so 90
            // turns the 640x360 bitmap into 360x640.
            if (rotation != 0) {
               Matrix matrix = new Matrix();
               matrix.postRotate((float)rotation);
               bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, false);
            }

            try {
               // The file goes in the activity's cache directory; on IOException only a warning is
               // logged and the result is still returned, without a path.
               File imageFile = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
               FileOutputStream fileStream = new FileOutputStream(imageFile);
               bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileStream);
               fileStream.close();
               s = imageFile.getAbsolutePath();
            } catch (IOException e) {
               Log.w("k", "Unable to create temporary file and store bitmap! " + e);
            }
         }

         Intent intent = new Intent("com.google.zxing.client.android.SCAN");
         intent.addFlags(524288);
         intent.putExtra("SCAN_RESULT", barcodeResult.a.a);
         com.google.zxing.n result = barcodeResult.a;
         intent.putExtra("SCAN_RESULT_FORMAT", result.d.toString());
         byte[] rawBytes = result.b;
         // Raw bytes are attached only when present and non-empty.
         if (rawBytes != null && rawBytes.length > 0) {
            intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
         }

         Map metadata = result.e;
         if (metadata != null) {
            // Each metadata extra is added only when the result's metadata map has that key with a
            // value.
            com.google.zxing.ResultMetadataType extensionKey = com.google.zxing.ResultMetadataType.UPC_EAN_EXTENSION;
            if (metadata.containsKey(extensionKey)) {
               intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(extensionKey).toString());
            }

            Number orientation = (Number)metadata.get(com.google.zxing.ResultMetadataType.ORIENTATION);
            if (orientation != null) {
               intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
            }

            String errorCorrectionLevel = (String)metadata.get(com.google.zxing.ResultMetadataType.ERROR_CORRECTION_LEVEL);
            if (errorCorrectionLevel != null) {
               intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
            }

            Iterable byteSegments = (Iterable)metadata.get(com.google.zxing.ResultMetadataType.BYTE_SEGMENTS);
            if (byteSegments != null) {
               Iterator segmentIterator = byteSegments.iterator();

               while(segmentIterator.hasNext()) {
                  // Each segment gets its own numbered extra: two segments give
                  // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                  intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, (byte[])segmentIterator.next());
                  ++i;
               }
            }
         }

         if (s != null) {
            intent.putExtra("SCAN_RESULT_IMAGE_PATH", s);
         }

         // Sets RESULT_OK with the built intent before calling the capture manager.
         activity.setResult(Activity.RESULT_OK, intent);
         captureManager.a();
         break;
      case 27:
         UPICollectBottomSheet collectSheet = (UPICollectBottomSheet)this.b_3;
         String message = (String)this.c;
         collectSheet.getClass();
         String amount = null;
         if (message != null) {
            // Flag 2 is Pattern.CASE_INSENSITIVE; the currency prefix is optional, and group 1
            // takes a number with up to two decimals, so "Rs. 250.50 credited" gives 250.50. The
            // first match wins, so an earlier number in the message is taken.
            Matcher matcher = Pattern.compile("(?:\u20b9|Rs\\.?|INR)?\\s*(\\d+(?:\\.\\d{1,2})?)", 2).matcher(message);

            while(matcher.find()) {
               String group = matcher.group(1);
               if (group != null && !group.isEmpty()) {
                  amount = group;
                  break;
               }
            }
         }

         boolean isSuccess;
         // Keywords are matched anywhere in the lower-cased message, so one message can set both
         // flags.
         if (message != null && (message.toLowerCase().contains("success") || message.toLowerCase().contains("successful") || message.toLowerCase().contains("credited") || message.toLowerCase().contains("received") || message.toLowerCase().contains("completed"))) {
            isSuccess = true;
         } else {
            isSuccess = false;
         }

         boolean isFailure;
         if (message != null && (message.toLowerCase().contains("failed") || message.toLowerCase().contains("declined") || message.toLowerCase().contains("reversed") || message.toLowerCase().contains("cancelled") || message.toLowerCase().contains("unsuccessful"))) {
            isFailure = true;
         } else {
            isFailure = false;
         }

         // A null message, or one with no number, makes no change and shows no dialog.
         if (amount != null) {
            String entered = com.norvalia.FieldHelpers.text(collectSheet.amountInput);

            BigDecimal enteredAmount;
            try {
               // Empty or non-numeric text in the amount field returns without any dialog.
               enteredAmount = new BigDecimal(entered.trim());
            } catch (Exception e) {
               return;
            }

            BigDecimal receivedAmount;
            try {
               receivedAmount = new BigDecimal(amount.trim());
            } catch (Exception e) {
               return;
            }

            // compareTo ignores scale, so an entered 250 matches a received 250.00; any other
            // amount leaves the sheet open.
            if (enteredAmount.compareTo(receivedAmount) == 0) {
               collectSheet.dismissAllowingStateLoss();
               androidx.fragment.app.FragmentActivity hostActivity;
               // "unsuccessful" also contains "success", so a failure keyword wins
               if (isSuccess && !isFailure) {
                  hostActivity = collectSheet.requireActivity();
                  BasePage.showMessageDialog(com.example.commonutils.CommonIds.success, hostActivity, message);
                  return;
               }

               if (isFailure) {
                  hostActivity = collectSheet.requireActivity();
                  BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, hostActivity, message);
                  return;
               }

               // A message that has neither kind of keyword also shows the error dialog.
               hostActivity = collectSheet.requireActivity();
               BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, hostActivity, message);
               return;
            }
         }
         break;
      case 28:
         com.payu.assetprovider.task.base.a.a((com.payu.assetprovider.task.base.a)this.b_3, this.c);
         break;
      default:
         com.payu.checkoutpro.handlers.b.a((com.payu.checkoutpro.handlers.b)this.b_3, this.c);
      }

   }
}
