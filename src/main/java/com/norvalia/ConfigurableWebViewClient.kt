/*
 * Routes WebView callbacks to per-screen behaviour chosen by the integer mode, casting target to
 * whatever object that mode expects. Modes 0 and 2 through 9 print the finished page through the
 * platform print service. Mode 1 watches navigation for a cancel flag on a payment dialog, mode 10
 * tracks a payment session and may fetch selected resources itself, and mode 11 opens links
 * externally and toggles a progress dialog. A target that does not match its mode fails with a
 * ClassCastException at the first cast, and the companion fields are shared by every instance and
 * gate mode 10's interception.
 */
package com.norvalia

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norvalia.AdapterLib.MultiViewAdapter
import com.norvalia.AdapterLib.ReportListAdapter
import com.norvalia.dialogs.PaymentWebDialog
import com.dradazo.AepsReportList
import com.dradazo.FinoMATM_Rptinput
import com.dradazo.TrnReportRceipt
import com.nornenix.NPAdharpay
import com.nornenix.NPOtherSerreport
import com.nornenix.ReceiptAdapter
import com.solritra.dmrcmnmoneytransfer.adapter.MultiModeAdapter
import com.valdano.intent.sdk.api.PhonePeInitException
import com.valdano.intent.sdk.ui.TransactionActivity
import `in`.co.eko.ekopay.EkoPayActivity
import java.net.URL
import java.util.Collections
import java.util.Locale
import javax.net.ssl.HttpsURLConnection

/**
 * WebViewClient shared by several screens; [mode] selects the behaviour applied to [target].
 */
class ConfigurableWebViewClient(
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : WebViewClient() {

    // The first argument is ignored; the context becomes the target.
    constructor(source: Any?, context: Context?, mode: Int) : this(context, mode)

    /**
     * Builds a print job named "Document" from the WebView's current content with default print
     * attributes; callers run it from onPageFinished so the page has loaded. The context must be
     * non-null and able to return the print service.
     */
    private fun printDocument(context: Context?, view: WebView) {
        val printManager = context?.getSystemService(Context.PRINT_SERVICE) as PrintManager
        printManager.print(
            "Document",
            view.createPrintDocumentAdapter("Document"),
            PrintAttributes.Builder().build()
        )
    }

    /**
     * Only mode 1 uses the request-based overload; other modes fall to the framework default,
     * which forwards to the String overload below, so mode 11's external-launch rule applies here
     * too.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        return when (mode) {
            1 -> {
                val returnUrl = request?.url.toString()
                val cancelInfo = Uri.parse(returnUrl).getQueryParameter("CancelButton")
                // Case-insensitive match: a return URL such as ...?CancelButton=Y lowercases to
                // "y" and aborts, while a missing or empty parameter lets the load continue.
                if (!cancelInfo.isNullOrEmpty() && cancelInfo.lowercase(Locale.ROOT) == "y") {
                    val dialog = target as PaymentWebDialog
                    dialog.dismiss()
                    // The dialog is dismissed before the callback runs, and returning true stops
                    // the WebView from loading the return URL.
                    dialog.callback.invoke(false, "Operation Aborted By User")
                    true
                } else {
                    false
                }
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return when (mode) {
            // False lets the WebView load the URL itself, so navigation stays inside the print and
            // report screens.
            0, 2, 3, 4, 5, 6, 7, 8, 9 -> false
            11 -> {
                Uri.parse(url).host
                // Hands every URL to an external handler through an ACTION_VIEW intent and returns
                // true so the WebView does not also load it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                (target as EkoPayActivity).startActivity(intent)
                true
            }
            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        when (mode) {
            10 -> {
                // Mode 10 sends an event only when both the session and the URL are non-null. With
                // a null b_3 it calls NPSession.logPaymentViewError instead.
                val webSession = (target as TransactionActivity).s0
                if (webSession != null && url != null) {
                    if (webSession.b_3 != null) {
                        val map = Collections.singletonMap("url", url)
                        try {
                            // The event carries a single url entry; any failure while creating or
                            // sending it is only logged and does not stop the page load.
                            val eventTracker = injection.SdkInstanceProvider.getInstance().getService(analytics.EventService::class.java) as analytics.EventService
                            val event = eventTracker.createEvent("DEBIT_WEBVIEW_OPENING_STARTED")
                            for ((key, value) in map) {
                                event.put(key, value)
                            }
                            eventTracker.sendEvent(event)
                        } catch (e: Exception) {
                            com.norvalia.AppSettings.logError("EventDebug", "error in send event", e)
                        }
                    } else {
                        com.norvalia.NPSession.logPaymentViewError(analytics.ErrorCodes.TRANSACTION_VIEW_NOT_FOUND, 8)
                    }
                }
            }
            11 -> {
                val activity = target as EkoPayActivity
                // callingActivity is non-null only when the activity was started for a result, so
                // the progress dialog is shown only in that case.
                if (activity.callingActivity != null) {
                    activity.k0.show()
                }
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        when (mode) {
            // Each print mode resolves a Context from target, either directly or through an
            // adapter's context or owner, and prints the page that just finished; modes 0 to 6
            // also clear the shared progress indicator.
            0 -> {
                val context = target as Context
                printDocument(context, view)
                BasePage.dismissProgress()
            }
            2 -> {
                val context = (target as MultiViewAdapter).context as FinoMATM_Rptinput
                printDocument(context, view)
                BasePage.dismissProgress()
            }
            3 -> {
                printDocument(target as AepsReportList, view)
                BasePage.dismissProgress()
            }
            4 -> {
                val context = (target as MultiModeAdapter).host as AepsReportList
                printDocument(context, view)
                BasePage.dismissProgress()
            }
            5 -> {
                // Prints the WebView held in TrnReportRceipt's static field rather than the
                // callback's view. If that field is null nothing prints, but progress is still
                // dismissed and the field is cleared so the same view is not printed again.
                TrnReportRceipt.webView?.let { printDocument(target as TrnReportRceipt, it) }
                BasePage.dismissProgress()
                TrnReportRceipt.webView = null
            }
            6 -> {
                val context = (target as ReportListAdapter).owner as Context
                printDocument(context, view)
                BasePage.dismissProgress()
            }
            7 -> {
                val context = (target as ReportListAdapter).owner as NPOtherSerreport?
                printDocument(context, view)
            }
            8 -> {
                val context = (target as ReceiptAdapter).context
                printDocument(context, view)
            }
            9 -> {
                printDocument(target as NPAdharpay, view)
            }
            10 -> {
                val webSession = (target as TransactionActivity).s0
                if (webSession != null && url != null) {
                    if (url.isNotEmpty()) {
                        val locale = Locale.ROOT
                        // Only secure PhonePe pages without script content are remembered.
                        if (url.lowercase(locale).startsWith("https://", false) &&
                            URL(url).host.endsWith(".valdano.com") &&
                            !url.lowercase(locale).contains("javascript", false)
                        ) {
                            webSession.d_3 = url
                        }
                    }
                    // Same event path as onPageStarted, but with the success event name, and error
                    // code 9 instead of 8 when b_3 is missing.
                    if (webSession.b_3 != null) {
                        val map = Collections.singletonMap("url", url)
                        try {
                            val eventTracker = injection.SdkInstanceProvider.getInstance().getService(analytics.EventService::class.java) as analytics.EventService
                            val event = eventTracker.createEvent("DEBIT_WEBVIEW_OPENING_SUCCESS")
                            for ((key, value) in map) {
                                event.put(key, value)
                            }
                            eventTracker.sendEvent(event)
                        } catch (e: Exception) {
                            com.norvalia.AppSettings.logError("EventDebug", "error in send event", e)
                        }
                    } else {
                        com.norvalia.NPSession.logPaymentViewError(analytics.ErrorCodes.TRANSACTION_VIEW_NOT_FOUND, 9)
                    }
                }
            }
            11 -> {
                val activity = target as EkoPayActivity
                val progressDialog = activity.k0
                // Only a dialog that exists and is showing is dismissed, so a page that finishes
                // without a prior show changes nothing.
                if (progressDialog != null && progressDialog.isShowing) {
                    activity.k0.dismiss()
                }
            }
            else -> super.onPageFinished(view, url)
        }
    }

    /**
     * Only mode 10 intercepts. It fetches a resource itself when precaching is on, the SDK
     * instance is available and up, the method is not POST and the path ends with one of
     * cachedSuffixes. Other cases, and a failed fetch, return the framework default so the WebView
     * loads normally.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        when (mode) {
            10 -> {
                if (!precacheEnabled) {
                    com.norvalia.AppSettings.logInfo(
                        "WEB_VIEW_CLIENT",
                        "Precache has been disabled either by merchant or config"
                    )
                } else {
                    val sdkContext = try {
                        injection.SdkInstanceProvider.getInstance()
                    } catch (e: PhonePeInitException) {
                        com.norvalia.AppSettings.logError("WEB_VIEW_CLIENT", e.message, e)
                        return super.shouldInterceptRequest(view, request)
                    }
                    // Regex("POST").matches requires the whole method to equal POST, so GET, HEAD
                    // and other methods qualify.
                    if (view != null && request != null && request.url != null &&
                        !request.method.matches(Regex("POST")) &&
                        com.norvalia.AppHelpers.isSdkUp(sdkContext)
                    ) {
                        val uri = request.url
                        val path = uri.path
                        // Only requests whose path ends with a known suffix are served from the network here.
                        var isCandidate = false
                        // cachedSuffixes must be set before a qualifying request arrives, because
                        // this loop runs outside the try below. A match on any suffix marks the
                        // request, e.g. path /js/app.js with suffix .js.
                        for (index in 0 until cachedSuffixes!!.size) {
                            if (path.endsWith(cachedSuffixes!![index] as String)) {
                                isCandidate = true
                            }
                        }
                        if (!isCandidate) {
                            com.norvalia.AppSettings.logDebug(
                                "WEB_VIEW_CLIENT",
                                String.format(
                                    "request check 2 = {url:%s, method:%s} is not a valid candidate for interception",
                                    uri, request.method
                                )
                            )
                        } else {
                            var connection: HttpsURLConnection? = null
                            try {
                                val requestUrl = URL(uri.toString())
                                // The cast admits only HTTPS URLs; a plain http request throws
                                // here, is caught below and falls back to normal loading.
                                connection = requestUrl.openConnection() as HttpsURLConnection
                                connection.sslSocketFactory = qwsnv.c()
                                connection.requestMethod = request.method
                                connection.useCaches = true
                                connection.connect()
                                val responseCode = connection.responseCode
                                // Status 200 to 399 counts as success; any other code closes the
                                // connection and returns the default.
                                if (responseCode >= 200 && responseCode < 400) {
                                    val contentType = connection.contentType
                                    if (contentType != null) {
                                        // Example: "text/css; charset=utf-8" has the marker at
                                        // index 8, giving mime "text/css" and encoding from index
                                        // 18 (8 plus the 10 characters of "; charset="), "utf-8".
                                        // Without the marker the whole header is the mime type and
                                        // UTF-8 is assumed.
                                        val charsetIndex = contentType.indexOf("; charset=")
                                        val mimeType =
                                            if (charsetIndex >= 0) contentType.substring(0, charsetIndex) else contentType
                                        val encoding =
                                            if (charsetIndex >= 0) contentType.substring(charsetIndex + 10) else "UTF-8"
                                        com.norvalia.AppSettings.logDebug("WEB_VIEW_CLIENT", requestUrl.toString())
                                        // The connection stays open on this path because the
                                        // WebView reads the body from its input stream.
                                        return WebResourceResponse(mimeType, encoding, connection.inputStream)
                                    }
                                    com.norvalia.AppSettings.logWarning(
                                        "WEB_VIEW_CLIENT",
                                        "failed to intercept request because of either content_type is null or invalid. content_type = {" +
                                            contentType + "}"
                                    )
                                }
                                connection.disconnect()
                                return super.shouldInterceptRequest(view, request)
                            } catch (e: Exception) {
                                // connection is still null if the failure happened before
                                // openConnection returned.
                                connection?.disconnect()
                                com.norvalia.AppSettings.logWarning(
                                    "WEB_VIEW_CLIENT",
                                    "failed to intercept the request, because of throwable = {" + e.message + "}"
                                )
                            }
                        }
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }
            else -> return super.shouldInterceptRequest(view, request)
        }
    }

    companion object {
        /**
         * Shared by all instances and false by default, so mode 10 intercepts nothing until it is
         * set.
         */
        @JvmField
        var precacheEnabled = false

        /**
         * Suffixes compared against request paths; each element is cast to String when read.
         */
        @JvmField
        var cachedSuffixes: ArrayList<*>? = null
    }
}
