/*
 * Runs when a button in the Aadhaar authentication dialogs is pressed. It turns the activity's
 * authentication state into a Base64-encoded JSON request for postAuthRequest, or moves on once
 * authentication has finished. Actions 0 and 1 send the current authMethod together with the KYC
 * type chosen in the spinner. Any other action is the follow-up step. While authMethod is not
 * "11", it switches authMethod to "11" and posts again without a KYC type. Once authMethod is
 * "11", it opens the AEPS or Aadhaar Pay screen named by the nextpagenm extra and finishes the
 * activity.
 */
package com.nornenix

import android.content.Intent
import android.util.Base64
import org.json.JSONObject

/**
 * Holds only the target activity and the action code. All request fields are read from the
 * activity and NPSession when the button is pressed.
 */
class AepsFaAuthCallback(
    val activity: NPAepsFAAuthentication,
    val action: Int
) : com.nornenix.awesomedialoglibrary.interfaces.DialogCallback {

    override fun onButtonClick() {
        when (action) {
            0 -> {
                // Session keys and location come from NPSession. BIN, BNM and AMT are always sent
                // as 0, an empty string and 0.
                val payload = JSONObject()
                try {
                    payload.put("SSNID", com.norvalia.NPSession.sessionId)
                    payload.put("ASKEY", com.norvalia.NPSession.accessKey)
                    payload.put("Method", activity.authMethod)
                    payload.put("UID", activity.aadhaarNo)
                    payload.put("CNO", activity.mobileNo)
                    payload.put("BIN", 0)
                    payload.put("BNM", "")
                    payload.put("AMT", 0)
                    payload.put("TMD", "31")
                    payload.put("LAT", com.norvalia.NPSession.latitude)
                    payload.put("LNG", com.norvalia.NPSession.longitude)
                    // RDCI carries the captured PID data with surrounding whitespace trimmed.
                    payload.put("RDCI", activity.pidData.trim())
                    // The index comes from the spinner position. With no selection (-1) this
                    // throws, the catch logs it, and nothing is sent.
                    payload.put("KYCTYP", activity.kycTypeIds[activity.kycTypeSpinner!!.selectedItemPosition])
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    return
                }

                // Base64.DEFAULT inserts line breaks every 76 output characters, so longer
                // payloads are encoded over several lines.
                val data = Base64.encodeToString(payload.toString().toByteArray(), Base64.DEFAULT)
                // The method code is sent twice: in the query fragment and inside the encoded
                // payload.
                activity.postAuthRequest("&Method=" + activity.authMethod, data)
            }

            // Builds the same payload and makes the same call as action 0.
            1 -> {
                val payload = JSONObject()
                try {
                    payload.put("SSNID", com.norvalia.NPSession.sessionId)
                    payload.put("ASKEY", com.norvalia.NPSession.accessKey)
                    payload.put("Method", activity.authMethod)
                    payload.put("UID", activity.aadhaarNo)
                    payload.put("CNO", activity.mobileNo)
                    payload.put("BIN", 0)
                    payload.put("BNM", "")
                    payload.put("AMT", 0)
                    payload.put("TMD", "31")
                    payload.put("LAT", com.norvalia.NPSession.latitude)
                    payload.put("LNG", com.norvalia.NPSession.longitude)
                    payload.put("RDCI", activity.pidData.trim())
                    payload.put("KYCTYP", activity.kycTypeIds[activity.kycTypeSpinner!!.selectedItemPosition])
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    return
                }

                val data = Base64.encodeToString(payload.toString().toByteArray(), Base64.DEFAULT)
                activity.postAuthRequest("&Method=" + activity.authMethod, data)
            }

            else -> {
                // An authMethod of "11" means the follow-up request has already been sent, so this
                // press opens the next screen.
                if (activity.authMethod == "11") {
                    // The launching intent must carry nextpagenm, or the non-null assertion
                    // throws. A value that matches neither string resource leaves the user on this
                    // screen.
                    if (activity.intent.getStringExtra("nextpagenm")!! == activity.resources.getString(R.string.aeps)) {
                        val intent = Intent(activity, NPAeps::class.java)
                        intent.putExtra("pagenm", "Home")
                        activity.startActivity(intent)
                        activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                        activity.finish()
                    } else if (activity.intent.getStringExtra("nextpagenm")!! == activity.resources.getString(R.string.aadharpay)) {
                        val intent = Intent(activity, NPAdharpay::class.java)
                        intent.putExtra("pagenm", "Home")
                        activity.startActivity(intent)
                        activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                        activity.finish()
                    }
                } else {
                    // Set before the payload is built so that both the payload and the query carry
                    // "11". It also makes the next press of this button take the navigation
                    // branch.
                    activity.authMethod = "11"
                    val payload = JSONObject()
                    try {
                        payload.put("SSNID", com.norvalia.NPSession.sessionId)
                        payload.put("ASKEY", com.norvalia.NPSession.accessKey)
                        payload.put("Method", activity.authMethod)
                        payload.put("UID", activity.aadhaarNo)
                        payload.put("CNO", activity.mobileNo)
                        payload.put("BIN", 0)
                        payload.put("BNM", "")
                        payload.put("AMT", 0)
                        payload.put("TMD", "31")
                        payload.put("LAT", com.norvalia.NPSession.latitude)
                        payload.put("LNG", com.norvalia.NPSession.longitude)
                        payload.put("RDCI", activity.pidData.trim())
                    } catch (e: java.lang.Exception) {
                        // Unlike actions 0 and 1, this catch does not return, so the fields put
                        // before a failure are still posted.
                        e.printStackTrace()
                    }

                    val data = Base64.encodeToString(payload.toString().toByteArray(), Base64.DEFAULT)
                    activity.postAuthRequest("&Method=" + activity.authMethod, data)
                }
            }
        }
    }
}
