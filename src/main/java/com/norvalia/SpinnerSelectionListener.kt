/*
 * Handles spinner selections for several screens, with mode choosing how target is cast and
 * updated. Most modes react only to whether position 0 is picked, showing a secondary
 * service-option spinner for it and hiding it otherwise. Mode 0 stores a remark instead, and mode
 * 3 copies the chosen payment mode's name and id.
 */
package com.norvalia

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import com.nornenix.BeansLib.PayrechargeItem
import com.nornenix.IdRes
import com.nornenix.NPAdharpay
import com.nornenix.NPAepsFAAuthentication
import com.nornenix.NPAepsFundsettlemnt
import com.nornenix.StringRes

/**
 * target must match mode: ComplaintDialog for 0, NPAdharpay for 1, NPAepsFAAuthentication for 2,
 * NPAepsFundsettlemnt for 3, and for any other mode a reference whose element is a Spinner.
 */
class SpinnerSelectionListener(
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> {
                val remark = parent.selectedItem.toString()
                // The placeholder entry is skipped, so selecting it keeps the previously chosen
                // remark.
                if (remark != "--- Select Remark ---") {
                    (target as ComplaintDialog).remark = remark
                }
            }
            1 -> {
                val np = target as NPAdharpay
                // Position 0 shows the service option spinner with the npbtn_cust caption; any
                // other position hides it and switches the caption to npbtn_cust_face.
                if (position == 0) {
                    (np.findCachedViewById(IdRes.npserviceOption) as Spinner).visibility = View.VISIBLE
                    (np.findCachedViewById(IdRes.buttoncustcap) as TextView).text =
                        np.resources.getString(StringRes.npbtn_cust)
                } else {
                    (np.findCachedViewById(IdRes.npserviceOption) as Spinner).visibility = View.GONE
                    (np.findCachedViewById(IdRes.buttoncustcap) as TextView).text =
                        np.resources.getString(StringRes.npbtn_cust_face)
                }
            }
            2 -> {
                val auth = target as NPAepsFAAuthentication
                if (position == 0) {
                    auth.serviceOptionSpinner.visibility = View.VISIBLE
                } else {
                    auth.serviceOptionSpinner.visibility = View.GONE
                }
            }
            3 -> {
                val settlement = target as NPAepsFundsettlemnt
                // Both fields come from the same adapter item at the selected position, so name
                // and id stay paired.
                val selected = settlement.bankAdapter.getItem(position) as PayrechargeItem
                settlement.selectedPaymentMode = selected.name
                settlement.paymentModeIndex = selected.id
            }
            else -> {
                // Any unlisted mode, including negative values, expects a reference whose element
                // is the Spinner to toggle.
                val capability = target as kotlin.jvm.internal.Ref.ObjectRef<*>
                if (position == 0) {
                    (capability.element as Spinner).visibility = View.VISIBLE
                } else {
                    (capability.element as Spinner).visibility = View.GONE
                }
            }
        }
    }

    // No action when the selection is cleared.
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
