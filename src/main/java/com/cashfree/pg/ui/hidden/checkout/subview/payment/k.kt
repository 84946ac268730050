/*
 * Handles a click by running one of nine branches picked by the action code, casting the four
 * untyped constructor values to the types that branch expects. Branch 0 marks a payment option as
 * chosen, outlines its card and logs an analytics event. Branches 1 and 2 read a reason from
 * cancel and return order dialogs and pass it on. Branch 3 adds an entered amount to an item's
 * amount before sending a request, and the remaining branches validate a status spinner and send a
 * date-filtered report request. Nothing is kept between clicks except the constructor values, so
 * each click reads the current UI state afresh.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.utils.AnalyticsUtil
import com.cashfree.pg.core.hidden.analytics.UserEvents
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption
import com.ecommerce.modulelib.EcommReport
import com.ecommerce.modulelib.ViewIdConstants
import com.ecommerce.modulelib.utils.CancelOrderDialog
import com.ecommerce.modulelib.utils.ReturnOrderDialog
import com.ecommerce.modulelib.DialogClickListener
import com.google.android.material.card.MaterialCardView
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPPaytmUPIReport
import com.nornenix.NPSerreport
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NPWalletReport
import com.nornenix.NP_IPCreditcardReport
import com.nornenix.StringRes
import com.nornenix.BeansLib.OperatorBean
import com.nornenix.ReceiptAdapter
import com.dradazo.giftCard.ResponseHandler as GiftResponseHandler
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several screens; [action] selects which handler runs.
 */
class k(
    val host: Any,
    val group: Any,
    val container: Any,
    val input: Any,
    val action: Int
) : View.OnClickListener {
    /**
     * If action and the four values do not match the types a branch casts to, that branch fails
     * with a ClassCastException at its first mismatched cast.
     */
    override fun onClick(v: View) {
        // Codes 0 to 7 have their own branches; any other value, including a negative one, falls
        // into the else branch, which expects an NP_IPCreditcardReport host.
        when (action) {
            0 -> {
                val view = host as n
                val optionTag = group as m
                val option = input as PaymentOption
                
                // The option's a value is passed to view.Y before the card is outlined and the
                // event is logged.
                view.Y(optionTag.a)
                // Color.parseColor throws IllegalArgumentException if the configured string is not
                // a recognised color, so the stroke is only set for a valid value.
                val color = Color.parseColor(view.d_3.navigationBarBackgroundColor)
                (container as MaterialCardView).strokeColor = color
                
                // The mode sent is always NET_BANKING whatever the option is; only the method
                // field comes from the clicked option's display text.
                val data = HashMap<String, String>().apply {
                    put("payment_mode", PaymentMode.NET_BANKING.name)
                    put("payment_method", option.display)
                }
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, data)
                
                // The chosen option is stored as the tag of view.l and l is enabled, so each click
                // overwrites the tag with the latest selection.
                view.l.apply {
                    tag = optionTag
                    isEnabled = true
                }
            }
            1 -> {
                // Cancelling does not require a choice: with no radio button checked, the
                // placeholder reason is sent.
                val dialog = host as CancelOrderDialog
                val radioGroup = group as RadioGroup
                
                // RadioGroup reports -1 when no button is checked.
                val selectedId = radioGroup.checkedRadioButtonId
                var reason = "No Reason Selected"
                // If the callback is null, the dialog is still dismissed, but nobody receives the
                // reason.
                val listener = dialog.callback
                
                if (selectedId == -1) {
                    listener?.confirmCancelOrder(reason)
                    dialog.dismiss()
                } else {
                    // The button is looked up under container, so the group's radio buttons must
                    // be descendants of that view.
                    val selectedRadioButton = (container as View).findViewById<RadioButton>(selectedId)
                    val text = selectedRadioButton.text.toString()
                    
                    // For the other option, a blank entry such as "   " trims to empty and keeps
                    // the placeholder; typed text replaces the button label.
                    if (selectedId == ViewIdConstants.rbOther) {
                        val etOther = input as EditText
                        val customReason = etOther.text.toString().trim()
                        if (customReason.isNotEmpty()) {
                            reason = customReason
                        } else {
                            reason = "No Reason Selected"
                        }
                    } else {
                        reason = text
                    }
                    
                    // The listener is notified before the dialog is dismissed, on both the
                    // no-choice path and the chosen path.
                    listener?.confirmCancelOrder(reason)
                    dialog.dismiss()
                }
            }
            2 -> {
                // Returning is stricter than cancelling: it needs a checked button, non-blank text
                // for the other option and a stored image, and each failed check leaves the dialog
                // open.
                val dialog = host as ReturnOrderDialog
                val radioGroup = group as RadioGroup
                
                val selectedId = radioGroup.checkedRadioButtonId
                if (selectedId == -1) {
                    Toast.makeText(dialog.context, "Please select reason for the return product", Toast.LENGTH_SHORT).show()
                } else {
                    // The checked button's label is the default reason; only the other-option
                    // button swaps it for typed text.
                    var reason = (container as View).findViewById<RadioButton>(selectedId).text.toString()
                    if (selectedId == ViewIdConstants.rbOtherRT) {
                        val etOther = input as EditText
                        val customReason = etOther.text.toString().trim()
                        // Returning from onClick here stops the whole flow: nothing is sent, and
                        // the dialog stays open with the error shown on the field.
                        if (customReason.isEmpty()) {
                            etOther.error = "Please enter reason for the return product"
                            etOther.requestFocus()
                            return
                        }
                        reason = customReason
                    }
                    
                    // dialog.reason holds the image string that is later passed on as base64Image;
                    // while it is empty, only a toast is shown.
                    if (dialog.reason.isEmpty()) {
                        Toast.makeText(dialog.context, "Please upload received product image", Toast.LENGTH_SHORT).show()
                    } else {
                        // With no listener, the confirmation step is skipped, but the dialog is
                        // still dismissed.
                        val callback = dialog.listener
                        if (callback != null) {
                            val base64Image = dialog.reason
                            // The listener's b_3 is cast to EcommReport; its selected order
                            // supplies the product name and quantity for the summary.
                            val ecommReport = callback.b_3 as EcommReport
                            val productName = ecommReport.selectedOrder.productName
                            val orderType = ecommReport.selectedOrder.quantity
                            val orderDetails = EcommReport.formatOrderItems(ecommReport, productName, orderType)
                            
                            // For example, a reason of "Damaged" produces a message that ends with
                            // "Reason : Damaged" followed by the confirmation question.
                            val message = "Return Order Details as Below :\n\n$orderDetails\nReason : $reason\n\nAre you sure you want to return the product?"
                            // The return is not carried out here; the listener, reason, image
                            // string and 0 are handed to the confirm dialog through
                            // DialogClickListener.
                            com.norvalia.DialogHelpers.confirm(ecommReport, message, DialogClickListener(callback, reason, base64Image, 0))
                        }
                        dialog.dismiss()
                    }
                }
            }
            3 -> {
                // This branch needs an EditText host, an OperatorBean item, a ReceiptAdapter and
                // an NPSerreport.
                val editText = host as EditText
                val b2bItem = group as OperatorBean
                val nspContainer = container as ReceiptAdapter
                val nspSerreport = input as NPSerreport
                
                // Shared with the response callback, which reads the entered value.
                val nspV = Ref.ObjectRef<String>()
                val amount: String
                val rawValue = editText.text.toString()
                nspV.element = rawValue
                
                // Empty input counts as an extra of "0" and keeps the item's amount string
                // unchanged. Base "100" with empty input gives "100", while input "0" gives
                // "100.0".
                if (rawValue == "") {
                    nspV.element = "0"
                    amount = b2bItem.amount
                } else {
                    val extraValue = rawValue.toDoubleOrNull()
                    if (extraValue == null) {
                        editText.error = "Please enter a valid amount"
                        editText.requestFocus()
                        return
                    }
                    amount = (b2bItem.amount.toDouble() + extraValue).toString()
                }
                
                val mainActivityObj = nspContainer.mainActivity
                // The payload carries only the transaction number; the amount and entered value
                // reach the handler object, not the request.
                val payLoad = "<REQTYPE>NPWAUBTRD</REQTYPE><TNO>${b2bItem.transactionNo}</TNO>"
                // The computed amount and the shared entered value are bound into this object,
                // which is passed as the response handler.
                val responseHandler = com.google.firebase.messaging.t(
                    nspContainer, b2bItem, amount, nspV
                )
                // The request is sent through the adapter's mainActivity, with nspSerreport as the
                // third argument.
                mainActivityObj.sendRequest(payLoad, "NPWA_UBTrnRecData", nspSerreport, responseHandler)
            }
            4 -> {
                val report = host as NPOtherUtilitytransactionReport
                val selectedStatusPos = report.statusSpinner.selectedItemPosition
                // A negative position means no status is selected. The error is shown on the
                // spinner's first child when that child is a TextView.
                if (selectedStatusPos < 0) {
                    val view = report.statusSpinner.getChildAt(0) as? TextView
                    view?.error = report.resources.getString(StringRes.plsselectstatusoption)
                    report.statusSpinner.requestFocus()
                } else {
                    // The status id is looked up by the selected item's text. A missing key gives
                    // null, which the string template writes as "null" in the payload.
                    val statusObj = report.statusSpinner.selectedItem.toString()
                    report.selectedStatusId = report.statusIds[statusObj] as String?
                    report.fromDate = (group as TextView).text.toString()
                    report.toDate = (container as TextView).text.toString()
                    (input as EditText).text.toString()
                    // Both dates go into the payload exactly as the TextViews display them, with
                    // no checks here; SERCODE comes from report.lastResult and OU from reportType.
                    val payLoad = "<REQTYPE>NPWAUBTR</REQTYPE><FDT>${report.fromDate}</FDT><TDT>${report.toDate}</TDT><ST>${report.selectedStatusId}</ST><SERCODE>${report.lastResult}</SERCODE><OU>${report.reportType}</OU>"
                    // The report is both the sender and the third argument; the dispatcher is
                    // built with the report and 11.
                    report.sendRequest(payLoad, "NPWA_UBTransactionRep", report, com.google.firebase.sessions.CallbackDispatcher(report, 11))
                }
            }
            // This branch follows the same spinner check as branch 4, but it puts the entered text
            // in CMOBNO and sends no SERCODE or OU.
            5 -> {
                val report = host as NPPaytmUPIReport
                val selectedStatusPos = report.statusSpinner.selectedItemPosition
                if (selectedStatusPos < 0) {
                    val view = report.statusSpinner.getChildAt(0) as? TextView
                    view?.error = report.resources.getString(StringRes.plsselectstatusoption)
                    report.statusSpinner.requestFocus()
                } else {
                    val statusObj = report.statusSpinner.selectedItem.toString()
                    report.selectedStatusId = report.statusIds[statusObj] as String?
                    report.fromDate = (group as TextView).text.toString()
                    report.toDate = (container as TextView).text.toString()
                    val searchTxt = (input as EditText).text.toString()
                    val payLoad = "<REQTYPE>NPWAPTUTR</REQTYPE><FDT>${report.fromDate}</FDT><TDT>${report.toDate}</TDT><CMOBNO>$searchTxt</CMOBNO><ST>${report.selectedStatusId}</ST>"
                    report.sendRequest(payLoad, "NPWA_PayTMUPITransactionRep", report, com.journeyapps.barcodescanner.f(report as Any, 11))
                }
            }
            // This branch has the same shape as branch 4, but it reads ids from statusMap and
            // fills SERCODE from selectedOperatorId.
            6 -> {
                val report = host as NPUtilitytransactionReport
                val statusSpinner = report.statusSpinner
                if (statusSpinner.selectedItemPosition < 0) {
                    val statusView = statusSpinner.getChildAt(0) as? TextView
                    statusView?.error = report.resources.getString(StringRes.plsselectstatusoption)
                    statusSpinner.requestFocus()
                } else {
                    val statusName = statusSpinner.selectedItem.toString()
                    report.selectedStatusId = report.statusMap[statusName] as String?
                    report.fromDateText = (group as TextView).text.toString()
                    report.toDateText = (container as TextView).text.toString()
                    (input as EditText).text.toString()
                    val payLoad = "<REQTYPE>NPWAUBTR</REQTYPE><FDT>${report.fromDateText}</FDT><TDT>${report.toDateText}</TDT><ST>${report.selectedStatusId}</ST><SERCODE>${report.selectedOperatorId}</SERCODE><OU>${report.reportType}</OU>"
                    report.sendRequest(payLoad, "NPWA_UBTransactionRep", report, com.journeyapps.barcodescanner.f(report as Any, 15))
                }
            }
            // This branch validates the status like the others and sends the entered mobile number
            // with ST placed before CMOBNO.
            7 -> {
                val report = host as NPWalletReport
                val statusSpinner = report.statusSpinner
                if (statusSpinner.selectedItemPosition < 0) {
                    val statusView = statusSpinner.getChildAt(0) as? TextView
                    statusView?.error = report.resources.getString(StringRes.plsselectstatusoption)
                    statusSpinner.requestFocus()
                } else {
                    val statusName = statusSpinner.selectedItem.toString()
                    report.selectedStatus = report.statusMap[statusName] as String?
                    report.fromDateText = (group as TextView).text.toString()
                    report.toDateText = (container as TextView).text.toString()
                    val mobileNo = (input as EditText).text.toString()
                    val payLoad = "<REQTYPE>NPWAEPPWTR</REQTYPE><FDT>${report.fromDateText}</FDT><TDT>${report.toDateText}</TDT><ST>${report.selectedStatus}</ST><CMOBNO>$mobileNo</CMOBNO>"
                    report.sendRequest(payLoad, "NPWA_EPPWTransactionRep", report, GiftResponseHandler(report, 10))
                }
            }
            else -> {
                // Unlike the other report branches, the dates are stored on the report before the
                // spinner check, so they are updated even when validation fails.
                val fromDateInput = (group as TextView).text.toString()
                val report = host as NP_IPCreditcardReport
                report.fromDateText = fromDateInput
                report.toDateText = (container as TextView).text.toString()
                val statusSpinner = report.statusSpinner
                if (statusSpinner.selectedItemPosition < 0) {
                    val statusView = statusSpinner.getChildAt(0) as? TextView
                    statusView?.error = report.resources.getString(StringRes.plsselectstatusoption)
                    statusSpinner.requestFocus()
                } else {
                    val statusName = statusSpinner.selectedItem.toString()
                    report.selectedStatus = report.statusMap[statusName] as String?
                    val mobileNo = (input as EditText).text
                    val payLoad = "<REQTYPE>NPWAIPCCBPTR</REQTYPE><FDT>${report.fromDateText}</FDT><TDT>${report.toDateText}</TDT><CMOBNO>$mobileNo</CMOBNO><ST>${report.selectedStatus}</ST>"
                    // The response goes to a CallbackDispatcher built with the report and 15.
                    report.sendRequest(payLoad, "NPWA_IPCCBPTransactionRep", report, com.google.firebase.sessions.CallbackDispatcher(report, 15))
                }
            }
        }
    }
}
