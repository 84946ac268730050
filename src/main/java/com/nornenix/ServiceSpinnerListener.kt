/*
 * Reacts to a service chosen in a spinner. It maps the selected text to a service id through
 * serviceMap, stores the id in the activity's rdServicePackage, and saves it in the activity's
 * private preferences under the np_selectedservies string.
 */
package com.nornenix

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import java.util.HashMap
import kotlin.jvm.internal.Ref

class ServiceSpinnerListener(
    val spinnerHolder: Ref.ObjectRef<*>,
    val activity: NPEditeProfile,
    val serviceMap: HashMap<String, String>,
) : AdapterView.OnItemSelectedListener {

    /**
     * Position 0 is skipped, so picking the first spinner entry never changes rdServicePackage or
     * the stored preference.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position > 0) {
            val selectedSpinner = spinnerHolder.element as Spinner
            val selectedName = selectedSpinner.selectedItem.toString()
            // The lookup is by display text, so a name missing from serviceMap yields null.
            // putString with null then removes the saved preference.
            val serviceId = serviceMap[selectedName]
            activity.rdServicePackage = serviceId

            val prefs = activity.getPreferences(Context.MODE_PRIVATE)
            if (prefs != null) {
                val editor = prefs.edit()
                editor.putString(activity.getString(StringRes.np_selectedservies), activity.rdServicePackage)
                editor.apply()
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
