// Stands in for PayU CheckoutPro's view helpers (com.payu.ui.model.utils.ViewUtils), which are not served:
// the click handler that R8 named a (a click on a PayU view that it consumes), and the stroke and
// background colours of a view, from a hex colour when one is given, else from a colour resource.
package com.payu.ui.model.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat

object ViewUtils {
    @JvmStatic
    fun a(view: View) {
    }

    fun updateStrokeColor(context: Context, view: View?, hexColorString: String? = null, defaultColorRes: Int) {
        val background = view?.background as? GradientDrawable ?: return
        background.setStroke(context.resources.displayMetrics.density.toInt(), colorOf(context, hexColorString, defaultColorRes))
    }

    fun updateBackgroundColor(context: Context, view: View?, hexColorString: String? = null, defaultColorRes: Int) {
        view?.setBackgroundColor(colorOf(context, hexColorString, defaultColorRes))
    }

    // A hex colour that does not parse falls back to the resource; resource 0 means no colour.
    private fun colorOf(context: Context, hexColorString: String?, defaultColorRes: Int): Int {
        if (hexColorString != null) {
            try {
                return Color.parseColor(hexColorString)
            } catch (e: IllegalArgumentException) {
            }
        }
        return if (defaultColorRes != 0) ContextCompat.getColor(context, defaultColorRes) else Color.TRANSPARENT
    }
}
