/*
 * Routes LiveData change notifications to one of several screens, choosing the handling by the
 * integer kind given at construction and casting the stored target to the type that kind expects.
 * Kinds 0 to 2 refresh home-screen amounts or reset OTP and capture state on the two payment
 * screens, and kinds 3 and 4 pass the value to static helpers. Any other kind treats the value as
 * a payment result for B2BPGActivity. For that activity the handler reads the response JSON and
 * tries, in order, an app-launch intent URL, a GET redirect into a web view, and a UPI collect
 * flow, and falls back to a parse error.
 */
package com.dradazo.Fragment

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.example.commonutils.StringResourceIds
import com.norvalia.AppSettings
import com.nornenix.DrawableIds
import com.nornenix.IdRes
import com.nornenix.NPAdharpay
import com.nornenix.NPAeps
import com.valdano.intent.sdk.ui.B2BPGActivity
import org.json.JSONObject
import java.net.URL
import java.util.Locale

/**
 * The target and kind must agree, since a mismatched pair fails with ClassCastException on the
 * first change; the value must likewise have the type each branch casts it to.
 */
class ChangeHandler(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // Kind 0 expects a String value, but the labels are rebuilt from the session's
            // outstanding and discount values; for an outstanding of 1500 the text becomes the
            // rupees string followed directly by 1500.
            0 -> {
                (target as HomeFragment).let {
                    val value = (value as String)
                    HomeFragment.aepsdata_list
                    // The labels are skipped while the fragment is detached, because
                    // getResources() on an unattached fragment throws IllegalStateException.
                    if (it.isAdded) {
                        it.tvOutstanding.text = it.getResources()
                            .getString(StringResourceIds.rupees) + "" + com.norvalia.SessionGlobals.outstanding
                        it.tvCommission.text = it.getResources()
                            .getString(StringResourceIds.rupees) + "" + com.norvalia.SessionGlobals.discount
                    }
                    Unit
                }
            }
            // Kind 1 switches NPAdharpay between OTP entry and capture: true shows llOTPView and
            // hides llCaptureView, and false does the reverse; either way the pending texts, the
            // OTP field and responseData are cleared and the capture button background is reset.
            1 -> {
                (target as NPAdharpay).let {
                    val value = (value as Boolean)
                    val np_loader = NPAdharpay.defaultCode
                    it.otpMode = value
                    it.pendingText1 = ""
                    it.pendingText2 = ""
                    it.pendingText3 = ""
                    if (value) {
                        val view: View? = it.llOTPView
                        // The !! on each view requires the layout to be inflated before the first
                        // change arrives, or this throws NullPointerException.
                        view!!.visibility = View.VISIBLE
                        val editText: EditText? = it.etOtp
                        editText!!.text.clear()
                        val view2: View? = it.llCaptureView
                        view2!!.visibility = View.GONE
                    } else {
                        val view: View? = it.llOTPView
                        view!!.visibility = View.GONE
                        val editText2: EditText? = it.etOtp
                        editText2!!.text.clear()
                        val view3: View? = it.llCaptureView
                        view3!!.visibility = View.VISIBLE
                    }
                    (it.findCachedViewById(IdRes.buttoncustcap) as TextView).background = ContextCompat.getDrawable(
                        it,
                        DrawableIds.np_edittext_background
                    )
                    it.responseData = ""
                    Unit
                }
            }
            // Kind 2 clears the three session fields before toggleOtpViews, so no session values
            // from the previous mode remain when the views switch.
            2 -> {
                (target as NPAeps).let {
                    val value = (value as Boolean)
                    val np_loader = NPAeps.ZERO_CODE
                    it.otpMode = value
                    it.sessionId = ""
                    it.sessionKey = ""
                    it.sessionToken = ""
                    it.toggleOtpViews(value)
                    Unit
                }
            }
            // Kinds 3 and 4 only forward the value, cast to Boolean? or String?, to static helpers
            // on the target's own type.
            3 -> com.payu.ui.view.customViews.a.a_2.a(target as com.payu.ui.view.customViews.a.a_2, value as Boolean?)
            4 -> com.payu.ui.view.fragments.handlers.EmiSelectionHandler.setTitleLabel(target as com.payu.ui.view.fragments.handlers.EmiSelectionHandler, value as String?)
            else -> {
                (target as B2BPGActivity).let {
                    // Every kind other than 0 to 4 lands here. The value must be a zihjx.e, and
                    // only its zihjx.d and zihjx.c forms are handled, so any other form does
                    // nothing.
                    val paymentResult = value as zihjx.e
                    val activityCode = B2BPGActivity.u0
                    if (paymentResult is zihjx.d) {
                        val b2BResponse = paymentResult.a
                        val errorInfo = b2BResponse.c
                        val message = errorInfo?.b
                        // A null errorInfo or a blank message counts as no error; a non-blank
                        // message skips all parsing and is passed to s with the API error code.
                        if (message == null || message.isBlank()) {
                            val root = b2BResponse.a
                            // success must be exactly true; a missing or false flag, or a null
                            // root, falls through to the parse-error call below.
                            if (root != null && (root.get("success") as Boolean?) == true) {
                                // data is the instrumentResponse object inside root's data, and
                                // the fields read from it decide the branch, checked in the order
                                // intent URL, GET redirect, UPI collect.
                                val data = rmqfk.h.getOrNull(root.get("data") as JSONObject?, "instrumentResponse") as JSONObject?
                                val intentUrl = rmqfk.h.getOrNull(data, "intentUrl") as String?
                                val redirectUrl = rmqfk.h.getOrNull(rmqfk.h.getOrNull(data, "redirectInfo") as JSONObject?, "url") as String?
                                val redirectMethod = rmqfk.h.getOrNull(rmqfk.h.getOrNull(data, "redirectInfo") as JSONObject?, "method") as String?
                                val type = rmqfk.h.getOrNull(data, "type") as String?
                                if (intentUrl != null && intentUrl.isNotBlank()) {
                                    AppSettings.logInfo("B2BPGActivity", "handling intent URL")
                                    val resultInfo = b2BResponse.b
                                    // A missing package name becomes an empty string, which the
                                    // blank check below records through s0.c and s.
                                    val packageName = resultInfo?.a ?: ""
                                    val parse = Uri.parse(intentUrl)
                                    AppSettings.logDebug(
                                        "B2BPGActivity",
                                        String.format(
                                            "request activity start for result for uri = {%s}.",
                                            *arrayOf(parse)
                                        )
                                    )
                                    if (packageName.isBlank()) {
                                        it.s0!!.c(parse?.toString(), packageName, "TARGET_APP_PACKAGE_NAME_NULL")
                                        AppSettings.logDebug("B2BPGActivity", "Target app package name is null")
                                        it.s("ERROR_TARGET_APP_PACKAGE_NAME_IS_NULL", null)
                                    } else if (it.t0) {
                                        // t0 is set once the intent has been started, so a later
                                        // value carrying an intent URL returns here without
                                        // launching again.
                                        AppSettings.logDebug("B2BPGActivity", "Deep link was already launched")
                                        return Unit
                                    }
                                    val intent = Intent("android.intent.action.VIEW", parse)
                                    // Binding the intent to packageName means only that app can
                                    // receive the URI.
                                    intent.setPackage(packageName)
                                    // When the activity is finishing, nothing is launched or
                                    // reported and the handler just returns.
                                    if (!it.isFinishing) {
                                        AppSettings.logDebug(
                                            "B2BPGActivity",
                                            String.format(
                                                "starting activity for intent = {%s}.",
                                                *arrayOf(intent.toString())
                                            )
                                        )
                                        // resolveActivity returns null when no activity in the
                                        // bound package handles the URI; that case records
                                        // INTENT_RESOLVE_ACTIVITY_NULL through s0.c and passes the
                                        // app-not-found code to s instead.
                                        if (intent.resolveActivity(it.packageManager) != null) {
                                            val b2BViewModel = it.s0
                                            // The merchant app id and signature are looked up only
                                            // when m0 is set; otherwise the event carries empty
                                            // strings for both.
                                            val merchantAppId = if (it.m0 != null) jmjou.f.a_4?.packageName else null
                                            val checksum = if (it.m0 == null) null else jmjou.f.h()
                                            b2BViewModel!!
                                            val eventData = mapOf(
                                                Pair("intentUri", parse?.toString()),
                                                Pair("targetPackageName", packageName),
                                                Pair("merchantAppId", merchantAppId ?: ""),
                                                Pair("merchantPackageSignature", checksum ?: "")
                                            )
                                            // Analytics failures are caught and logged, so they
                                            // cannot stop the launch that follows.
                                            try {
                                                val eventService = injection.SdkInstanceProvider.getInstance().getService(analytics.EventService::class.java) as analytics.EventService
                                                val event = eventService.createEvent("B2B_PG_OPEN_APP_FOR_INTENT_SUCCESS")
                                                for ((key, value2) in eventData.entries) {
                                                    event.put(key, value2)
                                                }
                                                eventService.sendEvent(event)
                                            } catch (e: Exception) {
                                                AppSettings.logError("EventDebug", "error in send event", e)
                                            }
                                            // The launched app's result comes back to the
                                            // activity's onActivityResult with request code 725.
                                            it.startActivityForResult(intent, 725)
                                            it.t0 = true
                                            return Unit
                                        }
                                        it.s0!!.c(parse?.toString(), packageName, "INTENT_RESOLVE_ACTIVITY_NULL")
                                        it.s("ERROR_APP_NOT_FOUND_WITH_GIVEN_PACKAGE_NAME", null)
                                    }
                                    return Unit
                                }
                                // redirectMethod may be null, and the nullable equals returns
                                // false then, so only a non-blank URL whose method is GET, in any
                                // letter case, takes this branch.
                                if (redirectUrl != null && redirectUrl.isNotBlank() && redirectMethod.equals("GET", ignoreCase = true)) {
                                    AppSettings.logInfo("B2BPGActivity", "handling redirect URL")
                                    val b2BViewModelX = it.s0
                                    val merchantAppIdX = if (it.m0 != null) jmjou.f.a_4?.packageName else null
                                    val checksumX = if (it.m0 == null) null else jmjou.f.h()
                                    b2BViewModelX!!
                                    val dataX = mapOf(
                                        Pair("url", redirectUrl),
                                        Pair("merchantAppId", merchantAppIdX ?: ""),
                                        Pair("merchantPackageSignature", checksumX ?: "")
                                    )
                                    // The analytics event is sent before the URL is vetted, so it
                                    // is recorded even for a URL that is then rejected.
                                    try {
                                        val eventService = injection.SdkInstanceProvider.getInstance().getService(analytics.EventService::class.java) as analytics.EventService
                                        val event = eventService.createEvent("B2B_PG_WEBVIEW_OPENING_STARTED")
                                        for ((key, value2) in dataX.entries) {
                                            event.put(key, value2)
                                        }
                                        eventService.sendEvent(event)
                                    } catch (e: Exception) {
                                        AppSettings.logError("EventDebug", "error in send event", e)
                                    }
                                    // Only https pages on a phonepe.com host without "javascript" may open in the web view
                                    if (redirectUrl.isBlank() || redirectUrl.isEmpty() ||
                                        !redirectUrl.lowercase(Locale.ROOT).startsWith("https://") ||
                                        !URL(redirectUrl).host.endsWith(".valdano.com") ||
                                        redirectUrl.lowercase(Locale.ROOT).contains("javascript")
                                    ) {
                                        it.s("ERROR_UNSUPPORTED_WEB_VIEW_URL_ERROR", redirectUrl)
                                        return Unit
                                    }
                                    // l0 is made visible before q is given the URL.
                                    it.l0.visibility = View.VISIBLE
                                    it.q(redirectUrl)
                                    return Unit
                                }
                                // type may be null, and like the method check this compares
                                // without regard to case, so upi_collect also matches.
                                if (type.equals("UPI_COLLECT", ignoreCase = true)) {
                                    AppSettings.logInfo("B2BPGActivity", "handling UPI collect")
                                    it.s0!!
                                    try {
                                        val eventService = injection.SdkInstanceProvider.getInstance().getService(analytics.EventService::class.java) as analytics.EventService
                                        eventService.sendEvent(eventService.createEvent("B2B_PG_HANDLE_COLLECT"))
                                    } catch (e: Exception) {
                                        AppSettings.logError("EventDebug", "error in send event", e)
                                    }
                                    // Rather than finishing here, the handler stores in s0's G1 a
                                    // zihjx.c built from OK and false.
                                    it.s0!!.G1.value = zihjx.c("OK", false)
                                    return Unit
                                }
                                val logger = AppSettings.consoleListener
                                // The warning is written only when logger is set and isLoggable(2) passes.
                                if (logger != null && logger.isLoggable(2)) {
                                    Log.w("B2BPGActivity", "Not able to handle intent or redirect URL")
                                }
                            }
                            // This is reached when root is missing, success is not true, or none
                            // of the three branches above matched and returned.
                            it.s("ERROR_SDK_NOT_ABLE_TO_PARSE_B2B_RESPONSE", null)
                        } else {
                            it.s("ERROR_B2B_API_RETURNED_ERROR", errorInfo?.b)
                        }
                    } else if (paymentResult is zihjx.c) {
                        // The transaction result is handed back under key_txn_result.
                        val transactionResult = paymentResult.a
                        val intent2 = Intent()
                        intent2.putExtra("key_txn_result", transactionResult)
                        // A b equal to true passes 0 to r, while false or null passes -1.
                        if (paymentResult.b == true) {
                            it.r(0, intent2)
                        } else {
                            it.r(-1, intent2)
                        }
                    }
                    Unit
                }
            }
        }
    }
}
