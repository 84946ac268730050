/*
 * Routes many unrelated callbacks through one class: the kind in a_4, fixed by the constructor,
 * and the object in b_3 decide what each interface method does, and each cast of b_3 fails with
 * ClassCastException if kind and target don't match. Most server-response handlers cut the text
 * from the first "{" to the last "}", read MRRESP, branch on whether STCODE is "0", take STMSG as
 * array, single object or message, then fill static lists, database tables or views. Other members
 * load animation streams through a cache, correct Reed-Solomon codewords, build and dismiss a
 * bottom dialog, and log profile-install results.
 */
package com.airbnb.lottie.network;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.text.n;
import androidx.fragment.app.FragmentActivity;
import com.norvalia.RequestTextHelpers;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.norvalia.AppController;
import com.norvalia.AsyncLib.ApiTask;
import com.norvalia.AsyncLib.AsyncServiceTask;
import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.AsyncLib.TopupListTask;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ComplaintItem;
import com.norvalia.BeansLib.DthOfferItem;
import com.norvalia.BeansLib.ChildUser;
import com.norvalia.BeansLib.TrnReportItem;
import com.norvalia.DetailActionListener;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.ListCallback;
import com.norvalia.LocationPermissionActivity;
import com.norvalia.OSerDynamicDetail;
import com.norvalia.ResultListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.crashlytics.android.Crashlytics;
import com.ecommerce.modulelib.CartActivity;
import com.ecommerce.modulelib.CartCheckoutRequest;
import com.ecommerce.modulelib.CheckoutBottomSheet;
import com.ecommerce.modulelib.EcommBeans.BuyMode;
import com.ecommerce.modulelib.EcommReport;
import com.ecommerce.modulelib.ProductListFragment;
import com.ecommerce.modulelib.utils.CancelOrderDialog;
import com.ecommerce.modulelib.utils.ReturnOrderDialog;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.GFPoly;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.dradazo.ApiCallbackHandler;
import com.dradazo.BaseActivity;
import com.dradazo.DTHActivation_connection;
import com.dradazo.DthSpinnerPopulator;
import com.dradazo.Registration;
import com.dradazo.ResponseHandler2;
import com.dradazo.VoucherReportsInput;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class e implements androidx.profileinstaller.d, Response.Listener, Response.ErrorListener, OnSuccessListener,
        StringRequestListener, com.cashfree.pg.ui.hidden.dao.a, ResultListener,
        com.google.android.datatransport.runtime.dagger.internal.Provider,
        com.google.android.play.core.appupdate.internal.c, com.google.firebase.sessions.dagger.internal.Provider {
    /**
     * Kind chosen at construction. get, onErrorResponse and onResponse(Object) switch on it, so
     * kind 10 sends onResponse to i, kind 13 sends onErrorResponse to the TopupListTask branch,
     * and a kind with no case of its own takes the default branch of each switch.
     */
    public final int a_4;
    /**
     * Target of the callbacks; its type depends on the kind, for example a GenericGF for e(int[],
     * int), the cache for g, and a CartActivity for onResult. Methods cast it without checks, so
     * it must hold the matching type before they run.
     */
    public Object b_3;

    /**
     * Kind 3 alone gets a value here, an AtomicInteger starting at 0; for every other kind b_3 is
     * left null.
     */
    public e(int i) {
        this.a_4 = i;
        switch (i) {
            case 3:
                b_3 = new AtomicInteger(0);
                break;
            default:
                break;
        }
    }

    /**
     * Maps a profile-install result code to its name for the log, then passes the same code to the
     * ProfileInstallReceiver held in b_3. Codes with no case, such as 9, log an empty message but
     * are still forwarded.
     */
    @Override
    public void a(int i, Serializable serializable) {
        String result;
        switch (i) {
            case 1:
                result = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                result = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                result = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                result = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                result = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                result = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                result = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                result = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                result = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                result = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                result = "";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with serializable cast to Throwable, so for them
        // it must be null or a Throwable; for all other codes it is ignored. Example: code 2 logs
        // RESULT_ALREADY_INSTALLED at debug level.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", result);
        } else {
            Log.e("ProfileInstaller", result, (Throwable) serializable);
        }
        ((ProfileInstallReceiver) b_3).setResultCode(i);
    }

    /**
     * Copies order details, merchant info and the UPI priority and blacklisted app lists from the
     * configuration into the activity held by the view model in b_3, then continues only when UPI
     * is among the payment modes; otherwise it reports a failure built from a fixed message
     * through activity.o.
     */
    @Override
    public void b(ConfigResponse configResponse, ArrayList paymentModes) {
        CFDropSeamlessActivity activity = ((com.cashfree.pg.ui.hidden.viewModel.b) b_3).l;
        activity.r0 = configResponse.getOrderDetails();
        activity.s0 = configResponse.getMerchantInfo();
        activity.u0 = configResponse.getFeatureConfig().getPaymentModeConfig().getUpiPriorityApps();
        activity.v0 = configResponse.getFeatureConfig().getPaymentModeConfig().getUpiBlacklistedApps();
        if (paymentModes.contains(CFPaymentModes.UPI)) {
            // When m0 is still null the installed UPI apps are queried first and the callback
            // object built around the activity takes over; otherwise p runs at once. Both paths
            // return, so the failure below is reached only without UPI.
            if (activity.m0 == null) {
                CFUPIUtil.getInstalledUPIApps(activity, new com.cashfree.pg.ui.hidden.seamless.a(activity));
                return;
            }
            activity.p();
            return;
        }
        activity.o(CFUtil.getResponseFromError(CFUtil.getFailedResponse("UPI is not enabled for this order.")));
    }

    /**
     * Dismisses the dialog that the bottom-dialog constructor stored in builder.c. Either the
     * builder or its dialog may be null, in which case nothing happens.
     */
    public void f() {
        com.github.javiersantos.bottomdialogs.a builder = (com.github.javiersantos.bottomdialogs.a) this.b_3;
        if (builder != null) {
            Dialog dialog = builder.c;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Parses a downloaded animation by picking ZIP, GZIP or plain JSON from the content type or
     * the URL path, and returns the result from LottieCompositionFactory. A null content type
     * counts as JSON. With a non-null cacheKey the stream goes to cache.q, which returns a File,
     * and parsing reads that file; with a null cacheKey the stream is parsed directly and null
     * replaces the URL as the cache key. IOException from opening streams passes to the caller.
     */
    public LottieResult g(Context context, String url, InputStream stream, String contentType, String cacheKey)
            throws IOException {
        if (contentType == null) {
            contentType = "application/json";
        }
        boolean isZip = contentType.contains("application/zip");
        c cache = (c) this.b_3;
        FileExtension extension;
        LottieResult result;
        // Only the part before the first "?" is matched against the suffixes, so a URL ending in
        // anim.lottie?v=2 splits to anim.lottie and takes the ZIP branch, and anim.tgs?v=2 takes
        // the GZIP branch. A type that matches neither group, say text/plain on anim.json, falls
        // to JSON.
        if (!isZip && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed")
                && !url.split("\\?")[0].endsWith(".lottie")) {
            if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip")
                    && !url.split("\\?")[0].endsWith(".tgs")) {
                com.airbnb.lottie.utils.c.a();
                extension = FileExtension.JSON;
                if (cacheKey != null) {
                    // The file returned by q is opened by its absolute path and read in place of
                    // the network stream.
                    File file = cache.q(url, stream, extension);
                    result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(file.getAbsolutePath()), url);
                } else {
                    result = LottieCompositionFactory.fromJsonInputStreamSync(stream, null);
                }
            } else {
                com.airbnb.lottie.utils.c.a();
                extension = FileExtension.GZIP;
                if (cacheKey != null) {
                    File file = cache.q(url, stream, extension);
                    result = LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(new FileInputStream(file)), url);
                } else {
                    result = LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(stream), null);
                }
            }
        } else {
            com.airbnb.lottie.utils.c.a();
            extension = FileExtension.ZIP;
            if (cacheKey != null) {
                File file = cache.q(url, stream, extension);
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(stream), null);
            }
        }
        // Only a successful parse with a cache key renames the cached file: its name comes from
        // c.g(url, extension, true) inside cache.o(), and removing every ".temp" from that
        // absolute path gives the final path, so a path ending in x.temp becomes one ending in x.
        // A failed parse leaves the file under the first name.
        if (cacheKey != null && result.getValue() != null) {
            String tempFileName = c.g(url, extension, true);
            File tempFile = new File(cache.o(), tempFileName);
            String finalPath = tempFile.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            boolean renamed = tempFile.renameTo(finalFile);
            finalFile.toString();
            com.airbnb.lottie.utils.c.a();
            // A failed rename is only reported through c.b with both paths; the parsed result is
            // still returned.
            if (!renamed) {
                com.airbnb.lottie.utils.c.b("Unable to rename cache file " + tempFile.getAbsolutePath() + " to "
                        + finalFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    @Override
    public Object get() {
        switch (a_4) {
            // Kind 25 opens the datatransport events schema at its current version. Every
            // other kind builds a preferences data store from the context held in b_3.
            case 25: {
                Context context = (Context) ((jmjou.e) this.b_3).target;
                int schemaVersion = Integer.valueOf(EventStoreModule_SchemaVersionFactory.schemaVersion());
                return SchemaManager_Factory.newInstance(context, "com.google.android.datatransport.events", schemaVersion);
            }
            default: {
                Context context = (Context) ((com.google.firebase.sessions.dagger.internal.c) this.b_3).a;
                return androidx.datastore.preferences.core.f.a(new androidx.datastore.core.handlers.ReplaceFileCorruptionHandler(com.google.firebase.sessions.q.f),
                        new com.google.firebase.sessions.r(context, 0));
            }
        }
    }

    /** Reed-Solomon decoding: corrects {@code received} in place and returns the number of corrected errors. */
    public int e(int[] received, int twoS) throws ReedSolomonException {
        // coefficients is the polynomial actually evaluated; it starts as received and is replaced
        // below only when leading zeros are dropped. received keeps its full length because error
        // positions are counted from its end.
        int[] coefficients = received;
        // An empty codeword has no polynomial, so it is rejected with IllegalArgumentException
        // before any work.
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        // Leading zero terms are dropped so the highest stored term is nonzero. Example: {0, 0, 5,
        // 7} gives firstNonZero 2 and coefficients {5, 7}; an all-zero input such as {0, 0, 0}
        // becomes the single term {0}.
        if (length > 1 && received[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int trimmedLength = length - firstNonZero;
                coefficients = new int[trimmedLength];
                System.arraycopy(received, firstNonZero, coefficients, 0, trimmedLength);
            }
        }
        // Syndrome i is the received polynomial evaluated at the field's exponent of generatorBase
        // + i. Any nonzero syndrome means at least one error; if all twoS are zero the codeword is
        // taken as valid and 0 is returned without touching received.
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        GenericGF field = (GenericGF) this.b_3;
        for (int i = 0; i < twoS; i++) {
            int point = GFPoly.exp(field, field.getGeneratorBase() + i);
            int evaluation;
            // Two points are evaluated directly: at 0 only the constant term, the last
            // coefficient, remains; at 1 every power is 1, so the value is the sum of all
            // coefficients, which in this field is their XOR.
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                evaluation = 0;
                for (int coefficient : coefficients) {
                    evaluation ^= coefficient;
                }
            } else {
                // Horner's rule from the highest term: for {5, 7} the value is 5·point + 7, with
                // multiply and XOR as the field operations.
                evaluation = coefficients[0];
                for (int k = 1; k < coefficients.length; k++) {
                    evaluation = GFPoly.multiply(field, point, evaluation) ^ coefficients[k];
                }
            }
            // Syndromes are stored in reverse, so syndrome 0 lands at index twoS - 1 and becomes
            // the constant term of the polynomial built below.
            syndromeCoefficients[(twoS - 1) - i] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        if (noError) {
            return 0;
        }
        // Solves the key equation by the extended Euclidean algorithm on x^twoS and the syndrome
        // polynomial; r holds the one of higher degree, rLast the other, and t tracks the
        // multiplier of the syndrome polynomial, starting at 1 with tLast at 0.
        GFPoly r = new GFPoly(field, syndromeCoefficients);
        GFPoly rLast = GFPoly.buildMonomial(field, twoS, 1);
        if (rLast.getDegree() >= r.getDegree()) {
            GFPoly swap = rLast;
            rLast = r;
            r = swap;
        }
        GFPoly zero = GFPoly.getZero(field);
        GFPoly t = GFPoly.getOne(field);
        GFPoly tLast = zero;
        // Runs until the remainder degree is below twoS / 2. With twoS = 4 it continues while
        // rLast has degree 2 or more and stops at degree 1, which allows up to two errors.
        while (rLast.getDegree() * 2 >= twoS) {
            // A zero remainder here means no locator can be formed, so decoding fails.
            if (rLast.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            // The inverse of rLast's leading coefficient lets each step scale rLast so its top
            // term cancels r's top term.
            int leadingTermInverse = GFPoly.inverse(field, rLast.getCoefficient(rLast.getDegree()));
            GFPoly quotient = zero;
            // Long division of r by rLast: each pass removes r's highest term and adds the
            // matching monomial to quotient, until r's degree drops below rLast's or r becomes
            // zero.
            while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
                int degreeDiff = r.getDegree() - rLast.getDegree();
                int scale = GFPoly.multiply(field, r.getCoefficient(r.getDegree()), leadingTermInverse);
                quotient = quotient.addOrSubtract(GFPoly.buildMonomial(field, degreeDiff, scale));
                r = r.addOrSubtract(rLast.multiplyByMonomial(degreeDiff, scale));
            }
            // The new multiplier is quotient·t + tLast; in this field addition and subtraction are
            // the same operation.
            GFPoly nextT = quotient.multiply(t).addOrSubtract(tLast);
            // After division r must be of lower degree than rLast; anything else means the
            // division did not progress and is treated as an internal error.
            if (r.getDegree() >= rLast.getDegree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + r + ", rLast: " + rLast);
            }
            GFPoly remainder = r;
            r = rLast;
            rLast = remainder;
            tLast = t;
            t = nextT;
        }
        // t(0) must be nonzero so the locator can be scaled to constant term 1; both the locator
        // (from t) and the evaluator (from the last remainder) are multiplied by its inverse.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        GFPoly[] sigmaOmega = new GFPoly[2];
        int inverse = GFPoly.inverse(field, sigmaTildeAtZero);
        sigmaOmega[0] = t.multiply(inverse);
        sigmaOmega[1] = rLast.multiply(inverse);
        GFPoly errorLocator = sigmaOmega[0];
        GFPoly errorEvaluator = sigmaOmega[1];
        // The locator's degree is the number of errors assumed. With one error the locator is 1 +
        // X·x, so X, the coefficient of x, is the error location itself and no search is needed.
        int numErrors = errorLocator.getDegree();
        int[] errorLocations;
        if (numErrors == 1) {
            errorLocations = new int[]{errorLocator.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Otherwise every nonzero field element j is tried as a root, stopping once numErrors
            // roots are found; each root's inverse is an error location.
            for (int j = 1; j < field.getSize() && found < numErrors; j++) {
                if (errorLocator.evaluateAt(j) == 0) {
                    errorLocations[found] = GFPoly.inverse(field, j);
                    found++;
                }
            }
            // Fewer roots than the degree means the errors exceed what the code can correct, and
            // decoding fails rather than guessing.
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int count = errorLocations.length;
        int[] errorMagnitudes = new int[count];
        // Magnitudes by Forney's formula: the evaluator at Xi^-1 divided by the product over the
        // other locations of (1 + Xj·Xi^-1).
        for (int m = 0; m < count; m++) {
            int xiInverse = GFPoly.inverse(field, errorLocations[m]);
            int denominator = 1;
            for (int other = 0; other < count; other++) {
                if (m != other) {
                    int term = GFPoly.multiply(field, errorLocations[other], xiInverse);
                    // Toggling the lowest bit of term is term XOR 1, that is 1 + term in the
                    // field. Example: term 6 becomes 7 and term 7 becomes 6.
                    denominator = GFPoly.multiply(field, denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                }
            }
            int magnitude = errorMagnitudes[m] = GFPoly.multiply(field, errorEvaluator.evaluateAt(xiInverse), GFPoly.inverse(field, denominator));
            // For a nonzero generator base the magnitude gets one more factor of Xi^-1; with base
            // 0 the Forney value is used as is.
            if (field.getGeneratorBase() != 0) {
                errorMagnitudes[m] = GFPoly.multiply(field, magnitude, xiInverse);
            }
        }
        for (int index = 0; index < errorLocations.length; index++) {
            // A location alpha^k marks the symbol k places from the end of the full received
            // array, not the trimmed copy, and the magnitude is XORed into it in place. Example:
            // length 10 and log 3 give position 6. A log past the last index gives a negative
            // position and fails.
            int lastIndex = received.length - 1;
            int location = errorLocations[index];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            int position = lastIndex - GFPoly.log(field, location);
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            received[position] ^= errorMagnitudes[index];
        }
        return errorLocations.length;
    }

    /**
     * Kind 4 wraps the given flag in an AtomicBoolean held in b_3.
     */
    public e(boolean z) {
        this.a_4 = 4;
        b_3 = new AtomicBoolean(z);
    }

    /**
     * Wraps an accessibility CollectionInfo as kind 2. obtain takes hierarchical before
     * selectionMode, so the last two parameters are passed in swapped order to match it.
     */
    public static e h(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
        return new e(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode), 2);
    }

    /**
     * Builds the bottom dialog for the given builder as kind 24 and stores it in builder.c, where
     * f later dismisses it. The dialog uses the style d.BottomDialogs with builder.b as context
     * and a layout inflated through builder.a; icon, title and custom view are applied only when
     * the builder holds them.
     */
    public e(com.github.javiersantos.bottomdialogs.a builder) {
        this.a_4 = 24;
        this.b_3 = builder;
        Dialog dialog = new Dialog(builder.b, com.github.javiersantos.bottomdialogs.d.BottomDialogs);
        View view = builder.a.getLayoutInflater()
                .inflate(com.github.javiersantos.bottomdialogs.c.library_bottom_dialog, null);
        ImageView iconView = (ImageView) view.findViewById(com.github.javiersantos.bottomdialogs.b.bottomDialog_icon);
        TextView titleView = (TextView) view.findViewById(com.github.javiersantos.bottomdialogs.b.bottomDialog_title);
        TextView contentView = (TextView) view.findViewById(com.github.javiersantos.bottomdialogs.b.bottomDialog_content);
        FrameLayout customViewFrame = (FrameLayout) view.findViewById(com.github.javiersantos.bottomdialogs.b.bottomDialog_custom_view);
        Button cancelButton = (Button) view.findViewById(com.github.javiersantos.bottomdialogs.b.bottomDialog_cancel);
        Button okButton = (Button) view.findViewById(com.github.javiersantos.bottomdialogs.b.bottomDialog_ok);
        // The icon view is made visible only when a drawable is set.
        if (builder.d != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(builder.d);
        }
        String title = builder.e;
        if (title != null) {
            titleView.setText(title);
        }
        View customView = builder.f;
        if (customView != null) {
            // A View can have only one parent, so a custom view already attached elsewhere is
            // taken out by clearing all children of that parent before it is added to the frame;
            // the frame's padding is then removed.
            if (customView.getParent() != null) {
                ((ViewGroup) builder.f.getParent()).removeAllViews();
            }
            customViewFrame.addView(builder.f);
            customViewFrame.setPadding(0, 0, 0, 0);
        }
        dialog.setContentView(view);
        // Whether the dialog can be cancelled comes from builder.g.
        dialog.setCancelable(builder.g);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to content,
        // anchored to the bottom edge.
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        builder.c = dialog;
    }

    /**
     * Handles the fetch-details reply for the detail screen held by the DetailActionListener in
     * b_3. The submit button is shown first and the progress indicator is dismissed last, whether
     * or not parsing succeeds.
     */
    @Override
    public void onResponse(String response) {
        OSerDynamicDetail detail = ((DetailActionListener) b_3).detail;
        detail.submitButton.setVisibility(View.VISIBLE);
        JSONObject root = null;
        try {
            // The JSON is cut from the first "{" to the last "}", dropping any text around it.
            // With no brace, indexOf gives -1 and substring throws, which is caught here and
            // leaves root null, leading to the Data Parsing Error dialog.
            root = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
        } catch (JSONException | RuntimeException ex) {
            ex.printStackTrace();
        }
        if (root != null) {
            try {
                JSONObject wrapper = root.getJSONObject("MRRESP");
                // With STCODE 0 STMSG is read as an object; with any other code it is read as a
                // string and shown in an error dialog after the details text is cleared.
                if (wrapper.getInt("STCODE") == 0) {
                    JSONObject message = wrapper.getJSONObject("STMSG");
                    String detailsText = "";
                    // A BILLRESP entry opens the bill dialog with AMTOPT when present, otherwise
                    // an empty array, plus REQID; detailsText stays empty in that case, so the
                    // details view is cleared.
                    if (message.has("BILLRESP")) {
                        JSONObject billResponse = message.getJSONObject("BILLRESP");
                        JSONArray amountOptions = new JSONArray();
                        if (message.has("AMTOPT")) {
                            amountOptions = message.getJSONArray("AMTOPT");
                        }
                        OSerDynamicDetail.showBillDialog(detail, billResponse, amountOptions, message.getString("REQID"));
                    } else {
                        // Without BILLRESP every STMSG entry becomes one line "key : value" with
                        // hyphens in the key turned into spaces; for example DUE-DATE with value
                        // 10 gives "DUE DATE : 10" followed by a newline.
                        StringBuilder builder = new StringBuilder();
                        Iterator<String> keys = message.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            String value = message.getString(key);
                            builder.append(key.replace("-", " "));
                            builder.append(" : ");
                            builder.append(value);
                            builder.append("\n");
                        }
                        // The amount field is found by tag and filled from BAMT on the MRRESP
                        // object, not on STMSG, then shown along with the optional label view.
                        EditText amountField = (EditText) detail.detailContainer.findViewWithTag(detail.amountFieldTag);
                        amountField.setText(wrapper.getString("BAMT"));
                        amountField.setVisibility(View.VISIBLE);
                        View labelView = detail.pointText;
                        if (labelView != null) {
                            labelView.setVisibility(View.VISIBLE);
                        }
                        detailsText = builder.toString();
                    }
                    detail.fetchDetailsView.setText(detailsText);
                    detail.infoButton.setVisibility(View.GONE);
                } else {
                    detail.fetchDetailsView.setText("");
                    String statusMessage = wrapper.getString("STMSG");
                    BasePage.showMessageDialog(CommonIds.error, detail, statusMessage);
                }
            } catch (Exception ex) {
                // Any failure while reading the fields, including a missing key, clears the
                // details text and shows the same Data Parsing Error dialog as an unparseable
                // reply.
                detail.fetchDetailsView.setText("");
                ex.printStackTrace();
                BasePage.showMessageDialog(CommonIds.error, detail, "Data Parsing Error");
            }
        } else {
            detail.fetchDetailsView.setText("");
            BasePage.showMessageDialog(CommonIds.error, detail, "Data Parsing Error");
        }
        BasePage.dismissProgress();
    }

    /**
     * Runs the same way whatever result and success hold: dismisses progress, shows a short toast,
     * and opens a CheckoutBottomSheet on the CartActivity in b_3 under the tag
     * CheckoutBottomSheet.
     */
    @Override
    public void onResult(String result, boolean success) {
        BasePage.dismissProgress();
        CartActivity cartActivity = (CartActivity) b_3;
        Toast.makeText(cartActivity, "Proceeding to checkout...", Toast.LENGTH_SHORT).show();
        CheckoutBottomSheet checkoutSheet = new CheckoutBottomSheet();
        // The sheet's checkout data is built from this object and the sheet itself before show is
        // called.
        checkoutSheet.checkoutData = new CartCheckoutRequest(this, checkoutSheet);
        checkoutSheet.show(cartActivity.getSupportFragmentManager(), "CheckoutBottomSheet");
    }

    /**
     * A failed network request only clears the details text of the detail screen held in b_3.
     */
    @Override
    public void onError(ANError error) {
        ((DetailActionListener) b_3).detail.fetchDetailsView.setText("");
    }

    /**
     * Payment failures go straight to o on the activity held by the view model in b_3, the same
     * call b uses when UPI is not enabled.
     */
    @Override
    public void onFailure(CFErrorResponse response) {
        ((com.cashfree.pg.ui.hidden.viewModel.b) b_3).l.o(response);
    }

    /**
     * Only a non-null Location is passed to LocationPermissionActivity.updateLocation with the
     * activity in b_3; a null result is ignored.
     */
    @Override
    public void onSuccess(Object result) {
        Location location = (Location) result;
        if (location != null) {
            LocationPermissionActivity.updateLocation((LocationPermissionActivity) b_3, location);
        }
    }

    /**
     * Records item as the selected order on the EcommReport in b_3, then opens either the return
     * dialog, kept in progressHelper, or the cancel dialog.
     */
    public void l(boolean returnOrder, BuyMode item) {
        EcommReport ecommReport = (EcommReport) b_3;
        ecommReport.selectedOrder = item;
        if (returnOrder) {
            c responseHandler = ecommReport.responseHandler;
            ReturnOrderDialog returnOrderDialog = new ReturnOrderDialog(ecommReport, responseHandler);
            returnOrderDialog.show();
            ecommReport.progressHelper = returnOrderDialog;
            return;
        }
        // The cancel dialog gets a listener of kind 19 that wraps this object.
        androidx.core.view.inputmethod.a listener = new androidx.core.view.inputmethod.a(this, 19);
        new CancelOrderDialog(ecommReport, listener).show();
    }

    /**
     * Kind 0 keeps the cache in b_3, which g reads when parsing with a cache key.
     */
    public e(c cache, com.google.firebase.heartbeatinfo.e networkFetcher) {
        this.a_4 = 0;
        this.b_3 = cache;
    }

    /**
     * General constructor: the caller pairs the kind with a target of the type that kind's
     * callbacks cast to, for example 7 with a KycDocumentHandler or 13 with a TopupListTask.
     */
    public e(Object target, int kind) {
        this.a_4 = kind;
        this.b_3 = target;
    }

    /**
     * Logs a fixed diagnostic tag and changes no state.
     */
    @Override
    public void d() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Every branch logs the error under a numeric tag, builds a message for that same tag through
     * BasePage.getErrorMessage, and shows it in an error dialog; the kinds differ only in where
     * the Context comes from. Example: kind 13 uses tag 341 and the context of the TopupListTask
     * in b_3.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.a_4) {
            case 7: {
                com.norvalia.DialogHelpers.logAndReport("151", new Object[]{RequestTextHelpers.concat("Error: ", error)}, error);
                KycDocumentHandler task = (KycDocumentHandler) this.b_3;
                Context context = (Context) task.primaryHolder;
                String message = BasePage.getErrorMessage(context, "151", error);
                BasePage.showMessageDialog(CommonIds.error, context, message);
                return;
            }
            case 9: {
                com.norvalia.DialogHelpers.logAndReport("201", new Object[]{RequestTextHelpers.concat("Error: ", error)}, error);
                Registration registration = (Registration) ((AsyncServiceTask) this.b_3).context;
                String message = BasePage.getErrorMessage(registration, "201", error);
                BasePage.showMessageDialog(CommonIds.error, registration, message);
                return;
            }
            case 11: {
                com.norvalia.DialogHelpers.logAndReport("431", new Object[]{RequestTextHelpers.concat("Error: ", error)}, error);
                AsyncServiceTask task = (AsyncServiceTask) this.b_3;
                Context context = (Context) task.context;
                String message = BasePage.getErrorMessage(context, "431", error);
                BasePage.showMessageDialog(CommonIds.error, context, message);
                return;
            }
            case 13: {
                com.norvalia.DialogHelpers.logAndReport("341", new Object[]{RequestTextHelpers.concat("Error: ", error)}, error);
                TopupListTask task = (TopupListTask) this.b_3;
                Context context = task.context;
                String message = BasePage.getErrorMessage(context, "341", error);
                BasePage.showMessageDialog(CommonIds.error, context, message);
                return;
            }
            default: {
                com.norvalia.DialogHelpers.logAndReport("841", new Object[]{RequestTextHelpers.concat("Error: ", error)}, error);
                // The default branch reaches the VoucherReportsInput through the b_3 field of the
                // object held in b_3, so that nested target must be set.
                VoucherReportsInput voucherReportsInput = (VoucherReportsInput) ((com.airbnb.lottie.manager.a) this.b_3).b_3;
                String message = BasePage.getErrorMessage(voucherReportsInput, "841", error);
                BasePage.showMessageDialog(CommonIds.error, voucherReportsInput, message);
                return;
            }
        }
    }

    /**
     * Returns field a of the n held in b_3.
     */
    @Override
    public Object zza() {
        return ((n) b_3).a;
    }

    /**
     * Success callback shared by several kinds: 6, 8 and the default branch parse here, while 10,
     * 12 and 14 go to i, j and k. Most of these parsers keep the raw text first, then read the
     * JSON between the first "{" and the last "}".
     */
    @Override
    public void onResponse(Object result) {
        switch (a_4) {
            // Builds the offer list for the spinners. Null or empty text skips all parsing, the
            // spinner update and the progress dismissal.
            case 6: {
                String response = (String) result;
                com.norvalia.AppSettings.logAndCancel("601", response, "DTHOffer_Req");
                ApiTask apiTask = (ApiTask) this.b_3;
                // The raw text is kept in apiTask.icon and read back from there for the slicing
                // below.
                apiTask.icon = response;
                if (response != null && !response.isEmpty()) {
                    try {
                        String raw = (String) apiTask.icon;
                        String json = raw.substring(raw.indexOf("{"), ((String) apiTask.icon).lastIndexOf("}") + 1);
                        apiTask.dateView = new JSONObject(json);
                        Log.d("jsonObject  group2", "" + (JSONObject) apiTask.dateView);
                        JSONObject wrapper = ((JSONObject) apiTask.dateView).getJSONObject("MRRESP");
                        apiTask.amountView = wrapper;
                        // STCODE is stored in SessionGlobals.statusCode before the comparison, so
                        // it is updated even when the code is not 0.
                        if ((com.norvalia.SessionGlobals.statusCode = wrapper.getString("STCODE")).equals("0")) {
                            apiTask.statusView = ((JSONObject) apiTask.amountView).get("STMSG");
                            // With STCODE 0 a placeholder item named Select with empty id, amount
                            // and rtd is appended first, then one item per offer, whether STMSG is
                            // an array or a single object. Example: two offers give three new
                            // entries on the static ApiTask.offerList, Select first. OID, ONM, AMT
                            // and RTD are required; a missing one throws and reaches the catch.
                            DthOfferItem selectItem = new DthOfferItem();
                            apiTask.helper = selectItem;
                            selectItem.offerId = "";
                            selectItem.offerName = "Select";
                            selectItem.amount = "";
                            selectItem.rtd = "";
                            ApiTask.offerList.add(selectItem);
                            if (apiTask.statusView instanceof JSONArray) {
                                JSONArray offers = ((JSONObject) apiTask.amountView).getJSONArray("STMSG");
                                for (int i = 0; i < offers.length(); i++) {
                                    JSONObject offer = offers.getJSONObject(i);
                                    DthOfferItem offerItem = new DthOfferItem();
                                    apiTask.helper = offerItem;
                                    offerItem.offerId = offer.getString("OID");
                                    ((DthOfferItem) apiTask.helper).offerName = offer.getString("ONM");
                                    ((DthOfferItem) apiTask.helper).amount = offer.getString("AMT");
                                    ((DthOfferItem) apiTask.helper).rtd = offer.getString("RTD");
                                    ApiTask.offerList.add((DthOfferItem) apiTask.helper);
                                }
                            } else {
                                JSONObject offer = ((JSONObject) apiTask.amountView).getJSONObject("STMSG");
                                DthOfferItem offerItem = new DthOfferItem();
                                apiTask.helper = offerItem;
                                offerItem.offerId = offer.getString("OID");
                                ((DthOfferItem) apiTask.helper).offerName = offer.getString("ONM");
                                ((DthOfferItem) apiTask.helper).amount = offer.getString("AMT");
                                ((DthOfferItem) apiTask.helper).rtd = offer.getString("RTD");
                                ApiTask.offerList.add((DthOfferItem) apiTask.helper);
                            }
                        } else {
                            // Any other code keeps STMSG as text in SessionGlobals.statusMessage
                            // and adds nothing; the spinners are still repopulated.
                            com.norvalia.SessionGlobals.statusMessage = ((JSONObject) apiTask.amountView).getString("STMSG");
                        }
                        ((DthSpinnerPopulator) apiTask.activity).populateSpinners();
                        BasePage.dismissProgress();
                    } catch (Exception ex) {
                        // Failures are logged to Crashlytics, progress is dismissed, and the
                        // dialog shows 601 followed by the error_occured string from the
                        // DTHActivation_connection context.
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                        BasePage.dismissProgress();
                        StringBuilder builder = new StringBuilder("601  ");
                        AppCompatActivity activity = (DTHActivation_connection) apiTask.context;
                        String message = android.support.v4.media.session.a.appendString(activity.getResources(),
                                StringResourceIds.error_occured, builder);
                        BasePage.showMessageDialog(CommonIds.error, activity, message);
                    }
                }
                return;
            }
            // Builds complaint items from the reply. The raw text is kept in the static field a.g
            // and parsed from there; the key names come from static fields o, p, q, r and s, with
            // REPLY fixed.
            case 8: {
                String response = (String) result;
                com.airbnb.lottie.manager.a request = (com.airbnb.lottie.manager.a) this.b_3;
                com.norvalia.AppSettings.logAndCancel("921", response, "CmpStatus_Req");
                com.airbnb.lottie.manager.a.g = response;
                if (response != null && !response.isEmpty()) {
                    try {
                        String raw = com.airbnb.lottie.manager.a.g;
                        String json = raw.substring(raw.indexOf("{"),
                                com.airbnb.lottie.manager.a.g.lastIndexOf("}") + 1);
                        request.d_3 = new JSONObject(json);
                        Log.d("jsonObject  group2", "" + (JSONObject) request.d_3);
                        JSONObject wrapper = ((JSONObject) request.d_3).getJSONObject("MRRESP");
                        request.c_3 = wrapper;
                        String statusCode = com.norvalia.SessionGlobals.statusCode = wrapper.getString("STCODE");
                        Object message = ((JSONObject) request.c_3).get("STMSG");
                        request.e = message;
                        // An STMSG array is read for every entry whatever STCODE is, while a
                        // single object is read only when STCODE is 0 and otherwise skipped; any
                        // other STMSG, such as a message string, goes to
                        // SessionGlobals.statusMessage. Each item is appended to the static list
                        // a.v.
                        if (message instanceof JSONArray) {
                            JSONArray complaints = ((JSONObject) request.c_3).getJSONArray("STMSG");
                            for (int i = 0; i < complaints.length(); i++) {
                                JSONObject complaint = complaints.getJSONObject(i);
                                // The static fields h, i, j_2, k_2 and l are overwritten per entry
                                // and copied into a new ComplaintItem, so after the loop they hold
                                // the last entry's values.
                                com.airbnb.lottie.manager.a.h = complaint.getString(com.airbnb.lottie.manager.a.o);
                                com.airbnb.lottie.manager.a.i = complaint.getString(com.airbnb.lottie.manager.a.p);
                                com.airbnb.lottie.manager.a.j_2 = complaint.getString(com.airbnb.lottie.manager.a.q);
                                com.airbnb.lottie.manager.a.k_2 = complaint.getString(com.airbnb.lottie.manager.a.r);
                                com.airbnb.lottie.manager.a.l = complaint.getString(com.airbnb.lottie.manager.a.s);
                                String reply = complaint.getString("REPLY");
                                ComplaintItem item = new ComplaintItem();
                                item.complaintId = com.airbnb.lottie.manager.a.h;
                                item.complaintDate = com.airbnb.lottie.manager.a.i;
                                item.complaintType = com.airbnb.lottie.manager.a.j_2;
                                item.description = com.airbnb.lottie.manager.a.k_2;
                                item.status = com.airbnb.lottie.manager.a.l;
                                item.reply = reply;
                                com.airbnb.lottie.manager.a.v.add(item);
                            }
                        } else if (message instanceof JSONObject) {
                            if (statusCode.equals("0")) {
                                JSONObject complaint = ((JSONObject) request.c_3).getJSONObject("STMSG");
                                com.airbnb.lottie.manager.a.h = complaint.getString(com.airbnb.lottie.manager.a.o);
                                com.airbnb.lottie.manager.a.i = complaint.getString(com.airbnb.lottie.manager.a.p);
                                com.airbnb.lottie.manager.a.j_2 = complaint.getString(com.airbnb.lottie.manager.a.q);
                                com.airbnb.lottie.manager.a.k_2 = complaint.getString(com.airbnb.lottie.manager.a.r);
                                com.airbnb.lottie.manager.a.l = complaint.getString(com.airbnb.lottie.manager.a.s);
                                String reply = complaint.getString("REPLY");
                                ComplaintItem item = new ComplaintItem();
                                item.complaintId = com.airbnb.lottie.manager.a.h;
                                item.complaintDate = com.airbnb.lottie.manager.a.i;
                                item.complaintType = com.airbnb.lottie.manager.a.j_2;
                                item.description = com.airbnb.lottie.manager.a.k_2;
                                item.status = com.airbnb.lottie.manager.a.l;
                                item.reply = reply;
                                com.airbnb.lottie.manager.a.v.add(item);
                            }
                        } else {
                            com.norvalia.SessionGlobals.statusMessage = ((JSONObject) request.c_3).getString("STMSG");
                        }
                        // After parsing, progress is dismissed and openReport is called on
                        // request.f; a failure anywhere before that skips openReport and shows 921
                        // with the error_occured string.
                        BasePage.dismissProgress();
                        ((ResponseHandler2) request.f).openReport();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                        BasePage.dismissProgress();
                        Context context = (Context) request.b_3;
                        StringBuilder builder = new StringBuilder("921  ");
                        String errorMessage = android.support.v4.media.session.a.appendString(((Context) request.b_3).getResources(),
                                StringResourceIds.error_occured, builder);
                        BasePage.showMessageDialog(CommonIds.error, context, errorMessage);
                    }
                }
                return;
            }
            case 10:
                i(result);
                return;
            case 12:
                j(result);
                return;
            case 14:
                k(result);
                return;
            // Default kind: loads the product list into ProductListFragment.products for the
            // fragment in b_3. Progress is dismissed and the progress layout hidden before
            // parsing, and the queue's b is called with the CategoryList_Req tag.
            default: {
                String response = (String) result;
                Log.d("451", response);
                BasePage.dismissProgress();
                ProductListFragment productListFragment = (ProductListFragment) this.b_3;
                View progressLayout = productListFragment.progressLayout;
                if (progressLayout != null) {
                    progressLayout.setVisibility(View.GONE);
                }
                AppController.getInstance().getRequestQueue().b("CategoryList_Req");
                try {
                    String json = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                    JSONObject root = new JSONObject(json);
                    Log.d("jsonObject", "" + root);
                    JSONObject wrapper = root.getJSONObject("MRRESP");
                    String statusCode = wrapper.getString("STCODE");
                    com.norvalia.SessionGlobals.statusCode = statusCode;
                    // STCODE 0 replaces the static products list with a new one before filling it,
                    // so earlier products are dropped; STMSG as an array gives one BuyMode per
                    // entry, a single object gives one, and anything else leaves the list empty.
                    // showProducts runs in all three cases.
                    if (statusCode.equals("0")) {
                        ProductListFragment.products = new ArrayList<>();
                        Object message = wrapper.get("STMSG");
                        if (message instanceof JSONArray) {
                            JSONArray productArray = wrapper.getJSONArray("STMSG");
                            for (int i = 0; i < productArray.length(); i++) {
                                JSONObject product = productArray.getJSONObject(i);
                                BuyMode item = new BuyMode();
                                // CATID, DISC and IFN are read and dropped, but getInt and
                                // getString still throw when a key is missing, so each of these
                                // keys must be present.
                                product.getInt("CATID");
                                item.categoryName = product.getString("CATNM");
                                item.productId = product.getInt("PROID");
                                item.productName = product.getString("PRONM");
                                item.dealerPrice = product.getString("DLRPRC");
                                item.mrp = product.getString("MRP");
                                product.getString("DISC");
                                item.productDiscount = product.getString("PDISC");
                                item.shippingCharge = product.getString("SHPCHG");
                                item.thumbnail = product.getString("TFN");
                                product.getString("IFN");
                                item.description = product.getString("DSC");
                                ProductListFragment.products.add(item);
                            }
                        } else if (message instanceof JSONObject) {
                            JSONObject product = wrapper.getJSONObject("STMSG");
                            BuyMode item = new BuyMode();
                            product.getInt("CATID");
                            item.categoryName = product.getString("CATNM");
                            item.productId = product.getInt("PROID");
                            item.productName = product.getString("PRONM");
                            item.dealerPrice = product.getString("DLRPRC");
                            item.mrp = product.getString("MRP");
                            product.getString("DISC");
                            item.productDiscount = product.getString("PDISC");
                            item.shippingCharge = product.getString("SHPCHG");
                            item.thumbnail = product.getString("TFN");
                            product.getString("IFN");
                            item.description = product.getString("DSC");
                            ProductListFragment.products.add(item);
                        }
                        productListFragment.showProducts();
                    } else if (productListFragment.isAdded()) {
                        BasePage.dismissProgress();
                        com.norvalia.SessionGlobals.statusMessage = wrapper.getString("STMSG");
                        View emptyText = productListFragment.emptyText;
                        if (emptyText != null) {
                            emptyText.setVisibility(View.VISIBLE);
                        }
                        View productRecycler = productListFragment.productRecycler;
                        if (productRecycler != null) {
                            productRecycler.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException ex) {
                    // Both catch branches do the same work, and only for an added fragment: 451
                    // plus the inconvinience string in an error dialog on the fragment's activity.
                    if (productListFragment.isAdded()) {
                        BasePage.dismissProgress();
                        ex.printStackTrace();
                        FragmentActivity activity = productListFragment.getActivity();
                        StringBuilder builder = new StringBuilder("451 ");
                        String errorMessage = RequestTextHelpers.appendString(productListFragment.getResources(), StringResourceIds.inconvinience, builder);
                        BasePage.showMessageDialog(CommonIds.error, activity, errorMessage);
                    }
                } catch (Exception ex) {
                    if (productListFragment.isAdded()) {
                        BasePage.dismissProgress();
                        ex.printStackTrace();
                        FragmentActivity activity = productListFragment.getActivity();
                        StringBuilder builder = new StringBuilder("451 ");
                        String errorMessage = RequestTextHelpers.appendString(productListFragment.getResources(), StringResourceIds.inconvinience, builder);
                        BasePage.showMessageDialog(CommonIds.error, activity, errorMessage);
                    }
                }
                return;
            }
        }
    }

    /**
     * Fills the transaction report. The raw text is kept in AsyncServiceTask.emptyPrefix and
     * parsed from there; STCODE goes to SessionGlobals.statusCode. Per entry, values are staged in
     * static AsyncServiceTask fields, copied into the bean from getBeans(task), and that bean is
     * appended to the static transactionList. Null or empty text skips everything.
     */
    private final void k(Object result) {
        String response = (String) result;
        AsyncServiceTask task = (AsyncServiceTask) this.b_3;
        com.norvalia.AppSettings.logAndCancel("641", response, "TrnReport_Req");
        AsyncServiceTask.emptyPrefix = response;
        if (response != null && !response.isEmpty()) {
            try {
                String raw = AsyncServiceTask.emptyPrefix;
                String json = raw.substring(raw.indexOf("{"), AsyncServiceTask.emptyPrefix.lastIndexOf("}") + 1);
                task.settingsStore = new JSONObject(json);
                Log.d("jsonObject  group2", "" + (JSONObject) task.settingsStore);
                JSONObject wrapper = ((JSONObject) task.settingsStore).getJSONObject("MRRESP");
                task.handlerHolder = wrapper;
                String statusCode = com.norvalia.SessionGlobals.statusCode = wrapper.getString("STCODE");
                Object message = ((JSONObject) task.handlerHolder).get("STMSG");
                task.threadPoolHolder = message;
                // An STMSG array is read for every entry whatever STCODE is; a single object only
                // when STCODE is 0; anything else is stored as the status message.
                if (message instanceof JSONArray) {
                    JSONArray transactions = ((JSONObject) task.handlerHolder).getJSONArray("STMSG");
                    for (int i = 0; i < transactions.length(); i++) {
                        JSONObject transaction = transactions.getJSONObject(i);
                        // Most key names come from static key fields of AsyncServiceTask; OPRI,
                        // OPRID, RTDP, RTDR, SERVICETYPE and SERVICENAME are fixed. Values read
                        // and dropped, such as the one under serviceIdKey, still make their keys
                        // required.
                        AsyncServiceTask.deviceToken = transaction.getString(AsyncServiceTask.trnNoKey);
                        AsyncServiceTask.userName = transaction.getString(AsyncServiceTask.trnDateKey);
                        AsyncServiceTask.userPassword = transaction.getString(AsyncServiceTask.customerMobileKey);
                        AsyncServiceTask.amount = transaction.getString(AsyncServiceTask.amountKey);
                        AsyncServiceTask.mobileNumber = transaction.getString(AsyncServiceTask.statusTextKey);
                        transaction.getString(AsyncServiceTask.serviceIdKey);
                        AsyncServiceTask.responseCode = transaction.getString(AsyncServiceTask.serviceTypeKey);
                        transaction.getString(AsyncServiceTask.operatorIdKey);
                        AsyncServiceTask.pageUrl = transaction.getString("OPRI");
                        AsyncServiceTask.requestId = transaction.getString(AsyncServiceTask.statusMsgKey);
                        // The drawable name is a prefix chosen by the value under serviceTypeKey
                        // plus OPRI: "1" gives pr, "2" gives d and "3" gives po, so "2" with OPRI
                        // AB gives dAB. An empty OPRI or any other value gives imagenotavailable.
                        if (AsyncServiceTask.pageUrl.length() >= 1) {
                            switch (AsyncServiceTask.responseCode) {
                                case "1":
                                    AsyncServiceTask.setAuthToken("pr" + AsyncServiceTask.getPageUrl());
                                    break;
                                case "2":
                                    AsyncServiceTask.setAuthToken("d" + AsyncServiceTask.getPageUrl());
                                    break;
                                case "3":
                                    AsyncServiceTask.setAuthToken("po" + AsyncServiceTask.pageUrl);
                                    break;
                                default:
                                    AsyncServiceTask.authToken = "imagenotavailable";
                                    break;
                            }
                        } else {
                            AsyncServiceTask.setAuthToken("imagenotavailable");
                        }
                        // The name is looked up as a drawable in the app's own package through the
                        // task's context.
                        AsyncServiceTask.getContext2(task).getResources()
                                .getIdentifier(AsyncServiceTask.authToken, "drawable",
                                        AsyncServiceTask.getContext2(task).getPackageName());
                        // Each array entry gets a new TrnReportItem before its fields are
                        // filled.
                        AsyncServiceTask.setBeans(task, new TrnReportItem());
                        AsyncServiceTask.getBeans(task).trnNo = AsyncServiceTask.deviceToken;
                        AsyncServiceTask.getBeans(task).trnDate = AsyncServiceTask.userName;
                        AsyncServiceTask.getBeans(task).mobileNo = AsyncServiceTask.userPassword;
                        AsyncServiceTask.getBeans(task).amount = AsyncServiceTask.amount;
                        AsyncServiceTask.getBeans(task).status = AsyncServiceTask.mobileNumber;
                        AsyncServiceTask.getBeans(task).operatorId = transaction.getString("OPRID");
                        AsyncServiceTask.getBeans(task).operatorCode = transaction.getString("OPRI");
                        AsyncServiceTask.getBeans(task).discountPercent = transaction.getString("RTDP");
                        AsyncServiceTask.getBeans(task).discountAmount = transaction.getString("RTDR");
                        AsyncServiceTask.getBeans(task).serviceType = transaction.getString("SERVICETYPE");
                        AsyncServiceTask.getBeans(task).serviceName = transaction.getString("SERVICENAME");
                        AsyncServiceTask.getBeans(task).statusMessage = AsyncServiceTask.requestId;
                        AsyncServiceTask.transactionList.add(AsyncServiceTask.getBeans(task));
                    }
                } else if (message instanceof JSONObject) {
                    // The single-object branch fills whatever bean getBeans(task) currently
                    // returns; no new bean is set here.
                    if (statusCode.equals("0")) {
                        JSONObject transaction = ((JSONObject) task.handlerHolder).getJSONObject("STMSG");
                        AsyncServiceTask.deviceToken = transaction.getString(AsyncServiceTask.trnNoKey);
                        AsyncServiceTask.userName = transaction.getString(AsyncServiceTask.trnDateKey);
                        AsyncServiceTask.userPassword = transaction.getString(AsyncServiceTask.customerMobileKey);
                        AsyncServiceTask.amount = transaction.getString(AsyncServiceTask.amountKey);
                        AsyncServiceTask.mobileNumber = transaction.getString(AsyncServiceTask.statusTextKey);
                        transaction.getString(AsyncServiceTask.serviceIdKey);
                        AsyncServiceTask.responseCode = transaction.getString(AsyncServiceTask.serviceTypeKey);
                        transaction.getString(AsyncServiceTask.operatorIdKey);
                        AsyncServiceTask.pageUrl = transaction.getString("OPRI");
                        AsyncServiceTask.requestId = transaction.getString(AsyncServiceTask.statusMsgKey);
                        if (AsyncServiceTask.getPageUrl().length() >= 1) {
                            switch (AsyncServiceTask.responseCode) {
                                case "1":
                                    AsyncServiceTask.setAuthToken("pr" + AsyncServiceTask.getPageUrl());
                                    break;
                                case "2":
                                    AsyncServiceTask.setAuthToken("d" + AsyncServiceTask.getPageUrl());
                                    break;
                                case "3":
                                    AsyncServiceTask.setAuthToken("po" + AsyncServiceTask.getPageUrl());
                                    break;
                                default:
                                    AsyncServiceTask.setAuthToken("imagenotavailable");
                                    break;
                            }
                        } else {
                            AsyncServiceTask.setAuthToken("imagenotavailable");
                        }
                        AsyncServiceTask.getContext2(task).getResources()
                                .getIdentifier(AsyncServiceTask.authToken, "drawable",
                                        AsyncServiceTask.getContext2(task).getPackageName());
                        AsyncServiceTask.getBeans(task).trnNo = AsyncServiceTask.deviceToken;
                        AsyncServiceTask.getBeans(task).trnDate = AsyncServiceTask.userName;
                        AsyncServiceTask.getBeans(task).mobileNo = AsyncServiceTask.userPassword;
                        AsyncServiceTask.getBeans(task).amount = AsyncServiceTask.amount;
                        AsyncServiceTask.getBeans(task).status = AsyncServiceTask.mobileNumber;
                        AsyncServiceTask.getBeans(task).operatorId = transaction.getString("OPRID");
                        AsyncServiceTask.getBeans(task).serviceName = transaction.getString("SERVICENAME");
                        AsyncServiceTask.getBeans(task).operatorCode = transaction.getString("OPRI");
                        AsyncServiceTask.getBeans(task).discountPercent = transaction.getString("RTDP");
                        AsyncServiceTask.getBeans(task).discountAmount = transaction.getString("RTDR");
                        AsyncServiceTask.getBeans(task).serviceType = transaction.getString("SERVICETYPE");
                        // BTID, BUTR, BAMT and BNO are read only when present, so their absence
                        // does not throw.
                        if (transaction.has("BTID")) {
                            AsyncServiceTask.getBeans(task);
                            transaction.getString("BTID");
                        }
                        if (transaction.has("BUTR")) {
                            AsyncServiceTask.getBeans(task);
                            transaction.getString("BUTR");
                        }
                        if (transaction.has("BAMT")) {
                            AsyncServiceTask.getBeans(task);
                            transaction.getString("BAMT");
                        }
                        if (transaction.has("BNO")) {
                            AsyncServiceTask.getBeans(task);
                            transaction.getString("BNO");
                        }
                        AsyncServiceTask.getBeans(task).statusMessage = AsyncServiceTask.requestId;
                        AsyncServiceTask.transactionList.add(AsyncServiceTask.getBeans(task));
                    }
                } else {
                    com.norvalia.SessionGlobals.setStatusMessage(((JSONObject) task.handlerHolder).getString("STMSG"));
                }
                // Both successful paths dismiss progress and then call dispatchAction on the
                // task's callback holder.
                BasePage.dismissProgress();
                ((ApiCallbackHandler) task.callbackHolder).dispatchAction();
            } catch (JSONException ex) {
                com.norvalia.SessionGlobals.reportUnreadableReply(ex, ex);
                Context context = AsyncServiceTask.getContext2(task);
                StringBuilder builder = new StringBuilder("641  ");
                String errorMessage = android.support.v4.media.session.a.appendString(AsyncServiceTask.getContext2(task).getResources(),
                        StringResourceIds.error_occured, builder);
                BasePage.showMessageDialog(CommonIds.error, context, errorMessage);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
                ex.printStackTrace();
                BasePage.dismissProgress();
                Context context = AsyncServiceTask.getContext2(task);
                StringBuilder builder = new StringBuilder("641  ");
                String errorMessage = android.support.v4.media.session.a.appendString(AsyncServiceTask.getContext2(task).getResources(),
                        StringResourceIds.error_occured, builder);
                BasePage.showMessageDialog(CommonIds.error, context, errorMessage);
            }
        }
    }

    /**
     * Loads the member list and saves it through DatabaseHelper. The queue's b is called with
     * MList_Req, and the raw text is kept in static a.w; each member's values pass through static
     * fields x to D into a new ChildUser appended to the list in request.d_3, with key names from
     * static fields G to N_2.
     */
    private final void i(Object result) {
        String response = (String) result;
        com.airbnb.lottie.manager.a request = (com.airbnb.lottie.manager.a) this.b_3;
        AppController.getInstance().getRequestQueue().b("MList_Req");
        com.airbnb.lottie.manager.a.w = response;
        if (response != null && !response.isEmpty()) {
            try {
                String raw = com.airbnb.lottie.manager.a.w;
                JSONObject root = new JSONObject(raw.substring(raw.indexOf("{"),
                        com.airbnb.lottie.manager.a.w.lastIndexOf("}") + 1));
                JSONObject wrapper = root.getJSONObject("MRRESP");
                request.c_3 = wrapper;
                String statusCode = com.norvalia.SessionGlobals.statusCode = wrapper.getString("STCODE");
                request.e = ((JSONObject) request.c_3).get("STMSG");
                // Members are read only when STCODE is 0, from an array or a single object; any
                // other code stores STMSG in SessionGlobals.statusMessage.
                if (statusCode.equals("0")) {
                    Object message = request.e;
                    if (message instanceof JSONArray) {
                        JSONArray members = ((JSONObject) request.c_3).getJSONArray("STMSG");
                        for (int i = 0; i < members.length(); i++) {
                            JSONObject member = members.getJSONObject(i);
                            com.airbnb.lottie.manager.a.x = member.getString(com.airbnb.lottie.manager.a.G);
                            com.airbnb.lottie.manager.a.y = member.getString(com.airbnb.lottie.manager.a.H);
                            com.airbnb.lottie.manager.a.z = member.getString(com.airbnb.lottie.manager.a.I);
                            com.airbnb.lottie.manager.a.A = member.getString(com.airbnb.lottie.manager.a.J);
                            com.airbnb.lottie.manager.a.B = member.getString(com.airbnb.lottie.manager.a.M);
                            com.airbnb.lottie.manager.a.D = member.getString(com.airbnb.lottie.manager.a.L);
                            com.airbnb.lottie.manager.a.C = member.getString(com.airbnb.lottie.manager.a.K);
                            String dmrBalance = member.getString(com.airbnb.lottie.manager.a.N_2);
                            ChildUser item = new ChildUser();
                            item.memberId = com.airbnb.lottie.manager.a.D;
                            item.memberCode = com.airbnb.lottie.manager.a.C;
                            item.firmName = com.airbnb.lottie.manager.a.x;
                            item.memberName = com.airbnb.lottie.manager.a.y;
                            item.mobileNumber = com.airbnb.lottie.manager.a.z;
                            item.commission = com.airbnb.lottie.manager.a.A;
                            item.balance = com.airbnb.lottie.manager.a.B;
                            item.dmrBalance = dmrBalance;
                            ((ArrayList) request.d_3).add(item);
                        }
                    } else if (message instanceof JSONObject) {
                        JSONObject member = ((JSONObject) request.c_3).getJSONObject("STMSG");
                        com.airbnb.lottie.manager.a.x = member.getString(com.airbnb.lottie.manager.a.G);
                        com.airbnb.lottie.manager.a.y = member.getString(com.airbnb.lottie.manager.a.H);
                        com.airbnb.lottie.manager.a.z = member.getString(com.airbnb.lottie.manager.a.I);
                        com.airbnb.lottie.manager.a.A = member.getString(com.airbnb.lottie.manager.a.J);
                        com.airbnb.lottie.manager.a.B = member.getString(com.airbnb.lottie.manager.a.M);
                        com.airbnb.lottie.manager.a.D = member.getString(com.airbnb.lottie.manager.a.L);
                        com.airbnb.lottie.manager.a.C = member.getString(com.airbnb.lottie.manager.a.K);
                        String dmrBalance = member.getString(com.airbnb.lottie.manager.a.N_2);
                        ChildUser item = new ChildUser();
                        item.memberId = com.airbnb.lottie.manager.a.D;
                        item.memberCode = com.airbnb.lottie.manager.a.C;
                        item.firmName = com.airbnb.lottie.manager.a.x;
                        item.memberName = com.airbnb.lottie.manager.a.y;
                        item.mobileNumber = com.airbnb.lottie.manager.a.z;
                        item.commission = com.airbnb.lottie.manager.a.A;
                        item.balance = com.airbnb.lottie.manager.a.B;
                        item.dmrBalance = dmrBalance;
                        ((ArrayList) request.d_3).add(item);
                    }
                } else {
                    com.norvalia.SessionGlobals.statusMessage = ((JSONObject) request.c_3).getString("STMSG");
                }
                // insertChildUsers gets request.d_3 after either branch, so with a nonzero STCODE
                // it receives the list as it already stood.
                DatabaseHelper databaseHelper = (DatabaseHelper) request.f;
                databaseHelper.insertChildUsers((ArrayList) request.d_3);
            } catch (Exception ex) {
                ex.printStackTrace();
                Crashlytics.logException(ex);
                BasePage.dismissProgress();
                Context context = (Context) request.b_3;
                StringBuilder builder = new StringBuilder("221  ");
                String errorMessage = android.support.v4.media.session.a.appendString(((Context) request.b_3).getResources(),
                        StringResourceIds.error_occured, builder);
                BasePage.showMessageDialog(CommonIds.error, context, errorMessage);
            }
        }
    }

    /**
     * Loads payment modes into the static ApiTask.modeList, the PaymentMode table and a new
     * BasePage.requestCache that maps each mode name to its numeric ID, then passes modeList to
     * the ListCallback in apiTask.context. Null or empty text does nothing.
     */
    private final void j(Object result) {
        String response = (String) result;
        com.norvalia.AppSettings.logAndCancel("421", response, "PMode_Req");
        ApiTask apiTask = (ApiTask) this.b_3;
        apiTask.ctId = response;
        if (response != null && !response.isEmpty()) {
            try {
                // The cache is replaced before parsing, so it stays empty whenever parsing fails
                // early or STCODE is not 0.
                BasePage.requestCache = new HashMap<>();
                String raw = (String) apiTask.ctId;
                apiTask.dateView = new JSONObject(raw.substring(raw.indexOf("{"), ((String) apiTask.ctId).lastIndexOf("}") + 1));
                Log.d("jsonObject  group2", "" + (JSONObject) apiTask.dateView);
                JSONObject wrapper = ((JSONObject) apiTask.dateView).getJSONObject("MRRESP");
                apiTask.amountView = wrapper;
                String statusCode = com.norvalia.SessionGlobals.statusCode = wrapper.getString("STCODE");
                apiTask.statusView = ((JSONObject) apiTask.amountView).get("STMSG");
                if (statusCode.equals("0")) {
                    // With STCODE 0 the PaymentMode table is cleared before rows are inserted;
                    // otherwise the table and list are left as they are.
                    DatabaseHelper databaseHelper = (DatabaseHelper) apiTask.helper;
                    databaseHelper.deleteTable("PaymentMode");
                    Object message = apiTask.statusView;
                    if (message instanceof JSONArray) {
                        JSONArray modes = ((JSONObject) apiTask.amountView).getJSONArray("STMSG");
                        // Names are inserted by position: with a list that starts empty, two modes
                        // Cash (ID 3) and Bank (ID 7) give Select Mode, Cash, Bank, and the table
                        // gets rows 56 Select, 3 Cash, 7 Bank. The placeholder is added only at
                        // index 0, so an empty array adds nothing.
                        int position = 1;
                        int index = 0;
                        while (index < modes.length()) {
                            JSONObject mode = modes.getJSONObject(index);
                            apiTask.sessionId = mode.getString("ID");
                            apiTask.icon = mode.getString("NAME");
                            if (index == 0) {
                                ApiTask.modeList.add(0, "Select Mode");
                                ((DatabaseHelper) apiTask.helper).insertPaymentMode(56, "Select");
                            }
                            ApiTask.modeList.add(position, (String) apiTask.icon);
                            // ID must parse as an int; a non-numeric ID throws
                            // NumberFormatException, which reaches the catch after earlier modes
                            // were already inserted.
                            BasePage.requestCache.put((String) apiTask.icon, Integer.parseInt((String) apiTask.sessionId));
                            ((DatabaseHelper) apiTask.helper).insertPaymentMode(Integer.parseInt((String) apiTask.sessionId),
                                    (String) apiTask.icon);
                            index++;
                            position++;
                        }
                    } else if (message instanceof JSONObject) {
                        // A single mode adds only its name, with no placeholder, and stores its
                        // row and cache entry.
                        JSONObject mode = ((JSONObject) apiTask.amountView).getJSONObject("STMSG");
                        apiTask.sessionId = mode.getString("ID");
                        String name = (String) (apiTask.icon = mode.getString("NAME"));
                        ApiTask.modeList.add(name);
                        BasePage.requestCache.put(name, Integer.parseInt((String) apiTask.sessionId));
                        ((DatabaseHelper) apiTask.helper).insertPaymentMode(Integer.parseInt((String) apiTask.sessionId), name);
                    }
                } else {
                    // Any other code stores STMSG as text; the callback still runs with modeList
                    // as it stands.
                    com.norvalia.SessionGlobals.statusMessage = ((JSONObject) apiTask.amountView).getString("STMSG");
                }
                ((ListCallback) apiTask.context).run(ApiTask.modeList);
                BasePage.dismissProgress();
            } catch (Exception ex) {
                // Any failure is logged to Crashlytics, dismisses progress and shows 421 with the
                // error_occured string on the BaseActivity in apiTask.activity.
                ex.printStackTrace();
                Crashlytics.logException(ex);
                BasePage.dismissProgress();
                StringBuilder builder = new StringBuilder("421  ");
                AppCompatActivity activity = (BaseActivity) apiTask.activity;
                String errorMessage = android.support.v4.media.session.a.appendString(activity.getResources(),
                        StringResourceIds.error_occured, builder);
                BasePage.showMessageDialog(CommonIds.error, activity, errorMessage);
            }
        }
    }
}
