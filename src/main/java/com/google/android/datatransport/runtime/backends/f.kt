package com.google.android.datatransport.runtime.backends

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity
import com.norvalia.RequestTextHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.x0

import com.norvalia.AdapterLib.ClickDispatcher
import com.norvalia.AdapterLib.ItemArrayAdapter
import com.norvalia.AsyncLib.AsyncServiceTask
import com.norvalia.BasePage
import com.norvalia.BeansLib.EarningBean
import com.norvalia.AppInitializer
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.example.commonutils.CommonIds
import com.example.commonutils.StringResourceIds
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.sessions.H
import com.google.firebase.sessions.K
import com.dradazo.AllMenuActivity
import com.dradazo.BaseActivity
import com.dradazo.EarningReport
import com.dradazo.EarningTableAdapter
import com.dradazo.VoucherReportsInput
import com.dradazo.adapter.AdapterVoucherReport
import com.nornenix.DrawableIds
import com.nornenix.LayoutIds
import com.nornenix.MainActivity
import com.nornenix.MasterItem
import com.nornenix.NPHomePage
import com.nornenix.NPUtilityDetails
import com.nornenix.SelectOptionsCallback
import com.nornenix.ReceiptAdapter
import com.nornenix.StringRes
import com.nornenix.awesomedialoglibrary.interfaces.DialogCallback
import com.nornenix.interface_.JsonResultListener
import com.solritra.dmrcmnmoneytransfer.Beans.TransactionBean
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTRefund
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionItem
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.CardElevationPageListener
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionCardPagerAdapter
import com.solritra.dmrcmnmoneytransfer.DMRCMNMTReport
import com.solritra.dmrcmnmoneytransfer.DMRCMNReportList
import com.solritra.dmrcmnmoneytransfer.ResponseDispatcher

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.Formatter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Interface calls are routed by a_4: for example onResponse with a_4 == 27 hands the text to x(),
 * and get() with a_4 == 1 builds a g from the objects in the slots; interface methods without a
 * kind switch read the slots directly.
 */
class f : com.google.android.datatransport.runtime.dagger.internal.Provider<Any?>, OnCompleteListener<Any?>,
        com.google.android.play.core.appupdate.internal.c, com.google.android.play.integrity.internal.aw,
        Flow<Any?>, StringRequestListener, JsonResultListener, DialogCallback {
    // Selects which of the behaviours held by this class an instance carries out.
    @JvmField
    val a_4: Int
    /**
     * First untyped slot. What it holds depends on the constructor: the field object for
     * polynomials, the image for line walks, a Context for metadata lookups, the lock's
     * FileChannel, or a File created lazily by o(). The casts in each method assume the matching
     * content.
     */
    @JvmField
    var b_3: Any? = null
    /**
     * Second untyped slot: polynomial coefficients, the per-row codeword array, a FirebaseApp, an
     * activity or adapter for callbacks, or a value filled lazily by G() and l(). When it starts
     * null, those two methods create it on first use, while the casting methods throw instead.
     */
    @JvmField
    var c_3: Any? = null

    /**
     * Kind 19 with both slots null; G() fills c_3 on its first call, and g() copes with c_3 still
     * being null.
     */
    constructor() {
        a_4 = 19
    }

    /**
     * Stores the kind, then first into b_3 and second into c_3; c() uses it as f(11, channel,
     * lock), which is the layout z() expects.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        a_4 = kind
        b_3 = first
        c_3 = second
    }

    /**
     * Only b_3 is set; c_3 must start null because l() treats null as meaning the registry has not
     * been built yet.
     */
    constructor(first: Any?, kind: Int) {
        a_4 = kind
        c_3 = null
        b_3 = first
    }

    /**
     * The order is reversed from the three-argument constructor: first goes to c_3 and second to
     * b_3, so callbacks that read their activity or adapter from c_3 receive it as first.
     */
    constructor(first: Any?, second: Any?, kind: Int, flag: Boolean) {
        a_4 = kind
        c_3 = first
        b_3 = second
    }

    /**
     * Kind 7: b_3 keeps the zzi argument and c_3 a Handler bound to the main looper, so anything
     * posted through it runs on the UI thread.
     */
    constructor(review: com.google.android.play.core.review.zzi) {
        a_4 = 7
        c_3 = Handler(Looper.getMainLooper())
        b_3 = review
    }

    /**
     * Polynomial constructor (kind 16). Coefficients are stored highest degree first and
     * normalised so the first entry is nonzero unless the polynomial is zero, which is kept as the
     * single entry [0]; p(), n(), t() and toString() all rely on this. An empty array is rejected
     * with IllegalArgumentException.
     */
    constructor(field: com.google.zxing.pdf417.decoder.ec.a, coefficients: IntArray) {
        a_4 = 16
        if (coefficients.size == 0) {
            throw IllegalArgumentException()
        }
        b_3 = field
        val length: Int = coefficients.size
        var firstNonZero: Int = 1
        // Stripping only happens for arrays longer than one that begin with 0. A one-element [0]
        // and arrays with a nonzero lead are stored as given without copying, so the caller's
        // array is shared. Example: [0, 0, 3, 5] scans to firstNonZero = 2 and keeps [3, 5].
        if (length > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            // Every coefficient was zero: [0, 0, 0] scans to firstNonZero == 3 == length, so the
            // zero polynomial gets its canonical form [0].
            if (firstNonZero == length) {
                c_3 = intArrayOf(0)
            } else {
                val trimmed: IntArray = IntArray(length - firstNonZero)
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.size)
                c_3 = trimmed
            }
        } else {
            c_3 = coefficients
        }
    }

    /**
     * Kind 15: b_3 holds a new b built from box, and c_3 holds an array of x0 slots, all null at
     * first, with one entry per value from box.h to box.i inclusive; for h = 10 and i = 14 that is
     * 5 entries. q() converts a row into an index of this array.
     */
    constructor(box: com.google.zxing.pdf417.decoder.b) {
        a_4 = 15
        b_3 = com.google.zxing.pdf417.decoder.b(box)
        c_3 = arrayOfNulls<x0>(box.i - box.h + 1)
    }

    /**
     * Kind 17 keeps only the image. Any other kind also builds a detector helper from the image
     * into c_3, and that helper's constructor may throw NotFoundException. C(), D(), F() and s()
     * read the image back from b_3.
     */
    @Throws(com.google.zxing.NotFoundException::class)
    constructor(image: com.google.zxing.common.b, kind: Int) {
        a_4 = kind
        when (kind) {
            17 -> b_3 = image
            else -> {
                b_3 = image
                c_3 = com.google.zxing.common.detector.a(image)
            }
        }
    }

    /**
     * Kind 12: c_3 holds the app whose files directory and persistence key name the installation
     * file; b_3 stays null until o() fills it with that File.
     */
    constructor(app: FirebaseApp) {
        a_4 = 12
        c_3 = app
    }

    /**
     * Gets the application context from the initializer in b_3 and calls a() on the object in c_3.
     * It then returns whatever manager the factory creates for that context.
     */
    override fun a(): Any {
        val context: Context = (b_3 as AppInitializer).context
        val zza: Any = (c_3 as com.google.android.play.integrity.internal.az)
                .a()
        // The served Play Integrity has no public constructor for its manager; its factory builds it.
        return com.google.android.play.core.integrity.IntegrityManagerFactory.create(context)
    }

    /**
     * Collects the upstream flow in b_3 into an H built from the downstream collector and the K in
     * c_3, so values reach collector only through that H. The call suspends until the upstream
     * completes or fails.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val mapped: H = H(collector, c_3 as K, 0)
        (b_3 as Flow<Any?>).collect(mapped)
    }

    /**
     * Handles a transaction list response for the refund screen held in c_3, reached as kind 27
     * from onResponse. An empty response is ignored without touching the progress dialog.
     * Otherwise the JSON is cut out and MRRESP.STCODE decides between an error dialog and filling
     * the card pager; any exception shows the common error dialog.
     */
    private fun x(response: String) {
        val pDMRCMNBMTRefund: DMRCMNBMTRefund = c_3 as DMRCMNBMTRefund
        if (!response.isEmpty()) {
            try {
                // Keeps the text from the first '{' through the last '}', which drops any wrapper
                // around the JSON. With no brace at all the call becomes substring(-1, 0), which
                // throws and lands in the catch below.
                val json: String = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
                val jobj: JSONObject = JSONObject(json).getJSONObject("MRRESP")
                val respcode: Int = jobj.getInt("STCODE")
                // The progress dialog is dismissed only once MRRESP and STCODE have both been
                // read.
                BasePage.dismissProgress()
                // Any nonzero STCODE shows STMSG as the error text and returns before the list or
                // the pager is touched.
                if (respcode != 0) {
                    DMRCMNBasePage()
                    DMRCMNBasePage.showErrorDialog(pDMRCMNBMTRefund, jobj.getString("STMSG"))
                    return
                }
                // Success Response Json Parsing
                val message: Any = jobj.get("STMSG")
                // STMSG may be an array of records or a single object. Any other type, such as a
                // plain string, adds nothing, and the pager below is still rebuilt from whatever
                // the list in b_3 already holds.
                val isArray: Boolean = message is JSONArray
                // Records are appended to the list in b_3, which is not cleared here, so entries
                // from an earlier response stay in front of the new ones.
                val transactions: ArrayList<TransactionBean> = b_3 as ArrayList<TransactionBean>
                if (isArray) {
                    // Response Array
                    val jarr: JSONArray = jobj.getJSONArray("STMSG")
                    var i: Int = 0
                    while (i < jarr.length()) {
                        // Create instance of Model Class, set all parsed
                        // data in one model them add it into your array
                        val innerjobj: JSONObject = jarr.getJSONObject(i)
                        // TID through RNO are read with getString or getLong and must all be
                        // present. A missing key throws JSONException, which skips the rest of the
                        // response, while records already appended stay in the list.
                        val m: TransactionBean = TransactionBean()
                        m.transactionId = innerjobj.getString("TID")
                        m.transactionDate = innerjobj.getString("TD")
                        m.customerName = innerjobj.getString("CN")
                        m.customerMobile = innerjobj.getString("CM")
                        m.recipientName = innerjobj.getString("RN")
                        m.recipientMobile = innerjobj.getString("RM")
                        m.bankName = innerjobj.getString("BN")
                        m.accountNumber = innerjobj.getString("AC")
                        m.amount = innerjobj.getString("AMT")
                        m.utr = innerjobj.getString("UTR")
                        m.fee = innerjobj.getString("FEE")
                        m.charge = innerjobj.getString("CH")
                        m.status = innerjobj.getString("ST")
                        m.remarks = innerjobj.getString("REM")
                        m.recordNumber = innerjobj.getLong("RNO")
                        // The four bank fields are optional; an absent key leaves the bean's own
                        // default for that field in place.
                        if (innerjobj.has("BTID")) {
                            m.bankTransactionId = innerjobj.getString("BTID")
                        }
                        if (innerjobj.has("BUTR")) {
                            m.bankUtr = innerjobj.getString("BUTR")
                        }
                        if (innerjobj.has("BAMT")) {
                            m.bankAmount = innerjobj.getString("BAMT")
                        }
                        if (innerjobj.has("BNO")) {
                            m.bankNumber = innerjobj.getString("BNO")
                        }
                        transactions.add(m)
                        i++
                    }
                } else if (message is JSONObject) {
                    // Response Object
                    val innerjobj: JSONObject = jobj.getJSONObject("STMSG")
                    // Create instance of Model Class, set all parsed
                    // data in one model them add it into your array
                    val m: TransactionBean = TransactionBean()
                    m.transactionId = innerjobj.getString("TID")
                    m.transactionDate = innerjobj.getString("TD")
                    m.customerName = innerjobj.getString("CN")
                    m.customerMobile = innerjobj.getString("CM")
                    m.recipientName = innerjobj.getString("RN")
                    m.recipientMobile = innerjobj.getString("RM")
                    m.bankName = innerjobj.getString("BN")
                    m.accountNumber = innerjobj.getString("AC")
                    m.amount = innerjobj.getString("AMT")
                    m.utr = innerjobj.getString("UTR")
                    m.fee = innerjobj.getString("FEE")
                    m.charge = innerjobj.getString("CH")
                    m.status = innerjobj.getString("ST")
                    m.remarks = innerjobj.getString("REM")
                    m.recordNumber = innerjobj.getLong("RNO")
                    if (innerjobj.has("BTID")) {
                        m.bankTransactionId = innerjobj.getString("BTID")
                    }
                    if (innerjobj.has("BUTR")) {
                        m.bankUtr = innerjobj.getString("BUTR")
                    }
                    if (innerjobj.has("BAMT")) {
                        m.bankAmount = innerjobj.getString("BAMT")
                    }
                    if (innerjobj.has("BNO")) {
                        m.bankNumber = innerjobj.getString("BNO")
                    }
                    transactions.add(m)
                }
                // From here on the pager is rebuilt: a new adapter replaces any earlier one and is
                // refilled from the list in b_3 on every successful response.
                pDMRCMNBMTRefund.viewPager.setVisibility(View.VISIBLE)
                // Passing Parsed Data from the Array and set into list
                pDMRCMNBMTRefund.cardsTask = TransactionCardPagerAdapter(pDMRCMNBMTRefund)
                // Each bean becomes one TransactionItem. The argument order differs from the
                // bean's field order, with the mobiles and bank fields after utr, so a change to
                // TransactionItem's parameters must be matched here.
                for (item: TransactionBean in transactions) {
                    val adapter: TransactionCardPagerAdapter = pDMRCMNBMTRefund.cardsTask
                    val list: TransactionItem = TransactionItem(item.transactionId, item.transactionDate, item.customerName,
                            item.recipientName, item.bankName, item.accountNumber, item.fee, item.charge, item.status,
                            item.remarks, item.amount, item.utr, item.customerMobile, item.recipientMobile, item.bankUtr,
                            item.bankTransactionId, item.bankAmount)
                    // A null is added to cardViews alongside each item, so both lists grow
                    // together and index n in one lines up with index n in the other.
                    adapter.cardViews.add(null)
                    adapter.items.add(list)
                }
                // Set Adapter to view pager
                pDMRCMNBMTRefund.cardsAdapter = CardElevationPageListener(pDMRCMNBMTRefund.viewPager, pDMRCMNBMTRefund.cardsTask)
                pDMRCMNBMTRefund.viewPager.setAdapter(pDMRCMNBMTRefund.cardsTask)
                pDMRCMNBMTRefund.viewPager.setPageTransformer(false, pDMRCMNBMTRefund.cardsAdapter)
                // Keeps up to three pages on each side of the current one alive instead of
                // recreating them as the user swipes.
                pDMRCMNBMTRefund.viewPager.setOffscreenPageLimit(3)
            } catch (ex: Exception) {
                ex.printStackTrace()
                DMRCMNBasePage()
                DMRCMNBasePage.showErrorDialog(pDMRCMNBMTRefund, pDMRCMNBMTRefund.resources.getString(StringResourceIds.common_error))
            }
        }
    }

    /**
     * Binds list to the RecyclerView of the activity in c_3. The list is cast to VoucherEntry
     * items without a check, so a wrong element type only fails when the adapter reads an element.
     */
    fun A(list: ArrayList<Any?>) {
        // A global flag equal to "0" means the voucher list is shown. Any other value shows the
        // stored message. selectedWallet is set to 1 in both branches.
        if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
            val activity: VoucherReportsInput = c_3 as VoucherReportsInput
            val adapter: AdapterVoucherReport = AdapterVoucherReport(list as ArrayList<com.norvalia.BeansLib.VoucherEntry>, activity, activity)
            val manager: LinearLayoutManager = LinearLayoutManager(activity)
            // A vertical LinearLayoutManager and the default animator are applied before the
            // adapter is attached, and the view is made visible only after it has data.
            activity.rv.setLayoutManager(manager)
            com.norvalia.FieldHelpers.useDefaultAnimator(activity.rv)
            activity.rv.setAdapter(adapter)
            activity.rv.setVisibility(View.VISIBLE)
        } else {
            val m_err: String = com.norvalia.SessionGlobals.statusMessage
            BasePage.showMessageDialog(CommonIds.error, b_3 as VoucherReportsInput, m_err)
        }
        BaseActivity.selectedWallet = 1
    }

    // Walks the line with Bresenham's algorithm and measures a black-white-black run.
    fun C(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        // For steep lines the axes are swapped so that x is always the coordinate that advances by
        // one each step; realX and realY swap them back when the image is read.
        val steep: Boolean = Math.abs(toY - fromY) > Math.abs(toX - fromX)
        val startX: Int
        val startY: Int
        val endX: Int
        val endY: Int
        if (steep) {
            startX = fromY
            startY = fromX
            endX = toY
            endY = toX
        } else {
            startX = fromX
            startY = fromY
            endX = toX
            endY = toY
        }
        val dx: Int = Math.abs(endX - startX)
        val dy: Int = Math.abs(endY - startY)
        // Midpoint error term: starting at -dx/2 and adding dy per step moves y by one whenever
        // the sum turns positive, then subtracts dx. For a walk from (0,0) to (4,2) the error
        // after each step is 0, then 2 (y becomes 1, error -2), 0, then 2 (y becomes 2, error -2),
        // and finally 0.
        var error: Int = -dx / 2
        val xstep: Int = if (startX < endX) 1 else -1
        val ystep: Int = if (startY < endY) 1 else -1
        // One past endX, so the end point itself is visited before the loop stops.
        val xLimit: Int = endX + xstep
        val image: com.google.zxing.common.b = b_3 as com.google.zxing.common.b
        var y: Int = startY
        var state: Int = 0
        var x: Int = startX
        // Example along (0,0) to (10,0) where image.b is true at x 0 to 3, false at 4 to 6 and
        // true at 7 to 10: the state becomes 1 at x = 4 and 2 at x = 7, no further change follows,
        // and the loop ends in state 2.
        while (x != xLimit) {
            val realX: Int = if (steep) y else x
            val realY: Int = if (steep) x else y
            // States 0 and 2 advance when image.b is false, and state 1 advances when it is true.
            // A third change while in state 2 returns at once with NPSession.distance of the current point and
            // the start.
            if ((state == 1) == image.b(realX, realY)) {
                if (state == 2) {
                    return com.norvalia.NPSession.distance(x, y, startX, startY)
                }
                state++
            }
            error += dy
            if (error > 0) {
                // When a y step is due but y already equals endY, the walk stops early; the state
                // check after the loop still applies.
                if (y == endY) {
                    break
                }
                y += ystep
                error -= dx
            }
            x += xstep
        }
        // Ending in state 2 means the walk ran off its end inside the last run, so the distance is
        // taken to (xLimit, endY), one step past the end along x. In the example above that is the
        // distance between (11, 0) and (0, 0).
        if (state == 2) {
            return com.norvalia.NPSession.distance(xLimit, endY, startX, startY)
        }
        // Fewer than two changes yield NaN, which callers such as h() test with isNaN.
        return Float.NaN
    }

    /**
     * Adds the C() walk toward (toX, toY) to a second walk in the mirrored direction from the same
     * start, minus 1.0, because both walks begin at (fromX, fromY). The mirrored end is clipped to
     * the image by scaling its offset, first on x and then on y. If either walk returns NaN, the
     * sum is NaN.
     */
    fun D(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        val firstRun: Float = C(fromX, fromY, toX, toY)
        // Mirror of toX about fromX: fromX = 50 with toX = 80 gives 20, while toX = 120 gives -20,
        // which the next branch clips.
        var otherToX: Int = fromX - (toX - fromX)
        val image: com.google.zxing.common.b = b_3 as com.google.zxing.common.b
        val scale: Float
        // Off the low edge, scale is the share of the mirrored x offset that fits: 50 / (50 -
        // (-20)) is about 0.714, and x is pinned to 0.
        if (otherToX < 0) {
            scale = fromX.toFloat() / (fromX - otherToX)
            otherToX = 0
        } else if (otherToX >= image.a) {
            scale = (image.a - 1 - fromX).toFloat() / (otherToX - fromX)
            otherToX = image.a - 1
        } else {
            scale = 1.0F
        }
        val fromYFloat: Float = fromY.toFloat()
        // The y offset is shrunk by the x scale so the clipped end stays on the mirrored line:
        // fromY = 40, toY = 60 and scale 0.714 give 40 - 20 × 0.714 = 25.7, truncated to 25.
        val projectedY: Int = (fromYFloat - (toY - fromY) * scale).toInt()
        val otherToY: Int
        val scale0: Float
        // If y is still outside the image, scale0 shrinks its offset to the edge and is then
        // applied to the x offset in the final call. When y needs no clipping, scale0 is 1 and x
        // keeps its earlier value.
        if (projectedY < 0) {
            scale0 = fromYFloat / (fromY - projectedY)
            otherToY = 0
        } else if (projectedY >= image.b) {
            scale0 = (image.b - 1 - fromY).toFloat() / (projectedY - fromY)
            otherToY = image.b - 1
        } else {
            otherToY = projectedY
            scale0 = 1.0F
        }
        return C(fromX, fromY, ((otherToX - fromX) * scale0 + fromX).toInt(), otherToY) + firstRun - 1.0F
    }

    /**
     * Subtraction: each coefficient of other is replaced by its negation modulo 929, and the
     * result is added with d(). The trailing % 929 keeps a 0 coefficient at 0, since 929 - 0 would
     * give 929; a coefficient of 3 becomes 926.
     */
    fun E(other: f): f {
        val otherField: com.google.zxing.pdf417.decoder.ec.a = other.b_3 as com.google.zxing.pdf417.decoder.ec.a
        if (!(b_3 as com.google.zxing.pdf417.decoder.ec.a).equals(otherField)) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        // Subtracting the zero polynomial returns this same object.
        if (other.t()) {
            return this
        }
        val otherCoefficients: IntArray = other.c_3 as IntArray
        val length: Int = otherCoefficients.size
        val negativeCoefficients: IntArray = IntArray(length)
        var i: Int = 0
        while (i < length) {
            negativeCoefficients[i] = (929 - otherCoefficients[i]) % 929
            i++
        }
        return d(f(other.b_3 as com.google.zxing.pdf417.decoder.ec.a, negativeCoefficients))
    }

    /**
     * Counts how often image.b(x, y) changes value along a walk from start toward end, using the
     * same axis swap and error term as C(). toY is first clamped to image.b - 1. The first pixel
     * only sets the starting value, so a run of true, true, false, false, true counts 2.
     */
    fun F(start: com.google.zxing.ResultPoint, end: com.google.zxing.ResultPoint): Int {
        var fromX: Int = start.x.toInt()
        var fromY: Int = start.y.toInt()
        var toX: Int = end.x.toInt()
        val image: com.google.zxing.common.b = b_3 as com.google.zxing.common.b
        var toY: Int = Math.min(image.b - 1, end.y.toInt())
        val steep: Boolean = Math.abs(toY - fromY) > Math.abs(toX - fromX)
        if (steep) {
            var temp: Int = fromX
            fromX = fromY
            fromY = temp
            temp = toX
            toX = toY
            toY = temp
        }
        val dx: Int = Math.abs(toX - fromX)
        val dy: Int = Math.abs(toY - fromY)
        var error: Int = -dx / 2
        val ystep: Int = if (fromY < toY) 1 else -1
        val xstep: Int = if (fromX < toX) 1 else -1
        var transitions: Int = 0
        var inBlack: Boolean = image.b(if (steep) fromY else fromX, if (steep) fromX else fromY)
        var x: Int = fromX
        var y: Int = fromY
        // The loop stops before toX, so unlike C() the end pixel is never read. It also returns
        // early when a y step is due but y already equals toY.
        while (x != toX) {
            val isBlack: Boolean = image.b(if (steep) y else x, if (steep) x else y)
            if (isBlack != inBlack) {
                transitions++
                inBlack = isBlack
            }
            error += dy
            if (error > 0) {
                if (y == toY) {
                    return transitions
                }
                y += ystep
                error -= dx
            }
            x += xstep
        }
        return transitions
    }

    /**
     * Records an annotation under its annotation class for g(). The map in c_3 is created on first
     * use, and a second annotation of the same class replaces the earlier one.
     */
    fun G(annotation: Annotation) {
        if (c_3 == null) {
            c_3 = HashMap<Any?, Any?>()
        }
        (c_3 as HashMap<Any?, Any?>).put(annotation.annotationClass.java, annotation)
    }

    /**
     * Has two paths. With selected amounts it sends them as a comma list in a save-options
     * request; without them it checks the payment input and sends a bill payment request.
     * Exceptions from building or sending either request are only printed, and when
     * isPaymentInputValid() returns false this method does nothing further.
     */
    override fun onButtonClick() {
        val activity: NPUtilityDetails = b_3 as NPUtilityDetails
        var i: Int = 0
        if (activity.selectedAmounts.size > 0) {
            val selectedIds: StringBuilder = StringBuilder()
            val size: Int = activity.selectedAmounts.size
            while (i < size) {
                // A comma goes after every entry except the last, so the entries 10, 20 and 30
                // become 10,20,30. The last-entry test reads the list size again on each pass.
                if (i != activity.selectedAmounts.size - 1) {
                    selectedIds.append(activity.selectedAmounts[i] as String?)
                    selectedIds.append(",")
                } else {
                    selectedIds.append(activity.selectedAmounts[i] as String?)
                }
                i++
            }
            val selectedAmount: String = selectedIds.toString()
            // requestId comes from c_3; if it is null, string concatenation puts the text null
            // into REQID.
            val requestId: String? = c_3 as String?
            try {
                activity.sendRequest("<REQTYPE>NPWAUBSOA</REQTYPE><REQID>" + requestId + "</REQID><AMTLST>" + selectedAmount + "</AMTLST>",
                        "NPWA_UBSaveOptionAmount", activity, SelectOptionsCallback(activity, 1))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            try {
                // Only valid input continues; an empty billData then shows an alert and returns
                // before any request is sent.
                if (activity.isPaymentInputValid()) {
                    if (activity.billData.length == 0) {
                        val m_err: String = activity.resources.getString(StringRes.allfild)
                        MainActivity.showAlert(DrawableIds.nperror, activity, m_err)
                        return
                    }
                    val mrreq: StringBuilder = StringBuilder().append("<REQTYPE>NPWAUBP</REQTYPE><SID>").append(activity.serviceId)
                            .append("</SID><DATA>")
                    // The bill data loses leading and trailing characters at or below a space, and
                    // the request carries the session location fields and accuracy from NPSession.
                    activity.sendRequest(mrreq.append(activity.billData.trim { it <= ' ' }).append("</DATA><LAT>")
                            .append(com.norvalia.NPSession.longitude).append("</LAT><LONG>")
                            .append(com.norvalia.NPSession.longitude).append("</LONG><GA>")
                            .append(com.norvalia.NPSession.accuracy).append("</GA>").toString(), "NPWA_UBBillPayment",
                            activity, com.journeyapps.barcodescanner.f(activity as Any, 14))
                    return
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Adds two polynomials over the same field, and a zero operand short-circuits. Because
     * coefficients are stored highest degree first, the shorter array lines up with the end of the
     * longer one: the longer array's leading lengthDiff entries are copied and the overlap is
     * combined with field.a. Example: [1, 2, 3] and [4, 5] give lengthDiff 1 and [1, field.a(4,
     * 2), field.a(5, 3)].
     */
    fun d(other: f): f {
        val otherField: com.google.zxing.pdf417.decoder.ec.a = other.b_3 as com.google.zxing.pdf417.decoder.ec.a
        val field: com.google.zxing.pdf417.decoder.ec.a = b_3 as com.google.zxing.pdf417.decoder.ec.a
        if (!field.equals(otherField)) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (t()) {
            return other
        }
        if (other.t()) {
            return this
        }
        var largerCoefficients: IntArray = c_3 as IntArray
        var smallerCoefficients: IntArray = other.c_3 as IntArray
        // On equal lengths the arrays swap as well, which changes nothing, since lengthDiff is
        // then 0 and every entry goes through field.a.
        if (largerCoefficients.size <= smallerCoefficients.size) {
            val temp: IntArray = largerCoefficients
            largerCoefficients = smallerCoefficients
            smallerCoefficients = temp
        }
        val sumDiff: IntArray = IntArray(largerCoefficients.size)
        val lengthDiff: Int = largerCoefficients.size - smallerCoefficients.size
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff)
        var i: Int = lengthDiff
        while (i < largerCoefficients.size) {
            sumDiff[i] = field.a(smallerCoefficients[i - lengthDiff], largerCoefficients[i])
            i++
        }
        // The constructor strips any leading entries that field.a turned into 0, so the degree of
        // the result stays accurate.
        return f(field, sumDiff)
    }

    /**
     * Kind 23 fills the Spinner in c_3 with NM and ID pairs; any other kind saves a base64 logo
     * for the operator bean in c_3.
     */
    @Throws(IOException::class)
    override fun onJsonResult(jobj: JSONObject) {
        when (a_4) {
            23 -> {
                // A missing or non-integer STCODE prints the error and returns without showing any
                // dialog.
                val code: Int = try {
                    jobj.getInt("STCODE")
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                    return
                }
                val helper: ReceiptAdapter = b_3 as ReceiptAdapter
                try {
                    if (code == 0) {
                        // On success filterList is replaced with a new list rather than appended
                        // to.
                        helper.filterList = ArrayList<MasterItem>()
                        val jarr: JSONArray = jobj.getJSONArray("STMSG")
                        val size: Int = jarr.length()
                        var i: Int = 0
                        while (i < size) {
                            val innerjobj: JSONObject = jarr.getJSONObject(i)
                            val spnnpMasterdata: MasterItem = MasterItem()
                            spnnpMasterdata.name = ""
                            spnnpMasterdata.id = ""
                            spnnpMasterdata.name = innerjobj.getString("NM")
                            spnnpMasterdata.id = innerjobj.getString("ID")
                            helper.filterList.add(spnnpMasterdata)
                            // The adapter is rebuilt and set on the spinner inside the loop, once
                            // per row, so after n rows it has been set n times. An empty STMSG
                            // array leaves the spinner's previous adapter in place.
                            if (helper.filterList != null) {
                                val layoutId: Int = LayoutIds.np_listview_raw
                                val items = helper.filterList
                                val adapter: ItemArrayAdapter = ItemArrayAdapter(helper.context, layoutId, 2)
                                adapter.layoutId = layoutId
                                adapter.items = items
                                (c_3 as Spinner).setAdapter(adapter)
                            }
                            i++
                        }
                        return
                    }
                    // A nonzero STCODE shows STMSG as an alert on the helper's mainActivity; a
                    // missing STMSG, like any bad row above, is only printed.
                    val msg: String = jobj.getString("STMSG")
                    MainActivity.showAlert(DrawableIds.nperror, helper.mainActivity, msg)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            else -> {
                val imageName: String = (c_3 as com.nornenix.BeansLib.OperatorBean).serviceId
                val adapter: com.cashfree.pg.ui.hidden.checkout.adapter.PaymentOptionAdapter = b_3 as com.cashfree.pg.ui.hidden.checkout.adapter.PaymentOptionAdapter
                // For the logo, a nonzero STCODE or a missing STMSG or LOGO returns silently. The
                // file is named after the service id plus ".jpg".
                val resForLOGO: String = try {
                    if (jobj.getInt("STCODE") != 0) {
                        return
                    }
                    jobj.getJSONObject("STMSG").getString("LOGO")
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return
                }
                // The adapter's owner must be a MainActivity, which performs the save; a
                // JSONException thrown by saveBase64Image is printed and ignored.
                val activity: MainActivity = adapter.owner as MainActivity
                try {
                    activity.saveBase64Image(resForLOGO, imageName + ".jpg", ".jpg")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds the result from the name in b_3 and a snapshot of the annotations collected by G().
     * They are copied into a new HashMap and wrapped as unmodifiable, so later G() calls do not
     * change an object already returned. With no G() call the map is empty.
     */
    fun g(): com.google.firebase.encoders.d {
        val logAnnotationMap: Map<Class<*>, Annotation>
        if (c_3 == null) {
            logAnnotationMap = Collections.emptyMap<Class<*>, Annotation>()
        } else {
            logAnnotationMap = Collections.unmodifiableMap<Class<*>, Annotation>(HashMap<Class<*>, Annotation>(c_3 as HashMap<Class<*>, Annotation>))
        }
        return com.google.firebase.encoders.d(b_3 as String?, logAnnotationMap)
    }

    /**
     * Each call builds a new object from the slots. Kind 1 combines the Context held as the target
     * of the e in b_3 with the value from the d in c_3. Every other kind builds an h from two
     * objects constructed with 12, the shared a.f, the helper returned by b_3's get(), and the
     * provider in c_3.
     */
    override fun get(): Any {
        when (a_4) {
            1 -> {
                val context: Context = (b_3 as jmjou.e).target as Context
                val provided: Any? = (c_3 as com.google.mlkit.common.model.d).get()
                return com.google.android.datatransport.runtime.backends.g(context,
                        provided as com.google.android.datatransport.runtime.backends.e)
            }
            else -> {
                val modelDefaults: com.google.mlkit.common.internal.model.a = com.google.mlkit.common.internal.model.a(12)
                val heartbeat: com.google.firebase.heartbeatinfo.e = com.google.firebase.heartbeatinfo.e(12)
                val storeDefaults: com.google.android.datatransport.runtime.scheduling.persistence.a =
                        com.google.android.datatransport.runtime.scheduling.persistence.a.f
                val storeSchema: Any? = (b_3 as com.airbnb.lottie.network.e).get()
                return com.google.android.datatransport.runtime.scheduling.persistence.h(modelDefaults, heartbeat, storeDefaults,
                        storeSchema as android.database.sqlite.SQLiteOpenHelper,
                        c_3 as javax.inject.Provider<*>)
            }
        }
    }

    /**
     * Averages the D() measures taken from pattern toward patternC and from patternC back toward
     * pattern. If one is NaN, the other alone is divided by 7; otherwise their sum is divided by
     * 14, which equals the mean of the two divided by 7. When both are NaN, NaN is returned.
     */
    fun h(pattern: com.google.zxing.qrcode.detector.FinderPattern, patternC: com.google.zxing.qrcode.detector.FinderPattern): Float {
        val startX: Int = pattern.x.toInt()
        val startY: Int = pattern.y.toInt()
        val endX: Int = patternC.x.toInt()
        val endY: Int = patternC.y.toInt()
        val vertDist1: Float = D(startX, startY, endX, endY)
        val vertDist2: Float = D(patternC.x.toInt(), endY, pattern.x.toInt(), startY)
        if (vertDist1.isNaN()) {
            return vertDist2 / 7.0F
        }
        if (vertDist2.isNaN()) {
            return vertDist1 / 7.0F
        }
        return (vertDist1 + vertDist2) / 14.0F
    }

    /**
     * Lists registrar names found in the metadata of the service whose class is the target held in
     * c_3, resolved against the Context in b_3. Any missing piece, such as no PackageManager, no
     * service info or a name not found, is logged and yields an empty list rather than an error.
     * Each name becomes an e(name, 0) in the returned list.
     */
    fun i(): ArrayList<com.google.firebase.components.e> {
        val components: ArrayList<com.google.firebase.components.e> = ArrayList()
        val info: com.google.mlkit.common.model.d = c_3 as com.google.mlkit.common.model.d
        val context: Context = b_3 as Context
        val cls: Class<*> = info.target as Class<*>
        var metadata: BaseBundle? = null
        try {
            val pm: PackageManager? = context.packageManager
            if (pm == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                val serviceInfo = pm.getServiceInfo(ComponentName(context, cls), PackageManager.GET_META_DATA)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", cls.toString() + " has no service info.")
                } else {
                    metadata = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }
        val registrars: List<String>
        if (metadata == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            registrars = Collections.emptyList()
        } else {
            val discovered: ArrayList<String> = ArrayList()
            registrars = discovered
            for (key in metadata.keySet()) {
                // Both tests must pass: the value must equal the registrar string exactly, and the
                // key must carry the prefix. A non-string value never matches.
                if ("com.google.firebase.components.ComponentRegistrar" == metadata.get(key)
                        && key.startsWith("com.google.firebase.components:")) {
                    // 31 is the length of the key prefix, so the key
                    // com.google.firebase.components:com.example.MyRegistrar yields
                    // com.example.MyRegistrar.
                    discovered.add(key.substring(31))
                }
            }
        }
        for (name in registrars) {
            components.add(com.google.firebase.components.e(name, 0))
        }
        return components
    }

    /**
     * Evaluates the polynomial at a. a == 0 gives the constant term, and a == 1 folds every
     * coefficient together with field.a. Otherwise it folds from the highest degree down, each
     * step combining a with the running result through field.c and then adding the next
     * coefficient with field.a. For [2, 3, 4] and a = 5 that is 2, then field.a(field.c(5, 2), 3),
     * then field.a(field.c(5, that), 4).
     */
    fun j(a: Int): Int {
        if (a == 0) {
            return n(0)
        }
        val field: com.google.zxing.pdf417.decoder.ec.a = b_3 as com.google.zxing.pdf417.decoder.ec.a
        val coefficients: IntArray = c_3 as IntArray
        if (a == 1) {
            var result: Int = 0
            for (coefficient in coefficients) {
                result = field.a(result, coefficient)
            }
            return result
        }
        var result: Int = coefficients[0]
        var i: Int = 1
        val size: Int = coefficients.size
        while (i < size) {
            result = field.a(field.c(a, result), coefficients[i])
            i++
        }
        return result
    }

    /**
     * Searches a window around the estimated alignment position. The window reaches
     * allowanceFactor × overallEstModuleSize pixels each way, is clipped to the image, and must be
     * at least three module sizes wide and high. The first confirmed candidate wins; failing that,
     * the first entry of alignmentFinder.b is returned, and NotFoundException is thrown when that
     * list is empty.
     */
    @Throws(com.google.zxing.NotFoundException::class)
    fun k(overallEstModuleSize: Float, allowanceFactor: Float, estAlignmentX: Int, estAlignmentY: Int): com.google.zxing.qrcode.detector.AlignmentPattern {
        // Example: module size 4 and factor 4 give an allowance of 16, so an estimate at x = 10
        // spans from 0 to min(image.a - 1, 26), a width of 26 against a minimum of 12.
        val allowance: Int = (allowanceFactor * overallEstModuleSize).toInt()
        val alignmentAreaLeftX: Int = Math.max(0, estAlignmentX - allowance)
        val image: com.google.zxing.common.b = b_3 as com.google.zxing.common.b
        val areaWidth: Int = Math.min(image.a - 1, estAlignmentX + allowance) - alignmentAreaLeftX
        val minimumSize: Float = 3.0F * overallEstModuleSize
        if (areaWidth < minimumSize) {
            throw com.google.zxing.NotFoundException.getNotFoundInstance()
        }
        val alignmentAreaTopY: Int = Math.max(0, estAlignmentY - allowance)
        val areaHeight: Int = Math.min(image.b - 1, estAlignmentY + allowance) - alignmentAreaTopY
        if (areaHeight < minimumSize) {
            throw com.google.zxing.NotFoundException.getNotFoundInstance()
        }
        val alignmentFinder: com.google.zxing.qrcode.detector.b = com.google.zxing.qrcode.detector.b(b_3 as com.google.zxing.common.b,
                alignmentAreaLeftX, alignmentAreaTopY, areaWidth, areaHeight, overallEstModuleSize, c_3 as com.google.zxing.ResultPointCallback?)
        val startX: Int = alignmentFinder.c
        val maxJ: Int = alignmentFinder.e + startX
        val height: Int = alignmentFinder.f
        val middleI: Int = height / 2 + alignmentFinder.d
        // Counts for the three runs being matched on the current row; they restart at zero for
        // every row.
        val stateCount: IntArray = IntArray(3)
        var iGen: Int = 0
        while (iGen < height) {
            // Search outward from the middle row, alternating above and below
            val i: Int = (if (iGen and 1 == 0) (iGen + 1) / 2 else -((iGen + 1) / 2)) + middleI
            stateCount[0] = 0
            stateCount[1] = 0
            stateCount[2] = 0
            var j: Int = startX
            // Cells where alignmentFinder.a.b(j, i) is false are skipped first, so counting starts
            // at the first true cell.
            while (j < maxJ && !alignmentFinder.a.b(j, i)) {
                j++
            }
            var currentState: Int = 0
            while (j < maxJ) {
                // A true cell extends run 1 when in state 1. In state 2 it closes the triple,
                // which is tested and then shifted. In state 0 it moves the scan to state 1.
                if (alignmentFinder.a.b(j, i)) {
                    if (currentState == 1) {
                        stateCount[1]++
                    } else if (currentState == 2) {
                        if (alignmentFinder.a(stateCount)) {
                            val confirmed: com.google.zxing.qrcode.detector.AlignmentPattern? = alignmentFinder.b(i, j, stateCount)
                            if (confirmed != null) {
                                return confirmed
                            }
                        }
                        // After a failed check, the third run's count becomes the first, the
                        // current cell starts run 1 with a count of 1, and run 2 restarts, so
                        // overlapping triples are still examined.
                        stateCount[0] = stateCount[2]
                        stateCount[1] = 1
                        stateCount[2] = 0
                        currentState = 1
                    } else {
                        currentState++
                        stateCount[currentState]++
                    }
                } else {
                    // A false cell moves state 1 to state 2; in states 0 and 2 it extends the
                    // current run.
                    if (currentState == 1) {
                        currentState++
                    }
                    stateCount[currentState]++
                }
                j++
            }
            // A triple that ends at the window edge is tested with maxJ as its end column.
            if (alignmentFinder.a(stateCount)) {
                val confirmed: com.google.zxing.qrcode.detector.AlignmentPattern? = alignmentFinder.b(i, maxJ, stateCount)
                if (confirmed != null) {
                    return confirmed
                }
            }
            iGen++
        }
        // When no row confirmed a pattern, the search falls back to the first candidate collected
        // in alignmentFinder.b.
        val possibleCenters = alignmentFinder.b
        if (possibleCenters.isEmpty()) {
            throw com.google.zxing.NotFoundException.getNotFoundInstance()
        }
        return possibleCenters.get(0) as com.google.zxing.qrcode.detector.AlignmentPattern
    }

    /**
     * Returns a new instance of the factory class registered for version, or null. The map from
     * names to class names is built on the first call from the metadata of the
     * TransportBackendDiscovery service and cached in c_3. It is cached even when empty, so a
     * failed PackageManager or service lookup is not retried.
     */
    fun l(version: String): CctBackendFactory? {
        if (c_3 == null) {
            val context: Context = b_3 as Context
            var metadata: BaseBundle? = null
            try {
                val pm: PackageManager? = context.packageManager
                if (pm == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    metadata = null
                } else {
                    val serviceInfo = pm.getServiceInfo(ComponentName(context,
                            TransportBackendDiscovery::class.java), PackageManager.GET_META_DATA)
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        metadata = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                metadata = null
            }
            val registry: Map<String, String>
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                registry = Collections.emptyMap()
            } else {
                val backends: HashMap<String, String> = HashMap()
                for (key in metadata.keySet()) {
                    val value: Any? = metadata.get(key)
                    // Only string values under keys starting with backend: count. Each value is a
                    // comma list of names, and each name maps to the key minus its 8-character
                    // prefix. Example: key backend:com.example.Factory with value "cct, legacy"
                    // adds cct and legacy, both pointing to com.example.Factory. Blank pieces are
                    // skipped, and a name listed twice keeps the last key iterated.
                    if (value is String && key.startsWith("backend:")) {
                        for (untrimmed in value.split(",")) {
                            val trimmed: String = untrimmed.trim { it <= ' ' }
                            if (!trimmed.isEmpty()) {
                                backends.put(trimmed, key.substring(8))
                            }
                        }
                    }
                }
                registry = backends
            }
            c_3 = registry
        }
        // An unknown version returns null without logging.
        val className: String? = (c_3 as Map<*, *>).get(version) as String?
        if (className == null) {
            return null
        }
        // Instantiation uses the declared no-argument constructor, and the reflection failures
        // caught below are logged and end in null. A class that is not a CctBackendFactory makes
        // asSubclass throw ClassCastException, which none of these catches handle.
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                    .getDeclaredConstructor().newInstance()
        } catch (ex: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", ex)
        } catch (ex: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", ex)
        } catch (ex: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", ex)
        } catch (ex: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", ex)
        } catch (ex: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", ex)
        }
        return null
    }

    /**
     * Returns the codeword for row, or else the nearest non-null slot, trying the lower index
     * before the higher at each distance: for index 7 the order is 7, 6, 8, 5, 9, 4, 10, 3, 11.
     * row must map to an index inside the array, because the first lookup has no bounds check.
     */
    fun m(row: Int): x0? {
        val codewords: Array<x0?> = c_3 as Array<x0?>
        val exact: x0? = codewords[q(row)]
        if (exact != null) {
            return exact
        }
        // Look at up to four rows on either side for a nearby codeword
        var i: Int = 1
        while (i < 5) {
            var index: Int = q(row) - i
            if (index >= 0) {
                val nearby: x0? = codewords[index]
                if (nearby != null) {
                    return nearby
                }
            }
            index = q(row) + i
            if (index < codewords.size) {
                val nearby: x0? = codewords[index]
                if (nearby != null) {
                    return nearby
                }
            }
            i++
        }
        return null
    }

    /**
     * Coefficient of the given degree, counted from the end because storage is highest degree
     * first: for [3, 5], n(0) = 5 and n(1) = 3. A degree above p() indexes out of bounds.
     */
    fun n(degree: Int): Int {
        val coefficients: IntArray = c_3 as IntArray
        return coefficients[coefficients.size - 1 - degree]
    }

    /**
     * Lazily resolves the installation file in the app's files directory, named
     * PersistedInstallation.<persistenceKey>.json; r() and y() both go through it. The null check
     * is repeated inside the lock so that a caller which waited on the lock does not replace a
     * File another caller has just stored.
     */
    fun o(): File {
        if (b_3 == null) {
            synchronized(this) {
                if (b_3 == null) {
                    val firebaseApp: FirebaseApp = c_3 as FirebaseApp
                    firebaseApp.applicationContext
                    val filesDir: File = firebaseApp.applicationContext.filesDir
                    val fileName: String = "PersistedInstallation." + (c_3 as FirebaseApp).persistenceKey + ".json"
                    b_3 = File(filesDir, fileName)
                }
            }
        }
        return b_3 as File
    }

    /**
     * Drops the finished task's completion source in c_3 from the service's e collection while
     * holding the service's f lock. Kinds 3 and 6 and every other kind do the same on three
     * different service types, so only the cast of b_3 differs.
     */
    override fun onComplete(task: Task<Any?>) {
        when (a_4) {
            3 -> {
                val service: com.google.android.play.core.appupdate.internal.p = b_3 as com.google.android.play.core.appupdate.internal.p
                val source: TaskCompletionSource<*>? = c_3 as TaskCompletionSource<*>?
                synchronized(service.f) {
                    service.e.remove(source)
                }
            }
            6 -> {
                val service: com.google.android.play.core.review.internal.i = b_3 as com.google.android.play.core.review.internal.i
                val source: TaskCompletionSource<*>? = c_3 as TaskCompletionSource<*>?
                synchronized(service.f) {
                    service.e.remove(source)
                }
            }
            else -> {
                val service: com.google.android.play.integrity.internal.ServiceConnectionManager = b_3 as com.google.android.play.integrity.internal.ServiceConnectionManager
                val source: TaskCompletionSource<*>? = c_3 as TaskCompletionSource<*>?
                synchronized(service.f) {
                    service.e.remove(source)
                }
            }
        }
    }

    /**
     * Logs the failure and shows the common error dialog on the screen reached through c_3. When
     * errorCode is nonzero, the code, body and detail are logged: the nested helpers run innermost
     * first, and each one's result is passed to the next. Otherwise only the detail is logged.
     * Only kinds 20, 21 and 28 dismiss the progress dialog here.
     */
    override fun onError(anError: ANError) {
        when (a_4) {
            20 -> {
                if (anError.errorCode != 0) {
                    RequestTextHelpers.logErrorDetail(anError, RequestTextHelpers.logErrorBodyAndStart(anError,
                            RequestTextHelpers.logErrorCodeAndStart(anError, StringBuilder("onError errorCode : "), "PayUMoneySDK Sample",
                                    "onError errorBody : "), "PayUMoneySDK Sample", "onError errorDetail : "),
                            "PayUMoneySDK Sample")
                } else {
                    RequestTextHelpers.logErrorDetail(anError, StringBuilder("onError errorDetail : "), "PayUMoneySDK Sample")
                }
                BasePage.dismissProgress()
                val activity: AppCompatActivity = c_3 as AllMenuActivity
                val err: String = activity.resources.getString(StringResourceIds.common_error)
                BasePage.showMessageDialog(CommonIds.error, activity, err)
            }
            21 -> {
                BasePage.dismissProgress()
                if (anError.errorCode != 0) {
                    RequestTextHelpers.logErrorDetail(anError, RequestTextHelpers.logErrorBodyAndStart(anError,
                            RequestTextHelpers.logErrorCodeAndStart(anError, StringBuilder("onError errorCode : "), "Milo", "onError errorBody : "),
                            "Milo", "onError errorDetail : "), "Milo")
                } else {
                    RequestTextHelpers.logErrorDetail(anError, StringBuilder("onError errorDetail : "), "Milo")
                }
                val activity: AppCompatActivity = c_3 as EarningReport
                val err: String = activity.resources.getString(StringResourceIds.common_error)
                BasePage.showMessageDialog(CommonIds.error, activity, err)
            }
            26 -> {
                if (anError.errorCode != 0) {
                    com.norvalia.DialogHelpers.logErrorDetail(anError,
                            RequestTextHelpers.logErrorBodyAndStart(anError,
                                    RequestTextHelpers.logErrorCodeAndStart(anError, StringBuilder("onError errorCode : "), "Milo", "onError errorBody : "),
                                    "Milo", "onError errorDetail : "), "Milo")
                } else {
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, "Milo")
                }
                DMRCMNBasePage()
                val context: Context = (c_3 as TransactionCardPagerAdapter).context
                DMRCMNBasePage.showErrorDialog(context, context.resources.getString(StringResourceIds.common_error))
            }
            27 -> {
                if (anError.errorCode != 0) {
                    com.norvalia.DialogHelpers.logErrorDetail(anError,
                            RequestTextHelpers.logErrorBodyAndStart(anError,
                                    RequestTextHelpers.logErrorCodeAndStart(anError, StringBuilder("onError errorCode : "), "Milo", "onError errorBody : "),
                                    "Milo", "onError errorDetail : "), "Milo")
                } else {
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, "Milo")
                }
                DMRCMNBasePage()
                val activity: AppCompatActivity = c_3 as DMRCMNBMTRefund
                DMRCMNBasePage.showErrorDialog(activity, activity.resources.getString(StringResourceIds.common_error))
            }
            28 -> {
                val activity: DMRCMNBMTSend = c_3 as DMRCMNBMTSend
                if (anError.errorCode != 0) {
                    com.norvalia.FieldHelpers.logWithErrorCode("onError errorCode : ", anError, activity.logTag)
                    com.norvalia.FieldHelpers.logWithErrorBody("onError errorBody : ", anError, activity.logTag)
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, activity.logTag)
                } else {
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, activity.logTag)
                }
                BasePage.dismissProgress()
                DMRCMNBasePage.showErrorDialog(activity, activity.resources.getString(StringResourceIds.common_error))
            }
            else -> {
                if (anError.errorCode != 0) {
                    com.norvalia.DialogHelpers.logErrorDetail(anError,
                            RequestTextHelpers.logErrorBodyAndStart(anError,
                                    RequestTextHelpers.logErrorCodeAndStart(anError, StringBuilder("onError errorCode : "), "Milo", "onError errorBody : "),
                                    "Milo", "onError errorDetail : "), "Milo")
                } else {
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, "Milo")
                }
                DMRCMNBasePage()
                val activity: AppCompatActivity = c_3 as DMRCMNMTReport
                DMRCMNBasePage.showErrorDialog(activity, activity.resources.getString(StringResourceIds.common_error))
            }
        }
    }

    /**
     * Dispatches a text response by kind. Kind 20 opens NPHomePage with session keys, 21 fills the
     * earnings report, 26 confirms a card action, 27 goes to x() and 28 handles a send-screen
     * reply. Any other kind fills the shared report list and opens the list screen. Every branch
     * cuts the JSON out of the text, reads its MRRESP object, and shows no dialog for an empty
     * response.
     */
    override fun onResponse(response: String) {
        when (a_4) {
            20 -> {
                // payType from b_3 chooses the service extras below; a null value makes payType!!
                // throw, which the catch turns into the common error dialog.
                val payType: String? = b_3 as String?
                val eMenuActivity: AllMenuActivity = c_3 as AllMenuActivity
                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress()
                        val json: String = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
                        val jsonObject: JSONObject = JSONObject(json)
                        val mrres: JSONObject = jsonObject.getJSONObject("MRRESP")
                        if (mrres.getInt("STCODE") == 0) {
                            // getString throws when the key is absent, so STMSG and ACCESSTO must
                            // be present even though only SESSIONID and ACCESSKEY go into the
                            // intent.
                            mrres.getString("STMSG")
                            val sessionId: String = mrres.getString("SESSIONID")
                            val accessKe: String = mrres.getString("ACCESSKEY")
                            mrres.getString("ACCESSTO")
                            // Both values must be non-empty; otherwise an Empty Response dialog is
                            // shown instead of starting the screen.
                            if (!sessionId.isEmpty() && !accessKe.isEmpty()) {
                                val nphomepage: Intent = Intent(eMenuActivity, NPHomePage::class.java)
                                nphomepage.putExtra("sesionkey", sessionId)
                                nphomepage.putExtra("app_name", eMenuActivity.resources.getString(StringResourceIds.app_name))
                                nphomepage.putExtra("accesskey", accessKe)
                                // Matching ignores case. A payType that matches none of the four
                                // strings still starts the screen, only without the Sertype and
                                // ATstatus extras.
                                if (payType!!.equals(eMenuActivity.getString(StringResourceIds.live_bbps), ignoreCase = true)) {
                                    nphomepage.putExtra("Sertype", "101")
                                    nphomepage.putExtra("ATstatus", true)
                                } else if (payType.equals(eMenuActivity.getString(StringResourceIds.live_cc_bill), ignoreCase = true)) {
                                    nphomepage.putExtra("Sertype", "47")
                                    nphomepage.putExtra("ATstatus", true)
                                } else if (payType.equals(eMenuActivity.getString(StringResourceIds.live_aaadhaar), ignoreCase = true)) {
                                    nphomepage.putExtra("Sertype", "6.1")
                                    nphomepage.putExtra("ATstatus", true)
                                } else if (payType.equals(eMenuActivity.getString(StringResourceIds.live_aeps), ignoreCase = true)) {
                                    nphomepage.putExtra("Sertype", "6")
                                    nphomepage.putExtra("ATstatus", true)
                                }
                                nphomepage.putExtra("Latitude", com.norvalia.SessionGlobals.latitude)
                                nphomepage.putExtra("Longitude", com.norvalia.SessionGlobals.longitude)
                                nphomepage.putExtra("Accuracy", com.norvalia.SessionGlobals.accuracy)
                                nphomepage.putExtra("URL", "https://api.recharge.example/NPWAPI/")
                                nphomepage.putExtra("Colour", "#1759E7")
                                // The result comes back to the menu activity's onActivityResult
                                // with request code 33.
                                eMenuActivity.startActivityForResult(nphomepage, 33)
                                return
                            }
                            BasePage.showMessageDialog(CommonIds.error, eMenuActivity, "Empty Response")
                        } else {
                            val msg: String = mrres.getString("STMSG")
                            BasePage.showMessageDialog(CommonIds.error, eMenuActivity, msg)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        val err: String = eMenuActivity.resources.getString(StringResourceIds.common_error)
                        BasePage.showMessageDialog(CommonIds.error, eMenuActivity, err)
                    }
                }
            }
            // Earnings report: rows from STMSG are appended to the list in b_3, which is not
            // cleared here. The three totals are read from MRRESP itself rather than from STMSG,
            // so TAMT, TDISC and TCHG must sit beside STCODE.
            21 -> {
                val pEarningReport: EarningReport = c_3 as EarningReport
                if (!response.isEmpty()) {
                    try {
                        val json: String = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
                        val jobj: JSONObject = JSONObject(json).getJSONObject("MRRESP")
                        val respcode: Int = jobj.getInt("STCODE")
                        BasePage.dismissProgress()
                        Log.d("Milo", jobj.toString())
                        if (respcode != 0) {
                            val m_err: String = jobj.getString("STMSG")
                            BasePage.showMessageDialog(CommonIds.error, pEarningReport, m_err)
                            return
                        }
                        val message: Any = jobj.get("STMSG")
                        val isArray: Boolean = message is JSONArray
                        val earnings: ArrayList<EarningBean> = b_3 as ArrayList<EarningBean>
                        if (isArray) {
                            val jarr: JSONArray = jobj.getJSONArray("STMSG")
                            var i: Int = 0
                            while (i < jarr.length()) {
                                val innerjobj: JSONObject = jarr.getJSONObject(i)
                                val earningReport: EarningBean = EarningBean()
                                // SID must be present for getLong to succeed, although the bean
                                // keeps no service id.
                                innerjobj.getLong("SID")
                                earningReport.serviceName = innerjobj.getString("SNAME")
                                earningReport.totalTransactions = innerjobj.getLong("TTRN")
                                earningReport.charge = innerjobj.getDouble("CHG")
                                earningReport.discount = innerjobj.getDouble("DISC")
                                earningReport.totalAmount = innerjobj.getDouble("TAMT")
                                earnings.add(earningReport)
                                i++
                            }
                        } else if (message is JSONObject) {
                            val innerjobj: JSONObject = jobj.getJSONObject("STMSG")
                            val earningReport: EarningBean = EarningBean()
                            innerjobj.getLong("SID")
                            earningReport.serviceName = innerjobj.getString("SNAME")
                            earningReport.totalTransactions = innerjobj.getLong("TTRN")
                            earningReport.charge = innerjobj.getDouble("CHG")
                            earningReport.discount = innerjobj.getDouble("DISC")
                            earningReport.totalAmount = innerjobj.getDouble("TAMT")
                            earnings.add(earningReport)
                        }
                        pEarningReport.totalAmount.setText(jobj.getString("TAMT"))
                        pEarningReport.totalDiscount.setText(jobj.getString("TDISC"))
                        pEarningReport.totalCharge.setText(jobj.getString("TCHG"))
                        // A new table adapter is built from the whole list on each response, so
                        // rows appended by earlier responses are shown as well.
                        pEarningReport.earningTable.setAdapter(EarningTableAdapter(pEarningReport, earnings))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        val err: String = pEarningReport.resources.getString(StringResourceIds.common_error)
                        BasePage.showMessageDialog(CommonIds.error, pEarningReport, err)
                    }
                }
            }
            // On success the Button in b_3 is disabled and a success dialog with a
            // ClickDispatcher(this, 10) handler is shown; a nonzero STCODE shows STMSG as an error
            // instead.
            26 -> {
                val cardAdapter: TransactionCardPagerAdapter = c_3 as TransactionCardPagerAdapter
                if (!response.isEmpty()) {
                    try {
                        val json: String = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
                        val jsonObject: JSONObject = JSONObject(json)
                        Log.d("Milo", "" + jsonObject)
                        val jobj: JSONObject = jsonObject.getJSONObject("MRRESP")
                        val respcode: Int = jobj.getInt("STCODE")
                        BasePage.dismissProgress()
                        if (respcode == 0) {
                            (b_3 as Button).setEnabled(false)
                            DMRCMNBasePage.showMessageDialog(cardAdapter.context, jobj.getString("STMSG"), CommonIds.success, ClickDispatcher(this, 10))
                        } else {
                            DMRCMNBasePage()
                            DMRCMNBasePage.showErrorDialog(cardAdapter.context, jobj.getString("STMSG"))
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        DMRCMNBasePage()
                        val context: Context = cardAdapter.context
                        DMRCMNBasePage.showErrorDialog(context, context.resources.getString(StringResourceIds.common_error))
                    }
                }
            }
            27 -> x(response)
            28 -> {
                val pDMRCMNBMTSend: DMRCMNBMTSend = c_3 as DMRCMNBMTSend
                // The raw response is logged and the progress dialog dismissed before the empty
                // check, so even an empty reply clears the dialog.
                Log.d(pDMRCMNBMTSend.logTag, response)
                BasePage.dismissProgress()
                if (!response.isEmpty()) {
                    try {
                        val json: String = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
                        val jobj: JSONObject = JSONObject(json).getJSONObject("MRRESP")
                        // On success, f() is called on the object in b_3 before customerLogin runs
                        // with the current text of the sender mobile field.
                        if (jobj.getInt("STCODE") == 0) {
                            (b_3 as com.airbnb.lottie.network.e).f()
                            DMRCMNBMTSend.customerLogin(pDMRCMNBMTSend, pDMRCMNBMTSend.senderMobileInput.text.toString())
                        } else {
                            DMRCMNBasePage.showErrorDialog(pDMRCMNBMTSend, jobj.getString("STMSG"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        DMRCMNBasePage.showErrorDialog(pDMRCMNBMTSend, pDMRCMNBMTSend.resources.getString(StringResourceIds.common_error))
                        BasePage.dismissProgress()
                    }
                }
            }
            else -> {
                // Report branch: parses records the same way as x(), but adds them to the static
                // DMRCMNMTReport.reportList, which is not cleared here, and then opens
                // DMRCMNReportList.
                val pDMRCMNMTReport: DMRCMNMTReport = c_3 as DMRCMNMTReport
                if (!response.isEmpty()) {
                    try {
                        val json: String = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
                        val jobj: JSONObject = JSONObject(json).getJSONObject("MRRESP")
                        val respcode: Int = jobj.getInt("STCODE")
                        BasePage.dismissProgress()
                        Log.d("Milo", jobj.toString())
                        if (respcode != 0) {
                            DMRCMNBasePage()
                            DMRCMNBasePage.showErrorDialog(pDMRCMNMTReport, jobj.getString("STMSG"))
                            return
                        }
                        val message: Any = jobj.get("STMSG")
                        val isArray: Boolean = message is JSONArray
                        val transactions: ArrayList<TransactionBean> = b_3 as ArrayList<TransactionBean>
                        if (isArray) {
                            val jarr: JSONArray = jobj.getJSONArray("STMSG")
                            var i: Int = 0
                            while (i < jarr.length()) {
                                val innerjobj: JSONObject = jarr.getJSONObject(i)
                                val m: TransactionBean = TransactionBean()
                                m.transactionId = innerjobj.getString("TID")
                                m.transactionDate = innerjobj.getString("TD")
                                m.customerName = innerjobj.getString("CN")
                                m.customerMobile = innerjobj.getString("CM")
                                m.recipientName = innerjobj.getString("RN")
                                m.recipientMobile = innerjobj.getString("RM")
                                m.bankName = innerjobj.getString("BN")
                                m.accountNumber = innerjobj.getString("AC")
                                m.amount = innerjobj.getString("AMT")
                                m.utr = innerjobj.getString("UTR")
                                m.fee = innerjobj.getString("FEE")
                                m.charge = innerjobj.getString("CH")
                                m.status = innerjobj.getString("ST")
                                m.remarks = innerjobj.getString("REM")
                                m.recordNumber = innerjobj.getLong("RNO")
                                if (innerjobj.has("BTID")) {
                                    m.bankTransactionId = innerjobj.getString("BTID")
                                }
                                if (innerjobj.has("BUTR")) {
                                    m.bankUtr = innerjobj.getString("BUTR")
                                }
                                if (innerjobj.has("BAMT")) {
                                    m.bankAmount = innerjobj.getString("BAMT")
                                }
                                if (innerjobj.has("BNO")) {
                                    m.bankNumber = innerjobj.getString("BNO")
                                }
                                transactions.add(m)
                                i++
                            }
                        } else if (message is JSONObject) {
                            val innerjobj: JSONObject = jobj.getJSONObject("STMSG")
                            val m: TransactionBean = TransactionBean()
                            m.transactionId = innerjobj.getString("TID")
                            m.transactionDate = innerjobj.getString("TD")
                            m.customerName = innerjobj.getString("CN")
                            m.customerMobile = innerjobj.getString("CM")
                            m.recipientName = innerjobj.getString("RN")
                            m.recipientMobile = innerjobj.getString("RM")
                            m.bankName = innerjobj.getString("BN")
                            m.accountNumber = innerjobj.getString("AC")
                            m.amount = innerjobj.getString("AMT")
                            m.utr = innerjobj.getString("UTR")
                            m.fee = innerjobj.getString("FEE")
                            m.charge = innerjobj.getString("CH")
                            m.status = innerjobj.getString("ST")
                            m.remarks = innerjobj.getString("REM")
                            m.recordNumber = innerjobj.getLong("RNO")
                            if (innerjobj.has("BTID")) {
                                m.bankTransactionId = innerjobj.getString("BTID")
                            }
                            if (innerjobj.has("BUTR")) {
                                m.bankUtr = innerjobj.getString("BUTR")
                            }
                            if (innerjobj.has("BAMT")) {
                                m.bankAmount = innerjobj.getString("BAMT")
                            }
                            if (innerjobj.has("BNO")) {
                                m.bankNumber = innerjobj.getString("BNO")
                            }
                            transactions.add(m)
                        }
                        var i: Int = 0
                        while (i < transactions.size) {
                            val item: TransactionBean = transactions[i]
                            DMRCMNMTReport.reportList.add(TransactionItem(item.transactionId, item.transactionDate, item.customerName,
                                    item.recipientName, item.bankName, item.accountNumber, item.fee, item.charge, item.status,
                                    item.remarks, item.amount, item.utr, item.customerMobile, item.recipientMobile, item.bankUtr,
                                    item.bankTransactionId, item.bankAmount))
                            i++
                        }
                        pDMRCMNMTReport.startActivity(Intent(pDMRCMNMTReport, DMRCMNReportList::class.java))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        DMRCMNBasePage()
                        DMRCMNBasePage.showErrorDialog(pDMRCMNMTReport, pDMRCMNMTReport.resources.getString(StringResourceIds.common_error))
                    }
                }
            }
        }
    }

    /**
     * Degree of the polynomial. It relies on the constructor's stripping, so [0] and any constant
     * have degree 0.
     */
    fun p(): Int {
        return (c_3 as IntArray).size - 1
    }

    /**
     * Converts a row into an index of the codeword array by subtracting h of the object in b_3;
     * rows below that h give negative indices.
     */
    fun q(row: Int): Int {
        return row - (b_3 as com.google.zxing.pdf417.decoder.b).h
    }

    /**
     * Saves the installation fields as JSON under the same keys that y() reads back. The JSON goes
     * to a temporary file and only then is renamed onto the file from o(), so a write that fails
     * before the rename leaves the earlier file as it was. JSON and I/O errors, including a failed
     * rename, are swallowed, and the caller gets no signal.
     */
    fun r(prefsEntry: com.google.firebase.installations.local.a) {
        try {
            val json: JSONObject = JSONObject()
            json.put("Fid", prefsEntry.a_4)
            // Status is stored as the enum's ordinal, so reordering the enum's constants would
            // change the meaning of files already written.
            json.put("Status", prefsEntry.b.ordinal)
            json.put("AuthToken", prefsEntry.c_3)
            json.put("RefreshToken", prefsEntry.d)
            json.put("TokenCreationEpochInSecs", prefsEntry.f)
            json.put("ExpiresInSecs", prefsEntry.e)
            json.put("FisError", prefsEntry.g)
            val firebaseApp: FirebaseApp = c_3 as FirebaseApp
            firebaseApp.applicationContext
            // createTempFile puts generated characters between the prefix and the suffix, so
            // concurrent writers get different temporary names.
            val tmpFile: File = File.createTempFile("PersistedInstallation", "tmp", firebaseApp.applicationContext.filesDir)
            val fos: FileOutputStream = FileOutputStream(tmpFile)
            fos.write(json.toString().toByteArray(Charsets.UTF_8))
            fos.close()
            // renameTo reports failure by returning false; the IOException thrown here is caught
            // just below, leaving the temporary file behind.
            if (!tmpFile.renameTo(o())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (ignore: JSONException) {
        } catch (ignore: IOException) {
        }
    }

    /**
     * Checks that a point lies within the image: x from 0 to image.a - 1 inclusive, and y above 0
     * up to image.b - 1. The y test is strict, so a point with y = 0 is rejected while x = 0 is
     * accepted.
     */
    fun s(point: com.google.zxing.ResultPoint): Boolean {
        val x: Float = point.x
        if (x >= 0.0F) {
            val image: com.google.zxing.common.b = b_3 as com.google.zxing.common.b
            if (x <= image.a - 1) {
                val y: Float = point.y
                if (y > 0.0F && y <= image.b - 1) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True only for the zero polynomial, because after the constructor the only array that starts
     * with 0 is [0].
     */
    fun t(): Boolean {
        return (c_3 as IntArray)[0] == 0
    }

    /**
     * Kind 15 prints the codeword table, kind 16 prints the polynomial, and any other kind falls
     * back to the default text.
     */
    override fun toString(): String {
        when (a_4) {
            15 -> {
                // The return happens inside use, before the Formatter is closed, which matters
                // because toString on a closed Formatter throws. Each line shows the array index,
                // not the row number, then codeword.f and codeword.e padded to three places; an
                // empty slot prints only the separator.
                Formatter().use { formatter ->
                    val codewords: Array<x0?> = c_3 as Array<x0?>
                    var row: Int = 0
                    for (codeword in codewords) {
                        if (codeword == null) {
                            formatter.format("%3d:    |   %n", row)
                            row++
                        } else {
                            formatter.format("%3d: %3d|%3d%n", row, codeword.f, codeword.e)
                            row++
                        }
                    }
                    return formatter.toString()
                }
            }
            // Writes terms from the highest degree down, skips zero coefficients, drops a
            // coefficient of 1 except on the constant, and writes x or x^n. Example: [3, 0, 1]
            // gives 3x^2 + 1 and [1, 2] gives x + 2; the zero polynomial gives an empty string.
            16 -> {
                val result: StringBuilder = StringBuilder(p() * 8)
                var degree: Int = p()
                while (degree >= 0) {
                    var coefficient: Int = n(degree)
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            result.append(" - ")
                            coefficient = -coefficient
                        } else if (result.length > 0) {
                            result.append(" + ")
                        }
                        if (degree == 0 || coefficient != 1) {
                            result.append(coefficient)
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x')
                            } else {
                                result.append("x^")
                                result.append(degree)
                            }
                        }
                    }
                    degree--
                }
                return result.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Applies field.c(coefficient, scalar) to every coefficient. scalar 0 returns field.c and
     * scalar 1 returns this same object; otherwise a new polynomial is built, whose constructor
     * strips any leading entries that came out as 0.
     */
    fun v(scalar: Int): f {
        val field: com.google.zxing.pdf417.decoder.ec.a = b_3 as com.google.zxing.pdf417.decoder.ec.a
        if (scalar == 0) {
            return field.c
        }
        if (scalar == 1) {
            return this
        }
        val coefficients: IntArray = c_3 as IntArray
        val size: Int = coefficients.size
        val product: IntArray = IntArray(size)
        var i: Int = 0
        while (i < size) {
            product[i] = field.c(coefficients[i], scalar)
            i++
        }
        return f(field, product)
    }

    /**
     * Combines every pair of coefficients: the entry at i + j accumulates field.c(a[i], b[j])
     * through field.a, so the result has aLength + bLength - 1 entries. For [1, 2] and [3, 4]
     * there are three entries, the middle one built with field.a from 0, field.c(1, 4) and
     * field.c(2, 3). If either side is zero, field.c is returned.
     */
    fun w(other: f): f {
        val otherField: com.google.zxing.pdf417.decoder.ec.a = other.b_3 as com.google.zxing.pdf417.decoder.ec.a
        val field: com.google.zxing.pdf417.decoder.ec.a = b_3 as com.google.zxing.pdf417.decoder.ec.a
        if (!field.equals(otherField)) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (!t() && !other.t()) {
            val aCoefficients: IntArray = c_3 as IntArray
            val aLength: Int = aCoefficients.size
            val bCoefficients: IntArray = other.c_3 as IntArray
            val bLength: Int = bCoefficients.size
            val product: IntArray = IntArray(aLength + bLength - 1)
            var i: Int = 0
            while (i < aLength) {
                val aCoeff: Int = aCoefficients[i]
                var j: Int = 0
                while (j < bLength) {
                    product[i + j] = field.a(product[i + j], field.c(aCoeff, bCoefficients[j]))
                    j++
                }
                i++
            }
            return f(field, product)
        }
        return field.c
    }

    /**
     * Reads the installation file from o() and rebuilds the entry. The file is read whole in
     * 16384-byte chunks. A missing, unreadable or malformed file becomes an empty JSONObject,
     * which leaves every field at its default: no Fid or tokens, status ATTEMPT_MIGRATION, and
     * times of 0.
     */
    fun y(): com.google.firebase.installations.local.a {
        val bytes: ByteArrayOutputStream = ByteArrayOutputStream()
        val buffer: ByteArray = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(o()).use { input ->
                while (true) {
                    val numRead: Int = input.read(buffer, 0, 16384)
                    if (numRead < 0) {
                        break
                    }
                    bytes.write(buffer, 0, numRead)
                }
                JSONObject(bytes.toString())
            }
        } catch (ignore: IOException) {
            JSONObject()
        } catch (ignore: JSONException) {
            JSONObject()
        }
        val fid: String? = json.optString("Fid", null)
        val attemptMigration: com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus = com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION
        // The stored ordinal indexes values() below; a number outside the enum's range throws
        // ArrayIndexOutOfBoundsException, which nothing here catches.
        val statusValue: Int = json.optInt("Status", attemptMigration.ordinal)
        val authToken: String? = json.optString("AuthToken", null)
        val refreshToken: String? = json.optString("RefreshToken", null)
        val creationTime: Long = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresIn: Long = json.optLong("ExpiresInSecs", 0L)
        val fisError: String? = json.optString("FisError", null)
        com.google.firebase.installations.local.a.h
        val prefsEntryBuilder: AsyncServiceTask = AsyncServiceTask()
        prefsEntryBuilder.preferencesHolder = 0L
        prefsEntryBuilder.setRegistrationStatus(attemptMigration)
        prefsEntryBuilder.settingsStore = 0L
        prefsEntryBuilder.context = fid
        // This second status call replaces the default status set above with the stored one.
        prefsEntryBuilder.setRegistrationStatus(com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus.values()[statusValue])
        prefsEntryBuilder.threadPoolHolder = authToken
        prefsEntryBuilder.handlerHolder = refreshToken
        prefsEntryBuilder.preferencesHolder = creationTime
        prefsEntryBuilder.settingsStore = expiresIn
        prefsEntryBuilder.callbackHolder = fisError
        return prefsEntryBuilder.buildAuthToken()
    }

    /**
     * Releases the lock before closing its channel. If release throws, the close is skipped and
     * only the log records it. It expects the channel and lock layout that c() stores.
     */
    fun z() {
        try {
            (c_3 as FileLock).release()
            (b_3 as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Reaches a context through the object in b_3 and that object's own b_3 slot, asks the c in
     * c_3 for its value, and builds an i from the two.
     */
    override fun zza(): Any {
        val context: Context = ((b_3 as com.airbnb.lottie.network.e).b_3 as androidx.emoji2.text.n).a
        val info: Any? = (c_3 as com.google.android.play.core.appupdate.internal.c).zza()
        return com.google.android.play.core.appupdate.i(context, info as com.google.android.play.core.appupdate.j)
    }

    companion object {
        /**
         * Returns the point 1 / (divisions + 1) of the way from from to to: with divisions = 3,
         * (0, 0) and (8, 4) give (2, 1). divisions = -1 divides by zero and yields non-finite
         * coordinates.
         */
        @JvmStatic
        fun B(from: com.google.zxing.ResultPoint, to: com.google.zxing.ResultPoint, divisions: Int): com.google.zxing.ResultPoint {
            val steps: Float = (divisions + 1).toFloat()
            return com.google.zxing.ResultPoint(from.x + (to.x - from.x) / steps,
                    from.y + (to.y - from.y) / steps)
        }

        // Takes an exclusive lock shared between processes; returns null when it cannot be acquired.
        @JvmStatic
        fun c(context: Context): f? {
            // Locks generatefid.lock in the files directory; channel.lock() blocks until no other
            // process holds the lock. On success the channel and lock go into a kind 11 instance,
            // and the caller must call z() on it to release them.
            var channel: FileChannel? = null
            var lock: FileLock? = null
            var error: Throwable? = null
            try {
                val lockFile: File = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(lockFile, "rw").channel
                lock = channel.lock()
                return f(11, channel, lock)
            } catch (e: IOException) {
                error = e
            } catch (e: Error) {
                error = e
            } catch (e: OverlappingFileLockException) {
                // Thrown when this process already holds a lock on the same file, for example on a
                // second call before z().
                error = e
            }
            // On any failure, whatever was opened is released and closed with its errors ignored,
            // and null is returned, so callers must be ready to run without the lock.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error)
            if (lock != null) {
                try {
                    lock.release()
                } catch (ignore: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (ignore: IOException) {
                }
            }
            return null
        }

        /**
         * Moves a point one unit further from (centerX, centerY) on each axis, and a coordinate
         * equal to the centre moves up by 1. Example: center (5, 5) with centerX 10 and centerY 3
         * gives (4, 6).
         */
        @JvmStatic
        fun u(center: com.google.zxing.ResultPoint, centerX: Float, centerY: Float): com.google.zxing.ResultPoint {
            val x: Float = if (center.x < centerX) center.x - 1.0F else center.x + 1.0F
            val y: Float = if (center.y < centerY) center.y - 1.0F else center.y + 1.0F
            return com.google.zxing.ResultPoint(x, y)
        }
    }
}
