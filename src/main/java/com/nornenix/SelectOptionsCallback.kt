/*
 * Handles two server replies for the bill screen. In mode 0 it fills optionHolder's a_4 list with
 * a "--- Select ---" placeholder at index 0, followed by DF/VF pairs from STMSG, and pushes the
 * list into optionAdapter. In any other mode, a successful reply triggers an NPWAUBP payment
 * request whose own reply goes to FieldsResponseCallback in mode 1. Failures show STMSG, and
 * exceptions show a fixed alert.
 */
package com.nornenix

import com.nornenix.interface_.JsonResultListener
import com.norvalia.NPSession
import org.json.JSONArray
import org.json.JSONObject

class SelectOptionsCallback(
    val details: NPUtilityDetails,
    val mode: Int,
) : JsonResultListener {

    override fun onJsonResult(result: JSONObject) {
        val currentDetails = details
        if (mode != 0) {
            try {
                // Only STCODE 0 sends the payment. Any other code just shows STMSG as the error
                // text.
                if (result.getInt("STCODE") == 0) {
                    val builder = StringBuilder()
                    builder.append("<REQTYPE>")
                    builder.append("NPWAUBP")
                    builder.append("</REQTYPE>")
                    builder.append("<SID>")
                    builder.append(currentDetails.serviceId)
                    builder.append("</SID>")
                    builder.append("<DATA>")
                    val selectedOption = currentDetails.billData
                    // billData is trimmed before it is sent, as on the direct payment path, so "
                    // 123 " becomes "123".
                    val value = selectedOption.trim { it <= ' ' }
                    builder.append(value)
                    builder.append("</DATA>")
                    builder.append("<LAT>")
                    builder.append(NPSession.latitude)
                    builder.append("</LAT>")
                    builder.append("<LONG>")
                    builder.append(NPSession.longitude)
                    builder.append("</LONG>")
                    builder.append("<GA>")
                    builder.append(NPSession.accuracy)
                    builder.append("</GA>")
                    val request = builder.toString()
                    currentDetails.sendRequest(
                        request,
                        "NPWA_UBBillPayment",
                        currentDetails,
                        FieldsResponseCallback(currentDetails, 1),
                    )
                } else {
                    val statusMessage = result.getString("STMSG")
                    MainActivity.showAlert(DrawableIds.nperror, currentDetails, statusMessage)
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
                // Any parse or request exception ends here with a generic alert, and no payment is
                // sent.
                MainActivity.showAlert(DrawableIds.nperror, currentDetails, "Data Parsing Error")
            }
        } else {
            try {
                val statusCode = result.getInt("STCODE")
                if (statusCode == 0) {
                    val stmsgObj = result.get("STMSG")
                    val items = ArrayList<Any>()
                    // STMSG may be an array of DF/VF objects or one object. Any other type adds
                    // nothing, but the adapter is still refreshed below.
                    if (stmsgObj is JSONArray) {
                        val array = result.getJSONArray("STMSG")
                        var index = 0
                        // The do-while runs once even for an empty array, so the placeholder is
                        // still added before the loop stops.
                        do {
                            if (index == 0) {
                                val list = KeyValuePair()
                                list.key = "--- Select ---"
                                list.value = ""
                                val list1 = currentDetails.optionHolder
                                // This uses !! unlike the other branches, so a null optionHolder
                                // throws here and the "Exception Generate" alert is shown.
                                list1!!.a_4.add(0, list)
                            }
                            // The index is checked after the placeholder, so an empty array yields
                            // a list with only "--- Select ---".
                            if (index >= array.length()) {
                                break
                            }
                            val list = KeyValuePair()
                            val item = array.getJSONObject(index)
                            val key = item.getString("DF")
                            list.key = key
                            val value = item.getString("VF")
                            list.value = value
                            val list1 = currentDetails.optionHolder
                            if (list1 != null) {
                                // Item i goes to index i+1, so a two-item array gives
                                // [placeholder, item0, item1], placed ahead of anything already in
                                // a_4.
                                list1.a_4.add(index + 1, list)
                            }
                            index += 1
                        } while (index < array.length())
                    } else if (stmsgObj is JSONObject) {
                        val item = result.getJSONObject("STMSG")
                        val list = KeyValuePair()
                        list.key = "--- Select ---"
                        list.value = ""
                        val list1 = currentDetails.optionHolder
                        if (list1 != null) {
                            list1.a_4.add(0, list)
                        }
                        val option = KeyValuePair()
                        val key = item.getString("DF")
                        option.key = key
                        val value = item.getString("VF")
                        option.value = value
                        val list2 = currentDetails.optionHolder
                        if (list2 != null) {
                            list2.a_4.add(1, option)
                        }
                    }
                    val arrayAdapter = currentDetails.optionAdapter
                    if (arrayAdapter != null) {
                        val list = currentDetails.optionHolder
                        val elements = list?.a_4
                        // addAll appends the whole a_4 list to whatever the adapter already holds.
                        arrayAdapter.addAll(elements)
                    }
                    val baseAdapter = currentDetails.optionAdapter
                    if (baseAdapter != null) {
                        baseAdapter.notifyDataSetChanged()
                    }
                } else {
                    // Even on failure the spinner gets the placeholder entry, so it is never left
                    // without a row.
                    val item = KeyValuePair()
                    item.key = "--- Select ---"
                    item.value = ""
                    val list = currentDetails.optionHolder
                    if (list != null) {
                        list.a_4.add(0, item)
                    }
                    val arrayAdapter = currentDetails.optionAdapter
                    if (arrayAdapter != null) {
                        arrayAdapter.addAll(list?.a_4)
                        arrayAdapter.notifyDataSetChanged()
                    }
                    val statusMessage = result.getString("STMSG")
                    MainActivity.showAlert(DrawableIds.nperror, currentDetails, statusMessage)
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
                // Exceptions from either branch are printed and then shown with this fixed
                // message.
                MainActivity.showAlert(DrawableIds.nperror, currentDetails, "Exception Generate")
            }
        }
    }
}
