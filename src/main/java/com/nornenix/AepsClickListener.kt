/*
 * Handles the clicks of the AEPS form's buttons, one listener per button, with the action code
 * given at construction choosing the behaviour. Every branch reads and writes state held on the
 * NPAeps activity (amount, bank name and IIN, captured PID data, transaction type) and finds its
 * views through findCachedViewById. The usual order is this: action 9 reveals the transaction
 * section once a bank list exists, then the fall-through branch starts a fingerprint or face
 * capture whose result returns to the activity. After that, action 1 validates the form, requires
 * non-empty pidData and shows a confirmation dialog whose button hands off to AepsDialogListener.
 * Action 2 puts the form back to its starting state, and the preset buttons only fill the amount
 * field.
 */
package com.nornenix

import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.nornenix.customEditTextView.NPCustomEditText
import java.util.Random

/**
 * Holds no state beyond the two constructor values. Actions 0 to 12 have their own branches, and
 * any other value falls through to biometric capture.
 */
class AepsClickListener(
    val activity: NPAeps,
    val action: Int
) : View.OnClickListener {

    /**
     * Validation branches stop at the first failing check. Each failure shows an error alert and
     * usually moves focus to the failing field. It leaves the activity state as it was, apart from
     * the amount parsed at the top.
     */
    override fun onClick(v: View) {
        // Confirmation text for action 1. It stays empty if building it throws.
        var css = ""
        when (action) {
            // Opens the agent consent text. Action 12 opens the customer consent text the same
            // way.
            0 -> activity.showConsent(activity.getString(R.string.npagent_consnt))

            1 -> {
                // The amount is parsed before validation so the checks below see the current
                // field. An empty field leaves the previous amount untouched, which is why
                // emptiness is tested on its own.
                if (activity.amountInput!!.length() > 0) {
                    activity.amount = activity.amountInput!!.text.toString().toInt()
                }
                // The Aadhaar field only has to be non-empty here; its length and digits are not
                // checked.
                if ((activity.findCachedViewById(R.id.npet_uid) as NPCustomEditText).length() == 0) {
                    MainActivity.showAlert(
                        R.drawable.nperror,
                        activity,
                        activity.resources.getString(R.string.plsenteraaharno)
                    )
                    (activity.findCachedViewById(R.id.npet_uid) as NPCustomEditText).requestFocus()
                } else if ((activity.findCachedViewById(R.id.npet_mobile) as NPCustomEditText).length() == 0 || !((activity.findCachedViewById(R.id.npet_mobile) as NPCustomEditText).length() == 10)) {
                    // The mobile number must be exactly 10 characters. A 9-character entry fails
                    // the length test, and an empty one fails both tests.
                    MainActivity.showAlert(
                        R.drawable.nperror,
                        activity,
                        activity.resources.getString(R.string.plsentermobileno)
                    )
                    (activity.findCachedViewById(R.id.npet_mobile) as NPCustomEditText).requestFocus()
                } else if ((activity.findCachedViewById(R.id.sp_trntype) as Spinner).selectedItemPosition < 0) {
                    // Reached when the spinner reports no selection, which is position -1.
                    MainActivity.showAlert(
                        R.drawable.nperror,
                        activity,
                        "Please Select Action"
                    )
                } else if (!(activity.findCachedViewById(R.id.chkAgentConsent) as AppCompatCheckBox).isChecked) {
                    // Action 2 resets both consent boxes to checked, so these alerts appear only
                    // after the user unticks one.
                    MainActivity.showAlert(
                        R.drawable.nperror,
                        activity,
                        "Please Accept Agent Consent."
                    )
                } else if (!(activity.findCachedViewById(R.id.chkCustomerConsent) as AppCompatCheckBox).isChecked) {
                    MainActivity.showAlert(
                        R.drawable.nperror,
                        activity,
                        "Please Accept Customer Consent."
                    )
                } else {
                    // Position 0 is the action that action 9 labels Cash Withdraw. Only that
                    // position needs an amount and a bank; other positions go straight to the
                    // capture check.
                    if ((activity.findCachedViewById(R.id.sp_trntype) as Spinner).selectedItemPosition == 0) {
                        // Tested again here because the parse at the top skips an empty field, so
                        // amount could still hold an older value.
                        if (activity.amountInput!!.length() == 0) {
                            MainActivity.showAlert(
                                R.drawable.nperror,
                                activity,
                                activity.resources.getString(R.string.npplsenteramnt)
                            )
                            activity.amountInput!!.requestFocus()
                            return
                        }
                        // Catches entries such as 0 that parse but are not a usable amount.
                        if (activity.amount <= 0) {
                            MainActivity.showAlert(
                                R.drawable.nperror,
                                activity,
                                activity.resources.getString(R.string.npplsentercrectamnt)
                            )
                            activity.amountInput!!.requestFocus()
                            return
                        }
                        // Both a name and a non-zero IIN are required, the two values action 2
                        // clears. A bank name typed without a chosen IIN still fails.
                        if (activity.bankName == "" || activity.bankIin == 0L) {
                            MainActivity.showAlert(
                                R.drawable.nperror,
                                activity,
                                "Please Select Bank"
                            )
                            (activity.findCachedViewById(R.id.bankList) as AutoCompleteTextView).requestFocus()
                            return
                        }
                    }
                    // Action 2 clears pidData, so a biometric capture must fill it before anything
                    // can be confirmed.
                    if (activity.pidData == "") {
                        MainActivity.showAlert(
                            R.drawable.nperror,
                            activity,
                            "Invalid Captured Data, Please Try Again"
                        )
                    } else {
                        try {
                            // The message keeps the spaces embedded after each newline. The type
                            // shown is the txnaction label that action 9 sets.
                            css = ("Please Confirm Transaction \n                Type : " + (activity.findCachedViewById(R.id.txnaction) as TextView).text + "\n                Bank : " + "" + activity.bankName
                                    + "\n                 ")
                            // The amount is listed only for position 0, for example "Amount : 500"
                            // after the 500 preset.
                            if ((activity.findCachedViewById(R.id.sp_trntype) as Spinner).selectedItemPosition == 0) {
                                css = css + "Amount : " + activity.amount
                            }
                        } catch (e: NullPointerException) {
                            // The catch does not return, so the dialog below is still shown with
                            // whatever css holds, possibly an empty string.
                            e.printStackTrace()
                            MainActivity.showAlert(
                                R.drawable.nperror,
                                activity,
                                activity.resources.getString(R.string.nperror_occured)
                            )
                        }
                        // Nothing is submitted from this branch. The request waits for the
                        // dialog's button, which runs AepsDialogListener(activity, 0).
                        val dialog = com.nornenix.awesomedialoglibrary.AwesomeDialogBuilder(activity)
                        dialog.setTitle(com.norvalia.NPSession.appName)
                        dialog.setMessage(css)
                        dialog.setColoredCircle(R.color.dialogInfoBackgroundColor)
                        dialog.setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                        // Cancelling dismisses the dialog without running its listener, so nothing
                        // is sent.
                        dialog.dialog.setCancelable(true)
                        dialog.setPositiveButtonText(activity.getString(R.string.dialog_ok_button))
                        dialog.setPositiveButtonBackgroundColor(R.color.dialogInfoBackgroundColor)
                        dialog.setPositiveButtonTextColor(R.color.white)
                        dialog.setPositiveButtonClick(AepsDialogListener(activity, 0))
                        dialog.show()
                    }
                }
            }

            // resets the form
            2 -> {
                // Restores the same transaction type that action 9 assigns for Cash Withdraw.
                activity.transactionType = "2"
                activity.amountInput!!.setText("")
                (activity.findCachedViewById(R.id.sp_trntype) as Spinner).setSelection(0)
                (activity.findCachedViewById(R.id.npaepsaddmoney_btn) as Button).setVisibility(View.VISIBLE)
                (activity.findCachedViewById(R.id.buttonConfirm) as Button).setVisibility(View.GONE)
                (activity.findCachedViewById(R.id.npet_uid) as NPCustomEditText).setText("")
                (activity.findCachedViewById(R.id.bankList) as AutoCompleteTextView).setText("")
                // Zeroing these makes the bank check in actions 1, 10 and 11 fail until a bank is
                // picked again.
                activity.bankName = ""
                activity.bankIin = 0L
                activity.amount = 0
                // Clearing the PID strings forces a new capture before action 1 will show its
                // confirmation.
                activity.pidData = ""
                // pidData2 is cleared along with pidData. The llbank layout hidden further down is
                // what lets action 9 reveal the transaction section again.
                activity.pidData2 = ""
                (activity.findCachedViewById(R.id.buttoncustcap) as TextView).setBackground(ContextCompat.getDrawable(activity, R.drawable.np_edittext_background))
                (activity.findCachedViewById(R.id.chkAgentConsent) as AppCompatCheckBox).isChecked = true
                (activity.findCachedViewById(R.id.chkCustomerConsent) as AppCompatCheckBox).isChecked = true
                (activity.findCachedViewById(R.id.npet_mobile) as NPCustomEditText).setText("")
                (activity.findCachedViewById(R.id.npserviceOption) as Spinner).setSelection(0)
                (activity.findCachedViewById(R.id.llbank) as LinearLayout).setVisibility(View.GONE)
                (activity.findCachedViewById(R.id.npet_uid) as NPCustomEditText).requestFocus()
            }

            // preset amount buttons
            3 -> activity.amountInput!!.setText(activity.resources.getString(R.string._500))
            // Presets only set the text. The amount field is parsed into amount later, when action
            // 1, 10 or 11 runs.
            4 -> activity.amountInput!!.setText(activity.resources.getString(R.string._1500))
            5 -> activity.amountInput!!.setText(activity.resources.getString(R.string._1000))
            6 -> activity.amountInput!!.setText(activity.resources.getString(R.string._2000))
            7 -> activity.amountInput!!.setText(activity.resources.getString(R.string._3000))
            8 -> activity.amountInput!!.setText(activity.resources.getString(R.string._5000))
            // Checks Aadhaar and mobile the same way as action 1. It then needs a non-empty
            // bankItems list before it shows the bank and transaction controls.
            9 -> {
                if ((activity.findCachedViewById(R.id.npet_uid) as NPCustomEditText).length() == 0) {
                    MainActivity.showAlert(
                        R.drawable.nperror,
                        activity,
                        activity.resources.getString(R.string.plsenteraaharno)
                    )
                    (activity.findCachedViewById(R.id.npet_uid) as NPCustomEditText).requestFocus()
                } else if ((activity.findCachedViewById(R.id.npet_mobile) as NPCustomEditText).length() == 0 || !((activity.findCachedViewById(R.id.npet_mobile) as NPCustomEditText).length() == 10)) {
                    MainActivity.showAlert(
                        R.drawable.nperror,
                        activity,
                        activity.resources.getString(R.string.plsentermobileno)
                    )
                    (activity.findCachedViewById(R.id.npet_mobile) as NPCustomEditText).requestFocus()
                } else if (activity.bankItems.size == 0) {
                    // With an empty list, this shows the retry message and focuses the device-type
                    // spinner instead of revealing anything.
                    MainActivity.showAlert(
                        R.drawable.nperror,
                        activity,
                        "Bank List is Not Found Please Try After Some time"
                    )
                    (activity.findCachedViewById(R.id.npserviceOption) as Spinner).requestFocus()
                } else {
                    try {
                        // Runs only while llbank is hidden, so once the section is shown, later
                        // clicks change nothing until action 2 hides it again.
                        if ((activity.findCachedViewById(R.id.llbank) as LinearLayout).visibility == View.GONE && activity.bankItems.size > 0) {
                            (activity.findCachedViewById(R.id.npaepsaddmoney_btn) as Button).setVisibility(View.GONE)
                            (activity.findCachedViewById(R.id.buttonConfirm) as Button).setVisibility(View.VISIBLE)
                            (activity.findCachedViewById(R.id.sp_trntype) as Spinner).setVisibility(View.VISIBLE)
                            (activity.findCachedViewById(R.id.llbank) as LinearLayout).setVisibility(View.VISIBLE)
                            (activity.findCachedViewById(R.id.sp_trntype) as Spinner).setSelection(0)
                            // Checked right after setSelection(0), so with items in the spinner
                            // this sets up the cash-withdrawal label, amount fields and
                            // transaction type.
                            if ((activity.findCachedViewById(R.id.sp_trntype) as Spinner).getSelectedItemPosition() == 0) {
                                (activity.findCachedViewById(R.id.txnaction) as TextView).setText("Cash Withdraw")
                                activity.amountInput!!.setVisibility(View.VISIBLE)
                                (activity.findCachedViewById(R.id.lltvamtref1) as LinearLayout).setVisibility(View.VISIBLE)
                                (activity.findCachedViewById(R.id.lltvamtref2) as LinearLayout).setVisibility(View.VISIBLE)
                                // Action 2 restores this same value.
                                activity.transactionType = "2"
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception is only logged, and the controls already changed stay as
                        // they are.
                        e.printStackTrace()
                    }
                }
            }

            // Checks run in the order Aadhaar, mobile, amount, bank, and the first failure alerts
            // and focuses its field. On success this posts directly, with no confirmation dialog
            // and no pidData check.
            10 -> {
                // The amount is parsed first so the amount checks below see the field as typed.
                // For example, "0" becomes 0 and fails the positive check.
                if (activity.amountInput!!.length() > 0) {
                    activity.amount = activity.amountInput!!.text.toString().toInt()
                }
                if ((activity.findCachedViewById(R.id.npet_uid) as NPCustomEditText).length() == 0) {
                    MainActivity.showAlert(
                        R.drawable.nperror,
                        activity,
                        activity.resources.getString(R.string.plsenteraaharno)
                    )
                    (activity.findCachedViewById(R.id.npet_uid) as NPCustomEditText).requestFocus()
                } else if ((activity.findCachedViewById(R.id.npet_mobile) as NPCustomEditText).length() == 0 || !((activity.findCachedViewById(R.id.npet_mobile) as NPCustomEditText).length() == 10)) {
                    MainActivity.showAlert(
                        R.drawable.nperror,
                        activity,
                        activity.resources.getString(R.string.plsentermobileno)
                    )
                    (activity.findCachedViewById(R.id.npet_mobile) as NPCustomEditText).requestFocus()
                } else if (activity.amountInput!!.length() == 0) {
                    MainActivity.showAlert(
                        R.drawable.nperror,
                        activity,
                        activity.resources.getString(R.string.npplsenteramnt)
                    )
                    activity.amountInput!!.requestFocus()
                } else if (activity.amount <= 0) {
                    // An entry such as 0 parses but fails here.
                    MainActivity.showAlert(
                        R.drawable.nperror,
                        activity,
                        activity.resources.getString(R.string.npplsentercrectamnt)
                    )
                    activity.amountInput!!.requestFocus()
                } else if (activity.bankName == "" || activity.bankIin == 0L) {
                    MainActivity.showAlert(
                        R.drawable.nperror,
                        activity,
                        "Please Select Bank"
                    )
                    (activity.findCachedViewById(R.id.bankList) as AutoCompleteTextView).requestFocus()
                } else {
                    // Goes straight to the activity with no confirmation dialog. What is sent is
                    // decided there.
                    activity.submitAepsRequest()
                }
            }

            // Runs the same checks, in the same order, and makes the same submit call as action
            // 10.
            11 -> {
                if (activity.amountInput!!.length() > 0) {
                    activity.amount = activity.amountInput!!.text.toString().toInt()
                }
                if ((activity.findCachedViewById(R.id.npet_uid) as NPCustomEditText).length() == 0) {
                    MainActivity.showAlert(
                        R.drawable.nperror,
                        activity,
                        activity.resources.getString(R.string.plsenteraaharno)
                    )
                    (activity.findCachedViewById(R.id.npet_uid) as NPCustomEditText).requestFocus()
                } else if ((activity.findCachedViewById(R.id.npet_mobile) as NPCustomEditText).length() == 0 || !((activity.findCachedViewById(R.id.npet_mobile) as NPCustomEditText).length() == 10)) {
                    MainActivity.showAlert(
                        R.drawable.nperror,
                        activity,
                        activity.resources.getString(R.string.plsentermobileno)
                    )
                    (activity.findCachedViewById(R.id.npet_mobile) as NPCustomEditText).requestFocus()
                } else if (activity.amountInput!!.length() == 0) {
                    MainActivity.showAlert(
                        R.drawable.nperror,
                        activity,
                        activity.resources.getString(R.string.npplsenteramnt)
                    )
                    activity.amountInput!!.requestFocus()
                } else if (activity.amount <= 0) {
                    MainActivity.showAlert(
                        R.drawable.nperror,
                        activity,
                        activity.resources.getString(R.string.npplsentercrectamnt)
                    )
                    activity.amountInput!!.requestFocus()
                } else if (activity.bankName == "" || activity.bankIin == 0L) {
                    MainActivity.showAlert(
                        R.drawable.nperror,
                        activity,
                        "Please Select Bank"
                    )
                    (activity.findCachedViewById(R.id.bankList) as AutoCompleteTextView).requestFocus()
                } else {
                    activity.submitAepsRequest()
                }
            }

            12 -> activity.showConsent(activity.getString(R.string.npcust_consnt))

            // biometric capture through the RD service (fingerprint) or face authentication
            else -> try {
                // In OTP mode, a blank or whitespace-only OTP stops the capture before anything on
                // screen changes.
                if (activity.otpMode) {
                    if (activity.otpEdit!!.text.toString().trim().length == 0) {
                        MainActivity.showAlert(
                            R.drawable.nperror,
                            activity,
                            "Please Enter OTP"
                        )
                        activity.otpEdit!!.requestFocus()
                        return
                    }
                }
                (activity.findCachedViewById(R.id.buttoncustcap) as TextView).setBackground(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.np_edittext_yellbackground
                    )
                )
                // The capture button is tinted before this choice, and action 2 restores its
                // normal background. Position 0 of kycSpinner picks fingerprint; any other
                // position picks face.
                if (activity.kycSpinner.selectedItemPosition == 0) {
                    // Fingerprint capture needs a device type. Position 0 of npserviceOption
                    // counts as none chosen, and the method returns with the button still tinted.
                    if ((activity.findCachedViewById(R.id.npserviceOption) as Spinner).selectedItemPosition == 0) {
                        MainActivity.showAlert(
                            R.drawable.nperror,
                            activity,
                            "Please Select Device Type"
                        )
                        (activity.findCachedViewById(R.id.npserviceOption) as Spinner).requestFocus()
                        return
                    }
                    // Sends the fingerprint RD info intent to the package held in rdServicePackage
                    // through a chooser. The result comes back to the activity under
                    // rdServiceRequestCode.
                    val intent =
                        Intent("in.gov.uidai.rdservice.fp.INFO")
                    intent.setPackage(activity.rdServicePackage)
                    activity.startActivityForResult(
                        Intent.createChooser(intent, "Select app for fingerprint capture"),
                        activity.rdServiceRequestCode
                    )
                } else {
                    // Face capture targets the face RD app and carries the request built by
                    // buildPidOptions. The result returns to the activity under faceRequestCode.
                    val intent =
                        Intent("in.gov.uidai.rdservice.face.CAPTURE")
                    intent.setPackage("in.gov.uidai.facerd")
                    if (!activity.otpMode) {
                        val pidOptions = (Random(System.nanoTime()).nextInt(90000000) + 10000000).toString()
                    }
                    intent.putExtra("request", activity.buildPidOptions())
                    activity.startActivityForResult(
                        Intent.createChooser(
                            intent,
                            "Select app for fingerprint capture"
                        ), activity.faceRequestCode
                    )
                }
            } catch (e: Exception) {
                // Exceptions from either capture path are only logged, and the capture button
                // keeps its tinted background.
                e.printStackTrace()
            }
        }
    }
}
