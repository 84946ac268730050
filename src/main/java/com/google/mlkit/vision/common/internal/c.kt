/*
 * Builds the XML-style request strings the app sends, plus a set of unrelated static helpers. Most
 * request builders start a StringBuilder with an MRREQ root and a REQTYPE tag, then fill MOBILENO
 * and SMSPWD from session helpers. They then append caller values, and many also append the
 * session latitude, longitude and accuracy, in the tag order the literals fix. The builders share
 * no state except those session values, which are read at call time, so those values must be set
 * before a request is built. The other helpers cover a Firebase Messaging delivery path, a
 * FileProvider URI fallback chain, RecyclerView scrollbar arithmetic, capturing a TLS handshake
 * for okhttp, starting a coroutine without dispatch, and small clamps.
 */
package com.google.mlkit.vision.common.internal

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.ecommerce.modulelib.DateSetListener
import com.example.commonutils.DrawerListener
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Files
import java.nio.file.Paths
import java.security.cert.Certificate
import java.util.Arrays
import java.util.Calendar
import java.util.concurrent.ExecutionException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Abstract holder whose companion object carries all the static helpers and fields. The instance
 * side declares activity callbacks: three are abstract and must be supplied by subclasses, and
 * four are open no-ops that subclasses may override.
 */
abstract class c {

    companion object {

        /**
         * Mutable static slots with no synchronization; anything that reads them must run after
         * whatever writes them, or it sees the initial value shown here.
         */
        @JvmField var A: String? = null
        @JvmField var B: String? = null
        @JvmField var C: String? = null
        @JvmField var D: String? = null
        @JvmField var E: String? = null
        /**
         * The list-typed slots start null rather than empty, so readers must null-check before
         * iterating.
         */
        @JvmField var F: ArrayList<com.norvalia.BeansLib.NamedValue>? = null
        @JvmField var G: ArrayList<com.norvalia.BeansLib.NamedValue>? = null
        /**
         * Unlike most string slots, these six begin as empty strings (H, I_2, J, K, L, M here, and
         * c_3 and d_3 below), so an unset value reads as "" instead of null.
         */
        @JvmField var H: String? = ""
        @JvmField var I_2: String? = ""
        @JvmField var J: String? = ""
        @JvmField var K: String? = ""
        @JvmField var L: String? = ""
        @JvmField var M: String? = ""
        @JvmField var N: ArrayList<com.norvalia.BeansLib.DthTypeBean>? = null
        @JvmField var O: ArrayList<com.norvalia.BeansLib.DthTypeBean>? = null
        @JvmField var P_2: ArrayList<com.norvalia.BeansLib.DthTypeBean>? = null
        @JvmField var Q: ArrayList<com.norvalia.BeansLib.DthOfferItem>? = null
        /**
         * Both Int slots start at 0.
         */
        @JvmField var R: Int = 0
        @JvmField var S: Int = 0
        @JvmField var T: String? = null
        @JvmField var U: String? = null
        @JvmField var V_2: String? = null
        @JvmField var W_2: String? = null
        @JvmField var X: String? = null
        @JvmField var Y: String? = null
        @JvmField var Z: String? = null
        /**
         * Starts true and is the only field Z writes: Z clears it the first time the pre-29
         * suppressLayout call throws NoSuchMethodError, and nothing shown sets it back.
         */
        @JvmField var a: Boolean = true
        @JvmField var a0: String? = null
        /**
         * Location slot that starts null; nothing in this file assigns it.
         */
        @JvmField var b_3: Location? = null
        @JvmField var b0: String? = null
        @JvmField var c_3: String? = ""
        @JvmField var c0: String? = null
        @JvmField var d_3: String? = ""
        @JvmField var d0: String? = null
        @JvmField var e_2: ArrayList<com.norvalia.BeansLib.NamedValue>? = null
        @JvmField var e0: String? = null
        @JvmField var f_2: ArrayList<com.norvalia.BeansLib.NamedValue>? = null
        @JvmField var f0: String? = null
        @JvmField var g: String? = null
        @JvmField var g0: String? = null
        @JvmField var h_3: String? = null
        @JvmField var h0: String? = null
        @JvmField var i: String? = null
        @JvmField var i0: String? = null
        @JvmField var j_2: String? = null
        @JvmField var j0: String? = null
        @JvmField var k: String? = null
        @JvmField var k0: String? = null
        @JvmField var l_2: String? = null
        @JvmField var l0: String? = null
        @JvmField var m: String? = null
        @JvmField var m0: String? = null
        @JvmField var n: String? = null
        @JvmField var n0: String? = null
        @JvmField var o_2: String? = null
        @JvmField var o0: String? = null
        @JvmField var p: String? = null
        @JvmField var p0: String? = null
        @JvmField var q: String? = null
        @JvmField var q0: String? = null
        @JvmField var r: String? = null
        @JvmField var r0: String? = null
        @JvmField var s_2: String? = null
        @JvmField var s0: String? = null
        @JvmField var t_2: String? = null
        @JvmField var t0: String? = null
        @JvmField var u: String? = null
        /**
         * Cleared by a(), which cancels the timer before nulling the field.
         */
        @JvmField var u0: com.dradazo.upiCollectDialog.QrCountDownTimer? = null
        @JvmField var v: String? = null
        /**
         * Also cancelled and nulled by a(), after u0.
         */
        @JvmField var v0: com.dradazo.upiCollectDialog.TransactionCountDownTimer? = null
        @JvmField var w_2: String? = null
        @JvmField var x: String? = null
        @JvmField var y: String? = null
        @JvmField var z: String? = null

        /**
         * Builds an NVB request: bank name, bank id, account number, IFSC, PID, OTP reference and
         * OTP, followed by a fixed KYCTYPE, session latitude, longitude and accuracy, and an empty
         * BNKPP.
         */
        @JvmStatic
        fun A(
            cashColle: String?,
            bankNameDisplay: String?,
            accnumber: String?,
            ifsccode: String?,
            pid: String?,
            otpReference: String?,
            bankId: Int,
            otpcode: String?
        ): String {
            val builder = com.norvalia.DialogHelpers.builderOf("<MRREQ><REQTYPE>", "NVB", "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            // The pin is appended straight from SessionGlobals.smsPin after trim(), so leading or
            // trailing spaces in the stored pin never reach the request.
            builder.append(com.norvalia.SessionGlobals.smsPin.trim())
            builder.append("</SMSPWD><CM>")
            builder.append(cashColle)
            builder.append("</CM><BN>")
            builder.append(bankNameDisplay)
            builder.append("</BN><BKID>")
            // bankId is an Int, so it is written as decimal digits with no padding; for example, 7
            // becomes "7".
            builder.append(bankId)
            builder.append("</BKID><ACNO>")
            com.norvalia.NPSession.appendBoth(builder, accnumber, "</ACNO><IFSC>")
            // The helper arguments follow the document's tag order: the IFSC value, then the tag
            // pair that opens PID, then the pid, then the tag pair that opens OTPREF.
            android.support.v4.media.session.a.c(ifsccode, "</IFSC><PID>", pid, "</PID><OTPREF>", builder)
            com.norvalia.RequestHelpers.appendFour(otpReference, "</OTPREF><OTP>", otpcode, "</OTP><KYCTYPE>", builder)
            // KYCTYPE is always 2 in this builder. Latitude (LT) comes before longitude (LG) here,
            // the reverse of B, C, D, o and p, which emit LG first.
            val tail = builder.append(2).append("</KYCTYPE><LT>").append(com.norvalia.SessionGlobals.latitude)
                .append("</LT><LG>").append(com.norvalia.SessionGlobals.longitude).append("</LG><GAC>")
            // GAC takes SessionGlobals.accuracy, and BNKPP is always closed empty just before the
            // root closes.
            return com.norvalia.StringJoin.appendFourAndGet(com.norvalia.SessionGlobals.accuracy, "</GAC><BNKPP>", "", "</BNKPP></MRREQ>", tail)
        }

        /**
         * Builds a request of caller-chosen type carrying CM and RNO, then an empty BNKPP, then
         * session longitude, latitude and accuracy in LG, LT, GAC order.
         */
        @JvmStatic
        fun B(reqType: String?, cm: String?, receiverNo: String?): String {
            val builder = com.norvalia.DialogHelpers.builderOf("<MRREQ><REQTYPE>", reqType, "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><CM>")
            com.norvalia.NPSession.appendBoth(builder, cm, "</CM><RNO>")
            // BNKPP is always empty; the empty string sits between its opening and closing tag
            // pieces.
            android.support.v4.media.session.a.c(receiverNo, "</RNO><BNKPP>", "", "</BNKPP><LG>", builder)
            return com.norvalia.StringJoin.appendAndGet(
                builder.append(com.norvalia.SessionGlobals.longitude).append("</LG><LT>")
                    .append(com.norvalia.SessionGlobals.latitude).append("</LT><GAC>"),
                com.norvalia.SessionGlobals.accuracy,
                "</GAC></MRREQ>"
            )
        }

        /**
         * Same shape as B without the RNO element: CM, empty BNKPP, then LG, LT and GAC from the
         * session.
         */
        @JvmStatic
        fun C(reqType: String?, cm: String?): String {
            val builder = com.norvalia.DialogHelpers.builderOf("<MRREQ><REQTYPE>", reqType, "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><CM>")
            android.support.v4.media.session.a.c(cm, "</CM><BNKPP>", "", "</BNKPP><LG>", builder)
            return com.norvalia.StringJoin.appendAndGet(
                builder.append(com.norvalia.SessionGlobals.longitude).append("</LG><LT>")
                    .append(com.norvalia.SessionGlobals.latitude).append("</LT><GAC>"),
                com.norvalia.SessionGlobals.accuracy,
                "</GAC></MRREQ>"
            )
        }

        /**
         * Like B with an OTP element after RNO. Here cm and receiverNo are appended directly with
         * no trim, so a null argument is written as the four characters "null" by
         * StringBuilder.append.
         */
        @JvmStatic
        fun D(reqType: String?, cm: String?, receiverNo: String?, otp: String?): String {
            val builder = com.norvalia.DialogHelpers.builderOf("<MRREQ><REQTYPE>", reqType, "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            builder.append(com.norvalia.SessionGlobals.smsPin.trim())
            builder.append("</SMSPWD><CM>")
            builder.append(cm)
            builder.append("</CM><RNO>")
            builder.append(receiverNo)
            builder.append("</RNO><OTP>")
            android.support.v4.media.session.a.c(otp, "</OTP><BNKPP>", "", "</BNKPP><LG>", builder)
            return com.norvalia.StringJoin.appendAndGet(
                builder.append(com.norvalia.SessionGlobals.longitude).append("</LG><LT>")
                    .append(com.norvalia.SessionGlobals.latitude).append("</LT><GAC>"),
                com.norvalia.SessionGlobals.accuracy,
                "</GAC></MRREQ>"
            )
        }

        /**
         * Builds an NGTC request with CM, RNO, a trimmed amount and an integer MODE. The location
         * and GAC values come from the latitude, longitude and deviceId arguments, not from
         * SessionGlobals.
         */
        @JvmStatic
        fun E(
            amount: String,
            cashColle: String?,
            receiverNo: String?,
            latitude: String?,
            longitude: String?,
            deviceId: String?,
            mode: Int
        ): String {
            val builder = com.norvalia.DialogHelpers.builderOf("<MRREQ><REQTYPE>", "NGTC", "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><CM>")
            com.norvalia.NPSession.appendBoth(builder, cashColle, "</CM><RNO>")
            com.norvalia.NPSession.appendBoth(builder, receiverNo, "</RNO><AMT>")
            // amount is non-null and trimmed; for example, " 150 " is written as "150".
            builder.append(amount.trim())
            builder.append("</AMT><MODE>")
            builder.append(mode)
            builder.append("</MODE><LG>")
            // The latitude argument is passed next to the LG/LT tag pieces and the longitude next
            // to LT/GAC, so swapping the two arguments swaps what the server reads as LG and LT.
            com.norvalia.RequestHelpers.appendFour(latitude, "</LG><LT>", longitude, "</LT><GAC>", builder)
            // deviceId is the value placed after the GAC tag, and BNKPP is emitted empty.
            return com.norvalia.StringJoin.appendFourAndGet(deviceId, "</GAC><BNKPP>", "", "</BNKPP></MRREQ>", builder)
        }

        /**
         * ECGPL request with caller-supplied CATID and CART and an always-empty CCODE; H produces
         * the same type with fixed CATID and CART and a filled CCODE.
         */
        @JvmStatic
        fun F(catid: Int, cartid: Int): String {
            val builder = StringBuilder("<MRREQ><REQTYPE>")
            com.norvalia.NPSession.appendBoth(builder, "ECGPL", "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            // cartid is an Int passed to the object-append helper, followed by the literal that
            // closes CART and writes the empty CCODE.
            return com.norvalia.StringJoin.appendObjectAndGet(
                builder.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD><CATID>")
                    .append(catid).append("</CATID><CART>"),
                cartid,
                "</CART><CCODE></CCODE></MRREQ>"
            )
        }

        /**
         * ECNGPI request: the cartid parameter is written into the PROID element, with no other
         * fields after the pin.
         */
        @JvmStatic
        fun G(cartid: Int): String {
            val builder = StringBuilder("<MRREQ><REQTYPE>")
            com.norvalia.NPSession.appendBoth(builder, "ECNGPI", "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            return builder.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD><PROID>").append(cartid)
                .append("</PROID></MRREQ>").toString()
        }

        /**
         * ECGPL variant with CATID fixed at 0 and CART fixed at 1, and code placed in CCODE. A
         * null code is written as "null" because StringBuilder.append is used directly.
         */
        @JvmStatic
        fun H(code: String?): String {
            val builder = StringBuilder("<MRREQ><REQTYPE>")
            com.norvalia.NPSession.appendBoth(builder, "ECGPL", "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            return builder.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD><CATID>").append(0)
                .append("</CATID><CART>").append(1).append("</CART><CCODE>").append(code)
                .append("</CCODE></MRREQ>").toString()
        }

        /**
         * Minimal request with only REQTYPE, MOBILENO and SMSPWD; N and n build exactly the same
         * string from the same steps.
         */
        @JvmStatic
        fun I(reqType: String?): String {
            val builder = StringBuilder("<MRREQ><REQTYPE>")
            com.norvalia.NPSession.appendBoth(builder, reqType, "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            return builder.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD></MRREQ>").toString()
        }

        /**
         * Picks the element name for orderID by request type. OFFTRNREC sends it as TRNID, and
         * every other type sends it as ORDID.
         */
        @JvmStatic
        fun J(reqType: String, orderID: String?): String {
            // The comparison uses the untrimmed reqType while the written value is trimmed. So "
            // OFFTRNREC" with a leading space takes the ORDID branch yet still writes OFFTRNREC as
            // the type.
            if (reqType == "OFFTRNREC") {
                val builder = StringBuilder("<MRREQ><REQTYPE>")
                builder.append(reqType.trim())
                builder.append("</REQTYPE><MOBILENO>")
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><TRNID>")
                return android.support.v4.media.session.a.append(builder, orderID, "</TRNID></MRREQ>")
            }
            val builder = StringBuilder("<MRREQ><REQTYPE>")
            builder.append(reqType.trim())
            builder.append("</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><ORDID>")
            return android.support.v4.media.session.a.append(builder, orderID, "</ORDID></MRREQ>")
        }

        /**
         * GDSP request with an integer PATID and the patName text in SNAME.
         */
        @JvmStatic
        fun K(ID: Int, patName: String?): String {
            val builder = StringBuilder("<MRREQ><REQTYPE>")
            com.norvalia.NPSession.appendBoth(builder, "GDSP", "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            return com.norvalia.StringJoin.appendAndGet(
                builder.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD><PATID>")
                    .append(ID).append("</PATID><SNAME>"),
                patName,
                "</SNAME></MRREQ>"
            )
        }

        /**
         * Builds a dated report request with FDT, TDT and STATUS; whether SERSMSCODE carries a
         * value depends on serviceSmsCode.
         */
        @JvmStatic
        fun L(reqType: String?, fromDate: String?, toDate: String?, serviceSmsCode: String?, status: String?): String {
            // A null serviceSmsCode and the string "0" both mean no code. For example, "12" fills
            // SERSMSCODE, while "0" or null leaves it empty.
            if (serviceSmsCode != null && serviceSmsCode != "0") {
                val builder = StringBuilder("<MRREQ><REQTYPE>")
                com.norvalia.NPSession.appendBoth(builder, reqType, "</REQTYPE><MOBILENO>")
                com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
                com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><SERSMSCODE>")
                com.norvalia.RequestTextHelpers.appendBoth(builder, serviceSmsCode, "</SERSMSCODE><FDT>")
                com.norvalia.NPSession.appendBoth(builder, fromDate, "</FDT><TDT>")
                com.norvalia.NPSession.appendBoth(builder, toDate, "</TDT><STATUS>")
                return android.support.v4.media.session.a.append(builder, status, "</STATUS></MRREQ>")
            }
            val builder = StringBuilder("<MRREQ><REQTYPE>")
            com.norvalia.NPSession.appendBoth(builder, reqType, "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            // In the no-code branch the empty SERSMSCODE element is baked into the tag literal, so
            // the element is still present, just empty, and the rest of the document matches the
            // other branch.
            com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><SERSMSCODE></SERSMSCODE><FDT>")
            com.norvalia.NPSession.appendBoth(builder, fromDate, "</FDT><TDT>")
            com.norvalia.NPSession.appendBoth(builder, toDate, "</TDT><STATUS>")
            return android.support.v4.media.session.a.append(builder, status, "</STATUS></MRREQ>")
        }

        /**
         * Returns a Uri for the file by trying, in order: a FileProvider URI for the file itself;
         * a copy in the app cache with a FileProvider URI for the copy; a hand-built content URI
         * string; below API 29, a file URI for a copy in external cache; and finally a file URI
         * for the original.
         */
        @JvmStatic
        fun M(fileToShare: File, context: Context): Uri {
            // The authority is the package name plus a fixed suffix, so it only resolves if a
            // provider with that exact authority is declared for the app.
            val authority = context.packageName + ".cropper.fileprovider"
            try {
                Log.i("AIC", "Try get URI for scope storage - content://")
                return FileProvider.getUriForFile(
                    context,
                    authority,
                    fileToShare
                )
            } catch (e: Exception) {
                try {
                    Log.e("AIC", e.message.toString())

                    //For N+ devices, use cache directory since 'external-file-path' is bugged
                    Log.w(
                        "AIC",
                        "ANR Risk -- Copying the file the location cache to avoid 'external-files-path' bug for N+ devices"
                    )

                    // The copy goes into a fixed subfolder of cacheDir. mkdirs' result is not
                    // checked, so a failure to create the folder shows up as an exception from the
                    // FileOutputStream below.
                    val cachesDirectory = File(context.cacheDir, "CROP_LIB_CACHE")
                    cachesDirectory.mkdirs()
                    // The copy keeps the original file name, so a second share of a file with the
                    // same name overwrites the earlier copy, because FileOutputStream truncates
                    // it.
                    val targetFile = File(cachesDirectory, fileToShare.name)
                    var input: InputStream? = null
                    var output: OutputStream? = null
                    // Both streams are closed in the finally block below, which also runs on every
                    // return path out of this try, including the successful FileProvider return.
                    try {
                        input = FileInputStream(fileToShare)
                        output = FileOutputStream(targetFile)
                        com.norvalia.SessionGlobals.copyStream(input, output)
                        Log.i(
                            "AIC",
                            "Completed Android N+ file copy. Attempting to return the cached file"
                        )

                        //for N+ devices, the URL must go via FileProvider
                        return FileProvider.getUriForFile(
                            context, authority, targetFile
                        )
                    } catch (f: Exception) {
                        // Reached if opening, copying or the second FileProvider call fails; the
                        // next steps build the URI text by hand instead of asking the provider.
                        Log.e("AIC", f.message.toString())
                        Log.i("AIC", "Trying to provide URI manually")
                        val cachePath = ("content://" + authority
                                + "/files" + "/my_images" + "/")
                        // If this throws, control moves to the outer catch below, which starts the
                        // external-storage and file URI fallbacks.
                        Files.createDirectories(Paths.get(cachePath))
                        return Uri.parse(cachePath + fileToShare.name)
                    } finally {
                        input?.close()
                        output?.close()
                    }
                } catch (e2: Exception) {
                    Log.e("AIC", e2.message.toString())
                    // The external-cache copy is only attempted below API 29 (Q) and only when
                    // externalCacheDir exists; on newer versions control goes straight to the last
                    // resort.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        val externalCacheDir = context.externalCacheDir
                        if (externalCacheDir != null) {
                            //Below API 29, use external storage as back-up
                            try {
                                Log.i("AIC", "Use External storage, do not work for OS 29 and above")
                                val externalFile = File(externalCacheDir.path, fileToShare.name)
                                // use closes both streams even if copyStream throws, and the inner
                                // stream closes before the outer.
                                FileInputStream(fileToShare).use { inputStream ->
                                    FileOutputStream(externalFile).use { outputStream ->
                                        com.norvalia.SessionGlobals.copyStream(inputStream, outputStream)
                                    }
                                }
                                // A file URI for the external copy is returned. If any step here
                                // throws, the error is logged and control falls through to the
                                // final file URI for the original file.
                                return Uri.fromFile(
                                    externalFile
                                )
                            } catch (ex: Exception) {
                                Log.e("AIC", ex.message.toString())
                            }
                        }
                    }

                    //Used when no operation is successful at all. Just for precaution.
                    Log.i("AIC", "Try get URI using file://")
                    return Uri.fromFile(fileToShare)
                }
            }
        }

        @JvmStatic
        fun N(reqType: String?): String {
            val builder = StringBuilder("<MRREQ><REQTYPE>")
            com.norvalia.NPSession.appendBoth(builder, reqType, "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            return builder.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD></MRREQ>").toString()
        }

        /**
         * Builds a LEDGER request: REQTYPE is part of the initial literal, then MEMBERCODE, FDT, a
         * trimmed TDT and the integer fti written into WT.
         */
        @JvmStatic
        fun O(fti: Int, fdt: String?, tdt: String, memberCode: String?): String {
            val builder = StringBuilder("<MRREQ><REQTYPE>LEDGER</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            builder.append(com.norvalia.SessionGlobals.smsPin.trim())
            builder.append("</SMSPWD><MEMBERCODE>")
            // memberCode is appended as given, with no trim, so null becomes "null".
            builder.append(memberCode)
            builder.append("</MEMBERCODE><FDT>")
            com.norvalia.NPSession.appendBoth(builder, fdt, "</FDT><TDT>")
            return com.norvalia.StringJoin.appendObjectAndGet(builder.append(tdt.trim()).append("</TDT><WT>"), fti, "</WT></MRREQ>")
        }

        /**
         * Schedules the first event-batching run once, on the calling thread's Handler, if SDK
         * init has not already succeeded and the remote config leaves batching enabled. Any
         * exception, including one from the Handler constructor, is logged and swallowed.
         */
        @JvmStatic
        fun P() {
            try {
                // The cast assumes the service registry returns an rmqfk.l for that class key; a
                // ClassCastException here ends in the catch block below.
                val configProvider = injection.SdkInstanceProvider.getInstance().getService(rmqfk.l::class.java) as rmqfk.l

                // Batching defaults to enabled when the config has no value for this key.
                val batchingEnabled = configProvider.a.b().getBoolean("event_batching_enabled", true)
                // With no SDK context the init flag is treated as unknown (null), and null counts
                // the same as false in the check below.
                val isInit: Boolean? =
                    if (injection.SdkInstanceProvider.getInstance().getContext() == null) null else jmjou.f.g("SDK_INIT_SUCCESS") as Boolean?

                if ((isInit == null || !isInit) && batchingEnabled) {
                    com.norvalia.AppSettings.logDebug("EventDebug", "event ingestion init")
                    val handler = Handler()
                    // Config defaults: 60000 ms delay, 480000 ms timeout and a batch size of 6.
                    val delay = configProvider.a.b().getLong("event_batching_delay_ms", 60000L)
                    val timeout = configProvider.a.b().getLong("event_batching_timeout_ms", 480000L)
                    val batchSize = configProvider.a.b().getLong("event_batching_batch_size", 6L)
                    // startTime is measured on the elapsedRealtime clock. For example, with
                    // elapsedRealtime at 1000 ms and the default delay, startTime is 61000, which
                    // is passed to the runnable along with the delay, timeout and batch size.
                    val startTime = SystemClock.elapsedRealtime() + delay
                    com.norvalia.AppSettings.logDebug("EventDebug", "calling post delayed, startTime = $startTime")
                    handler.postDelayed(krrvc.a(startTime, timeout, batchSize, handler, delay), delay)
                }
            } catch (e: java.lang.Exception) {
                com.norvalia.AppSettings.logError("EventDebug", "error in start event ingestion", e)
            }
        }

        // Whether the byte is not a UTF-8 continuation byte
        @JvmStatic
        fun Q(value: Byte): Boolean {
            // Bytes are signed, so this keeps values from -64 to 127, which are 0xC0 to 0xFF and
            // 0x00 to 0x7F unsigned. For example, 0xBF is -65 and gives false, while 0xC0 is -64
            // and gives true.
            return value > -65
        }

        /**
         * Handles a received messaging intent in two independent steps: analytics logging through
         * W and S, then, if l() allows it, building a MessagingClientEvent and scheduling it on
         * the datatransport transport.
         */
        @JvmStatic
        fun R(intent: Intent?) {
            // W is true only for a non-direct-boot intent whose extras have google.c.a.e equal to
            // "1"; the non-null assertion is guaranteed by W's own null check.
            if (W(intent)) {
                S(intent!!.extras, "_nr")
            }
            // Stays 0 unless the delivered or sent priority maps to 5 or 10 below.
            var priority = 0
            // Export needs a non-null intent, an action other than the direct-boot receive action,
            // and l() returning true; if any of these fails, the method returns after the
            // analytics step.
            if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action && l()) {
                val event = com.google.firebase.messaging.reporting.MessagingClientEvent.Event.MESSAGE_DELIVERED
                val transportFactory = FirebaseMessaging.getTransportFactory() as com.google.android.datatransport.TransportFactory?
                if (transportFactory == null) {
                    // Returning here skips only the metrics export; the analytics call above has
                    // already run.
                    Log.e("FirebaseMessaging", "TransportFactory is null. Skip exporting message delivery metrics to Big Query")
                    return
                }
                var messagingClientEvent: com.google.firebase.messaging.reporting.MessagingClientEvent? = null
                if (intent != null) {
                    var extras = intent.extras
                    if (extras == null) {
                        // Bundle.EMPTY replaces missing extras, so every lookup below can assume a
                        // bundle.
                        extras = Bundle.EMPTY
                    }

                    // TTL may arrive as an Int or as numeric text. For example, Int 3600 and
                    // "3600" both give 3600; "abc" logs a warning and keeps 0; an absent or
                    // other-typed value also keeps 0.
                    val obj = extras!!.get("google.ttl")
                    var ttl = 0
                    if (obj is Int) {
                        ttl = obj
                    } else if (obj is String) {
                        try {
                            ttl = obj.toInt()
                        } catch (nf: NumberFormatException) {
                            Log.w("FirebaseMessaging", "Invalid TTL: $obj")
                        }
                    }

                    var token: String? = extras.getString("google.to")
                    // With no google.to value, the instance id is fetched from Firebase
                    // Installations, and Tasks.await blocks the calling thread until it completes.
                    if (TextUtils.isEmpty(token)) {
                        token = try {
                            val app = FirebaseApp.getInstance()
                            Preconditions.checkArgument(app != null, "Null is not a valid value of FirebaseApp.")
                            Tasks.await(
                                (app.get(com.google.firebase.installations.FirebaseInstallationsApi::class.java)
                                        as com.google.firebase.installations.FirebaseInstallationsApi).id
                            ) as String?
                        } catch (e: ExecutionException) {
                            // Failures are rethrown as RuntimeException. They are outside the try
                            // around scheduling below, so they propagate out of R.
                            throw RuntimeException(e)
                        } catch (e: InterruptedException) {
                            throw RuntimeException(e)
                        }
                    }
                    val firebaseApp = FirebaseApp.getInstance()
                    val packageName = firebaseApp.applicationContext.packageName
                    val sdkPlatform = com.google.firebase.messaging.reporting.MessagingClientEvent.SDKPlatform.ANDROID
                    // DISPLAY_NOTIFICATION is chosen when com.google.firebase.platforminfo.c.s
                    // returns true for these extras; otherwise DATA_MESSAGE is chosen.
                    val messageType = if (com.google.firebase.platforminfo.c.s(extras)) {
                        com.google.firebase.messaging.reporting.MessagingClientEvent.MessageType.DISPLAY_NOTIFICATION
                    } else {
                        com.google.firebase.messaging.reporting.MessagingClientEvent.MessageType.DATA_MESSAGE
                    }

                    // Check if priority reduced
                    var deliveredPriority = extras.getString("google.delivered_priority")
                    val sentPriority: Int
                    // A reduced priority counts only when no delivered priority is present. The
                    // resulting priority is: priority_reduced "1" gives 2 and then 5; "high" gives
                    // 1 and then 10; "normal" gives 2 and then 5; anything else gives 0.
                    if (deliveredPriority == null && "1" == extras.getString("google.priority_reduced")) {
                        sentPriority = 2
                    } else {
                        if (deliveredPriority == null) {
                            deliveredPriority = extras.getString("google.priority")
                        }
                        // Missing or invalid priority is 0
                        sentPriority = if ("high" == deliveredPriority) 1 else if ("normal" == deliveredPriority) 2 else 0
                    }
                    if (sentPriority == 2) {
                        priority = 5
                    } else if (sentPriority == 1) {
                        priority = 10
                    }

                    // The message id falls back from google.message_id to message_id, and then to
                    // an empty string, so the builder never receives null.
                    var messageId: String? = extras.getString("google.message_id")
                    if (messageId == null) {
                        messageId = extras.getString("message_id")
                    }
                    if (messageId == null) {
                        messageId = ""
                    }
                    var topic: String? = extras.getString("from")
                    // Only topic senders are kept. For example, "/topics/news" is reported as is,
                    // while any from value without that prefix becomes an empty string.
                    if (topic == null || !topic.startsWith("/topics/")) {
                        topic = null
                    }
                    if (topic == null) {
                        topic = ""
                    }
                    var bulkId: String? = extras.getString("collapse_key")
                    if (bulkId == null) {
                        bulkId = ""
                    }
                    var predefinedLabel: String? = extras.getString("google.c.a.m_l")
                    if (predefinedLabel == null) {
                        predefinedLabel = ""
                    }
                    var customDataLabel: String? = extras.getString("google.c.a.c_l")
                    if (customDataLabel == null) {
                        customDataLabel = ""
                    }

                    // Resolves the project number in order: the google.c.sender.id extra, then the
                    // app's gcmSenderId, then the application id. A parse failure at any step logs
                    // a warning and moves to the next source.
                    val parsedProjectNumber: Long = run {
                        if (extras.containsKey("google.c.sender.id")) {
                            try {
                                return@run java.lang.Long.parseLong(extras.getString("google.c.sender.id"))
                            } catch (e: NumberFormatException) {
                                Log.w("FirebaseMessaging", "error parsing project number", e)
                            }
                        }
                        val defaultApp = FirebaseApp.getInstance()
                        val options = defaultApp.options
                        val androidSenderId = options.gcmSenderId
                        if (androidSenderId != null) {
                            try {
                                return@run java.lang.Long.parseLong(androidSenderId)
                            } catch (e: NumberFormatException) {
                                Log.w("FirebaseMessaging", "error parsing sender ID", e)
                            }
                        }
                        // Without a sender ID, derive the project number from the application ID
                        val applicationId = options.applicationId
                        // An application id without the "1:" prefix is parsed whole; non-numeric
                        // text yields 0.
                        if (!applicationId.startsWith("1:")) {
                            try {
                                java.lang.Long.parseLong(applicationId)
                            } catch (e: NumberFormatException) {
                                Log.w("FirebaseMessaging", "error parsing app ID", e)
                                0L
                            }
                        } else {
                            // For ids with the prefix, the second colon-separated field is parsed.
                            // For example, "1:123:android:x" gives 123, while "1::x" or "1:" gives
                            // 0.
                            val parts = applicationId.split(":")
                            if (parts.size >= 2) {
                                val appIdPart = parts[1]
                                if (!appIdPart.isEmpty()) {
                                    try {
                                        java.lang.Long.parseLong(appIdPart)
                                    } catch (e: NumberFormatException) {
                                        Log.w("FirebaseMessaging", "error parsing app ID", e)
                                        0L
                                    }
                                } else {
                                    0L
                                }
                            } else {
                                0L
                            }
                        }
                    }
                    // Negative results, for example a sender id of "-5", are reported as 0.
                    val projectNumber = if (parsedProjectNumber > 0L) parsedProjectNumber else 0L

                    messagingClientEvent = com.google.firebase.messaging.reporting.MessagingClientEvent.newBuilder()
                        .setProjectNumber(projectNumber)
                        .setMessageId(messageId)
                        .setInstanceId(token)
                        .setMessageType(messageType)
                        .setSdkPlatform(sdkPlatform)
                        .setPackageName(packageName)
                        .setCollapseKey(bulkId)
                        .setPriority(priority)
                        .setTtl(ttl)
                        .setTopic(topic)
                        .setEvent(event)
                        .setAnalyticsLabel(predefinedLabel)
                        .setComposerLabel(customDataLabel)
                        .build()
                }

                if (messagingClientEvent != null) {
                    try {
                        // The product id comes from the intent extra, with the fixed default used
                        // when the extra is absent.
                        val productId = intent.getIntExtra("google.product_id", 111881503)
                        val productData = com.google.android.datatransport.ProductData.withProductId(productId)
                        val encoding = com.google.android.datatransport.Encoding.of("proto")
                        val transformer = com.google.firebase.messaging.h(3) as com.google.android.datatransport.Transformer<com.google.firebase.messaging.reporting.MessagingClientEventExtension, ByteArray>
                        val transport = transportFactory
                            .getTransport("FCM_CLIENT_EVENT_LOGGING", com.google.firebase.messaging.reporting.MessagingClientEventExtension::class.java, encoding, transformer)
                        val eventExtension = com.google.firebase.messaging.reporting.MessagingClientEventExtension.newBuilder().setMessagingClientEvent(messagingClientEvent).build()
                        // The callback ignores the outcome, so scheduling failures are not
                        // reported back here. Only a RuntimeException thrown synchronously in this
                        // block is caught and logged.
                        transport.schedule(
                            com.google.android.datatransport.Event.ofData(
                                eventExtension,
                                productData
                            ),
                            com.google.android.datatransport.TransportScheduleCallback { }
                        )
                    } catch (e: RuntimeException) {
                        Log.w("FirebaseMessaging", "Failed to send big query analytics payload.", e)
                    }
                }
            }
        }

        /**
         * Builds a scion event payload from the message extras and logs it at debug level; with a
         * connector registered or not, it ends with a warning.
         */
        @JvmStatic
        fun S(extras: Bundle?, scionEvent: String) {
            try {
                // getInstance throws IllegalStateException when the default FirebaseApp is not
                // initialized; that ends the method before any extras are read.
                FirebaseApp.getInstance()
            } catch (e: IllegalStateException) {
                Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
                return
            }
            // A null extras bundle is treated as empty, so every key lookup below yields null.
            val data = if (extras != null) extras else Bundle()
            val scionPayload = Bundle()
            // _nmid and _nmn are copied even when empty, while label and message_channel below are
            // copied only when non-empty.
            data.getString("google.c.a.c_id")?.let {
                scionPayload.putString("_nmid", it)
            }
            data.getString("google.c.a.c_l")?.let {
                scionPayload.putString("_nmn", it)
            }
            data.getString("google.c.a.m_l")?.let {
                if (!TextUtils.isEmpty(it)) {
                    scionPayload.putString("label", it)
                }
            }
            data.getString("google.c.a.m_c")?.let {
                if (!TextUtils.isEmpty(it)) {
                    scionPayload.putString("message_channel", it)
                }
            }
            var from: String? = data.getString("from")
            // Same topic rule as R: only a from value starting with /topics/ is kept, as _nt.
            if (from == null || !from.startsWith("/topics/")) {
                from = null
            }
            from?.let {
                scionPayload.putString("_nt", it)
            }
            data.getString("google.c.a.ts")?.let {
                try {
                    // The timestamp must fit an Int; non-numeric or out-of-range text logs a
                    // warning and the key is left out.
                    scionPayload.putInt("_nmt", it.toInt())
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
                }
            }
            var ndt: String? = null
            // use_device_time is read only when the key is present, and then parsed with the same
            // Int rule as the timestamp.
            if (data.containsKey("google.c.a.udt")) {
                ndt = data.getString("google.c.a.udt")
            }
            ndt?.let {
                try {
                    scionPayload.putInt("_ndt", it.toInt())
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
                }
            }
            val type: String =
                if (com.google.firebase.platforminfo.c.s(data)) "display" else "data"
            // The display or data type is attached only for the _nr and _nf events.
            if ("_nr" == scionEvent || "_nf" == scionEvent) {
                scionPayload.putString("_nmc", type)
            }
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Logging to scion event=$scionEvent scionPayload=$scionPayload")
            }
            // A registered analytics connector cannot be cast to the expected type
            if (FirebaseApp.getInstance().get(com.google.firebase.analytics.connector.AnalyticsConnector::class.java) != null) {
                Log.w("FirebaseMessaging", "Unable to log event: analytics connector has an unexpected type")
                return
            }
            // Reached when no analytics connector is registered.
            Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
        }

        /**
         * Stores surrounding text and selection bounds in the EditorInfo extras under the
         * EditorInfoCompat keys, creating the bundle first if needed.
         */
        @JvmStatic
        fun V(info: EditorInfo, textAfterCursor: CharSequence?, selectionStart: Int, selectionEnd: Int) {
            // The put calls below dereference extras, so a missing bundle must be replaced before
            // them.
            if (info.extras == null) {
                info.extras = Bundle()
            }
            // The text is wrapped in a new SpannableStringBuilder, and a null argument stores null
            // under the key rather than leaving it unset.
            info.extras
                .putCharSequence(
                    "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                    if (textAfterCursor == null) null else SpannableStringBuilder(textAfterCursor)
                )
            // selectionStart is stored as the selection head and selectionEnd as the end; no
            // ordering between them is checked.
            info
                .extras
                .putInt(
                    "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
                    selectionStart
                )
            info
                .extras
                .putInt(
                    "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
                    selectionEnd
                )
        }

        /**
         * True only for a non-null intent that is not a direct-boot receive and whose extras have
         * google.c.a.e exactly equal to "1"; missing extras give false.
         */
        @JvmStatic
        fun W(intent: Intent?): Boolean {
            return if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action) {
                val data = intent.extras
                if (data == null) {
                    false
                } else {
                    "1" == data.getString("google.c.a.e")
                }
            } else {
                false
            }
        }

        /**
         * Shows a date picker that opens on today's date and forwards the chosen date through a
         * DateSetListener built with the given listener.
         */
        @JvmStatic
        fun X(context: Context, onDateSelected: DrawerListener) {
            val calendar = Calendar.getInstance()

            val year = calendar[Calendar.YEAR]
            // Calendar.MONTH is zero-based, which is what DatePickerDialog takes, so unlike r() no
            // +1 is applied here.
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]

            val datePickerDialog = DatePickerDialog(
                context, DateSetListener(onDateSelected, 1),
                year, month, day
            )

            // Set the max date to the current date (today)
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

            // Show the DatePickerDialog
            datePickerDialog.show()
        }

        /**
         * Starts block on the current thread with receiver as its receiver and coroutine as its
         * continuation, without dispatch. It returns the result at once if the block completes
         * without suspending, otherwise COROUTINE_SUSPENDED.
         */
        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")
        fun Y(
            coroutine: kotlinx.coroutines.internal.ScopeCoroutine<Any?>,
            receiver: kotlinx.coroutines.internal.ScopeCoroutine<Any?>,
            block: Function2<Any?, Any?, Any?>
        ): Any? {
            // A throw from the block is wrapped as CompletedExceptionally, so failures take the
            // same completion path as normal results.
            val result = try {
                (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: Throwable) {
                kotlinx.coroutines.CompletedExceptionally(e, false)
            }
            // If the block suspended, the coroutine completes later through its continuation;
            // nothing more is done now.
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            // makeCompletingOnce moves the coroutine toward completion with this result and
            // reports the state it reached.
            val state = coroutine.makeCompletingOnce(result)
            // If children are still running, the caller must suspend until they finish.
            if (state === kotlinx.coroutines.COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
            // An exceptional completion is rethrown to the caller rather than returned.
            if (state is kotlinx.coroutines.CompletedExceptionally) throw state.cause
            // A state boxed in IncompleteStateBox is unwrapped; any other state is the result
            // value itself.
            return (state as? kotlinx.coroutines.IncompleteStateBox)?.state ?: state
        }

        /**
         * Suppresses or resumes layout of the container. From API 29 it calls suppressLayout
         * directly; below that it tries the same call while a is still true.
         */
        @JvmStatic
        fun Z(container: ViewGroup, enable: Boolean) {
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                container.suppressLayout(enable)
            } else if (a) {
                // The hidden API may be missing, so stop calling it after the first failure
                try {
                    container.suppressLayout(enable)
                } catch (e: NoSuchMethodError) {
                    // Once cleared, every later call below API 29 does nothing for the rest of the
                    // process, because a is a shared static.
                    a = false
                }
            }
        }

        /**
         * Cancels and clears both timer slots; each is checked separately, so it works with
         * either, both or neither set, and a second call does nothing.
         */
        @JvmStatic
        fun a() {
            if (u0 != null) {
                u0!!.cancel()
                u0 = null
            }
            if (v0 != null) {
                v0!!.cancel()
                v0 = null
            }
        }

        /**
         * Looks up one animation attribute in the platform Animation_Activity style and returns
         * its resource id, or -1 when that attribute has no resource.
         */
        @JvmStatic
        fun a0(context: Context, animationAttr: Int): Int {
            val array = context.obtainStyledAttributes(
                android.R.style.Animation_Activity, intArrayOf(animationAttr)
            )
            val resId = array.getResourceId(0, -1)
            // The TypedArray is recycled before returning; the id is read first because it cannot
            // be used after recycle.
            array.recycle()
            return resId
        }

        /**
         * Clamps value to the range from min to max. For example, e(1.5f, 0f, 1f) gives 1f. If min
         * is greater than max, values below min return min and all others return max.
         */
        @JvmStatic
        fun e(value: Float, min: Float, max: Float): Float {
            if (value < min) return min
            return if (value > max) max else value
        }

        /**
         * Int version of e with the same rules; for example, f(15, 0, 10) gives 10 and f(-3, 0,
         * 10) gives 0.
         */
        @JvmStatic
        fun f(value: Int, min: Int, max: Int): Int {
            if (value < min) return min
            return if (value > max) max else value
        }

        /**
         * Closes closeable while keeping the first error. With no pending exception a close
         * failure is thrown; with one, the close failure is added to it as suppressed and not
         * thrown.
         */
        @JvmStatic
        fun h(closeable: Closeable?, closingException: Throwable?) {
            if (closeable == null) return
            if (closingException == null) {
                closeable.close()
            } else try {
                closeable.close()
            } catch (throwable: Throwable) {
                closingException.addSuppressed(throwable)
            }
        }

        /**
         * Returns the scrollbar extent. With the flag false it returns the inclusive count of
         * positions between the two children; with it true it returns their pixel span, capped at
         * the helper's total space. Missing children or no items give 0.
         */
        @JvmStatic
        fun i(
            state: RecyclerView.State,
            orientationHelper: OrientationHelper,
            firstChild: View?,
            lastChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            reverseLayout: Boolean
        ): Int {
            if (layoutManager.childCount == 0 ||
                state.itemCount == 0 ||
                firstChild == null ||
                lastChild == null
            ) {
                return 0
            }
            // For example, positions 3 and 7 give 5. A pixel span of 1200 with a totalSpace of
            // 1000 gives 1000.
            return if (!reverseLayout) {
                abs(
                    layoutManager.getPosition(firstChild) - layoutManager.getPosition(
                        lastChild
                    )
                ) + 1
            } else {
                min(
                    orientationHelper.totalSpace,
                    orientationHelper.getDecoratedEnd(lastChild) - orientationHelper.getDecoratedStart(firstChild)
                )
            }
        }

        /**
         * Returns the scrollbar offset: the number of items before the visible ones, or, when
         * smoothScrollbarEnabled is true, that count converted to pixels using the average visible
         * item size.
         */
        @JvmStatic
        fun j(
            state: RecyclerView.State,
            orientationHelper: OrientationHelper,
            firstChild: View?,
            lastChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean,
            reverseLayout: Boolean
        ): Int {
            if (layoutManager.childCount == 0 ||
                state.itemCount == 0 ||
                firstChild == null ||
                lastChild == null
            ) {
                return 0
            }
            val minPosition =
                min(layoutManager.getPosition(firstChild), layoutManager.getPosition(lastChild))
            val maxPosition =
                max(layoutManager.getPosition(firstChild), layoutManager.getPosition(lastChild))
            // With reverseLayout the items counted are those after the last visible one. For
            // example, itemCount 100 and a max position of 14 give 85; otherwise the min position
            // is used.
            val itemsBefore =
                if (reverseLayout) max(
                    0,
                    state.itemCount - maxPosition - 1
                ) else max(0, minPosition)
            if (!smoothScrollbarEnabled) {
                return itemsBefore
            }
            val laidOutArea =
                abs(orientationHelper.getDecoratedEnd(lastChild) - orientationHelper.getDecoratedStart(firstChild))
            val itemRange =
                abs(layoutManager.getPosition(firstChild) - layoutManager.getPosition(lastChild)) +
                        1
            val avgSizePerRow = laidOutArea.toFloat() / itemRange.toFloat()
            // For example, 10 items before, 500 px over 5 items (100 px each), startAfterPadding 0
            // and a first decorated start of -30 give 10*100 + 30 = 1030.
            return Math.round(itemsBefore * avgSizePerRow + (orientationHelper.startAfterPadding - orientationHelper.getDecoratedStart(
                firstChild
            )))
        }

        /**
         * Returns the scrollbar range. It is the raw item count when smoothScrollbarEnabled is
         * false, otherwise the average visible item size times the item count; missing children or
         * no items give 0.
         */
        @JvmStatic
        fun k(
            state: RecyclerView.State,
            orientationHelper: OrientationHelper,
            firstChild: View?,
            lastChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean
        ): Int {
            if (layoutManager.childCount == 0 ||
                state.itemCount == 0 ||
                firstChild == null ||
                lastChild == null
            ) {
                return 0
            }
            if (!smoothScrollbarEnabled) {
                return state.itemCount
            }
            val laidOutArea =
                (orientationHelper.getDecoratedEnd(lastChild) - orientationHelper.getDecoratedStart(firstChild)).toFloat()
            val itemRange =
                (abs(layoutManager.getPosition(firstChild) - layoutManager.getPosition(lastChild)) +
                        1).toFloat()
            // For example, 500 px over positions 10 to 14 (5 items) with 100 items gives 100 * 100
            // = 10000; the result is truncated by toInt.
            return ((laidOutArea / itemRange) * state.itemCount).toInt()
        }

        /**
         * Decides whether delivery metrics are exported. It returns false if FirebaseApp is
         * uninitialized; otherwise the shared-preference flag wins when present, then the manifest
         * meta-data flag, then false.
         */
        @JvmStatic
        fun l(): Boolean {
            try {
                FirebaseApp.getInstance()
            } catch (e: IllegalStateException) {
                Log.i("FirebaseMessaging", "FirebaseApp has not being initialized. Device might be in direct boot mode. Skip exporting delivery metrics to Big Query")
                return false
            }

            val app = FirebaseApp.getInstance()
            val firebaseAppContext = app.applicationContext
            val sharedPrefs = firebaseAppContext.getSharedPreferences("com.google.firebase.messaging", 0)
            // A stored preference overrides the manifest value, even when the stored value is
            // false.
            if (sharedPrefs.contains("export_to_big_query")) {
                return sharedPrefs.getBoolean("export_to_big_query", false)
            }
            try {
                val pm = firebaseAppContext.packageManager
                if (pm != null) {
                    // A missing package is swallowed by the empty catch below and treated like an
                    // absent flag, giving false.
                    val appInfo = pm.getApplicationInfo(firebaseAppContext.packageName, PackageManager.GET_META_DATA)
                    if (appInfo != null && appInfo.metaData != null && appInfo.metaData.containsKey("delivery_metrics_exported_to_big_query_enabled")) {
                        return appInfo.metaData.getBoolean("delivery_metrics_exported_to_big_query_enabled", false)
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return false
        }

        /**
         * Builds an okhttp Handshake from a finished SSLSession. A null cipher suite or protocol
         * throws IllegalStateException; the NULL suites and the NONE protocol throw IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun m(session: SSLSession): okhttp3.Handshake {
            val emptyCertificates = emptyList<Certificate>()
            val cipherSuiteString = session.cipherSuite
                ?: throw IllegalStateException("cipherSuite == null")
            if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteString == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuiteString")
            }
            // The cipher suite and TLS version are mapped from their Java names through okhttp's
            // own lookups.
            val cipherSuite = okhttp3.CipherSuite.forJavaName(cipherSuiteString)
            val tlsVersionString = session.protocol
                ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == tlsVersionString) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = okhttp3.TlsVersion.forJavaName(tlsVersionString)
            // Peer certificates are copied into an immutable list. If the peer did not
            // authenticate or returned null, the list is empty rather than an error.
            val peerCertificates: List<Certificate> = try {
                val certificates = session.peerCertificates
                if (certificates != null) {
                    okhttp3.internal.immutableListOf(*Arrays.copyOf(certificates, certificates.size))
                } else {
                    emptyCertificates
                }
            } catch (e: SSLPeerUnverifiedException) {
                // Peer certificates are unavailable if the peer does not authenticate.
                emptyCertificates
            }

            // Local certificates get the same treatment: a null array becomes the shared empty
            // list.
            val localCertificates = session.localCertificates
            return okhttp3.Handshake.get(
                tlsVersion,
                cipherSuite,
                peerCertificates,
                if (localCertificates != null) {
                    okhttp3.internal.immutableListOf(*Arrays.copyOf(localCertificates, localCertificates.size))
                } else {
                    emptyCertificates
                }
            )
        }

        @JvmStatic
        fun n(reqType: String?): String {
            val builder = StringBuilder("<MRREQ><REQTYPE>")
            com.norvalia.NPSession.appendBoth(builder, reqType, "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            return builder.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD></MRREQ>").toString()
        }

        /**
         * Builds an NAB request: CM, trimmed receiver name, integer BKID, receiver mobile, account
         * number, IFSC, an empty BNKPP, then session LG, LT and GAC.
         */
        @JvmStatic
        fun o(
            bankId: Int,
            cm: String?,
            receiverName: String,
            receiverMobile: String?,
            accountNumber: String?,
            ifsc: String?
        ): String {
            val builder = com.norvalia.DialogHelpers.builderOf("<MRREQ><REQTYPE>", "NAB", "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><CM>")
            com.norvalia.NPSession.appendBoth(builder, cm, "</CM><RNM>")
            // receiverName is non-null and trimmed; the other text fields go through the helpers
            // as given.
            builder.append(receiverName.trim())
            builder.append("</RNM><BKID>")
            builder.append(bankId)
            builder.append("</BKID><RMNO>")
            com.norvalia.NPSession.appendBoth(builder, receiverMobile, "</RMNO><ACNO>")
            com.norvalia.NPSession.appendBoth(builder, accountNumber, "</ACNO><IFSC>")
            android.support.v4.media.session.a.c(ifsc, "</IFSC><BNKPP>", "", "</BNKPP><LG>", builder)
            return com.norvalia.StringJoin.appendAndGet(
                builder.append(com.norvalia.SessionGlobals.longitude).append("</LG><LT>")
                    .append(com.norvalia.SessionGlobals.latitude).append("</LT><GAC>"),
                com.norvalia.SessionGlobals.accuracy,
                "</GAC></MRREQ>"
            )
        }

        /**
         * Builds an NVC request with CM and OTP, an empty BNKPP, then session longitude, latitude
         * and accuracy.
         */
        @JvmStatic
        fun p(cm: String?, otp: String?): String {
            val builder = com.norvalia.DialogHelpers.builderOf("<MRREQ><REQTYPE>", "NVC", "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><CM>")
            com.norvalia.NPSession.appendBoth(builder, cm, "</CM><OTP>")
            android.support.v4.media.session.a.c(otp, "</OTP><BNKPP>", "", "</BNKPP><LG>", builder)
            return com.norvalia.StringJoin.appendAndGet(
                builder.append(com.norvalia.SessionGlobals.longitude).append("</LG><LT>")
                    .append(com.norvalia.SessionGlobals.latitude).append("</LT><GAC>"),
                com.norvalia.SessionGlobals.accuracy,
                "</GAC></MRREQ>"
            )
        }

        /**
         * Builds a request of caller-chosen type with BKID and CID after the pin; bankId is text
         * here, unlike the Int used in A and o.
         */
        @JvmStatic
        fun q(reqType: String?, bankId: String?, cid: String?): String {
            val builder = StringBuilder("<MRREQ><REQTYPE>")
            com.norvalia.NPSession.appendBoth(builder, reqType, "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><BKID>")
            com.norvalia.NPSession.appendBoth(builder, bankId, "</BKID><CID>")
            return android.support.v4.media.session.a.append(builder, cid, "</CID></MRREQ>")
        }

        /**
         * Returns today as day/month/year with no zero padding; month gets +1 because
         * Calendar.MONTH is zero-based. For example, day 5 with month index 2 gives "5/3/"
         * followed by the year.
         */
        @JvmStatic
        fun r(): String {
            val calendar = Calendar.getInstance()

            return (calendar[Calendar.DAY_OF_MONTH].toString() + "/" + (calendar[Calendar.MONTH] + 1)
                    + "/" + calendar[Calendar.YEAR])
        }

        /**
         * GDM request with an integer PATID and the type text in TYPE; it is like K but with a
         * different type and second element.
         */
        @JvmStatic
        fun s(ID: Int, type: String?): String {
            val builder = StringBuilder("<MRREQ><REQTYPE>")
            com.norvalia.NPSession.appendBoth(builder, "GDM", "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            return com.norvalia.StringJoin.appendAndGet(
                builder.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD><PATID>")
                    .append(ID).append("</PATID><TYPE>"),
                type,
                "</TYPE></MRREQ>"
            )
        }

        /**
         * Builds an MKU request from the upiyaId value and the document fields for PAN, account,
         * bank, DNO, ENO, GST, firm name, category and owner, each as number plus image or file
         * values.
         */
        @JvmStatic
        fun t(
            upiyaId: String?,
            kyc: String?,
            kycimg: String?,
            kycfullfile: String?,
            acno: String?,
            acimg: String?,
            actypefile: String?,
            acbanimg: String?,
            acbanfullfile: String?,
            dno: String?,
            dlimg: String?,
            dlfullfile: String?,
            reyno: String?,
            regimg: String?,
            regfullfile: String?,
            gstr: String?,
            gstimg: String?,
            gstfullfile: String?,
            frmname: String?,
            mertype: String?,
            ownerfile: String?,
            ownerimg: String?
        ): String {
            val builder = com.norvalia.DialogHelpers.builderOf("<MRREQ><REQTYPE>", "MKU", "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            builder.append(com.norvalia.SessionGlobals.smsPin.trim())
            builder.append("</SMSPWD><MCODE>")
            builder.append(upiyaId)
            // ME and MI are always empty and TMODE is always 31.
            builder.append("</MCODE><ME></ME><MI></MI><TMODE>31</TMODE><PAN>")
            // kyc is written twice, first into PAN and then into PANO by the next call; the helper
            // arguments follow the document's tag order.
            builder.append(kyc)
            com.norvalia.RequestHelpers.appendFour("</PAN><PANO>", kyc, "</PANO><PANI>", kycimg, builder)
            com.norvalia.RequestHelpers.appendFour("</PANI><PANE>", kycfullfile, "</PANE><ACN>", acno, builder)
            com.norvalia.RequestHelpers.appendFour("</ACN><ACI>", acimg, "</ACI><ACE>", actypefile, builder)
            com.norvalia.RequestHelpers.appendFour("</ACE><ACBI>", acbanimg, "</ACBI><ACBE>", acbanfullfile, builder)
            com.norvalia.RequestHelpers.appendFour("</ACBE><DNO>", dno, "</DNO><DVI>", dlimg, builder)
            com.norvalia.RequestHelpers.appendFour("</DVI><DVE>", dlfullfile, "</DVE><ENO>", reyno, builder)
            com.norvalia.RequestHelpers.appendFour("</ENO><ELI>", regimg, "</ELI><ELE>", regfullfile, builder)
            com.norvalia.RequestHelpers.appendFour("</ELE><GSTNO>", gstr, "</GSTNO><GSI>", gstimg, builder)
            com.norvalia.RequestHelpers.appendFour("</GSI><GSE>", gstfullfile, "</GSE><FNAME>", frmname, builder)
            // ownerimg fills SHI and ownerfile fills SHE, even though ownerfile comes first in the
            // parameter list.
            com.norvalia.RequestHelpers.appendFour("</FNAME><CTEGORY>", mertype, "</CTEGORY><SHI>", ownerimg, builder)
            return com.norvalia.StringJoin.appendThreeAndGet(builder, "</SHI><SHE>", ownerfile, "</SHE></MRREQ>")
        }

        @JvmStatic
        fun u(
            frname: String?,
            business: String?,
            last_name: String?,
            mobile: String?,
            emailid: String?,
            refrenceno: String?,
            cityname: String?,
            type: String?
        ): String {

            // MENQ request built by plain concatenation with no session values. MNAME is always
            // empty, and null arguments appear as the text "null".
            return ("<MRREQ>"
                    + "<REQTYPE>MENQ</REQTYPE>"
                    + "<MTYPE>"
                    + type
                    + "</MTYPE>"
                    + "<FIRM>"
                    + business
                    + "</FIRM>"
                    + "<FNAME>"
                    + frname
                    + "</FNAME>"
                    + "<MNAME></MNAME>"
                    + "<LNAME>"
                    + last_name
                    + "</LNAME>"
                    + "<CITY>"
                    + cityname
                    + "</CITY>"
                    + "<MOBILE>"
                    + mobile
                    + "</MOBILE>"
                    + "<EMAIL>"
                    + emailid
                    + "</EMAIL>"
                    + "<REFMOBILE>"
                    + refrenceno
                    + "</REFMOBILE>"
                    + "</MRREQ>"
                    )
        }

        @JvmStatic
        fun v(
            firstName: String?,
            firm: String?,
            lastName: String?,
            mobile: String?,
            email: String?,
            refMobile: String,
            city: String?,
            stateId: Int,
            aadharNo: String?,
            panNo: String?,
            address: String?,
            pinCode: String?,
            gstNo: String?
        ): String {

            // MSUP request: MTYPE is fixed at "3", refMobile must be non-null and is trimmed,
            // stateId is written as digits, and MNAME and B2C are always empty.
            return ("<MRREQ>"
                    + "<REQTYPE>" + "MSUP" + "</REQTYPE>"
                    + "<MTYPE>" + "3" + "</MTYPE>"
                    + "<FIRM>" + firm + "</FIRM>"
                    + "<FNAME>" + firstName + "</FNAME>"
                    + "<MNAME></MNAME>"
                    + "<LNAME>" + lastName + "</LNAME>"
                    + "<CITY>" + city + "</CITY>"
                    + "<MOBILE>" + mobile + "</MOBILE>"
                    + "<EMAIL>" + email + "</EMAIL>"
                    + "<REFMOBILE>" + refMobile.trim() + "</REFMOBILE>"
                    + "<STID>" + stateId + "</STID>"
                    + "<AADHARNO>" + aadharNo + "</AADHARNO>"
                    +  "<PANNO>" + panNo + "</PANNO>"
                    + "<ADD>" + address + "</ADD>"
                    + "<PC>" + pinCode + "</PC>"
                    + "<GSTNO>" + gstNo + "</GSTNO>"
                    + "<B2C></B2C>"
                    + "</MRREQ>"
                    )

        }

        @JvmStatic
        fun w(
            reqType: String?,
            newPass: String?,
            isPin: Boolean
        ): String {
            // FORPAS request where the reqType argument fills MOBILENO and EMAIL is always empty.
            // The only difference between the branches is the empty RSP element added when isPin
            // is true.
            return if (isPin) {
                ("<MRREQ>"
                        + "<REQTYPE>FORPAS</REQTYPE>"
                        + "<MOBILENO>"
                        + reqType
                        + "</MOBILENO>"
                        + "<SMSPWD>"
                        + newPass
                        + "</SMSPWD>"
                        + "<EMAIL>"
                        + ""
                        + "</EMAIL>"
                        + "<RSP></RSP>"
                        + "</MRREQ>"
                        )
            } else {
                ("<MRREQ>"
                        + "<REQTYPE>FORPAS</REQTYPE>"
                        + "<MOBILENO>"
                        + reqType
                        + "</MOBILENO>"
                        + "<SMSPWD>"
                        + newPass
                        + "</SMSPWD>"
                        + "<EMAIL>"
                        + ""
                        + "</EMAIL>"
                        + "</MRREQ>")
            }
        }

        /**
         * ECGPI request with the cartid value in PROID and ITYPE fixed at 1; G writes the same
         * PROID without ITYPE.
         */
        @JvmStatic
        fun x(cartid: Int): String {
            val builder = StringBuilder("<MRREQ><REQTYPE>")
            com.norvalia.NPSession.appendBoth(builder, "ECGPI", "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            return com.norvalia.StringJoin.appendObjectAndGet(
                builder.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD><PROID>")
                    .append(cartid).append("</PROID><ITYPE>"),
                1,
                "</ITYPE></MRREQ>"
            )
        }

        @JvmStatic
        fun y(
            loginId: String?,
            Password: String?,
            model: String?,
            os: String?,
            version: String?,
            Otp: Int,
            latitude: String?,
            longitude: String?,
            isOtp: String?
        ): String {

            // LOGIN request made only from the arguments, with no session helpers. Otp is an Int
            // written as digits, and text arguments are inserted as given, so null becomes "null".
            return ("<MRREQ>"
                    + "<REQTYPE>LOGIN</REQTYPE>"
                    + "<USERID>"
                    + loginId
                    + "</USERID>"
                    + "<PWD>"
                    + Password
                    + "</PWD>"
                    + "<MODEL>"
                    + model
                    + "</MODEL>"
                    + "<OS>"
                    + os
                    + "</OS>"
                    + "<VER>"
                    + version
                    + "</VER>"
                    + "<OTP>" + Otp
                    + "</OTP>"
                    + "<LAT>"
                    + latitude
                    + "</LAT>"
                    + "<LONG>"
                    + longitude
                    + "</LONG>"
                    + "<ISOTP>"
                    + isOtp
                    + "</ISOTP>"
                    + "</MRREQ>"
                    )


        }

        /**
         * Builds an NTRP search request: FDT, a trimmed TDT, the integer search type in ST, SMN
         * and RMN, a trimmed TRNID and an always-empty ACNO.
         */
        @JvmStatic
        fun z(
            searchBy: Int, date: String?, date_to: String, mtno: String?, id: String?, tnxid: String
        ): String {
            val builder = StringBuilder("<MRREQ><REQTYPE>")
            com.norvalia.NPSession.appendBoth(builder, "NTRP", "</REQTYPE><MOBILENO>")
            com.norvalia.AppHelpers.appendMobileNo(builder, "</MOBILENO><SMSPWD>")
            com.norvalia.RequestHelpers.appendSmsPin(builder, "</SMSPWD><FDT>")
            com.norvalia.NPSession.appendBoth(builder, date, "</FDT><TDT>")
            builder.append(date_to.trim())
            builder.append("</TDT><ST>")
            builder.append(searchBy)
            builder.append("</ST><SMN>")
            // id goes into SMN and mtno into RMN, the reverse of their order in the parameter
            // list.
            com.norvalia.NPSession.appendBoth(builder, id, "</SMN><RMN>")
            com.norvalia.NPSession.appendBoth(builder, mtno, "</RMN><TRNID>")
            return com.norvalia.StringJoin.appendAndGet(builder.append(tnxid.trim()).append("</TRNID><ACNO>"), "", "</ACNO></MRREQ>")
        }
    }

    /**
     * Abstract, so every subclass must handle activity creation; savedInstanceState is declared
     * non-null.
     */
    abstract fun onActivityCreated(activity: Activity, savedInstanceState: Bundle)

    /**
     * No-op default; override only when teardown work is needed.
     */
    open fun onActivityDestroyed(activity: Activity) {}

    open fun onActivityPaused(activity: Activity) {}

    /**
     * Abstract like onActivityCreated and onActivityStarted, so subclasses must supply it.
     */
    abstract fun onActivityResumed(activity: Activity)

    /**
     * No-op default; the bundle is declared non-null.
     */
    open fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    abstract fun onActivityStarted(activity: Activity)

    open fun onActivityStopped(activity: Activity) {}
}
