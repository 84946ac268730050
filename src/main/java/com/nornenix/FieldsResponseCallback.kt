/*
 * Turns a server JSON reply into a bill form. In mode 0, an STCODE of 0 rebuilds formFields and
 * adds one input or choice field per STMSG entry, whether STMSG is an array or a single object. It
 * then picks which of the verify and pay buttons to show from ISVBE. A non-zero STCODE clears the
 * form, hides both buttons and shows STMSG as an alert. Any other mode hands the whole result to
 * NPUtilityDetails.handleResponse, and parse exceptions are only printed.
 */
package com.nornenix

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.nornenix.BeansLib.FormFieldModel
import com.nornenix.interface_.JsonResultListener
import org.json.JSONArray
import org.json.JSONObject

class FieldsResponseCallback(
    val details: NPUtilityDetails,
    val mode: Int,
) : JsonResultListener {

    override fun onJsonResult(result: JSONObject) {
        val currentDetails = details
        if (mode == 0) {
            try {
                val statusCode = result.getInt("STCODE")
                // STCODE 0 is the only success code. Any other value takes the else branch, which
                // reads STMSG as a plain string message.
                if (statusCode == 0) {
                    var autofillEnabled = 0
                    // formFields starts empty on every successful reply, so models from an earlier
                    // reply are not kept. Views already in detail_container are not cleared here.
                    currentDetails.formFields = ArrayList()
                    // STMSG comes either as an array of field objects or as one bare object. Both
                    // branches build the same model and views for each field.
                    if (result.get("STMSG") is JSONArray) {
                        val stmsg = result.getJSONArray("STMSG")
                        val length = stmsg.length()
                        var i = 0
                        while (i < length) {
                            val item = stmsg.getJSONObject(i)
                            val fieldModel = FormFieldModel()
                            val fieldId = item.getString("FLDID")
                            fieldModel.fieldId = fieldId
                            val fieldName = item.getString("FLDNAME")
                            fieldModel.fieldName = fieldName
                            val fieldType = item.getString("FLDTYPE")
                            fieldModel.fieldType = fieldType
                            val maxLen = item.getInt("MAXLEN")
                            fieldModel.pfFlag = item.getInt("ISPF")
                            fieldModel.afFlag = item.getInt("ISAF")
                            val mandatory = item.getInt("ISMND")
                            // Only ISMND exactly 1 marks a field mandatory; 0, 2 or any other
                            // number leaves it optional.
                            if (mandatory == 1) {
                                fieldModel.mandatory = true
                            } else {
                                fieldModel.mandatory = false
                            }
                            currentDetails.formFields.add(fieldModel)
                            val customerName = item.getString("FLDNAME")
                            if (customerName == "Customer Name") {
                                item.getString("FLDID")
                            }
                            // ISAF 1 tags the field for the later lookup, so FLDID "7" gives
                            // autoFieldTag "FIELD7". If several fields have ISAF 1, the last one
                            // wins.
                            if (item.getInt("ISAF") == 1) {
                                val fieldId = item.getString("FLDID")
                                currentDetails.autoFieldTag = "FIELD" + fieldId
                                autofillEnabled = 1
                            }
                            val masterType = item.getString("FLDTYPE")
                            val isMaster = masterType.equals("master", ignoreCase = true)
                            // FLDTYPE "master" or "choice", in any case, becomes a choice field.
                            // Everything else, "Numeric" included, becomes an input field with
                            // MAXLEN as its limit.
                            if (!isMaster && !item.getString("FLDTYPE").equals("choice", ignoreCase = true)) {
                                val fieldName = item.getString("FLDNAME")
                                val fieldId = item.getString("FLDID")
                                val fieldType = item.getString("FLDTYPE")
                                val isNumeric = fieldType.equals("Numeric", ignoreCase = true)
                                // A numeric field with ISAF 1 gets 8194, as in the single-object
                                // branch.
                                val inputType = if (isNumeric && item.getInt("ISAF") == 1) 8194 else if (isNumeric) 2 else 1
                                val maxLen = item.getInt("MAXLEN")
                                currentDetails.addInputField(fieldName, inputType, maxLen, fieldId)
                            } else {
                                val fieldName = item.getString("FLDNAME")
                                val fieldId = item.getString("FLDID")
                                currentDetails.addChoiceField(fieldName, fieldId)
                                // Any choice or master field clears the flag, even one processed
                                // after an ISAF field. With fields [ISAF text, choice], the flag
                                // ends at 0 and no autofill lookup happens.
                                autofillEnabled = 0
                            }
                            i += 1
                        }
                    } else {
                        val item = result.getJSONObject("STMSG")
                        val fieldModel = FormFieldModel()
                        val fieldId = item.getString("FLDID")
                        fieldModel.fieldId = fieldId
                        val fieldName = item.getString("FLDNAME")
                        fieldModel.fieldName = fieldName
                        val fieldType = item.getString("FLDTYPE")
                        fieldModel.fieldType = fieldType
                        val maxLen = item.getInt("MAXLEN")
                        fieldModel.pfFlag = item.getInt("ISPF")
                        fieldModel.afFlag = item.getInt("ISAF")
                        val mandatory = item.getInt("ISMND")
                        if (mandatory == 1) {
                            fieldModel.mandatory = true
                        } else {
                            fieldModel.mandatory = false
                        }
                        currentDetails.formFields.add(fieldModel)
                        if (item.getInt("ISAF") == 1) {
                            val fieldId = item.getString("FLDID")
                            val tag = "FIELD" + fieldId
                            currentDetails.autoFieldTag = tag
                            autofillEnabled = 1
                        }
                        val masterType = item.getString("FLDTYPE")
                        val isMaster = masterType.equals("master", ignoreCase = true)
                        if (!isMaster && !item.getString("FLDTYPE").equals("choice", ignoreCase = true)) {
                            val fieldName = item.getString("FLDNAME")
                            val fieldId = item.getString("FLDID")
                            val fieldType = item.getString("FLDTYPE")
                            val isNumeric = fieldType.equals("Numeric", ignoreCase = true)
                            // Here autofillEnabled is 1 exactly when this one item has ISAF 1, so
                            // the result matches the array branch's direct ISAF test.
                            val inputType = if (isNumeric && autofillEnabled == 1) 8194 else if (isNumeric) 2 else 1
                            val maxLen = item.getInt("MAXLEN")
                            currentDetails.addInputField(fieldName, inputType, maxLen, fieldId)
                        } else {
                            val fieldName = item.getString("FLDNAME")
                            val fieldId = item.getString("FLDID")
                            currentDetails.addChoiceField(fieldName, fieldId)
                            autofillEnabled = 0
                        }
                    }
                    val container = currentDetails.findCachedViewById(IdRes.detail_container) as LinearLayout
                    // The EditText is found by the "FIELD"+FLDID tag inside detail_container, so
                    // addInputField must already have added the tagged view. When the flag is 0,
                    // autoFieldInput keeps whatever it held before.
                    if (autofillEnabled == 1) {
                        val text = currentDetails.autoFieldTag
                        val editText = container.findViewWithTag<EditText>(text)
                        currentDetails.autoFieldInput = editText
                    }
                    val isvbe = result.getInt("ISVBE")
                    // ISVBE 1 means verify first: only the verify button shows, and the autofill
                    // input is hidden.
                    if (isvbe == 1) {
                        val verifyButton = currentDetails.findCachedViewById(IdRes.npverify_btn) as Button
                        verifyButton.setVisibility(View.VISIBLE)
                        val payButton = currentDetails.findCachedViewById(IdRes.nprecharge_btn) as Button
                        payButton.setVisibility(View.GONE)
                        val verifyEditText = currentDetails.autoFieldInput
                        if (verifyEditText != null) {
                            verifyEditText.setVisibility(View.GONE)
                        }
                    } else {
                        val isvbe2 = result.getInt("ISVBE")
                        // ISVBE 2 shows the pay button and the autofill input and hides verify.
                        // Any other value only shows pay and leaves the verify button as it was.
                        if (isvbe2 == 2) {
                            val verifyButton = currentDetails.findCachedViewById(IdRes.npverify_btn) as Button
                            verifyButton.setVisibility(View.GONE)
                            val payButton = currentDetails.findCachedViewById(IdRes.nprecharge_btn) as Button
                            payButton.setVisibility(View.VISIBLE)
                            val verifyEditText = currentDetails.autoFieldInput
                            if (verifyEditText != null) {
                                verifyEditText.setVisibility(View.VISIBLE)
                            }
                        } else {
                            val payButton = currentDetails.findCachedViewById(IdRes.nprecharge_btn) as Button
                            payButton.setVisibility(View.VISIBLE)
                        }
                    }
                } else {
                    // On failure, every field view is removed and both buttons are hidden, so no
                    // stale form can be submitted.
                    val allFields = currentDetails.findCachedViewById(IdRes.detail_container) as LinearLayout
                    val childCount = allFields.childCount
                    if (childCount > 0) {
                        (currentDetails.findCachedViewById(IdRes.detail_container) as LinearLayout).removeAllViews()
                    }
                    val statusMessage = result.getString("STMSG")
                    MainActivity.showAlert(DrawableIds.nperror, currentDetails, statusMessage)
                    val verifyButton = currentDetails.findCachedViewById(IdRes.npverify_btn) as Button
                    verifyButton.setVisibility(View.GONE)
                    val payButton = currentDetails.findCachedViewById(IdRes.nprecharge_btn) as Button
                    payButton.setVisibility(View.GONE)
                }
            } catch (e1: Exception) {
                // A missing key makes getInt or getString throw. Fields built before the throw
                // stay on screen, and the buttons stay as they were.
                e1.printStackTrace()
            }
        } else {
            // SelectOptionsCallback creates this class with mode 1 for the NPWA_UBBillPayment
            // reply, so payment results land here.
            NPUtilityDetails.handleResponse(currentDetails, result)
        }
    }
}
