/*
 * Runs the AEPS screen. onCreate binds the form views, fills the RD-service, transaction-type and
 * KYC-type spinners from string arrays, attaches numbered click and selection listeners, and posts
 * a bank-list request behind a blocking progress dialog. Biometric capture takes two round trips
 * through onActivityResult: an RD-service info result goes to handleRdServiceResult, which
 * launches a capture intent with PID options, and the capture result is checked and stored
 * HTML-encoded in pidData or pidData2. submitAepsRequest packs session values, form fields,
 * bankIin, bankName and amount into Base64 JSON and posts it. otpMode decides whether the PID
 * options carry the OTP typed into otpEdit.
 */
package com.nornenix

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.norvalia.MultiTextWatcher
import com.dradazo.Fragment.ChangeHandler
import com.dradazo.SpinnerItemSelectedListener2
import com.nornenix.BeansLib.BankBean
import com.nornenix.adpter.BankAdapter
import com.nornenix.adpter.SpinnerTextAdapter
import com.nornenix.customEditTextView.NPCustomEditText

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import org.json.JSONObject

/**
 * Activity built on MainActivity. It overrides the progress dialog methods, onActivityResult and
 * onBackPressed, and shares its state with the listener objects it creates in onCreate by passing
 * itself along with a mode number.
 */
class NPAeps : MainActivity() {
   lateinit var amountInput: EditText
   lateinit var serviceAdapter: SpinnerTextAdapter
   lateinit var progressDialog1: ProgressDialog
   /**
    * Sent as AMT by submitAepsRequest. Because it is an Int, the JSON carries a number rather than
    * a string.
    */
   @JvmField var amount: Int = 0
   /**
    * Read from the launching intent's "isBack" extra in onCreate, and false when the extra is
    * absent.
    */
   var isBack = false
   lateinit var kycSpinner: Spinner
   lateinit var resendView: TextView
   /**
    * When true, the PID options built in handleRdServiceResult and buildPidOptions put the trimmed
    * otpEdit text in the otp attribute. When false, the otp attribute is empty.
    */
   var otpMode = false
   lateinit var otpEdit: EditText
   lateinit var otpLayout: LinearLayout
   lateinit var captureLayout: LinearLayout
   lateinit var generateOtpButton: Button
   /**
    * Memo for findCachedView. Only non-null lookups are stored, so an id that is not in the layout
    * is searched again on every call.
    */
   val viewCache = mutableMapOf<Int, View?>()
   /**
    * Starts empty. handleRdServiceResult passes it to setPackage, so the capture intent can only
    * reach the app with this package name.
    */
   var rdServicePackage: String = ""
   /**
    * Request codes come in pairs. A result under rdServiceRequestCode makes handleRdServiceResult
    * launch capture under fingerprintRequestCode, and rdServiceRequestCode2 leads to
    * fingerprintRequestCode2 in the same way.
    */
   val rdServiceRequestCode = 7001
   val fingerprintRequestCode = 7000
   val rdServiceRequestCode2 = 7002
   val fingerprintRequestCode2 = 7003
   @JvmField var transactionType: String = ""
   /**
    * Sent as BIN and bankName as BNM by submitAepsRequest. The starting value is what gets sent
    * unless something reassigns it first.
    */
   @JvmField var bankIin: Long = 608112
   @JvmField var bankName: String = ""
   /**
    * Holds the HTML-encoded result of the first finger capture or the face capture. Any empty,
    * unparsable or non-zero-status result resets it to "", and so does toggleOtpMode, so an empty
    * value means there is no accepted capture.
    */
   @JvmField var pidData: String = ""
   /**
    * Filled by the fingerprintRequestCode2 result. Unlike pidData it is only checked for emptiness
    * and never parsed.
    */
   @JvmField var pidData2: String = ""
   /**
    * firstModeCode (1) and secondModeCode (2) are the mode numbers passed to listener
    * constructors, so one listener class can serve several views.
    */
   @JvmField val firstModeCode: Int = 1
   @JvmField val secondModeCode = 2
   /**
    * RD service type labels, taken from NPRDserviceType. Index i matches index i of
    * NPRDservicePackage.
    */
   var serviceNames = ArrayList<String>()
   companion object {
      // Used as the start index of the package-map loop and as the mode number 0 for listeners.
      const val ZERO_CODE = 0
   }
   val bankItems = ArrayList<BankBean>()
   lateinit var bankAdapter: BankAdapter
   /**
    * The result for this code is read from the "response" extra, not from "PID_DATA".
    */
   val faceRequestCode = 100

   /**
    * Each call builds a new dialog and overwrites progressDialog1, so dismissProgress can only
    * close the most recent one. Calls should be paired with dismissProgress.
    */
   override fun showProgress(context: Context) {
      try {
         progressDialog1 = ProgressDialog(context)
         progressDialog1.show()
         if (progressDialog1.window != null) {
            progressDialog1.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
         }
         // Swaps the default dialog body for npprogress_dialog. The two cancel flags stop the back
         // key and outside touches from closing it, so only dismissProgress closes it.
         progressDialog1.setContentView(R.layout.npprogress_dialog)
         progressDialog1.isIndeterminate = true
         progressDialog1.setCancelable(false)
         progressDialog1.setCanceledOnTouchOutside(false)
      } catch (exception: ClassCastException) {
         exception.printStackTrace()
         val errorMessage = context.resources.getString(R.string.nperror_occured)
         MainActivity.showAlert(R.drawable.nperror, context, errorMessage)
      }
   }

   /**
    * progressDialog1 is lateinit, so calling this before showProgress has run once throws
    * UninitializedPropertyAccessException.
    */
   override fun dismissProgress() {
      // The isShowing check makes a second dismiss, or a dismiss after the dialog has already
      // closed, do nothing.
      if (progressDialog1.isShowing()) {
         progressDialog1.dismiss()
      }
   }
   /**
    * Returns the cached view when one exists. Otherwise it calls findViewById and stores the
    * result only if it is non-null. For example, a first call for R.id.buttoncustcap does the
    * lookup and caches the view, and later calls return it from viewCache.
    */
   fun findCachedView(viewId: Int): View? {
      return viewCache[viewId] ?: findViewById<View?>(viewId)?.also { viewCache[viewId] = it }
   }
   /**
    * message is appended after "?" as the query string, and uri goes in the CData body parameter.
    * showProgress runs first so the non-cancelable dialog is up while the request is in flight.
    * The response string is passed to the callback object built with this activity and mode 7.
    */
   fun postAepsRequest(message: String, uri: String) {
      showProgress(this)
      AndroidNetworking.post("https://api.paymentgateway.example/NPWAPIWH/AEPS1Service.ashx?" + message)
         .setPriority(Priority.MEDIUM).addBodyParameter("CData", uri).setContentType("application/text")
         .build()
         .getAsString(com.google.firebase.sessions.CallbackDispatcher(this, 7))
   }

   /**
    * Concatenates the arguments straight into table rows in this order: po member, st transaction
    * ID, tt type, dt date, mi bank name, un customer number, mb Aadhaar number, after bank
    * reference, av available balance, stu status, am amount, sc convenience fees and ta total. av
    * is the last parameter but is rendered fifth from the bottom.
    */
   fun showReceipt(po: String, st: String, tt: String, dt: String, mi: String, un: String, mb: String, after: String, stu: String,
      am: String, sc: String, ta: String, av : String
   ) {
      val mWebView = WebView(this)
      // The WebView is only created and loaded here. Page events are handled by AepsWebViewClient
      // in mode 1.
      mWebView.webViewClient = AepsWebViewClient(this, 1)
      val strPrint =
     ( "" + "<!DOCTYPE html>" + "<html xmlns=\"http://www.w3.org/1999/xhtml\">" + "<head>" + "<title>AEPS</title>" + "<style type=\"text/css\">" + "body {" + "font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;" + "}" + ".auto-style2 {" + "text-align: justify;" + "}" + ".auto-style4 {" + "text-align: right;" + "height: 2px;" + "margin-top: 0px;" + "}" + "tr {" + "border-bottom: 1px solid black;" + "border-collapse: collapse;" + "}" + ".newStyle1 {" + "font-family: Georgia, \"Times New Roman\", Times, serif;" + "}" + ".newStyle2 {" + "border-collapse: collapse;" + "}" + "</style>" + "</head>" + "<body >" + "<table style=\"width: 500px; " + "margin: 0px auto auto auto; " + "border: none; " + "height: 100px;\"" + ">" + "<tr>" + "<td style=\"border-bottom: none\">" + "<table >" + "<tr>" + "<td class=\"auto-style2\">&nbsp;" + "</td>" + "<td class=\"auto-style2\"" + " id=\"baLogo\"" + " style=\"text-align:center;\"" + ">" + "<img alt=" + "\"logo\" " + "longdesc=\"logo comp\" " + "src=\"file:///android_asset/images/aeps_logo.png\" " + "style=\"height:70px;width:auto;\" /></td>" + "</tr>" + "</table>" + "</td>" + "</tr>" + "<tr>" + "<td>" + "<table style=\"width: 100%; " + "padding: 3px 3px 3px 3px; " + "border-top: none;" + "margin-bottom: auto; " + "border-radius: 10px 10px; " + "height: 100px; align:center;" + "\"" + ">" + "<tr>" + "<td colspan=\"4\">" + "<hr style=\"height:-12px\"/>" + "</td>" + "</tr>" + "<tr>" + "<td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member" + "</td>" + "<td class=\"auto-style2\">:</td>" + "<td id=\"txtMember\" colspan=\"1\">" + po + "</td>" + "</tr>" + "<tr>" + "<td colspan=\"4\">" + "<hr style=\"height: -12px\" />" + "</td>" + "</tr>" + "<tr>" + "<td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction" + " ID" + "</td>" + "<td class=\"auto-style2\">:</td>" + "<td id=\"txtTrnID\"" + " colspan=\"1\">" + st + "</td>" + "</tr>" + "<tr>" + "<td colspan=\"4\">" + "<hr style=\"height: -12px\" />" + "</td>" + "</tr>" + "<tr>" + "<td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction" + " Type" + "</td>" + "<td class=\"auto-style2\">:</td>" + "<td id=\"txtTrnType\"" + ">" + tt + "</td>" + "</tr>" + "<tr>" + "<td colspan=\"4\">" + "<hr style=\"height: -12px\" />" + "</td>" + "</tr>" + "<tr>" + "<td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction" + " Date" + "</td>" + "<td class=\"auto-style2\">:</td>" + "<td id=\"txtTrnDate\"" + ">" + dt + "</td>" + "</tr>" + "<tr>" + "<td colspan=\"4\">" + "<hr style=\"height: -12px\" />" + "</td>" + "</tr>" + "<tr>" + "<td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Name" + "</td>" + "<td class=\"auto-style2\">:</td>" + "<td id=\"txtBankName\" colspan=\"1\">" + mi + "</td>" + "</tr>" + "<tr>" + "<td colspan=\"4\">" + "<hr style=\"height: -12px\" />" + "</td>" + "</tr>" + "<tr>" + "<td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No" + "</td>" + "<td class=\"auto-style2\">:</td >" + "<td id=\"txtMobileNo\" colspan=\"1\">" + un + "</td>" + "</tr>" + "<tr>" + "<td colspan=\"4\">" + "<hr style=\"height: -12px\" />" + "</td>" + "</tr>" + "<tr>" + "<td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Aadhaar No" + "</td>" + "<td class=\"auto-style2\">:</td>" + "<td id=\"txtAadhaarNo\" colspan=\"1\">" + mb + "</td>" + "</tr>" + "<tr>" + "<td colspan=\"4\">" + "<hr style=\"height: -12px\" />" + "</td>" + "</tr>" + "<tr>" + "<td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref " + "No" + "</td>" + "<td class=\"auto-style2\">:</td>" + "<td id=\"txtBankRefNo\" colspan=\"1\">" + after + "</td>" + "</tr>" + "<tr>" + "<td colspan=\"4\">" + "<hr style=\"height: -12px\" />" + "</td>" + "</tr>" + "<tr>" + "<td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Available "+"Balance" + "</td>" + "<td class=\"auto-style2\">:</td>" + "<td id=\"txtBankRefNo\" colspan=\"1\">" + av+ "</td>" + "</tr>" + "<tr>" + "<td colspan=\"4\">" + "<hr style=\"height: -12px\" />" + "</td>" + "</tr>" + "<tr>" + "<td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status" + "</td>" + "<td class=\"auto-style2\">:</td>" + "<td id=\"txtStatus\"" + ">" + stu + "</td>" + "</tr>" + "<tr>" + "<td colspan=\"4\">" + "<hr style=\"height: -12px\" />" + "</td>" + "</tr>" + "<tr>" + "<td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount" + "</td>" + "<td class=\"auto-style2\">:</td>" + "<td id=\"txtAmount\"" + ">" + am + "</td>" + "</tr>" + "<tr>" + "<td colspan=\"4\">" + "<hr style=\"height: -12px\" />" + "</td>" + "</tr>" + "<tr>" + "<td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer" + " Convenience Fees" + "</td>" + "<td class=\"auto-style2\">:</td>" + "<td id=\"txtSCharge\"" + ">" + sc + "</td>" + "</tr>" + "<tr>" + "<td colspan=\"4\">" + "<hr style=\"height: -12px\" />" + "</td>" + "</tr>" + "<tr>" + "<td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount" + "</td>" + "<td class=\"auto-style2\">:</td>" + "<td id=\"txtTotalAmount\"" + ">" + ta+ "</td>" + "</tr>" + "<tr>" + "<td colspan=\"4\">" + "<hr style=\"height: -12px\" />" + "</td>" + "</tr>" + "</table>" + "</td>" + "</tr>" + "<tr>" + "<td style=\"text-align: center\"" + " id=\"txtFooter\"" + ">" + "<font name=" + "\"Times new Roman\">" + " <span class=\"newStyle1\">" + "Thanks for your Business !</span>" + " </font>" + "</td>" + "</tr>" + "</table>" + "</body>" + "</html>")

      mWebView.loadDataWithBaseURL(null, strPrint, "text/HTML", "UTF-8", null)
   }

   /**
    * requestCode is the capture code to launch with, not the code of the result being handled. The
    * caller passes fingerprintRequestCode or fingerprintRequestCode2, so the capture result comes
    * back to the matching branch of onActivityResult.
    */
   fun handleRdServiceResult(requestCode: Int, data: Intent) {
      val bundle = data.extras
      if (bundle != null) {
         var rdServiceInfo = bundle.getString("RD_SERVICE_INFO", "")
         // Any RD_SERVICE_INFO containing "NOTREADY" shows the status alert, and no capture is
         // launched.
         if (rdServiceInfo.contains("NOTREADY")) {
            val message = getString(R.string.nprdservicestatus)
            MainActivity.showAlert(R.drawable.nperror, this, message)
         } else {
            rdServiceInfo = bundle.getString("RD_SERVICE_INFO", "")
            // An info value that is missing or empty, which getString's "" default turns into "",
            // gets a different alert and no capture.
            if (rdServiceInfo == null || rdServiceInfo == "" || rdServiceInfo.length == 0) {
               val message = getString(R.string.nprdservicestatusother)
               MainActivity.showAlert(R.drawable.nperror, this, message)
            } else {
               try {
                  // The intent uses the RD-service fingerprint CAPTURE action, limited to
                  // rdServicePackage.
                  val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                  intent.setPackage(rdServicePackage)
                  try {
                     val deviceInfo = bundle.getString("DEVICE_INFO", "")
                     if (deviceInfo.contains("<additional_info>")) {
                        val additionalInfo = deviceInfo.substring(deviceInfo.indexOf("<additional_info>") + 17)
                        additionalInfo.substring(0, additionalInfo.indexOf("</additional_info>"))
                     }
                  } catch (exception: Exception) {
                     exception.printStackTrace()
                  }
                  // The two strings differ only in the otp attribute. They match what
                  // buildPidOptions returns for the same otpMode.
                  var pidOptions = if (!otpMode) {
                     "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"
                  } else {
                     "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"" + otpEdit.text.toString().trim() + "\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"
                  }
                  intent.putExtra("PID_OPTIONS", pidOptions)
                  // The result of whichever app the user picks in the chooser comes back under
                  // requestCode.
                  startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), requestCode)
               } catch (exception: Exception) {
                  // A failure to build or start the capture intent is only logged, and the user
                  // gets no alert.
                  exception.printStackTrace()
               }
            }
         }
      } else {
         // Reached when the RD-service result carries no extras at all.
         Toast.makeText(this, "b null ", Toast.LENGTH_LONG).show()
      }
   }

   /**
    * Routes every result by requestCode. For example, RESULT_OK under 7001 calls
    * handleRdServiceResult(7000, data), and the later capture result under 7000 is parsed and
    * stored in pidData. Results that are not OK fall to the alert chain at the bottom.
    */
   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      val fingerCode = fingerprintRequestCode
      val rdServiceCode = rdServiceRequestCode
      val fingerCode2 = fingerprintRequestCode2
      val rdServiceCode2 = rdServiceRequestCode2
      val faceCode = faceRequestCode

      // Within this branch, an OK result with null data or null extras does nothing at all: no
      // alert and no state change.
      if (resultCode == RESULT_OK) {
         if (requestCode == fingerCode) {
            if (data != null) {
               val bundle = data.extras
               if (bundle != null) {
                  // The "" default makes a missing PID_DATA key behave the same as an empty
                  // capture.
                  pidData = bundle.getString("PID_DATA", "")
                  if (pidData == "" || pidData.length == 0) {
                     MainActivity.showAlert(R.drawable.nperror, this, "Empty data capture , please try again")
                  } else {
                     // A null return means the XML could not be parsed. Otherwise first is a
                     // status string where "0" means accepted, and second is the message shown
                     // when it is not "0".
                     val parsedData = com.norvalia.AppHelpers.readPidResult(pidData)
                     if (parsedData == null) {
                        pidData = ""
                        MainActivity.showAlert(R.drawable.nperror, this, "Failed to parse XML Data")
                     } else if ("0" != parsedData.first as String) {
                        pidData = ""
                        MainActivity.showAlert(R.drawable.nperror, this, parsedData.second as String)
                     } else {
                     // The data is encoded only after it passes the checks. The green background
                     // on buttoncustcap marks the capture as done until toggleOtpMode resets it.
                     pidData = TextUtils.htmlEncode(pidData)
                     (findCachedView(R.id.buttoncustcap) as TextView).background = ContextCompat.getDrawable(this, R.drawable.np_edittext_greenbackground)
                     MainActivity.showAlert(R.drawable.npsuccess, this, "Customer Finger Print Data Access Successfully.")
                     }
                  }
               }
            }
         } else if (requestCode == rdServiceCode) {
            if (data != null) {
               handleRdServiceResult(fingerCode, data)
            }
         } else if (requestCode == fingerCode2) {
            if (data != null) {
               val bundle2 = data.extras
               if (bundle2 != null) {
                  pidData2 = bundle2.getString("PID_DATA", "")
                  if (pidData2 == "" || pidData2.length == 0) {
                     MainActivity.showAlert(R.drawable.nperror, this, "Empty data capture , please try again")
                  } else {
                     // The second capture skips readPidResult, so any non-empty PID_DATA is
                     // accepted as is.
                     pidData2 = TextUtils.htmlEncode(pidData2)
                     MainActivity.showAlert(R.drawable.npsuccess, this, "Customer Finger Print Data Access Successfully.")
                  }
               }
            }
         } else if (requestCode == rdServiceCode2) {
            if (data != null) {
               handleRdServiceResult(fingerCode2, data)
            }
         } else if (requestCode == faceCode) {
            if (data != null) {
               val bundle3 = data.extras
               if (bundle3 != null) {
                  // The face result is read from the "response" key, but after that it goes
                  // through the same parse and status checks as the first fingerprint.
                  pidData = ""
                  pidData = bundle3.getString("response", "")
                  if (pidData.length == 0) {
                     MainActivity.showAlert(R.drawable.nperror, this, "Empty data capture , please try again")
                  } else {
                     val parsedData = com.norvalia.AppHelpers.readPidResult(pidData)
                     if (parsedData != null) {
                        val status = parsedData.first as String
                        val message = parsedData.second as String
                        if ("0" != status) {
                           pidData = ""
                           MainActivity.showAlert(R.drawable.nperror, this, message)
                        } else {
                           pidData = TextUtils.htmlEncode(pidData)
                           (findCachedView(R.id.buttoncustcap) as TextView).background = ContextCompat.getDrawable(this, R.drawable.np_edittext_greenbackground)
                           MainActivity.showAlert(R.drawable.npsuccess, this, "Customer Face Data Access Successfully.")
                        }
                     } else {
                        pidData = ""
                        MainActivity.showAlert(R.drawable.nperror, this, "Failed to parse XML Data")
                     }
                  }
               }
            }
         }
      } else if (requestCode == fingerCode) {
         MainActivity.showAlert(R.drawable.nperror, this, "Fingerprint capture failed! , please try again")
      } else if (requestCode == rdServiceCode) {
         MainActivity.showAlert(R.drawable.nperror, this, "Service Discovery Failed! , please try again")
      } else if (requestCode == fingerCode2) {
         MainActivity.showAlert(R.drawable.nperror, this, "Fingerprint capture failed! , please try again")
      } else if (requestCode == rdServiceCode2) {
         MainActivity.showAlert(R.drawable.nperror, this, "Service Discovery Failed! , please try again")
      } else if (requestCode == faceCode) {
         MainActivity.showAlert(R.drawable.nperror, this, "Face capture failed! , please try again")
      } else {
         MainActivity.showAlert(R.drawable.nperror, this, "Something went wrong! , please try again")
      }
   }
   /**
    * true adds a MultiTextWatcher (mode 13) to amountInput. false posts false to loadingState and
    * shows the capture layout instead of the OTP layout. Both paths reset the buttoncustcap
    * background and clear pidData and pidData2, so any earlier capture must be taken again.
    */
   fun toggleOtpMode(mode: Boolean) {
      if (mode) {
         amountInput.addTextChangedListener(MultiTextWatcher(this, 13))
      } else {
         // postValue hands false to the observer registered in onCreate, and the delivery happens
         // later on the main thread.
         loadingState.postValue(false)
         toggleOtpViews(false)
         otpLayout.visibility = View.GONE
         otpEdit.text.clear()
         captureLayout.visibility = View.VISIBLE
      }
      (findCachedView(R.id.buttoncustcap) as TextView).background = ContextCompat.getDrawable(this, R.drawable.np_edittext_background)
      pidData = ""
      pidData2 = ""
   }

   override fun onBackPressed() {
      // While a session is open and serviceType is set, back sends a session-close request and
      // leaves navigation to the callback. Otherwise it opens NPHomePage with a slide animation
      // and finishes. super.onBackPressed is never called.
      if (com.norvalia.NPSession.open && com.norvalia.NPSession.serviceType != "") {
         Log.e("TAG", "onBackPressed: Service Call")
         sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, com.google.zxing.maxicode.decoder.b(this, 6))
      } else {
         Log.e("TAG", "onBackPressed: Service Failed")
         startActivity(Intent(this, NPHomePage::class.java))
         overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
         finish()
      }
   }
   /**
    * Returns the same PID options XML that handleRdServiceResult builds, with the otp attribute
    * filled only in otpMode. If the digest algorithm is unavailable, it throws a RuntimeException
    * before returning anything.
    */
   fun buildPidOptions(): String {
      val hashBytes = try {
         val digest = MessageDigest.getInstance("SHA256")
         val encodedHash = digest.digest("1000PYNNN".toByteArray(Charsets.UTF_8))
         Base64.encodeToString(encodedHash, android.util.Base64.NO_WRAP)
      } catch (e: NoSuchAlgorithmException) {
         throw RuntimeException(e)
      }
      return if (otpMode) {
         "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"" + otpEdit.text.toString().trim() + "\" wadh=\"\" posh=\"UNKNOWN\" />" +
                 "<CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"
      } else {
         "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" />" +
                 "<CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"
      }
   }

   /**
    * Hides the capture views first, which also clears otpEdit. It then sends Method 19 in both the
    * JSON and the query string. UID and CNO come from the trimmed NPCustomEditText fields, and LAT
    * and LNG come from NPSession.
    */
   fun submitAepsRequest() {
      toggleCaptureViews(false)
      val jsonObject = JSONObject()
      try {
         jsonObject.put("SSNID", com.norvalia.NPSession.sessionId)
         jsonObject.put("ASKEY", com.norvalia.NPSession.accessKey)
         jsonObject.put("Method", "19")
         jsonObject.put("UID", (findCachedView(R.id.npet_uid) as NPCustomEditText).text.toString().trim())
         jsonObject.put("CNO", (findCachedView(R.id.npet_mobile) as NPCustomEditText).text.toString().trim())
         jsonObject.put("BIN", bankIin)
         jsonObject.put("BNM", bankName)
         jsonObject.put("AMT", amount)
         jsonObject.put("TMD", "31")
         jsonObject.put("LAT", com.norvalia.NPSession.latitude)
         jsonObject.put("LNG", com.norvalia.NPSession.longitude)
         // Base64.DEFAULT inserts line breaks into long output, unlike the NO_WRAP flag used in
         // buildPidOptions.
         val encodedData = Base64.encodeToString(jsonObject.toString().toByteArray(Charsets.UTF_8), Base64.DEFAULT)
         if (encodedData == null) {
            MainActivity.showAlert(R.drawable.nperror, this, "Failed To Encode Data")
            return
         }
         // The progress dialog is shown only once encoding has succeeded. Its dismissal is left to
         // the response callback built with mode 5.
         showProgress(this)
         AndroidNetworking.post("https://api.paymentgateway.example/NPWAPIWH/AEPS1Service.ashx?" + "&Method=19")
            .setPriority(Priority.MEDIUM)
            .addBodyParameter("CData", encodedData).build().getAsString(com.journeyapps.barcodescanner.ResponseDispatcher(this, 5))
      } catch (e: Exception) {
         MainActivity.showAlert(R.drawable.nperror, this, "Failed to parse JSON data :" + e.message)
         e.printStackTrace()
         return
      }
   }
   /**
    * Always clears otpEdit first. true hides the generate button and shows the OTP field, resend
    * link and capture layout. false shows only the generate button.
    */
   fun toggleCaptureViews(mode: Boolean) {
      otpEdit.text.clear()
      if (mode) {
         generateOtpButton.visibility = View.GONE
         otpEdit.visibility = View.VISIBLE
         resendView.visibility = View.VISIBLE
         captureLayout.visibility = View.VISIBLE
      } else {
         generateOtpButton.visibility = View.VISIBLE
         otpEdit.visibility = View.GONE
         resendView.visibility = View.GONE
         captureLayout.visibility = View.GONE
      }
   }
   /**
    * otpLayout and captureLayout are always switched in opposite directions, so exactly one of
    * them is visible afterward, and the OTP text is cleared either way.
    */
   fun toggleOtpViews(mode: Boolean) {
      if (mode) {
         otpLayout.visibility = View.VISIBLE
         otpEdit.text.clear()
         captureLayout.visibility = View.GONE
      } else {
         otpLayout.visibility = View.GONE
         otpEdit.text.clear()
         captureLayout.visibility = View.VISIBLE
      }
   }
   /**
    * Shows a title-less dialog with message in txt_edtagentconst. The !! throws if that view is
    * missing from np_aeconstdialog. The dialog is not dismissed here.
    */
   fun showConsent(message: String) {
      val dialog = Dialog(this, R.style.NPDialogAnimation)
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
      dialog.setContentView(R.layout.np_aeconstdialog)
      (dialog.findViewById<TextView>(R.id.txt_edtagentconst))!!.text =
         message
      dialog.show()
   }
   /**
    * Replaced in onCreate by the npkyctypeid array. Its index i matches KYC label i in the
    * kycSpinner adapter.
    */
   @JvmField var kycTypeIds = ArrayList<String>()

   /**
    * Observed in onCreate through ChangeHandler mode 2. toggleOtpMode posts false to it.
    */
   val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.np_aeps)

      // 🔥 Dynamic Color Apply
      val dynamicColor = Color.parseColor(com.norvalia.NPSession.themeColour)
      val colorDrawable = ColorDrawable(dynamicColor)
      supportActionBar!!.setBackgroundDrawable(colorDrawable)

      val walletMobileEdit = findViewById<EditText>(R.id.npet_walletmobile)
      // These lateinit fields must be assigned here, before any listener runs, because the toggle
      // and submit methods read them.
      amountInput = findViewById<EditText>(R.id.npet_walletamount)!!
      otpEdit = findViewById<EditText>(R.id.etOtp)!!
      resendView = findViewById<TextView>(R.id.tvResend)!!
      otpLayout = findViewById<LinearLayout>(R.id.llOTPView)!!
      captureLayout = findViewById<LinearLayout>(R.id.llCaptureView)!!
      generateOtpButton = findViewById<Button>(R.id.btnGenerateOtp)!!
      kycSpinner = findViewById<Spinner>(R.id.sp_np_kyc_type)!!
      val kycTypeLabels = ArrayList(resources.getStringArray(R.array.npkyctypeoption).toList())
      kycTypeIds = ArrayList(resources.getStringArray(R.array.npkyctypeid).toList())
      val intent = intent
      isBack = intent.getBooleanExtra("isBack", false)
      val servicePackageMap = HashMap<String, String>()
      val rdServiceTypes = resources.getStringArray(R.array.NPRDserviceType)
      val rdServicePackages = resources.getStringArray(R.array.NPRDservicePackage)
      serviceNames = ArrayList(rdServiceTypes.toList())
      val statusArray = resources.getStringArray(R.array.np_statusttOption)
      val statusList = ArrayList(statusArray.toList())
      // Removing "All Type" means the transaction-type spinner offers no catch-all entry.
      statusList.remove("All Type")
      var index = ZERO_CODE
      val rdServiceCount = rdServiceTypes.size
      // Pairs types with packages by index, so the package array must be at least as long as the
      // type array. For example, types[0] maps to packages[0]. If the package array is shorter,
      // the loop throws ArrayIndexOutOfBoundsException.
      while (index < rdServiceCount) {
         servicePackageMap[rdServiceTypes[index]] = rdServicePackages[index]
         ++index
      }
      val serviceAdapter = SpinnerTextAdapter(this, R.layout.np_listview_raw, R.id.desc, serviceNames)
      (findCachedView(R.id.npserviceOption) as Spinner).adapter = serviceAdapter
      // Restores the saved RD-service choice. The index must fall inside serviceNames.
      val agentIndex = NPPreferences.getRdServiceSelection(this)
      (findCachedView(R.id.npserviceOption) as Spinner).setSelection(agentIndex)
      val statusAdapter = SpinnerTextAdapter(this, R.layout.np_listview_raw, R.id.desc, statusList)
      (findCachedView(R.id.sp_trntype) as Spinner).adapter = statusAdapter
      val kycAdapter = SpinnerTextAdapter(this, R.layout.np_listview_raw, R.id.desc, kycTypeLabels)
      kycSpinner.adapter = kycAdapter
      // kycSpinner and sp_trntype share AepsTransactionTypeListener and are told apart by modes 0
      // and 1.
      kycSpinner.onItemSelectedListener = AepsTransactionTypeListener(this, ZERO_CODE)
      (findCachedView(R.id.chkAgentConsent) as AppCompatCheckBox).setOnClickListener(AepsClickListener(this, ZERO_CODE))
      (findCachedView(R.id.chkCustomerConsent) as AppCompatCheckBox).setOnClickListener(
         AepsClickListener(this, 12))
      (findCachedView(R.id.bankList) as AutoCompleteTextView).onItemClickListener = BankItemClickListener(this, firstModeCode)
      (findCachedView(R.id.npserviceOption) as Spinner).onItemSelectedListener = SpinnerItemSelectedListener2(this, servicePackageMap, secondModeCode)
      (findCachedView(R.id.sp_trntype) as Spinner).onItemSelectedListener = AepsTransactionTypeListener(this, firstModeCode)
      (findCachedView(R.id.buttoncustcap) as TextView).setOnClickListener(AepsClickListener(this, 13))
      (findCachedView(R.id.buttonConfirm) as Button).setOnClickListener(AepsClickListener(this, firstModeCode))
      (findCachedView(R.id.buttonReset) as Button).setOnClickListener(AepsClickListener(this, secondModeCode))
      (findCachedView(R.id.fivehundred) as TextView).setOnClickListener(AepsClickListener(this, 3))
      (findCachedView(R.id.thousand) as TextView).setOnClickListener(AepsClickListener(this, 4))
      (findCachedView(R.id.hundred) as TextView).setOnClickListener(AepsClickListener(this, 5))
      (findCachedView(R.id.txt_twothousand) as TextView).setOnClickListener(AepsClickListener(this, 6))
      (findCachedView(R.id.txt_threethousand) as TextView).setOnClickListener(AepsClickListener(this, 7))
      (findCachedView(R.id.txt_fivethousand) as TextView).setOnClickListener(AepsClickListener(this, 8))
      // The progress dialog is opened before the bank-list request and is not dismissed in
      // onCreate, so closing it depends on the request's callback.
      this.showProgress(this)
      fetchBankList()
      (findCachedView(R.id.npaepsaddmoney_btn) as Button).setOnClickListener(AepsClickListener(this, 9))
      // The observer is tied to this activity's lifecycle, so posted values are delivered only
      // while it is at least started.
      loadingState.observe(this, ChangeHandler(this, 2))
      generateOtpButton.setOnClickListener(AepsClickListener(this, 10))
      resendView.setOnClickListener(AepsClickListener(this, 11))
   }
   /**
    * Requests Method=1 with an empty CData body. The response string goes to the callback built
    * with this activity and mode 5.
    */
   private fun fetchBankList() {
      Log.e("TAG_BANK-->", "fetchBankList: ")
      AndroidNetworking.post("https://api.paymentgateway.example/NPWAPIWH/AEPS1Service.ashx?" + "Method=1")
         .setPriority(Priority.MEDIUM).addBodyParameter("CData", "").build()
         .getAsString(com.journeyapps.barcodescanner.f(this as Any, 5))
   }
   @JvmField var sessionId = ""
   @JvmField var sessionKey = ""
   @JvmField var sessionToken = ""

}
