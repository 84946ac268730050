/*
 * Base activity for the app's screens. sendRequest wraps a request payload in a SOAP envelope
 * built by buildSoapEnvelope and posts it to AppService.asmx, showing a progress dialog for most
 * tags. For NPWA_UBBillVerify it builds a separate client with longer timeouts. The reply goes to
 * a listener built from this activity, the tag, the caller's listener and the context. showAlert
 * and showProgress show dialogs only for a context that is not finishing. saveBase64Image writes a
 * decoded image under a folder named after NPSession.appName.
 */
package com.nornenix

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.dradazo.DialogChoiceListener
import com.nornenix.BeansLib.MenuEntry
import com.nornenix.interface_.JsonResultListener
import okhttp3.OkHttpClient
import com.norvalia.NPSession
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * Base activity with shared helpers for SOAP requests, progress and alert dialogs,
 * and saving Base64 images to storage.
 */
open class MainActivity : AppCompatActivity() {

    @JvmField var fieldList: MenuEntry? = null
    /**
     * Holds the most recent dialog from showProgress. dismissProgress closes only this one.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * The twenty storedText fields all start empty and are not read or written by the code here.
     */
    @JvmField var storedText1: String = ""
    @JvmField var storedText2: String = ""
    @JvmField var storedText3: String = ""
    @JvmField var storedText4: String = ""
    @JvmField var storedText5: String = ""
    @JvmField var storedText6: String = ""
    @JvmField var storedText7: String = ""
    @JvmField var storedText8: String = ""
    @JvmField var storedText9: String = ""
    @JvmField var storedText10: String = ""
    @JvmField var storedText11: String = ""
    @JvmField var storedText12: String = ""
    @JvmField var storedText13: String = ""
    @JvmField var storedText14: String = ""
    @JvmField var storedText15: String = ""
    @JvmField var storedText16: String = ""
    @JvmField var storedText17: String = ""
    @JvmField var storedText18: String = ""
    @JvmField var storedText19: String = ""
    @JvmField var storedText20: String = ""

    companion object {
        @JvmField val DEFAULT_MODE = 0

        /**
         * Constructs an XML SOAP message envelope for Web Service operations.
         */
        @JvmStatic
        fun buildSoapEnvelope(innerXml: String, action: String): String {
            return try {
                // The inner XML is URL-encoded, not escaped, so "<WAREQ>" travels inside sRequest
                // as "%3CWAREQ%3E". The session ID, access key and current coordinates go in the
                // header on every call.
                val encodedXml = URLEncoder.encode(innerXml, "utf-8")
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                        "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" " +
                        "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                        "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">" +
                        "<soap:Header>" +
                        "<NTAWLASoapHeader xmlns=\"http://tempuri.org/\">" +
                        "<SessionID>" + NPSession.sessionId + "</SessionID>" +
                        "<AccessKey>" + NPSession.accessKey + "</AccessKey>" +
                        "<Latitude>" + NPSession.latitude + "</Latitude>" +
                        "<Longitude>" + NPSession.longitude + "</Longitude>" +
                        "</NTAWLASoapHeader>" +
                        "</soap:Header>" +
                        "<soap:Body>" +
                        "<" + action + " xmlns=\"http://tempuri.org/\">" +
                        "<sRequest>" + encodedXml + "</sRequest>" +
                        "</" + action + ">" +
                        "</soap:Body>" +
                        "</soap:Envelope>"
            } catch (e: Exception) {
                // If encoding throws, the caught exception yields an empty string and no envelope.
                e.printStackTrace()
                ""
            }
        }

        /**
         * Shows a non-cancelable alert dialog with the given icon and message.
         */
        @JvmStatic
        fun showAlert(iconRes: Int, context: Context, message: String) {
            // An Activity that is finishing gets no dialog at all. Any other Context goes straight
            // to the else branch.
            if (context is Activity) {
                if (!(context as Activity).isFinishing) {
                    try {
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage(message)
                            .setTitle(NPSession.appName)
                            .setIcon(iconRes)
                            .setCancelable(false)
                            .setPositiveButton("Ok", DialogChoiceListener(8))
                            .create()
                        builder.setCancelable(false)
                        builder.show()
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                try {
                    val builder = AlertDialog.Builder(context)
                    builder.setMessage(message)
                        .setTitle(NPSession.appName)
                        .setIcon(iconRes)
                        .setCancelable(false)
                        .setPositiveButton("Ok", DialogChoiceListener(9))
                        .create()
                    builder.setCancelable(false)
                    builder.show()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Replaced with a new client every time an NPWA_UBBillVerify request is sent. No other tag
     * uses it.
     */
    var billVerifyClient: OkHttpClient? = null

    /**
     * getOrPut treats a stored null like a missing key, so an id whose view was not found is
     * looked up again on the next call.
     */
    private val viewCache = HashMap<Int, View?>()

    /**
     * Looks the view up once and keeps it for later calls, as the screens' synthetic view
     * properties do.
     */
    open fun `_$_findCachedViewById`(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    open fun findCachedViewById(id: Int): View? = `_$_findCachedViewById`(id)

    fun sendRequest(payload: String, tag: String, context: Context, listener: JsonResultListener) {
        try {
            // Only the logo and news requests run without the progress dialog; every other tag
            // blocks the screen until it is dismissed.
            if (tag != "NPWA_GetServiceLogo" && tag != "NPWA_GetNewsList") {
                showProgress(context)
            }

            // The tag does double duty as the SOAP operation element name and as the request tag
            // given to AndroidNetworking.
            val requestEnvelope = buildSoapEnvelope("<WAREQ>$payload</WAREQ>", tag)

            if (tag == "NPWA_UBBillVerify") {
                // Verify waits up to 120 seconds each for connect, read and write. Other requests
                // keep the library's default client.
                val timeout = 120L
                val clientBuilder = OkHttpClient().newBuilder()
                clientBuilder.connectTimeout(timeout, TimeUnit.SECONDS)
                clientBuilder.readTimeout(timeout, TimeUnit.SECONDS)
                clientBuilder.writeTimeout(timeout, TimeUnit.SECONDS)
                billVerifyClient = clientBuilder.build()
            }

            // The same endpoint, baseUrl + "AppService.asmx", serves every tag. The operation is
            // chosen only by the element name inside the SOAP body.
            val requestBuilder = AndroidNetworking.post(NPSession.baseUrl + "AppService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(requestEnvelope.toByteArray(Charsets.UTF_8))
                .setTag(tag)
                .setPriority(Priority.HIGH)

            if (tag == "NPWA_UBBillVerify") {
                requestBuilder.setOkHttpClient(billVerifyClient)
            }

            val anRequest = requestBuilder.build()
            // The response arrives as a string, not JSON. It is passed to a listener built from
            // this activity, the tag, the caller's listener and the context.
            anRequest.getAsString(com.google.firebase.messaging.t(this, tag, listener, context))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun dismissProgress() {
        val dialog = progressDialog
        // Dismisses only a dialog that is still showing, so repeat calls or a call with no dialog
        // do nothing.
        if (dialog != null && dialog.isShowing) {
            progressDialog?.dismiss()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window-insets listener is installed only on API 35 and above, on the root content
        // view.
        if (Build.VERSION.SDK_INT >= 35) {
            val contentView = findViewById<View>(android.R.id.content)
            val insetsListener = com.google.firebase.components.a(this, 20)
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(contentView!!, insetsListener)
        }
    }

    @Throws(IOException::class)
    fun saveBase64Image(encodedString: String, fileName: String, folderName: String): File {
        // Flag 0 is Base64.DEFAULT.
        val decodedBytes = Base64.decode(encodedString, 0)
        // Bytes that are not an image make decodeByteArray return null, and an IOException is
        // thrown before any file is touched.
        val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            ?: throw IOException("Data is not an image")

        // Falls back to the data directory when external storage is not in the "mounted" state.
        // Otherwise it uses the public Pictures directory.
        val storageDir = if (Environment.getExternalStorageState() != "mounted") {
            Environment.getDataDirectory()
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        }

        val directoryPath = File(storageDir.absoluteFile.toString() + "/" + NPSession.appName)
        if (!directoryPath.exists() && !directoryPath.mkdirs()) {
            directoryPath.mkdirs()
        }

        // Any earlier file with the same name is deleted first, then written again from scratch
        // below.
        val targetFile = File(storageDir.absoluteFile.toString() + "/" + NPSession.appName + "/" + fileName)
        if (targetFile.exists()) {
            targetFile.delete()
        }

        val filePath = directoryPath.absolutePath + "/" + fileName
        val fos = FileOutputStream(filePath)
        // Always writes JPEG at quality 90, whatever the source format or the file name's
        // extension.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
        fos.flush()
        fos.close()

        // targetFile and filePath are built from the same directory and file name, so the returned
        // File is the one just written.
        return targetFile
    }

    open fun showProgress(context: Context) {
        if (context is Activity) {
            if (!(context as Activity).isFinishing) {
                try {
                    // Each call creates a new dialog and overwrites progressDialog, so
                    // dismissProgress can only reach the newest one.
                    progressDialog = ProgressDialog(context)
                    progressDialog?.show()
                    progressDialog?.window?.let {
                        it.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                    }
                    // The custom layout is set after show, because showing a ProgressDialog
                    // installs its own layout, which would replace one set earlier.
                    progressDialog?.setContentView(LayoutIds.npprogress_dialog)
                    progressDialog?.isIndeterminate = true
                    progressDialog?.setCancelable(false)
                    progressDialog?.setCanceledOnTouchOutside(false)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            } else if (!(context as Activity).isFinishing) {
                try {
                    progressDialog = ProgressDialog(context)
                    progressDialog?.show()
                    progressDialog?.window?.let {
                        it.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                    }
                    progressDialog?.setContentView(LayoutIds.npprogress_dialog)
                    progressDialog?.isIndeterminate = true
                    progressDialog?.setCancelable(false)
                    progressDialog?.setCanceledOnTouchOutside(false)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
