/*
 * Handles every button on the Aadhaar Pay screen by reading and changing the views and fields of
 * the NPAdharpay activity it is given, with the fixed action value choosing what a click does.
 * Preset actions write an amount into amountField. Action 5 checks the Aadhaar number and mobile,
 * then reveals the bank section once bankItems holds entries. Actions 6 and 7 parse the amount
 * into AMOUNT, check the entries and a selected bank (bankName and binNumber), then call
 * submitAepsRequest. Action 8 checks consent and OTP, then starts a fingerprint or face capture
 * with startActivityForResult, so the activity receives the result under the matching request
 * code.
 */
package com.nornenix

import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.nornenix.customEditTextView.NPCustomEditText
import java.util.Random

// Click handler for the Aadhaar Pay screen; action tells which button was pressed.
class AdharpayClickListener(val activity: NPAdharpay, val action: Int) : View.OnClickListener {
    /**
     * The clicked view v is ignored, so the behaviour depends only on action, which is fixed at
     * construction; each button needs its own listener instance.
     */
    override fun onClick(v: View?) {
        when (action) {
            // Actions 0 to 4 and the else branch put a preset amount string resource into
            // amountField, replacing any typed amount; amountField!! throws if the activity has
            // not set the field.
            0 -> {
                activity.amountField!!.setText(activity.resources.getString(R.string._1500))
            }
            1 -> {
                activity.amountField!!.setText(activity.resources.getString(R.string._1000))
            }
            2 -> {
                activity.amountField!!.setText(activity.resources.getString(R.string._2000))
            }
            3 -> {
                activity.amountField!!.setText(activity.resources.getString(R.string._3000))
            }
            4 -> {
                activity.amountField!!.setText(activity.resources.getString(R.string._5000))
            }
            5 -> {
                // The Aadhaar check only rejects empty text, so input of any length passes on to
                // the mobile check.
                if (activity.findViewById<NPCustomEditText>(R.id.npet_uid).text.toString().length == 0) {
                    MainActivity.showAlert(R.drawable.nperror, activity, activity.resources.getString(R.string.plsenteraaharno))
                    activity.findViewById<NPCustomEditText>(R.id.npet_uid).requestFocus()
                } else if (activity.findViewById<NPCustomEditText>(R.id.npet_mobile).text.toString().length == 0 || activity.findViewById<NPCustomEditText>(R.id.npet_mobile).text.toString().length != 10) {
                    // Reached when the mobile text is not exactly 10 characters long: "98765" (5)
                    // fails and "9876543210" passes; the != 10 test already covers empty text.
                    MainActivity.showAlert(R.drawable.nperror, activity, activity.resources.getString(R.string.plsentermobileno))
                    activity.findViewById<NPCustomEditText>(R.id.npet_mobile).requestFocus()
                } else {
                    // An empty bankItems list means no bank list is loaded yet, so the bank
                    // section is not shown.
                    if (activity.bankItems!!.size == 0) {
                        MainActivity.showAlert(R.drawable.nperror, activity, "Bank List is Not Found Please Try After Some time")
                        activity.findViewById<Spinner>(R.id.npserviceOption).requestFocus()
                    } else {
                        try {
                            // Switches only while the bank section is hidden, so a second tap
                            // changes nothing; it hides the add-money button and shows
                            // buttonConfirm together with the bank section.
                            if (activity.findViewById<LinearLayout>(R.id.llbank).visibility == View.GONE && activity.bankItems!!.size > 0) {
                                activity.findViewById<Button>(R.id.npaepsaddmoney_btn).visibility = View.GONE
                                activity.findViewById<Button>(R.id.buttonConfirm).visibility = View.VISIBLE
                                activity.findViewById<LinearLayout>(R.id.llbank).visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                            // Failures are only printed to the stack trace; no alert is shown.
                            e.printStackTrace()
                        }
                    }
                }
            }
            6 -> {
                // AMOUNT is parsed before validation so the <= 0 check below sees the current
                // text; with an empty field the old AMOUNT stays, but that case is rejected by the
                // empty-amount check first.
                if (activity.amountField!!.length() > 0) {
                    activity.AMOUNT = activity.amountField!!.text.toString().toInt()
                }
                if (activity.findViewById<NPCustomEditText>(R.id.npet_uid).text.toString().length == 0) {
                    MainActivity.showAlert(R.drawable.nperror, activity, activity.resources.getString(R.string.plsenteraaharno))
                    activity.findViewById<NPCustomEditText>(R.id.npet_uid).requestFocus()
                } else if (activity.findViewById<NPCustomEditText>(R.id.npet_mobile).text.toString().length == 0 || activity.findViewById<NPCustomEditText>(R.id.npet_mobile).text.toString().length != 10) {
                    MainActivity.showAlert(R.drawable.nperror, activity, activity.resources.getString(R.string.plsentermobileno))
                    activity.findViewById<NPCustomEditText>(R.id.npet_mobile).requestFocus()
                } else if (activity.amountField!!.length() == 0) {
                    MainActivity.showAlert(R.drawable.nperror, activity, activity.resources.getString(R.string.npplsenteramnt))
                    activity.amountField!!.requestFocus()
                } else if (activity.AMOUNT <= 0) {
                    MainActivity.showAlert(R.drawable.nperror, activity, activity.resources.getString(R.string.npplsentercrectamnt))
                    activity.amountField!!.requestFocus()
                } else if (activity.bankName != "" && activity.binNumber != 0L) {
                    activity.submitAepsRequest()
                } else {
                    MainActivity.showAlert(R.drawable.nperror, activity, "Please Select Bank")
                    activity.findViewById<AutoCompleteTextView>(R.id.bankList).requestFocus()
                }
            }
            // Action 7 repeats the parsing, the checks and the submission of action 6 step for
            // step.
            7 -> {
                if (activity.amountField!!.length() > 0) {
                    activity.AMOUNT = activity.amountField!!.text.toString().toInt()
                }
                if (activity.findViewById<NPCustomEditText>(R.id.npet_uid).text.toString().length == 0) {
                    MainActivity.showAlert(R.drawable.nperror, activity, activity.resources.getString(R.string.plsenteraaharno))
                    activity.findViewById<NPCustomEditText>(R.id.npet_uid).requestFocus()
                } else if (activity.findViewById<NPCustomEditText>(R.id.npet_mobile).text.toString().length == 0 || activity.findViewById<NPCustomEditText>(R.id.npet_mobile).text.toString().length != 10) {
                    MainActivity.showAlert(R.drawable.nperror, activity, activity.resources.getString(R.string.plsentermobileno))
                    activity.findViewById<NPCustomEditText>(R.id.npet_mobile).requestFocus()
                } else if (activity.amountField!!.length() == 0) {
                    MainActivity.showAlert(R.drawable.nperror, activity, activity.resources.getString(R.string.npplsenteramnt))
                    activity.amountField!!.requestFocus()
                } else if (activity.AMOUNT <= 0) {
                    MainActivity.showAlert(R.drawable.nperror, activity, activity.resources.getString(R.string.npplsentercrectamnt))
                    activity.amountField!!.requestFocus()
                } else if (activity.bankName != "" && activity.binNumber != 0L) {
                    activity.submitAepsRequest()
                } else {
                    MainActivity.showAlert(R.drawable.nperror, activity, "Please Select Bank")
                    activity.findViewById<AutoCompleteTextView>(R.id.bankList).requestFocus()
                }
            }
            8 -> {
                // The amount typed is what the confirmed request sends (AMOUNT), as in 6 and 7.
                if (activity.amountField!!.length() > 0) {
                    // toInt throws NumberFormatException on text that is not an Int, for example
                    // more digits than an Int holds; this call sits outside the try below.
                    activity.AMOUNT = activity.amountField!!.text.toString().toInt()
                }
                if (activity.findViewById<NPCustomEditText>(R.id.npet_uid).text.toString().length == 0) {
                    MainActivity.showAlert(R.drawable.nperror, activity, activity.resources.getString(R.string.plsenteraaharno))
                    activity.findViewById<NPCustomEditText>(R.id.npet_uid).requestFocus()
                } else if (activity.findViewById<NPCustomEditText>(R.id.npet_mobile).text.toString().length == 0 || activity.findViewById<NPCustomEditText>(R.id.npet_mobile).text.toString().length != 10) {
                    MainActivity.showAlert(R.drawable.nperror, activity, activity.resources.getString(R.string.plsentermobileno))
                    activity.findViewById<NPCustomEditText>(R.id.npet_mobile).requestFocus()
                } else if (!activity.findViewById<AppCompatCheckBox>(R.id.chkAgentConsent).isChecked) {
                    MainActivity.showAlert(R.drawable.nperror, activity, "Please Accept Agent Consent.")
                } else if (!activity.findViewById<AppCompatCheckBox>(R.id.chkCustomerConsent).isChecked) {
                    MainActivity.showAlert(R.drawable.nperror, activity, "Please Accept Customer Consent.")
                } else {
                    try {
                        // In OTP mode, a blank or whitespace-only OTP stops the click here; the
                        // return leaves onClick before the background change or any capture.
                        if (activity.otpMode) {
                            if (activity.etOtp!!.text.toString().trim().length == 0) {
                                MainActivity.showAlert(R.drawable.nperror, activity, "Please Enter OTP")
                                activity.etOtp!!.requestFocus()
                                return
                            }
                        }
                        // The buttoncustcap background changes before a capture is started, even
                        // when the device-type check below then shows an alert.
                        activity.findViewById<TextView>(R.id.buttoncustcap)
                            .setBackground(ContextCompat.getDrawable(activity, R.drawable.np_edittext_yellbackground))
                        // kyctypeSpnr at position 0 selects fingerprint capture; any other
                        // position selects face capture.
                        if (activity.kyctypeSpnr!!.selectedItemPosition == 0) {
                            // Position 0 of npserviceOption counts as no device type chosen, so an
                            // alert is shown instead of a capture.
                            if (activity.findViewById<Spinner>(R.id.npserviceOption).selectedItemPosition == 0) {
                                MainActivity.showAlert(R.drawable.nperror, activity, "Please Select Device Type")
                                activity.findViewById<Spinner>(R.id.npserviceOption).requestFocus()
                            } else {
                                // The fp.INFO intent is limited to strservicepackage and shown
                                // through a chooser; its result returns to the activity under
                                // rdServiceRequestCode, which tells it apart from faceRequestCode.
                                val FPTypeRequest = Intent("in.gov.uidai.rdservice.fp.INFO")
                                FPTypeRequest.setPackage(activity.strservicepackage)
                                activity.startActivityForResult(
                                    Intent.createChooser(
                                        FPTypeRequest,
                                        "Select app for fingerprint capture"
                                    ), activity.rdServiceRequestCode
                                )
                            }
                        } else {
                            // The face capture intent targets the in.gov.uidai.facerd package and
                            // carries the PID options from buildPidOptions in the request extra;
                            // its result comes back under faceRequestCode.
                            val intent = Intent("in.gov.uidai.rdservice.face.CAPTURE")
                            intent.setPackage("in.gov.uidai.facerd")
                            val txnId: String = if (activity.otpMode) "" else Random(
                                System.nanoTime()
                            ).nextInt(90000000).plus(10000000).toString()
                            intent.putExtra("request", activity.buildPidOptions())
                            activity.startActivityForResult(
                                Intent.createChooser(
                                    intent,
                                    "Select app for face capture"
                                ), activity.faceRequestCode
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception on the capture path is only printed; the user gets no
                        // alert and the background set above stays changed.
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                // Any action value outside 0 to 8 falls here and sets the 500 preset.
                activity.amountField!!.setText(activity.resources.getString(R.string._500))
            }
        }
    }
}
