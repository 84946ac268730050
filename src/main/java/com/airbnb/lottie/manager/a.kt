/*
 * Bundles several unrelated roles into one class, chosen by the integer a_4 that each constructor
 * sets, with five untyped slots (b_3, c_3, d_3, e and f) whose meaning depends on that role. One
 * role is a string queue that the companion function restores from SharedPreferences. Another
 * lists image-picking activities with preferred packages first. c() builds and queues SOAP
 * requests for complaint status or a member list, and get() assembles new objects from injected
 * providers. Several constructors and c() also write the companion's static fields, which all
 * instances share, so a later instance replaces the values an earlier one set. Callers must create
 * the instance with the constructor that matches the method they call, because each method casts
 * the slots to the types that constructor stored.
 */
package com.airbnb.lottie.manager

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.norvalia.AppController
import com.norvalia.BasePage
import com.norvalia.InterfaceLib.MemberListCallback
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.R.string as N
import com.crashlytics.android.Crashlytics
import com.google.firebase.FirebaseApp
import com.dradazo.ResponseHandler2
import com.dradazo.VoucherReportsInput

import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

import com.norvalia.AppHelpers

class a : com.google.android.datatransport.runtime.dagger.internal.Provider<Any?>,
    com.google.firebase.sessions.dagger.internal.Provider<Any?> {
    /**
     * Role selector read by c() and get(). The dedicated constructors fix it at 0, 3, 4, 5, 6, 8
     * or 11, while the general constructor takes it from its last argument.
     */
    @JvmField
    val a_4: Int
    /**
     * Generic slots. In the queue role, for example, b_3 is the preferences, c_3 the separator,
     * d_3 the in-memory deque, e the executor and f the preference key. Only b_3 is fixed after
     * construction; c() replaces d_3 and f in its member-list branch.
     */
    @JvmField
    var d_3: Any?
    @JvmField
    val b_3: Any?
    @JvmField
    var f: Any?
    @JvmField
    var c_3: Any?
    @JvmField
    var e: Any?

    companion object {
        // Companion fields are process-wide statics, so every instance reads and overwrites the
        // same values, whichever role it has.
        @JvmField
        var A: String? = null
        @JvmField
        var B: String? = null
        @JvmField
        var C: String? = null
        @JvmField
        var D: String? = null
        @JvmField
        var E: String? = null
        @JvmField
        var F: String? = null
        @JvmField
        var G: String? = null
        @JvmField
        var H: String? = null
        @JvmField
        var I: String? = null
        @JvmField
        var J: String? = null
        @JvmField
        var K: String? = null
        @JvmField
        var L: String? = null
        @JvmField
        var M: String? = null
        @JvmField
        var N_2: String? = null
        // O, g, t, u and w start as empty strings rather than null. The complaint constructor
        // overwrites t and u with its arguments, and those arguments may be null.
        @JvmField
        var O: String? = ""
        @JvmField
        var P: String? = null
        @JvmField
        var Q: String? = null
        @JvmField
        var R: String? = null
        @JvmField
        var S: String? = null
        @JvmField
        var T: String? = null
        @JvmField
        var U: String? = null
        @JvmField
        var V: String? = null
        @JvmField
        var W: String? = null
        @JvmField
        var X: String? = null
        @JvmField
        var Y: String? = null
        @JvmField
        var Z: String? = null
        @JvmField
        var a0: String? = null
        @JvmField
        var b0: String? = null
        @JvmField
        var c0: String? = null
        @JvmField
        var d0: String? = null
        @JvmField
        var e0: String? = null
        @JvmField
        var f0: String? = null
        @JvmField
        var g: String? = ""
        @JvmField
        var g0: ArrayList<Any?>? = null
        @JvmField
        var h: String? = null
        @JvmField
        var i: String? = null
        @JvmField
        var j_2: String? = null
        @JvmField
        var k_2: String? = null
        @JvmField
        var l: String? = null
        @JvmField
        var m: String? = null
        @JvmField
        var n: String? = null
        @JvmField
        var o: String? = null
        @JvmField
        var p: String? = null
        @JvmField
        var q: String? = null
        @JvmField
        var r: String? = null
        @JvmField
        var s: String? = null
        @JvmField
        var t: String? = ""
        @JvmField
        var u: String? = ""
        @JvmField
        var v: ArrayList<Any?>? = null
        @JvmField
        var w: String? = ""
        @JvmField
        var x: String? = null
        @JvmField
        var y: String? = null
        @JvmField
        var z: String? = null

        // Restores the queue saved in preferences as separator-joined items.
        @JvmStatic
        fun a(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): a {
            // Creates the instance with separator "," and key "topic_operation_queue", then fills
            // its deque while holding the deque's monitor. Other code that locks the same deque
            // therefore never sees a half-loaded queue.
            val queue = com.airbnb.lottie.manager.a(preferences, executor)
            synchronized(queue.d_3 as ArrayDeque<String>) {
                (queue.d_3 as ArrayDeque<String>).clear()
                // A missing key yields "", which makes the method return the queue with its deque
                // empty.
                val string = (queue.b_3 as SharedPreferences).getString(queue.f as String, "")
                if (TextUtils.isEmpty(string) || !string!!.contains(queue.c_3 as String)) {
                    return queue
                }
                // The separator is used as a regular expression, and "," matches literally.
                // Example: "a,,b," splits into a, empty, b, empty; the loop below keeps only a and
                // b, in that order.
                val items = string!!.split((queue.c_3 as String).toRegex()).toTypedArray()
                if (items.size == 0) {
                    Log.e(
                        "FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided"
                    )
                }
                for (item in items) {
                    if (!TextUtils.isEmpty(item)) {
                        (queue.d_3 as ArrayDeque<String>).add(item)
                    }
                }
            }
            return queue
        }
    }

    /**
     * General form used for the provider roles. The arguments map in order to b_3, c_3, d_3, e and
     * f, which get() later casts by position.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, mode: Int) {
        this.a_4 = mode
        this.b_3 = first
        this.c_3 = second
        this.d_3 = third
        this.e = fourth
        this.f = fifth
    }

    /**
     * Member-list role (mode 4). It keeps only the Context, which c() needs for its database
     * helper, and writes the element names FIRMNAME through DMRBAL into the shared statics G to
     * N_2.
     */
    constructor(context: android.content.Context, listener: MemberListCallback) {
        this.a_4 = 4
        this.b_3 = context
        this.c_3 = null
        this.d_3 = null
        this.e = null
        this.f = null
        G = "FIRMNAME"
        H = "MEMBERNAME"
        I = "MOBILENO"
        J = "COMMISSION"
        M = "BALANCE"
        L = "MEMBERID"
        K = "MEMBERCODE"
        N_2 = "DMRBAL"
    }

    /**
     * Complaint-status role (mode 3). The id and date go into statics t and u, which c() reads to
     * choose the request form; the handler is held in f.
     */
    constructor(
        context: android.content.Context,
        complaintId: String?,
        complaintDate: String?,
        handler: ResponseHandler2
    ) {
        this.a_4 = 3
        this.b_3 = context
        this.c_3 = null
        this.d_3 = null
        this.e = null
        this.f = handler
        t = complaintId
        u = complaintDate
        o = "COMPLAINTID"
        p = "COMPLAINTDATE"
        q = "COMPLAINTTYPE"
        r = "DESCRIPTION"
        s = "STATUS"
    }

    /**
     * Voucher-report role (mode 5). It stores the date range and type in statics d0, e0 and Y, the
     * callback in f, and the column names VOUCHERNO through REMARKS in P to V.
     */
    constructor(
        inputActivity: VoucherReportsInput,
        from: String?,
        to: String?,
        callback: com.google.android.datatransport.runtime.backends.f,
        type: String?,
        i: Int
    ) {
        this.a_4 = 5
        this.b_3 = inputActivity
        this.c_3 = null
        this.d_3 = null
        this.e = null
        this.f = callback
        d0 = from
        e0 = to
        Y = type
        P = "VOUCHERNO"
        Q = "MEMBERCODE"
        R = "FIRMNAME"
        S = "VOUCHERDATE"
        T = "REFNO"
        V = "AMOUNT"
        U = "REMARKS"
    }

    /**
     * Image-picker role (mode 6). c_3 holds the preferred package order that b() applies, and f
     * holds the chooser title from resources.
     */
    constructor(cropActivity: CropImageActivity, listener: com.airbnb.lottie.network.e) {
        val optionList: List<String> = listOf(
            "com.google.android.apps.photos",
            "com.google.android.apps.photosgo",
            "com.sec.android.gallery3d",
            "com.oneplus.gallery",
            "com.miui.gallery")
        this.f = cropActivity.getString(N.pick_image_chooser_title)
        this.c_3 = optionList
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // constructor has to run during the activity's setup. The slot e keeps the returned
        // launcher.
        this.e = cropActivity
            .registerForActivityResult(
                androidx.activity.result.contract.c(2),
                androidx.core.view.inputmethod.a(this, 8)
            )
        this.a_4 = 6
        this.b_3 = listener
        this.d_3 = null
    }

    /**
     * Mode 11 stores the five maps in argument order, from b_3 through f.
     */
    constructor(contextStore: Map<*, *>, callback: Map<*, *>, headers: Map<*, *>, initPayload: Map<*, *>, sessionData: Map<*, *>, enableLogging: Boolean) {
        this.a_4 = 11
        this.b_3 = contextStore
        this.c_3 = callback
        this.d_3 = headers
        this.e = initPayload
        this.f = sessionData
    }

    constructor(viewCallback: Drawable.Callback) {
        // Mode 0 puts the store object in b_3 and empty maps in c_3 and d_3, and keeps ".ttf" in
        // f.
        val initialMap: HashMap<String?, Any?> = HashMap()
        val store: com.cashfree.pg.api.a =
            com.cashfree.pg.api.a(10, false)
        val regexTag = ".ttf"
        this.a_4 = 0
        this.b_3 = store
        this.c_3 = initialMap
        this.d_3 = HashMap<Any?, Any?>()
        this.e = null
        this.f = regexTag
        // An AssetManager is only reachable through a View's context. For any other callback, e
        // stays null after the warning is logged.
        if (viewCallback !is View) {
            com.airbnb.lottie.utils.c.b("LottieDrawable must be inside of a view for images to work.")
            this.e = null
        } else {
            this.e = viewCallback.context.assets
        }
    }

    constructor(
        sharedPreferences: android.content.SharedPreferences,
        scheduledExecutorService: ScheduledThreadPoolExecutor
    ) {
        // Queue role (mode 8). It starts with an empty deque; saved items are loaded only through
        // the companion a().
        this.a_4 = 8
        this.b_3 = sharedPreferences
        this.c_3 = ","
        this.d_3 = ArrayDeque<String>()
        this.e = scheduledExecutorService
        this.f = "topic_operation_queue"
    }

    /**
     * Returns one explicit intent per activity that can pick an image. ACTION_GET_CONTENT gets a
     * bare intent, while any other action targets the external images collection; each copy has
     * its component and package set. c_3 must be the package list from the image-picker
     * constructor, or the cast fails.
     */
    fun b(action: String, packageManager: PackageManager): ArrayList<Intent> {
        val shareIntent =
            if (action == Intent.ACTION_GET_CONTENT) Intent(action)
            else Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

        shareIntent.type = "image/*"

        val resolveInfoList = packageManager.queryIntentActivities(shareIntent, 0)
        val cameraIntents = ArrayList<Intent>()

        for (resolveInfo in resolveInfoList) {
            val targetIntent = Intent(shareIntent)
            val activityInfo = resolveInfo.activityInfo
            targetIntent.component = ComponentName(activityInfo.packageName, activityInfo.name)
            targetIntent.setPackage(resolveInfo.activityInfo.packageName)
            cameraIntents.add(targetIntent)
        }

        // Filter cameraIntents with preferred packages first
        val preferredIntents = ArrayList<Intent>()
        for (packageName in this.c_3 as List<String>) {
            // Only the first intent from each preferred package is moved. Any further activities
            // of that package keep their place among the rest.
            val preferredIntent = cameraIntents.find { it.`package` == packageName }
            if (preferredIntent != null) {
                cameraIntents.remove(preferredIntent)
                preferredIntents.add(preferredIntent)
            }
        }

        // Add the preferred intents at the beginning of the list
        cameraIntents.addAll(0, preferredIntents)
        // Example: a resolved order [X, B, A], where A and B are preferred in that order, becomes
        // [A, B, X]. Preferred intents follow the list's order, not the resolved order.
        return cameraIntents
    }

    /**
     * Builds a SOAP request from the shared statics and queues it. Mode 3 asks for complaint
     * status, and every other mode takes the member-list branch. Both branches need b_3 to be a
     * Context.
     */
    fun c() {
        when (a_4) {
            3 -> {
                m = "GetComplaintStatus"
                // Show Progress_Bar
                BasePage()
                // The progress dialog is shown before the request is built, and v is replaced with
                // a fresh list on each call.
                BasePage.showProgressDialog(b_3 as android.content.Context)
                v = ArrayList()

                val complaintId = t
                val complaintDate = u
                val str1: String
                // Exactly one of CID and CDATE is filled. An empty id sends the date with an empty
                // CID; otherwise the id is sent and CDATE is left empty. t must be non-null here,
                // or the !! throws.
                if (complaintId!! == "") {
                    val builder = StringBuilder("<MRREQ><REQTYPE>CMS</REQTYPE><MOBILENO>")
                    AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
                    com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><CID></CID><CDATE>")
                    str1 = android.support.v4.media.session.a.append(builder, complaintDate, "</CDATE></MRREQ>")
                } else {
                    val builder = StringBuilder("<MRREQ><REQTYPE>CMS</REQTYPE><MOBILENO>")
                    AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
                    com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><CID>")
                    str1 = android.support.v4.media.session.a.append(builder, complaintId, "</CID><CDATE></CDATE></MRREQ>")
                }
                // The envelope is kept in n, next to the method name in m.
                val str2: String = BasePage.buildSoapEnvelope(str1, m)
                n = str2
                // Failures while building or queueing the request are printed and sent to
                // Crashlytics, not rethrown, so the caller gets no signal.
                try {
                    val url = com.norvalia.AppSettings.baseUrl + "service.asmx"
                    val requestMethod =
                        com.norvalia.AsyncLib.SoapBodyRequest(
                                1,
                                url,
                                com.airbnb.lottie.network.e(
                                        this,
                                        8
                                ),
                                com.google.firebase.platforminfo.c(
                                        this,
                                        9
                                ),
                                3)
                    requestMethod.setRetryPolicy(com.android.volley.e(60000))
                    AppController.getInstance()
                        .addToRequestQueue(requestMethod, "CmpStatus_Req")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Crashlytics.logException(e)
                }
            }
            else -> {
                // Member-list branch: f and d_3 are replaced here, whatever the constructor put
                // there.
                F = "GetMemberList"
                f =
                    com.norvalia.HelperLib.DatabaseHelper(b_3 as android.content.Context)
                BasePage()
                d_3 = ArrayList<Any>()
                (f as com.norvalia.HelperLib.DatabaseHelper).deleteTable("ChildUserInfo")
                val builder = StringBuilder("<MRREQ><REQTYPE>GML</REQTYPE><MOBILENO>")
                AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
                // The PIN is trimmed before it is placed in SMSPWD, whereas the complaint branch
                // leaves this to a helper.
                val input = builder.append(com.norvalia.SessionGlobals.smsPin.trim())
                    .append("</SMSPWD></MRREQ>")
                    .toString()
                val str2 = BasePage.buildSoapEnvelope(input, F)
                // E keeps the envelope text for this request, as n does for the complaint branch.
                E = str2
                try {
                    val url =
                        com.norvalia.AppSettings.baseUrl + "service.asmx"
                    val requestMethod =
                        com.norvalia.AsyncLib.SoapBodyRequest(
                                1,
                                url,
                                com.airbnb.lottie.network.e(
                                        this,
                                        10
                                ),
                                com.google.firebase.platforminfo.c(
                                        this,
                                        11
                                ),
                                8)
                    requestMethod.setRetryPolicy(com.android.volley.e(60000))
                    AppController.getInstance()
                        .addToRequestQueue(requestMethod, "MList_Req")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Crashlytics.logException(e)
                }
            }
        }
    }

    /**
     * Builds a new object on every call from the five slots that the general constructor filled.
     * The mode decides which object is built and how each slot is read.
     */
    override fun get(): Any? {
        return when (a_4) {
            7 -> {
                // Mode 7 asks all five providers for their values at call time.
                val executor = (b_3 as javax.inject.Provider<*>).get() as Executor?
                val backend =
                    (c_3 as javax.inject.Provider<*>).get() as com.google.android.datatransport.runtime.backends.g?
                val workScheduler =
                    (d_3 as com.cashfree.pg.image_caching.b<*>).get() as com.google.android.datatransport.runtime.scheduling.jobscheduling.d?
                val eventStore =
                    (e as javax.inject.Provider<*>).get() as com.google.android.datatransport.runtime.scheduling.persistence.d?
                val guard =
                    (f as javax.inject.Provider<*>).get() as com.google.android.datatransport.runtime.synchronization.c?
                com.google.android.datatransport.runtime.scheduling.a(
                        executor,
                        backend,
                        workScheduler,
                        eventStore,
                        guard
                )
            }
            9 -> {
                // Mode 9 reads two kinds of slot: b_3, c_3 and f are holders whose field a is read
                // directly, while d_3 and e are providers asked for a value.
                val app = (b_3 as com.google.firebase.sessions.dagger.internal.c).a as FirebaseApp
                val installations =
                    (c_3 as com.google.firebase.sessions.dagger.internal.c).a as com.google.firebase.installations.e
                val remoteSettings =
                    (d_3 as javax.inject.Provider<*>).get() as com.google.firebase.sessions.settings.j
                val dataStore = (e as javax.inject.Provider<*>).get() as com.google.firebase.sessions.l
                val backgroundDispatcher =
                    (f as com.google.firebase.sessions.dagger.internal.c).a as kotlin.coroutines.CoroutineContext
                com.google.firebase.sessions.T(
                        app,
                        installations,
                        remoteSettings,
                        dataStore,
                        backgroundDispatcher
                )
            }
            else -> {
                // Any mode other than 7 or 9 lands here. It expects b_3 and c_3 to be holders and
                // d_3, e and f to be providers.
                val backgroundDispatcher =
                    (b_3 as com.google.firebase.sessions.dagger.internal.c).a as kotlin.coroutines.CoroutineContext
                val installations =
                    (c_3 as com.google.firebase.sessions.dagger.internal.c).a as com.google.firebase.installations.e
                val timeProvider = (d_3 as javax.inject.Provider<*>).get() as com.google.firebase.sessions.b
                val downloader = (e as javax.inject.Provider<*>).get() as com.google.firebase.sessions.settings.g
                val sharedPrefs = f as javax.inject.Provider<*>

                // The preferences provider is wrapped with DoubleCheck.lazy unless it already is a
                // Lazy. The settings object then receives a value computed at most once, rather
                // than a fresh one on each access.
                val spProvider = if (sharedPrefs is com.google.firebase.sessions.dagger.Lazy<*>) {
                    sharedPrefs
                } else {
                    com.google.firebase.sessions.dagger.internal.DoubleCheck.lazy(sharedPrefs)
                }

                com.google.firebase.sessions.settings.e(
                        installations,
                        timeProvider,
                        downloader,
                        spProvider
                )
            }
        }
    }
}
