/*
 * Routes many unrelated taps through one View.OnClickListener: an integer selector picks the
 * behaviour, and two untyped slots carry the objects that behaviour needs. Each caller builds an
 * instance with a selector and a matching pair of objects. onClick casts those slots back to the
 * types its branch expects, so a wrong pairing fails with ClassCastException only when the view is
 * tapped. The branches cover a UPI checkout toggle and UPI app launch, address and filter pickers,
 * document and biometric forms, HTML receipts in unattached WebViews, complaint dialogs, menu
 * navigation, and forwarding to adapter and view-holder handlers. Between clicks, state persists
 * only in what a branch writes into the objects it was given.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import com.norvalia.AdapterLib.ReportListAdapter
import com.norvalia.BeansLib.ROfferPlan
import com.norvalia.BeansLib.TrlGroupBean
import com.norvalia.ClickHandler
import com.norvalia.ConfigurableWebViewClient
import com.norvalia.docReader.DocumentType
import com.norvalia.utils.ActionDispatcher
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException
import com.cashfree.pg.core.api.persistence.CFPersistence
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.ui.PaymentInitiationData
import com.cashfree.pg.core.api.upi.CFUPI
import com.cashfree.pg.core.api.upi.CFUPIPayment
import com.cashfree.pg.core.api.utils.CFUPIApp
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.ecommerce.modulelib.CartResponseListener
import com.ecommerce.modulelib.DialogDismissListener
import com.ecommerce.modulelib.ProductListActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.dradazo.Beans.ContactModel
import com.dradazo.Beans.RTMemberModel
import com.dradazo.Fragment.AddProofFragment
import com.dradazo.Fragment.DocTypeSwitchMap
import com.dradazo.adapter.AdapterRTMemberListdata
import com.dradazo.adapter.ContactAdapter
import com.dradazo.adapter.ROfferPlanAdapter
import com.dradazo.adapter.ServiceHelpAdapter
import com.dradazo.adapter.TRLExpandListAdapter
import com.dradazo.giftCard.GiftCardAdapter
import com.dradazo.giftCard.Voucher
import com.dradazo.giftCard.VoucherActivityHolder
import com.dradazo.giftCard.VoucherDetailsActivity
import com.dradazo.giftCard.VoucherViewHolder
import com.dradazo.upiCollectDialog.DateSetListener
import com.dradazo.upiCollectDialog.UPICollectBottomSheet
import com.nornenix.AnimationIds
import com.nornenix.BeansLib.FormFieldModel
import com.nornenix.BeansLib.MenuEntry
import com.nornenix.BeansLib.OperatorBean
import com.nornenix.BeansLib.ReceiptModel
import com.nornenix.CategoryDbHelper
import com.nornenix.ColorIds
import com.nornenix.ComplaintClickListener
import com.nornenix.DrawableIds
import com.nornenix.IdRes
import com.nornenix.KeyValuePair
import com.nornenix.LayoutIds
import com.nornenix.MainActivity
import com.nornenix.NPAEPSReport
import com.nornenix.NPAdharPayReport
import com.nornenix.NPAepsFundsettlemnt
import com.nornenix.NPEditeProfile
import com.nornenix.NPIPCreditCardActivity
import com.nornenix.NPOtherSerreport
import com.nornenix.NPOtherUtilityService
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPPaytmUPIReport
import com.nornenix.NPReportList
import com.nornenix.NPSelfBank
import com.nornenix.NPSettingsList
import com.nornenix.NPSettlementReport
import com.nornenix.NPUtilityCategory
import com.nornenix.NPUtilityDetails
import com.nornenix.NPUtilityService
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NPWallet
import com.nornenix.NPWalletReport
import com.nornenix.NP_IPCreditcardReport
import com.nornenix.NP_PaytmUPIActivity
import com.nornenix.ReceiptAdapter
import com.nornenix.ReceiptViewHolder
import com.nornenix.StringRes
import com.nornenix.StyleIds
import com.nornenix.ViewToggleClickListener
import com.nornenix.adpter.ReportClickListener
import com.nornenix.awesomedialoglibrary.AwesomeDialogBuilder
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.adapters.LoadMoneyAdapter
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter
import com.payu.ui.model.adapters.RecommendationRecyclerViewHolder
import com.payu.ui.model.adapters.SavedCardsListAdapter
import com.payu.ui.model.adapters.SavedOptionsListAdapter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Random
import kotlin.jvm.internal.Ref

/**
 * Holds a branch selector and two payloads, all fixed at construction. a_4 chooses the branch in
 * onClick, and b_3 and c are cast inside each branch, so the same slot can hold a subview in one
 * branch and an adapter or model in another. Both payloads are Any?, so the compiler cannot check
 * that a caller paired a selector with the right objects.
 */
class r(
    val a_4: Int,
    val b_3: Any?,
    val c: Any?
) : View.OnClickListener {

    /**
     * Reads both payloads once, then dispatches on a_4 from 0 to 28. Any other value, negative
     * ones included, falls through to the final branch. The tapped view is passed on only in the
     * branches that forward it or use it for a nested listener.
     */
    override fun onClick(view: View) {
        // The names data and holder reflect the most common roles, but roles vary by branch: in
        // 15, 18, 19, 22 and 25 the adapter arrives in data, and in 16 data is the activity.
        val data = c
        val holder = b_3
        when (a_4) {
            0 -> {
                // Every field used in this branch is read from the subview cast from holder. Y is
                // called with an empty string and o is hidden before the toggle direction is
                // decided.
                val subview = holder as t
                subview.Y("")
                subview.o.visibility = View.GONE
                val expanded = subview.r
                val animator = subview.i
                val container = subview.d_3
                // The boolean r on the subview decides the direction. When it is true, the branch
                // clears it, hides d_3, calls e on i, and finally calls r on the checkout activity
                // in data. data is cast only on this path.
                if (expanded) {
                    subview.r = false
                    container.visibility = View.GONE
                    animator.e()
                    (data as CashfreeNativeCheckoutActivity).r()
                } else {
                    // The flag is set before the container is shown and before q.t receives
                    // PaymentMode.UPI_INTENT, and n on the animator runs last.
                    subview.r = true
                    container.visibility = View.VISIBLE
                    subview.q.t(PaymentMode.UPI_INTENT)
                    animator.n()
                }
            }

            1 -> {
                // Starts a UPI intent payment with the app tapped in a seamless dialog list, then
                // closes that dialog.
                val adapter = holder as com.cashfree.pg.ui.hidden.seamless.adapter.d
                val app = data as CFUPIApp
                // Go by what is passed, not by the local names. The display name becomes the
                // initiation name, appId becomes the id that is later used as the UPI ID, and
                // base64Icon becomes the raw image data.
                val upiId = app.appId
                val scheme = app.base64Icon
                val pkg = app.displayName

                // The dialog is reached through the adapter's f field, and its b.k0 supplies the
                // view model whose n field holds the session used below.
                val dialog = (adapter.f as com.cashfree.pg.ui.hidden.seamless.dialog.b).a
                val paymentMode = PaymentInitiationData(PaymentMode.UPI_INTENT)
                paymentMode.setName(pkg)
                paymentMode.setId(upiId)
                paymentMode.setImageRawData(scheme)

                val viewModel = dialog.b.k0
                val session = viewModel.n
                // The initiation data is stored in CFPersistence before the payment is built, so
                // it stays recorded even when a builder below throws.
                CFPersistence.getInstance().setPaymentInitiationData(paymentMode)

                try {
                    // Builds an intent-mode CFUPI whose UPI ID is the chosen app's appId. It is
                    // wrapped together with the session's cfSession in the next step.
                    val paymentMethod =
                        CFUPI.CFUPIBuilder()
                            .setMode(CFUPI.Mode.INTENT)
                            .setUPIID(paymentMode.id)
                            .build()
                    val paymentObj =
                        CFUPIPayment.CFUPIPaymentBuilder()
                            .setSession(session.cfSession)
                            .setCfUPI(paymentMethod)
                            .build()
                    // The framework and flavour tags are copied from the same session after
                    // build(), so they are set on the finished payment object rather than through
                    // the builder.
                    paymentObj.setCfsdkFramework(session.cfsdkFramework)
                    paymentObj.setCfSDKFlavour(session.cfSDKFlavour)

                    // The payment is handed to the view model's m.onPaymentInitiate. Any exception
                    // other than CFInvalidArgumentException propagates out of onClick, and then
                    // the dialog stays open.
                    viewModel.m.onPaymentInitiate(paymentObj)
                } catch (exception: CFInvalidArgumentException) {
                    // Only builder argument errors reach here. They are logged under the
                    // CFDropSeamlessViewModel tag, and no payment is started.
                    com.cashfree.pg.base.logger.a.c()
                        .b("CFDropSeamlessViewModel", exception.message)
                }
                // Dismissal runs after either a successful hand-off or a logged builder failure.
                dialog.dismiss()
            }

            2 -> {
                // Copies the chosen address text from data into a listener's customerAddress field
                // and closes the bottom sheet held by the dispatcher.
                val adapter = holder as ReportListAdapter
                // A null owner skips the whole branch, including the sheet dismissal. A null
                // target skips only the text update, and the BottomSheetDialog in argument is
                // still dismissed.
                val activity = adapter.owner as ActionDispatcher?
                if (activity != null) {
                    val callback = activity.target as com.google.firebase.platforminfo.c?
                    if (callback != null) {
                        (callback.b_3 as CartResponseListener).listener.customerAddress
                            .setText("" + (data as String))
                    }
                    (activity.argument as BottomSheetDialog).dismiss()
                }
            }

            3 -> {
                // Applies the category carried in data to the product list.
                val activity = holder as ProductListActivity
                // The category must be assigned before applyFilters runs, so that the filter pass
                // sees the new selection.
                activity.selectedCategory = data as String
                activity.applyFilters()
            }

            // Runs the wrapped listener with the same view first and then dismisses the Snackbar.
            // If that listener throws, the Snackbar stays visible.
            4 -> { (data as View.OnClickListener).onClick(view); (holder as Snackbar).dismiss() }

            5 -> {
                // Reveals the input that matches the document type in holder on the
                // AddProofFragment in data.
                val docType = holder as DocumentType?
                // Maps the document type to its switch case index; -1 when no type is set
                val index = if (docType == null) {
                    -1
                } else {
                    DocTypeSwitchMap.`$SwitchMap$com$norvalia$docReader$DocumentType`[docType.ordinal]
                }
                val fragment = data as AddProofFragment
                // Only indices 1, 3, 4 and 5 reveal a field. Index -1, index 2 and any other index
                // leave the fragment unchanged. Nothing is hidden here, so inputs revealed by
                // earlier taps stay visible.
                when (index) {
                    1 -> fragment.aadhaarLayout.visibility = View.VISIBLE
                    3 -> fragment.drivingLicenseInput.visibility = View.VISIBLE
                    4 -> fragment.electionInput.visibility = View.VISIBLE
                    5 -> fragment.gstInput.visibility = View.VISIBLE
                }
            }

            // Cases 6 to 10 forward the click and its row model to the adapter's own handler.
            // Cases 9 and 10 pass the adapter or view holder first, then the model and the view.
            6 -> (holder as AdapterRTMemberListdata).openTopupTransfer(
                data as RTMemberModel,
                view
            )

            // Unlike the other forwarding cases, only the contact model reaches the listener; the
            // tapped view is not passed on.
            7 -> (holder as ContactAdapter).listener.onSelected(data as ContactModel)
            8 -> (holder as ROfferPlanAdapter).handlePlanSelected(
                data as ROfferPlan,
                view
            )

            9 -> ServiceHelpAdapter.onItemClicked(
                holder as ServiceHelpAdapter,
                data as com.norvalia.BeansLib.OperatorBean,
                view
            )

            10 -> TRLExpandListAdapter.onParentLayoutClicked(
                holder as TRLExpandListAdapter.ViewHolder,
                data as TrlGroupBean,
                view
            )

            11 -> {
                // Opens the detail screen for the tapped voucher. When the adapter's extra is
                // null, nothing happens.
                val mainActivity =
                    (holder as VoucherViewHolder).adapter.extra as VoucherActivityHolder?
                mainActivity?.let {
                    val detailIntent = Intent(it.activity, VoucherDetailsActivity::class.java)
                    // The voucher travels as the selectedVoucher extra. putExtra accepts it only
                    // because Voucher is Serializable or Parcelable, so changing that type breaks
                    // this call.
                    detailIntent.putExtra("selectedVoucher", data as Voucher)
                    it.activity.startActivity(detailIntent)
                }
            }

            12 -> {
                // Opens a date picker seeded from the Calendar in data. The chosen date goes to
                // DateSetListener, built with the sheet and mode 2.
                val sheet = holder as UPICollectBottomSheet
                val calendar = data as Calendar
                // Calendar.MONTH is zero-based (January is 0), which is the form DatePickerDialog
                // expects, so the month needs no adjustment. requireActivity throws
                // IllegalStateException if the sheet is no longer attached to an activity.
                DatePickerDialog(
                    sheet.requireActivity(),
                    DateSetListener(sheet, 2),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }

            13 -> {
                // All six receipt values are read from the OperatorBean up front and then inserted
                // into the page in the order below.
                val bean = data as OperatorBean
                val inv = bean.amount
                val tid = bean.transactionNo
                val st = bean.statusDescription
                val tdate = bean.transactionDate
                val cu = bean.customerNo
                val serNm = bean.serviceName
                // The adapter's owner must be the NPOtherSerreport screen, because the WebView is
                // created with it as context.
                val adapter = holder as ReportListAdapter

                // The WebView is never added to a layout. It exists only so that its client,
                // ConfigurableWebViewClient in mode 7 with the adapter, receives the page load.
                val wv = WebView(adapter.owner as NPOtherSerreport)
                wv.setWebViewClient(ConfigurableWebViewClient(adapter, 7))
                // The page is built by plain concatenation. The bean values go between fixed
                // fragments in the order transaction number, date, service, customer number,
                // status and amount, filling the cells txtTID, txtTxDate, txtSN, txtCustMob,
                // txtStatus and txtAmt.
                var html = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\" media=\"print\">\n        @page {\n            size: auto; /* auto is the initial value */\n            margin: 0mm; /* this affects the margin in the printer settings */\n        }\n\n        html {\n            background-color: #FFFFFF;\n            margin: 0px; /* this affects the margin on the html before sending to printer */\n        }\n    </style>\n    <style type=\"text/css\">\n        .auto-style2 {\n            text-align: justify;\n        }\n\n        .auto-style4 {\n            text-align: right;\n            height: 2px;\n            margin-top: 0px;\n        }\n\n        tr {\n            border-bottom: 1px solid black;\n            border-collapse: collapse;\n        }\n\n        .newStyle1 {\n            font-family: Georgia, \"Times New Roman\", Times, serif;\n        }\n\n        .newStyle2 {\n            border-collapse: collapse;\n        }\n    </style>\n</head>\n<body onload=\"gotoHtml()\">\n    <table style=\"width: auto; margin: 0px auto auto auto; border: none; height: 100%;\">\n        <tr style=\"border: none;\">\n            <td class=\"auto-style2\" style=\"text-align:center;\">\n                <div style=\"height: 15px; width:100%;\">\n                    <h4 class=\"auto-style4\" style=\"text-align:center;\">\n                        <b><font color=\"blue\"><i>PAYMENT RECEIPT</i> </font></b>\n                    </h4>\n                </div>\n            </td>\n        </tr>\n        <tr>\n            <td>\n                <table style=\"width: 250px; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n                    <tr style=\"border: none;padding:0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Txn No.</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtTID\" colspan=\"2\" style=\"font-size: 12px;\">"
                html += tid
                html += "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Txn Date</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtTxDate\" style=\"font-size: 12px;\">"
                html += tdate
                html += "</td>\n                    </tr>\n                    <tr style=\"border: none;padding:0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Service</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtSN\" style=\"font-size: 12px;\">"
                html += serNm
                html += "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Cust ID/No </td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtCustMob\" style=\"font-size: 12px;\">"
                html += cu
                html += "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Status</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtStatus\" style=\"font-size: 12px;\">"
                html += st
                html += "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Amount</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtAmt\" style=\"font-size: 12px;\">"
                html += inv
                html += "</td>\n                    </tr>\n                </table>\n            </td>\n        </tr>\n        <tr>\n            <td style=\"text-align: center\" id=\"txtFooter\">\n                <font name=\"Times new Roman\"> <span class=\"newStyle1\"></span> </font>\n            </td>\n        </tr>\n    </table>\n</body>\n</html>"
                // The client must be set before this call to see the load. A null base URL with
                // UTF-8 encoding loads the string itself as the document.
                wv.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null)
            }

            14 -> {
                // Shows a modal summary of one transaction. Its download button is wired to k with
                // the amount field, the bean, the adapter and its context.
                val adapter = holder as ReceiptAdapter
                val activity = adapter.context
                val receiptDialog = Dialog(activity, StyleIds.NPDialogAnimation)
                // Android requires FEATURE_NO_TITLE to be requested before setContentView,
                // otherwise it throws, so this order must be kept.
                receiptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The dialog is not cancelable, so the back button and touches outside it do not
                // close it.
                receiptDialog.setCancelable(false)
                receiptDialog.setContentView(LayoutIds.np_trncharge)
                // Each lookup is cast without a null check. The np_trncharge layout must contain
                // every one of these ids with these view types, or the cast throws before the
                // dialog shows.
                val txtTrnId = receiptDialog.findViewById<View>(IdRes.txttrnid) as TextView
                val txtServiceName = receiptDialog.findViewById<View>(IdRes.txtsername) as TextView
                val txtCustomerId = receiptDialog.findViewById<View>(IdRes.txtcid) as TextView
                val txtTrnDate = receiptDialog.findViewById<View>(IdRes.txttrndate) as TextView
                val txtStatus = receiptDialog.findViewById<View>(IdRes.txtstatus) as TextView
                val txtAmount = receiptDialog.findViewById<View>(IdRes.txtamt) as TextView
                val etAmount = receiptDialog.findViewById<View>(IdRes.et_amt) as EditText
                val btnDownload = receiptDialog.findViewById<View>(IdRes.downlaod_btn) as Button
                val btnCancel = receiptDialog.findViewById<View>(IdRes.cancle_btn) as Button
                val bean = data as OperatorBean
                txtAmount.text = bean.amount
                txtServiceName.text = bean.serviceName
                txtTrnId.text = bean.transactionNo
                txtCustomerId.text = bean.customerNo
                txtTrnDate.text = bean.transactionDate
                // The status shown here is statusText, while branch 13 prints statusDescription
                // from the same bean type.
                txtStatus.text = bean.statusText
                // k receives the EditText itself rather than its text, together with the bean, the
                // adapter and the adapter's context.
                btnDownload.setOnClickListener(k(etAmount, bean, adapter, activity, 3))
                // The cancel button is bound to the same dialog instance through
                // DialogDismissListener with mode 3.
                btnCancel.setOnClickListener(DialogDismissListener(receiptDialog, 3))
                receiptDialog.show()
            }

            15 -> {
                // The transaction id is read from the row's displayed text at tap time, so it is
                // whatever the holder currently shows.
                val transactionId = (holder as ReceiptViewHolder).trnIdView.text.toString()
                val adapter = data as ReceiptAdapter
                val activity = adapter.context
                // A new Dialog replaces adapter.dialog on every tap. The dialog and the fromdate,
                // spinner_Cat, amount and remarks views are stored on the adapter, and that
                // adapter is passed to each listener below. The adapter field names differ from
                // the ids they hold: fromdate takes et_tranrefid, and amount takes et_details.
                adapter.dialog = Dialog(activity)
                adapter.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                adapter.dialog.setCancelable(false)
                adapter.dialog.setContentView(LayoutIds.np_utlity_reciept_dialog)
                val layoutRegister =
                    adapter.dialog.findViewById<View>(IdRes.layout_register) as LinearLayout
                val rbRegister =
                    adapter.dialog.findViewById<View>(IdRes.register_rb) as RadioButton
                val rbComplaint =
                    adapter.dialog.findViewById<View>(IdRes.complaint_rb) as RadioButton
                adapter.fromdate =
                    adapter.dialog.findViewById<View>(IdRes.et_tranrefid) as EditText
                adapter.spinner_Cat =
                    adapter.dialog.findViewById<View>(IdRes.spiiner_desc) as Spinner
                adapter.amount =
                    adapter.dialog.findViewById<View>(IdRes.et_details) as EditText
                val btnRegister =
                    adapter.dialog.findViewById<View>(IdRes.btn_register) as Button
                val imgClose =
                    adapter.dialog.findViewById<View>(IdRes.img_close) as ImageView
                val layoutTrack =
                    adapter.dialog.findViewById<View>(IdRes.layout_complaintrack) as LinearLayout
                adapter.remarks =
                    adapter.dialog.findViewById<View>(IdRes.et_complaintid) as EditText
                val btnCheckStatus =
                    adapter.dialog.findViewById<View>(IdRes.btn_checkstatus) as Button
                // The request is sent before the dialog is shown. Its callback is built with mode
                // 23, the adapter, and the spinner just stored on it.
                val descriptionSpinner = adapter.spinner_Cat
                val mainActivity = adapter.mainActivity
                val descriptionCallback =
                    com.google.android.datatransport.runtime.backends.f(23, adapter, descriptionSpinner)
                mainActivity.sendRequest(
                    "<REQTYPE>NPWAUBGCD</REQTYPE>",
                    "NPWA_UBGetComplaintDespBA",
                    adapter.context,
                    descriptionCallback
                )
                // The close image is wired to ClickHandler with the adapter and mode 22.
                imgClose.setOnClickListener(ClickHandler(adapter, 22))
                // Both radio buttons get the same two panels, the same two buttons and the same
                // adapter. They differ only in the trailing mode: 0 for the register button and 1
                // for the complaint button.
                rbRegister.setOnClickListener(
                    ViewToggleClickListener(layoutRegister, layoutTrack, rbRegister, rbComplaint, adapter, 0)
                )
                rbComplaint.setOnClickListener(
                    ViewToggleClickListener(layoutRegister, layoutTrack, rbRegister, rbComplaint, adapter, 1)
                )
                // Only the register button receives the transaction id read from the row. The
                // status check button is built without it.
                btnRegister.setOnClickListener(ComplaintClickListener(adapter, activity, transactionId))
                btnCheckStatus.setOnClickListener(ComplaintClickListener(adapter, activity))
                adapter.dialog.show()
            }

            // Starts a biometric capture. A visible spinner in subview.element selects fingerprint
            // capture, while a hidden one selects face capture.
            16 -> {
                // element is read as a View for the visibility test and cast to Spinner only on
                // the visible path.
                val subview = holder as Ref.ObjectRef<*>
                val childView = subview.element as View
                // The activity in data supplies the package, both request codes and the alert
                // context.
                val activity = data as NPEditeProfile
                if (childView.visibility == View.VISIBLE) {
                    val selectedItemPosition = (subview.element as Spinner).selectedItemPosition
                    // Position 0 is treated as no device chosen. An alert is shown, focus returns
                    // to the spinner, and no capture intent is sent.
                    if (selectedItemPosition == 0) {
                        MainActivity.showAlert(
                            DrawableIds.nperror,
                            activity,
                            "Please Select Device Type"
                        )
                        (subview.element as Spinner).requestFocus()
                    } else {
                        // Fingerprint device capture
                        val intent = Intent("in.gov.uidai.rdservice.fp.INFO")
                        // The intent is limited to activity.rdServicePackage, so the chooser
                        // offers only that package's handler. The result returns under
                        // fingerprintRequestCode.
                        intent.setPackage(activity.rdServicePackage)
                        activity.startActivityForResult(
                            Intent.createChooser(
                                intent,
                                "Select app for fingerprint capture"
                            ), activity.fingerprintRequestCode
                        )
                    }
                } else {
                    // Face capture
                    val intent = Intent("in.gov.uidai.rdservice.face.CAPTURE")
                    intent.setPackage("in.gov.uidai.facerd")
                    val random = Random(System.nanoTime())
                    // txnId always has eight decimal digits. nextInt(90000000) gives 0 to
                    // 89999999, and adding 10000000 shifts that to 10000000 through 99999999; a
                    // draw of 0 yields 10000000.
                    val num = random.nextInt(90000000) + 10000000
                    val txnId = num.toString()

                    val `val` = "1000PYNNN"
                    try {
                        val digest = MessageDigest.getInstance("SHA256")
                        val encbytes = digest.digest(`val`.toByteArray(Charsets.UTF_8))
                        val base64 = Base64.encodeToString(encbytes, Base64.NO_WRAP)
                    } catch (e: NoSuchAlgorithmException) {
                        throw RuntimeException(e)
                    }

                    // The txnId generated above is the only part of the PidOptions request that
                    // changes from call to call. The rest of the XML is fixed text.
                    intent.putExtra(
                        "request",
                        "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"0\" fType=\"0\" iCount=\"0\" iType=\"0\" pCount=\"1\" pType=\"1\" " +
                                "format=\"0\" pidVer=\"2.0\" timeout=\"20000\" otp=\"\" wadh=\"mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=\" posh=\"\" />" +
                                "<CustOpts><Param name=\"txnId\" value=\"" + txnId + "\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"
                    )
                    // The result returns under faceRequestCode, which lets the activity tell it
                    // apart from a fingerprint result.
                    activity.startActivityForResult(
                        Intent.createChooser(
                            intent,
                            "Select app for fingerprint capture"
                        ), activity.faceRequestCode
                    )
                }
            }

            17 -> {
                // Builds a confirmation text from the current form values and shows it in a yes/no
                // dialog. The yes action receives the activity and the string in data.
                val activity = holder as NPUtilityDetails
                val jsonAmt = StringBuilder()
                try {
                    // A missing container or tagged view, or a view of another type, throws inside
                    // the try and ends in the alert below.
                    val fieldlayout = activity.findCachedViewById(IdRes.detail_container) as LinearLayout
                    val canum =
                        fieldlayout.findViewWithTag<View>(activity.autoFieldTag) as EditText
                    // The account number is copied into the tagged form field first, so the
                    // summary reads the current value. A null autoFieldInput throws here, and
                    // the catch below handles it.
                    canum.setText(activity.autoFieldInput!!.text.toString())

                    // The text is a header line followed by one name:value line per field. For
                    // example, fields Account and Circle give the header, then "Account:123" and
                    // "Circle:North", each ending in a newline before trimming.
                    jsonAmt.append("Please conform bill payment details")
                    jsonAmt.append("\n")
                    for (i in activity.formFields.indices) {
                        val model = activity.formFields[i] as FormFieldModel
                        // Fields whose type is master or choice, in any letter case, are read from
                        // a Spinner tagged "spinner" plus the field id. All other fields are read
                        // from an EditText tagged "FIELD" plus the field id.
                        if (!model.fieldType.equals("master", ignoreCase = true) &&
                            !model.fieldType.equals("choice", ignoreCase = true)
                        ) {
                            val formField =
                                fieldlayout.findViewWithTag<View>("FIELD" + model.fieldId) as EditText
                            jsonAmt.append(model.fieldName)
                            jsonAmt.append(":")
                            jsonAmt.append(formField.text.toString())
                            jsonAmt.append("\n")
                        } else {
                            val fieldType =
                                fieldlayout.findViewWithTag<View>("spinner" + model.fieldId) as Spinner
                            jsonAmt.append(model.fieldName)
                            jsonAmt.append(":")
                            // The spinner's selected position indexes optionHolder.a_4, so both
                            // must list the options in the same order. A position of -1 (nothing
                            // selected) throws, and control lands in the catch.
                            val choiceAdapter = activity.optionHolder
                            val selectedItemPosition = fieldType.selectedItemPosition
                            jsonAmt.append((choiceAdapter.a_4[selectedItemPosition] as KeyValuePair).value)
                            jsonAmt.append("\n")
                        }
                        // This is recomputed after every field and drops the last character, which
                        // is the newline just appended. After the loop it holds every line without
                        // the final newline. If formFields is empty, the loop never runs and
                        // confirmMessage keeps its previous value.
                        activity.confirmMessage = jsonAmt.toString().substring(0, jsonAmt.length - 1)
                    }
                } catch (e1: Exception) {
                    // Any failure while reading fields shows an alert, and the confirmation dialog
                    // below is not opened.
                    e1.printStackTrace()
                    MainActivity.showAlert(
                        DrawableIds.nperror,
                        activity,
                        "Error Occured - Get Field Data"
                    )
                    // The early return keeps the dialog below from opening with a partial message.
                    return
                }

                // The dialog uses the app name as its title and the message built above, with the
                // info colours on the circle and on both buttons.
                val infoDialog = AwesomeDialogBuilder(activity)
                infoDialog.setTitle(com.norvalia.NPSession.appName)
                infoDialog.setMessage(activity.confirmMessage)
                infoDialog.setColoredCircle(ColorIds.dialogInfoBackgroundColor)
                infoDialog.setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorIds.white)
                // The dialog is cancelable, so the back button or an outside touch closes it
                // without running either button action.
                infoDialog.dialog.setCancelable(true)
                infoDialog.setPositiveButtonText(activity.getString(StringRes.dialog_yes_button))
                infoDialog.setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                infoDialog.setPositiveButtonTextColor(ColorIds.white)
                infoDialog.setNegativeButtonText(activity.getString(StringRes.dialog_no_button))
                infoDialog.setNegativeButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                infoDialog.setNegativeButtonTextColor(ColorIds.white)
                // Yes is wired to f with mode 24, the activity and the string from data. No is
                // wired to h with mode 2.
                infoDialog.setPositiveButtonClick(
                    com.google.android.datatransport.runtime.backends.f(
                        24,
                        activity,
                        data as String
                    )
                )
                infoDialog.setNegativeButtonClick(com.google.firebase.messaging.h(2))
                infoDialog.show()
            }

            18 -> {
                // Prints a receipt for the row's model. Nothing happens when ccf is empty.
                val receiptModel = holder as ReceiptModel
                if (receiptModel.ccf.isNotEmpty()) {
                    val finalAmt = receiptModel.ccf.toDouble() + receiptModel.amount.toDouble()
                    val adapter = data as GiftCardAdapter
                    val matmLabel = "matm"
                    // The adapter's extra selects the layout. Exactly "matm" (case-sensitive)
                    // gives the card receipt, and any other string gives the AEPS receipt. An
                    // extra that is not a String throws on the cast.
                    if ((adapter.extra as String) == matmLabel) {
                        // The adapter's context must be MainActivity here, because it is both the
                        // WebView's context and the client's argument.
                        val webView = WebView(adapter.context as MainActivity)
                        // ConfigurableWebViewClient mode 0 prints the MATM or AEPS page once it has
                        // loaded. The WebView is not attached to any layout.
                        webView.setWebViewClient(ConfigurableWebViewClient(adapter.context, 0))
                        // The MATM page lists member, transaction id, type, date, customer number,
                        // uid as the card number, bank reference, status, amount, fee and total.
                        // Its logo is loaded from the app's assets.
                        var html =
                            "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>MATM</title><style type=\"text/css\">body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}.auto-style2 {text-align: justify;}.auto-style4 {text-align: right;height: 2px;margin-top: 0px;}tr {border-bottom: 1px solid black;border-collapse: collapse;}.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}.newStyle2 {border-collapse: collapse;}</style></head><body ><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\"><tr><td style=\"border-bottom: none\"><table ><tr><td class=\"auto-style2\">&nbsp;</td><td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/AEPS_Logo.png\" style=\"height:70px;width:auto;\" /></td></tr></table></td></tr><tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\"><tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">"
                        html += receiptModel.firmName
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">"
                        html += receiptModel.transactionId
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">"
                        html += receiptModel.transactionType
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">"
                        html += receiptModel.transactionDate
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">"
                        html += receiptModel.customerMobile
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Card No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">"
                        html += receiptModel.uid
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">"
                        html += receiptModel.refNo
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">"
                        html += receiptModel.status
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">"
                        html += receiptModel.amount
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">"
                        html += receiptModel.ccf
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">"
                        html += finalAmt.toString()
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr></table></td></tr><tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table></body></html>"
                        // As in branch 13, the client is attached before the load so that it sees
                        // the finished page.
                        webView.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null)
                    } else {
                        // The AEPS page differs from the MATM page in its logo asset and its extra
                        // Bank Name and Available Balance rows, and it labels uid as the Aadhaar
                        // number.
                        val webView = WebView(adapter.context as MainActivity)
                        webView.setWebViewClient(ConfigurableWebViewClient(adapter.context, 0))
                        var html =
                            "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>AEPS</title><style type=\"text/css\">body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}.auto-style2 {text-align: justify;}.auto-style4 {text-align: right;height: 2px;margin-top: 0px;}tr {border-bottom: 1px solid black;border-collapse: collapse;}.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}.newStyle2 {border-collapse: collapse;}</style></head><body ><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\"><tr><td style=\"border-bottom: none\"><table ><tr><td class=\"auto-style2\">&nbsp;</td><td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/aeps_logo.png\" style=\"height:70px;width:auto;\" /></td></tr></table></td></tr><tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\"><tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">"
                        html += receiptModel.firmName
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">"
                        html += receiptModel.transactionId
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">"
                        html += receiptModel.transactionType
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">"
                        html += receiptModel.transactionDate
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Name</td><td class=\"auto-style2\">:</td><td id=\"txtBankName\" colspan=\"1\">"
                        html += receiptModel.bankName
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">"
                        html += receiptModel.customerMobile
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Aadhaar No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">"
                        html += receiptModel.uid
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">"
                        html += receiptModel.refNo
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Available Balance</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">"
                        html += receiptModel.balance
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">"
                        html += receiptModel.status
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">"
                        html += receiptModel.amount
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">"
                        html += receiptModel.ccf
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">"
                        html += finalAmt.toString()
                        html += "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr></table></td></tr><tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table></body></html>"
                        webView.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null)
                    }
                }
            }

            19 -> {
                // Handles a home menu tap by comparing the entry title with string resources in
                // the order below. The first match wins, so if two resources share the same text,
                // only the earlier branch is reached.
                val menuEntry = (holder as MenuEntry).title
                val adapter = data as GiftCardAdapter
                // The adapter's context must be MainActivity. It is used for resources, navigation
                // and toasts.
                val activity = adapter.context as MainActivity
                // Each navigation branch starts its target, applies the slide-in animation and
                // then finishes this activity, so the menu screen does not remain on the back
                // stack.
                if (menuEntry == activity.resources.getString(StringRes.utility)) {
                    val intent = Intent(activity, NPUtilityCategory::class.java)
                    // The utility category receives pagenm "Home". The other-utility entry passes
                    // its own title instead; both pass isFinish false.
                    intent.putExtra("pagenm", "Home")
                    intent.putExtra("isFinish", false)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(
                        AnimationIds.pull_in_right,
                        AnimationIds.push_out_left
                    )
                    activity.finish()
                } else if (menuEntry == activity.resources.getString(StringRes.otherutility)) {
                    val intent = Intent(activity, NPUtilityCategory::class.java)
                    intent.putExtra("pagenm", activity.resources.getString(StringRes.otherutility))
                    intent.putExtra("isFinish", false)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(
                        AnimationIds.pull_in_right,
                        AnimationIds.push_out_left
                    )
                    activity.finish()
                } else {
                    // Only from this point is adapter.extra cast to MainActivity; the two utility
                    // branches above never read it.
                    val isAeps = menuEntry == activity.resources.getString(StringRes.aeps)
                    val main = adapter.extra as MainActivity
                    if (isAeps) {
                        // AEPS and Aadhaar Pay send the same status request with the same XML.
                        // They differ only in the response callback: ResponseDispatcher with mode
                        // 17 here, and b with mode 18 further down.
                        main.sendRequest(
                            "<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>",
                            "NPWA_AEPSAgent2FAStatus",
                            activity,
                            com.journeyapps.barcodescanner.ResponseDispatcher(adapter, 17)
                        )
                    } else if (menuEntry == activity.resources.getString(StringRes.txt_npkyc)) {
                        activity.startActivity(Intent(activity, NPEditeProfile::class.java))
                        activity.overridePendingTransition(
                            AnimationIds.pull_in_right,
                            AnimationIds.push_out_left
                        )
                        activity.finish()
                    } else if (menuEntry == activity.resources.getString(StringRes.txt_npmybank)) {
                        activity.startActivity(Intent(activity, NPSelfBank::class.java))
                        activity.overridePendingTransition(
                            AnimationIds.pull_in_right,
                            AnimationIds.push_out_left
                        )
                        activity.finish()
                    } else if (menuEntry == activity.resources.getString(StringRes.txt_npsettlemnet)) {
                        activity.startActivity(Intent(activity, NPAepsFundsettlemnt::class.java))
                        activity.overridePendingTransition(
                            AnimationIds.pull_in_right,
                            AnimationIds.push_out_left
                        )
                        activity.finish()
                    } else if (menuEntry == activity.resources.getString(StringRes.wallet)) {
                        activity.startActivity(Intent(activity, NPWallet::class.java))
                        activity.overridePendingTransition(
                            AnimationIds.pull_in_right,
                            AnimationIds.push_out_left
                        )
                        activity.finish()
                    } else if (menuEntry == activity.resources.getString(StringRes.report)) {
                        activity.startActivity(Intent(activity, NPReportList::class.java))
                        activity.overridePendingTransition(
                            AnimationIds.pull_in_right,
                            AnimationIds.push_out_left
                        )
                        activity.finish()
                    } else if (menuEntry == activity.resources.getString(StringRes.walletreport)) {
                        activity.startActivity(Intent(activity, NPWalletReport::class.java))
                        activity.overridePendingTransition(
                            AnimationIds.pull_in_right,
                            AnimationIds.push_out_left
                        )
                        activity.finish()
                    } else if (menuEntry == activity.resources.getString(StringRes.utilityreport)) {
                        // Both transaction report entries open NPUtilitytransactionReport. They
                        // are told apart only by the pagenm extra, which is set to the matched
                        // title.
                        val intent = Intent(activity, NPUtilitytransactionReport::class.java)
                        intent.putExtra("pagenm", activity.resources.getString(StringRes.utilityreport))
                        activity.startActivity(intent)
                        activity.overridePendingTransition(
                            AnimationIds.pull_in_right,
                            AnimationIds.push_out_left
                        )
                        activity.finish()
                    } else if (menuEntry == activity.resources.getString(StringRes.npotherutilityreport)) {
                        val intent = Intent(activity, NPUtilitytransactionReport::class.java)
                        intent.putExtra(
                            "pagenm",
                            activity.resources.getString(StringRes.npotherutilityreport)
                        )
                        activity.startActivity(intent)
                        activity.overridePendingTransition(
                            AnimationIds.pull_in_right,
                            AnimationIds.push_out_left
                        )
                        activity.finish()
                    } else if (menuEntry == activity.resources.getString(StringRes.npsettings)) {
                        activity.startActivity(Intent(activity, NPSettingsList::class.java))
                        activity.overridePendingTransition(
                            AnimationIds.pull_in_right,
                            AnimationIds.push_out_left
                        )
                        activity.finish()
                    } else if (menuEntry == activity.resources.getString(StringRes.txt_npipcreditcard)) {
                        val intent = Intent(activity, NPIPCreditCardActivity::class.java)
                        // The credit card screen receives isSerType false as its only extra.
                        intent.putExtra("isSerType", false)
                        activity.startActivity(intent)
                        activity.overridePendingTransition(
                            AnimationIds.pull_in_right,
                            AnimationIds.push_out_left
                        )
                        activity.finish()
                    } else if (menuEntry == activity.resources.getString(StringRes.paytmupi)) {
                        activity.startActivity(Intent(activity, NP_PaytmUPIActivity::class.java))
                        activity.overridePendingTransition(
                            AnimationIds.pull_in_right,
                            AnimationIds.push_out_left
                        )
                        activity.finish()
                    } else if (menuEntry == activity.resources.getString(StringRes.aadharpay)) {
                        main.sendRequest(
                            "<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>",
                            "NPWA_AEPSAgent2FAStatus",
                            activity,
                            com.google.zxing.maxicode.decoder.b(adapter, 18)
                        )
                    } else {
                        // A title that matches no resource shows a Coming Soon toast and leaves
                        // the current screen open.
                        Toast.makeText(activity, "Coming Soon", Toast.LENGTH_LONG).show()
                    }
                }
            }

            20 -> {
                // Opens a service either through a report callback or on the utility detail
                // screen, depending on the adapter's theme.
                val adapter = holder as com.cashfree.pg.ui.hidden.checkout.adapter.PaymentOptionAdapter
                // A null theme is not "Report", so it takes the detail path and is sent as a null
                // pagenm extra.
                val type = adapter.theme as String?
                val isReport = type == "Report"
                val bean = data as OperatorBean
                // On the report path, the context from extra must implement ReportClickListener,
                // and it receives the service code and name.
                val context = adapter.extra as Context
                if (isReport) {
                    (context as ReportClickListener).onReportClick(bean.serviceCode, bean.serviceName)
                } else {
                    val intent =
                        Intent(context, NPUtilityDetails::class.java)
                    // The detail screen receives the service id, name and type id from the bean,
                    // plus the theme as its page name.
                    intent.putExtra("serid", bean.serviceId)
                    intent.putExtra("sernm", bean.serviceName)
                    intent.putExtra("sertpid", bean.serviceTypeId)
                    intent.putExtra("pagenm", type)
                    context.startActivity(intent)
                    (context as Activity).overridePendingTransition(
                        AnimationIds.pull_in_right,
                        AnimationIds.push_out_left
                    )
                    // finish can be called on context because the cast to Activity in the previous
                    // statement smart-casts the local val.
                    context.finish()
                }
            }

            21 -> {
                // Opens the service list for a service type. The other-utility screen is chosen
                // when the adapter's extra equals the otherutility string, and the standard screen
                // otherwise.
                val adapter = holder as GiftCardAdapter
                val context = adapter.context
                val name = context.resources.getString(StringRes.otherutility)
                val type = adapter.extra as String
                val bean = data as OperatorBean
                // The comparison is case-sensitive, so an extra that differs only in letter case
                // goes to NPUtilityService.
                if (type.equals(name)) {
                    val intent =
                        Intent(context, NPOtherUtilityService::class.java)
                    // Both screens receive the same two extras, sertype from the bean and pagenm
                    // from the adapter's extra.
                    intent.putExtra("sertype", bean.serviceTypeId)
                    intent.putExtra("pagenm", type)
                    context.startActivity(intent)
                    (context as Activity).overridePendingTransition(
                        AnimationIds.pull_in_right,
                        AnimationIds.push_out_left
                    )
                    context.finish()
                } else {
                    val intent = Intent(context, NPUtilityService::class.java)
                    intent.putExtra("sertype", bean.serviceTypeId)
                    intent.putExtra("pagenm", type)
                    context.startActivity(intent)
                    (context as Activity).overridePendingTransition(
                        AnimationIds.pull_in_right,
                        AnimationIds.push_out_left
                    )
                    context.finish()
                }
            }

            22 -> {
                // A second menu handler with a different set of entries, resolved against the
                // ReportListAdapter owner in data. Unlike branch 19, it has no fallback, so an
                // unmatched title does nothing.
                val menuEntry = (holder as MenuEntry).title
                val activity = (data as ReportListAdapter).owner as MainActivity
                if (menuEntry == activity.resources.getString(StringRes.utility)) {
                    val intent = Intent(activity, NPUtilityCategory::class.java)
                    // Unlike branch 19, no isFinish extra is sent with the utility category.
                    intent.putExtra("pagenm", "Home")
                    activity.startActivity(intent)
                    activity.overridePendingTransition(
                        AnimationIds.pull_in_right,
                        AnimationIds.push_out_left
                    )
                    activity.finish()
                } else if (menuEntry == activity.resources.getString(StringRes.wallet)) {
                    activity.startActivity(Intent(activity, NPWallet::class.java))
                    activity.overridePendingTransition(
                        AnimationIds.pull_in_right,
                        AnimationIds.push_out_left
                    )
                    activity.finish()
                } else if (menuEntry == activity.resources.getString(StringRes.report)) {
                    activity.startActivity(Intent(activity, NPReportList::class.java))
                    activity.overridePendingTransition(
                        AnimationIds.pull_in_right,
                        AnimationIds.push_out_left
                    )
                    activity.finish()
                } else if (menuEntry == activity.resources.getString(StringRes.npsettings)) {
                    activity.startActivity(Intent(activity, NPSettingsList::class.java))
                    activity.overridePendingTransition(
                        AnimationIds.pull_in_right,
                        AnimationIds.push_out_left
                    )
                    activity.finish()
                } else if (menuEntry == activity.resources.getString(StringRes.walletreport)) {
                    activity.startActivity(Intent(activity, NPWalletReport::class.java))
                    activity.overridePendingTransition(
                        AnimationIds.pull_in_right,
                        AnimationIds.push_out_left
                    )
                    activity.finish()
                } else if (menuEntry == activity.resources.getString(StringRes.utilityreport)) {
                    val intent = Intent(activity, NPUtilitytransactionReport::class.java)
                    intent.putExtra("pagenm", activity.resources.getString(StringRes.utilityreport))
                    activity.startActivity(intent)
                    activity.overridePendingTransition(
                        AnimationIds.pull_in_right,
                        AnimationIds.push_out_left
                    )
                    activity.finish()
                } else if (menuEntry == activity.resources.getString(StringRes.np_settlemntrpt)) {
                    activity.startActivity(Intent(activity, NPSettlementReport::class.java))
                    activity.overridePendingTransition(
                        AnimationIds.pull_in_right,
                        AnimationIds.push_out_left
                    )
                    activity.finish()
                } else if (menuEntry == activity.resources.getString(StringRes.npotherutilityreport)) {
                    val intent =
                        Intent(activity, NPOtherUtilitytransactionReport::class.java)
                    intent.putExtra(
                        "pagenm",
                        activity.resources.getString(StringRes.npotherutilityreport)
                    )
                    activity.startActivity(intent)
                    activity.overridePendingTransition(
                        AnimationIds.pull_in_right,
                        AnimationIds.push_out_left
                    )
                    activity.finish()
                } else if (menuEntry == activity.resources.getString(StringRes.nprefresh)) {
                    // Refresh clears the default table, the helper's table, NPService and
                    // NPOperator in that order, and stays on the current screen. If a step fails
                    // partway, the earlier tables are already cleared, and the exception message
                    // is shown as a toast.
                    try {
                        // The database name is "NP" followed by the app name (an app name X gives
                        // NPX), opened at categoryDbVersion.
                        val cdb = CategoryDbHelper(
                            activity,
                            "NP" + com.norvalia.NPSession.appName,
                            com.norvalia.NPSession.categoryDbVersion
                        )
                        cdb.clearTable(cdb.defaultTableName)
                        cdb.clearTable(cdb.tableName)
                        cdb.clearTable("NPService")
                        cdb.clearTable("NPOperator")

                        // The toast text is the refresh title joined directly to "Successfully",
                        // with no space between them.
                        Toast.makeText(
                            activity,
                            activity.resources.getString(StringRes.nprefresh) + "Successfully",
                            Toast.LENGTH_LONG
                        ).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
                    }
                } else if (menuEntry == activity.resources.getString(StringRes.aepsreport)) {
                    activity.startActivity(Intent(activity, NPAEPSReport::class.java))
                    activity.overridePendingTransition(
                        AnimationIds.pull_in_right,
                        AnimationIds.push_out_left
                    )
                    activity.finish()
                } else if (menuEntry == activity.resources.getString(StringRes.np_aadharpayrpt)) {
                    activity.startActivity(Intent(activity, NPAdharPayReport::class.java))
                    activity.overridePendingTransition(
                        AnimationIds.pull_in_right,
                        AnimationIds.push_out_left
                    )
                    activity.finish()
                } else if (menuEntry == activity.resources.getString(StringRes.np_creditippayrpt)) {
                    activity.startActivity(Intent(activity, NP_IPCreditcardReport::class.java))
                    activity.overridePendingTransition(
                        AnimationIds.pull_in_right,
                        AnimationIds.push_out_left
                    )
                    activity.finish()
                } else if (menuEntry == activity.resources.getString(StringRes.np_paytmupirpt)) {
                    activity.startActivity(Intent(activity, NPPaytmUPIReport::class.java))
                    activity.overridePendingTransition(
                        AnimationIds.pull_in_right,
                        AnimationIds.push_out_left
                    )
                    activity.finish()
                }
            }

            // Cases 23 to 28 and the fallback forward to a static a on payment library classes.
            // Each call passes its pair and the tapped view in the order that class expects. Cases
            // 23, 24 and 28 pass the adapter first, while 25 to 27 pass the view holder first.
            23 -> EmiTenuresAdapter.ViewHolder.a(
                holder as EmiTenuresAdapter,
                data as EmiTenuresAdapter.ViewHolder,
                view
            )

            24 -> LoadMoneyAdapter.ViewHolder.a(
                holder as LoadMoneyAdapter,
                data as LoadMoneyAdapter.ViewHolder,
                view
            )

            25 -> OtherPaymentOptionsAdapter.ViewHolder.a(
                holder as OtherPaymentOptionsAdapter.ViewHolder,
                data as OtherPaymentOptionsAdapter,
                view
            )

            // Cases 26 and 27 pass a PaymentMode model instead of an adapter, with the
            // non-verified and verified holder types respectively.
            26 -> RecommendationRecyclerViewHolder.NonVerifiedPaymentOptionViewHolder.a(
                holder as RecommendationRecyclerViewHolder.NonVerifiedPaymentOptionViewHolder,
                data as com.payu.base.models.PaymentMode,
                view
            )

            27 -> RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder.a(
                holder as RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder,
                data as com.payu.base.models.PaymentMode,
                view
            )

            // Case 28 uses the saved cards adapter. Every selector not matched above, including
            // values over 28, reaches the saved options branch next, so an unexpected selector
            // fails at that cast.
            28 -> SavedCardsListAdapter.ViewHolder.a(
                holder as SavedCardsListAdapter,
                data as SavedCardsListAdapter.ViewHolder,
                view
            )

            else -> SavedOptionsListAdapter.ViewHolder.a(
                holder as SavedOptionsListAdapter,
                data as SavedOptionsListAdapter.ViewHolder,
                view
            )
        }
    }
}
