/*
 * Routes the network replies of many screens, plus one search box, through a single listener. The
 * integer caseId is fixed at construction and picks which branch each callback runs and which type
 * target is cast to. Most string replies follow one path: the text between the first "{" and the
 * last "}" is parsed and its MRRESP object is read. STCODE 0 then leads to a success dialog or a
 * change to the target screen, while any other code or a parse failure leads to an error dialog.
 * onJsonResult takes replies already parsed, with STCODE and STMSG at the top level, and
 * onQueryTextChange filters a local operator table once three characters are typed.
 * readCachedSettings and writeCachedSettings share one JSON file in the app's files directory, and
 * the writer adds an expires_at key before saving.
 */
package com.dradazo.giftCard

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.util.Log
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvalia.BasePage
import com.norvalia.ClickDispatcher
import com.norvalia.AdapterLib.ClickDispatcher as DialogActionHandler
import com.norvalia.AdapterLib.SettlementBankSpinnerAdapter
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.example.commonutils.CommonIds
import com.example.commonutils.StringResourceIds
import com.nornenix.AnimationIds
import com.nornenix.AepsFaAuthCallback
import com.nornenix.ColorIds
import com.nornenix.DrawableIds
import com.nornenix.IdRes
import com.nornenix.LayoutIds
import com.nornenix.MainActivity
import com.nornenix.NPAdharpay
import com.nornenix.NPAeps
import com.nornenix.NPAepsFAAuthentication
import com.nornenix.NPAepsFundsettlemnt
import com.nornenix.NPIPCreditCardActivity
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPSelfBank
import com.nornenix.NPUtilityCategory
import com.nornenix.NPUtilityService
import com.nornenix.NPWalletReport
import com.nornenix.NPWalletrptlist
import com.nornenix.StringRes
import com.nornenix.adpter.AutoCompleteAdapter
import com.nornenix.awesomedialoglibrary.AwesomeDialogBuilder
import com.nornenix.interface_.JsonResultListener
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientDetail
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage
import com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.TransactionCardPagerAdapter
import com.solritra.dmrcmnmoneytransfer.adapter.MultiModeAdapter
import com.solritra.nppmoneytransfer.Beans.RecipientRecord
import com.solritra.nppmoneytransfer.NPPAddRecipient
import com.solritra.nppmoneytransfer.NPPBasePage
import com.solritra.nppmoneytransfer.NPPMTSend
import com.solritra.nppmoneytransfer.SendScreenClickListener
import com.nornenix.BeansLib.BankBean
import com.nornenix.BeansLib.OperatorBean
import com.nornenix.BeansLib.PayrechargeItem
import com.nornenix.BeansLib.TransactionBean

import java.io.File
import java.io.FileInputStream
import java.io.FileWriter

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * caseId and target must agree, because every branch casts target without a check and a mismatched
 * pair throws ClassCastException at the first cast. In onError and onResponse, 0 expects
 * VoucherDetailsActivity, 3 NPAepsFAAuthentication, 7 NPSelfBank, 11 TransactionCardPagerAdapter,
 * 12 a ClickDispatcher wrapping a MultiModeAdapter, 13 DMRCMNBMTSend, 15 NPPAddRecipient and 16
 * NPPMTSend. 14, 17 and all other values expect a SendScreenClickListener. In onJsonResult, 1
 * expects NPAdharpay, 2 NPAeps, 4 NPAepsFundsettlemnt, 5 NPIPCreditCardActivity, 6
 * NPOtherUtilitytransactionReport, 8 NPUtilityCategory and other values NPWalletReport.
 */
class ResponseHandler(@JvmField val target: Any, val caseId: Int) : StringRequestListener, JsonResultListener, SearchView.OnQueryTextListener {
    /**
     * The no-argument form passes an empty mutable map as target and caseId 21; no branch is
     * numbered 21, so every callback runs its else branch.
     */
    constructor() : this(mutableMapOf<Any,Any>(), 21){

    }

    /**
     * Each branch ends the failed request by closing the progress indicator and showing an error
     * to the user. Cases 3 and 7 use MainActivity.showAlert and case 0 uses
     * BasePage.showMessageDialog; the rest use the error dialog of the DMRCMN or NPP base page.
     * Cases 13 and 16 also set the screen's count or counter field back to 0 after the dialog.
     */
    override fun onError(anError: ANError?) {
        when (caseId) {
            0 -> {
                val TAG: String? = "GIFT-->"
                var message: String
                // A nonzero errorCode logs code, body and detail, and a zero code logs only the
                // detail. A null anError makes anError?.errorCode null, which is not equal to 0,
                // so the first path runs and logs "null" for all three values.
                if (anError?.errorCode != 0) {
                    Log.d(
                        TAG + "", "onError errorCode : " + anError?.errorCode
                    )
                    Log.d(
                        TAG + "", "onError errorBody : " + anError?.errorBody
                    )
                    Log.d(
                        TAG + "", "onError errorDetail : " + anError?.errorDetail
                    )
                } else {
                    Log.d(
                        TAG + "", "onError errorDetail : " + anError?.errorDetail
                    )
                }
                BasePage.dismissProgress()

                // The dialog text is the fixed prefix "APP onError: " followed by the common_error
                // string from the voucher screen's resources; the ANError fields are only logged,
                // never shown.
                message =
                    "APP onError: " + (target as VoucherDetailsActivity).resources.getString(
                        StringResourceIds.common_error
                    )

                BasePage.showMessageDialog(CommonIds.error, target, message)
            }

            // Case 3 closes the progress indicator through the screen's own dismissProgress rather
            // than BasePage, and it logs nothing.
            3 -> {
                (target as NPAepsFAAuthentication).dismissProgress()
                // The title joins "Anerror" to errorDetail with no space, so a detail of
                // "connectionError" shows as "AnerrorconnectionError". A null anError gives
                // "Anerrornull", because toString on a null value yields "null".
                val title = "Anerror" + anError?.errorDetail.toString()
                MainActivity.showAlert(
                    DrawableIds.nperror,
                    target as NPAepsFAAuthentication,
                    title
                )
            }
            // Case 7 shows the whole ANError's toString() text rather than its body or detail, and
            // it also logs nothing.
            7 -> {
                (target as NPSelfBank).dismissProgress()
                var title = anError.toString()
                MainActivity.showAlert(DrawableIds.nperror, target as NPSelfBank, title)
            }
            // Unlike case 0, the progress indicator is closed before logging, and the error dialog
            // opens on the adapter's context rather than on an activity.
            11 -> {
                val TAG: String? = "Jordan"
                BasePage.dismissProgress()
                if (anError?.errorCode != 0) {
                    Log.d(
                        TAG + "", "onError errorCode : " + anError?.errorCode
                    )
                    Log.d(
                        TAG + "", "onError errorBody : " + anError?.errorBody
                    )
                    Log.d(
                        TAG + "", "onError errorDetail : " + anError?.errorDetail
                    )
                } else {
                    Log.d(
                        TAG + "", "onError errorDetail : " + anError?.errorDetail
                    )
                }

                DMRCMNBasePage()
                DMRCMNBasePage.showErrorDialog(
                    (target as TransactionCardPagerAdapter).context,
                    (target as TransactionCardPagerAdapter).context.resources.getString(StringResourceIds.common_error)
                )

            }

            12 -> {
                // The log tag is the adapter's selectedAppId, reached through the
                // ClickDispatcher's own target. The dialog opens on the adapter's host, which must
                // be a DMRCMNBMTSend.
                val LOG_TAG = ((target as ClickDispatcher).target as MultiModeAdapter).selectedAppId
                if (anError?.errorCode != 0) {
                    Log.d(
                        LOG_TAG + "", "onError errorCode : " + anError?.errorCode
                    )
                    Log.d(
                        LOG_TAG + "", "onError errorBody : " + anError?.errorBody
                    )
                    Log.d(
                        LOG_TAG + "", "onError errorDetail : " + anError?.errorDetail
                    )
                } else {
                    Log.d(
                        LOG_TAG + "", "onError errorDetail : " + anError?.errorDetail
                    )
                }
                BasePage.dismissProgress()
                DMRCMNBasePage()
                val activity = ((target as ClickDispatcher).target as MultiModeAdapter).host as DMRCMNBMTSend
                DMRCMNBasePage.showErrorDialog(
                    activity,
                    activity.resources.getString(StringResourceIds.common_error)
                )
            }

            // The log tag comes from the screen's logTag field. After the dialog, count is set to
            // 0, as the parse-failure path of onResponse case 13 also does.
            13 -> {
                BasePage.dismissProgress()
                if (anError?.errorCode != 0) {
                    Log.d(
                        (target as DMRCMNBMTSend).logTag, "onError errorCode : " + anError?.errorCode
                    )
                    Log.d(
                        (target as DMRCMNBMTSend).logTag, "onError errorBody : " + anError?.errorBody
                    )
                    Log.d(
                        (target as DMRCMNBMTSend).logTag, "onError errorDetail : " + anError?.errorDetail
                    )
                } else {
                    Log.d(
                        (target as DMRCMNBMTSend).logTag, "onError errorDetail : " + anError?.errorDetail
                    )
                }
                DMRCMNBasePage.showErrorDialog(
                    (target as DMRCMNBMTSend),
                    (target as DMRCMNBMTSend).resources.getString(StringResourceIds.common_error)
                )
                (target as DMRCMNBMTSend).count = 0
            }

            // Cases 14, 17 and the else branch all report on the send screen held by the
            // SendScreenClickListener, using its TAG and its resources. Here logging comes before
            // closing the progress indicator.
            14 -> {
                if (anError?.errorCode != 0) {
                    Log.d(
                        (target as SendScreenClickListener).sendScreen.TAG,
                        "onError errorCode : " + anError?.errorCode
                    )
                    Log.d(
                        (target as SendScreenClickListener).sendScreen.TAG,
                        "onError errorBody : " + anError?.errorBody
                    )
                    Log.d(
                        (target as SendScreenClickListener).sendScreen.TAG,
                        "onError errorDetail : " + anError?.errorDetail
                    )
                } else {
                    Log.d(
                        (target as SendScreenClickListener).sendScreen.TAG,
                        "onError errorDetail : " + anError?.errorDetail
                    )
                }
                BasePage.dismissProgress()
                NPPBasePage.showErrorDialog(
                    (target as SendScreenClickListener).sendScreen,
                    (target as SendScreenClickListener).sendScreen.resources.getString(StringResourceIds.common_error)
                )
            }

            // Logs and shows the error like case 14, but the target is the NPPAddRecipient screen
            // itself rather than a listener wrapping it.
            15 -> {
                if (anError?.errorCode != 0) {
                    Log.d(
                        (target as NPPAddRecipient).TAG, "onError errorCode : " + anError?.errorCode
                    )
                    Log.d(
                        (target as NPPAddRecipient).TAG, "onError errorBody : " + anError?.errorBody
                    )
                    Log.d(
                        (target as NPPAddRecipient).TAG, "onError errorDetail : " + anError?.errorDetail
                    )
                } else {
                    Log.d(
                        (target as NPPAddRecipient).TAG, "onError errorDetail : " + anError?.errorDetail
                    )
                }
                BasePage.dismissProgress()
                NPPBasePage.showErrorDialog(
                    (target as NPPAddRecipient),
                    (target as NPPAddRecipient).resources.getString(StringResourceIds.common_error)
                )
            }

            // Closes the progress indicator first, and after the dialog sets the NPPMTSend counter
            // to 0, matching the catch block in handleOtpResponse.
            16 -> {
                BasePage.dismissProgress()
                if (anError?.errorCode != 0) {
                    Log.d(
                        (target as NPPMTSend).TAG, "onError errorCode : " + anError?.errorCode
                    )
                    Log.d(
                        (target as NPPMTSend).TAG, "onError errorBody : " + anError?.errorBody
                    )
                    Log.d(
                        (target as NPPMTSend).TAG, "onError errorDetail : " + anError?.errorDetail
                    )
                } else {
                    Log.d(
                        (target as NPPMTSend).TAG, "onError errorDetail : " + anError?.errorDetail
                    )
                }
                NPPBasePage.showErrorDialog(
                    (target as NPPMTSend),
                    (target as NPPMTSend).resources.getString(StringResourceIds.common_error)
                )
                (target as NPPMTSend).counter = 0
            }

            // Case 17 reports in exactly the same way as case 14, on the same send screen.
            17 -> {
                if (anError?.errorCode != 0) {
                    Log.d(
                        (target as SendScreenClickListener).sendScreen.TAG,
                        "onError errorCode : " + anError?.errorCode
                    )
                    Log.d(
                        (target as SendScreenClickListener).sendScreen.TAG,
                        "onError errorBody : " + anError?.errorBody
                    )
                    Log.d(
                        (target as SendScreenClickListener).sendScreen.TAG,
                        "onError errorDetail : " + anError?.errorDetail
                    )
                } else {
                    Log.d(
                        (target as SendScreenClickListener).sendScreen.TAG,
                        "onError errorDetail : " + anError?.errorDetail
                    )
                }
                BasePage.dismissProgress()
                NPPBasePage.showErrorDialog(
                    (target as SendScreenClickListener).sendScreen,
                    (target as SendScreenClickListener).sendScreen.resources.getString(StringResourceIds.common_error)
                )
            }

            else -> {
                // Reached by every caseId without its own branch, including 21 from the
                // no-argument constructor; target must then be a SendScreenClickListener.
                BasePage.dismissProgress()
                if (anError?.errorCode != 0) {
                    Log.d(
                        (target as SendScreenClickListener).sendScreen.TAG,
                        "onError errorCode : " + anError?.errorCode
                    )
                    Log.d(
                        (target as SendScreenClickListener).sendScreen.TAG,
                        "onError errorBody : " + anError?.errorBody
                    )
                    Log.d(
                        (target as SendScreenClickListener).sendScreen.TAG,
                        "onError errorDetail : " + anError?.errorDetail
                    )
                } else {
                    Log.d(
                        (target as SendScreenClickListener).sendScreen.TAG,
                        "onError errorDetail : " + anError?.errorDetail
                    )
                }
                NPPBasePage.showErrorDialog(
                    (target as SendScreenClickListener).sendScreen,
                    (target as SendScreenClickListener).sendScreen.resources.getString(StringResourceIds.common_error)
                )
            }
        }
    }

    /**
     * Most branches locate the JSON by its first "{" and last "}" and read an MRRESP object. In
     * it, STCODE 0 means success, and STMSG carries either the message text or the data. Cases 3
     * and 7 work on the raw body instead, and cases 16 and 17 are handed to handleOtpResponse and
     * handleTransferResponse.
     */
    override fun onResponse(response: String?) {
        when (caseId) {
            // Case 0 handles a voucher reply on VoucherDetailsActivity; the raw body is logged
            // under a fixed tag before any check, so an empty body is logged as an empty line.
            0 -> {
                val TAG: String? = "GIFT-->"
                Log.d(TAG + "", response + "");
                // A null or empty body skips the parsing below. The else branch then dismisses the
                // progress indicator and shows the generic error.
                if (!response.isNullOrEmpty()) {
                    try {
                        // Closing the progress indicator before parsing means it is already closed
                        // when the parse throws and the catch below runs.
                        BasePage.dismissProgress()
                        // Text around the JSON is cut away: a body of
                        // abc{"MRRESP":{"STCODE":0}}xyz keeps only {"MRRESP":{"STCODE":0}}. A body
                        // with no "{" makes indexOf return -1, so substring throws
                        // StringIndexOutOfBoundsException and the catch shows that exception's
                        // message.
                        val json =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d(TAG + "", json.toString())

                        val MRRESP = json.getJSONObject("MRRESP")
                        val STCODE = MRRESP.getInt("STCODE")
                        // On success the message is read with optString, so a missing STMSG shows
                        // an empty text; the dialog's action is a DialogActionHandler built from
                        // this handler and the value 9. On failure getString is used, so a missing
                        // STMSG throws and the catch shows the JSON exception's message instead.
                        if (STCODE == 0) {
                            BasePage.showMessageDialogWithAction(
                                target as VoucherDetailsActivity,
                                MRRESP.optString("STMSG"),
                                CommonIds.success,
                                DialogActionHandler(this, 9)
                            )

                        } else {
                            BasePage.showMessageDialog(
                                CommonIds.error,
                                target as VoucherDetailsActivity,
                                MRRESP.getString("STMSG")
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The exception's own message becomes the dialog text, for example the
                        // org.json message naming a missing MRRESP key, rather than the
                        // common_error string.
                        BasePage.showMessageDialog(
                            CommonIds.error,
                            target as VoucherDetailsActivity,
                            e.message.toString()
                        )
                    }
                } else {
                    BasePage.dismissProgress()
                    BasePage.showMessageDialog(
                        CommonIds.error,
                        target as VoucherDetailsActivity,
                        (target as VoucherDetailsActivity).resources.getString(StringResourceIds.common_error)
                    )
                }
            }

            // Case 3 works on the raw body: text starting with "{" is parsed as a flat object with
            // Success or Error keys, and anything else is shown as it stands. The !! makes a null
            // response throw NullPointerException before any dialog is built.
            3 -> {
                if (response!!.startsWith("{")) {

                    (target as NPAepsFAAuthentication).dismissProgress()
                    val json = JSONObject(response.toString())

                    if (json.has("Success")) {
                        // org.json's getString returns the text "null" for a JSON null, so this
                        // test treats a JSON null and the literal string "null" alike. When
                        // Success is "null" and Error is missing or also "null", no dialog opens
                        // at all.
                        if (json.getString("Success") != "null") {
                            val alertsuccess =
                                AwesomeDialogBuilder(target as NPAepsFAAuthentication)
                            // Every dialog in this case is titled with NPSession.appName and is
                            // cancelable. The success, error and info styles differ only in icon,
                            // circle colour and button colour.
                            alertsuccess.setTitle(com.norvalia.NPSession.appName)
                            alertsuccess.setMessage(json.getString("Success"))
                            alertsuccess.setColoredCircle(ColorIds.dialogSuccessBackgroundColor)
                            alertsuccess!!.setDialogIconAndColor(
                                DrawableIds.succes,
                                ColorIds.white
                            )
                            alertsuccess.dialog.setCancelable(true)
                            alertsuccess!!.setPositiveButtonText((target as NPAepsFAAuthentication).getString(StringRes.dialog_ok_button))
                            alertsuccess!!.setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                            alertsuccess.setPositiveButtonTextColor(ColorIds.white)
                            // Only this success dialog wires its OK button to AepsFaAuthCallback
                            // with the target and 2; every other dialog in this case passes
                            // com.google.firebase.messaging.h(11) instead.
                            alertsuccess!!.setPositiveButtonClick(
                                AepsFaAuthCallback(target as NPAepsFAAuthentication, 2)
                            )
                            alertsuccess!!.show()

                        } else if (json.has("Error") && json.getString("Error") != "null") {
                            val alertError =
                                AwesomeDialogBuilder(target as NPAepsFAAuthentication)
                            alertError.setTitle(com.norvalia.NPSession.appName)
                            alertError.setMessage(json.getString("Error"))
                            alertError.setColoredCircle(ColorIds.dialogErrorBackgroundColor)
                            alertError.setDialogIconAndColor(
                                DrawableIds.ic_dialog_error,
                                ColorIds.white
                            )
                            alertError.dialog.setCancelable(true)
                            alertError.setPositiveButtonText((target as NPAepsFAAuthentication).getString(StringRes.dialog_ok_button))
                            alertError.setPositiveButtonBackgroundColor(ColorIds.dialogErrorBackgroundColor)
                            alertError.setPositiveButtonTextColor(ColorIds.white)
                            alertError.setPositiveButtonClick(com.google.firebase.messaging.h(11))
                            alertError.show()
                        }
                    } else if (json.has("Error")) {

                        // Reached when the object has no Success key at all; an Error holding real
                        // text gets the error dialog, and an Error of "null" shows nothing.
                        if (json.getString("Error") != "null") {
                            val alertError =
                                AwesomeDialogBuilder(target as NPAepsFAAuthentication)
                            alertError.setTitle(com.norvalia.NPSession.appName)
                            alertError.setMessage(json.getString("Error"))
                            alertError.setColoredCircle(ColorIds.dialogErrorBackgroundColor)
                            alertError!!.setDialogIconAndColor(
                                DrawableIds.ic_dialog_error,
                                ColorIds.white
                            )
                            alertError!!.dialog.setCancelable(true)
                            alertError!!.setPositiveButtonText((target as NPAepsFAAuthentication).getString(StringRes.dialog_ok_button))
                            alertError!!.setPositiveButtonBackgroundColor(ColorIds.dialogErrorBackgroundColor)
                            alertError!!.setPositiveButtonTextColor(ColorIds.white)
                            alertError!!.setPositiveButtonClick(com.google.firebase.messaging.h(11))
                            alertError!!.show()

                        }
                    } else {
                        // With neither key present, the body is shown with its curly braces
                        // removed and its quotes kept, so {"Msg":"Done"} appears as "Msg":"Done".
                        val title =
                            response.toString().replace("{", "").replace("}", "")
                        val alert = AwesomeDialogBuilder(target as NPAepsFAAuthentication)
                        alert.setTitle(com.norvalia.NPSession.appName)
                        alert.setMessage(title)
                        alert.setColoredCircle(ColorIds.dialogInfoBackgroundColor)
                        alert!!.setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorIds.white)
                        alert.dialog.setCancelable(true)
                        alert!!.setPositiveButtonText((target as NPAepsFAAuthentication).getString(StringRes.dialog_ok_button))
                        alert!!.setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                        alert.setPositiveButtonTextColor(ColorIds.white)
                        alert!!.setPositiveButtonClick(com.google.firebase.messaging.h(11))
                        alert!!.show()
                    }


                } else {
                    (target as NPAepsFAAuthentication).dismissProgress()
                    // A body that does not start with "{", such as plain text from the server, is
                    // shown unchanged in an info-styled dialog.
                    val msg = response
                    val alertsuccess = AwesomeDialogBuilder(target as NPAepsFAAuthentication)
                    alertsuccess.setTitle(com.norvalia.NPSession.appName)
                    alertsuccess.setMessage(msg)
                    alertsuccess.setColoredCircle(ColorIds.dialogInfoBackgroundColor)
                    alertsuccess!!.setDialogIconAndColor(
                        DrawableIds.ic_dialog_info,
                        ColorIds.white
                    )
                    alertsuccess.dialog.setCancelable(true)
                    alertsuccess!!.setPositiveButtonText((target as NPAepsFAAuthentication).getString(StringRes.dialog_ok_button))
                    alertsuccess!!.setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                    alertsuccess.setPositiveButtonTextColor(ColorIds.white)
                    alertsuccess!!.setPositiveButtonClick(com.google.firebase.messaging.h(11))
                    alertsuccess!!.show()


                }
            }

            // Case 7 expects a JSON array of banks, and any other body is shown raw in an alert.
            // Whatever the outcome, the progress indicator is then closed and a second request is
            // sent from the same screen.
            7 -> {
                if (response!!.startsWith("[")) {
                    try {
                    val jsonArry = JSONArray(response)
                    val len = jsonArry.length()
                    // pendingItems is the screen's existing list and is not cleared here, so each
                    // reply's banks are appended after those already held. BankID is read as a
                    // long and BankName as a string.
                    val itemlist = (target as NPSelfBank).pendingItems
                    for (a in 0..len - 1) {
                        val data = jsonArry.getJSONObject(a)
                        val bean = BankBean()
                        bean.bankId = data.getLong("BankID")
                        bean.bankName = data.getString("BankName")
                        itemlist!!.add(bean)
                    }

                    // The size test covers the whole list, so items held from earlier replies are
                    // enough for a new AutoCompleteAdapter to be set on bankListView.
                    if (itemlist!!.size > 0) {
                        (target as NPSelfBank).bankAdapter = AutoCompleteAdapter(target as NPSelfBank, LayoutIds.np_listview_raw, itemlist)
                        (target as NPSelfBank).bankListView?.setAdapter((target as NPSelfBank).bankAdapter)
                    }
                    } catch (e: Exception) {
                        // A malformed array or a missing key shows the common_error text, and rows
                        // parsed before the failure stay in pendingItems.
                        e.printStackTrace()
                        MainActivity.showAlert(
                            DrawableIds.nperror,
                            target as NPSelfBank,
                            (target as NPSelfBank).resources.getString(StringResourceIds.common_error)
                        )
                    }
                } else {
                    MainActivity.showAlert(
                        DrawableIds.nperror,
                        target as NPSelfBank,
                        response
                    )
                }
                (target as NPSelfBank).dismissProgress()
                // The follow-up request carries the REQTYPE value and method name below, plus a
                // callback built by com.google.zxing.maxicode.decoder.b from the screen and 12. It
                // runs even after an error alert, and a failure to send is only printed.
                try {
                    (target as NPSelfBank).sendRequest(
                        "<REQTYPE>NPWAGABL</REQTYPE>",
                        "NPWA_GetAgentBankList",
                        target as NPSelfBank, com.google.zxing.maxicode.decoder.b(target as NPSelfBank, 12)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Any STCODE value leads to the same toast, which shows STMSG for a long duration on
            // the adapter's context. A missing MRRESP, STCODE or STMSG throws, and the catch then
            // closes the progress indicator and shows the common_error dialog.
            11 -> {
                val TAG: String? = "Jordan"

                // A null or empty body dismisses the progress indicator and shows the generic error.
                if (!response.isNullOrEmpty()) {

                    try {
                        val json =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d(TAG + "", json.toString())

                        val MRRESP = json.getJSONObject("MRRESP")
                        val STCODE = MRRESP.getInt("STCODE")

                        BasePage.dismissProgress()

                        val STMSG = MRRESP.getString("STMSG")

                        Toast.makeText(
                            (target as TransactionCardPagerAdapter).context,
                            STMSG,
                            Toast.LENGTH_LONG
                        ).show()


                    } catch (e: Exception) {
                        e.printStackTrace()
                        BasePage.dismissProgress()
                        DMRCMNBasePage()
                        DMRCMNBasePage.showErrorDialog(
                            (target as TransactionCardPagerAdapter).context,
                            (target as TransactionCardPagerAdapter).context.resources.getString(StringResourceIds.common_error)

                        )
                    }
                } else {
                    BasePage.dismissProgress()
                    DMRCMNBasePage()
                    DMRCMNBasePage.showErrorDialog(
                        (target as TransactionCardPagerAdapter).context,
                        (target as TransactionCardPagerAdapter).context.resources.getString(StringResourceIds.common_error)
                    )
                }
            }

            // Case 12 reports a recipient deletion to the DMRCMNBMTSend host of the
            // MultiModeAdapter, passing back the ClickDispatcher's argument cast to String. STCODE
            // 0 leads to handleDeleteResult, and any other code to an error dialog showing STMSG.
            12 -> {
                val TAG: String? = ((target as ClickDispatcher).target as MultiModeAdapter).selectedAppId
                Log.d(TAG + "", response + "");
                // otpReference starts empty and stays empty unless the reply carries an OTP key.
                var otpReference: String = ""
                if (!response.isNullOrEmpty()) {
                    try {
                        BasePage.dismissProgress()
                        val json =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d(TAG + "", json.toString())
                        val MRRESP = json.getJSONObject("MRRESP")
                        val STCODE = MRRESP.getInt("STCODE")
                        val recipients = ArrayList<RecipientDetail>()
                        val activity = ((target as ClickDispatcher).target as MultiModeAdapter).host as DMRCMNBMTSend
                        if (STCODE == 0) {
                            // With OTPREQ present, only the value 1 calls handleDeleteResult,
                            // passing that 1, the OTP text or "", and an empty recipient list. Any
                            // other OTPREQ value returns with no dialog and no callback.
                            if (MRRESP.has("OTPREQ")) {
                                val otpReq = MRRESP.getInt("OTPREQ")
                                if (otpReq == 1) {
                                    otpReference = if (MRRESP.has("OTP")) MRRESP.getString("OTP") else otpReference
                                    activity.handleDeleteResult(
                                        (target as ClickDispatcher).argument as String,
                                        otpReq,
                                        otpReference,
                                        recipients
                                    )
                                }
                            } else {
                                // Without OTPREQ, STMSG may be an array of recipients or a single
                                // recipient object. get throws JSONException when STMSG is absent,
                                // and that ends in the generic error dialog.
                                if (MRRESP.get("STMSG") is JSONArray) {
                                    val jsonArray = MRRESP.getJSONArray("STMSG")
                                    for (i in 0 until jsonArray.length()) {
                                        val data = jsonArray.getJSONObject(i)
                                        val bean = RecipientDetail()
                                        // RNO, RID, RNM, RMNO, RBNM, RIFSC and RACNO fill the
                                        // recipient's number, id, name, mobile, bank name, IFSC
                                        // and account number. Any missing key throws, and the
                                        // whole reply is then reported as an error.
                                        bean.recipientNo = data.getString("RNO")
                                        bean.recipientId = data.getString("RID")
                                        bean.recipientName = data.getString("RNM")
                                        bean.mobile = data.getString("RMNO")
                                        bean.bankName = data.getString("RBNM")
                                        bean.ifsc = data.getString("RIFSC")
                                        bean.accountNo = data.getString("RACNO")
                                        data.getInt("ASTATUS")
                                        recipients.add(bean)
                                    }
                                } else if (MRRESP.get("STMSG") is JSONObject) {
                                    val data = MRRESP.getJSONObject("STMSG")
                                    // A single object is taken only when it has RNO. An object
                                    // holding other content therefore yields an empty list, which
                                    // is still passed on with OTPREQ 0.
                                    if (data.has("RNO")) {
                                        val bean = RecipientDetail()
                                        bean.recipientNo = data.getString("RNO")
                                        bean.recipientId = data.getString("RID")
                                        bean.recipientName = data.getString("RNM")
                                        bean.mobile = data.getString("RMNO")
                                        bean.bankName = data.getString("RBNM")
                                        bean.ifsc = data.getString("RIFSC")
                                        bean.accountNo = data.getString("RACNO")
                                        data.getInt("ASTATUS")
                                        recipients.add(bean)
                                    }
                                }
                                otpReference = if (MRRESP.has("OTP")) MRRESP.getString("OTP") else ""
                                activity.handleDeleteResult(
                                    (target as ClickDispatcher).argument as String,
                                    0,
                                    otpReference,
                                    recipients
                                )
                            }
                            // Returning here keeps a successful reply from reaching the error
                            // dialog below.
                            return
                        }
                        BasePage.dismissProgress()
                        DMRCMNBasePage()
                        // A nonzero STCODE shows the server's STMSG text in the host's error
                        // dialog.
                        DMRCMNBasePage.showErrorDialog(activity, MRRESP.getString("STMSG"))
                        return
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                        BasePage.dismissProgress()
                        DMRCMNBasePage()
                        // The host is looked up again because the local from the try block is out
                        // of scope in the catch.
                        val activity = ((target as ClickDispatcher).target as MultiModeAdapter).host as DMRCMNBMTSend
                        DMRCMNBasePage.showErrorDialog(
                            activity,
                            activity.resources.getString(StringResourceIds.common_error)
                        )
                    }
                }
            }

            // Case 13 handles an OTP request from DMRCMNBMTSend, and the progress indicator is
            // closed before anything else, even for an empty body.
            13 -> {
                BasePage.dismissProgress()
                if (!response.isNullOrEmpty()) {
                    try {
                        val json =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d((target as DMRCMNBMTSend).logTag, json.toString())

                        val MRRESP = json.getJSONObject("MRRESP")
                        val STCODE = MRRESP.getInt("STCODE")
                        // OTPREF is read before the success dialog, so a reply with STCODE 0 but
                        // no OTPREF goes to the catch and shows common_error instead. Otherwise
                        // the value is stored in the screen's otpReference.
                        if (STCODE == 0) {
                            val STMSG = MRRESP.getString("STMSG")
                            (target as DMRCMNBMTSend).otpReference = MRRESP.getString("OTPREF")
                            DMRCMNBasePage.showSuccessDialog(
                                (target as DMRCMNBMTSend),
                                MRRESP.getString("STMSG")
                            )
                        } else {
                            DMRCMNBasePage.showErrorDialog(
                                (target as DMRCMNBMTSend),
                                MRRESP.getString("STMSG")
                            )
                        }
                    } catch (e: Exception) {
                        // As in onError case 13, count is set back to 0 after a failure here.
                        e.printStackTrace()
                        DMRCMNBasePage.showErrorDialog(
                            (target as DMRCMNBMTSend),
                            (target as DMRCMNBMTSend).resources.getString(StringResourceIds.common_error)
                        )
                        (target as DMRCMNBMTSend).count = 0
                    }
                }
            }

            // Case 14 handles the reply to an OTP confirmed on the NPP send screen. STCODE 0
            // closes the OTP dialog and then either completes a sender registration or refreshes
            // the beneficiary list after a deletion. STCODE 4 opens the KYC dialog, and any other
            // code shows STMSG as an error.
            14 -> {
                val sendScreen = (target as SendScreenClickListener).sendScreen
                Log.d(sendScreen.TAG, response + "");
                if (!response.isNullOrEmpty()) {
                    try {
                        BasePage.dismissProgress()
                        val json =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d(sendScreen.TAG, json.toString())

                        val MRRESP = json.getJSONObject("MRRESP")
                        val STCODE = MRRESP.getInt("STCODE")

                        if (STCODE == 0) {
                            sendScreen.otpDialog.dismiss()
                            // operationState is set to 1 by this class's else branch when a sender
                            // registration needs an OTP, so state 1 means this OTP completed that
                            // registration. customerLogin then reloads the sender by the number in
                            // senderMobileField.
                            if (sendScreen.operationState == 1) {
                                NPPBasePage.showSuccessDialog(sendScreen, MRRESP.getString("STMSG"))
                                sendScreen.customerLogin(sendScreen.senderMobileField.text.toString())
                            } else {
                                // Any other state is treated as a beneficiary deletion: the list
                                // is cleared and refilled from STMSG, which holds the
                                // beneficiaries that remain.
                                sendScreen.beneficiaries.clear()
                                if (MRRESP.get("STMSG") is JSONArray) {
                                    val jsonArray = MRRESP.getJSONArray("STMSG")
                                    for (i in 0 until jsonArray.length()) {
                                        val data = jsonArray.getJSONObject(i)
                                        val bean = RecipientRecord()
                                        // Reads the same keys as case 12, plus ASTATUS stored as
                                        // verifiedFlag; a missing key sends the reply to the catch
                                        // after the list has already been cleared.
                                        bean.number = data.getString("RNO")
                                        bean.id = data.getString("RID")
                                        bean.name = data.getString("RNM")
                                        bean.mobile = data.getString("RMNO")
                                        bean.bank = data.getString("RBNM")
                                        bean.ifsc = data.getString("RIFSC")
                                        bean.accountNo = data.getString("RACNO")
                                        bean.verifiedFlag = data.getInt("ASTATUS")
                                        sendScreen.beneficiaries.add(bean)
                                    }
                                } else if (MRRESP.get("STMSG") is JSONObject) {
                                    val data = MRRESP.getJSONObject("STMSG")
                                    if (data.has("RNO")) {
                                        val bean = RecipientRecord()
                                        bean.number = data.getString("RNO")
                                        bean.id = data.getString("RID")
                                        bean.name = data.getString("RNM")
                                        bean.mobile = data.getString("RMNO")
                                        bean.bank = data.getString("RBNM")
                                        bean.ifsc = data.getString("RIFSC")
                                        bean.accountNo = data.getString("RACNO")
                                        bean.verifiedFlag = data.getInt("ASTATUS")
                                        sendScreen.beneficiaries.add(bean)
                                    }
                                }
                                // The OTP just used is cleared from the closed OTP sheet.
                                sendScreen.beneficiaryOtpField.setText("")
                                // A fixed success text is shown here because STMSG carries the
                                // beneficiary rows rather than a message.
                                NPPBasePage.showSuccessDialog(sendScreen, "Beneficiary Deleted Successfully")
                                val recipients = sendScreen.beneficiaries
                                // With beneficiaries left, the adapter's items are cleared and
                                // refilled from the rebuilt list. With none left, the not-found
                                // view is shown and the swipe-refresh list is hidden.
                                if (recipients != null && recipients.size > 0) {
                                    sendScreen.beneficiaryAdapter.items.clear()
                                    sendScreen.beneficiaryAdapter.notifyDataSetChanged()
                                    sendScreen.beneficiaryAdapter.items.addAll(sendScreen.beneficiaries as ArrayList<RecipientRecord>)
                                    sendScreen.beneficiaryAdapter.notifyDataSetChanged()
                                    sendScreen.beneficiaryAdapter.notifyDataSetChanged()
                                } else {
                                    sendScreen.notFoundView.visibility = View.VISIBLE
                                    sendScreen.swipeRefresh.visibility = View.GONE
                                }
                            }
                        } else if (STCODE == 4) {
                            // STCODE 4 sets isProcessing, closes the OTP dialog and shows the KYC
                            // dialog for NPPMTSend.sharedCode in place of an error.
                            sendScreen.isProcessing = true
                            sendScreen.otpDialog.dismiss()
                            NPPMTSend.showKycDialog(sendScreen, NPPMTSend.sharedCode)
                        } else {
                            NPPBasePage.showErrorDialog(sendScreen, MRRESP.getString("STMSG"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        NPPBasePage.showErrorDialog(
                            sendScreen,
                            sendScreen.resources.getString(StringResourceIds.common_error)
                        )
                        BasePage.dismissProgress()
                    }
                }
            }

            // Case 15 handles a reply on NPPAddRecipient. STCODE 0 shows STMSG, fills
            // recipientNameInput with the RNM value from the reply and closes the screen's
            // loadingDialog.
            15 -> {
                Log.d((target as NPPAddRecipient).TAG, response + "");
                if (!response.isNullOrEmpty()) {

                    try {
                        BasePage.dismissProgress()
                        val json =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d((target as NPPAddRecipient).TAG, json.toString())

                        val MRRESP = json.getJSONObject("MRRESP")
                        val STCODE = MRRESP.getInt("STCODE")

                        // RNM is read after the success dialog opens, so a reply lacking RNM also
                        // reaches the catch and opens the common_error dialog as well.
                        if (STCODE == 0) {
                            NPPBasePage.showSuccessDialog(
                                (target as NPPAddRecipient),
                                MRRESP.getString("STMSG")
                            )

                            (target as NPPAddRecipient).recipientNameInput.setText(MRRESP.getString("RNM"))
                            (target as NPPAddRecipient).loadingDialog.dismiss()

                        } else {
                            NPPBasePage.showErrorDialog(
                                (target as NPPAddRecipient),
                                MRRESP.getString("STMSG")
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BasePage.dismissProgress()
                        NPPBasePage.showErrorDialog(
                            (target as NPPAddRecipient),
                            (target as NPPAddRecipient).resources.getString(StringResourceIds.common_error)
                        )
                    }
                }
            }

            16 -> {
                handleOtpResponse(response)
            }

            17 -> {
                handleTransferResponse(response)
            }

            else -> {
                // The default branch handles a sender registration on the send screen. STCODE 0
                // clears senderMobileRegField, closes registrationDialog and then branches on
                // OTPREQ. The progress indicator is closed only after the JSON has parsed, and the
                // catch closes it otherwise.
                Log.d((target as SendScreenClickListener).sendScreen.TAG, response + "");
                if (!response.isNullOrEmpty()) {

                    try {
                        val json =
                            JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d((target as SendScreenClickListener).sendScreen.TAG, json.toString())

                        val MRRESP = json.getJSONObject("MRRESP")
                        val STCODE = MRRESP.getInt("STCODE")

                        BasePage.dismissProgress()


                        if (STCODE == 0) {
                            // OTPREQ must be present on success; without it getInt throws, and the
                            // catch shows common_error before the registration dialog has been
                            // closed.
                            val OTPREQ = MRRESP.getInt("OTPREQ")
                            (target as SendScreenClickListener).sendScreen.operationState = 1
                            (target as SendScreenClickListener).sendScreen.senderMobileRegField.setText("")
                            (target as SendScreenClickListener).sendScreen.registrationDialog.dismiss()
                            // OTPREQ 1 keeps operationState at 1 and opens the OTP dialog with an
                            // empty argument, so case 14 later treats the confirmed OTP as a
                            // registration. Any other value sets the state to 0 and shows STMSG
                            // with a callback built by com.google.zxing.maxicode.decoder.b from
                            // this handler and 25.
                            if (OTPREQ == 1) {
                                (target as SendScreenClickListener).sendScreen.operationState = 1
                                (target as SendScreenClickListener).sendScreen.showDbOtpDialog("");
                            } else {
                                (target as SendScreenClickListener).sendScreen.operationState = 0
                                NPPBasePage.showSuccessDialogWithCallback(
                                    (target as SendScreenClickListener).sendScreen,
                                    MRRESP.getString("STMSG"),
                                    com.google.zxing.maxicode.decoder.b(this, 25)
                                )
                            }
                        } else {
                            NPPBasePage.showErrorDialog(
                                (target as SendScreenClickListener).sendScreen,
                                MRRESP.getString("STMSG")
                            )
                        }
                    } catch (e: Exception) {
                        BasePage.dismissProgress()
                        NPPBasePage.showErrorDialog(
                            (target as SendScreenClickListener).sendScreen,
                            (target as SendScreenClickListener).sendScreen.resources.getString(StringResourceIds.common_error)
                        )
                        e.printStackTrace()
                    }
                }
            }

        }
    }
    /**
     * Handles caseId 16 for NPPMTSend as case 13 does for DMRCMNBMTSend. The progress indicator
     * closes first; STCODE 0 stores OTPREF in otpReference and shows STMSG, and a nonzero code
     * shows STMSG as an error. A missing OTPREF, even with STCODE 0, lands in the catch, which
     * shows common_error and sets counter to 0.
     */
    private fun handleOtpResponse(response: String?) {
        val npptest = target as NPPMTSend
        BasePage.dismissProgress()
        if (!response.isNullOrEmpty()) {
            try {
                val json =
                    JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                Log.d(npptest.TAG, json.toString())

                val MRRESP = json.getJSONObject("MRRESP")
                val STCODE = MRRESP.getInt("STCODE")

                if (STCODE == 0) {
                    npptest.otpReference = MRRESP.getString("OTPREF")
                    NPPBasePage.showSuccessDialog((target as NPPMTSend), MRRESP.getString("STMSG"))
                } else {
                    NPPBasePage.showErrorDialog((target as NPPMTSend), MRRESP.getString("STMSG"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                NPPBasePage.showErrorDialog((target as NPPMTSend), npptest.getResources().getString(StringResourceIds.common_error))
                npptest.counter = 0
            }
        }
    }
    /**
     * Handles caseId 17. On STCODE 0 the success message is shown, both OTP fields on the send
     * screen are hidden, and customerLogin reloads the sender from senderMobileField. Other codes
     * show STMSG as an error.
     */
    private fun handleTransferResponse(response: String?) {
        val send = (target as SendScreenClickListener).sendScreen
        Log.d(send.TAG, response + "");
        if (!response.isNullOrEmpty()) {

            try {
                BasePage.dismissProgress()
                val json =
                    JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                val MRRESP = json.getJSONObject("MRRESP")
                val STCODE = MRRESP.getInt("STCODE")

                if (STCODE == 0) {
                    NPPBasePage.showSuccessDialog(send, MRRESP.getString("STMSG"))
                    send.senderOtpField.visibility = View.GONE
                    send.beneficiaryOtpField.visibility = View.GONE
                    send.customerLogin(send.senderMobileField.text.toString())
                } else {
                    NPPBasePage.showErrorDialog(
                        (target as SendScreenClickListener).sendScreen,
                        MRRESP.getString("STMSG")
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                NPPBasePage.showErrorDialog(
                    (target as SendScreenClickListener).sendScreen,
                    (target as SendScreenClickListener).sendScreen.resources.getString(StringResourceIds.common_error)
                )
                BasePage.dismissProgress()
            }
        }
    }

    /**
     * Reads com.crashlytics.settings.json from the files directory of the target's context and
     * parses it into a JSONObject. It returns that object, or null when the file is absent or any
     * step throws; exceptions are caught here and never reach the caller.
     */
    fun readCachedSettings(): JSONObject? {
        val fabric = io.fabric.sdk.android.c.c()
        var fileInputStream: FileInputStream? = null
        fabric.b("Fabric", "Reading cached settings...", null)
        try {
            // target must be an io.fabric.sdk.android.j, and it is used through the
            // io.fabric.sdk.android.g type for getContext.
            val kitContext: io.fabric.sdk.android.g = (target as io.fabric.sdk.android.j)
            var cacheDir: File? = null
            if (kitContext.getContext() != null) {
                kitContext.getPath()
                val context = kitContext.getContext().getPackageName()
                val methodContext = kitContext.getContext().getFilesDir()
                // A null files directory, or one that neither exists nor can be made by mkdirs,
                // leaves cacheDir null. java.io.File with a null parent then resolves the bare
                // file name against the process working directory, so the existence check below
                // looks there.
                if (methodContext == null) {
                    fabric.b("Fabric", "Null File", null)
                } else if (methodContext.exists() || methodContext.mkdirs()) {
                    cacheDir = methodContext
                } else {
                    fabric.f("Fabric", "Couldn't create file", null)
                }

            } else {
                // With no context the exception is thrown inside try, caught below, and the method
                // returns null.
                throw IllegalStateException("Cannot get directory before context has been set. Call Fabric.with() first")
            }

            val settingsFile = File(cacheDir, "com.crashlytics.settings.json")
            // Returning from inside try still runs the finally block. fileInputStream stays null
            // when no file exists and none was opened.
            return if (settingsFile.exists()) {
                fileInputStream = FileInputStream(settingsFile)
                JSONObject(io.fabric.sdk.android.services.common.i.A(fileInputStream))
            } else {
                fabric.b("Fabric", "No cached settings found.", null)
                null
            }

        } catch (e: Exception) {
            fabric.c("Fabric", "Failed to fetch cached settings", e)
        } finally {
            io.fabric.sdk.android.services.common.i.c(fileInputStream, "Error while closing settings cache file.")
        }
        return null
    }

   /**
    * Writes settingsData, with expires_at added, to the same file that readCachedSettings reads,
    * using the same directory rules. Any failure is caught, and the method returns normally.
    */
   fun writeCachedSettings(settingsExpiresAt: Long, settingsData: JSONObject) {
       val fabric = io.fabric.sdk.android.c.c()
       var writer: FileWriter? = null
       fabric.b("Fabric", "Writing settings to cache file...", null)
       try {
           // put changes the caller's object as well, so settingsData keeps expires_at afterwards,
           // replacing any earlier value of that key. This happens even when the write later
           // fails.
           settingsData.put("expires_at", settingsExpiresAt)
           val kitContext: io.fabric.sdk.android.g = (target as io.fabric.sdk.android.j)
           var cacheDir: File? = null
           if (kitContext.getContext() != null) {
               kitContext.getPath()
               val context = kitContext.getContext().getPackageName()
               val methodContext = kitContext.getContext().getFilesDir()
               if (methodContext == null) {
                   fabric.b("Fabric", "Null File", null)
               } else if (methodContext.exists() || methodContext.mkdirs()) {
                   cacheDir = methodContext
               } else {
                   fabric.f("Fabric", "Couldn't create file", null)
               }

           } else {
               throw IllegalStateException("Cannot get directory before context has been set. Call Fabric.with() first")
           }

           // FileWriter given only a File truncates an existing file rather than appending, so a
           // shorter settings text leaves no old tail behind.
           writer = FileWriter(File(cacheDir, "com.crashlytics.settings.json"))
           writer.write(settingsData.toString())
           writer.flush()

       } catch (e: Exception) {
           fabric.c("Fabric", "Failed to cache settings", e)
       } finally {
           io.fabric.sdk.android.services.common.i.c(writer, "Failed to close settings writer.")
       }
   }

    /**
     * Returning false leaves a submitted query to the SearchView's default handling; all filtering
     * is done in onQueryTextChange.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Filters the NPUtilityService operator list as the user types. Three or more characters run a
     * database search, an emptied box restores the full serviceItems list, and one or two
     * characters change nothing. It always returns true, and newText!! throws NullPointerException
     * for a null text.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        val lent = newText!!.length
        val serviceTarget = (target as NPUtilityService)
        val db = serviceTarget.serviceDb
        if(lent>=3){
            var cursor : Cursor?=null
            try {
                // Single quotes are doubled so the search text stays inside the SQL string literal
                cursor = db.query(("Select * From " + db.tableName + " Where " + db.nameColumn + " like " + "'%" + newText.replace("'", "''") + "%'"+"AND "+db.filterColumn+"="+serviceTarget.serviceType))
                val serviceList = ArrayList<OperatorBean>()


                // With no rows, an alert is shown and the current list stays in place. Each row is
                // read by column name for id, name, code and mode, and the balance column is read
                // as an int into ubFlag.
                if(cursor!=null && cursor.count>0){
                    cursor.moveToFirst()
                    do {
                        val id =
                            cursor.getString(cursor.getColumnIndex(db.idColumn))
                        val name =
                            cursor.getString(cursor.getColumnIndex(db.nameColumn))
                        val code =
                            cursor.getString(cursor.getColumnIndex(db.codeColumn))
                        val bean = OperatorBean()
                        bean.serviceId = id
                        bean.serviceName = name
                        bean.serviceCode = code
                        bean.serviceMode = cursor.getString(cursor.getColumnIndex(db.modeColumn))
                        bean.ubFlag = cursor.getInt(cursor.getColumnIndex(db.balanceColumn))
                        serviceList.add(bean)
                    } while (cursor.moveToNext())

                    // Each search builds a new adapter from the matches and the screen's
                    // pageTitle. It is set on the categorylistrv RecyclerView with a fresh
                    // LinearLayoutManager and DefaultItemAnimator, and the service_not_found text
                    // is hidden.
                    if (serviceList.size > 0) {
                        (serviceTarget.findCachedViewById(IdRes.service_not_found) as TextView).visibility = View.GONE
                        serviceTarget.serviceAdapter = com.cashfree.pg.ui.hidden.checkout.adapter.PaymentOptionAdapter(serviceTarget, serviceList, serviceTarget.pageTitle)
                        (serviceTarget.findCachedViewById(IdRes.categorylistrv) as RecyclerView).setLayoutManager(LinearLayoutManager(serviceTarget))
                        (serviceTarget.findCachedViewById(IdRes.categorylistrv) as RecyclerView).setItemAnimator(DefaultItemAnimator())
                        (serviceTarget.findCachedViewById(IdRes.categorylistrv) as RecyclerView).setAdapter(serviceTarget.serviceAdapter)
                    }

                }else{
                    MainActivity.showAlert(
                        DrawableIds.nperror,
                        target as NPUtilityService,
                        "Operator Not Found,Please try after sometime or Invalid Operator Character"
                    )
                }

            }catch (e : Exception){
                // Errors are only printed. The finally block closes both cursor and database after
                // every search, whether it matched, found nothing or threw.
                e.printStackTrace()
            }finally {
                cursor?.close()
                db.close()
            }



        }else{
            // Only a zero-length text restores the full list.
            if(newText.equals(""))
            {
                serviceTarget.showServices(serviceTarget.serviceItems)
            }
        }
        return true
    }

    /**
     * Replies reaching here are already JSON objects with STCODE and STMSG at the top level. For a
     * null reply, response!! throws NullPointerException: cases 1, 2 and 5 turn it into the
     * common_error alert, case 6 and the default only print it, and case 4 lets it leave the
     * method. Case 8 never reads the response.
     */
    override fun onJsonResult(response: JSONObject?) {
        when (caseId) {
            // Case 1 shows an NPAdharpay receipt when STCODE is 0 and STMSG is an object. A text
            // STMSG or any nonzero code is shown in an error alert instead.
            1 -> {
                try {
                    if (response!!.getInt("STCODE") == 0) {
                        if (response.get("STMSG") is JSONObject) {
                            // Each receipt field is trimmed before display. The transaction slot
                            // joins TRNID and ARNO with " | ", so "T1 " and "A9" give "T1 | A9";
                            // the computed total follows AMT and CCF, and ABL comes last.
                            val data = response.getJSONObject("STMSG")
                            val amt = data.getString("AMT")
                            val ccf = data.getString("CCF")
                            // The receipt total is AMT plus CCF as doubles, e.g. "100" + "1.50"
                            // gives 101.5, shown as "101.5". Binary rounding can appear, as in 0.1
                            // + 0.2 giving 0.30000000000000004. A non-numeric value throws
                            // NumberFormatException, which the catch below reports in an error
                            // alert, so no receipt is shown.
                            val d1 =
                                amt.toDouble() + ccf.toDouble()
                            (target as NPAdharpay).showReceipt(
                                data.getString("FRNM").trim(),
                                data.getString("TRNID").trim() + " | " + data.getString(
                                    "ARNO"
                                ).trim(),
                                data.getString("TRNTYP").trim(),
                                data.getString("TRNDATE").trim(),
                                data.getString("BKNM").trim(),
                                data.getString("CMOBNO").trim(),
                                data.getString("UIDVID").trim(),
                                data.getString("BRNO").trim(),
                                data.getString("STATUS").trim(),
                                data.getString("AMT").trim(),
                                data.getString("CCF").trim(),
                                d1.toString(),
                                data.getString("ABL").trim())
                        } else {
                            val Title = response.getString("STMSG")
                            MainActivity.showAlert(
                                DrawableIds.nperror,
                                target as NPAdharpay,
                                Title
                            )
                        }
                    } else {
                        val Title = response.getString("STMSG")
                        MainActivity.showAlert(
                            DrawableIds.nperror,
                            target as NPAdharpay,
                            Title
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    MainActivity.showAlert(
                        DrawableIds.nperror,
                        target as NPAdharpay,
                        (target as NPAdharpay).resources.getString(StringResourceIds.common_error)
                    )
                }
            }

            // Case 2 repeats case 1 for NPAeps, with the same keys, the same AMT plus CCF total
            // and the same alerts.
            2 -> {
                try {
                    if (response!!.getInt("STCODE") == 0) {
                        if (response.get("STMSG") is JSONObject) {
                            val data = response.getJSONObject("STMSG")
                            val amt = data.getString("AMT")
                            val ccf = data.getString("CCF")
                            val d1 =
                                amt.toDouble() + ccf.toDouble()
                            (target as NPAeps).showReceipt(
                                data.getString("FRNM").trim(),
                                data.getString("TRNID").trim() + " | " + data.getString(
                                    "ARNO"
                                ).trim(),
                                data.getString("TRNTYP").trim(),
                                data.getString("TRNDATE").trim(),
                                data.getString("BKNM").trim(),
                                data.getString("CMOBNO").trim(),
                                data.getString("UIDVID").trim(),
                                data.getString("BRNO").trim(),
                                data.getString("STATUS").trim(),
                                data.getString("AMT").trim(),
                                data.getString("CCF").trim(),
                                d1.toString(),
                                data.getString("ABL").trim())
                        } else {
                            val Title = response.getString("STMSG")
                            MainActivity.showAlert(
                                DrawableIds.nperror,
                                target as NPAeps,
                                Title
                            )
                        }
                    } else {
                        val Title = response.getString("STMSG")
                        MainActivity.showAlert(
                            DrawableIds.nperror,
                            target as NPAeps,
                            Title
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    MainActivity.showAlert(
                        DrawableIds.nperror,
                        target as NPAeps,
                        (target as NPAeps).resources.getString(StringResourceIds.common_error)
                    )
                }
            }

            // Case 4 fills the settlement bank spinner on NPAepsFundsettlemnt. bankList is
            // replaced by a new list before parsing, so each reply starts from an empty list.
            4 -> {
                try {
                    if (response!!.getInt("STCODE") == 0) {

                        (target as NPAepsFundsettlemnt).bankList = ArrayList<PayrechargeItem>()
                        if (response.get("STMSG") is JSONArray) {
                            val jsonArray = response.getJSONArray("STMSG")
                            var i = 0
                            // A "Select" placeholder with id 0 is added once, ahead of the first
                            // bank, so the spinner opens on it. An empty array adds nothing, and
                            // the spinner gets the empty list.
                            while (i < jsonArray.length()) {
                                if (i == 0) {
                                    val sItem = PayrechargeItem()
                                    sItem.id = 0
                                    sItem.name = "Select"
                                    (target as NPAepsFundsettlemnt).bankList.add(sItem)
                                }
                                val data = jsonArray.getJSONObject(i)
                                val bean = PayrechargeItem()
                                bean.id = data.getInt("BKID")
                                bean.name = data.getString("BKNM")
                                (target as NPAepsFundsettlemnt).bankList.add(bean)
                                i++
                            }


                        } else if (response.get("STMSG") is JSONObject) {
                            // A single bank object is added without the "Select" placeholder, so
                            // the spinner then opens on that bank.
                            val data = response.getJSONObject("STMSG")
                            val bean = PayrechargeItem()
                            bean.id = data.getInt("BKID")
                            bean.name = data.getString("BKNM")
                            (target as NPAepsFundsettlemnt).bankList.add(bean)
                        }




                        // The adapter is built with the np_listview_raw layout and set on the
                        // sp_npbanklist spinner.
                        if ((target as NPAepsFundsettlemnt).bankList != null) {

                            (target as NPAepsFundsettlemnt).bankAdapter = SettlementBankSpinnerAdapter(target, (target as NPAepsFundsettlemnt).bankList, LayoutIds.np_listview_raw)
                            ((target as NPAepsFundsettlemnt).findCachedViewById(IdRes.sp_npbanklist) as Spinner).adapter = (target as NPAepsFundsettlemnt).bankAdapter
                                }

                    } else {
                        val Title = response.getString("STMSG")
                        MainActivity.showAlert(
                            DrawableIds.nperror,
                            target as NPAepsFundsettlemnt,
                            Title
                        )
                    }
                } catch (e: JSONException) {
                    // Only JSONException is caught here, and it is only printed, so a failed parse
                    // keeps whatever bankList state was reached and shows no alert.
                    e.printStackTrace()
                }
            }

            5 -> {
                // A reply without STCODE or STMSG is caught below and reported as an error.
                try {
                val STCODE = response!!.getInt("STCODE")
                // STCODE 0 shows STMSG with the success icon and clears the card number, name,
                // amount and mobile inputs. Any other code shows STMSG with the error icon, and
                // both paths close the progress indicator first.
                if (STCODE == 0) {
                    (target as NPIPCreditCardActivity).dismissProgress()
                    val success = response.getString("STMSG")
                    MainActivity.showAlert(
                        DrawableIds.npsuccess,
                        target as NPIPCreditCardActivity,
                        success
                    )
                    (target as NPIPCreditCardActivity).cardNumberInput.setText("")
                    (target as NPIPCreditCardActivity).nameInput.setText("")
                    (target as NPIPCreditCardActivity).amountInput.setText("")
                    (target as NPIPCreditCardActivity).mobileInput.setText("")

                } else {
                    (target as NPIPCreditCardActivity).dismissProgress()
                    val alert = response.getString("STMSG")
                    MainActivity.showAlert(
                        DrawableIds.nperror,
                        target as NPIPCreditCardActivity,
                        alert
                    )
                }
                } catch (e: Exception) {
                    e.printStackTrace()
                    (target as NPIPCreditCardActivity).dismissProgress()
                    MainActivity.showAlert(
                        DrawableIds.nperror,
                        target as NPIPCreditCardActivity,
                        (target as NPIPCreditCardActivity).resources.getString(StringResourceIds.common_error)
                    )
                }
            }

            // Case 6 stores the operators listed in STMSG through the screen's dbHelper and then
            // calls loadReports. A non-array STMSG is read as one object; if it is text,
            // getJSONObject throws and the error is only printed.
            6 -> {
                val REQ = (target as NPOtherUtilitytransactionReport).dbHelper
                val serviceList = ArrayList<OperatorBean>()
                try {
                    if (response!!.getInt("STCODE") == 0) {
                        if (response.get("STMSG") is JSONArray) {
                            val jsonArray = response.getJSONArray("STMSG")
                            val len = jsonArray.length()
                            for (i in 0 until len) {
                                val data = jsonArray.getJSONObject(i)
                                val bean = OperatorBean()
                                bean.serviceId = data.getString("SERID")
                                bean.operatorId = data.getString("OPRID")
                                bean.serviceMode = data.getString("SERMODE")
                                bean.serviceName = data.getString("SERNAME")
                                bean.serviceType = data.getString("SERTYPE")
                                bean.serviceCode = data.getString("SERCODE")
                                bean.remarks = data.getString("REM")
                                bean.ubFlag = data.getInt("UB")
                                serviceList.add(bean)
                            }
                        } else {
                            val data = response.getJSONObject("STMSG")
                            val bean = OperatorBean()
                            bean.serviceId = data.getString("SERID")
                            bean.operatorId = data.getString("OPRID")
                            bean.serviceMode = data.getString("SERMODE")
                            bean.serviceName = data.getString("SERNAME")
                            bean.serviceType = data.getString("SERTYPE")
                            bean.serviceCode = data.getString("SERCODE")
                            bean.remarks = data.getString("REM")
                            bean.ubFlag = data.getInt("UB")
                            serviceList.add(bean)
                        }
                        // Operators are saved only when at least one was parsed, but loadReports
                        // runs in either case.
                        if (serviceList!!.size > 0) {
                            REQ!!.open(REQ!!.database)
                            REQ!!.saveOperators(REQ!!.database, serviceList)
                        }
                        (target as NPOtherUtilitytransactionReport).loadReports()
                    } else {
                        val Title = response.getString("STMSG")
                        MainActivity.showAlert(
                            DrawableIds.nperror,
                            target as NPOtherUtilitytransactionReport,
                            Title
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This check runs after every outcome, including a nonzero STCODE whose alert was
                // already shown, so a null reportList adds a second "Empty Data" alert.
                if ((target as NPOtherUtilitytransactionReport).reportList == null) {
                    MainActivity.showAlert(
                        DrawableIds.nperror,
                        target as NPOtherUtilitytransactionReport,
                        "Empty Data"
                    )
                }
            }

            // Case 8 ignores the response and closes NPUtilityCategory. With finishOnExit set it
            // just finishes; otherwise it first sets RESULT_OK with NPSession.serviceType under
            // the "Sertype" extra.
            8 -> {
                if ((target as NPUtilityCategory).finishOnExit) {
                    (target as NPUtilityCategory).finish()
                } else {
                    val intent = Intent()
                    intent.putExtra("Sertype", com.norvalia.NPSession.serviceType)
                    (target as NPUtilityCategory).setResult(Activity.RESULT_OK, intent)
                    (target as NPUtilityCategory).finish()
                }
            }

            else -> {
                // The default case builds a wallet transaction report on NPWalletReport, reading
                // TRNID, TRNDATE, CMOBNO, AMT, BRNO, STATUS and STATUSMSG from each row.
                try {
                    if (response!!.getInt("STCODE") == 0) {
                        val isJsoArry = response.get("STMSG") is JSONArray
                        // Reply rows are appended to the screen's existing reportItems list.
                        val reportLst = (target as NPWalletReport).reportItems
                        if (isJsoArry) {
                            val jsonArray = response.getJSONArray("STMSG")
                            val len = jsonArray.length()
                            for (i in 0 until len) {
                                val data = jsonArray.getJSONObject(i)
                                val bean = TransactionBean()
                                bean.transactionId = data.getString("TRNID")
                                bean.transactionDate = data.getString("TRNDATE")
                                bean.customerMobile = data.getString("CMOBNO")
                                bean.amount = data.getString("AMT")
                                bean.bankRefNo = data.getString("BRNO")
                                bean.status = data.getString("STATUS")
                                bean.statusMessage = data.getString("STATUSMSG")
                                reportLst.add(bean)
                            }
                        } else {
                            val data = response.getJSONObject("STMSG")
                            val bean = TransactionBean()
                            bean.transactionId = data.getString("TRNID")
                            bean.transactionDate = data.getString("TRNDATE")
                            bean.customerMobile = data.getString("CMOBNO")
                            bean.amount = data.getString("AMT")
                            bean.bankRefNo = data.getString("BRNO")
                            bean.status = data.getString("STATUS")
                            bean.statusMessage = data.getString("STATUSMSG")
                            reportLst.add(bean)
                        }
                        // With at least one row, the list is placed in NPSession.settlementRows,
                        // NPWalletrptlist starts with a pull-in-right, push-out-left transition,
                        // and this screen finishes. Rows held from earlier replies count toward
                        // the test, and parse errors are only printed, with no alert.
                        if (reportLst!!.size > 0) {
                            com.norvalia.NPSession.settlementRows = reportLst
                            (target as NPWalletReport).startActivity(Intent((target as NPWalletReport), NPWalletrptlist::class.java))
                            (target as NPWalletReport).overridePendingTransition(
                                AnimationIds.pull_in_right,
                                AnimationIds.push_out_left
                            )
                            (target as NPWalletReport).finish()
                        }
                    } else {
                        // A nonzero STCODE shows the server's STMSG in an error alert and leaves
                        // the screen open.
                        val Title = response.getString("STMSG")
                        MainActivity.showAlert(
                            DrawableIds.nperror,
                            target as NPWalletReport,
                            Title
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }



}
