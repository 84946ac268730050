/*
 * Runs Aadhaar-based biometric authentication as an activity. It fills its screen and spinners
 * from intent extras and string arrays, then hands capture to external apps through
 * startActivityForResult. onActivityResult routes each result by request code: an RD service info
 * result, if ready, launches fingerprint capture, and fingerprint or face results turn into
 * HTML-encoded pidData plus a confirmation dialog whose OK button goes to AepsFaAuthCallback.
 * pidData is the state shared between a capture result and that confirmation, and postAuthRequest
 * wraps network posts in the progress dialog from showProgress, which must run before
 * dismissProgress.
 */
package com.nornenix

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.norvalia.ClickHandler
import com.norvalia.SpinnerSelectionListener
import com.google.firebase.sessions.CallbackDispatcher
import com.dradazo.SpinnerItemSelectedListener2
import com.dradazo.giftCard.ResponseHandler
import com.nornenix.adpter.SpinnerTextAdapter
import com.nornenix.awesomedialoglibrary.AwesomeDialogBuilder
import com.norvalia.NPSession

class NPAepsFAAuthentication : MainActivity() {
    /**
     * Request codes that onActivityResult uses to tell results apart; the three values must stay
     * distinct or results would go to the wrong branch.
     */
    val faceRequestCode = 100
    /**
     * Package that the fingerprint CAPTURE intent is bound to through setPackage when an RD
     * service info result arrives.
     */
    var rdServicePackage = ""
    val rdServiceRequestCode = 7006
    val fingerprintRequestCode = 7000
    /**
     * Latest captured PID data, kept as a field so it outlives onActivityResult until the user
     * answers the confirmation dialog; it is HTML-encoded before that dialog and cleared on face
     * capture failures.
     */
    var pidData = ""

    /**
     * Filled from the "AANO" and "Mob" extras in onCreate and shown both on screen and in the
     * confirmation message.
     */
    var aadhaarNo = ""
    var mobileNo = ""

    lateinit var serviceOptionSpinner: Spinner
    lateinit var kycTypeSpinner: Spinner

    /**
     * From the "Method" extra; the values "10" and "11" each raise a pending-status alert in
     * onCreate.
     */
    var authMethod = ""

    /**
     * Built from string arrays in onCreate, so a list's index matches the position of its spinner
     * item.
     */
    var serviceTypes = ArrayList<String>()
    var kycTypeIds = ArrayList<String>()

    /**
     * A non-OK result only raises an alert for its request code; an OK result is handled by the
     * branch for that code, and a missing intent or extras bundle ends handling without a message
     * except where noted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
         super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == fingerprintRequestCode) {
                var message = ""

                if (data != null) {
                    val b2 = data.extras
                    if (b2 != null) {
                        // The "" default means a missing key reads as empty, so it takes the
                        // empty-capture alert below.
                        pidData = b2.getString("PID_DATA", "")
                        if (pidData != "" && pidData.isNotEmpty()) {
                            try {
                                // If this throws, message stays "" and the dialog still opens with
                                // an empty message after the error alert.
                                message = ("Please Confirm Authentication \n                AadhaarNo : " + aadhaarNo
                                        + "\n                MobileNo : " + mobileNo
                                        + "\n                 ")
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                                MainActivity.showAlert(DrawableIds.nperror,this, resources.getString(StringRes.nperror_occured))
                            }
                            // Escapes XML markup before storage, for example "<PidData>" becomes
                            // "&lt;PidData&gt;", so the stored value is no longer raw XML.
                            pidData = TextUtils.htmlEncode(pidData)

                            // Matches the face-path dialog except for the callback's second
                            // argument, 1 here and 0 there.
                            val dialog2 = AwesomeDialogBuilder(this)
                            dialog2.setTitle(NPSession.appName).setMessage(message)
                                .setColoredCircle(ColorIds.dialogInfoBackgroundColor)
                                .setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorIds.white)
                                .setCancelable(true).setPositiveButtonText(getString(StringRes.dialog_ok_button))
                                .setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                                .setPositiveButtonTextColor(ColorIds.white).setPositiveButtonClick(AepsFaAuthCallback(this,1))
                                .show()
                        } else {
                            MainActivity.showAlert(DrawableIds.nperror,this, "Empty data capture , please try again")
                        }
                    }
                }
            } else if (requestCode == rdServiceRequestCode) {
                if (data != null) {
                    val b2 = data.extras
                    if (b2 != null) {
                        // A service reporting "NOTREADY" stops here; an empty value does not
                        // contain that text and so reaches the empty check below.
                        val str = b2.getString("RD_SERVICE_INFO", "")
                        if (str != null) {
                            if (str.contains("NOTREADY")) {
                                MainActivity.showAlert(DrawableIds.nperror,this, getString(StringRes.nprdservicestatus))
                            } else {
                                // Reads the same key again; for example, a missing RD_SERVICE_INFO
                                // gives "" and shows the nprdservicestatusother alert instead of
                                // launching capture.
                                val rd = b2.getString("RD_SERVICE_INFO", "")

                                if (rd == null || rd == "" || rd.isEmpty()) {
                                    MainActivity.showAlert(DrawableIds.nperror,this, getString(StringRes.nprdservicestatusother))
                                } else {
                                    try {
                                        // The UIDAI capture action, limited to the chosen RD
                                        // service package so only that app can answer.
                                        val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                                        intent.setPackage(rdServicePackage)
                                        try {
                                            // Cuts out the device's additional info block; the result is not used
                                            val deviceInfo = b2.getString("DEVICE_INFO", "")
                                            if (deviceInfo.contains("<additional_info>")) {
                                                // 17 is the length of "<additional_info>", so the
                                                // substring starts just after the opening tag; a
                                                // missing closing tag makes indexOf return -1, and
                                                // the resulting exception is caught below.
                                                val afterStart = deviceInfo.substring(deviceInfo.indexOf("<additional_info>") + 17)
                                                afterStart.substring(0, afterStart.indexOf("</additional_info>"))
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }

                                        // Asks for one fingerprint (fCount 1) and no iris or photo
                                        // capture (iCount and pCount 0), with pidVer 2.0 and a
                                        // timeout of 10000.
                                        intent.putExtra(
                                            "PID_OPTIONS", (("<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\""
                                                    + "1" + "\" fType=\"" + "2" + "\" iCount=\"")
                                                    + "0" + "\" iType=\"" + "0" + "\" pCount=\"" + "0" + "\" pType=\"" + "0"
                                                    + "\" format=\"" + "0" +
                                                    "\" pidVer=\"2.0\" timeout=\"" + "10000" + "\" otp=\"" + "" + "\" wadh=\"" + "" + "\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>")
                                        )
                                        // The chooser lets the user pick the capturing app; its
                                        // result comes back under fingerprintRequestCode and
                                        // enters the first branch of this method.
                                        startActivityForResult(
                                            Intent.createChooser(
                                                intent,
                                                "Select app for fingerprint capture"
                                            ), fingerprintRequestCode
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    } else {
                        // Shown only when an RD service info result has an intent with no extras
                        // bundle.
                        Toast.makeText(this, "b null ", Toast.LENGTH_LONG).show()
                    }
                }
            } else if (requestCode == faceRequestCode) {
                var message = ""

                if (data != null) {
                    val b2 = data.extras
                    if (b2 != null) {
                        // Cleared first, so a failed read cannot leave an earlier capture in
                        // place.
                        pidData = ""
                        pidData = b2.getString("response", "")
                        if (pidData.isEmpty()) {
                            MainActivity.showAlert(DrawableIds.nperror,this, "Empty data capture , please try again")
                        } else {
                            // Gives a status and error message pair, or null when the response
                            // cannot be parsed, as the "Failed to parse XML Data" branch shows.
                            val parseResult = com.norvalia.AppHelpers.readPidResult(pidData)

                            if (parseResult != null) {
                                val status = parseResult.first as String
                                val errorMessage = parseResult.second

                                // Only status "0" is treated as success; any other status shows
                                // the returned error message.
                                if ("0" == status) {
                                    try {
                                        message = ("Please Confirm Authentication \n                AadhaarNo : " + aadhaarNo
                                                + "\n                MobileNo : " + mobileNo
                                                + "\n                 ")
                                    } catch (e: NullPointerException) {
                                        e.printStackTrace()
                                        MainActivity.showAlert(DrawableIds.nperror,this, resources.getString(StringRes.nperror_occured))
                                    }
                                    // Encoded only after parsing, so readPidResult receives the
                                    // raw response.
                                    pidData = TextUtils.htmlEncode(pidData)

                                    val dialog2 = AwesomeDialogBuilder(this)
                                    dialog2.setTitle(NPSession.appName).setMessage(message)
                                        .setColoredCircle(ColorIds.dialogInfoBackgroundColor)
                                        .setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorIds.white)
                                        .setCancelable(true).setPositiveButtonText(getString(StringRes.dialog_ok_button))
                                        .setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                                        .setPositiveButtonTextColor(ColorIds.white).setPositiveButtonClick(AepsFaAuthCallback(this,0))
                                        .show()
                                } else {
                                    // Cleared so a rejected face capture leaves no PID data for a
                                    // later confirmation.
                                    pidData = ""
                                    MainActivity.showAlert(DrawableIds.nperror,this, errorMessage as String)
                                }
                            } else {
                                pidData = ""
                                MainActivity.showAlert(DrawableIds.nperror,this, "Failed to parse XML Data")
                            }
                        }
                    }
                }
            }
        } else {
            // Covers cancelled and failed captures alike, with one message per request code and a
            // generic one for any other code.
            if (requestCode == fingerprintRequestCode) {
                MainActivity.showAlert(DrawableIds.nperror,this, "Fingerprint capture failed! , please try again")
            } else if (requestCode == rdServiceRequestCode) {
                MainActivity.showAlert(DrawableIds.nperror,this, "Service Discovery Failed! , please try again")
            } else if (requestCode == faceRequestCode) {
                MainActivity.showAlert(DrawableIds.nperror,this, "Face capture failed! , please try again")
            } else {
                MainActivity.showAlert(DrawableIds.nperror,this, "Something went wrong! , please try again")
            }
        }
    }
    /**
     * With an open session and a service type set, sends the session-close request and leaves the
     * next step to its callback; otherwise it returns to NPHomePage with a slide animation and
     * finishes. The superclass back handling is not called in either branch.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (NPSession.open && NPSession.serviceType != "") {
            Log.e("TAG", "onBackPressed: Service Call")
            sendRequest("<REQTYPE>NPWASC</REQTYPE>","NPWA_SessionClose",this,CallbackDispatcher(this, 8))
        }else{
            Log.e("TAG", "onBackPressed: Service Failed")
            val mainIntent = Intent(this, NPHomePage::class.java)
            startActivity(mainIntent)
            overridePendingTransition(AnimationIds.pull_in_left, AnimationIds.push_out_right)
            finish()
        }
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.np_aepsfaauthentication)

        // Color.parseColor throws IllegalArgumentException if themeColour is not a color string it
        // can parse.
        val a = Color.parseColor(NPSession.themeColour)
        val colorDrawable = ColorDrawable(a)
        supportActionBar!!.setBackgroundDrawable(colorDrawable)
        val tvMobileNo = findViewById<TextView>(IdRes.npet_mobile)
        val tvAadharNo = findViewById<TextView>(IdRes.npet_uid)
        val btnVerify = findViewById<Button>(IdRes.buttonConfirm)
        serviceOptionSpinner = findViewById<Spinner>(IdRes.npserviceOption)!!
        kycTypeSpinner = findViewById<Spinner>(IdRes.sp_np_kyc_type)!!

        val mIntent = intent
        // toString on a missing extra yields the text "null", which is then shown in the fields
        // and the confirmation message.
        aadhaarNo = mIntent.getStringExtra("AANO").toString()
        mobileNo = mIntent.getStringExtra("Mob").toString()
        authMethod = mIntent.getStringExtra("Method").toString()
        if(authMethod == "10"){
            MainActivity.showAlert(DrawableIds.ic_dialog_info,this, "Agent 2FA Registration is pending")
        }
        if(authMethod == "11"){
            MainActivity.showAlert(DrawableIds.ic_dialog_info,this, "Agent 2FA Authentication is pending")
        }

        kycTypeSpinner.visibility = View.VISIBLE

        tvAadharNo!!.text = aadhaarNo
        tvMobileNo!!.text = mobileNo

        // Maps each RD service name to the package at the same index, so NPRDservicePackage needs
        // at least as many entries as NPRDserviceType or the loop below throws.
        val spinnerMap = HashMap<String, String>()

        val servicesList = resources.getStringArray(R.array.NPRDserviceType)
        val packageList = resources.getStringArray(R.array.NPRDservicePackage)
        val d = resources.getStringArray(R.array.npkyctypeoption)
        val kycTypes: ArrayList<String> = ArrayList(d.toList())

        val kycid = resources.getStringArray(R.array.npkyctypeid)
        kycTypeIds = ArrayList(kycid.toList())


        serviceTypes = ArrayList(servicesList.toList())

        servicesList.indices.forEach {
            spinnerMap[servicesList[it]] = packageList[it]
        }

        val spinAdapter1 = SpinnerTextAdapter(this, LayoutIds.np_listview_raw, IdRes.desc, serviceTypes)
        serviceOptionSpinner.adapter = spinAdapter1

        // Restores the RD service chosen earlier, as stored in NPPreferences.
        serviceOptionSpinner.setSelection(NPPreferences.getRdServiceSelection(this))

        val spinAdapter2 = SpinnerTextAdapter(this, LayoutIds.np_listview_raw, IdRes.desc, kycTypes)
        kycTypeSpinner.adapter = spinAdapter2

        kycTypeSpinner.onItemSelectedListener = SpinnerSelectionListener(this,2)

        // Gets spinnerMap so a selected service name can be looked up as its package.
        serviceOptionSpinner.onItemSelectedListener = SpinnerItemSelectedListener2(this, spinnerMap,3)
        btnVerify!!.setOnClickListener(ClickHandler(this, 23))
    }

    /**
     * Shows the progress dialog, then posts postData as the CData body parameter to the endpoint
     * with postUrl appended as its query string; ResponseHandler receives the reply, and this
     * method never dismisses the dialog itself.
     */
    fun postAuthRequest(postUrl: String, postData: String) {
        showProgress(this)
        AndroidNetworking.post("https://api.payments.example/NPWAPIWH/AEPS1Service.ashx?" + postUrl)
            .setPriority(Priority.MEDIUM)
            .addBodyParameter("CData", postData)
            .setContentType("application/text")
            .build().getAsString(ResponseHandler(this, 3));
    }
    /**
     * lateinit, so calling dismissProgress before any showProgress throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressDialog3: ProgressDialog
    override fun showProgress(context: Context) {
        try {
            // Each call makes a new dialog and replaces the reference, so dismissProgress can only
            // reach the most recent one.
            progressDialog3 = ProgressDialog(context)
            progressDialog3.show()
            if (progressDialog3.window != null) {
                // A transparent window background leaves only the custom npprogress_dialog layout
                // visible.
                progressDialog3.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            }
            progressDialog3.setContentView(LayoutIds.npprogress_dialog)
            progressDialog3.isIndeterminate = true
            // The dialog cannot be cancelled by back or outside touches, so it stays until
            // dismissProgress runs.
            progressDialog3.setCancelable(false)
            progressDialog3.setCanceledOnTouchOutside(false)
        } catch (e: ClassCastException) {
            e.printStackTrace()
            MainActivity.showAlert(DrawableIds.nperror,context, context.resources.getString(StringRes.nperror_occured))
        }
    }

    /**
     * The isShowing check makes a second call harmless once the dialog is gone.
     */
    override fun dismissProgress() {
        if (progressDialog3.isShowing) {
            progressDialog3.dismiss()
        }
    }

    companion object
    {
        internal const val STATE_IDLE = 0
    }

}
