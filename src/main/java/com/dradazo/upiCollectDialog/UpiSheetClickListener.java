/*
 * Handles the buttons of the collect bottom sheet, with the action index choosing the behaviour:
 * closing, paying the generated QR through a UPI app, the two-step mobile-number change, merchant
 * onboarding, KYC capture through an RD service app, and QR generation. Each network action checks
 * its fields in order and stops at the first failure. It then posts a SOAP envelope to
 * AppService.asmx, and the reply goes to a listener bound to the same sheet. Requests are sent
 * only while the device is connected, and the progress dialog opens just before the request is
 * built. The state read and written here lives on the sheet and in the session globals.
 */
package com.dradazo.upiCollectDialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.StateBean;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.dradazo.AllMenuActivity;
import com.dradazo.ActivityHolder;
import com.dradazo.ChoiceClickListener;

import java.util.ArrayList;
import java.util.Random;

/**
 * Click actions of UPICollectBottomSheet, selected by the action index.
 */
public final class UpiSheetClickListener implements View.OnClickListener {

    /**
     * The sheet whose fields are read and written. The action index selects the switch branch, and
     * any index outside 0 to 6 runs QR generation.
     */
    public final UPICollectBottomSheet sheet;
    public final int action;

    public UpiSheetClickListener(UPICollectBottomSheet sheet, int action) {
        this.sheet = sheet;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        UPICollectBottomSheet uPICollectBottomSheet = this.sheet;
        switch (action) {
            case 0:
                // Only the INPUT view closes at once. On any other view a confirmation dialog
                // opens, and its Confirm button dismisses the sheet through
                // UpiDiscardDialogListener.
                if (uPICollectBottomSheet.sheetType == UPICollectBottomSheet.SheetType.INPUT) {
                    uPICollectBottomSheet.dismiss();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(uPICollectBottomSheet.requireActivity());
                    builder.setTitle("Confirm Close!");
                    builder.setMessage("Are you sure, you want to discard the changes?");
                    builder.setPositiveButton("Confirm", new UpiDiscardDialogListener(uPICollectBottomSheet));

                    builder.setNegativeButton("Cancel", new ChoiceClickListener(9));
                    builder.show();
                }

                break;
            case 1:
                // Opens qrData, the URI stored by the generate-QR response, in whichever app the
                // user picks from a chooser.
                Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
                upiPayIntent.setData(Uri.parse(uPICollectBottomSheet.qrData));
                Intent chooser = Intent.createChooser(upiPayIntent, "Pay with any UPI app");

                try {
                    // The result comes back to this fragment under request code 121. If starting
                    // the chooser throws, a toast says no UPI app was found.
                    uPICollectBottomSheet.startActivityForResult(chooser, 121);
                } catch (Exception e) {
                    Toast.makeText(uPICollectBottomSheet.requireActivity(), "No UPI app found on this device.", Toast.LENGTH_SHORT).show();
                }

                break;
            case 2:
                   // The old number is checked before the new one, and each must be non-empty and
                   // exactly 10 characters after trimming. For example, '98765' fails the length
                   // check, and only the first failing field gets an error.
                   if (uPICollectBottomSheet.oldMobileInput.getText().toString().trim().isEmpty()) {
                    uPICollectBottomSheet.oldMobileInput.setError("Please enter Old Mobile No. Linked With PAN");
                } else if (uPICollectBottomSheet.oldMobileInput.getText().toString().trim().length() != 10) {
                    uPICollectBottomSheet.oldMobileInput.setError("Please enter valid Old Mobile No. Linked With PAN");
                } else if (uPICollectBottomSheet.newMobileInput.getText().toString().trim().isEmpty()) {
                    uPICollectBottomSheet.newMobileInput.setError("Please enter New Mobile No. Linked With Aadhaar");
                } else if (uPICollectBottomSheet.newMobileInput.getText().toString().trim().length() != 10) {
                    uPICollectBottomSheet.newMobileInput.setError("Please enter valid New Mobile No. Linked With Aadhaar");
                } else if (uPICollectBottomSheet.otpInput.getVisibility() == View.VISIBLE) {
                    // OTP already requested: confirm the mobile number change
                    if (uPICollectBottomSheet.otpInput.getText().toString().trim().isEmpty()) {
                        // When the OTP field is visible, the OTP must also be non-empty before the
                        // confirm request is sent.
                        uPICollectBottomSheet.otpInput.setError("Please enter OTP");
                    } else {
                        try {
                            // When offline, nothing is sent and no message is shown; exceptions
                            // while building or posting are only logged.
                            if (BasePage.isNetworkConnected(uPICollectBottomSheet.requireActivity())) {
                                BasePage.showProgressDialog(uPICollectBottomSheet.requireActivity());
                                // The confirm request sends emptyText1 as REFKEY and emptyText2 as
                                // HASH as they stand, next to the HTML-encoded numbers and OTP.
                                // Its reply goes to ApiResponseListener mode 3.
                                String concat = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>" + "NPPUACM" + "</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><NMNO>" + TextUtils.htmlEncode(uPICollectBottomSheet.newMobileInput.getText().toString().trim()) + "</NMNO><OMNO>" + TextUtils.htmlEncode(uPICollectBottomSheet.oldMobileInput.getText().toString().trim()) + "</OMNO><REFKEY>" + uPICollectBottomSheet.emptyText1 + "</REFKEY><OTP>" + TextUtils.htmlEncode(uPICollectBottomSheet.otpInput.getText().toString().trim()) + "</OTP><HASH>" + uPICollectBottomSheet.emptyText2 + "</HASH><LAT>" + com.norvalia.SessionGlobals.latitude + "</LAT><LONG>" + com.norvalia.SessionGlobals.longitude + "</LONG></MRREQ>", "NPP_UPIATMChangeMobileNo");
                                AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("AppService.asmx"))
                                        .setContentType("application/soap+xml")
                                        .addByteBody(concat.getBytes())
                                        .setTag("NPP_UPIATMChangeMobileNo")
                                        .setPriority(Priority.HIGH)
                                        .build()
                                        .getAsString(new ApiResponseListener(uPICollectBottomSheet, 3));
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                } else {
                    // First step: initiate the mobile number change
                    uPICollectBottomSheet.emptyText1 = "";
                    // Blanks both values the confirm step sends as REFKEY and HASH, so none left
                    // over from an earlier attempt remain.
                    uPICollectBottomSheet.emptyText2 = "";
                    try {
                        if (BasePage.isNetworkConnected(uPICollectBottomSheet.requireActivity())) {
                            BasePage.showProgressDialog(uPICollectBottomSheet.requireActivity());
                            // The initiate request carries only the two numbers, the session
                            // credentials and the location. Its reply goes to ApiResponseListener
                            // mode 2.
                            String concat2 = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>" + "NPPUACMI" + "</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><NMNO>" + TextUtils.htmlEncode(uPICollectBottomSheet.newMobileInput.getText().toString().trim()) + "</NMNO><OMNO>" + TextUtils.htmlEncode(uPICollectBottomSheet.oldMobileInput.getText().toString().trim()) + "</OMNO><LAT>" + com.norvalia.SessionGlobals.latitude + "</LAT><LONG>" + com.norvalia.SessionGlobals.longitude + "</LONG></MRREQ>", "NPP_UPIATMChangeMNoInitiate");
                            AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("AppService.asmx"))
                                    .setContentType("application/soap+xml")
                                    .addByteBody(concat2.getBytes())
                                    .setTag("NPP_UPIATMChangeMNoInitiate")
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsString(new ApiResponseListener(uPICollectBottomSheet, 2));
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }


                }

                break;
            case 3:
                // Returns the change-mobile form to its first step. With otpInput hidden, the next
                // submit sends the initiate request instead of the confirm request, and both
                // number fields become editable again.
                uPICollectBottomSheet.otpInput.setVisibility(View.GONE);
                uPICollectBottomSheet.resetButton.setVisibility(View.GONE);
                uPICollectBottomSheet.emptyText1 = "";
                uPICollectBottomSheet.newMobileInput.setEnabled(true);
                uPICollectBottomSheet.oldMobileInput.setEnabled(true);

                break;
            case 4:
                // Required fields are checked in a fixed order, from firm name down to PAN name;
                // the first empty one gets an error and focus. An empty date of birth shows a
                // dialog instead.
                if (uPICollectBottomSheet.firmNameInput.getText().toString().trim().isEmpty()) {
                    uPICollectBottomSheet.firmNameInput.setError("Please fill the required details");
                    uPICollectBottomSheet.firmNameInput.requestFocus();
                } else if (uPICollectBottomSheet.firstNameInput.getText().toString().trim().isEmpty()) {
                    uPICollectBottomSheet.firstNameInput.setError("Please fill the required details");
                    uPICollectBottomSheet.firstNameInput.requestFocus();
                } else if (uPICollectBottomSheet.lastNameInput.getText().toString().trim().isEmpty()) {
                    uPICollectBottomSheet.lastNameInput.setError("Please fill the required details");
                    uPICollectBottomSheet.lastNameInput.requestFocus();
                } else if (uPICollectBottomSheet.onboardMobileInput.getText().toString().trim().isEmpty()) {
                    uPICollectBottomSheet.onboardMobileInput.setError("Please fill the required details");
                    uPICollectBottomSheet.onboardMobileInput.requestFocus();
                }  else if (uPICollectBottomSheet.emailInput.getText().toString().trim().isEmpty()) {
                    uPICollectBottomSheet.emailInput.setError("Please fill the required details");
                    uPICollectBottomSheet.emailInput.requestFocus();
                } else if (uPICollectBottomSheet.addressInput.getText().toString().trim().isEmpty()) {
                    uPICollectBottomSheet.addressInput.setError("Please fill the required details");
                    uPICollectBottomSheet.addressInput.requestFocus();
                } else if (uPICollectBottomSheet.cityInput.getText().toString().trim().isEmpty()) {
                    uPICollectBottomSheet.cityInput.setError("Please fill the required details");
                    uPICollectBottomSheet.cityInput.requestFocus();
                } else if (uPICollectBottomSheet.pincodeInput.getText().toString().trim().isEmpty()) {
                    uPICollectBottomSheet.pincodeInput.setError("Please fill the required details");
                    uPICollectBottomSheet.pincodeInput.requestFocus();
                } else if (uPICollectBottomSheet.aadhaarInput.getText().toString().trim().isEmpty()) {
                    uPICollectBottomSheet.aadhaarInput.setError("Please fill the required details");
                    uPICollectBottomSheet.aadhaarInput.requestFocus();
                }

                else if (uPICollectBottomSheet.panNoInput.getText().toString().trim().isEmpty()) {
                    uPICollectBottomSheet.panNoInput.setError("Please fill the required details");
                    uPICollectBottomSheet.panNoInput.requestFocus();
                } else if (uPICollectBottomSheet.panNameInput.getText().toString().trim().isEmpty()) {
                    uPICollectBottomSheet.panNameInput.setError("Please fill the required details");
                    uPICollectBottomSheet.panNameInput.requestFocus();
                } else if (uPICollectBottomSheet.dobView.getText().toString().trim().isEmpty()) {
                    BasePage.showMessageDialog(CommonIds.error,uPICollectBottomSheet.requireActivity(), "Please select date of birth as per pan");
                } else {
                    try {
                        if (BasePage.isNetworkConnected(uPICollectBottomSheet.requireActivity())) {
                            // The state is read before the progress dialog opens, so an index
                            // failure, such as position -1 when nothing is selected, reaches the
                            // catch before any dialog is shown. stateList must be index-aligned
                            // with stateSpinner.
                            StateBean selected = (StateBean) uPICollectBottomSheet.stateList.get(uPICollectBottomSheet.stateSpinner.getSelectedItemPosition());
                            BasePage.showProgressDialog(uPICollectBottomSheet.requireActivity());
                            // Gender is sent as the genderValues entry at the spinner's position,
                            // so that array must match the spinner's items. State is sent by its
                            // stateId, and every typed field is HTML-encoded.
                            String concat3 = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>" + "NPPUAMO" + "</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><FNAME>" + TextUtils.htmlEncode(uPICollectBottomSheet.firstNameInput.getText().toString().trim()) + "</FNAME><LNAME>" + TextUtils.htmlEncode(uPICollectBottomSheet.lastNameInput.getText().toString().trim()) + "</LNAME><GEN>" + uPICollectBottomSheet.genderValues[uPICollectBottomSheet.genderSpinner.getSelectedItemPosition()] + "</GEN><MNO>" + TextUtils.htmlEncode(uPICollectBottomSheet.onboardMobileInput.getText().toString().trim()) + "</MNO><FRNM>" + TextUtils.htmlEncode(uPICollectBottomSheet.firmNameInput.getText().toString().trim()) + "</FRNM><ADD>" + TextUtils.htmlEncode(uPICollectBottomSheet.addressInput.getText().toString().trim()) + "</ADD><STTID>" + selected.stateId + "</STTID><CITY>" + TextUtils.htmlEncode(uPICollectBottomSheet.cityInput.getText().toString().trim()) + "</CITY><PCODE>" + TextUtils.htmlEncode(uPICollectBottomSheet.pincodeInput.getText().toString().trim()) + "</PCODE><ANO>" + TextUtils.htmlEncode(uPICollectBottomSheet.aadhaarInput.getText().toString().trim()) + "</ANO><PAN>" + TextUtils.htmlEncode(uPICollectBottomSheet.panNoInput.getText().toString().trim()) + "</PAN><PANNM>" + TextUtils.htmlEncode(uPICollectBottomSheet.panNameInput.getText().toString().trim()) + "</PANNM><PANDOB>" + TextUtils.htmlEncode(uPICollectBottomSheet.dobView.getText().toString().trim()) + "</PANDOB><EML>" + TextUtils.htmlEncode(uPICollectBottomSheet.emailInput.getText().toString().trim()) + "</EML><LT>" + com.norvalia.SessionGlobals.latitude + "</LT><LG>" + com.norvalia.SessionGlobals.longitude + "</LG><GAC>" + com.norvalia.SessionGlobals.accuracy + "</GAC></MRREQ>", "NPP_UPIATMMerchantOnboard");
                            // The onboarding reply is handled by ApiResponseListener mode 1.
                            AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("AppService.asmx"))
                                    .setContentType("application/soap+xml")
                                    .addByteBody(concat3.getBytes())
                                    .setTag("NPP_UPIATMMerchantOnboard")
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsString(new ApiResponseListener(uPICollectBottomSheet, 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Onboarding failures are shown to the user with the exception message,
                        // not just logged.
                        BasePage.showMessageDialog(CommonIds.error,uPICollectBottomSheet.requireActivity(), e.getMessage());
                    }
                }

                break;
            case 5:
                // Switches to the change-mobile view whose submit is handled by action 2.
                uPICollectBottomSheet.openSheet(UPICollectBottomSheet.SheetType.CHANGE_MOB);

                break;
            case 6:
                // null package means face authentication, otherwise the selected finger RD device app
                String packageName = null;
                // Position 0 picks the finger path, using the device chosen in the second spinner,
                // whose row UpiSpinnerSelectionListener mode 0 shows only for this position. Any
                // other position leaves packageName null and takes the face path.
                if (uPICollectBottomSheet.kycTypeSpinner.getSelectedItemPosition() == 0) {
                  packageName = uPICollectBottomSheet.devicePkg;
                }

                // utilHelper must be set here; these reads sit outside the try, so a null holder
                // throws out of onClick.
                ActivityHolder activityHolder = uPICollectBottomSheet.utilHelper;
                AllMenuActivity allMenuActivity = activityHolder.activity;

                try {
                    if (packageName == null) {
                        // Face capture starts only when the isAppInstalled check for the face RD
                        // package passes.
                        if (com.norvalia.AppSettings.isAppInstalled(allMenuActivity, "in.gov.uidai.facerd", "Face RD APP")) {

                            Intent intent5 = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                            intent5.setPackage("in.gov.uidai.facerd");

                            ArrayList<?> arrayList = AllMenuActivity.aeps_menu;
                            Integer.toString(new Random(System.nanoTime()).nextInt(90000000) + 10000000);

                            AllMenuActivity.hashKey();
                            // The PID request sets a timeout of 10000, takes wadh from
                            // AllMenuActivity.hashKey() and takes txnId from the current time in
                            // milliseconds.
                            intent5.putExtra("request", "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"" + AllMenuActivity.hashKey() + "\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"" + String.valueOf(System.currentTimeMillis()) + "\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>");
                            // It is started on the activity rather than the fragment, so the
                            // result arrives in allMenuActivity with request code 1003.
                            allMenuActivity.startActivityForResult(Intent.createChooser(intent5, "Select app for fingerprint capture"), 1003);
                        }

                    } else if (com.norvalia.AppSettings.isAppInstalled(allMenuActivity, packageName, "Finger RD APP")) {
                        // The finger path needs both values on allMenuActivity.bottomSheet to
                        // be non-empty before it sends the RD service INFO request.
                        if (allMenuActivity.bottomSheet.unusedText2.isEmpty()) {
                            BasePage.showMessageDialog(CommonIds.error,allMenuActivity, "WADH value not found");
                        } else if (allMenuActivity.bottomSheet.unusedText3.isEmpty()) {
                            BasePage.showMessageDialog(CommonIds.error,allMenuActivity, "Ref Key not found");
                        } else {
                            // The finger path sends an INFO request to the chosen RD app, and the
                            // result returns to allMenuActivity with request code 1001.
                            Intent e4 = new Intent("in.gov.uidai.rdservice.fp.INFO");
                            e4.setPackage(packageName);
                            allMenuActivity.startActivityForResult(Intent.createChooser(e4, "Select app for fingerprint capture"), 1001);
                        }


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors from either capture path are shown with the exception message.
                    BasePage.showMessageDialog(CommonIds.error,allMenuActivity, e.getMessage());
                }

                break;
            default:
                // For QR generation the mobile number must be exactly 10 characters after trimming
                // and the amount must be non-empty. Each failure shows a dialog and stops.
                if (uPICollectBottomSheet.mobileInput.getText().toString().trim().isEmpty()) {
                    BasePage.showMessageDialog(CommonIds.error,uPICollectBottomSheet.requireActivity(), "Please enter mobile number");
                } else if (uPICollectBottomSheet.mobileInput.getText().toString().trim().length() != 10) {
                    BasePage.showMessageDialog(CommonIds.error,uPICollectBottomSheet.requireActivity(), "Please enter valid mobile number");
                } else if (uPICollectBottomSheet.amountInput.getText().toString().trim().isEmpty()) {
                    BasePage.showMessageDialog(CommonIds.error,uPICollectBottomSheet.requireActivity(), "Please enter amount");
                } else {
                    try {
                        // The amount must lie between 100 and 5000 and be a whole multiple of 100,
                        // checked as maximum, then minimum, then step. 6000 fails the maximum, 50
                        // fails the minimum, 250 gives 250 % 100 = 50 and fails, and 1500 passes.
                        // Text such as '1,500' makes parseDouble throw, and the exception message
                        // is shown.
                        double amt = Double.parseDouble(uPICollectBottomSheet.amountInput.getText().toString().trim());

                        if (amt > 5000) {
                            BasePage.showMessageDialog(CommonIds.error,uPICollectBottomSheet.requireActivity(), "The maximum QR limit is ₹5,000");
                            return;
                        }

                        if (amt < 100) {
                            BasePage.showMessageDialog(CommonIds.error,uPICollectBottomSheet.requireActivity(), "The minimum QR limit is ₹100");
                            return;
                        }

                        if (amt % 100 != 0) {
                            BasePage.showMessageDialog(CommonIds.error,uPICollectBottomSheet.requireActivity(), "Transaction allowed such as ₹100, ₹300, ₹1,500, ₹3,000, etc. Custom amounts like ₹210, ₹250, ₹1,230, or any other non-supported values are not allowed.");
                            return;
                        }
                    } catch (Exception e) {
                        BasePage.showMessageDialog(CommonIds.error,uPICollectBottomSheet.requireActivity(), e.getMessage());
                        e.printStackTrace();
                        return;
                    }

                    // The request takes its values from FieldHelpers.text, not from the trimmed
                    // strings checked above.
                    String obj = com.norvalia.FieldHelpers.text(uPICollectBottomSheet.mobileInput);
                    String obj2 = com.norvalia.FieldHelpers.text(uPICollectBottomSheet.amountInput);


                    try {
                        if (BasePage.isNetworkConnected(uPICollectBottomSheet.requireActivity())) {
                                BasePage.showProgressDialog(uPICollectBottomSheet.requireActivity());
                                // The reply goes to UpiQrResponseListener, which fills qrData and
                                // opens the QR view that action 1 pays from.
                                String str81 = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>NPPUAGQ</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><CMOBNO>" + TextUtils.htmlEncode(obj) + "</CMOBNO><AMOUNT>" + TextUtils.htmlEncode(obj2) + "</AMOUNT><LT>" + com.norvalia.SessionGlobals.latitude + "</LT><LG>" + com.norvalia.SessionGlobals.longitude + "</LG><GAC>" + com.norvalia.SessionGlobals.accuracy + "</GAC></MRREQ>", "NPP_UPIATMGenerateQR");

                            AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("AppService.asmx"))
                                    .setContentType("application/soap+xml").addByteBody(str81.getBytes())
                                    .setTag("NPP_UPIATMGenerateQR")
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsString(new UpiQrResponseListener(uPICollectBottomSheet));
                            }
                    } catch (Exception e4) {
                        // Build or post failures here are only logged, with no message to the
                        // user.
                        e4.printStackTrace();
                    }

                }
                break;
        }
    }
}
