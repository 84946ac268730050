/*
 * Groups unrelated callbacks behind one class, with the int a choosing the behavior in the
 * component factory g, the converter zza and the date callback onDrawerChanged; the other methods
 * ignore a. They cover a stroke Paint helper, a GET request wrapped as a Lottie fetch result,
 * package signature lookup, profile-installer result logging, a monotonic clock, and form-encoded
 * headers and body for the payment network layer. onDrawerChanged writes a picked date into static
 * fields of one report screen and shows it in that screen's text view.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.Log;
import android.widget.TextView;

import com.norvalia.RequestTextHelpers;

import com.norvalia.InterfaceLib.CallbackListener;
import com.norvalia.awesomedialoglibrary.interfaces.DialogActionListener;
import com.canhub.cropper.CropOverlayView;
import com.example.commonutils.DrawerListener;
import com.google.android.gms.internal.mlkit_common.zzss;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuz;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvd;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;
import com.dradazo.ComplaintStatus;
import com.dradazo.MyLedger;
import com.dradazo.OSerRptInput;
import com.dradazo.TopupList;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class e implements
        androidx.customview.widget.d, androidx.profileinstaller.d, com.cashfree.pg.network.b,
        com.google.android.datatransport.runtime.time.a,
        com.google.firebase.components.f, zzu, DrawerListener, CallbackListener, DialogActionListener,
        com.norvalia.InterfaceLib.MemberListCallback {
    public static e b;
    /**
     * Selector values read here: g uses 14 to 17, zza uses 18 and 20, and onDrawerChanged uses 22
     * and 24 to 26; every other value falls to each switch's default branch.
     */
    public final int a;

    public e(int type) {
        this.a = type;
    }

    public static final Paint h(float strokeWidth, int color) {
        // Reads the overlay's companion; the value itself is not used.
        Object ignored = CropOverlayView.Companion;
        // Zero or negative widths give null rather than a paint, so h(0f, color) returns null and
        // callers must check before drawing.
        if (strokeWidth <= 0.0f) {
            return null;
        }
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        return paint;
    }

    public static com.airbnb.lottie.network.DefaultLottieFetchResult i(String url) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        httpURLConnection.setRequestMethod("GET");
        // connect() sends the request now, so an unreachable host fails here with IOException
        // instead of later inside the fetch result.
        httpURLConnection.connect();
        return new com.airbnb.lottie.network.DefaultLottieFetchResult(httpURLConnection);
    }

    public Signature[] k(String packageName, PackageManager packageManager)
            throws PackageManager.NameNotFoundException {
        // GET_SIGNATURES asks for the signing certificates; a package that is not installed makes
        // this throw NameNotFoundException to the caller.
        return packageManager.getPackageInfo(
                packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    @Override
    public void a(int i, Serializable th) {
        String str;
        // Maps profile-installer result codes to names; 9 and any unlisted code give an empty
        // message.
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Codes 6 to 8 are logged as errors with th cast to Throwable, so for them th must be a
        // Throwable or null; a(7, ioException) logs RESULT_IO_EXCEPTION with its stack trace,
        // while a(1, null) logs only a debug line.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) th);
        } else {
            Log.d("ProfileInstaller", str);
        }
    }

    @Override
    public void b() {
    }

    /** The no button of a dialog (UpiClickListener): nothing more to do, the dialog closes. */
    @Override
    public void onClick() {
    }

    @Override
    public long c() {
        // elapsedRealtime counts from boot, including deep sleep, and does not jump when the wall
        // clock is changed.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void d() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public HashMap e() {
        HashMap hashMap = new HashMap();
        // Both the sent and the accepted types are form-encoded, matching the body that f builds.
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        hashMap.put("Accept", "application/x-www-form-urlencoded");
        return hashMap;
    }

    @Override
    public byte[] f(com.cashfree.pg.base.e params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        // Entries with null values are skipped, and keys and values must be Strings or the casts
        // throw ClassCastException. A map of amount=10, note=null, name=a b yields
        // amount=10&name=a+b, in the map's iteration order.
        for (Map.Entry entry : (Set<Map.Entry>) params.toMap().entrySet()) {
            if (entry.getValue() != null) {
                sb.append(URLEncoder.encode((String) entry.getKey(), "UTF-8"));
                sb.append('=');
                sb.append(URLEncoder.encode((String) entry.getValue(), "UTF-8"));
                sb.append('&');
            }
        }
        // Strips the trailing '&'. At least one non-null value is required: with none, the length
        // is 0 and deleteCharAt(-1) throws StringIndexOutOfBoundsException.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString().getBytes("UTF-8");
    }

    @Override
    public Object g(com.norvalia.AsyncLib.KycDocumentHandler container) {
        // Cases 14 and 16 look up MlKitContext from the container before building their objects,
        // and case 16 also calls zzss.zzb with "common" first.
        switch (a) {
            case 14:
                container.a(com.google.mlkit.common.sdkinternal.MlKitContext.class);
                return new com.google.mlkit.common.sdkinternal.model.a();
            case 15:
                // The selector is given the provider returned by container.d, not a resolved
                // thread pool.
                return new com.google.mlkit.common.sdkinternal.ExecutorSelector(
                        container.d(com.google.mlkit.common.sdkinternal.MlKitThreadPool.class));
            case 16:
                container.a(com.google.mlkit.common.sdkinternal.MlKitContext.class);
                zzss.zzb("common");
                return new com.google.mlkit.common.internal.model.a(0);
            case 17:
                return new SharedPrefManager((Context) container.a(Context.class));
            default:
                // The default builds the text recognizer component from the container's h instance
                // and its ExecutorSelector instance.
                return new com.google.mlkit.vision.text.internal.g(
                        (com.google.mlkit.vision.text.internal.h) container.a(com.google.mlkit.vision.text.internal.h.class),
                        (com.google.mlkit.common.sdkinternal.ExecutorSelector) container.a(com.google.mlkit.common.sdkinternal.ExecutorSelector.class));
        }
    }

    public boolean l(CharSequence charSequence) {
        // True only for precomputed text; a plain String or null gives false.
        return charSequence instanceof androidx.core.text.PrecomputedTextCompat;
    }

    @Override
    public Object zza(Object obj) {
        switch (a) {
            case 18:
                // Returns the recognized text's a_4 string, replacing null with "" so this case
                // never returns null.
                String text = (String) ((com.google.mlkit.vision.text.b) obj).a_4;
                return text == null ? "" : text;
            case 20:
                return new com.google.mlkit.vision.text.e((zzuz) obj);
            default:
                zzvd zzvdVar = (zzvd) obj;
                zzvdVar.zzb();
                zzvdVar.zza();
                return new com.google.mlkit.vision.text.b(zzvdVar);
        }
    }

    @Override
    public void onDrawerChanged(int year, int month, int day) {
        // month arrives zero-based and is stored plus one, so month 0 shows as 1. Each case first
        // writes day, month and year to one screen's static fields, then builds "day/month/" and
        // lets endDateAndShow append the year and put the text into that screen's view.
        switch (this.a) {
            case 22: {
                ComplaintStatus.selectedDay = day;
                ComplaintStatus.selectedMonth = (month + 1);
                ComplaintStatus.selectedYear = year;
                TextView statusDateView = ComplaintStatus.statusDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(ComplaintStatus.selectedDay);
                builder.append("/");
                builder.append(ComplaintStatus.selectedMonth);
                builder.append("/");
                RequestTextHelpers.endDateAndShow(builder, ComplaintStatus.selectedYear, " ", statusDateView, builder);
                break;
            }
            case 24: {
                com.dradazo.MemberDiscLedgerReportInput.selectedDay = day;
                com.dradazo.MemberDiscLedgerReportInput.selectedMonth = (month + 1);
                com.dradazo.MemberDiscLedgerReportInput.selectedYear = year;
                TextView toDateView = com.dradazo.MemberDiscLedgerReportInput.toDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(com.dradazo.MemberDiscLedgerReportInput.selectedDay);
                builder.append("/");
                builder.append(com.dradazo.MemberDiscLedgerReportInput.selectedMonth);
                builder.append("/");
                RequestTextHelpers.endDateAndShow(builder, com.dradazo.MemberDiscLedgerReportInput.selectedYear, " ", toDateView, builder);
                break;
            }
            case 25: {
                MyLedger.currentDay = day;
                MyLedger.currentMonth = (month + 1);
                MyLedger.currentYear = year;
                TextView fromDateView = MyLedger.fromDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(MyLedger.currentDay);
                builder.append("/");
                builder.append(MyLedger.currentMonth);
                builder.append("/");
                RequestTextHelpers.endDateAndShow(builder, MyLedger.currentYear, " ", fromDateView, builder);
                break;
            }
            case 26: {
                OSerRptInput.currentDay = day;
                OSerRptInput.currentMonth = (month + 1);
                OSerRptInput.currentYear = year;
                TextView dateView = OSerRptInput.fromDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(OSerRptInput.currentDay);
                builder.append("/");
                builder.append(OSerRptInput.currentMonth);
                builder.append("/");
                RequestTextHelpers.endDateAndShow(builder, OSerRptInput.currentYear, " ", dateView, builder);
                break;
            }
            // Any selector outside 22 and 24 to 26 lands here and updates TopupList.
            default: {
                TopupList.selectedDay = day;
                TopupList.selectedMonth = (month + 1);
                TopupList.selectedYear = year;
                TextView toDateView = TopupList.toDateView;
                StringBuilder builder = new StringBuilder();
                builder.append(TopupList.selectedDay);
                builder.append("/");
                builder.append(TopupList.selectedMonth);
                builder.append("/");
                RequestTextHelpers.endDateAndShow(builder, TopupList.selectedYear, " ", toDateView, builder);
                break;
            }
        }
    }
}
