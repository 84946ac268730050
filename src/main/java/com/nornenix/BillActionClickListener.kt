/*
 * Sends a utility bill request when its view is clicked. Mode 0 builds an NPWAUBBV verify request,
 * and any other mode builds an NPWAUBP payment request, each from details' serviceId and billData.
 * Both requests go through sendRequest, each with its own tag and result listener. An empty
 * billData shows the allfild alert instead, and exceptions are only printed.
 */
package com.nornenix

import android.view.View
import com.norvalia.NPSession

class BillActionClickListener(
    val details: NPUtilityDetails,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentDetails = details
        // Any non-zero mode takes this payment branch. Mode 0 falls to the else-if, whose test
        // mode != 1 is then always true, so 0 always means verify.
        if (mode != 0) {
            try {
                if (currentDetails.isPaymentInputValid()) {
                    if (currentDetails.billData.length != 0) {
                        // trim drops every leading and trailing char up to and including space, so
                        // "  123\n" is sent as "123". LAT and LONG come from the live NPSession
                        // values.
                        val payload = "<REQTYPE>NPWAUBP</REQTYPE><SID>" + currentDetails.serviceId + "</SID><DATA>" +
                            currentDetails.billData.trim { it <= ' ' } + "</DATA><LAT>" + NPSession.latitude + "</LAT><LONG>" +
                            NPSession.longitude + "</LONG><GA>" + NPSession.accuracy + "</GA>"
                        currentDetails.sendRequest(
                            payload,
                            "NPWA_UBBillPayment",
                            currentDetails,
                            com.google.zxing.maxicode.decoder.b(currentDetails, 15),
                        )
                    } else {
                        MainActivity.showAlert(
                            DrawableIds.nperror,
                            currentDetails,
                            currentDetails.resources.getString(StringRes.allfild),
                        )
                    }
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        } else if (mode != 1) {
            try {
                if (currentDetails.isVerifyInputValid()) {
                    val editText = currentDetails.billData
                    // Unlike the payment branch, verify checks billData for null and sends it
                    // untrimmed. The empty-input alert fires only for a non-null empty value.
                    if (editText != null && editText.length == 0) {
                        MainActivity.showAlert(
                            DrawableIds.nperror,
                            currentDetails,
                            currentDetails.resources.getString(StringRes.allfild),
                        )
                    } else {
                        // Verify uses fixed LAT and LONG literals instead of NPSession.latitude and NPSession.longitude. Its
                        // tag gets the 120-second client in sendRequest.
                        val payload = "<REQTYPE>NPWAUBBV</REQTYPE><SID>" + currentDetails.serviceId + "</SID><DATA>" +
                            currentDetails.billData + "</DATA><LAT>23.033863</LAT><LONG>72.585022</LONG><GA>" +
                            NPSession.accuracy + "</GA>"
                        currentDetails.sendRequest(
                            payload,
                            "NPWA_UBBillVerify",
                            currentDetails,
                            com.journeyapps.barcodescanner.ResponseDispatcher(currentDetails, 14),
                        )
                    }
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }
}
