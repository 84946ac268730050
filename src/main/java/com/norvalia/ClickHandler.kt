/*
 * Routes click events for many unrelated screens through one View.OnClickListener. Each instance
 * holds a target object and a kind number, and onClick casts the target to the type that matches
 * kind and runs that screen's action. Most actions check form fields in a fixed order and show one
 * error dialog for the first failure. Others build a request string or a Base64-encoded JSON
 * payload and pass it to the target, open an operator picker, forward a payment choice to a
 * checkout dialog, or just dismiss a dialog. Target and kind have to be created as a matching
 * pair, because the cast happens only when the view is clicked, and every branch returns after its
 * action.
 */
package com.norvalia

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Base64
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.AsyncLib.TransactionRequestTask
import com.norvalia.BeansLib.BankBean
import com.norvalia.dialogs.PaymentWebDialog
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.ui.PaymentInitiationData
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.crashlytics.android.Crashlytics
import com.ecommerce.modulelib.CartActivity
import com.ecommerce.modulelib.EcommHomePage
import com.ecommerce.modulelib.EcommReport
import com.ecommerce.modulelib.utils.ReturnOrderDialog
import com.example.commonutils.CommonIds
import com.example.commonutils.SideDrawer
import com.example.commonutils.StringResourceIds
import com.google.android.material.datepicker.MaterialDatePicker
import com.dradazo.AllMenuActivity
import com.dradazo.BaseActivity
import com.dradazo.CreditCardActivity
import com.dradazo.CreditCardPaymentClickListener
import com.dradazo.DialogChoiceListener
import com.dradazo.Fragment.AddProofFragment
import com.dradazo.MultiActionDialogListener
import com.dradazo.New_KYCUpload
import com.dradazo.PGCMNActivity
import com.dradazo.Postpaid
import com.dradazo.PostpaidOprSelectListener
import com.dradazo.Prepaid
import com.dradazo.TopupRequest
import com.dradazo.TopupSubmitClickListener
import com.dradazo.giftCard.GiftCardReportItem
import com.dradazo.giftCard.TransactionViewHolder
import com.dradazo.upiCollectDialog.TransactionViewHolder as UpiCollectViewHolder
import com.dradazo.utils.AmountDialog
import com.dradazo.utils.WalletBalanceCallback
import com.nornenix.DrawableIds
import com.nornenix.IdRes
import com.nornenix.LayoutIds
import com.nornenix.MainActivity
import com.nornenix.NPAepsFAAuthentication
import com.nornenix.NPAepsFundsettlemnt
import com.nornenix.NPIPCreditCardActivity
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPSelfBank
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NPWallet
import com.nornenix.ReceiptAdapter
import com.nornenix.StringRes
import com.nornenix.StyleIds
import com.nornenix.customEditTextView.NPCustomEditText
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Objects
import java.util.Random
import org.json.JSONObject

/**
 * target and kind are both fixed at construction, so an instance always runs the same branch. A
 * target of the wrong type for its kind passes construction and then fails with ClassCastException
 * on the first click.
 */
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {

  /**
   * The report item and n are not kept; this form always builds kind 19 with the view holder as
   * target.
   */
  constructor(transactionViewHolder: TransactionViewHolder, item: GiftCardReportItem, n: Int) : this(transactionViewHolder, 19)

  /**
   * Kind 28 uses this. Each call creates a new slide-animated dialog and replaces report.dialog
   * with it. The dialog's RecyclerView is written back into report.reportList, so the report holds
   * references to the live dialog and list after this returns.
   */
  private fun showOperatorDialog(view: View) {
    val report = this.target as NPUtilitytransactionReport
    report.dialog =
      Dialog(report, StyleIds.NPDialogSlideAnim)
    // requireNonNull throws NullPointerException if the new dialog has no window, so the method
    // stops before any content is set.
    val window: Window =
      Objects.requireNonNull(report.dialog.window)!!
    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Android requires requestWindowFeature to run before setContentView and throws if content is
    // already set, so these two calls must stay in this order.
    report.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    report.dialog.setContentView(LayoutIds.select_opertor)
    report.dialog.setCancelable(true)
    val editText = report.dialog
      .findViewById<EditText>(IdRes.dialog_et_operator)
    report.reportList = report.dialog
      .findViewById<RecyclerView>(IdRes.dialog_operator)
    val textView = report.dialog.findViewById<TextView>(IdRes.dialog_et_nooperator)
    // Kind 26 builds the same dialog with this watcher type but passes 3 instead of 4.
    editText.addTextChangedListener(com.cashfree.pg.ui.hidden.checkout.adapter.InputTextWatcher(editText, report, 4))
    // SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed when the dialog opens, even though the
    // dialog contains a text field.
    report.dialog.window!!
      .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    // With an empty operatorList the list gets no adapter. The search field is hidden and the
    // no-operator text is shown instead, so the dialog still opens with a message.
    if (report.operatorList.size > 0) {
      report.reportAdapter =
        com.cashfree.pg.ui.hidden.checkout.adapter.PaymentOptionAdapter(report, report.operatorList, "Report")
      report.reportList
        .layoutManager = LinearLayoutManager(report)
      com.norvalia.FieldHelpers.useDefaultAnimator(report.reportList)
      report.reportList
        .adapter = report.reportAdapter
    } else {
      editText.visibility = View.GONE
      textView.visibility = View.VISIBLE
    }
    // show runs last, after the content and the adapter are in place.
    report.dialog.show()
  }

  /**
   * Kind 25 uses this. It checks card number, holder name, mobile and amount in that order, shows
   * one alert and returns on the first failure, and sends the request only when every check
   * passes.
   */
  private fun submitCreditCardBill(view: View) {
    val activity = target as NPIPCreditCardActivity
    // retryCount is overwritten only when this check passes, otherwise it keeps its earlier value.
    // The retryCount <= 0 check further down reads it. Text that is not a whole number within Int
    // range gives 0.
    if (com.norvalia.FieldHelpers.textLength(activity.amountInput) > 0) {
      activity.retryCount =
        activity.amountInput.text.toString().toIntOrNull() ?: 0
    }
    // Only the length of cardNumber is checked. Empty text gets the enter-card message, and 1 to
    // 15 characters get the length message, so at least 16 characters are needed. A 15-digit
    // number is rejected here.
    if (activity.cardNumber.length == 0) {
      val str6 =
        activity.resources.getString(StringRes.npplsentercradno)
      MainActivity.showAlert(DrawableIds.nperror, activity, str6)
      return
    } else if (activity.cardNumber.length <= 15) {
      val str7 =
        activity.resources.getString(StringRes.npplsentercradnolength)
      MainActivity.showAlert(DrawableIds.nperror, activity, str7)
      return
    } else if (com.norvalia.FieldHelpers.textLength(activity.nameInput) == 0) {
      val str8 =
        activity.resources.getString(StringRes.np_plsentercradholdername)
      MainActivity.showAlert(DrawableIds.nperror, activity, str8)
      return
    } else if (com.norvalia.FieldHelpers.textLength(activity.nameInput) < 3) {
      val str9 =
        activity.resources.getString(StringRes.np_plsentercradholdername)
      MainActivity.showAlert(DrawableIds.nperror, activity, str9)
      return
    } else if (com.norvalia.FieldHelpers.textLength(activity.mobileInput) == 0) {
      val str =
        activity.resources.getString(StringRes.plsentermobileno)
      MainActivity.showAlert(DrawableIds.nperror, activity, str)
      return
    } else if (com.norvalia.FieldHelpers.textLength(activity.amountInput) == 0) {
      val str2 =
        activity.resources.getString(StringRes.nppls_amt)
      MainActivity.showAlert(DrawableIds.nperror, activity, str2)
      return
    } else if (activity.retryCount <= 0) {
      val str3 =
        activity.resources.getString(StringRes.np_plsentercrectamnt)
      MainActivity.showAlert(DrawableIds.nperror, activity, str3)
      return
    } else {
      // The request sends the raw amount text, not retryCount, together with card number, name,
      // mobile and the session latitude and longitude. StringJoin.appendAndGet receives the
      // builder plus the longitude and the closing tag, and the callback is created with the
      // activity and 10.
      activity.sendRequest(
        com.norvalia.StringJoin.appendAndGet(
          StringBuilder("<REQTYPE>NPWAIPCCBR</REQTYPE><CCN>").append(
            activity.cardNumber
          ).append("</CCN><CCNM>").append(
            activity.nameInput.text
          ).append(
            "</CCNM><CMOBNO>"
          ).append(
            activity.mobileInput.text
          ).append(
            "</CMOBNO><AMT>"
          ).append(
            activity.amountInput.text
          ).append(
            "</AMT><LAT>"
          ).append(com.norvalia.NPSession.latitude).append(
            "</LAT><LNG>"
          ),
          com.norvalia.NPSession.longitude,
          "</LNG>"
        ),
        "NPWA_IPCCBillRequest",
        activity,
        com.google.firebase.sessions.CallbackDispatcher(
          activity,
          10
        )
      )
      return
    }
  }

  /**
   * Kind 27 uses this. The whole body is inside a try, so any exception from a cast, a lookup or
   * the encoding only prints a stack trace and the click ends without an alert.
   */
  private fun submitSelfBankDetails(view: View) {
    val activity = target as NPSelfBank
    try {
      // requestParams and requestBody must both be non-empty. Either one empty gives the same
      // "Please Select Bank" alert and moves focus to bankListView.
      if (activity.requestParams == "") {
        MainActivity.showAlert(DrawableIds.nperror, activity, "Please Select Bank")
        activity.bankListView.requestFocus()
        return
      } else if (activity.requestBody == "") {
        MainActivity.showAlert(DrawableIds.nperror, activity, "Please Select Bank")
        activity.bankListView.requestFocus()
        return
      } else if ((activity.findCachedViewById(IdRes.edt_npaccountno) as NPCustomEditText).text.toString().equals("")) {
        MainActivity.showAlert(DrawableIds.nperror, activity, "Please Enter Account Number")
        (activity.findCachedViewById(IdRes.edt_npaccountno) as NPCustomEditText).requestFocus()
        return
      } else if ((activity.findCachedViewById(IdRes.edt_npifsc) as NPCustomEditText).text.toString().equals("")) {
        MainActivity.showAlert(DrawableIds.nperror, activity, "Please Enter IFSC Code")
        (activity.findCachedViewById(IdRes.edt_npifsc) as NPCustomEditText).requestFocus()
        return
      } else {
        // Android's JSONObject.put throws JSONException only for a null key or a non-finite
        // number. If a put fails, the inner catch keeps the partly filled object and it is still
        // encoded and sent.
        val jsonObject = JSONObject()
        try {
          jsonObject.put("SSNID", com.norvalia.NPSession.sessionId)
          jsonObject.put("ASKEY", com.norvalia.NPSession.accessKey)
          jsonObject.put("Method", activity.serviceId)
          jsonObject.put("BKID", activity.requestBody)
          jsonObject.put("ACNO", (activity.findCachedViewById(IdRes.edt_npaccountno) as NPCustomEditText).text.toString())
          jsonObject.put("IFSC", (activity.findCachedViewById(IdRes.edt_npifsc) as NPCustomEditText).text.toString())
        } catch (exception: Exception) {
          exception.printStackTrace()
        }
        // Base64.DEFAULT wraps lines every 76 characters and ends with a newline. The same encoded
        // text goes URL-encoded into the query string and as is as the second argument.
        val encodedChallenge = android.util.Base64.encodeToString(jsonObject.toString().toByteArray(), android.util.Base64.DEFAULT)
        // URLEncoder percent-encodes the Base64 output, so '+' becomes %2B, '/' becomes %2F, '='
        // becomes %3D and the trailing newline becomes %0A. serviceId goes into the query string
        // as Method without encoding.
        activity.postAepsRequest("&Method=" + activity.serviceId + "&CData=" + java.net.URLEncoder.encode(encodedChallenge, "UTF-8"), encodedChallenge)
        return
      }
    } catch (exception2: Exception) {
      exception2.printStackTrace()
      return
    }
  }

  /**
   * Exactly one branch runs per click, chosen by kind. Each branch casts target to its own type,
   * and any kind outside 0 to 28 falls to the NPWallet branch at the end.
   */
  override fun onClick(view: View) {
    when (this.kind) {
      // The complaint text puts the remark first and the transaction number after it. For example,
      // remark "Failed" and trnNo "123" give "Failed Trn No.: 123", which is sent with "1" under
      // the ComplaintRegister request name.
      0 -> {
        val dialog2 = this.target as ComplaintDialog
        val remark = dialog2.trnNo
        val remark2 = dialog2.remark
        try {
          // The !! throws NullPointerException if the network check returns null. The catch below
          // then logs it to Crashlytics, and no request is sent.
          if (BasePage.isNetworkConnected(dialog2.getContext())!!) {
            com.cashfree.pg.api.a(
              dialog2.getContext(),
              ResultCallback(dialog2, 0),
              "1",
              "$remark2 Trn No.: $remark"
            ).buildRequest("ComplaintRegister")
          } else {
            BasePage.showMessageDialog(
              CommonIds.error,
              dialog2.getContext(),
              dialog2.getContext()!!.getString(StringResourceIds.checkinternet)
            )
          }
        } catch (exception: Exception) {
          exception.printStackTrace()
          // Exceptions are printed and reported to Crashlytics, not rethrown, so a failed
          // complaint request ends the click without a message to the user.
          Crashlytics.logException(exception)
        }
        return
      }
      1 -> {
        // The callback is told false with the abort text before the dialog closes, so whoever
        // opened the dialog still gets a result when the user backs out.
        val dialog = this.target as PaymentWebDialog
        dialog.callback.invoke(
          false,
          "Operation Aborted By User"
        )
        dialog.dismiss()
        return
      }
      2 -> {
        // The clicked row carries its option object in the view tag. A view with no tag, or a tag
        // of another type, makes this cast fail. The tag's fields fill name, code and image URL of
        // a NET_BANKING initiation, which is handed on before dismiss.
        val dialog3 =
          this.target as com.cashfree.pg.ui.hidden.checkout.dialog.j
        val paymentMode = view
          .tag as com.cashfree.pg.ui.hidden.checkout.subview.payment.m
        val data = PaymentInitiationData(PaymentMode.NET_BANKING)
        data.setName(paymentMode.c)
        data.setCode(paymentMode.a)
        data.setImageURL(paymentMode.b)
        dialog3.c.k0.M(data)
        dialog3.dismiss()
        return
      }
      3 -> {
        val dialog4 = this.target as com.cashfree.pg.ui.hidden.checkout.dialog.o
        dialog4.b.onPVCancelled()
        dialog4.dismiss()
        return
      }
      // Same pattern as kind 2, but for UPI_INTENT. The tag supplies name, id and raw image data,
      // and the data is passed on before the dialog is dismissed.
      4 -> {
        val dialog5 = this.target as com.cashfree.pg.ui.hidden.checkout.dialog.A
        val upiApp = view
          .tag as com.cashfree.pg.ui.hidden.checkout.subview.payment.s
        val data2 = PaymentInitiationData(PaymentMode.UPI_INTENT)
        data2.setName(upiApp.d)
        data2.setId(upiApp.b)
        data2.setImageRawData(upiApp.c)
        dialog5.b.b.k0.O(data2)
        dialog5.dismiss()
        return
      }
      // A new bottom sheet is built from the click target's payment mode and order details plus
      // the activity theme, and stored in y0 before the lifecycle check. So y0 is replaced even
      // when nothing is shown.
      5 -> {
        val clickListener = this.target as com.cashfree.pg.ui.hidden.checkout.subview.payment.i
        val newSeamlessFragmentCommunicator: CashfreeNativeCheckoutActivity = clickListener.e_2
        newSeamlessFragmentCommunicator.p()
        val theme = newSeamlessFragmentCommunicator.v0
        val paymentMode2 = clickListener.d_3
        val orderDetails = clickListener.c
        newSeamlessFragmentCommunicator.y0 =
          com.cashfree.pg.ui.hidden.checkout.dialog.b(
            paymentMode2, orderDetails, theme, newSeamlessFragmentCommunicator
          )
        // Showing a fragment on a finishing or destroyed activity can throw IllegalStateException,
        // so the sheet is shown only while the activity is still live.
        if (newSeamlessFragmentCommunicator.isFinishing) {
          return
        } else if (newSeamlessFragmentCommunicator.isDestroyed) {
          return
        } else {
          newSeamlessFragmentCommunicator.y0.show(
            newSeamlessFragmentCommunicator.supportFragmentManager,
            "EmiInfoBottomSheetDialog"
          )
          return
        }
      }
      6 -> {
        val paymentMode3 = this.target as com.cashfree.pg.ui.hidden.seamless.adapter.d
        (paymentMode3.f as androidx.core.view.inputmethod.a).d(true)
        return
      }
      7 -> {
        val activity2 = this.target as EcommHomePage
        // The cart opens only when productList is non-null. The block itself never reads the list.
        activity2.productList?.run {
          activity2.startActivity(
            Intent(
              activity2,
              CartActivity::class.java
            )
          )
        }
        return
      }
      8 -> {
        val dialog6 = this.target as ReturnOrderDialog
        val listener = dialog6.listener
        // Without a listener the click does nothing. With one, listener.b_3 must be an
        // EcommReport, or the cast fails.
        if (listener != null) {
          val report = listener.b_3 as EcommReport
          val options = arrayOf("Camera \uD83D\uDCF8", "Gallery \uD83D\uDDBC")
          val builder = AlertDialog.Builder(report)
          builder.setTitle("Pick Image From \uD83D\uDCF8 \uD83D\uDDBC")
          // Camera is item 0 and Gallery is item 1. DialogClickListener, created with the report
          // and 3, receives the picked index.
          builder.setItems(options, DialogClickListener(report, 3))
          builder.create().show()
        }
        return
      }
      9 -> {
        (this.target as SideDrawer).close()
        return
      }
      10 -> {
        // Closes the side menu and opens the page for the chosen menu entry
        val ref = this.target as PageRef
        // The menu type maps to a broadcast code that is not in order. For example, type 2 sends
        // 13, type 3 sends 5, and any type outside 0 to 12 sends 11. Types 5 and 10 send the
        // broadcast before closing the menu, and all others close the menu first.
        when (ref.type) {
          0 -> {
            ref.page.sideMenu.close()
            ref.page.sendRefreshBroadcast(9)
          }
          1 -> {
            ref.page.sideMenu.close()
            ref.page.sendRefreshBroadcast(10)
          }
          2 -> {
            ref.page.sideMenu.close()
            ref.page.sendRefreshBroadcast(13)
          }
          3 -> {
            ref.page.sideMenu.close()
            ref.page.sendRefreshBroadcast(5)
          }
          4 -> {
            ref.page.sideMenu.close()
            ref.page.sendRefreshBroadcast(8)
          }
          5 -> {
            ref.page.sendRefreshBroadcast(0)
            ref.page.sideMenu.close()
          }
          6 -> {
            ref.page.sideMenu.close()
            ref.page.sendRefreshBroadcast(6)
          }
          7 -> {
            ref.page.sideMenu.close()
            ref.page.sendRefreshBroadcast(4)
          }
          8 -> {
            ref.page.sideMenu.close()
            ref.page.sendRefreshBroadcast(2)
          }
          9 -> {
            ref.page.sideMenu.close()
            ref.page.sendRefreshBroadcast(1)
          }
          10 -> {
            ref.page.sendRefreshBroadcast(7)
            ref.page.sideMenu.close()
          }
          11 -> {
            ref.page.sideMenu.close()
            ref.page.sendRefreshBroadcast(12)
          }
          12 -> {
            ref.page.sideMenu.close()
            ref.page.sendRefreshBroadcast(3)
          }
          else -> {
            ref.page.sideMenu.close()
            ref.page.sendRefreshBroadcast(11)
          }
        }
        return
      }
      // getDeclaredMethod throws NoSuchMethodException if the picker class has no method with that
      // exact name and View parameter. Nothing here catches it, so it would propagate out of
      // onClick.
      11 -> {
        // S is R8's static form of the picker's own header-toggle lambda, which the library keeps
        // private, so it is reached by its library name.
        MaterialDatePicker::class.java.getDeclaredMethod("lambda\$initHeaderToggle\$0", View::class.java)
          .apply { isAccessible = true }.invoke(
          this.target as MaterialDatePicker<*>,
          view
        )
        return
      }
      12 -> {
        (this.target as AllMenuActivity).dialog2.dismiss()
        return
      }
      13 -> {
        val activity2 = target as CreditCardActivity
        // Typed text is not enough to pass. selectedBankIndex must also be non-zero, and both
        // failures show the same select-bank message and move focus to the bank box.
        if (activity2.bankAutoComplete.text.toString().isEmpty()) {
          val str4 =
            activity2.resources.getString(StringResourceIds.plsselectbank)
          BasePage.showMessageDialog(CommonIds.error,activity2,str4)
          activity2.bankAutoComplete.requestFocus()
        } else {
          if (activity2.selectedBankIndex == 0) {
            val str5 =
              activity2.resources.getString(StringResourceIds.plsselectbank)
            BasePage.showMessageDialog(CommonIds.error,activity2,str5)
            activity2.bankAutoComplete.requestFocus()
          } else {
            if (com.norvalia.RequestTextHelpers.isBlank(activity2.cardNumberInput)) {
              BasePage.showMessageDialog(CommonIds.error,activity2,"Please Enter Card Number")
            } else if (com.norvalia.RequestTextHelpers.isBlank(activity2.cardHolderInput)) {
              BasePage.showMessageDialog(CommonIds.error,activity2,"Please Enter Card Holder Name")
            } else if (com.norvalia.RequestTextHelpers.isBlank(activity2.cardHolderInput)) {
              BasePage.showMessageDialog(CommonIds.error,activity2,"Please Enter Card Holder Name")
            } else if (com.norvalia.RequestTextHelpers.isBlank(activity2.mobileInput)) {
              BasePage.showMessageDialog(CommonIds.error,activity2,"Please Enter Customer Mobile No.")
            } else if (com.norvalia.RequestTextHelpers.isBlank(activity2.amountInput)) {
              BasePage.showMessageDialog(CommonIds.error,activity2,"Please Enter Amount")
            } else if (!BasePage.isNetworkConnected(activity2)!!) {
              val str6 =
                activity2.resources.getString(StringResourceIds.checkinternet)
              BasePage.showMessageDialog(CommonIds.error,activity2,str6)
            } else {
              // The confirmation lists card number, holder name, mobile and amount as typed.
              // Nothing is sent from here: the positive button goes through
              // CreditCardPaymentClickListener built on the activity.
              com.norvalia.DialogHelpers.confirm(
                activity2,
                "Are you sure you want to credit card bill payment? \nCard Number :" + activity2.cardNumberInput.text.toString() + "\nCard Holder Name : " + activity2.cardHolderInput.text.toString() + "\nMobile No : " + activity2.mobileInput.text.toString() + "\nAmount : " + activity2.amountInput.text.toString(),
                CreditCardPaymentClickListener(
                  activity2
                )
              )
            }
          }
        }
        return
      }
      14 -> {
        val fragment = target as AddProofFragment
        // validate(true) decides whether the Aadhaar field passes. The upload check then needs at
        // least one of kycFieldSix and kycFieldTwo to be non-empty.
        if (!fragment.aadhaarInput.validate(true)) {
          BasePage.showMessageDialog(CommonIds.error,fragment.requireActivity(),"Please Fill Aadhaar Details")
        } else if (New_KYCUpload.kycFieldSix.isEmpty() && New_KYCUpload.kycFieldTwo.isEmpty()) {
          BasePage.showMessageDialog(CommonIds.error,fragment.requireActivity(),"Please Upload Aadhaar Card")
        } else {
          // The fields are copied into the shared New_KYCUpload.kycData. Other screens reading
          // that object see these values after this click.
          New_KYCUpload.kycData.aadhaarNo = fragment.aadhaarInput.getText()
          New_KYCUpload.kycData.gstNo = fragment.gstInput.getText()
          New_KYCUpload.kycData.electionNo = fragment.gstInput.getText()
          New_KYCUpload.kycData.drivingLicNo = fragment.gstInput.getText()
          // Posting the current time gives observers a new value on every successful click.
          // postValue can be called from any thread and delivers the value on the main thread.
          New_KYCUpload.statusLiveData.postValue(java.lang.String.valueOf(System.currentTimeMillis()))
          return
        }
        return
      }
      15 -> {
        val activity3 = target as PGCMNActivity
        if (activity3.et_Mob!!.text.toString().trim().length == 0) {
          BasePage.showMessageDialog(CommonIds.error,activity3,"Please Provide Mobile Number")
          activity3.et_Mob!!.requestFocus()
        } else if (com.norvalia.FieldHelpers.trimmedLength(activity3.et_Mob!!) != 10) {
          BasePage.showMessageDialog(CommonIds.error,activity3,"Please Provide Valid Mobile Number")
          activity3.et_Mob!!.requestFocus()
          return
        } else if (activity3.et_amount!!.text.toString().trim().length == 0) {
          BasePage.showMessageDialog(CommonIds.error,activity3,"Please Provide Amount")
          activity3.et_amount!!.requestFocus()
          return
        } else {
          try {
            // parseInt reads the untrimmed text. "50" passes, "0" gets the valid-amount message,
            // and "12.5" or " 50" throw NumberFormatException, which the catch turns into the same
            // message.
            val num2 = Integer.parseInt(
              activity3.et_amount!!.text.toString()
            )
            if (num2 == 0) {
              BasePage.showMessageDialog(CommonIds.error,activity3,"Please Provide Valid Amount")
              activity3.et_amount!!.requestFocus()
              return
            }
          } catch (ex: Exception) {
            BasePage.showMessageDialog(CommonIds.error,activity3,"Please Provide Valid Amount")
            activity3.et_amount!!.requestFocus()
            return
          }
          activity3.et_amount!!.text.toString().trim()
          // When SessionGlobals.wallets is 2 the user picks a wallet before submitting. The preselected row is
          // selectedWallet - 1, so wallet 1 marks "Regular Wallet", and a value of 0 gives -1,
          // which checks no row. Any other SessionGlobals.wallets value submits straight away with 1.
          if (com.norvalia.SessionGlobals.wallets == 2) {
            val walletTypes = arrayOf<CharSequence>("Regular Wallet", "AEPS Wallet")
            val listener7 = com.google.firebase.components.a(activity3, 14)
            val alertDialogWalletType = AlertDialog.Builder(activity3)
            alertDialogWalletType.setTitle("\uD83D\uDCBC Select Wallet")
            // setCancelable(false) stops back and outside taps from closing the chooser, so the
            // user has to press OK or Cancel.
            alertDialogWalletType.setCancelable(false)
            // OK is handled by MultiActionDialogListener wrapping listener7, row picks by
            // DialogChoiceListener(3), and Cancel by DialogChoiceListener(2). The transaction is
            // not submitted directly from this branch.
            alertDialogWalletType.setPositiveButton("OK", MultiActionDialogListener(listener7, 0))
            alertDialogWalletType.setNegativeButton("Cancel", DialogChoiceListener(2))
            alertDialogWalletType.setSingleChoiceItems(
              walletTypes,
              BaseActivity.selectedWallet - 1,
              DialogChoiceListener(3)
            )
            val dialog7 = alertDialogWalletType.create()
            dialog7.show()
            return
          }
          // Any SessionGlobals.wallets value other than 2 submits straight away with 1.
          activity3.submitTransaction(1)
          return
        }
        return
      }
      16 -> {
        val activity4 = this.target as Postpaid
        activity4.showOperatorSheet(activity4, activity4.rechargeList, "po", PostpaidOprSelectListener(
          activity4
        ))
        return
      }
      17 -> {
        (this.target as Prepaid).openOperatorList()
        return
      }
      18 -> {
        val activity5 = target as TopupRequest
        // Payment option position 0 means nothing is chosen yet. Positions above 1 also need a
        // bank, position 2 needs a branch name and an uploaded receipt, and position 3 changes the
        // date prompt to say cheque.
        if (activity5.paymentOptionSpinner.selectedItemPosition == 0) {
          BasePage.showMessageDialog(CommonIds.error,activity5,"Select Payment Mode")
        } else if (activity5.paymentOptionSpinner.selectedItemPosition > 1 && activity5.bankOptionSpinner.selectedItemPosition == 0) {
          BasePage.showMessageDialog(CommonIds.error,activity5,"Select Bank")
        } else if (activity5.fromDateText.visibility == View.VISIBLE && com.norvalia.FieldHelpers.lengthOf(activity5.fromDateText) == 0) {
          if (activity5.paymentOptionSpinner.selectedItemPosition != 3) {
            BasePage.showMessageDialog(
              CommonIds.error,
              activity5,
              com.norvalia.RequestTextHelpers.appendString(
                activity5.resources, StringResourceIds.date, StringBuilder("Please select ")
              )
            )
          } else {
            BasePage.showMessageDialog(
              CommonIds.error,
              activity5,
              com.norvalia.RequestTextHelpers.appendString(
                activity5.resources, StringResourceIds.date, StringBuilder("Please select Cheque ")
              )
            )
          }
        } else if (activity5.paymentOptionSpinner.selectedItemPosition == 2 && com.norvalia.FieldHelpers.textLength(activity5.referenceField) == 0) {
          // For position 2, referenceField is checked under the branch-name message. The same
          // field is checked again below under the reference message for every position above 1.
          BasePage.showMessageDialog(CommonIds.error,activity5,"Enter Branch Name")
        } else if (activity5.paymentOptionSpinner.selectedItemPosition == 2 && activity5.selectedMode.length == 0) {
          BasePage.showMessageDialog(CommonIds.error,activity5,"Please Upload Receipt")
        } else {
          if (com.norvalia.FieldHelpers.textLength(activity5.amountField) == 0) {
            BasePage.showMessageDialog(CommonIds.error,activity5,"Enter Amount")
          } else {
            // Positions 0 and 1 skip the reference and remarks checks. Position 2 or 3 with empty
            // remarks stops here.
            if (activity5.paymentOptionSpinner.selectedItemPosition > 1) {
              if (com.norvalia.FieldHelpers.textLength(activity5.referenceField) == 0) {
                BasePage.showMessageDialog(CommonIds.error,activity5,"Enter Reference No")
                return
              } else if (com.norvalia.FieldHelpers.textLength(activity5.remarksField) == 0) {
                BasePage.showMessageDialog(CommonIds.error,activity5,"Enter Remarks")
                return
              }
            }
            if (com.norvalia.FieldHelpers.textLength(activity5.smsPinField) == 0) {
              BasePage.showMessageDialog(CommonIds.error,activity5,"Enter Pin")
            } else {
              // The PIN is checked with isSmsPinValid only when SessionGlobals.smsPinRequired is set. On failure the message
              // comes from BasePage.lastErrorMessage.
              if (!com.norvalia.SessionGlobals.smsPinRequired || BasePage.isSmsPinValid(activity5, activity5.smsPinField.text.toString())!!) {
                if (!BasePage.isNetworkConnected(activity5)!!) {
                  val str10 =
                    activity5.resources.getString(StringResourceIds.checkinternet)
                  BasePage.showMessageDialog(CommonIds.error,
                    activity5,
                    str10
                  )
                } else {
                  // OptionPosition and defaultIndex are set on the activity before the
                  // confirmation appears, so they keep these values even if the user cancels.
                  activity5.OptionPosition = 1
                  var str11: String
                  // With parentRadio checked, the label depends on R compared with S. For S = 5, R
                  // = 3 gives "Distributor", R = 4 gives "Super Distributor", and any other R
                  // gives "Parent". With parentRadio unchecked the label is "Admin" and
                  // defaultIndex is 2.
                  if (activity5.parentRadio.isChecked) {
                    activity5.defaultIndex = 1
                    if (com.google.mlkit.vision.common.internal.c.R == com.google.mlkit.vision.common.internal.c.S - 2) {
                      str11 =
                        "Distributor"
                    } else {
                      str11 = "Parent"
                    }
                    if (com.google.mlkit.vision.common.internal.c.R == com.google.mlkit.vision.common.internal.c.S - 1) {
                      str11 =
                        "Super Distributor"
                    }
                  } else {
                    activity5.defaultIndex = 2
                    str11 = "Admin"
                  }
                  var str12 = ""
                  // With bank position 0 the lookup is skipped: str12 stays empty, and counter and
                  // extraText keep their earlier values. Those values appear only in the longer
                  // message, which requires a bank.
                  if (activity5.bankOptionSpinner.selectedItemPosition > 0) {
                    // autoNo is used when it parses to a non-zero value; a zero falls back
                    // to bankId. Either must be numeric text or parseInt throws.
                    activity5.counter = Integer.parseInt((activity5.bankList[activity5.bankOptionSpinner.selectedItemPosition] as BankBean).autoNo)
                    if (activity5.counter == 0) {
                      activity5.counter = Integer.parseInt((activity5.bankList[activity5.bankOptionSpinner.selectedItemPosition] as BankBean).bankId)
                    }
                    activity5.extraText = (activity5.bankList[activity5.bankOptionSpinner.selectedItemPosition] as BankBean).acNo
                    str12 =
                      (activity5.bankList[activity5.bankOptionSpinner.selectedItemPosition] as BankBean).bankName
                  }
                  val str13 =
                    activity5.referenceField.text.toString()
                  val str14 =
                    activity5.remarksField.text.toString()
                  // Positions above 1 add bank number and name to the confirmation. Both forms
                  // pass the reference text to TopupSubmitClickListener along with the activity.
                  if (activity5.paymentOptionSpinner.selectedItemPosition > 1) {
                    com.norvalia.DialogHelpers.confirm(
                      activity5, "Are you sure you want to send topup request? \nWallet Type : Regular\nRequest To : " + str11 + "\nTopup Amount :" + activity5.amountField.text.toString() + "\nBank No : " + activity5.extraText + "\nBank Name : " + str12 + "\nReference No : " + str13 + "\nRemarks : " + str14, TopupSubmitClickListener(
                        activity5, str13
                      )
                    )
                  } else {
                    com.norvalia.DialogHelpers.confirm(
                      activity5, "Are you sure you want to send topup request? \nWallet Type : Regular\nRequest To : " + str11 + "\nTopup Amount :" + activity5.amountField.text.toString() + "\nReference No : " + str13 + "\nRemarks : " + str14, TopupSubmitClickListener(
                        activity5, str13
                      )
                    )
                  }
                }
              } else {
                BasePage.showMessageDialog(CommonIds.error,activity5, BasePage.lastErrorMessage)
                activity5.smsPinField.requestFocus()
              }
            }
          }
        }
        return
      }
      19 -> {
        val viewHolder = this.target as TransactionViewHolder
        viewHolder.adapter.javaClass
        return
      }
      20 -> {
        val viewHolder2 = this.target as UpiCollectViewHolder
        viewHolder2.adapter.javaClass
        return
      }
      21 -> {
        val dialog8 = this.target as AmountDialog
        val s = dialog8.inputField.text
        // An empty field gets an inline error, not a dialog. fragmentManager is used here as a
        // context for resources, string lookups and the network check.
        if (s.isEmpty()) {
          dialog8.inputField.setError(
            dialog8.fragmentManager
              .resources.getString(StringResourceIds.plsenteramnt)
          )
        } else {
          // The amount must be above 0 and no more than the balance in SessionGlobals.discount. With a balance of
          // 100, 100 passes and 100.01 is rejected.
          val amount = s.toString().toDoubleOrNull() ?: 0.0
          val balance = com.norvalia.SessionGlobals.discount.toDouble()
          if (amount <= 0) {
            dialog8.inputField.setError("Amount must be greater than 0")
            return
          } else if (amount > balance) {
            dialog8.inputField.setError(
              "Insufficient discount balance"
            )
          } else {
            try {
              if (BasePage.isNetworkConnected(dialog8.fragmentManager)!!) {
                // The request runs under the name RedeemDiscount with the parsed amount.
                // WalletBalanceCallback, built on this dialog, receives the outcome.
                TransactionRequestTask(
                  dialog8.fragmentManager,
                  WalletBalanceCallback(
                    dialog8
                  ), "", amount, 0, "", "", "TRUE"
                ).execute("RedeemDiscount")
                return
              }
              BasePage.showMessageDialog(
                CommonIds.error,
                dialog8.fragmentManager,
                dialog8.fragmentManager.getString(
                  StringResourceIds.checkinternet
                )
              )
              return
            } catch (ex2: Exception) {
              // A failure while starting the request is only logged to Crashlytics, so the dialog
              // stays open with no message.
              Crashlytics.logException(ex2)
              return
            }
          }
        }
        return
      }
      22 -> {
        val adapter = this.target as ReceiptAdapter
        // The progress indicator on the main activity is dismissed before the adapter's dialog
        // closes.
        adapter.mainActivity.dismissProgress()
        adapter.dialog.dismiss()
        return
      }
      23 -> {
        val activity9 = this.target as NPAepsFAAuthentication
        if (activity9.aadhaarNo.isEmpty()) {
          val str19 =
            activity9.resources.getString(StringRes.plsenteraaharno)
          MainActivity.showAlert(DrawableIds.nperror, activity9, str19)
          (activity9.findCachedViewById(IdRes.npet_uid) as NPCustomEditText)
            .requestFocus()
        } else if (activity9.mobileNo.isEmpty() || activity9.mobileNo.length != 10) {
          val str20 =
            activity9.resources.getString(StringRes.plsentermobileno)
          MainActivity.showAlert(DrawableIds.nperror, activity9, str20)
          (activity9.findCachedViewById(IdRes.npet_uid) as NPCustomEditText)
            .requestFocus()
        } else {
          try {
            // Spinner position 0 takes the fingerprint path, which also needs a device type
            // chosen. Any other position takes the face-capture path.
            if (activity9.kycTypeSpinner!!.selectedItemPosition == 0) {
              if ((activity9.findCachedViewById(IdRes.npserviceOption) as Spinner).selectedItemPosition == 0) {
                MainActivity.showAlert(
                  DrawableIds.nperror,
                  activity9,
                  "Please Select Device Type"
                )
                (activity9.findCachedViewById(IdRes.npserviceOption) as Spinner)
                  .requestFocus()
              } else {
                // setPackage limits the INFO intent to the app in rdServicePackage. The result
                // comes back to the activity under rdServiceRequestCode.
                val intent = Intent("in.gov.uidai.rdservice.fp.INFO")
                intent.setPackage(activity9.rdServicePackage)
                activity9.startActivityForResult(
                  Intent.createChooser(
                    intent,
                    "Select app for fingerprint capture"
                  ), activity9.rdServiceRequestCode
                )
              }
            } else {
              // The face-capture intent is tied to one package and carries a fixed PidOptions
              // request in the "request" extra. Its result returns under fingerprintRequestCode,
              // not rdServiceRequestCode.
              val intent2 = Intent("in.gov.uidai.rdservice.face.CAPTURE")
              intent2.setPackage("in.gov.uidai.facerd")
              val randomNumberGenerator = Random(System.nanoTime())
              (randomNumberGenerator.nextInt(90000000) + 10000000).toString()
              try {
                Base64.encodeToString(
                  MessageDigest.getInstance("SHA256").digest("1000PYNNN".toByteArray()),
                  2
                )
              } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
              }
              intent2.putExtra(
                "request",
                "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"2\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"
              )
              activity9.startActivityForResult(
                Intent.createChooser(
                  intent2,
                  "Select app for fingerprint capture"
                ), activity9.fingerprintRequestCode
              )
            }
          } catch (exception3: Exception) {
            exception3.printStackTrace()
            return
          }
        }
        return
      }
      24 -> {
        val activity10 = this.target as NPAepsFundsettlemnt
        // These reads happen before the try, so a failed cast here propagates out of onClick. With
        // no selection, Kotlin's toString on a null selectedItem gives the text "null".
        activity10.amount =
          (activity10.findCachedViewById(IdRes.edt_npsettamt) as NPCustomEditText).text.toString()
        activity10.selectedBankName = (activity10.findCachedViewById(IdRes.sp_nppaymentmode) as Spinner).selectedItem
          .toString()
        // A bank name that is not a key in paymentModeMap gives a null selectedBankId. Android's
        // JSONObject.put with a null value removes the key, so TRMD would then be missing from the
        // payload.
        activity10.selectedBankId = activity10.paymentModeMap[activity10.selectedBankName]
        try {
          // A paymentModeIndex of 0 means no bank is chosen. Focus moves to the bankList box
          // rather than to the spinner that was read above.
          if (activity10.paymentModeIndex == 0) {
            MainActivity.showAlert(DrawableIds.nperror, activity10, "Please Select Bank")
            (activity10.findCachedViewById(
              IdRes.bankList
            ) as AutoCompleteTextView).requestFocus()
            return
          } else if ((activity10.findCachedViewById(
              IdRes.edt_npsettamt
            ) as NPCustomEditText).text.toString().equals("")) {
            MainActivity.showAlert(
              DrawableIds.nperror,
              activity10,
              "Please Enter Settlement Amount"
            )
            (activity10.findCachedViewById(
              IdRes.edt_npsettamt
            ) as NPCustomEditText).requestFocus()
            return
          } else if ((activity10.findCachedViewById(
              IdRes.edt_npaccountno
            ) as NPCustomEditText).text.toString().equals("")) {
            MainActivity.showAlert(
              DrawableIds.nperror,
              activity10,
              "Please Enter Account No"
            )
            (activity10.findCachedViewById(
              IdRes.edt_npaccountno
            ) as NPCustomEditText).requestFocus()
            return
          } else if ((activity10.findCachedViewById(IdRes.sp_nppaymentmode) as Spinner).selectedItem == 0) {
            MainActivity.showAlert(
              DrawableIds.nperror,
              activity10,
              "Please Select Payment Mode"
            )
            (activity10.findCachedViewById(IdRes.sp_nppaymentmode) as Spinner)
              .requestFocus()
            return
          } else {
            val jsonObject3 = JSONObject()
            try {
              jsonObject3.put("SSNID", com.norvalia.NPSession.sessionId)
              jsonObject3.put("ASKEY", com.norvalia.NPSession.accessKey)
              jsonObject3.put("Method", activity10.defaultStatusId)
              // BKID carries paymentModeIndex and TRMD the id looked up by the spinner text. The
              // payload is Base64-encoded, URL-encoded and sent the same way as the self-bank
              // request in kind 27.
              jsonObject3.put("BKID", activity10.paymentModeIndex)
              jsonObject3.put("SAMT", activity10.amount)
              jsonObject3.put("TRMD", activity10.selectedBankId)
            } catch (exception4: Exception) {
              exception4.printStackTrace()
            }
            val encodedChallenge2 = android.util.Base64.encodeToString(jsonObject3.toString().toByteArray(), android.util.Base64.DEFAULT)
            activity10.sendAepsRequest("&Method=" + activity10.defaultStatusId + "&CData=" + java.net.URLEncoder.encode(encodedChallenge2, "UTF-8"), encodedChallenge2)
            return
          }
        } catch (exception5: Exception) {
          exception5.printStackTrace()
          return
        }
      }
      25 -> {
        submitCreditCardBill(view)
        return
      }
      26 -> {
        val report4 = this.target as NPOtherUtilitytransactionReport
        // This repeats the kind 28 dialog for NPOtherUtilitytransactionReport, but the field roles
        // differ. Here reportList is the data source and the RecyclerView is stored in
        // recyclerView, whereas in kind 28 reportList receives the RecyclerView.
        report4.operatorDialog =
          Dialog(report4, StyleIds.NPDialogSlideAnim)
        val window: Window =
          Objects.requireNonNull(report4.operatorDialog.window)!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        report4.operatorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        report4.operatorDialog.setContentView(LayoutIds.select_opertor)
        report4.operatorDialog.setCancelable(true)
        val editText = report4.operatorDialog
          .findViewById<EditText>(IdRes.dialog_et_operator)
        report4.recyclerView = report4.operatorDialog
          .findViewById<RecyclerView>(IdRes.dialog_operator)
        val textView3 = report4.operatorDialog
          .findViewById<TextView>(IdRes.dialog_et_nooperator)
        // This watcher is created with 3, where kind 28 passes 4.
        editText.addTextChangedListener(com.cashfree.pg.ui.hidden.checkout.adapter.InputTextWatcher(editText, report4, 3))
        report4.operatorDialog.window!!
          .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // An empty reportList hides the search field and shows the no-operator text, so the list
        // gets no adapter.
        if (report4.reportList.size > 0) {
          report4.reportAdapter =
            com.cashfree.pg.ui.hidden.checkout.adapter.PaymentOptionAdapter(
              report4,
              report4.reportList,
              "Report"
            )
          report4.recyclerView
            .layoutManager = LinearLayoutManager(report4)
          com.norvalia.FieldHelpers.useDefaultAnimator(report4.recyclerView)
          report4.recyclerView
            .adapter = report4.reportAdapter
        } else {
          editText.visibility = View.GONE
          textView3.visibility = View.VISIBLE
        }
        report4.operatorDialog.show()
        return
      }
      27 -> {
        submitSelfBankDetails(view)
        return
      }
      28 -> {
        showOperatorDialog(view)
        return
      }
      else -> {
        // Every kind outside 0 to 28 lands here and must have an NPWallet target. Its dialog is
        // dismissed with no other action.
        val dialog6 = this.target as NPWallet
        dialog6.dialog.dismiss()
        return
      }
    }
  }

}
