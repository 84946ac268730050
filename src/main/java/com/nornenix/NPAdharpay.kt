/*
 * Runs an Aadhaar-based payment screen: the form collects amount, bank, customer fields, KYC type
 * and an RD service app, then gets biometrics through a chain of activity results. The
 * rdServiceRequestCode result starts a fingerprint capture with PID options. The
 * fingerprintRequestCode result, or the faceRequestCode result, checks the captured XML, stores it
 * HTML-encoded in responseData and shows a confirm dialog. submitAepsRequest posts the Method 19
 * payload built from binNumber, bankName and AMOUNT, postCData posts to a query the caller names,
 * and showReceipt renders the outcome. progressDialog2, otpMode and responseData are shared across
 * these steps, so showProgress must run before dismissProgress and the OTP must be entered before
 * capture in OTP mode.
 */
package com.nornenix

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
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.norvalia.MultiTextWatcher
import com.norvalia.ConfigurableWebViewClient
import com.norvalia.SpinnerSelectionListener
import com.dradazo.Fragment.ChangeHandler
import com.dradazo.SpinnerItemSelectedListener2
import com.nornenix.BeansLib.BankBean
import com.nornenix.adpter.BankAdapter
import com.nornenix.adpter.SpinnerTextAdapter
import com.nornenix.awesomedialoglibrary.AwesomeDialogBuilder

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlinx.android.synthetic.main.np_aeps.*

import org.json.JSONObject

/**
 * Extends MainActivity and overrides its progress hooks, so calls MainActivity makes to
 * showProgress and dismissProgress use the transparent dialog built here; showAlert and
 * sendRequest also come from MainActivity.
 */
class NPAdharpay : MainActivity() {
    /**
     * The three request codes (7006, 7000 and 100) differ, which is what lets onActivityResult
     * tell the service-info, fingerprint and face results apart.
     */
    internal val rdServiceRequestCode: Int = 7006
    internal val fingerprintRequestCode: Int = 7000
    lateinit var amountField: EditText
    @JvmField internal var mode: String = "5"
    lateinit var bankAdapter: BankAdapter
    /**
     * Sent as BIN in the Method 19 payload; it holds 608112 until something else in the screen
     * reassigns it.
     */
    @JvmField var binNumber: Long = 608112

    @JvmField var bankName: String = ""

    /**
     * Assigned only by showProgress, so dismissProgress must not run before showProgress has run
     * at least once, or the lateinit access throws.
     */
    lateinit var progressDialog2: ProgressDialog

    /**
     * Sent as AMT in submitAepsRequest; it is an Int, so the amount is always sent without
     * decimals.
     */
    @JvmField var AMOUNT: Int = 0

    /**
     * Package name that setPackage in the RD branch of onActivityResult uses, so only that app can
     * answer the capture intent.
     */
    var strservicepackage: String = ""

    /**
     * Labels for the RD service spinner, filled in onCreate from NPRDserviceType in the same order
     * as NPRDservicePackage.
     */
    var serviceType: ArrayList<String> = ArrayList()

    val bankItems = ArrayList<BankBean>()
    val faceRequestCode = 100



    /**
     * Ids at the same index as the labels in the KYC spinner, both loaded from resource arrays in
     * onCreate.
     */
    @JvmField var kycTypeId: ArrayList<String> = ArrayList()
    lateinit var kyctypeSpnr: Spinner
    /**
     * Dismisses only the dialog that showProgress created last, and only while it is showing, so a
     * second call is harmless.
     */
    override fun dismissProgress() {
        if(progressDialog2.isShowing)
            progressDialog2.dismiss()
    }

    /**
     * Each call builds a new ProgressDialog and replaces progressDialog2, so the field always
     * refers to the most recent dialog.
     */
    override fun showProgress(context: Context)
    {
        try
        {
            progressDialog2= ProgressDialog(context)
            progressDialog2.show()
            // A transparent window background leaves only the npprogress_dialog layout visible.
            if (progressDialog2.window != null) {
                val color = Color.TRANSPARENT
                val drawable = ColorDrawable(color)
                progressDialog2.window!!.setBackgroundDrawable(drawable)
            }
            // Runs after show() because the dialog's window and default content exist only then,
            // and this call replaces that content with the custom layout.
            progressDialog2.setContentView(R.layout.npprogress_dialog)
            progressDialog2.isIndeterminate = true
            // Neither the back key nor a touch outside can close the dialog, so it stays up until
            // dismissProgress is called.
            progressDialog2.setCancelable(false)
            progressDialog2.setCanceledOnTouchOutside(false)
        }
        catch (ex: ClassCastException)
        {
            ex.printStackTrace()
            // A ClassCastException while building the dialog is reported as the generic error
            // alert, and progressDialog2 may then hold a dialog that never got its layout.
            showAlert(R.drawable.nperror, context, context.resources.getString(R.string.nperror_occured))
        }
    }


    /**
     * Observed in onCreate by ChangeHandler(this, 1) for as long as this activity's lifecycle is
     * active.
     */
    @JvmField val liveData = MutableLiveData<Any>()

    /**
     * Holds the latest capture result: raw PID XML while it is being checked, then its
     * HTML-encoded form once a confirm dialog is shown, and "" after a failed check.
     */
    @JvmField var responseData: String = ""

    /**
     * The OTP transaction id, OTP reference and UIDAI transaction id of the last OTP request, sent
     * with the transaction; a change of OTP mode clears them.
     */
    @JvmField var pendingText1: String = ""
    @JvmField var pendingText2: String = ""
    @JvmField var pendingText3: String = ""

    companion object {
        /** The loader's starting code, as NPAeps.ZERO_CODE. */
        const val defaultCode = 0
    }

    var EDT_bankList: String = ""
    var status: String = ""
    var deviceId: String = ""

    /**
     * Handles every activity result. RESULT_OK results go to the face, fingerprint or RD-service
     * branch by request code, and every other result code only shows a failure alert for that
     * code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Face result: the "response" extra is parsed by readPidResult, which yields a pair of
            // error code and error text, or null when the data can't be read; only code "0" counts
            // as success.
            if (requestCode == faceRequestCode) {
                if (data != null) {
                    val returnedBundle = data.extras
                    if (returnedBundle != null) {
                        // Reset before reading so a failed or empty result never leaves an earlier
                        // capture in responseData.
                        responseData = ""
                        responseData = returnedBundle.getString("response", "")
                        if (responseData.isNotEmpty()) {
                            val result = com.norvalia.AppHelpers.readPidResult(responseData)
                            if (result != null) {
                                val errorCode = result.first
                                val errror = result.second
                                // Any code other than "0" clears the data and shows the returned
                                // error text, so no confirm dialog appears.
                                if ("0" != errorCode) {
                                    responseData = ""
                                    showAlert(R.drawable.nperror, this, errror as String)
                                }
                                else {
                                    var message = ""
                                    try {
                                        // If building the summary throws, message stays "" and the
                                        // confirm dialog still opens with an empty message after
                                        // the error alert.
                                        message = StringBuilder()
                                                .append("Please Confirm Transaction \n")
                                                .append("                Amount : " + amountField.text)
                                                .append("\n                Bank : $bankName")
                                                .append("\n                 ")
                                                .toString()
                                    } catch (ex: NullPointerException) {
                                        ex.printStackTrace()
                                        showAlert(R.drawable.nperror, this, resources.getString(R.string.nperror_occured))

                                    }

                                    // Escapes the XML for HTML. For example, <Resp errCode="0"/>
                                    // becomes &lt;Resp errCode=&quot;0&quot;/&gt;, and that
                                    // encoded form is what later steps read from responseData.
                                    responseData = TextUtils.htmlEncode(responseData)


                                    val dialog = AwesomeDialogBuilder(this)
                                    dialog.setTitle(com.norvalia.NPSession.appName)
                                    dialog.setMessage(message)
                                    dialog
                                            .setColoredCircle(R.color.dialogInfoBackgroundColor)
                                    dialog.setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                                    // Cancelable, so dismissing without pressing OK leaves
                                    // responseData set but starts nothing.
                                    dialog.dialog!!.setCancelable(true)
                                    dialog.setPositiveButtonText(getString(R.string.dialog_ok_button))
                                    dialog
                                            .setPositiveButtonBackgroundColor(R.color.dialogInfoBackgroundColor)
                                    dialog.setPositiveButtonTextColor(R.color.white)
                                    // The listener's second argument is 1 here and 0 in the
                                    // fingerprint branch; that is the only difference between the
                                    // two confirm dialogs.
                                    dialog.setPositiveButtonClick(AdharpayDialogListener(this, 1))

                                    dialog.show()

                                }
                            }
                            else {
                                responseData = ""
                                // readPidResult returned null, so the captured data is dropped.
                                showAlert(R.drawable.nperror, this, "Failed to parse XML Data")

                            }
                        }
                        else {
                            showAlert(R.drawable.nperror, this, "Empty data capture , please try again")


                        }

                    }
                }
            } else if (requestCode == fingerprintRequestCode) {
                // Fingerprint result: the PID XML arrives in the PID_DATA extra.
                if (data != null) {
                    val returnedBundle = data.extras
                    if (returnedBundle != null) {
                        responseData = returnedBundle.getString("PID_DATA", "")

                        if (responseData != "" && !responseData.isEmpty()) {
                            // The match runs on a lowercased copy, so <Resp errCode="0" ...>
                            // passes. It needs exactly one space between resp and errcode with
                            // errCode as the first attribute, and any other errCode value leads to
                            // "Capture Failed".
                            if (responseData.lowercase().contains("resp errcode=\"0\"")) {
                                var message = ""
                                try {
                                    message = StringBuilder()
                                            .append("Please Confirm Transaction \n")
                                            .append("                Amount : " + amountField.text)
                                            .append("\n                Bank : $bankName")
                                            .append("\n                 ").toString()

                                } catch (ex: NullPointerException) {
                                    ex.printStackTrace()
                                    showAlert(R.drawable.nperror, this, resources.getString(R.string.nperror_occured))

                                }

                                // Encoded the same way as in the face branch before the confirm
                                // dialog reads it.
                                responseData = TextUtils.htmlEncode(responseData)


                                val dialog = AwesomeDialogBuilder(this)
                                dialog.setTitle(com.norvalia.NPSession.appName)
                                dialog.setMessage(message)
                                dialog
                                        .setColoredCircle(R.color.dialogInfoBackgroundColor)
                                dialog.setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                                dialog.dialog!!.setCancelable(true)
                                dialog.setPositiveButtonText(getString(R.string.dialog_ok_button))
                                dialog
                                        .setPositiveButtonBackgroundColor(R.color.dialogInfoBackgroundColor)
                                dialog.setPositiveButtonTextColor(R.color.white)
                                dialog.setPositiveButtonClick(AdharpayDialogListener(this, 0))

                                dialog.show()

                            } else {
                                showAlert(R.drawable.nperror, this, "Capture Failed");
                            }
                        } else
                            showAlert(R.drawable.nperror, this, "Empty data capture , please try again");
                    }
                }
            } else if (requestCode == rdServiceRequestCode) {
                // RD service info result: a status containing NOTREADY stops with an alert. Any
                // other non-empty info starts the fingerprint capture, whose result comes back
                // under fingerprintRequestCode.
                if (data != null) {
                    val returnedBundle = data.extras;
                    if (returnedBundle != null) {
                        var Resp: String? = returnedBundle.getString("RD_SERVICE_INFO", "")
                        if (Resp != null) {
                            if (Resp.contains("NOTREADY")) {
                                showAlert(R.drawable.nperror, this, getString(R.string.nprdservicestatus));
                            } else {
                                Resp = returnedBundle.getString("RD_SERVICE_INFO", "")
                                if (Resp != null && Resp != "" && !Resp.isEmpty()) {
                                    try {
                                        // Device is ready: ask the selected RD service for a fingerprint capture
                                        val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                        // Limits the capture intent to the RD service app chosen
                                        // in the service spinner.
                                        intent.setPackage(strservicepackage);
                                        try {
                                            val deviceinfo = returnedBundle.getString("DEVICE_INFO", "")
                                            // Takes the text between <additional_info> and
                                            // </additional_info>; 17 is the length of the opening
                                            // tag. A missing closing tag makes indexOf return -1,
                                            // substring throws, and the catch below lets capture
                                            // go on.
                                            if (deviceinfo!!.contains("<additional_info>")) {
                                                val data = deviceinfo.substring(deviceinfo.indexOf("<additional_info>") + 17)
                                                val deviceid = data.substring(0, data.indexOf("</additional_info>"))
                                            }
                                        } catch (ex: Exception) {
                                            ex.printStackTrace()
                                        }

                                        // In OTP mode the trimmed etOtp text goes into the otp
                                        // attribute; otherwise otp stays empty. Both requests ask
                                        // for one finger capture (fCount 1) with an empty timeout,
                                        // unlike buildPidOptions.
                                        var PIDOPTS = ""
                                        if (!otpMode)
                                            PIDOPTS = "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"
                                        else
                                            PIDOPTS = "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"\" otp=\"" + etOtp.text.toString().trim() + "\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"

                                        intent.putExtra("PID_OPTIONS", PIDOPTS);
                                        // The capture result comes back to this method under
                                        // fingerprintRequestCode. Any exception while building or
                                        // starting the intent is only printed.
                                        val chooser = Intent.createChooser(intent, "Select app for fingerprint capture");
                                        startActivityForResult(chooser, fingerprintRequestCode);
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                } else {
                                    showAlert(R.drawable.nperror, this, getString(R.string.nprdservicestatusother));
                                }
                            }
                        }
                    } else {
                        // Shown only when the RD service result carries no extras bundle.
                        Toast.makeText(this, "b null ", Toast.LENGTH_LONG).show();

                    }
                }


            }
        }
        else {
            // Result codes other than RESULT_OK only show the failure alert for that request code,
            // and responseData is left as it was.
            when {
                requestCode == fingerprintRequestCode -> showAlert(R.drawable.nperror, this, "Fingerprint capture failed! , please try again")

                requestCode == rdServiceRequestCode -> showAlert(R.drawable.nperror, this, "Service Discovery Failed! , please try again")

                requestCode == faceRequestCode -> showAlert(R.drawable.nperror, this, "Face capture failed! , please try again")

                else -> showAlert(R.drawable.nperror, this, "Something went wrong! , please try again")
            }
        }
    }

    /**
     * While the session is open with a non-empty service type, back sends an NPWASC session-close
     * request through sendRequest instead of leaving. Otherwise it opens NPHomePage with the
     * slide-in animation and finishes this activity.
     */
    override fun onBackPressed() {
        if (com.norvalia.NPSession.open && !com.norvalia.NPSession.serviceType.equals("")) {
            Log.e("TAG", "onBackPressed: Service Call")
            var request = "<REQTYPE>NPWASC</REQTYPE>"
            sendRequest(request, "NPWA_SessionClose", this@NPAdharpay, com.google.zxing.maxicode.decoder.b(this@NPAdharpay, 5))

        }
        else {
            Log.e("TAG", "onBackPressed: Service Failed")
            val myIntent = Intent(this@NPAdharpay, NPHomePage::class.java)
            this@NPAdharpay.startActivity(myIntent)
            this@NPAdharpay.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
            this@NPAdharpay.finish()
        }

    }





    lateinit var btnLogin: Button
    lateinit var etOtp: EditText
    lateinit var llOTPView: LinearLayout
    lateinit var llCaptureView: LinearLayout
    lateinit var tvResend: TextView

    /**
     * Chooses between the two PID option templates, with or without the OTP, in onActivityResult
     * and buildPidOptions.
     */
    var otpMode: Boolean = false
    /**
     * setContentView must come first, because the lateinit views and synthetic view properties
     * below are all looked up in np_aeps. A missing id makes the !! casts throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.np_aeps)
        // parseColor throws IllegalArgumentException when NPSession.themeColour isn't a colour
        // string such as "#3F51B5".
        val color = Color.parseColor(com.norvalia.NPSession.themeColour)
        val colorDrawable = ColorDrawable(color)
        supportActionBar!!.setBackgroundDrawable(colorDrawable)

        val edt_wallet_mobile = findViewById<EditText>(R.id.npet_walletmobile)
        amountField = findViewById<EditText>(R.id.npet_walletamount)!!
        kyctypeSpnr = findViewById<Spinner>(R.id.sp_np_kyc_type)!!
        etOtp = findViewById<EditText>(R.id.etOtp)!!
        llOTPView = findViewById<LinearLayout>(R.id.llOTPView)!!
        llCaptureView = findViewById<LinearLayout>(R.id.llCaptureView)!!
        btnLogin = findViewById<Button>(R.id.btnGenerateOtp)!!
        tvResend = findViewById<TextView>(R.id.tvResend)!!

        val comingFrom = intent.getStringExtra("pagenm")

        // The KYC labels and kycTypeId come from two arrays that are matched by index, so both
        // need the same order and length.
        val kycType = ArrayList(listOf(*resources.getStringArray(R.array.npkyctypeoption)))
        kycTypeId = ArrayList(listOf(*resources.getStringArray(R.array.npkyctypeid)))
        val kyctypeadapter = SpinnerTextAdapter(this@NPAdharpay, R.layout.np_listview_raw, R.id.desc, kycType)

        kyctypeSpnr.adapter = kyctypeadapter

        kyctypeSpnr.onItemSelectedListener = SpinnerSelectionListener(this@NPAdharpay, 1)


        val hshServiceTypePackage = hashMapOf<String, String>()
        val NPserviceType = resources.getStringArray(R.array.NPRDserviceType)
        val NPservicePackage = resources.getStringArray(R.array.NPRDservicePackage)
        serviceType = ArrayList(listOf(*NPserviceType))
        val statusOptions = ArrayList(listOf(*resources.getStringArray(R.array.np_statusttOption)))
        statusOptions.remove("All Type")

        // Pairs each service label with the package at the same index; NPRDservicePackage must be
        // at least as long as NPRDserviceType or this loop throws.
        for (i in NPserviceType.indices)
            hshServiceTypePackage[NPserviceType[i]] = NPservicePackage[i]


        val serviceadapter = SpinnerTextAdapter(this@NPAdharpay, R.layout.np_listview_raw, R.id.desc, serviceType)
        npserviceOption.adapter = serviceadapter

        sp_trntype.setVisibility(View.GONE)
        cardTable2.setVisibility(View.GONE)
        buttoncustcap.setVisibility(View.GONE)

        // Restores the last chosen service from this activity's private preferences. If several
        // entries match, the last one wins; if none match, the spinner keeps its first item.
        for (i in NPservicePackage.indices) {
            if (getPreferences(Context.MODE_PRIVATE).getString(getString(R.string.np_selectedservies), null) == NPservicePackage[i])
                npserviceOption.setSelection(i)
        }

        // Assumes the bankList view is an AutoCompleteTextView; another view type fails the cast
        // here.
        findViewById<View>(R.id.bankList)!!.let { (it as android.widget.AutoCompleteTextView).setOnItemClickListener(BankItemClickListener(this, 0)) }


        npserviceOption.onItemSelectedListener = SpinnerItemSelectedListener2(this, hshServiceTypePackage, 1)
        amountField.addTextChangedListener(MultiTextWatcher(this, 12))
        liveData.observe(this, ChangeHandler(this, 1))


        // One listener class handles every button, and the integer picks the action: 6 for
        // generate-OTP, 7 for resend, 8 for confirm, 5 for add-money and 0 to 4 and 9 for the
        // quick amount labels.
        btnLogin.setOnClickListener(AdharpayClickListener(this, 6))

        tvResend.setOnClickListener(AdharpayClickListener(this, 7))

        buttonConfirm.setOnClickListener(AdharpayClickListener(this, 8))

        fivehundred.setOnClickListener(AdharpayClickListener(this, 9))
        thousand.setOnClickListener(AdharpayClickListener(this, 0))
        hundred.setOnClickListener(AdharpayClickListener(this, 1))
        txt_twothousand.setOnClickListener(AdharpayClickListener(this, 2))
        txt_threethousand.setOnClickListener(AdharpayClickListener(this, 3))
        txt_fivethousand.setOnClickListener(AdharpayClickListener(this, 4))

        // Progress is shown before the startup Method=1 post, which is sent with an empty body
        // parameter and answered through CallbackDispatcher(this, 6).
        showProgress(this)
        AndroidNetworking.post("https://api.aeps-gateway.example/NPWAPIWH/AEPS1Service.ashx?&Method=1")
                .setPriority(Priority.MEDIUM)
                .addBodyParameter("")
                .build()
                .getAsString(com.google.firebase.sessions.CallbackDispatcher(this, 6))

        findViewById<View>(R.id.npaepsaddmoney_btn)!!.setOnClickListener(AdharpayClickListener(this, 5))
    }


    /**
     * Returns the same template as the RD branch of onActivityResult, with timeout 10000, and
     * fills otp from etOtp only when otpMode is true.
     */
    fun buildPidOptions(): String {
        // Digest is computed but not used in the PID options
        var Hmac: String

        try {
            val key = "1000PYNNN"
            val keyBytes = key.toByteArray()
            // If the platform has no provider for "SHA256", the NoSuchAlgorithmException is
            // rethrown unchecked and ends the call.
            val sha256 = MessageDigest.getInstance("SHA256")

            Hmac = Base64.encodeToString(sha256.digest(keyBytes), Base64.NO_WRAP)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }

        var PIDOPTS = ""
        if (!otpMode)
            PIDOPTS = "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"
        else
            PIDOPTS = "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"" + etOtp.text.toString().trim() + "\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"

        return PIDOPTS

    }



    /**
     * Builds the Method 19 payload from the form fields and the current binNumber, bankName and
     * AMOUNT, then posts it Base64-encoded as the request body. The OTP view is hidden and cleared
     * first.
     */
    fun submitAepsRequest() {
        setOtpVisible(false)
        val jsonObject = JSONObject()
        val txt: String
        try {
            jsonObject.put("SSNID", com.norvalia.NPSession.sessionId)
            jsonObject.put("ASKEY", com.norvalia.NPSession.accessKey)
            jsonObject.put("Method", "19")
            jsonObject.put("UID", npet_uid.text)
            jsonObject.put("CNO", npet_mobile.text)
            jsonObject.put("BIN", binNumber)
            jsonObject.put("BNM", bankName)
            jsonObject.put("AMT", AMOUNT)
            jsonObject.put("TMD", "31")
            jsonObject.put("LAT", com.norvalia.NPSession.latitude)
            jsonObject.put("LNG", com.norvalia.NPSession.longitude)


            // Base64.DEFAULT breaks lines every 76 characters and ends with a newline, unlike the
            // NO_WRAP output in buildPidOptions, so the body can contain newlines.
            txt = Base64.encodeToString(jsonObject.toString().toByteArray(charset("UTF-8")), android.util.Base64.DEFAULT)
            if (txt == null) {
                showAlert(R.drawable.nperror, this@NPAdharpay, "Failed To Encode Data")
                return
            }
        } catch (ex: Exception) {
            val Msg = "Failed to parse JSON data :" + ex.message
            showAlert(R.drawable.nperror, this@NPAdharpay, Msg)
            ex.printStackTrace()
            return
        }

        // Shown only after the payload is ready; ResponseDispatcher(this, 4) receives the server
        // reply.
        showProgress(this@NPAdharpay)
        val url = "https://api.aeps-gateway.example/NPWAPIWH/AEPS1Service.ashx?Method=19"

        AndroidNetworking.post(url)
                .setPriority(Priority.MEDIUM)
                .addBodyParameter(txt)
                .build()
                .getAsString(com.journeyapps.barcodescanner.ResponseDispatcher(this, 4))

    }

    /**
     * Always empties etOtp first. For example, true hides btnLogin and shows etOtp, tvResend and
     * llCaptureView, while false reverses all four.
     */
    fun setOtpVisible(visible: Boolean) {
        etOtp.text.clear()
        if (visible) {
            btnLogin.visibility = View.GONE
            etOtp.visibility = View.VISIBLE
            tvResend.visibility = View.VISIBLE
            llCaptureView.visibility = View.VISIBLE
            return
        }
        btnLogin.visibility = View.VISIBLE
        etOtp.visibility = View.GONE
        tvResend.visibility = View.GONE
        llCaptureView.visibility = View.GONE
    }

    /**
     * strUrl is added after "?", so it must be a query string such as "Method=19". CData goes as a
     * form parameter with content type application/text, and progress is shown before the request
     * is sent.
     */
    fun postCData(strUrl: String, CData: String) {
        showProgress(this@NPAdharpay)
        val url = "https://api.aeps-gateway.example/NPWAPIWH/AEPS1Service.ashx?" + strUrl

        AndroidNetworking.post(url)
                .setPriority(Priority.MEDIUM)
                .setContentType("application/text")
                .addBodyParameter("CData", CData)
                .build()
                .getAsString(com.journeyapps.barcodescanner.f(this as Any, 4))
    }

    /**
     * Fills a fixed receipt table with the thirteen values in the order of the parameters. The
     * values are added as given, without escaping, and member appears in the first row.
     */
    fun showReceipt(member: String, trn_id: String, tran_type: String, tran_date: String, bank_name: String, mob_mem_no: String, aadhar_no: String, bankrefno: String, status: String, amount: String, surcharge: String, total_amount: String, balance: String) {
        val myWebView = WebView(this)

        // WebView client set up with code 9 before any content loads.
        myWebView.webViewClient = ConfigurableWebViewClient(
                this,
                9
        )

        // Rows run member, transaction id, type, date, bank, customer number, Aadhaar number, bank
        // reference, available balance, status, amount, convenience fee and total, each followed
        // by a rule row.
        val HTML =StringBuilder()
                .append("<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>AEPS</title><style type=\"text/css\">body {" +
                        "font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}.auto-style2 {" +
                        "text-align: justify;}.auto-style4 {text-align: right;height: 2px;margin-top: 0px;}tr {" +
                        "border-bottom: 1px solid black;border-collapse: collapse;}.newStyle1 {" +
                        "font-family: Georgia, \"Times New Roman\", Times, serif;}.newStyle2 {border-collapse: collapse;}</style></head><body ><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\">" +
                        "<tr><td style=\"border-bottom: none\"><table ><tr><td class=\"auto-style2\">&nbsp;</td><td class=\"auto-style2\"" +
                        " id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/aeps_logo.png\"" +
                        " style=\"height:70px;width:auto;\" /></td></tr></table></td></tr><tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; " +
                        "border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\"><tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr>" +
                        "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td" +
                        " id=\"txtMember\" colspan=\"1\">").append(member).append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
                .append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">")
                .append(trn_id)
                .append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
                .append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">")
                .append(tran_type)
                .append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
                .append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td>" +
                        "<td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">")
                .append(tran_date)
                .append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
                .append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Name</td><td class=\"auto-style2\">:</td><td id=\"txtBankName\" colspan=\"1\">")
                .append(bank_name)
                .append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
                .append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td" +
                        " ><td id=\"txtMobileNo\" colspan=\"1\">").append(mob_mem_no).append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
                .append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Aadhaar No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">")
                .append(aadhar_no)
                .append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
                .append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">")
                .append(bankrefno)
                .append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
                .append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Available Balance</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">")
                .append(balance)
                .append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
                .append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">")
                .append(status)
                .append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
                .append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">")
                .append(amount)
                .append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
                .append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">")
                .append(surcharge)
                .append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
                .append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">")
                .append(total_amount)
                .append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr></table>" +
                        "</td></tr><tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\">" +
                        " <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table></body></html>")
                .toString()

        // Loads the assembled markup as UTF-8 text/HTML with no base URL.
        myWebView.loadDataWithBaseURL(null, HTML, "text/HTML", "UTF-8", null)
    }
}
