/*
 * Takes a service provider code from the launching intent, collects a mobile number, amount and
 * remarks, and posts them as a SOAP request when submit is pressed. The response arrives
 * asynchronously through ResponseHandler2, and handleTransactionResponse expects a JSON object
 * with STCODE and STMSG. serviceProviderId is shared state: it is written once in onCreate, sent
 * in the request and used again to choose how a successful response is handled. The lateinit views
 * are bound only when the id is valid, and so is the submit listener that calls submitTransaction.
 */
package com.dradazo

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.BasePage
import com.norvalia.ViewIds as AllModuleViewIds
import com.norvalia.customView.SmartInputField
import com.norvalia.dialogs.PaymentWebDialog
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.example.commonutils.CommonIds
import com.example.commonutils.StringResourceIds
import org.json.JSONObject
import java.nio.charset.StandardCharsets

class PGCMNActivity : BaseActivity() {

    lateinit var et_Mob: SmartInputField
    lateinit var et_amount: SmartInputField
    lateinit var et_remarks: SmartInputField

    lateinit var btn_submit: Button

    private val sptpList = MutableLiveData<MutableList<ChargesData>>()
    private val sptpSpinnerList: ArrayList<String> = arrayListOf()

    /**
     * Null when the "SPTP" extra is absent.
     */
    var serviceProviderId: String? = ""

    enum class ServiceProvider {
        DB_QR,
        API_STATION,
        ZACK_PAY,
        PAYU_PG,
    }

    companion object {
        /**
         * Sent as the WT element when the submit button is pressed.
         */
        const val DEFAULT_CODE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.activity_pgcmnactivity)
        showTitleBar(resources.getString(StringResourceIds.zackPay))

        serviceProviderId = ""
        serviceProviderId = intent.getStringExtra("SPTP")

        if (serviceProviderId == null || serviceProviderId == "") {
            Toast.makeText(this, "Invalid Service Provider ID", Toast.LENGTH_SHORT).show()
            // Listeners are attached only in the else branch, so after finishing here the unbound
            // lateinit fields are never read.
            finish()
        } else {
            val back = findViewById<ImageView>(AllModuleViewIds.back)

            // The !! throws a NullPointerException at startup if the layout lacks this view.
            et_Mob = findViewById<SmartInputField>(ViewIds.et_mob)!!
            et_amount = findViewById<SmartInputField>(ViewIds.amount_et)!!
            et_remarks = findViewById<SmartInputField>(ViewIds.et_remarks)!!
            btn_submit = findViewById<Button>(ViewIds.btn_submit)!!
            val rvCharges = findViewById<RecyclerView>(ViewIds.rvCharges)

            // Opens HomePage without finishing this activity.
            back!!.setOnClickListener { startActivity(Intent(this@PGCMNActivity, HomePage::class.java)) }
            btn_submit.setOnClickListener { submitTransaction(DEFAULT_CODE) }
        }
    }

    fun submitTransaction(code: Int) {

        val mobile = et_Mob.getText().toString().trim()
        val amount = et_amount.getText().toString().trim()
        val remarks = et_remarks.getText().toString().trim()

        try {
            // Offline, it returns before the progress dialog is shown, so nothing needs
            // dismissing.
            if (!BasePage.isNetworkConnected(this)) {
                val msg = this.resources.getString(StringResourceIds.checkinternet)
                BasePage.showMessageDialog(CommonIds.error, this, msg)
                return
            } else {
                BasePage.showProgressDialog(this)

                // The predicate trims spaces and control characters at both ends.
                val userMobile = com.norvalia.SessionGlobals.mobileNo.trim { it <= ' ' }
                val smsPassword = com.norvalia.SessionGlobals.smsPin.trim { it <= ' ' }

                // User text goes through escapeXml, so an amount of "5<" is sent as "5&lt;"; code,
                // latitude and longitude are inserted unescaped.
                val xmlBody = """<MRREQ><REQTYPE>PGCTR</REQTYPE><MOBILENO>${escapeXml(userMobile)}</MOBILENO><SMSPWD>${escapeXml(smsPassword)}</SMSPWD><CM>${escapeXml(mobile)}</CM><AMT>${escapeXml(amount)}</AMT><WT>$code</WT><SPTP>${escapeXml(serviceProviderId.toString())}</SPTP><LT>${com.norvalia.SessionGlobals.latitude}</LT><LG>${com.norvalia.SessionGlobals.longitude}</LG><RM>${escapeXml(remarks)}</RM><TMOD>APP</TMOD><REQP1>ANDROID</REQP1><REQP2></REQP2></MRREQ>"""

                val soapEnvelope = BasePage.buildSoapEnvelope(xmlBody, "PGCMN_TransactionRequest")

                // getAsString returns at once, and ResponseHandler2 receives this activity and the
                // same code.
                AndroidNetworking.post("https://b2b.merchant-portal.example/mRechargeWSA/AppService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(soapEnvelope.toByteArray(StandardCharsets.UTF_8))
                    .setTag("PGCMN_TransactionRequest")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(ResponseHandler2(this, code))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This replaces the five characters with predefined XML entities, so "A&B" becomes "A&amp;B",
     * and an empty input returns an empty string.
     */
    private fun escapeXml(value: String): String {
        // The initial capacity equals the input length, and the builder grows when entities
        // lengthen the text.
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '&' -> sb.append("&amp;")
                '<' -> sb.append("&lt;")
                '>' -> sb.append("&gt;")
                '"' -> sb.append("&quot;")
                '\'' -> sb.append("&apos;")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    fun handleTransactionResponse(response: JSONObject) {
        // If STCODE is missing or not an integer, this throws before the progress dialog is
        // dismissed.
        val statusCode = response.getInt("STCODE")
        BasePage.dismissProgress()

        // Zero leads to the success path; any other code shows STMSG, read as a plain string.
        if (statusCode == 0) {
            et_Mob.clearText()
            et_amount.clearText()
            et_remarks.clearText()

            // Map the SPTP code to its payment gateway; unknown codes fall back to PAYU_PG
            val serviceProvider = when (serviceProviderId) {
                "1", "3" -> ServiceProvider.DB_QR
                "33" -> ServiceProvider.API_STATION
                "32" -> ServiceProvider.ZACK_PAY
                else -> ServiceProvider.PAYU_PG
            }

            // Only ZACK_PAY opens the payment page; DB_QR, API_STATION and PAYU_PG all end in the
            // error dialog.
            when (serviceProvider) {
                ServiceProvider.ZACK_PAY -> {
                    // On success STMSG is a nested object, not the string used on failure.
                    val data = response.getJSONObject("STMSG")
                    val returnUrl = data.optString("FORM")
                    val dataBase64 = data.getString("FDATA")
                    // The basic decoder rejects invalid Base64 with IllegalArgumentException;
                    // "aGk=" decodes to "hi".
                    val statusData = java.util.Base64.getDecoder().decode(dataBase64)
                    val statusMessage = String(statusData, StandardCharsets.UTF_8)

                    try {
                        // The dialog dismisses itself before it calls back.
                        PaymentWebDialog(this, statusMessage) { _, _ ->
                            finish()
                            startActivity(Intent(this.applicationContext, HomePage::class.java))
                        }.show()
                    } catch (e: Exception) {
                        // A null exception message is shown as the text "null".
                        BasePage.showMessageDialog(CommonIds.error, this, e.message.toString())
                    }
                }
                else -> {
                    BasePage.showMessageDialog(CommonIds.error, this, "Invalid Service Provider ID")
                }
            }
        } else {
            BasePage.showMessageDialog(CommonIds.error, this, response.getString("STMSG"))
        }
    }
}
