/*
 * Class f is one callback object that several screens share: it acts as a network string listener,
 * JSON result listener, date-pick listener, dialog callback, swipe-refresh listener and action
 * callback. Each instance pairs a target with an integer kind, and most callbacks cast target to
 * the type that kind expects, read the server reply and update that screen. One secondary
 * constructor instead fills target as a JSONObject of embedded-player options, or keeps the
 * application context for kind 25, which getAdvertisingId needs. onButtonClick posts an encoded
 * settlement request and hands the reply to a separate listener, not to this instance.
 */
package com.journeyapps.barcodescanner

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Toast
import com.norvalia.RequestTextHelpers
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norvalia.AdapterLib.ClickDispatcher
import com.norvalia.BasePage
import com.norvalia.utils.ActionDispatcher
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.example.commonutils.DrawerListener
import com.example.commonutils.CommonIds
import com.example.commonutils.StringResourceIds
import com.dradazo.DialogChoiceListener
import com.dradazo.RZPG.RZPGOnlineTopup
import com.dradazo.giftCard.GiftCardReports
import com.dradazo.giftCard.ReportClickListener
import com.dradazo.upiCollectDialog.UpiCollectClickListener
import com.nornenix.MainActivity
import com.nornenix.NPAdharpay
import com.nornenix.NPAeps
import com.nornenix.NPAepsFundsettlemnt
import com.nornenix.NPEditeProfile
import com.nornenix.NPHomePage
import com.nornenix.NPOtherUtilityService
import com.nornenix.NPPaytmUPIReport
import com.nornenix.NPSelfBank
import com.nornenix.NPSerreport
import com.nornenix.NPUPIPaytm_rptlist
import com.nornenix.NPUtilityCategory
import com.nornenix.NPUtilityDetails
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NP_PaytmUPIActivity
import com.nornenix.AnimationIds
import com.nornenix.ColorIds
import com.nornenix.DrawableIds
import com.nornenix.IdRes
import com.nornenix.LayoutIds
import com.nornenix.StringRes
import com.nornenix.AdharpayDialogListener
import com.nornenix.ReceiptAdapter
import com.nornenix.BeansLib.BankBean
import com.nornenix.BeansLib.TransactionBean
import com.nornenix.BeansLib.OperatorBean
import com.nornenix.adpter.BankAdapter
import com.nornenix.customEditTextView.NPCustomEditText
import com.nornenix.awesomedialoglibrary.AwesomeDialogBuilder
import com.nornenix.awesomedialoglibrary.interfaces.DialogCallback
import com.nornenix.interface_.JsonResultListener
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage
import com.solritra.dmrcmnmoneytransfer.DmrcmnSendClickListener
import com.solritra.dmrcmnmoneytransfer.RecipientClickListener
import com.solritra.nppmoneytransfer.ActionCallback
import com.solritra.nppmoneytransfer.NPPAddRecipientClickListener
import com.solritra.nppmoneytransfer.NPPBasePage
import com.solritra.nppmoneytransfer.NPPMTSend
import com.solritra.nppmoneytransfer.Beans.RecipientRecord
import com.solritra.nppmoneytransfer.adapter.OtpClickListener
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * target is stored untyped and cast separately in each callback. kind is read only by
 * onJsonResult, onError and onResponse, so the pair must match the callback that will fire. For
 * example, kind 7 in onJsonResult casts to NPEditeProfile. The same kind 7 reaching onResponse
 * falls to its else branch and casts to NPPMTSend. A mismatched pair fails with ClassCastException
 * at the cast.
 */
class f(val target: Any, val kind: Int) : StringRequestListener, DrawerListener,
    JsonResultListener, DialogCallback,
    SwipeRefreshLayout.OnRefreshListener,
    ActionCallback {
    // kind 25 keeps the application context; any other kind builds the embedded player options
    constructor(context: Context, kind: Int) : this(if (kind == 25) context.applicationContext else JSONObject(), kind) {
        // Returning early leaves target as the application context, which getAdvertisingId casts
        // to Context. None of the option writes below run for this kind.
        if (kind == 25) return
        // Each putOption writes an integer into the JSONObject made as target. After the
        // constructor the object holds autoplay 0, mute 0, controls 0, enablejsapi 1, fs 0,
        // origin, rel 0, iv_load_policy 3 and cc_load_policy 0, in that order of insertion.
        putOption(0, "autoplay")
        putOption(0, "mute")
        putOption(0, "controls")
        putOption(1, "enablejsapi")
        putOption(0, "fs")
        // The origin value is the app's package name with an https scheme in front, so it changes
        // with the package the code is built into.
        val origin: String = "https://" + context.packageName
        try {
            (target as JSONObject).put("origin", origin)
        } catch (e: JSONException) {
            // The checked JSONException is rethrown as an unchecked RuntimeException. The
            // constructor then fails outright instead of returning an object with a partial option
            // set.
            throw RuntimeException("Illegal JSON value origin: $origin")
        }

        putOption(0, "rel")
        putOption(3, "iv_load_policy")
        putOption(0, "cc_load_policy")
    }

    /**
     * Casts target to JSONObject on every call, so an instance built with kind 25 or any non-JSON
     * target throws ClassCastException here. Writing a name that is already present replaces its
     * earlier value. A JSONException is rethrown unchecked with the name and value in the message.
     */
    fun putOption(value: Int, name: String) {
        try {
            (target as JSONObject).put(name, value)
        } catch (e: JSONException) {
            throw RuntimeException("Illegal JSON value " + name + ": " + value)
        }
    }

    /**
     * Marks the settlement page with status id "9" and builds a JSON payload from the session id
     * and key plus the page's fields. It Base64-encodes the payload, shows the page's progress
     * indicator and posts it. The reply goes to a com.google.zxing.maxicode.decoder.b built from
     * the page and 7, not to this instance.
     */
    override fun onButtonClick() {
        val npAepsFundsettlemnt = target as NPAepsFundsettlemnt

        // The status id is written to the page first because the payload's Method and the query's
        // Method both read it back from the page afterwards.
        val methodNo = "9"
        npAepsFundsettlemnt.defaultStatusId = methodNo
        val strStoreMobList: String = npAepsFundsettlemnt.amount
        val strStoreAdd: String = npAepsFundsettlemnt.selectedBankId

        // Six keys in fixed order: session id, access key, method, BKID, SAMT and TRMD.
        val postData = JSONObject()
        try {
            postData.put("SSNID", com.norvalia.NPSession.sessionId)
            postData.put("ASKEY", com.norvalia.NPSession.accessKey)
            postData.put("Method", npAepsFundsettlemnt.defaultStatusId)
            // Values go by the page's fields as they stand. BKID takes paymentModeIndex, SAMT
            // takes amount through strStoreMobList, and TRMD takes selectedBankId through
            // strStoreAdd.
            postData.put("BKID", npAepsFundsettlemnt.paymentModeIndex)
            postData.put("SAMT", strStoreMobList)
            postData.put("TRMD", strStoreAdd)
        } catch (e: Exception) {
            // A failed put is only printed. The request is still sent with whatever keys were
            // added before the failure.
            e.printStackTrace()
        }
        // Base64.DEFAULT breaks lines after every 76 output characters, adds a trailing newline,
        // and may emit '+', '/' and '='. A 100-byte JSON text becomes ceil(100/3)*4 = 136
        // characters, split into lines of 76 and 60. The same string is URL-encoded into the query
        // and also sent as is as the body.
        val baseapp: String = Base64.encodeToString(postData.toString().toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        // URLEncoder turns the Base64 text's '+', '/', '=' and line breaks into %2B, %2F, %3D and
        // %0A. The query therefore carries no raw Base64 symbols. A 136-character encoded payload
        // with one inner line break grows by at least six characters in the query.
        val url = "https://api.paygateway.example/NPWAPI/AEPS1Service.ashx?&Method=" + npAepsFundsettlemnt.defaultStatusId + "&CData=" + java.net.URLEncoder.encode(baseapp, "UTF-8")
        // Progress is shown before the request starts, and closing it is left to the reply
        // listener. Nothing in this method hides it again.
        npAepsFundsettlemnt.showProgress(npAepsFundsettlemnt)
        // getAsString delivers the raw reply text, unparsed, to the listener passed in, with the
        // request queued at medium priority.
        AndroidNetworking.post(url)
            .setPriority(Priority.MEDIUM)
            .setContentType("application/text").addBodyParameter(baseapp)
            .build()
            .getAsString(com.google.zxing.maxicode.decoder.b(npAepsFundsettlemnt, 7))
    }

    /**
     * Here target must be a com.google.zxing.maxicode.decoder.b whose own target field holds an
     * NPPAddRecipientClickListener. That listener's recipient activity is finished with RESULT_OK,
     * so the screen that started it receives a success result.
     */
    override fun onComplete2() {
        val responseHandler = target as com.google.zxing.maxicode.decoder.b
        (responseHandler.target as NPPAddRecipientClickListener).recipient.setResult(Activity.RESULT_OK)
        (responseHandler.target as NPPAddRecipientClickListener).recipient.finish()
    }

    /**
     * Handler() with no argument binds to the calling thread's looper, so this must run on a
     * thread that has one, as refresh callbacks on the main thread do. The androidx.core.widget.b
     * built from this and 10 is posted to run after 2000 ms.
     */
    override fun onRefresh() {
        Handler().postDelayed(androidx.core.widget.b(this, 10), 2000L)
    }

    /**
     * Kind 7 and the else branch read STCODE outside any try, so a missing or non-numeric code
     * throws JSONException out of this method. Kinds 3, 11 and 15 catch and print their own
     * failures. Kinds 8, 9, 10, 13 and 14 do not read STCODE at all.
     */
    @Throws(JSONException::class)
    override fun onJsonResult(result: JSONObject) {
        val targetObject = target

        when (kind) {
            // Kind 3 answers a form held by a ReceiptAdapter. STCODE 0 shows the message,
            // complaint id and assignee from STMSG and resets the form. Any other code shows STMSG
            // as an error.
            3 -> try {
                val sts_msg = result.getInt("STCODE")
                if (sts_msg == 0) {
                    val t = targetObject as ReceiptAdapter

                    val responseObj = result["STMSG"]
                    var msg = ""
                    var cmpid = ""
                    var cass = ""
                    // STMSG may arrive as an array or a single object. For an array each element
                    // overwrites msg, cmpid and cass, so only the last element reaches the alert.
                    // Two elements with CMPID 11 and 12 show 12. Any other type leaves all three
                    // empty, and the alert shows only the fixed labels.
                    if (responseObj is JSONArray) {
                        val jsonArray: JSONArray = result.getJSONArray("STMSG")
                        val length: Int = jsonArray.length()
                        for (i in 0 until length) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            msg = jsonObject.getString("MSG")
                            cmpid = jsonObject.getString("CMPID")
                            cass = jsonObject.getString("CASS")
                        }
                    } else if (responseObj is JSONObject) {
                        val jsonObject: JSONObject = result.getJSONObject("STMSG")
                        msg = jsonObject.getString("MSG")
                        cmpid = jsonObject.getString("CMPID")
                        cass = jsonObject.getString("CASS")
                    }
                    val dismiss = t.context

                    MainActivity.showAlert(DrawableIds.npsuccess, dismiss, msg + "\n" + "Complaint Id : " + cmpid + "\n" + "Complaint Assigned : " + cass)

                    // The form is reset only on success: the dialog closes, fromdate and amount
                    // are emptied and the category spinner returns to position 0.
                    t.dialog.dismiss()
                    t.fromdate.setText("")
                    t.amount.setText("")
                    t.spinner_Cat.setSelection(0)
                } else {
                    val t = targetObject as ReceiptAdapter
                    val dismiss = t.context
                    val responseObj = result.getString("STMSG")

                    MainActivity.showAlert(DrawableIds.nperror, dismiss, responseObj)
                }
            } catch (ex: JSONException) {
                // A missing key or wrong type anywhere in this branch, such as an element without
                // CASS, ends here. It is only printed, so the user sees no alert.
                ex.printStackTrace()
            }
            // Kind 7 builds the profile page again once a save is taken, and shows the server's
            // message when it is refused. For kind 8 the whole result goes to the page's handler.
            7 -> {
                // STCODE is compared as text. org.json renders numbers as text, so both a numeric
                // 0 and the string "0" match, while 0.0 would not.
                if (result.getString("STCODE") == "0") NPEditeProfile.refreshProfile(targetObject as NPEditeProfile)
                else MainActivity.showAlert(DrawableIds.nperror, targetObject as NPEditeProfile, result.getString("STMSG"))
            }
            8 -> {
                NPHomePage.handleMenuRights(targetObject as NPHomePage, result)
            }
            // Kind 9 never reads result. Any reply returns storedText1 as the msg extra with
            // RESULT_OK and closes the home page.
            9 -> {
                val tt = targetObject as NPHomePage
                val returnIntent = Intent()
                returnIntent.putExtra("msg", tt.storedText1)
                tt.setResult(Activity.RESULT_OK, returnIntent)
                tt.finish()
            }
            // Same as kind 9 for NPOtherUtilityService, but it also puts the session's serviceType
            // under Sertype.
            10 -> {
                val tt = targetObject as NPOtherUtilityService
                val returnIntent = Intent()
                returnIntent.putExtra("msg", tt.storedText1)
                returnIntent.putExtra("Sertype", com.norvalia.NPSession.serviceType)
                tt.setResult(Activity.RESULT_OK, returnIntent)
                tt.finish()
            }
            // Kind 11 turns STMSG into TransactionBean rows and appends them to rptPage.serviceIds
            // without clearing it first. Kind 15 below clears its list before refilling.
            11 -> {
                val rptPage = targetObject as NPPaytmUPIReport
                try {
                    val str = result.getInt("STCODE")
                    if (str == 0) {
                        val responseObj = result["STMSG"]

                        val items = rptPage.serviceIds
                        // Seven string fields per row. A missing key throws JSONException, which
                        // stops the loop, skips the screen change and is printed by the catch
                        // below.
                        if (responseObj is JSONArray) {
                            val transactions = result.getJSONArray("STMSG")
                            var c = 0
                            while (c < transactions.length()) {
                                val jsonObject = transactions.getJSONObject(c)
                                val transactionValue = TransactionBean()
                                transactionValue.transactionId = jsonObject.getString("TRNID")
                                transactionValue.transactionDate = jsonObject.getString("TRNDATE")
                                transactionValue.customerName = jsonObject.getString("CNM")
                                transactionValue.customerMobile = jsonObject.getString("CMOBNO")
                                transactionValue.customerEmail = jsonObject.getString("CEML")
                                transactionValue.description = jsonObject.getString("DISC")
                                transactionValue.status = jsonObject.getString("STATUS")
                                items.add(transactionValue)
                                c++
                            }
                        } else {
                            // Anything that is not an array is read as one object. A plain-text
                            // STMSG with code 0 therefore throws here and is only printed.
                            val jsonObject = result.getJSONObject("STMSG")
                            val transactionValue = TransactionBean()
                            transactionValue.transactionId = jsonObject.getString("TRNID")
                            transactionValue.transactionDate = jsonObject.getString("TRNDATE")
                            transactionValue.customerName = jsonObject.getString("CNM")
                            transactionValue.customerMobile = jsonObject.getString("CMOBNO")
                            transactionValue.customerEmail = jsonObject.getString("CEML")
                            transactionValue.description = jsonObject.getString("DISC")
                            transactionValue.status = jsonObject.getString("STATUS")
                            items.add(transactionValue)
                        }

                        // The list moves to the next screen through the session's upiRows, set
                        // before the activity starts. With an empty list and an empty STMSG array,
                        // nothing visible happens.
                        if (items.size > 0) {
                            com.norvalia.NPSession.upiRows = items

                            rptPage.startActivity(Intent(rptPage, NPUPIPaytm_rptlist::class.java))
                            // The transition animation is set right after startActivity. finish
                            // then removes the report form from the back stack.
                            rptPage.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                            rptPage.finish()
                        }
                    }
                    else
                    {
                        val msg = result.getString("STMSG")
                        MainActivity.showAlert(DrawableIds.nperror, rptPage, msg)
                    }
                } catch (e: Exception) {
                    // Every failure in kind 11, including a cast or a missing key, is only
                    // printed, so the page stays without a message.
                    e.printStackTrace()
                }
            }
            // The whole result is logged at error level under tag TAG before NPUtilityCategory
            // receives it.
            13 -> {
                Log.e("TAG", "WebCallback: $result")
                (targetObject as NPUtilityCategory).onServiceTypesResponse(result)
            }
            14 -> {
                NPUtilityDetails.handleResponse(targetObject as NPUtilityDetails, result)
            }
            // Kind 15 checks the code first and parses rows second. A nonzero code shows STMSG as
            // an error and stops before the list is touched.
            15 -> {
                val current = targetObject as NPUtilitytransactionReport
                try {
                    val str = result.getInt("STCODE")

                    if (str != 0)
                    {
                        val msg = result.getString("STMSG")
                        MainActivity.showAlert(DrawableIds.nperror, current, msg)
                        return
                    }
                } catch (unused: Exception) {
                    unused.printStackTrace()
                    // This return leaves onJsonResult entirely, not just the branch. A missing
                    // STCODE therefore stops here after printing.
                    return
                }
                val items = current.transactionList
                try {
                    // Clearing before refilling makes a repeated reply replace the earlier rows
                    // instead of adding to them.
                    if (items.size > 0) {
                        items.clear()
                    }

                    // Eleven string fields per OperatorBean. An array gives one bean per element,
                    // and anything else is read as one object.
                    if (result["STMSG"] is JSONArray) {
                        val jsonArray = result.getJSONArray("STMSG")
                        var c = 0
                        while (c < jsonArray.length()) {
                            val jSONObject = jsonArray.getJSONObject(c)
                            val operatorBean = OperatorBean()
                            operatorBean.transactionNo = jSONObject.getString("TRNNO")
                            operatorBean.transactionDate = jSONObject.getString("TRNDATE")
                            operatorBean.serviceId = jSONObject.getString("SERID")
                            operatorBean.productId = jSONObject.getString("PROID")
                            operatorBean.serviceName = jSONObject.getString("SERNAME")
                            operatorBean.serviceType = jSONObject.getString("SERTYPE")
                            operatorBean.customerNo = jSONObject.getString("CUSTNO")
                            operatorBean.amount = jSONObject.getString("AMT")
                            operatorBean.operatorId = jSONObject.getString("OPRID")
                            operatorBean.statusText = jSONObject.getString("STTDSC")
                            operatorBean.statusMessage = jSONObject.getString("STTMSG")
                            items.add(operatorBean)
                            c++
                        }
                    } else {
                        val jSONObject2 = result.getJSONObject("STMSG")
                        val operatorBean2 = OperatorBean()
                        operatorBean2.transactionNo = jSONObject2.getString("TRNNO")
                        operatorBean2.transactionDate = jSONObject2.getString("TRNDATE")
                        operatorBean2.serviceId = jSONObject2.getString("SERID")
                        operatorBean2.productId = jSONObject2.getString("PROID")
                        operatorBean2.serviceName = jSONObject2.getString("SERNAME")
                        operatorBean2.serviceType = jSONObject2.getString("SERTYPE")
                        operatorBean2.customerNo = jSONObject2.getString("CUSTNO")
                        operatorBean2.amount = jSONObject2.getString("AMT")
                        operatorBean2.operatorId = jSONObject2.getString("OPRID")
                        operatorBean2.statusText = jSONObject2.getString("STTDSC")
                        operatorBean2.statusMessage = jSONObject2.getString("STTMSG")
                        items.add(operatorBean2)
                    }
                    // Rows reach NPSerreport through the session's transactionRows. The page_type
                    // extra carries the current pageName, and the report form is finished after
                    // the animation.
                    if (items.size > 0) {
                        com.norvalia.NPSession.transactionRows = items
                        val sadap = Intent(current, NPSerreport::class.java)
                        sadap.putExtra("page_type", current.pageName)
                        current.startActivity(sadap)
                        current.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        current.finish()
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
            else -> {
                // Every kind not listed above ends here and reads the code before casting target
                // to NP_PaytmUPIActivity. A kind meant for another page therefore fails on the
                // cast only after the code is read.
                val code = result.getInt("STCODE")
                val activity = targetObject as NP_PaytmUPIActivity
                if (code == 0) {
                    activity.dismissProgress()
                    // On success STMSG is plain text and LNK must be present. Without LNK,
                    // getString throws and no dialog appears, although progress is already
                    // dismissed.
                    val msg = result.getString("STMSG")
                    // the share button reads the link through this holder
                    val link = Ref.ObjectRef<String>()
                    link.element = result.getString("LNK")
                    // The dialog text is the message and the link on separate lines, for example
                    // "Sent" and then the link on a second line.
                    val text = msg + "\n" + link.element
                    val builder = AlertDialog.Builder(activity)
                    // The dialog cannot be dismissed by back or an outside tap. Ok goes to a
                    // DialogChoiceListener with 11, and Share goes to a UpiCollectClickListener
                    // holding the link and the activity.
                    builder.setMessage(text).setTitle(com.norvalia.NPSession.appName).setIcon(DrawableIds.npsuccess)
                        .setCancelable(false).setPositiveButton("Ok", DialogChoiceListener(11))
                        .setNegativeButton("Share", UpiCollectClickListener(1, link, activity))
                    // AlertDialog.Builder.show builds a new dialog from the builder's settings and
                    // displays it.
                    builder.create()
                    builder.setCancelable(false)
                    builder.show()
                    // Name, mobile and email are cleared only on success. On failure they keep
                    // what was typed so the user can retry.
                    activity.nameField.setText("")
                    activity.mobileField.setText("")
                    activity.emailField.setText("")
                } else {
                    activity.dismissProgress()
                    val msg = result.getString("STMSG")
                    MainActivity.showAlert(DrawableIds.nperror, activity, msg)
                }
            }
        }
    }

    /**
     * Looks up the ads identifier client by class name and invokes its static
     * getAdvertisingIdInfo, with null as receiver and target cast to Context. It works only on an
     * instance built with kind 25 or another Context target. The result is returned untyped.
     */
    fun getAdvertisingId(): Any? {
        try {
            return Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient").getMethod("getAdvertisingIdInfo", Context::class.java)
                .invoke(null, target as Context)
        } catch (e: Exception) {
            // Any failure lands here, including a missing class or method, the Context cast, or an
            // exception thrown inside the call and wrapped by reflection. It passes a message
            // naming the failed call to io.fabric.sdk.android.c.c().f and returns null.
            io.fabric.sdk.android.c.c()
                .f("Fabric", "Could not call getAdvertisingIdInfo on com.google.android.gms.ads.identifier.AdvertisingIdClient", null)
            return null
        }
    }

    /**
     * The picked date is stored in GiftCardReports' static initialDay, initialMonth and
     * initialYear, which all instances share. The incoming month is shifted by one, so month 0 is
     * stored as 1.
     */
    override fun onDrawerChanged(year: Int, month: Int, dayOfMonth: Int) {
        GiftCardReports.initialDay = dayOfMonth
        GiftCardReports.initialMonth = month + 1
        GiftCardReports.initialYear = year

        // The date text has no zero padding. Day 5 with month 0 builds "5/1/" before the year is
        // added.
        val obj: ReportClickListener = target as ReportClickListener
        val toDate = obj.reports.toDateView
        val builder = StringBuilder()
        builder.append(GiftCardReports.initialDay)
        builder.append("/")
        builder.append(GiftCardReports.initialMonth)
        builder.append("/")
        // The builder, the year, a single space and the reports' toDateView go to
        // RequestTextHelpers.endDateAndShow, and the builder is passed in two positions.
        RequestTextHelpers.endDateAndShow(builder, GiftCardReports.initialYear, " ", toDate, builder)
    }

    /**
     * Every branch below dismisses a progress indicator and shows an error dialog on the page its
     * kind names. Kinds not listed, such as 3 or 7, fall to the else branch and cast to NPPMTSend.
     */
    override fun onError(anError: ANError) {
        val b = target

        when (kind) {
            1 -> {
                // For this networking library, errorCode 0 means no server response arrived. Only
                // a nonzero code has a server status worth logging.
                if (anError.errorCode != 0) {
                    RequestTextHelpers.logError(anError, StringBuilder(), "-", "-", "OnlineTopup")
                } else {
                    Log.d("OnlineTopup", anError.errorDetail)
                }
                BasePage.dismissProgress()
                val c = b as RZPGOnlineTopup
                // The user sees a fixed string resource, not the error's detail. The detail goes
                // only to the log.
                val alerterr = c.resources.getString(StringResourceIds.error_occured)
                BasePage.showMessageDialog(CommonIds.error, c, alerterr)
            }
            4 -> {
                val c = b as NPAdharpay
                c.dismissProgress()
                // The detail is shown after the literal "Anerror" with no separator.
                val anerror = "Anerror" + anError.errorDetail
                MainActivity.showAlert(DrawableIds.nperror, c, anerror)
            }
            5 -> {
                val current = b as NPAeps
                current.dismissProgress()
                // For kind 5 the alert shows the error's toString text rather than its detail.
                MainActivity.showAlert(DrawableIds.nperror, current, anError.toString())
            }
            12 -> {
                val current = b as NPSelfBank
                current.dismissProgress()
                val anerror = "Anerror" + anError.errorDetail
                MainActivity.showAlert(DrawableIds.nperror, current, anerror)
            }
            18 -> {
                // Kinds 18 to 21 and the else branch log code, body and detail only when errorCode
                // is nonzero; otherwise they log only the detail. Each branch uses the log tag of
                // its own screen.
                val errorCode = anError.errorCode
                val listener = b as DmrcmnSendClickListener
                if (errorCode != 0) {
                    com.norvalia.FieldHelpers.logWithErrorCode("onError errorCode : ", anError, listener.activity.logTag)
                    com.norvalia.FieldHelpers.logWithErrorBody("onError errorBody : ", anError, listener.activity.logTag)
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, listener.activity.logTag)
                } else {
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, listener.activity.logTag)
                }
                BasePage.dismissProgress()
                val activity = listener.activity
                DMRCMNBasePage.showErrorDialog(activity, activity.resources.getString(StringResourceIds.common_error))
            }
            19 -> {
                val errorCode = anError.errorCode
                val listener = b as RecipientClickListener
                if (errorCode != 0) {
                    com.norvalia.FieldHelpers.logWithErrorCode("onError errorCode : ", anError, listener.recipient.className)
                    com.norvalia.FieldHelpers.logWithErrorBody("onError errorBody : ", anError, listener.recipient.className)
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, listener.recipient.className)
                } else {
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, listener.recipient.className)
                }
                BasePage.dismissProgress()
                val activity = listener.recipient
                DMRCMNBasePage.showErrorDialog(activity, activity.resources.getString(StringResourceIds.common_error))
            }
            20 -> {
                val errorCode = anError.errorCode
                val value = (b as OtpClickListener).adapter
                if (errorCode != 0) {
                    com.norvalia.FieldHelpers.appendErrorCodeAndLog(anError, StringBuilder("onError errorCode : "), value.logTag)
                    com.norvalia.FieldHelpers.appendErrorBodyAndLog(anError, StringBuilder("onError errorBody : "), value.logTag)
                    com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", anError, value.logTag)
                } else {
                    com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", anError, value.logTag)
                }
                BasePage.dismissProgress()
                NPPBasePage()
                val activity = value.activity
                NPPBasePage.showErrorDialog(activity, activity.resources.getString(StringResourceIds.common_error))
            }
            21 -> {
                val errorCode = anError.errorCode
                val listener = b as NPPAddRecipientClickListener
                if (errorCode != 0) {
                    com.norvalia.FieldHelpers.appendErrorCodeAndLog(anError, StringBuilder("onError errorCode : "), listener.recipient.TAG)
                    com.norvalia.FieldHelpers.appendErrorBodyAndLog(anError, StringBuilder("onError errorBody : "), listener.recipient.TAG)
                    com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", anError, listener.recipient.TAG)
                } else {
                    com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", anError, listener.recipient.TAG)
                }
                BasePage.dismissProgress()
                val recipient = listener.recipient
                NPPBasePage.showErrorDialog(recipient, recipient.resources.getString(StringResourceIds.common_error))
            }
            else -> {
                // The else branch matches kinds 18 to 21 but logs under NPPMTSend's TAG and shows
                // the common error on that activity.
                val errorCode = anError.errorCode
                val send = b as NPPMTSend
                if (errorCode != 0) {
                    com.norvalia.FieldHelpers.appendErrorCodeAndLog(anError, StringBuilder("onError errorCode : "), send.TAG)
                    com.norvalia.FieldHelpers.appendErrorBodyAndLog(anError, StringBuilder("onError errorBody : "), send.TAG)
                    com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", anError, send.TAG)
                } else {
                    com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", anError, send.TAG)
                }
                BasePage.dismissProgress()
                NPPBasePage.showErrorDialog(send, send.resources.getString(StringResourceIds.common_error))
            }
        }
    }

    /**
     * Kinds 1, 18 to 21 and the else branch cut the text from the first '{' to the last '}' and
     * expect an MRRESP object inside. They ignore an empty response entirely, which leaves any
     * progress indicator showing. Kinds 4, 5 and 12 parse the whole text and check first for a
     * brace or bracket.
     */
    override fun onResponse(response: String) {
        val b = target

        when (kind) {
            1 -> {
                val current = b as RZPGOnlineTopup
                if (!response.isEmpty()) {
                    try {
                        // Given ok{"a":1} followed by a newline, indexOf gives 2 and lastIndexOf
                        // gives 8, so substring(2, 9) leaves only {"a":1}. Text with no '{' makes
                        // indexOf -1, the substring throws, and the catch below shows the generic
                        // error.
                        val jsonObject = JSONObject(response.substring(response.indexOf("{"),
                            response.lastIndexOf("}") + 1)).getJSONObject("MRRESP")
                        val sts_msg = jsonObject.getInt("STCODE")
                        val stmsg = jsonObject.getString("STMSG")
                        // On code 0, STMSG is an object whose fields fill the page's properties by
                        // name as written, for example KEYID into mobileNo and AMT into
                        // transactionId. CHG and CBURL are read but not kept, yet their absence
                        // still throws.
                        if (sts_msg == 0) {
                            val responseObj = jsonObject.getJSONObject("STMSG")
                            current.mobileNo = responseObj.getString("KEYID")
                            current.transactionId = responseObj.getString("AMT")
                            responseObj.getString("CHG")
                            current.statusCode = responseObj.getString("CUR")
                            current.payerPhone = responseObj.getString("ORDID")
                            current.responseMessage = responseObj.getString("MRNM")
                            current.payerEmail = responseObj.getString("DESC")
                            current.bankReference = responseObj.getString("PRFNM")
                            current.paymentMethod = responseObj.getString("PRFEML")
                            current.paymentTime = responseObj.getString("PRFCNT")
                            current.upiId = responseObj.getString("NTADD")
                            current.orderId = responseObj.getString("THCOL")
                            current.payerName = responseObj.getString("IMGURL")
                            responseObj.getString("CBURL")

                            // The confirmation text joins responseMessage, filled from MRNM, with
                            // the page's planName and the typed amount. Confirming goes to a
                            // ClickDispatcher built from this instance and 7.
                            val upi_uri = "Merchant Name : " + current.responseMessage + "\n" + "Wallet : " + current.planName + "\n" + "Amount : " + current.amountInput.text.toString()
                            com.norvalia.DialogHelpers.confirm(current, upi_uri, ClickDispatcher(this, 7))
                        } else {
                            BasePage.showMessageDialog(CommonIds.error, current, stmsg)
                            BasePage.dismissProgress()
                        }
                        // Progress is dismissed after both the success and the refusal path, so it
                        // is hidden whatever the code was.
                        BasePage.dismissProgress()
                    } catch (e: Exception) {
                        // Parse failures, missing fields and a response without braces all close
                        // progress and show the error_occured string.
                        BasePage.dismissProgress()
                        e.printStackTrace()
                        val alerterr = current.resources.getString(StringResourceIds.error_occured)
                        BasePage.showMessageDialog(CommonIds.error, current, alerterr)
                    }
                }
            }
            // Kind 4 parses text containing '{' outside any try. Malformed JSON there throws out
            // of onResponse after progress has been dismissed.
            4 -> {
                val p1 = b as NPAdharpay
                if (response.contains("{")) {
                    p1.dismissProgress()
                    val jsonObject = JSONObject(response)
                    // A value of "null" counts as absent, and org.json also returns "null" for a
                    // JSON null. Both {"Success":null} and {"Success":"null"} therefore go on to
                    // the Error check.
                    if (jsonObject.has("Success")) {
                        if (jsonObject.getString("Success") != "null") {
                            val alert = AwesomeDialogBuilder(p1)
                            alert.setTitle(com.norvalia.NPSession.appName)
                            alert.setMessage(jsonObject.getString("Success") + "\n DO you want receipt ?")
                            alert.setColoredCircle(ColorIds.dialogSuccessBackgroundColor)
                            alert.setDialogIconAndColor(DrawableIds.succes, ColorIds.white)
                            alert.dialog.setCancelable(true)
                            alert.setPositiveButtonText(p1.getString(StringRes.dialog_yes_button))
                            alert.setNegativeButtonText(p1.getString(StringRes.dialog_no_button))
                            alert.setNegativeButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                            alert.setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                            alert.setPositiveButtonTextColor(ColorIds.white)
                            alert.setNegativeButtonTextColor(ColorIds.white)
                            // Yes passes the whole response object to an ActionDispatcher with 16.
                            // No and each later dialog use an AdharpayDialogListener whose number,
                            // 2 to 6, marks which dialog was answered.
                            alert.setPositiveButtonClick(ActionDispatcher(16, jsonObject, p1))
                            alert.setNegativeButtonClick(AdharpayDialogListener(p1, 2))
                            alert.show()
                        } else if (jsonObject.has("Error") && jsonObject.getString("Error") != "null") {
                            // Reached when Success exists but is null-like. If Error is also
                            // missing or null-like, no dialog is shown at all.
                            val alert2 = AwesomeDialogBuilder(p1)
                            alert2.setTitle(com.norvalia.NPSession.appName)
                            alert2.setMessage(jsonObject.getString("Error"))
                            alert2.setColoredCircle(ColorIds.dialogErrorBackgroundColor)
                            alert2.setDialogIconAndColor(DrawableIds.ic_dialog_error, ColorIds.white)
                            alert2.dialog.setCancelable(true)
                            alert2.setPositiveButtonText(p1.getString(StringRes.dialog_ok_button))
                            alert2.setPositiveButtonBackgroundColor(ColorIds.dialogErrorBackgroundColor)
                            alert2.setPositiveButtonTextColor(ColorIds.white)
                            alert2.setPositiveButtonClick(AdharpayDialogListener(p1, 3))
                            alert2.show()
                        }
                    } else if (jsonObject.has("Error")) {
                        // Without a Success key, a null-like Error shows nothing, although
                        // progress is already hidden.
                        if (jsonObject.getString("Error") != "null") {
                            val alert2 = AwesomeDialogBuilder(p1)
                            alert2.setTitle(com.norvalia.NPSession.appName)
                            alert2.setMessage(jsonObject.getString("Error"))
                            alert2.setColoredCircle(ColorIds.dialogErrorBackgroundColor)
                            alert2.setDialogIconAndColor(DrawableIds.ic_dialog_error, ColorIds.white)
                            alert2.dialog.setCancelable(true)
                            alert2.setPositiveButtonText(p1.getString(StringRes.dialog_ok_button))
                            alert2.setPositiveButtonBackgroundColor(ColorIds.dialogErrorBackgroundColor)
                            alert2.setPositiveButtonTextColor(ColorIds.white)
                            alert2.setPositiveButtonClick(AdharpayDialogListener(p1, 4))
                            alert2.show()
                        }
                    } else {
                        // With neither key, every brace is removed and the rest is shown as info,
                        // so {"Msg":"done"} appears as "Msg":"done".
                        val response2 = response.replace("{", "", false).replace("}", "", false)
                        val alert3 = AwesomeDialogBuilder(p1)
                        alert3.setTitle(com.norvalia.NPSession.appName)
                        alert3.setMessage(response2)
                        alert3.setColoredCircle(ColorIds.dialogInfoBackgroundColor)
                        alert3.setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorIds.white)
                        alert3.dialog.setCancelable(true)
                        alert3.setPositiveButtonText(p1.getString(StringRes.dialog_ok_button))
                        alert3.setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                        alert3.setPositiveButtonTextColor(ColorIds.white)
                        alert3.setPositiveButtonClick(AdharpayDialogListener(p1, 5))
                        alert3.show()
                    }
                } else {
                    // Text without any '{' is shown exactly as received in an info dialog.
                    p1.dismissProgress()
                    val alert4 = AwesomeDialogBuilder(p1)
                    alert4.setTitle(com.norvalia.NPSession.appName)
                    alert4.setMessage(response)
                    alert4.setColoredCircle(ColorIds.dialogInfoBackgroundColor)
                    alert4.setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorIds.white)
                    alert4.dialog.setCancelable(true)
                    alert4.setPositiveButtonText(p1.getString(StringRes.dialog_ok_button))
                    alert4.setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                    alert4.setPositiveButtonTextColor(ColorIds.white)
                    alert4.setPositiveButtonClick(AdharpayDialogListener(p1, 6))
                    alert4.show()
                }
            }
            // Kind 5 fills the bank picker. A reply containing '[' is parsed as an array outside
            // any try, and each element adds a BankBean with IIN and BankName to current.bankItems
            // without clearing it.
            5 -> {
                val current = b as NPAeps
                if (response.contains("[")) {
                    val array = JSONArray(response)
                    val length = array.length()

                    // A missing IIN or BankName throws before dismissProgress at the end of this
                    // branch is reached, leaving progress showing.
                    val items = current.bankItems
                    var c = 0
                    while (c < length) {
                        val jsonObject = array.getJSONObject(c)
                        val operatorBean = BankBean()

                        operatorBean.iin = jsonObject.getLong("IIN")
                        operatorBean.bankName = jsonObject.getString("BankName")
                        items.add(operatorBean)
                        c++
                    }
                    // The adapter is rebuilt over the whole list and attached to bankList only
                    // when the list has rows.
                    if (items.size > 0) {
                        current.bankAdapter = BankAdapter(current, LayoutIds.np_listview_raw, items)
                        current.findViewById<AutoCompleteTextView>(IdRes.bankList).setAdapter(current.bankAdapter)
                    }
                } else {
                    // A reply without '[' is treated as an error message and shown as received.
                    MainActivity.showAlert(DrawableIds.nperror, current, response)
                }
                // Progress closes after either path, but only when no exception was thrown above.
                current.dismissProgress()
            }
            // Kind 12 acts only on text containing '{'. Other text leaves progress showing with no
            // message.
            12 -> if (response.contains("{")) {
                val current = b as NPSelfBank
                current.dismissProgress()
                val jsonObject = JSONObject(response)
                if (jsonObject.has("Success")) {
                    // The fields are cleared and the bank list is requested again only when
                    // serviceId is "7" and Success is not null-like. Any other case reads Error,
                    // which throws JSONException if the key is missing.
                    if (current.serviceId == "7" && jsonObject.getString("Success") != "null") {
                        current.serviceId = "7"
                        current.findViewById<NPCustomEditText>(IdRes.edt_npifsc).setText("")
                        current.findViewById<NPCustomEditText>(IdRes.edt_npaccountno).setText("")
                        current.findViewById<AutoCompleteTextView>(IdRes.np_edtbankList).setText("")
                        try {
                            // The refresh request carries the NPWAGABL request type to
                            // NPWA_GetAgentBankList, and its reply goes to a CallbackDispatcher
                            // with the page and 12.
                            current.sendRequest("<REQTYPE>NPWAGABL</REQTYPE>", "NPWA_GetAgentBankList", current,
                                com.google.firebase.sessions.CallbackDispatcher(current, 12))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        MainActivity.showAlert(DrawableIds.npsuccess, current, jsonObject.getString("Success"))
                    } else if (jsonObject.getString("Error") != "null") {
                        MainActivity.showAlert(DrawableIds.nperror, current, jsonObject.getString("Error"))
                    }
                }
            }
            // The raw response is logged under the activity's logTag before the empty check, so
            // even an empty reply leaves a log line.
            18 -> {
                val listener = b as DmrcmnSendClickListener
                Log.d(listener.activity.logTag, response)
                if (!response.isEmpty()) {
                    try {
                        // Progress closes before parsing, so every outcome below starts with it
                        // hidden.
                        BasePage.dismissProgress()
                        val jsonObject = JSONObject(response.substring(response.indexOf("{"),
                            response.lastIndexOf("}") + 1)).getJSONObject("MRRESP")
                        val code = jsonObject.getInt("STCODE")
                        // Code 0 closes the aadhaarOtpSheet if one exists, shows STMSG as success,
                        // hides the OTP field and resend view, then logs the customer in with the
                        // typed mobile number.
                        if (code == 0) {
                            val dialog = listener.activity.aadhaarOtpSheet
                            dialog?.dismiss()
                            DMRCMNBasePage.showSuccessDialog(listener.activity, jsonObject.getString("STMSG"))
                            listener.activity.senderOtpField.visibility = View.GONE
                            listener.activity.resendOtpView.visibility = View.GONE
                            val activity = listener.activity
                            DMRCMNBMTSend.customerLogin(activity, activity.senderMobileInput.text.toString())
                        } else if (code == 4) {
                            val activity = listener.activity
                            activity.showRegistrationDialog(activity.senderMobileInput.text.toString())
                        } else {
                            // Any other code shows STMSG in an error dialog.
                            DMRCMNBasePage.showErrorDialog(listener.activity, jsonObject.getString("STMSG"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val activity = listener.activity
                        DMRCMNBasePage.showErrorDialog(activity,
                            activity.resources.getString(StringResourceIds.common_error))
                        BasePage.dismissProgress()
                    }
                }
            }
            // Kind 19 logs the reply under the recipient screen's className. Code 0 disables
            // resendOtpText, and STMSG is shown as a long toast whatever the code.
            19 -> {
                val listener = b as RecipientClickListener
                Log.d(listener.recipient.className, response)
                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress()
                        val jsonResponse = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d(listener.recipient.className, "" + jsonResponse)
                        val jsonObject = jsonResponse.getJSONObject("MRRESP")
                        if (jsonObject.getInt("STCODE") == 0) {
                            listener.recipient.resendOtpText.isEnabled = false
                        }
                        Toast.makeText(listener.recipient, jsonObject.getString("STMSG"), Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val activity = listener.recipient
                        DMRCMNBasePage.showErrorDialog(activity,
                            activity.resources.getString(StringResourceIds.common_error))
                    }
                }
            }
            // Kind 20 builds a fresh RecipientRecord list from STMSG and hands it to the adapter's
            // activity through onListReady. The adapter's own list is not touched.
            20 -> {
                val adapter = (b as OtpClickListener).adapter
                Log.d(adapter.logTag, response)
                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress()
                        val jsonResponse = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d(adapter.logTag, "" + jsonResponse)
                        val jsonObject = jsonResponse.getJSONObject("MRRESP")
                        if (jsonObject.getInt("STCODE") == 0) {
                            // A STMSG that is neither array nor object still reaches onListReady
                            // as an empty list.
                            val list = ArrayList<RecipientRecord>()
                            val responseObj = jsonObject.get("STMSG")
                            if (responseObj is JSONArray) {
                                val jsonArray = jsonObject.getJSONArray("STMSG")
                                for (i in 0 until jsonArray.length()) {
                                    val item = jsonArray.getJSONObject(i)
                                    val record = RecipientRecord()
                                    record.number = item.getString("RNO")
                                    record.id = item.getString("RID")
                                    record.name = item.getString("RNM")
                                    record.mobile = item.getString("RMNO")
                                    record.bank = item.getString("RBNM")
                                    record.ifsc = item.getString("RIFSC")
                                    record.accountNo = item.getString("RACNO")
                                    // ASTATUS must be a number or numeric text. Anything else
                                    // throws, and the catch shows the common error dialog.
                                    record.verifiedFlag = item.getInt("ASTATUS")
                                    list.add(record)
                                }
                            } else if (responseObj is JSONObject) {
                                val item = jsonObject.getJSONObject("STMSG")
                                val record = RecipientRecord()
                                record.number = item.getString("RNO")
                                record.id = item.getString("RID")
                                record.name = item.getString("RNM")
                                record.mobile = item.getString("RMNO")
                                record.bank = item.getString("RBNM")
                                record.ifsc = item.getString("RIFSC")
                                record.accountNo = item.getString("RACNO")
                                record.verifiedFlag = item.getInt("ASTATUS")
                                list.add(record)
                            }
                            // The OTP input is emptied and progressView.f() is called before the
                            // list is handed on.
                            adapter.otpInput.setText("")
                            adapter.progressView.f()
                            adapter.activity.onListReady(list)
                        } else {
                            NPPBasePage()
                            NPPBasePage.showErrorDialog(adapter.activity, jsonObject.getString("STMSG"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        NPPBasePage()
                        val activity = adapter.activity
                        NPPBasePage.showErrorDialog(activity, activity.resources.getString(StringResourceIds.common_error))
                    }
                }
            }
            // Kind 21 replaces recipient.recipientList in place with the rows from STMSG. It then
            // clears the six entry fields, closes the OTP dialog and shows a success dialog.
            21 -> {
                val recipient = (b as NPPAddRecipientClickListener).recipient
                Log.d(recipient.TAG, response)
                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress()
                        val jsonResponse = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d(recipient.TAG, "" + jsonResponse)
                        val jsonObject = jsonResponse.getJSONObject("MRRESP")
                        if (jsonObject.getInt("STCODE") == 0) {
                            // Clearing happens before parsing. A missing key inside a row can
                            // therefore leave the list with only the rows read so far.
                            recipient.recipientList.clear()
                            val responseObj = jsonObject.get("STMSG")
                            if (responseObj is JSONArray) {
                                val jsonArray = jsonObject.getJSONArray("STMSG")
                                for (i in 0 until jsonArray.length()) {
                                    val item = jsonArray.getJSONObject(i)
                                    val record = RecipientRecord()
                                    record.number = item.getString("RNO")
                                    record.id = item.getString("RID")
                                    record.name = item.getString("RNM")
                                    record.mobile = item.getString("RMNO")
                                    record.bank = item.getString("RBNM")
                                    record.ifsc = item.getString("RIFSC")
                                    record.accountNo = item.getString("RACNO")
                                    record.verifiedFlag = item.getInt("ASTATUS")
                                    recipient.recipientList.add(record)
                                }
                            } else if (responseObj is JSONObject) {
                                val item = jsonObject.getJSONObject("STMSG")
                                val record = RecipientRecord()
                                record.number = item.getString("RNO")
                                record.id = item.getString("RID")
                                record.name = item.getString("RNM")
                                record.mobile = item.getString("RMNO")
                                record.bank = item.getString("RBNM")
                                record.ifsc = item.getString("RIFSC")
                                record.accountNo = item.getString("RACNO")
                                record.verifiedFlag = item.getInt("ASTATUS")
                                recipient.recipientList.add(record)
                            }
                            // The inputs are cleared only after the list was rebuilt, so a parse
                            // failure keeps what the user typed.
                            recipient.recipientNameInput.setText("")
                            recipient.mobileInput.setText("")
                            recipient.accountNoInput.setText("")
                            recipient.ifscInput.setText("")
                            recipient.otpInput.setText("")
                            recipient.autoCompleteTextView.setText("")
                            recipient.otpDialog.dismiss()
                            // The success dialog's callback is a CallbackDispatcher holding this
                            // instance and 20.
                            NPPBasePage.showSuccessDialogWithCallback(recipient, "Beneficiary added successfully",
                                com.google.firebase.sessions.CallbackDispatcher(this, 20))
                        } else {
                            NPPBasePage.showErrorDialog(recipient, jsonObject.getString("STMSG"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        NPPBasePage.showErrorDialog(recipient, recipient.resources.getString(StringResourceIds.common_error))
                    }
                }
            }
            else -> {
                // The else branch serves NPPMTSend for any kind not matched above.
                val send = b as NPPMTSend
                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress()
                        val jsonResponse = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        val jsonObject = jsonResponse.getJSONObject("MRRESP")
                        // Code 0 disables resendDbOtpView when it exists and enables submitButton.
                        // Other codes leave both buttons as they were.
                        if (jsonObject.getInt("STCODE") == 0) {
                            val sendOtpButton = send.resendDbOtpView
                            if (sendOtpButton != null) {
                                sendOtpButton.isEnabled = false
                            }
                            send.submitButton.isEnabled = true
                        }
                        // The OTP field is set on every parsed reply, whatever the code.
                        // {"STCODE":1,"STMSG":"x"} empties it and toasts "x".
                        send.beneficiaryOtpField.setText(if (jsonObject.has("OTP")) jsonObject.getString("OTP") else "")
                        Toast.makeText(send, jsonObject.getString("STMSG"), Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BasePage.dismissProgress()
                        NPPBasePage.showErrorDialog(send, send.resources.getString(StringResourceIds.common_error))
                    }
                }
            }
        }
    }
}
