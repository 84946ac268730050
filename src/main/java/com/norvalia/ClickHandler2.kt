/*
 * Handles a click by running one of ten actions, chosen by the integer kind, after casting the
 * three stored arguments to the types that action needs. The actions are a date picker, a Cashfree
 * EMI card payment, a Cashfree UPI app choice, a gift-card category selection, a settlement report
 * request, wallet mobile and amount checks, wallet OTP confirmation, a password visibility toggle,
 * and two PayU handlers. Because the arguments are typed Any?, a caller must pass objects that
 * match the kind, or the cast throws ClassCastException. The listener keeps no state of its own
 * between clicks; anything that persists, such as the flag for kind 7, lives in the objects it was
 * given.
 */
package com.norvalia

import android.app.DatePickerDialog
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.norvalia.AdapterLib.MultiViewAdapter
import com.norvalia.customView.CustomEditText
import com.cashfree.pg.core.api.emicard.CFEMICard
import com.cashfree.pg.core.api.emicard.CFEMICardPayment
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.ui.PaymentInitiationData
import com.cashfree.pg.core.api.utils.AnalyticsUtil
import com.cashfree.pg.core.api.utils.CFUPIApp
import com.cashfree.pg.core.hidden.analytics.UserEvents
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme
import com.cashfree.pg.core.hidden.utils.CardUtil
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.example.commonutils.CommonIds
import com.dradazo.giftCard.CategoryViewHolder
import com.dradazo.giftCard.VoucherActivityHolder
import com.google.firebase.messaging.h as DialogCallback
import com.nornenix.MultipartBuilder
import com.nornenix.NPSettlementReport
import com.nornenix.NPWallet
import com.nornenix.R
import com.nornenix.awesomedialoglibrary.AwesomeDialogBuilder
import com.payu.base.listeners.BaseTransactionListener
import com.payu.base.models.SodexoCardOption
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.ui.model.adapters.viewholders.ClosedLoopWalletViewHolder
import java.util.Calendar

// Click listener shared by several screens; [kind] selects which action runs on the three arguments.
class ClickHandler2(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {
    /**
     * Only kind 8 and the fallback branch pass the clicked view on; every other kind ignores it.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // The picker opens on today's year, month and day. The chosen date goes to a listener
            // built from the screen, the tertiary string and the target edit text.
            0 -> { val t = primary as OSerDynamicDetail; val c = Calendar.getInstance(); DatePickerDialog(t, DateSetListener(t, tertiary as String, secondary as CustomEditText), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show() }
            // The expiry text is split on "/", so "08/27" gives month "08" and year "27". The card
            // number is sanitised by CardUtil first, the bank name comes from the adapter's nick,
            // and the tenure comes from the Scheme's months.
            1 -> {
                // Expiry is entered as "MM/YY"; trailing empty parts are dropped as String.split does in Java
                val a = primary as com.cashfree.pg.ui.hidden.checkout.adapter.i; val f = a.j; val m = (tertiary as Scheme).months; val hhh = secondary as com.cashfree.pg.ui.hidden.checkout.adapter.h; val ed = hhh.k.text.toString().split("/").dropLastWhile { it.isEmpty() }; val x = ed[0].toString(); val y = ed[1].toString(); val cno = CardUtil.getCardNumberSanitised(hhh.h.text.toString()); val cnme = hhh.f.text.toString(); val cvv = hhh.m.text.toString(); val name = a.g.nick; val h = f.b_3 as CashfreeNativeCheckoutActivity; h.p()
                // One parameter map serves both events, and payment_method is the bank name and
                // tenure joined by a dash, e.g. a tenure of 6 gives "name-6".
                val v = h.k0; val ep = com.cashfree.pg.ui.hidden.checkout.e(); ep.put("payment_mode", PaymentMode.EMI_CARD.name); ep.put("payment_method", "$name-$m"); AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, ep)
                // The payment-started event is logged, and the payment submitted, only after both
                // builders succeed. On CFInvalidArgumentException the stack trace is printed and
                // nothing is submitted.
                try { val card = CFEMICard.CFEMICardBuilder().setCardHolderName(cnme).setCardNumber(cno).setCardExpiryMonth(x).setCardExpiryYear(y).setCVV(cvv).setBankName(name).setEMITenure(m).build(); val p = CFEMICardPayment.CFEMICardPaymentBuilder().setSession(v.n).setCard(card).build(); AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, ep); v.m.s(p, PaymentInitiationData(PaymentMode.EMI_CARD)) } catch (e: CFInvalidArgumentException) { e.printStackTrace() }
            }
            2 -> {
                // The selection event is logged for every tap, including "More". For "More", the
                // list is copied before the sixth entry is removed, so the caller's list stays
                // whole. An open app dialog is dismissed before a new one is made, and the new one
                // is shown only while the activity is neither finishing nor destroyed. Any other
                // app becomes an UPI_INTENT payment carrying the app's id, icon, name and the save
                // flag.
                val a = primary as com.cashfree.pg.ui.hidden.checkout.subview.payment.t; val event = UserEvents.cfevent_payment_method_select; val app = secondary as CFUPIApp; val ep = com.cashfree.pg.ui.hidden.checkout.e(); ep.put("payment_mode", PaymentMode.UPI_INTENT.name); ep.put("payment_method", app.appId); AnalyticsUtil.addEvent(event, ep)
                // "More" opens the full app list without the sixth entry
                if (app.appId.contentEquals("More")) { val l = tertiary as ArrayList<Any>; val l2 = ArrayList(l); l2.removeAt(5); val d = a.q; if (d.w0 != null && d.w0.isShowing) d.w0.dismiss(); d.w0 = com.cashfree.pg.ui.hidden.checkout.dialog.A(d, l2, a.e_2, d.v0, com.cashfree.pg.ui.hidden.checkout.a(d, 2)); if (!d.isFinishing && !d.isDestroyed) d.w0.show() } else { val p = PaymentInitiationData(PaymentMode.UPI_INTENT); p.id = app.appId; p.imageRawData = app.base64Icon; p.name = app.displayName; p.saveMethod = a.p; a.q.k0.O(p) }
            }
            // layoutRes serves as the selected position here. The old value is kept so both the
            // old and new rows are redrawn. Voucher filtering by the tertiary string runs only
            // when the listener is non-null.
            3 -> { val a = primary as MultiViewAdapter; val pos = a.layoutRes; a.layoutRes = (secondary as CategoryViewHolder).bindingAdapterPosition; a.notifyItemChanged(pos); a.notifyItemChanged(a.layoutRes); (a.listener as VoucherActivityHolder?)?.run { activity.filterVouchers(tertiary as String) } }
            // A negative selected position means no status was chosen, so the error is set on the
            // spinner's first child view. Otherwise the status label is mapped to its id and sent
            // with both dates in the request.
            4 -> { val n = primary as NPSettlementReport; n.fromDate = (secondary as TextView).text.toString(); n.toDate = (tertiary as TextView).text.toString(); if (n.statusSpinner.selectedItemPosition < 0) { (n.statusSpinner.getChildAt(0) as? TextView)?.error = n.resources.getString(R.string.plsselectstatusoption); n.statusSpinner.requestFocus() } else { val s = n.statusSpinner.selectedItem.toString(); n.pendingValue = n.statusIdMap[s]; n.sendRequest("<REQTYPE>NPWAAEPSFSR</REQTYPE><FDT>${n.fromDate}</FDT><TDT>${n.toDate}</TDT><ST>${n.pendingValue}</ST>", "NPWA_AEPSFundSettlementRep", n, com.google.zxing.maxicode.decoder.b(n, 13)) } }
            5 -> { val m = primary as EditText; val a = tertiary as EditText
                // If reading the mobile text throws, onClick returns at once without any check.
                val len = try { m.text.length } catch (e: Exception) { e.printStackTrace(); return }
                val n = secondary as NPWallet
                // Only the first failing check is shown, in this order: empty mobile, amount
                // exactly "0", mobile not 10 characters, empty amount. An amount of "0" is
                // therefore flagged before an empty amount would be. sendOtp runs only when every
                // check passes.
                try { when { len == 0 -> { m.error = n.resources.getString(R.string.nppls_mobileno); m.requestFocus(0) }; a.text.toString() == "0" -> { a.error = n.resources.getString(R.string.nppls_validamt); a.requestFocus(0) }; m.text.length != 10 -> { m.error = n.resources.getString(R.string.nppls_validmobileno); m.requestFocus(0) }; a.text.length == 0 -> { a.error = n.resources.getString(R.string.nppls_amt); a.requestFocus(0) }; else -> n.sendOtp() } } catch (e: Exception) { e.printStackTrace() } }
            6 -> { val o = primary as EditText; val s = o.text.toString(); val empty = s == ""; val n = secondary as NPWallet
                // An empty OTP only sets an error. Otherwise a cancelable dialog shows the
                // wallet's mobile and amount. Yes hands the wallet, the OTP and the tertiary
                // string to MultipartBuilder, and No uses DialogCallback(5).
                if (empty) { o.error = n.resources.getString(R.string.nppls_otp); o.requestFocus(0) } else { val ms = """
                Transaction Confirmation
                Mobile No. : ${n.mobileNumber}
                Amount : ${n.amount}
                """.trimIndent(); val d = AwesomeDialogBuilder(n); d.setTitle(d.dialogView.context.getString(R.string.app_name)); d.setMessage(ms); d.setColoredCircle(R.color.dialogInfoBackgroundColor); d.setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white); d.dialog.setCancelable(true); d.setPositiveButtonText(n.getString(R.string.dialog_yes_button)); d.setPositiveButtonBackgroundColor(R.color.dialogInfoBackgroundColor); d.setPositiveButtonTextColor(R.color.white); d.setNegativeButtonText(n.getString(R.string.dialog_no_button)); d.setNegativeButtonBackgroundColor(R.color.dialogInfoBackgroundColor); d.setNegativeButtonTextColor(R.color.white); d.setPositiveButtonClick(MultipartBuilder(n, s, tertiary as String)); d.setNegativeButtonClick(DialogCallback(5)); d.show() } }
            // Toggles password visibility and the eye icon
            7 -> { val s = primary as BooleanArray; s[0] = !s[0]; val e = secondary as TextView; val i = tertiary as ImageView; if (s[0]) { e.transformationMethod = null; i.setImageResource(CommonIds.ic_eye_close) } else { e.transformationMethod = PasswordTransformationMethod.getInstance(); i.setImageResource(CommonIds.ic_eye) } }
            // Any kind outside 0 to 8 falls through to the closed-loop wallet handler below.
            8 -> { com.payu.checkoutpro.utils.i.a(primary as PayUCheckoutProConfig, secondary as com.payu.checkoutpro.utils.i, tertiary as BaseTransactionListener, view) }
            else -> ClosedLoopWalletViewHolder.b(primary as SodexoCardOption, secondary as ClosedLoopWalletViewHolder, tertiary as com.payu.base.models.PaymentMode, view)
        }
    }
}
