/*
 * Routes network, JSON and task callbacks to the right screen. One dispatcher object is built with
 * a host object and an integer kind, and most callback methods switch on kind, cast the host to
 * the type that kind expects and update that screen. String bodies are cut to their outer braces
 * and read from an MRRESP envelope, or parsed whole and checked for Success or Error keys. JSON
 * results are read from STCODE and STMSG, and errors are logged and turned into dialogs. Several
 * branches write shared state in NPSession, SessionGlobals or the static beneficiary list before
 * the next screen or dialog reads it, and a Play services Task can also be bridged into a
 * coroutine continuation.
 */
package com.journeyapps.barcodescanner

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.norvalia.RequestTextHelpers

import com.norvalia.AdapterLib.ClickDispatcher
import com.norvalia.BasePage
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.example.commonutils.CommonIds
import com.example.commonutils.StringResourceIds
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.dradazo.RZPG.RZPGOnlineTopup
import com.dradazo.giftCard.GiftCardAdapter
import com.dradazo.giftCard.GiftCardReportItem
import com.dradazo.giftCard.GiftCardReports
import com.nornenix.AdharpayDialogListener
import com.nornenix.AepsDialogListener
import com.nornenix.AnimationIds
import com.nornenix.ColorIds
import com.google.firebase.messaging.h as DialogCallback
import com.nornenix.DrawableIds
import com.nornenix.IdRes
import com.nornenix.MainActivity
import com.nornenix.NPAEPSReport
import com.nornenix.NPAdharpay
import com.nornenix.NPAeps
import com.nornenix.NPAepsFundsettlemnt
import com.nornenix.NPAadharpayrptlist as NPAepsrptlist
import com.nornenix.NPEditeProfile
import com.nornenix.NPHomePage
import com.nornenix.NPHomePage as NPHomePage_test
import com.nornenix.NPOtherUtilityService
import com.nornenix.NPReportList
import com.nornenix.NPSettingsList
import com.nornenix.NPUtilityCategory
import com.nornenix.NPUtilityDetails
import com.nornenix.NPUtilityService
import com.nornenix.NPWallet
import com.nornenix.StringRes
import com.nornenix.BeansLib.MenuEntry
import com.nornenix.BeansLib.OperatorBean
import com.nornenix.BeansLib.ReceiptModel
import com.nornenix.awesomedialoglibrary.AwesomeDialogBuilder
import com.nornenix.customEditTextView.NPCustomEditText
import com.nornenix.interface_.JsonResultListener
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientDetail
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage
import com.solritra.dmrcmnmoneytransfer.RecipientClickListener
import com.solritra.nppmoneytransfer.ActionCallback
import com.solritra.nppmoneytransfer.NPPBasePage
import com.solritra.nppmoneytransfer.NPPMTSend
import com.solritra.nppmoneytransfer.NPPMTSendResponseListener
import com.solritra.nppmoneytransfer.adapter.RecipientAdapter

import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import com.norvalia.NPSession

import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds a host object and a kind code. Both are fixed at construction, so one instance serves one
 * host and one request type. Each branch casts target to a specific type, so pairing a kind with a
 * host of another type throws ClassCastException at the first callback. The same number can mean
 * different hosts in different methods: kind 22 is matched explicitly only by onComplete2, while
 * onJsonResult sends it to GiftCardAdapter and onError to NPPMTSend. The unchecked-cast
 * suppression covers the generic continuation cast in onComplete.
 */
@Suppress("UNCHECKED_CAST")
class ResponseDispatcher(val target: Any, val kind: Int) :
    StringRequestListener, JsonResultListener, ActionCallback, OnCompleteListener<Any?> {

    /**
     * Secondary constructor. The target becomes a thread pool with no core threads, an unbounded
     * maximum, a 60-second keep-alive and a SynchronousQueue, and kind is 27. The queue holds no
     * tasks, so each submitted task is handed to an idle thread or starts a new one. Threads idle
     * for 60 seconds end, and with a core size of 0 the pool can shrink to no threads. toString
     * uses the default object text for this kind.
     */
    constructor(threadFactory: java.util.concurrent.ThreadFactory) : this(
        ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory
        ),
        27
    )

    /**
     * Reacts to a finished action on an NPPMTSendResponseListener host. Kind 22 first copies the
     * send page's statusText into the sender mobile field and then passes the same text to
     * customerLogin, so the field already shows it when login starts. Every other kind opens the
     * registration dialog with the listener's text instead.
     */
    override fun onComplete2() {
        when (kind) {
            22 -> {
                val listener = target as NPPMTSendResponseListener
                val sendPage = listener.sendPage
                sendPage.senderMobileField.setText(sendPage.statusText)
                val sendPage1 = listener.sendPage
                sendPage1.customerLogin(sendPage1.statusText)
            }
            else -> {
                val listener = target as NPPMTSendResponseListener
                listener.sendPage.showRegistrationDialog(listener.text)
            }
        }
    }

    /**
     * Bridges a finished Task into a suspended coroutine held as target. The exception is checked
     * before isCanceled, so a task carrying an exception always resumes the continuation with a
     * failure. A task with no exception that was cancelled cancels the continuation with no cause.
     * Otherwise the continuation resumes with the task's result, which may be null.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val continuation = target as kotlinx.coroutines.CancellableContinuation<Any?>

        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null as Throwable?)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * Handles parsed JSON results. Most branches treat STCODE 0 as success and read STMSG as
     * either the payload or the error text to alert. Kinds 8 and 13 hand the response to the
     * host's own handler. Kinds 11, 12 and 15 return a result to the caller without reading the
     * response. Kind 14 goes to showBillDetails, and every kind not listed goes to
     * GiftCardAdapter.
     */
    override fun onJsonResult(response: JSONObject) {
        val host = target
        when (kind) {
            // Kind 3 lists receipts for NPAEPSReport. A non-zero STCODE alerts STMSG and stops. An
            // exception while reading STCODE or STMSG is only printed, so the screen shows
            // nothing.
            3 -> {
                val flag = NPAEPSReport.FLAG_NONE
                val report = host as NPAEPSReport
                var z: Boolean
                try {
                    if (response.getInt("STCODE") != 0) {
                        MainActivity.showAlert(
                            DrawableIds.nperror,
                            report,
                            response.getString("STMSG")
                        )
                        return
                    }
                    // STMSG may be a JSONArray of rows or a single JSONObject. z records which
                    // one, so the next block reads it the right way; both paths fill the same
                    // twelve ReceiptModel fields.
                    z = response.get("STMSG") is JSONArray
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // Rows are appended to the report's existing operatorList, which is not cleared
                // here, so rows already in it stay ahead of the new ones.
                val list = report.operatorList
                try {
                    if (z) {
                        val arr = response.getJSONArray("STMSG")
                        var index = 0
                        val length = arr.length()
                        // Every row needs all twelve keys. A missing key throws and the catch
                        // prints it; rows added before that point remain in the list, but no
                        // screen opens.
                        while (index < length) {
                            val obj = arr.getJSONObject(index)
                            val bean = ReceiptModel()
                            bean.transactionId = obj.getString("TRNID")
                            bean.transactionDate = obj.getString("TRNDATE")
                            bean.transactionType = obj.getString("TRNTYP")
                            bean.uid = obj.getString("UIDVID")
                            bean.customerMobile = obj.getString("CMOBNO")
                            bean.bankName = obj.getString("BKNM")
                            bean.amount = obj.getString("AMT")
                            bean.refNo = obj.getString("BRNO")
                            bean.status = obj.getString("STATUS")
                            bean.firmName = obj.getString("FRNM")
                            bean.ccf = obj.getString("CCF")
                            bean.balance = obj.getString("ABL")
                            list.add(bean)
                            index++
                        }
                    } else {
                        // A single-object STMSG becomes a one-row list with the same field
                        // mapping.
                        val obj = response.getJSONObject("STMSG")
                        val bean = ReceiptModel()
                        bean.transactionId = obj.getString("TRNID")
                        bean.transactionDate = obj.getString("TRNDATE")
                        bean.transactionType = obj.getString("TRNTYP")
                        bean.uid = obj.getString("UIDVID")
                        bean.customerMobile = obj.getString("CMOBNO")
                        bean.bankName = obj.getString("BKNM")
                        bean.amount = obj.getString("AMT")
                        bean.refNo = obj.getString("BRNO")
                        bean.status = obj.getString("STATUS")
                        bean.firmName = obj.getString("FRNM")
                        bean.ccf = obj.getString("CCF")
                        bean.balance = obj.getString("ABL")
                        list.add(bean)
                    }
                    // An empty list, for example from an empty STMSG array, opens nothing and
                    // leaves the report screen as it is.
                    if (list.size > 0) {
                        // The rows reach the next screen through NPSession.aepsRows, not as an intent extra,
                        // and are set before startActivity.
                        NPSession.aepsRows = list
                        val intent = Intent(report, NPAepsrptlist::class.java)
                        // page_type "aeps" is the only extra. The list screen is the class
                        // imported under the name NPAepsrptlist.
                        intent.putExtra("page_type", "aeps")
                        report.startActivity(intent)
                        report.overridePendingTransition(
                            AnimationIds.pull_in_right,
                            AnimationIds.push_out_left
                        )
                        // Finishing after startActivity removes the report screen from the back
                        // stack, so pressing back from the list does not return to it.
                        report.finish()
                    }
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
            }
            // Kind 7 fills NPEditeProfile from the profile object in STMSG. STCODE is compared as
            // the string "0". Because org.json's getString turns a numeric 0 into "0", both the
            // number and the string form match.
            7 -> {
                val flag = NPEditeProfile.DEFAULT_FLAG
                val profile = host as NPEditeProfile
                try {
                    if (response.getString("STCODE") == "0") {
                        val obj = response.getJSONObject("STMSG")
                        profile.firmName = obj.getString("FRNM")
                        profile.agentCode = obj.getString("AGTCD")
                        profile.agentName = obj.getString("AGTNM")
                        profile.mobileNo = obj.getString("MOBNO")
                        profile.address = obj.getString("ADD")
                        profile.stateId = obj.getString("STTID")
                        profile.city = obj.getString("CITY")
                        profile.pinCode = obj.getString("PINCD")
                        profile.panNo = obj.getString("PANNO")
                        profile.aadharNo = obj.getString("ADRNO")
                        // STATUS is read but not kept. It must still be present, since a missing
                        // key throws before any view is filled.
                        obj.getString("STATUS")
                        profile.kycStatus = obj.getString("KYCST")
                        profile.kycStatusMessage = obj.getString("KYCSTMSG")
                        profile.emailId = obj.getString("EMLID")
                        profile.panName = obj.getString("PANNM")
                        profile.panDob = obj.getString("PANDOB")
                        (profile.findCachedViewById(IdRes.npeditpro_fname) as NPCustomEditText).setText(profile.firmName)
                        (profile.findCachedViewById(IdRes.npeditpro_agentname) as NPCustomEditText).setText(profile.agentName)
                        (profile.findCachedViewById(IdRes.npeditpro_agentcode) as NPCustomEditText).setText(profile.agentCode)
                        (profile.findCachedViewById(IdRes.npeditpro_address1) as NPCustomEditText).setText(profile.address)
                        (profile.findCachedViewById(IdRes.npeditpro_city) as NPCustomEditText).setText(profile.city)
                        (profile.findCachedViewById(IdRes.npet_walletmobile) as NPCustomEditText).setText(profile.mobileNo)
                        (profile.findCachedViewById(IdRes.edt_nppancard) as NPCustomEditText).setText(profile.panNo)
                        (profile.findCachedViewById(IdRes.edt_npaadharno) as NPCustomEditText).setText(profile.aadharNo)
                        (profile.findCachedViewById(IdRes.edt_nppincode) as NPCustomEditText).setText(profile.pinCode)
                        (profile.findCachedViewById(IdRes.npedt_emailiD) as NPCustomEditText).setText(profile.emailId)
                        (profile.findCachedViewById(IdRes.npedt_pancardname) as NPCustomEditText).setText(profile.panName)
                        (profile.findCachedViewById(IdRes.npedt_dobpan) as TextView).setText(profile.panDob)
                        (profile.findCachedViewById(IdRes.npbtn_ekyc) as Button).setVisibility(View.GONE)
                        // kycStatus drives the UI. "1" shows the message as a success, hides the
                        // KYC and edit buttons and disables the fields. "6" only shows the
                        // npbtn_ekyc button. Any other value shows the message as an error and
                        // shows the KYC and edit buttons. npbtn_ekyc was hidden just above, so
                        // only "6" brings it back.
                        if (profile.kycStatus == "1") {
                            // An empty kycStatusMessage shows no alert, but the buttons and fields
                            // still change.
                            if (profile.kycStatusMessage.length > 0) {
                                MainActivity.showAlert(
                                    DrawableIds.npsuccess,
                                    profile,
                                    profile.kycStatusMessage
                                )
                            }
                            (profile.findCachedViewById(IdRes.npbtn_kyc) as Button).setVisibility(View.GONE)
                            (profile.findCachedViewById(IdRes.btn_npeditpro) as Button).setVisibility(View.GONE)
                            (profile.findCachedViewById(IdRes.npeditpro_fname) as NPCustomEditText).setEnabled(false)
                            (profile.findCachedViewById(IdRes.npeditpro_agentname) as NPCustomEditText).setEnabled(false)
                            (profile.findCachedViewById(IdRes.npeditpro_agentcode) as NPCustomEditText).setEnabled(false)
                            (profile.findCachedViewById(IdRes.npeditpro_address1) as NPCustomEditText).setEnabled(false)
                            (profile.findCachedViewById(IdRes.npeditpro_city) as NPCustomEditText).setEnabled(false)
                            (profile.findCachedViewById(IdRes.npet_walletmobile) as NPCustomEditText).setEnabled(false)
                            (profile.findCachedViewById(IdRes.edt_nppancard) as NPCustomEditText).setEnabled(false)
                            (profile.findCachedViewById(IdRes.edt_npaadharno) as NPCustomEditText).setEnabled(false)
                            (profile.findCachedViewById(IdRes.edt_nppincode) as NPCustomEditText).setEnabled(false)
                            // Only the nine edit fields above and the state spinner are disabled
                            // here. The email, PAN name and date fields are not touched.
                            profile.stateSpinner.setEnabled(false)
                        } else {
                            if (profile.kycStatus == "6") {
                                (profile.findCachedViewById(IdRes.npbtn_ekyc) as Button).setVisibility(View.VISIBLE)
                            } else {
                                if (profile.kycStatusMessage.length > 0) {
                                    MainActivity.showAlert(
                                        DrawableIds.nperror,
                                        profile,
                                        profile.kycStatusMessage
                                    )
                                }
                                (profile.findCachedViewById(IdRes.npbtn_kyc) as Button).setVisibility(View.VISIBLE)
                                (profile.findCachedViewById(IdRes.btn_npeditpro) as Button).setVisibility(View.VISIBLE)
                            }
                        }
                        // stateId must be a decimal index into the spinner, so "12" selects
                        // position 12. A non-numeric value throws NumberFormatException, which the
                        // catch below prints. By then all fields and buttons are already set.
                        profile.stateSpinner.setSelection(Integer.parseInt(profile.stateId))
                    } else {
                        MainActivity.showAlert(
                            DrawableIds.nperror,
                            profile,
                            response.getString("STMSG")
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            // Kind 8 passes the response to NPHomePage's own menu-rights handler.
            8 -> {
                NPHomePage.handleMenuRights(host as NPHomePage, response)
                return
            }
            // Kind 9 rebuilds the home menu on NPHomePage, which is imported a second time as
            // NPHomePage_test. Any exception, including a missing MRIGHTS, is printed and shows a
            // generic alert.
            9 -> {
                val flag = NPHomePage_test.ZERO_VALUE
                val pageTest = host as NPHomePage_test
                try {
                    if (response.getInt("STCODE") != 0) {
                        MainActivity.showAlert(
                            DrawableIds.nperror,
                            pageTest,
                            response.getString("STMSG")
                        )
                    } else {
                        // MRIGHTS is a comma list, so "1,4,7" becomes ["1","4","7"]. An empty
                        // string gives one empty entry rather than an empty array.
                        val rights = response.getString("MRIGHTS").split(",").toTypedArray()
                        pageTest.fieldList = MenuEntry()
                        // The rights array and a fresh empty menu list are in place before
                        // setupMenuGrid runs. NPSession.open is reset only after it returns.
                        NPSession.menuRights = rights
                        pageTest.menuItems = ArrayList()
                        pageTest.setupMenuGrid()
                        NPSession.open = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    MainActivity.showAlert(DrawableIds.nperror, pageTest, "Something goes wrong")
                }
                return
            }
            // Kind 10 shows the services for NPOtherUtilityService's serviceType and prefers the
            // local database. When loadServices already returns rows, the response is not read at
            // all. Otherwise the response fills the database and the list is read back from it.
            10 -> {
                val service = host as NPOtherUtilityService
                val stId = service.serviceType
                val dbHelper = service.dbHelper
                var services = null as ArrayList<OperatorBean>?
                if (service.loadServices(stId).size > 0) {
                    services = service.loadServices(stId)
                } else {
                    val list = ArrayList<OperatorBean>()
                    try {
                        // A non-zero STCODE alerts STMSG and leaves services null, so the null
                        // check below adds a second "Empty Data" alert.
                        if (response.getInt("STCODE") != 0) {
                            MainActivity.showAlert(
                                DrawableIds.nperror,
                                service,
                                response.getString("STMSG")
                            )
                        } else {
                            var obj: JSONObject
                            var index: Int
                            if (response.get("STMSG") is JSONArray) {
                                val arr = response.getJSONArray("STMSG")
                                index = 0
                                val length = arr.length()
                                while (index < length) {
                                    obj = arr.getJSONObject(index)
                                    val operatorBean = OperatorBean()
                                    operatorBean.serviceId = obj.getString("SERID")
                                    operatorBean.operatorId = obj.getString("OPRID")
                                    operatorBean.serviceMode = obj.getString("SERMODE")
                                    operatorBean.serviceName = obj.getString("SERNAME")
                                    operatorBean.serviceType = obj.getString("SERTYPE")
                                    operatorBean.serviceCode = obj.getString("SERCODE")
                                    operatorBean.remarks = obj.getString("REM")
                                    // UB is read with getInt, so it must be a number or a numeric
                                    // string; every other key is read as a string.
                                    operatorBean.ubFlag = obj.getInt("UB")
                                    list.add(operatorBean)
                                    index++
                                }
                            } else {
                                obj = response.getJSONObject("STMSG")
                                val operatorBean = OperatorBean()
                                operatorBean.serviceId = obj.getString("SERID")
                                operatorBean.operatorId = obj.getString("OPRID")
                                operatorBean.serviceMode = obj.getString("SERMODE")
                                operatorBean.serviceName = obj.getString("SERNAME")
                                operatorBean.serviceType = obj.getString("SERTYPE")
                                operatorBean.serviceCode = obj.getString("SERCODE")
                                operatorBean.remarks = obj.getString("REM")
                                operatorBean.ubFlag = obj.getInt("UB")
                                list.add(operatorBean)
                            }
                            // The whole service table is cleared and replaced with every parsed
                            // row, not only rows of stId. With zero rows the table is left as it
                            // was.
                            if (list.size > 0) {
                                dbHelper.clearTable(dbHelper.serviceTable)
                                dbHelper.insertServices(dbHelper.serviceTable, list)
                            }
                            // Reading back through loadServices applies the same stId filter as
                            // the cache check, so rows of other service types are stored but not
                            // shown. If none match, the list is empty but not null, and
                            // showServices receives it.
                            services = service.loadServices(stId)
                        }
                    } catch (e: Exception) {
                        // A parse failure leaves services null, which leads to the "Empty Data"
                        // alert below.
                        e.printStackTrace()
                    }
                }
                service.serviceList = services
                if (services != null) {
                    service.showServices(services)
                } else {
                    MainActivity.showAlert(DrawableIds.nperror, service, "Empty Data")
                }
                return
            }
            11 -> {
                val flag = NPReportList.DEFAULT_FLAG
                val activity = host as NPReportList
                val intent = Intent()
                intent.putExtra("Sertype", NPSession.serviceType)
                // -1 is Activity.RESULT_OK. The response body is not inspected, and the caller
                // receives NPSession.serviceType as Sertype.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                return
            }
            12 -> {
                NPSettingsList.finishWithResult(host as NPSettingsList)
                return
            }
            13 -> {
                (host as NPUtilityCategory).onServiceTypesResponse(response)
                return
            }
            14 -> {
                showBillDetails(response)
                return
            }
            15 -> {
                NPUtilityService.finishWithResult(host as NPUtilityService)
                return
            }
            // Kind 16 handles a wallet request on NPWallet. Success alerts STMSG, clears the
            // mobile and amount fields and dismisses wallet.dialog; failure alerts STMSG and keeps
            // the input. There is no catch here, so a response without STCODE or STMSG throws out
            // of onJsonResult to its caller.
            16 -> {
                val flag = NPWallet.CLASS_INIT
                val wallet = host as NPWallet
                if (response.getInt("STCODE") == 0) {
                    MainActivity.showAlert(
                        DrawableIds.npsuccess,
                        wallet,
                        response.getString("STMSG")
                    )
                    (wallet.findCachedViewById(IdRes.npet_walletmobile) as NPCustomEditText).setText(
                        ""
                    )
                    (wallet.findCachedViewById(IdRes.npet_walletamount) as NPCustomEditText).setText(
                        ""
                    )
                    wallet.dialog.dismiss()
                } else {
                    MainActivity.showAlert(
                        DrawableIds.nperror,
                        wallet,
                        response.getString("STMSG")
                    )
                }
                return
            }
            else -> {
                // Every other kind goes to GiftCardAdapter. The adapter's context must be a
                // MainActivity, because the aeps string passed along with the response is read
                // from its resources through that cast.
                val adapter = host as GiftCardAdapter
                GiftCardAdapter.onTransactionResponse(
                    adapter, response, (adapter.context as MainActivity).resources.getString(
                        StringRes.aeps
                    )
                )
                return
            }
        }
    }

    /**
     * Turns a failed request into logs and a dialog. Most branches log more when errorCode is
     * non-zero than when it is 0. Those branches then dismiss BasePage's progress indicator and
     * show a dialog with a resource message, not the server's text. Kinds 4, 5 and 6 instead
     * dismiss the host's own progress and alert the error text itself.
     */
    override fun onError(error: ANError) {
        val host = target
        when (kind) {
            // Kind 1 is RZPGOnlineTopup. Whatever was logged, the dialog always shows the
            // error_occured resource.
            1 -> {
                if (error.errorCode != 0) {
                    val mode = RZPGOnlineTopup.defaultMode
                    RequestTextHelpers.logError(error, StringBuilder(), "-", "-", "OnlineTopup")
                } else {
                    val mode = RZPGOnlineTopup.defaultMode
                    Log.d("OnlineTopup", error.errorDetail)
                }
                BasePage.dismissProgress()
                val topup = host as RZPGOnlineTopup
                BasePage.showMessageDialog(
                    CommonIds.error,
                    topup,
                    topup.resources.getString(StringResourceIds.error_occured)
                )
                return
            }
            // Kind 2 hides the report list first, so a failed request leaves no old rows visible.
            2 -> {
                val reports = host as GiftCardReports
                reports.reportRecycler.visibility = View.GONE
                if (error.errorCode != 0) {
                    // The helper calls nest and run innermost first: logErrorCodeAndStart, then
                    // logErrorBodyAndStart with its result, then logErrorDetail. All three use the
                    // GIFT_REP--> tag, and each call is given the label for the part after it.
                    RequestTextHelpers.logErrorDetail(
                        error,
                        RequestTextHelpers.logErrorBodyAndStart(
                            error,
                            RequestTextHelpers.logErrorCodeAndStart(
                                error,
                                StringBuilder("onError errorCode : "),
                                "GIFT_REP-->",
                                "onError errorBody : "
                            ),
                            "GIFT_REP-->",
                            "onError errorDetail : "
                        ),
                        "GIFT_REP-->"
                    )
                } else {
                    RequestTextHelpers.logErrorDetail(error, StringBuilder("onError errorDetail : "), "GIFT_REP-->")
                }
                BasePage.dismissProgress()
                // The dialog text comes from appendString, which combines the "APP onError: "
                // prefix with the common_error resource.
                val builder = StringBuilder("APP onError: ")
                val message = RequestTextHelpers.appendString(reports.resources, StringResourceIds.common_error, builder)
                BasePage.showMessageDialog(
                    CommonIds.error,
                    reports,
                    message
                )
                return
            }
            // Kinds 4, 5 and 6 use the host's own dismissProgress rather than BasePage's, alert
            // through MainActivity and log nothing.
            4 -> {
                val adharpay = host as NPAdharpay
                adharpay.dismissProgress()
                val s = error.toString()
                MainActivity.showAlert(DrawableIds.nperror, adharpay, s)
                return
            }
            5 -> {
                val aeps = host as NPAeps
                aeps.dismissProgress()
                val message = error.toString()
                MainActivity.showAlert(DrawableIds.nperror, aeps, message)
                return
            }
            6 -> {
                val activity = host as NPAepsFundsettlemnt
                activity.dismissProgress()
                // The detail is appended with no separator, so a detail of "connectionError" shows
                // "AnerrorconnectionError".
                MainActivity.showAlert(
                    DrawableIds.nperror,
                    activity,
                    "Anerror" + error.errorDetail
                )
                return
            }
            // Kinds 18 to 21 and the default share one pattern. They log through FieldHelpers
            // under the host's tag, dismiss BasePage's progress, then show that module's error
            // dialog with the common_error text. The server's error body is only logged, never
            // shown.
            18 -> {
                val errorCode = error.errorCode
                val send = host as DMRCMNBMTSend
                if (errorCode != 0) {
                    com.norvalia.FieldHelpers.logWithErrorCode("onError errorCode : ", error, send.logTag)
                    com.norvalia.FieldHelpers.logWithErrorBody("onError errorBody : ", error, send.logTag)
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", error, send.logTag)
                } else {
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", error, send.logTag)
                }
                BasePage.dismissProgress()
                val basePage = send.basePage
                DMRCMNBasePage.showErrorDialog(
                    send,
                    send.resources.getString(StringResourceIds.common_error)
                )
                return
            }
            19 -> {
                val errorCode = error.errorCode
                val recipient = host as DMRCMNAddRecipient
                if (errorCode != 0) {
                    com.norvalia.FieldHelpers.logWithErrorCode("onError errorCode : ", error, recipient.className)
                    com.norvalia.FieldHelpers.logWithErrorBody("onError errorBody : ", error, recipient.className)
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", error, recipient.className)
                } else {
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", error, recipient.className)
                }
                BasePage.dismissProgress()
                DMRCMNBasePage.showErrorDialog(
                    recipient,
                    recipient.resources.getString(StringResourceIds.common_error)
                )
                return
            }
            20 -> {
                val errorCode = error.errorCode
                // Kind 20's host is a RecipientClickListener; its recipient screen supplies both
                // the log tag and the dialog's host.
                val listener = host as RecipientClickListener
                if (errorCode != 0) {
                    com.norvalia.FieldHelpers.logWithErrorCode(
                        "onError errorCode : ",
                        error,
                        listener.recipient.className
                    )
                    com.norvalia.FieldHelpers.logWithErrorBody(
                        "onError errorBody : ",
                        error,
                        listener.recipient.className
                    )
                    com.norvalia.FieldHelpers.logWithErrorDetail(
                        "onError errorDetail : ",
                        error,
                        listener.recipient.className
                    )
                } else {
                    com.norvalia.FieldHelpers.logWithErrorDetail(
                        "onError errorDetail : ",
                        error,
                        listener.recipient.className
                    )
                }
                BasePage.dismissProgress()
                val recipient = listener.recipient
                DMRCMNBasePage.showErrorDialog(
                    recipient,
                    recipient.resources.getString(
                        StringResourceIds.common_error
                    )
                )
                return
            }
            21 -> {
                val errorCode = error.errorCode
                // Kind 21 and the default log the code and body through append-and-log helpers,
                // each given a fresh StringBuilder holding its label, and log the detail through
                // logWithDetail.
                val adapter = host as RecipientAdapter
                if (errorCode != 0) {
                    val tag = adapter.logTag
                    com.norvalia.FieldHelpers.appendErrorCodeAndLog(
                        error,
                        StringBuilder("onError errorCode : "),
                        tag
                    )
                    val tag2 = adapter.logTag
                    com.norvalia.FieldHelpers.appendErrorBodyAndLog(
                        error,
                        StringBuilder("onError errorBody : "),
                        tag2
                    )
                    com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", error, adapter.logTag)
                } else {
                    com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", error, adapter.logTag)
                }
                BasePage.dismissProgress()
                NPPBasePage()
                val activity = adapter.activity
                NPPBasePage.showErrorDialog(
                    activity,
                    activity.resources.getString(
                        StringResourceIds.common_error
                    )
                )
                return
            }
            else -> {
                val errorCode = error.errorCode
                // Any kind not listed above, 22 included, treats the host as NPPMTSend.
                val send = host as NPPMTSend
                if (errorCode != 0) {
                    val tag = send.TAG
                    com.norvalia.FieldHelpers.appendErrorCodeAndLog(
                        error,
                        StringBuilder("onError errorCode : "),
                        tag
                    )
                    val tag2 = send.TAG
                    com.norvalia.FieldHelpers.appendErrorBodyAndLog(
                        error,
                        StringBuilder("onError errorBody : "),
                        tag2
                    )
                    com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", error, send.TAG)
                } else {
                    com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", error, send.TAG)
                }
                BasePage.dismissProgress()
                NPPBasePage.showErrorDialog(
                    send,
                    send.resources.getString(StringResourceIds.common_error)
                )
                return
            }
        }
    }

    /**
     * Handles raw string bodies. Most branches cut the text from the first "{" to the last "}", so
     * a body such as junk{"MRRESP":{...}}junk still parses, then read MRRESP and branch on its
     * STCODE. Kinds 4, 5 and 6 instead parse the whole body only when it starts with "{" and look
     * for Success or Error keys. In the MRRESP branches an empty body returns at once, and a body
     * with no "{" makes indexOf return -1, so substring throws into the branch's catch.
     */
    override fun onResponse(s: String) {
        when (kind) {
            1 -> {
                val topup = target as RZPGOnlineTopup
                if (s.isEmpty()) {
                    return
                }
                try {
                    val jsonObject = JSONObject(s.substring(s.indexOf("{"), s.lastIndexOf("}") + 1))
                        .getJSONObject("MRRESP")
                    // A missing STCODE or STMSG throws here, so the catch dismisses progress and
                    // shows error_occured instead of the server's text.
                    val statusCode = jsonObject.getInt("STCODE")
                    val message = jsonObject.getString("STMSG")
                    if (statusCode == 0) {
                        // On success, the new BALANCE and DISCOUNT are stored in SessionGlobals
                        // before broadcastBalanceUpdate, so both values are in place when the
                        // broadcast is sent.
                        com.norvalia.SessionGlobals.balance = jsonObject.getString("BALANCE")
                        com.norvalia.SessionGlobals.discount = jsonObject.getString("DISCOUNT")
                        BasePage.broadcastBalanceUpdate(topup)
                        BasePage.showMessageDialog(CommonIds.success, topup, message)
                        BasePage.dismissProgress()
                        // The form returns to its starting state: amount and remarks are emptied
                        // and the regular plan is selected, with planCode "1" and planName
                        // "Regular" set alongside the radio button.
                        topup.amountInput.setText("")
                        topup.remarksInput.setText("")
                        topup.regularRadio.isChecked = true
                        topup.planCode = "1"
                        topup.planName = "Regular"
                    } else {
                        BasePage.showMessageDialog(CommonIds.error, topup, message)
                        BasePage.dismissProgress()
                    }
                    BasePage.dismissProgress()
                } catch (e: Exception) {
                    BasePage.dismissProgress()
                    e.printStackTrace()
                    BasePage.showMessageDialog(
                        CommonIds.error,
                        topup,
                        topup.resources.getString(StringResourceIds.error_occured)
                    )
                }
                return
            }
            // Kind 2 loads gift card report rows for GiftCardReports. The raw body is logged
            // before the empty check. Progress is dismissed before parsing, so every path past the
            // empty check clears it.
            2 -> {
                val reports = target as GiftCardReports
                Log.d("GIFT_REP-->", s)
                if (s.isEmpty()) {
                    return
                }
                try {
                    BasePage.dismissProgress()
                    val response =
                        JSONObject(s.substring(s.indexOf("{"), s.lastIndexOf("}") + 1))
                    Log.d("GIFT_REP-->", "" + response)
                    val jsonObject = response.getJSONObject("MRRESP")
                    if (jsonObject.getInt("STCODE") != 0) {
                        reports.reportRecycler.visibility = View.GONE
                        BasePage.showMessageDialog(
                            CommonIds.error,
                            reports,
                            jsonObject.getString("STMSG")
                        )
                        return
                    }
                    // Items are cleared only after a successful STCODE, so an error response keeps
                    // the old items in memory while the list is hidden.
                    reports.reportItems.clear()
                    // STMSG may be an array of rows or a single row. Any other type, such as a
                    // plain message string, leaves the list empty, and updateReportList still
                    // runs.
                    val obj = jsonObject.get("STMSG")
                    if (obj is JSONArray) {
                        val arr = jsonObject.getJSONArray("STMSG")
                        var index = 0
                        while (index < arr.length()) {
                            val itemJson = arr.getJSONObject(index)
                            // The thirteen values are passed by position, so their order must
                            // match GiftCardReportItem's constructor. Each key must exist, or the
                            // parse fails into the catch with the rows read so far already added.
                            val item = GiftCardReportItem(
                                itemJson.getString("TRNDATE"),
                                itemJson.getString("TRNID"),
                                itemJson.getString("BNAME"),
                                itemJson.getString("EMAIL"),
                                itemJson.getString("CUSTOMERMOBILE"),
                                itemJson.getString("CUSTONAME"),
                                itemJson.getString("AMOUNT"),
                                itemJson.getString("RCODE"),
                                itemJson.getString("CNO"),
                                itemJson.getString("TXNID"),
                                itemJson.getString("STATUS"),
                                itemJson.getString("RTDP"),
                                itemJson.getString("RTTDS")
                            )
                            reports.reportItems.add(item)
                            index++
                        }
                    } else if (obj is JSONObject) {
                        val itemJson = jsonObject.getJSONObject("STMSG")
                        val item = GiftCardReportItem(
                            itemJson.getString("TRNDATE"),
                            itemJson.getString("TRNID"),
                            itemJson.getString("BNAME"),
                            itemJson.getString("EMAIL"),
                            itemJson.getString("CUSTOMERMOBILE"),
                            itemJson.getString("CUSTONAME"),
                            itemJson.getString("AMOUNT"),
                            itemJson.getString("RCODE"),
                            itemJson.getString("CNO"),
                            itemJson.getString("TXNID"),
                            itemJson.getString("STATUS"),
                            itemJson.getString("RTDP"),
                            itemJson.getString("RTTDS")
                        )
                        reports.reportItems.add(item)
                    }
                    reports.updateReportList()
                } catch (th: Exception) {
                    th.printStackTrace()
                    reports.reportRecycler.visibility = View.GONE
                    // The exception's own message is shown after an empty-string prefix, so a null
                    // message prints as "null".
                    BasePage.showMessageDialog(CommonIds.error, reports, "" + th.message)
                    BasePage.dismissProgress()
                }
                return
            }
            // Kind 4 handles an NPAdharpay result. Only a body whose very first character is "{"
            // is parsed; anything else, leading spaces included, is shown raw in an info dialog.
            // The five dialogs pass AdharpayDialogListener the codes 7 to 11, one for each
            // outcome.
            4 -> {
                val startsWithBrace = s.startsWith("{")
                val adharpay = target as NPAdharpay
                if (startsWithBrace) {
                    adharpay.dismissProgress()
                    try {
                    // A body that starts with "{" but is not valid JSON, or lacks a required key,
                    // ends in the catch below, which shows an error alert.
                    val jsonResult = JSONObject(s)
                    // The outcome is signalled by keys. org.json returns a JSON null as the string
                    // "null", so {"Success":null,"Error":"Declined"} falls to the error dialog and
                    // shows Declined.
                    if (jsonResult.has("Success")) {
                        if (jsonResult.getString("Success") != "null") {
                            // TrnID and CTRNO are read only to require them. A missing TrnID
                            // throws before any pending text changes, while a missing CTRNO throws
                            // after pendingText1 and pendingText2 are already set.
                            jsonResult.getString("TrnID")
                            adharpay.pendingText1 = jsonResult.getString("TxnID")
                            adharpay.pendingText2 = jsonResult.getString("UTRNO")
                            jsonResult.getString("CTRNO")
                            adharpay.pendingText3 = jsonResult.getString("UIDAITxnID")
                            val awesomeDialogBuilder = AwesomeDialogBuilder(adharpay).apply {
                                setTitle(NPSession.appName)
                                setMessage(jsonResult.getString("Success"))
                                setColoredCircle(ColorIds.dialogSuccessBackgroundColor)
                                setDialogIconAndColor(DrawableIds.succes, ColorIds.white)
                                // A non-cancelable dialog ignores the back key and taps outside
                                // it, so only its button closes it.
                                dialog.setCancelable(false)
                                setPositiveButtonText(adharpay.getString(StringRes.dialog_yes_button))
                                setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                                setPositiveButtonTextColor(ColorIds.white)
                                setPositiveButtonClick(AdharpayDialogListener(adharpay, 7))
                            }
                            awesomeDialogBuilder.show()
                        } else {
                            // When Success is "null" and Error is absent or "null", nothing is
                            // shown.
                            if (jsonResult.has("Error") && jsonResult.getString("Error") != "null") {
                                val awesomeDialogBuilder2 = AwesomeDialogBuilder(adharpay).apply {
                                    setTitle(NPSession.appName)
                                    setMessage(jsonResult.getString("Error"))
                                    setColoredCircle(ColorIds.dialogErrorBackgroundColor)
                                    setDialogIconAndColor(DrawableIds.ic_dialog_error, ColorIds.white)
                                    dialog.setCancelable(false)
                                    setPositiveButtonText(adharpay.getString(StringRes.dialog_ok_button))
                                    setPositiveButtonBackgroundColor(ColorIds.dialogErrorBackgroundColor)
                                    setPositiveButtonTextColor(ColorIds.white)
                                    setPositiveButtonClick(AdharpayDialogListener(adharpay, 8))
                                }
                                awesomeDialogBuilder2.show()
                            }
                            return
                        }
                    } else {
                        // With neither key, the body is shown with every brace removed, so
                        // {"Status":"Pending"} appears as "Status":"Pending".
                        if (!jsonResult.has("Error")) {
                            val replace = s.replace("{", "", false).replace("}", "", false)
                            val awesomeDialogBuilder3 = AwesomeDialogBuilder(adharpay).apply {
                                setTitle(NPSession.appName)
                                setMessage(replace)
                                setColoredCircle(ColorIds.dialogInfoBackgroundColor)
                                setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorIds.white)
                                dialog.setCancelable(false)
                                setPositiveButtonText(adharpay.getString(StringRes.dialog_ok_button))
                                setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                                setPositiveButtonTextColor(ColorIds.white)
                                setPositiveButtonClick(AdharpayDialogListener(adharpay, 10))
                            }
                            awesomeDialogBuilder3.show()
                            return
                        }
                        // An Error key whose value is "null" shows nothing.
                        if (jsonResult.getString("Error") != "null") {
                            val awesomeDialogBuilder4 = AwesomeDialogBuilder(adharpay).apply {
                                setTitle(NPSession.appName)
                                setMessage(jsonResult.getString("Error"))
                                setColoredCircle(ColorIds.dialogErrorBackgroundColor)
                                setDialogIconAndColor(DrawableIds.ic_dialog_error, ColorIds.white)
                                dialog.setCancelable(false)
                                setPositiveButtonText(adharpay.getString(StringRes.dialog_ok_button))
                                setPositiveButtonBackgroundColor(ColorIds.dialogErrorBackgroundColor)
                                setPositiveButtonTextColor(ColorIds.white)
                                setPositiveButtonClick(AdharpayDialogListener(adharpay, 9))
                            }
                            awesomeDialogBuilder4.show()
                        }
                        return
                    }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        MainActivity.showAlert(DrawableIds.nperror, adharpay, "Something goes wrong")
                    }
                } else {
                    adharpay.dismissProgress()
                    val awesomeDialogBuilder5 = AwesomeDialogBuilder(adharpay).apply {
                        setTitle(NPSession.appName)
                        setMessage(s)
                        setColoredCircle(ColorIds.dialogInfoBackgroundColor)
                        setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorIds.white)
                        dialog.setCancelable(false)
                        setPositiveButtonText(adharpay.getString(StringRes.dialog_ok_button))
                        setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                        setPositiveButtonTextColor(ColorIds.white)
                        setPositiveButtonClick(AdharpayDialogListener(adharpay, 11))
                    }
                    awesomeDialogBuilder5.show()
                }
                return
            }
            // Kind 5 follows the same outcome rules as kind 4, for NPAeps with AepsDialogListener
            // codes 1 to 5. The three ids go to sessionId, sessionKey and sessionToken. This
            // branch has no try, so a body that starts with "{" but is not valid JSON, or a
            // Success reply missing one of the id keys, throws out of onResponse.
            5 -> {
                val startsWithBrace = s.startsWith("{")
                val aeps = target as NPAeps
                if (startsWithBrace) {
                    aeps.dismissProgress()
                    val jsonResult = JSONObject(s)
                    if (jsonResult.has("Success")) {
                        if (jsonResult.getString("Success") != "null") {
                            jsonResult.getString("TrnID")
                            aeps.sessionId = jsonResult.getString("TxnID")
                            aeps.sessionKey = jsonResult.getString("UTRNO")
                            jsonResult.getString("CTRNO")
                            aeps.sessionToken = jsonResult.getString("UIDAITxnID")
                            val awesomeDialogBuilder6 = AwesomeDialogBuilder(
                                aeps
                            ).apply {
                                setTitle(NPSession.appName)
                                setMessage(jsonResult.getString("Success"))
                                setColoredCircle(ColorIds.dialogSuccessBackgroundColor)
                                setDialogIconAndColor(DrawableIds.succes, ColorIds.white)
                                dialog.setCancelable(false)
                                setPositiveButtonText(aeps.getString(StringRes.dialog_yes_button))
                                setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                                setPositiveButtonTextColor(ColorIds.white)
                                setPositiveButtonClick(AepsDialogListener(aeps, 1))
                            }
                            awesomeDialogBuilder6.show()
                            return
                        }
                        // When Success is "null", Error is checked here; if it is also absent or
                        // "null", nothing is shown.
                        if (jsonResult.has("Error") && jsonResult.getString("Error") != "null") {
                            val awesomeDialogBuilder7 = AwesomeDialogBuilder(aeps).apply {
                                setTitle(NPSession.appName)
                                setMessage(jsonResult.getString("Error"))
                                setColoredCircle(ColorIds.dialogErrorBackgroundColor)
                                setDialogIconAndColor(DrawableIds.ic_dialog_error, ColorIds.white)
                                dialog.setCancelable(false)
                                setPositiveButtonText(aeps.getString(StringRes.dialog_ok_button))
                                setPositiveButtonBackgroundColor(ColorIds.dialogErrorBackgroundColor)
                                setPositiveButtonTextColor(ColorIds.white)
                                setPositiveButtonClick(AepsDialogListener(aeps, 2))
                            }
                            awesomeDialogBuilder7.show()
                            return
                        }
                        return
                    } else if (jsonResult.has("Error")) {
                        if (jsonResult.getString("Error") != "null") {
                            val awesomeDialogBuilder8 = AwesomeDialogBuilder(aeps).apply {
                                setTitle(NPSession.appName)
                                setMessage(jsonResult.getString("Error"))
                                setColoredCircle(ColorIds.dialogErrorBackgroundColor)
                                setDialogIconAndColor(DrawableIds.ic_dialog_error, ColorIds.white)
                                dialog.setCancelable(false)
                                setPositiveButtonText(aeps.getString(StringRes.dialog_ok_button))
                                setPositiveButtonBackgroundColor(ColorIds.dialogErrorBackgroundColor)
                                setPositiveButtonTextColor(ColorIds.white)
                                setPositiveButtonClick(AepsDialogListener(aeps, 3))
                            }
                            awesomeDialogBuilder8.show()
                            return
                        }
                        return
                    } else {
                        val replace2 = s.replace("{", "", false).replace("}", "", false)
                        val awesomeDialogBuilder9 = AwesomeDialogBuilder(aeps).apply {
                            setTitle(NPSession.appName)
                            setMessage(replace2)
                            setColoredCircle(ColorIds.dialogInfoBackgroundColor)
                            setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorIds.white)
                            dialog.setCancelable(false)
                            setPositiveButtonText(aeps.getString(StringRes.dialog_ok_button))
                            setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                            setPositiveButtonTextColor(ColorIds.white)
                            setPositiveButtonClick(AepsDialogListener(aeps, 4))
                        }
                        awesomeDialogBuilder9.show()
                        return
                    }
                } else {
                    aeps.dismissProgress()
                    val awesomeDialogBuilder10 = AwesomeDialogBuilder(aeps).apply {
                        setTitle(NPSession.appName)
                        setMessage(s)
                        setColoredCircle(ColorIds.dialogInfoBackgroundColor)
                        setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorIds.white)
                        dialog.setCancelable(false)
                        setPositiveButtonText(aeps.getString(StringRes.dialog_ok_button))
                        setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                        setPositiveButtonTextColor(ColorIds.white)
                        setPositiveButtonClick(AepsDialogListener(aeps, 5))
                    }
                    awesomeDialogBuilder10.show()
                    return
                }
            }
            // Kind 6 is NPAepsFundsettlemnt. Progress is dismissed only when the body starts with
            // "{", and only a body that also has a Success key can lead to a dialog. Invalid JSON
            // after a leading brace throws out of onResponse, since there is no catch here.
            6 -> {
                if (s.startsWith("{")) {
                    val settlement = target as NPAepsFundsettlemnt
                    settlement.dismissProgress()
                    val jsonResult = JSONObject(s)
                    if (jsonResult.has("Success")) {
                        // A confirmation is built only when defaultStatusId is "8" and Success is
                        // not "null". The Success value fills the Charge line.
                        if (settlement.defaultStatusId == "8" && jsonResult.getString("Success") != "null") {
                            // trimIndent drops the blank first and last lines and removes the
                            // smallest common indent, so lines indented further than the least
                            // keep their extra spaces.
                            val confirmation =
                                ("\n             Transaction Confirmation\n            Transaction Mode : " + settlement.selectedBankName + "\n            Bank Name : " + settlement.selectedPaymentMode + "\n             Amount : " + settlement.amount + "\n              Charge : " + jsonResult.getString(
                                    "Success"
                                ) + "\n            ").trimIndent()
                            // This dialog can be cancelled and takes its title from the app_name
                            // resource through the dialog view's context, while the other dialogs
                            // here use NPSession.appName.
                            val awesomeDialogBuilder11 = AwesomeDialogBuilder(settlement).apply {
                                val context2 = dialogView.context
                                setTitle(context2.getString(StringRes.app_name))
                                setMessage(confirmation)
                                setColoredCircle(ColorIds.dialogInfoBackgroundColor)
                                setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorIds.white)
                                dialog.setCancelable(true)
                                setPositiveButtonText(settlement.getString(StringRes.dialog_yes_button))
                                setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                                setPositiveButtonTextColor(ColorIds.white)
                                setNegativeButtonText(settlement.getString(StringRes.dialog_no_button))
                                setNegativeButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                                setNegativeButtonTextColor(ColorIds.white)
                                setPositiveButtonClick(f(settlement as Any, 6))
                                setNegativeButtonClick(DialogCallback(1))
                            }
                            awesomeDialogBuilder11.show()
                            return
                        }
                        // An alert is shown only when an Error key is present and not "null".
                        if (jsonResult.has("Error") && jsonResult.getString("Error") != "null") {
                            MainActivity.showAlert(
                                DrawableIds.nperror,
                                settlement,
                                jsonResult.getString("Error")
                            )
                            return
                        }
                        return
                    }
                    return
                }
                return
            }
            // Kind 18 handles a transfer result on DMRCMNBMTSend. Progress is dismissed only after
            // STCODE is read, so a body without it reaches the catch, which dismisses progress
            // itself.
            18 -> {
                val send = target as DMRCMNBMTSend
                if (s.isEmpty()) {
                    return
                }
                try {
                    val response2 =
                        JSONObject(s.substring(s.indexOf("{"), s.lastIndexOf("}") + 1))
                    Log.d(send.logTag, "" + response2)
                    val jsonObject = response2.getJSONObject("MRRESP")
                    val statusCode = jsonObject.getInt("STCODE")
                    BasePage.dismissProgress()
                    if (statusCode == 0) {
                        send.sendDetailSheet.dismiss()
                        // otpReference is emptied on success only.
                        send.otpReference = ""
                        // The success dialog is shown before BALANCE, DISCOUNT, OS and LIMIT are
                        // read. If one of them is missing, the catch then shows the generic error
                        // dialog as well.
                        DMRCMNBasePage.showSuccessDialog(
                            send,
                            jsonObject.getString("STMSG")
                        )
                        com.norvalia.SessionGlobals.balance = jsonObject.getString("BALANCE")
                        com.norvalia.SessionGlobals.discount = jsonObject.getString("DISCOUNT")
                        com.norvalia.SessionGlobals.outstanding = jsonObject.getString("OS")
                        send.senderLimitView.setText(jsonObject.getString("LIMIT"))
                        BasePage.broadcastBalanceUpdate(send)
                        return
                    }
                    val basePage = send.basePage
                    DMRCMNBasePage.showErrorDialog(
                        send,
                        jsonObject.getString("STMSG")
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    BasePage.dismissProgress()
                    val basePage = send.basePage
                    DMRCMNBasePage.showErrorDialog(
                        send,
                        send.resources.getString(StringResourceIds.common_error)
                    )
                }
                return
            }
            // Kind 19 handles adding a recipient on DMRCMNAddRecipient. On success, the name from
            // RNM is written into recipientNameField after the success dialog. A missing RNM lands
            // in the catch.
            19 -> {
                val recipient = target as DMRCMNAddRecipient
                Log.d(recipient.className, s)
                if (s.isEmpty()) {
                    return
                }
                try {
                    BasePage.dismissProgress()
                    val response3 =
                        JSONObject(s.substring(s.indexOf("{"), s.lastIndexOf("}") + 1))
                    Log.d(recipient.className, "" + response3)
                    val jsonObject = response3.getJSONObject("MRRESP")
                    if (jsonObject.getInt("STCODE") == 0) {
                        val dialogHolder = recipient.bottomDialog
                        // bottomDialog may be null, in which case the call is skipped.
                        dialogHolder?.f()
                        DMRCMNBasePage.showSuccessDialog(
                            recipient,
                            jsonObject.getString("STMSG")
                        )
                        recipient.recipientNameField.setText(
                            jsonObject.getString("RNM")
                        )
                        return
                    }
                    DMRCMNBasePage.showErrorDialog(
                        recipient,
                        jsonObject.getString("STMSG")
                    )
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    BasePage.dismissProgress()
                    DMRCMNBasePage.showErrorDialog(
                        recipient,
                        recipient.resources.getString(StringResourceIds.common_error)
                    )
                    return
                }
            }
            20 -> {
                handleBeneficiaryResponse(s)
                return
            }
            // Kind 21 fills the OTP field from OTP when present and empties it otherwise, whatever
            // STCODE is, and always shows STMSG as a long toast. Only a success disables
            // footerText.
            21 -> {
                val adapter = target as RecipientAdapter
                Log.d(adapter.logTag, s)
                if (s.isEmpty()) {
                    return
                }
                try {
                    BasePage.dismissProgress()
                    val response4 =
                        JSONObject(s.substring(s.indexOf("{"), s.lastIndexOf("}") + 1))
                    Log.d(adapter.logTag, "" + response4)
                    val jsonObject = response4.getJSONObject("MRRESP")
                    if (jsonObject.getInt("STCODE") == 0) {
                        adapter.footerText.isEnabled = false
                    }
                    adapter.otpInput.setText(if (jsonObject.has("OTP")) jsonObject.getString(
                            "OTP"
                        ) else "")
                    Toast.makeText(
                        adapter.activity,
                        jsonObject.getString("STMSG"),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    NPPBasePage()
                    val activity = adapter.activity
                    NPPBasePage.showErrorDialog(
                        activity,
                        activity.resources.getString(StringResourceIds.common_error)
                    )
                    return
                }
            }
            else -> {
                // The default host is NPPMTSend. Success closes sendDialog if it is set and
                // tradeConfirmDialog if it is showing, stores BALANCE, DISCOUNT and OS, and
                // updates the limit view. It then shows the success dialog with a
                // CallbackDispatcher built from this dispatcher and code 21. The globals are read
                // before the dialog, so a missing key skips the success dialog and shows the
                // generic error instead.
                val send = target as NPPMTSend
                if (s.isEmpty()) {
                    return
                }
                try {
                    val response5 =
                        JSONObject(s.substring(s.indexOf("{"), s.lastIndexOf("}") + 1))
                    Log.d(send.TAG, "" + response5)
                    val jsonObject = response5.getJSONObject("MRRESP")
                    val statusCode = jsonObject.getInt("STCODE")
                    BasePage.dismissProgress()
                    if (statusCode == 0) {
                        val dialog = send.sendDialog
                        dialog?.dismiss()
                        if (send.tradeConfirmDialog != null && send.tradeConfirmDialog.isShowing) {
                            send.tradeConfirmDialog.dismiss()
                        }
                        com.norvalia.SessionGlobals.balance = jsonObject.getString("BALANCE")
                        com.norvalia.SessionGlobals.discount = jsonObject.getString("DISCOUNT")
                        com.norvalia.SessionGlobals.outstanding = jsonObject.getString("OS")
                        send.senderLimitView.setText(jsonObject.getString("LIMIT"))
                        NPPBasePage.showSuccessDialogWithCallback(
                            send,
                            jsonObject.getString("STMSG"),
                            com.google.firebase.sessions.CallbackDispatcher(this, 21)
                        )
                        return
                    }
                    NPPBasePage.showErrorDialog(
                        send,
                        jsonObject.getString("STMSG")
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    BasePage.dismissProgress()
                    NPPBasePage.showErrorDialog(
                        send,
                        send.resources.getString(StringResourceIds.common_error)
                    )
                }
                return
            }
        }
    }

    /**
     * Kind 14 shows a fetched bill on NPUtilityDetails. With STCODE 0, STMSG is an object; if it
     * holds BILLRESP the bill comes from there, otherwise STMSG itself is the bill. AMTOPT is only
     * looked for next to BILLRESP. When present, it goes to showAmountOptions with REQID and the
     * whole STMSG instead of the summary dialog.
     */
    private fun showBillDetails(response: JSONObject) {
        val flag = NPUtilityDetails.DEFAULT_FLAG
        val activity = target as NPUtilityDetails
        try {
            if (response.getInt("STCODE") == 0) {
                val obj = response.getJSONObject("STMSG")
                if (obj.has("BILLRESP")) {
                    val billResponse = obj.getJSONObject("BILLRESP")
                    if (obj.has("AMTOPT")) {
                        JSONArray()
                        // amtObj is typed Any because AMTOPT can be a JSONObject or a JSONArray.
                        // Any other type makes getJSONArray throw into the catch.
                        val amtObj = if (obj.get("AMTOPT") is JSONObject) {
                            obj.getJSONObject("AMTOPT")
                        } else {
                            obj.getJSONArray("AMTOPT")
                        }
                        // REQID must be present whenever AMTOPT is, or the catch shows "Data
                        // Parsing Error".
                        val regId = obj.getString("REQID")
                        activity.showAmountOptions(billResponse, amtObj, regId, obj)
                    } else {
                        // Every bill field becomes one line "key : value" with hyphens in the key
                        // turned into spaces, so "Due-Amount": "450" gives "Due Amount : 450".
                        // Lines follow the order the keys iterator yields.
                        val responseString = StringBuilder()
                        val keys = billResponse.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val value = billResponse.getString(key)
                            responseString.append(key.replace("-", " ", false))
                            responseString.append(" : ")
                            responseString.append(value)
                            responseString.append("\n")
                        }
                        // The amount box is the view inside detail_container tagged with
                        // autoFieldTag. If no view has that tag, the cast of null fails and the
                        // catch shows "Data Parsing Error".
                        val amountText =
                            (activity.findCachedViewById(IdRes.detail_container) as LinearLayout).findViewWithTag<View>(activity.autoFieldTag) as EditText
                        // BAMT fills the amount box, or "0" when the bill has no BAMT.
                        amountText.setText(billResponse.optString("BAMT", "0"))
                        val dialogBuilder = AwesomeDialogBuilder(activity).apply {
                            setTitle(NPSession.appName)
                            setMessage(responseString.toString())
                            setColoredCircle(ColorIds.dialogInfoBackgroundColor)
                            setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorIds.white)
                            dialog.setCancelable(true)
                            setPositiveButtonText(activity.getString(StringRes.dialog_ok_button))
                            setPositiveButtonClick(DialogCallback(3))
                            setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                            setPositiveButtonTextColor(ColorIds.white)
                        }
                        dialogBuilder.show()
                    }
                } else {
                    // Without BILLRESP, the same summary is built over all of STMSG's own keys.
                    val responseString = StringBuilder()
                    val keys = obj.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = obj.getString(key)
                        responseString.append(key.replace("-", " ", false))
                        responseString.append(" : ")
                        responseString.append(value)
                        responseString.append("\n")
                    }
                    val amountText =
                        (activity.findCachedViewById(IdRes.detail_container) as LinearLayout).findViewWithTag<View>(activity.autoFieldTag) as EditText
                    amountText.setText(obj.optString("BAMT", "0"))
                    val dialogBuilder = AwesomeDialogBuilder(activity).apply {
                        setTitle(NPSession.appName)
                        setMessage(responseString.toString())
                        setColoredCircle(ColorIds.dialogInfoBackgroundColor)
                        setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorIds.white)
                        dialog.setCancelable(true)
                        setPositiveButtonText(activity.getString(StringRes.dialog_ok_button))
                        setPositiveButtonClick(DialogCallback(4))
                        setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                        setPositiveButtonTextColor(ColorIds.white)
                    }
                    dialogBuilder.show()
                }
                (activity.findCachedViewById(IdRes.nprecharge_btn) as Button).visibility = View.VISIBLE
                // All three success paths reach this point, after either showAmountOptions or the
                // summary dialog.
                activity.rechargeView.visibility = View.VISIBLE
            } else {
                // optString gives an empty alert text instead of throwing when STMSG is missing.
                val errorMessage = response.optString("STMSG")
                MainActivity.showAlert(DrawableIds.nperror, activity, errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MainActivity.showAlert(DrawableIds.nperror, activity, "Data Parsing Error")
        }
    }

    /**
     * Kind 20 handles adding a beneficiary, for the recipient screen of a RecipientClickListener.
     * Without an OTPREQ key the step is complete: the shared beneficiary list is rebuilt from
     * STMSG, the entry fields are emptied and a success message is shown. With OTPREQ 1 the OTP
     * step starts instead, and any other OTPREQ value does nothing beyond dismissing progress.
     */
    private fun handleBeneficiaryResponse(s: String) {
        val defaultOtp = ""
        val recipient = (target as RecipientClickListener).recipient

        Log.d(recipient.className, s)

        if (s.isEmpty()) return

        try {
            BasePage.dismissProgress()
            val jsonResp = JSONObject(s.substring(s.indexOf("{"), s.lastIndexOf("}") + 1))
            Log.d(recipient.className, "" + jsonResp)

            val jsonObject = jsonResp.getJSONObject("MRRESP")
            val statusCode = jsonObject.getInt("STCODE")

            if (statusCode != 0) {
                DMRCMNBasePage.showErrorDialog(recipient, jsonObject.getString("STMSG"))
                return
            }

            if (!jsonObject.has("OTPREQ")) {
                // pendingText "0" replaces any RNO kept from an earlier OTP step.
                recipient.pendingText = "0"
                // The list lives on DMRCMNBMTSend, so clearing it here empties it for every
                // reader. A failure while refilling leaves it only partly filled.
                DMRCMNBMTSend.beneficiaryList.clear()

                // An STMSG of any other type, such as a text message, leaves the list empty, but
                // the fields are still cleared and success is still reported.
                when (jsonObject["STMSG"]) {

                    is JSONArray -> {
                        val array = jsonObject.getJSONArray("STMSG")
                        for (i in 0 until array.length()) {
                            parseRecipientObject(array.getJSONObject(i))
                        }
                    }

                    is JSONObject -> {
                        parseRecipientObject(jsonObject.getJSONObject("STMSG"))
                    }
                }

                // Clear UI fields
                with(recipient) {
                    bankAutoComplete.setText("")
                    accountNumberField.setText("")
                    ifscField.setText("")
                    recipientMobileField.setText("")
                    recipientNameField.setText("")
                    benOtpField.setText("")
                }

                // The dialog's button is given a ClickDispatcher built from this dispatcher and
                // code 16.
                DMRCMNBasePage.showMessageDialog(
                    recipient,
                    "Beneficiary Added Successfully",
                    CommonIds.success,
                    ClickDispatcher(this, 16)
                )
                return
            }

            // OTP Required
            if (jsonObject.getInt("OTPREQ") == 1) {
                // RNO from the OTP reply is kept in pendingText; the completed path resets it to
                // "0".
                recipient.pendingText = jsonObject.getString("RNO")

                recipient.benOtpField.setText(
                    if (jsonObject.has("OTP")) jsonObject.getString("OTP")
                    else defaultOtp
                )

                val bottomDialog = com.github.javiersantos.bottomdialogs.a(recipient).apply {
                    e = "Add Beneficiary OTP"
                    a(com.norvalia.AppSettings.appIcon)
                    g = false
                    f = recipient.otpDialogView
                }

                // The holder is stored on recipient before anything is shown, and the dialog is
                // then fetched back from it.
                recipient.verifyDialogHolder = com.airbnb.lottie.network.e(bottomDialog)

                // This local target shadows the class's target property until the block ends.
                val target = recipient.verifyDialogHolder.b_3 as com.github.javiersantos.bottomdialogs.a
                target.c?.show()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            DMRCMNBasePage.showErrorDialog(recipient, recipient.resources.getString(StringResourceIds.common_error))
        }
    }

    /**
     * Builds one RecipientDetail and appends it to the shared list. All seven string keys and
     * ASTATUS must exist, and ASTATUS must be numeric. A failure throws inside the apply block, so
     * that row is not added.
     */
    private fun parseRecipientObject(obj: JSONObject) {
        val recipientDetail = RecipientDetail().apply {
            recipientNo = obj.getString("RNO")
            recipientId = obj.getString("RID")
            recipientName = obj.getString("RNM")
            mobile = obj.getString("RMNO")
            bankName = obj.getString("RBNM")
            ifsc = obj.getString("RIFSC")
            accountNo = obj.getString("RACNO")
            obj.getInt("ASTATUS") // read but not stored
        }
        DMRCMNBMTSend.beneficiaryList.add(recipientDetail)
    }

    /**
     * Kind 25 prints the target as JSON text, so target must be a JSONObject for that kind. Every
     * other kind uses Object's default class-and-hash text.
     */
    override fun toString(): String {
        return when (kind) {
            25 -> (target as JSONObject).toString()
            else -> super.toString()
        }
    }
}
