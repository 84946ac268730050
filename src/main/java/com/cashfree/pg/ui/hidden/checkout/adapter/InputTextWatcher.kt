/*
 * Dispatches one TextWatcher's three callbacks on mode, so a single class serves expiry-date
 * inputs, a voucher amount field and two operator search boxes. In modes 0 and 1,
 * beforeTextChanged saves the old text in source[0] and onTextChanged clears the host's error.
 * afterTextChanged then compares the old length with the new one to add a slash after two
 * characters, or else runs validation, so that callback order is what keeps the previous text
 * available. Mode 2 checks the typed amount against limits held in source and fills a discount
 * summary on the host activity. Mode 3 and any other value search the host's database once three
 * characters are typed and hand the matches to the host's list.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter

import android.database.Cursor
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import com.cashfree.pg.ui.hidden.checkout.subview.payment.n
import com.example.commonutils.StringResourceIds
import com.dradazo.giftCard.VoucherDetailsActivity
import com.nornenix.BeansLib.OperatorBean
import com.nornenix.DrawableIds
import com.nornenix.MainActivity
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPUtilitytransactionReport

/**
 * Text watcher shared by several screens; [mode] selects which screen it serves:
 * 0 and 1 card expiry inputs, 2 voucher amount, 3 and others operator search.
 */
class InputTextWatcher : TextWatcher {

    /**
     * Holds either an EditText or a String array, depending on the constructor used. Modes 0, 1
     * and 2 cast it to the array, and mode 3 and above cast it to EditText. A watcher built with
     * the constructor that does not match its mode therefore throws ClassCastException on its
     * first callback.
     */
    val source: Any?
    val host: Any?

    val mode: Int

    /**
     * Used by the operator-search modes: the EditText becomes source and the activity becomes
     * host. host is later cast to NPOtherUtilitytransactionReport or NPUtilitytransactionReport,
     * depending on mode.
     */
    constructor(text: EditText?, activity: MainActivity?, mode: Int) {
        source = text
        host = activity
        this.mode = mode
    }

    /**
     * Used by modes 0, 1 and 2. The array is shared state: modes 0 and 1 write the pre-edit text
     * into it, and mode 2 reads it as amount limits. host is whatever that mode casts it to: h, n
     * or VoucherDetailsActivity.
     */
    constructor(text: Array<String>?, watcher: Any?, mode: Int) {
        source = text
        host = watcher
        this.mode = mode
    }

    /**
     * Runs before every edit. In modes 0 and 1 it stores the text as it was into source[0], which
     * afterChanged needs to tell typing from deleting by comparing lengths. The array must have at
     * least one slot.
     */
    override fun beforeTextChanged(char: CharSequence, start: Int, count: Int, after: Int) {
        when (mode) {
            0, 1 -> {
                val text = char.toString()
                (source as Array<String>)[0] = text
            }
        }
    }

    /**
     * Modes 0 and 1 only clear the error flag here, and mode 2 recomputes the voucher summary.
     * Mode 3 and every other value run the operator search.
     */
    override fun onTextChanged(char: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                onChanged(char, start, before, count)
            }
            1 -> {
                onChanged(char, start, before, count)
            }
            2 -> {
                // source holds the minimum amount at [0] and the maximum amount at [1]
                val limits = source as Array<String>
                // Both stay 0 if parsing fails, but the catch below returns before either value is
                // used.
                var amount = 0
                var maxAmount = 0
                try {
                    // Blank input hides the summary and returns, so no earlier summary stays on
                    // screen.
                    if (char.toString().trim { it <= ' ' }.isEmpty()) {
                        (host as VoucherDetailsActivity).detailsCard.visibility = View.GONE
                        return
                    }
                    // Parsed as Int, so input such as "12.5", or any non-numeric text, throws here
                    // and returns with the summary hidden.
                    amount = char.toString().trim { it <= ' ' }.toInt()
                    // A non-numeric maximum in limits[1] also lands in the catch below and hides
                    // the summary.
                    maxAmount = limits[1].toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    (host as VoucherDetailsActivity).detailsCard.visibility = View.GONE
                    return
                }
                val activity: VoucherDetailsActivity = host as VoucherDetailsActivity
                try {
                    // Example: with limits ["100", "5000"], typing 6000 puts "Amount should be
                    // less than 5000" on amountInput and hides the card.
                    if (amount > maxAmount) {
                        activity.amountInput.setError("Amount should be less than " + limits[1])
                        activity.detailsCard.visibility = View.GONE
                        return
                    }
                    // The minimum is compared as a Double, unlike the Int check above. With a
                    // minimum of 100, typing 50 falls through to the GONE line below, which hides
                    // the card and shows no error message.
                    if (char.toString().trim { it <= ' ' }.toDouble() >= limits[0].toDouble()) {
                        // Example: amount 1000 with discountPercent 5 gives discount 1000 * 5 /
                        // 100 = 50.0 and payable 950.0. Both are shown as Double text, so the
                        // discount reads with the rupee sign followed by 50.0, not 50.
                        val discount = char.toString().toDouble() * activity.selectedVoucher.discountPercent.toDouble() / 100.0
                        val payable = char.toString().toDouble() - discount
                        activity.amountView.setText("" + char.toString())
                        activity.rtDiscountView.setText("-" + activity.getString(StringResourceIds.rupees) + discount)
                        activity.payableAmountView.setText(activity.getString(StringResourceIds.rupees) + payable)
                        activity.detailsCard.visibility = View.VISIBLE
                        return
                    }
                    activity.detailsCard.visibility = View.GONE
                } catch (e: Exception) {
                    // Failures in this block, such as a non-numeric limits[0], are only logged and
                    // leave the card as it was.
                    e.printStackTrace()
                }
            }
            // Searches operators by name once three or more characters are typed. One or two
            // characters do nothing, and an empty text passes the host's reportList back to the
            // list.
            3 -> {
                val text = char.toString()
                Log.d("text", "" + text)
                // This cast throws when source is the String array, so mode 3 requires the
                // EditText constructor.
                if ((source as EditText?) != null) {
                    val length = text.length
                    val activity: NPOtherUtilitytransactionReport = host as NPOtherUtilitytransactionReport
                    val db = activity.dbHelper
                    if (length >= 3) {
                        var cursor: Cursor? = null
                        try {
                            // single quotes are doubled so the typed text stays inside the LIKE literal
                            cursor = db.query(
                                "Select * From " + db.operatorTable + " Where " + db.nameColumn + " like '%" +
                                    char.toString().replace("'", "''") + "%'"
                            )
                            val list = ArrayList<OperatorBean>()
                            // A null or empty cursor shows the not-found alert instead of
                            // replacing the list, so the list keeps showing the previous results.
                            if (cursor != null && cursor.count > 0) {
                                // moveToFirst is needed before the do-while because the loop reads
                                // the current row before advancing. The count > 0 check guarantees
                                // that a first row exists.
                                cursor.moveToFirst()
                                do {
                                    val id = cursor.getString(cursor.getColumnIndex(db.idColumn))
                                    val name = cursor.getString(cursor.getColumnIndex(db.nameColumn))
                                    val code = cursor.getString(cursor.getColumnIndex(db.codeColumn))
                                    val bean = OperatorBean()
                                    bean.serviceId = id
                                    bean.serviceName = name
                                    bean.serviceCode = code
                                    bean.type = cursor.getString(cursor.getColumnIndex(db.typeColumn))
                                    bean.ubFlag = cursor.getInt(cursor.getColumnIndex(db.statusColumn))
                                    list.add(bean)
                                } while (cursor.moveToNext())
                                if (list.size > 0) {
                                    NPOtherUtilitytransactionReport.populateReportList(activity, list)
                                }
                            } else {
                                MainActivity.showAlert(
                                    DrawableIds.nperror, activity,
                                    "Operator Not Found,Please try after sometime or Invalid Operator Character"
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // Runs after success, the alert or an exception alike. Both the cursor
                            // and the helper are closed, so nothing stays open between keystrokes
                            // and each search opens the database again.
                            cursor?.close()
                            db.close()
                        }
                    } else if (text.length == 0) {
                        NPOtherUtilitytransactionReport.populateReportList(activity, activity.reportList)
                    }
                }
            }
            else -> {
                val text = char.toString()
                Log.d("text", "" + text)
                if ((source as EditText?) != null) {
                    val length = text.length
                    val activity: NPUtilitytransactionReport = host as NPUtilitytransactionReport
                    val db = activity.dbHelper
                    if (length >= 3) {
                        var cursor: Cursor? = null
                        try {
                            // single quotes are doubled so the typed text stays inside the LIKE literal
                            cursor = db.query(
                                "Select * From " + db.operatorTable + " Where " + db.nameColumn + " like '%" +
                                    char.toString().replace("'", "''") + "%'"
                            )
                            val list = ArrayList<OperatorBean>()
                            if (cursor != null && cursor.count > 0) {
                                cursor.moveToFirst()
                                do {
                                    val id = cursor.getString(cursor.getColumnIndex(db.idColumn))
                                    val name = cursor.getString(cursor.getColumnIndex(db.nameColumn))
                                    val code = cursor.getString(cursor.getColumnIndex(db.codeColumn))
                                    val bean = OperatorBean()
                                    bean.serviceId = id
                                    bean.serviceName = name
                                    bean.serviceCode = code
                                    bean.type = cursor.getString(cursor.getColumnIndex(db.typeColumn))
                                    bean.ubFlag = cursor.getInt(cursor.getColumnIndex(db.statusColumn))
                                    list.add(bean)
                                } while (cursor.moveToNext())
                                if (list.size > 0) {
                                    NPUtilitytransactionReport.setupReportList(activity, list)
                                }
                            } else {
                                MainActivity.showAlert(
                                    DrawableIds.nperror, activity,
                                    "Operator Not Found,Please try after sometime or Invalid Operator Character"
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            cursor?.close()
                            db.close()
                        }
                    } else if (text.length == 0) {
                        NPUtilitytransactionReport.setupReportList(activity, activity.operatorList)
                    }
                }
            }
        }
    }

    /**
     * Every branch calls afterChanged, whose own switch on mode decides the work.
     */
    override fun afterTextChanged(text: Editable) {
        when (mode) {
            0 -> {
                afterChanged(text)
            }
            1 -> {
                afterChanged(text)
            }
            else -> {
                afterChanged(text)
            }
        }
    }

    /**
     * Clears the error from earlier validation as soon as the text changes, so the message does
     * not stay while the user corrects the input. Mode 0 clears expiryLayout on host cast to h,
     * and mode 1 clears the n member of host cast to n.
     */
    private fun onChanged(char: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                val holder: h = host as h
                holder.expiryLayout.isErrorEnabled = false
            }
            1 -> {
                val view: n = host as n
                view.n.isErrorEnabled = false
            }
        }
    }

    /**
     * Example: source[0] holds "1" and the user types "2". previous 1 < length 2 and the length is
     * 2, so the field becomes "12/" with the cursor at index 3, after the slash. Deleting from
     * "12/" to "12" gives previous 3 > length 2, so no slash is added and validation runs instead.
     */
    private fun afterChanged(text: Editable) {
        when (mode) {
            0 -> {
                val previous = (source as Array<String>)[0].length
                val length = text.length
                val holder: h = host as h
                if (previous < length && text.length == 2) {
                    holder.k.setText(text.toString() + "/")
                    holder.k.setSelection(3)
                } else {
                    // Any other edit goes to validateExpiry, including a paste that lands at a
                    // length other than 2.
                    h.validateExpiry(holder)
                }
            }
            1 -> {
                val previous = (source as Array<String>)[0].length
                val length = text.length
                val view: n = host as n
                if (previous < length && text.length == 2) {
                    (view.p as EditText).setText(text.toString() + "/")
                    (view.p as EditText).setSelection(3)
                } else {
                    n.validateExpiry(view)
                }
            }
            // Mode 2 does all its work in onTextChanged.
            2 -> {

            }
            // Reads the field itself rather than the Editable. When the field is empty it passes
            // reportList back, the same call onTextChanged already makes for empty text, and any
            // failure is only logged.
            3 -> {
                val text = (source as EditText).text.toString()
                if (text == "") {
                    try {
                        val activity: NPOtherUtilitytransactionReport = host as NPOtherUtilitytransactionReport
                        NPOtherUtilitytransactionReport.populateReportList(activity, activity.reportList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                // Same empty-field restore as mode 3, through setupReportList with operatorList.
                val text = (source as EditText).text.toString()
                if (text == "") {
                    try {
                        val activity: NPUtilitytransactionReport = host as NPUtilitytransactionReport
                        NPUtilitytransactionReport.setupReportList(activity, activity.operatorList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
