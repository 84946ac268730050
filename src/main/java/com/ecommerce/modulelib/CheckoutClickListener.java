/*
 * Handles the three tappable controls of CheckoutBottomSheet, chosen by mode. Mode 0 checks all
 * five customer fields and marks each empty one with its own error. Only when every check passes
 * does it open PaymentSelectionBottomSheet with a PaymentSelectionHandler that carries the entered
 * details. Mode 1 posts a SOAP request for the saved addresses and hands the reply to
 * CartResponseListener, and any other mode copies the trimmed customer address into the shipping
 * field. Modes 0 and 1 take the cart activity and result listener from the sheet's checkoutData,
 * so that must be set first.
 */
package com.ecommerce.modulelib;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.norvalia.BasePage;
import com.norvalia.PaymentSelectionBottomSheet;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

public final class CheckoutClickListener implements View.OnClickListener {
    /**
     * 0 for the checkout button, 1 for the saved-address button and anything else for the
     * copy-address text, as wired in CheckoutBottomSheet.
     */
    public final int mode;
    public final CheckoutBottomSheet sheet;

    public CheckoutClickListener(CheckoutBottomSheet checkoutBottomSheet, int i) {
        this.mode = i;
        this.sheet = checkoutBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    // Validate the checkout form, then open the payment selection
                    CheckoutBottomSheet checkoutBottomSheet = this.sheet;
                    SmartInputField nameField = checkoutBottomSheet.customerName;
                    CompoundButton noButton = null;
                    // Starts at 1 and drops to 0 on any failed field. Every check still runs after
                    // one fails, so all errors show at once.
                    int valid = 1;
                    // Only the name uses the field's own validate(true); the other fields are
                    // rejected when null or blank, that is, containing only whitespace.
                    boolean nameValid = (nameField == null ? null : nameField).validate(true);
                    // Stays 0 unless the shipping check passes, and then takes the value of valid,
                    // so it ends non-zero only when all five fields passed. Example: a failed name
                    // with shipping filled gives 0, and all fields filled gives 1.
                    int allValid = 0;
                    if (!nameValid) {
                        SmartInputField nameErrorField = checkoutBottomSheet.customerName;
                        (nameErrorField == null ? null : nameErrorField).setError("Please enter customer name");
                        valid = 0;
                    }
                    SmartInputField mobileField = checkoutBottomSheet.customerMobile;
                    String mobile = (mobileField == null ? null : mobileField).getText();
                    if (mobile == null || kotlin.text.StringsKt.isBlank(mobile)) {
                        SmartInputField mobileErrorField = checkoutBottomSheet.customerMobile;
                        (mobileErrorField == null ? null : mobileErrorField).setError("Please enter customer mobile number");
                        valid = 0;
                    }
                    SmartInputField emailField = checkoutBottomSheet.customerEmail;
                    String email = (emailField == null ? null : emailField).getText();
                    if (email == null || kotlin.text.StringsKt.isBlank(email)) {
                        SmartInputField emailErrorField = checkoutBottomSheet.customerEmail;
                        (emailErrorField == null ? null : emailErrorField).setError("Please enter customer email ID");
                        valid = 0;
                    }
                    SmartInputField addressField = checkoutBottomSheet.customerAddress;
                    String address = (addressField == null ? null : addressField).getText();
                    if (address == null || kotlin.text.StringsKt.isBlank(address)) {
                        SmartInputField addressErrorField = checkoutBottomSheet.customerAddress;
                        (addressErrorField == null ? null : addressErrorField).setError("Please enter customer address");
                        valid = 0;
                    }
                    SmartInputField shippingField = checkoutBottomSheet.shippingAddress;
                    String shipping = (shippingField == null ? null : shippingField).getText();
                    if (shipping != null && !kotlin.text.StringsKt.isBlank(shipping)) {
                        allValid = valid;
                    } else {
                        SmartInputField shippingErrorField = checkoutBottomSheet.shippingAddress;
                        (shippingErrorField == null ? null : shippingErrorField).setError("Please enter shipping address");
                    }
                    if (allValid != 0) {
                        CartCheckoutRequest request = checkoutBottomSheet.checkoutData;
                        if (request == null) {
                            request = null;
                        }
                        SmartInputField nameInput = checkoutBottomSheet.customerName;
                        String customerName = (nameInput == null ? null : nameInput).getText();
                        SmartInputField mobileInput = checkoutBottomSheet.customerMobile;
                        String customerMobile = (mobileInput == null ? null : mobileInput).getText();
                        SmartInputField emailInput = checkoutBottomSheet.customerEmail;
                        String customerEmail = (emailInput == null ? null : emailInput).getText();
                        SmartInputField addressInput = checkoutBottomSheet.customerAddress;
                        String customerAddress = (addressInput == null ? null : addressInput).getText();
                        SmartInputField shippingInput = checkoutBottomSheet.shippingAddress;
                        String shippingAddress = (shippingInput == null ? null : shippingInput).getText();
                        CompoundButton retailerRadio = checkoutBottomSheet.retailerRadio;
                        // The customer type sent to payment is "2" when the retailer radio is
                        // checked and "1" otherwise.
                        String userType = (retailerRadio != null ? retailerRadio : noButton).isChecked() ? "2" : "1";
                        // The activity reached from checkoutData hosts the payment sheet through
                        // its support fragment manager.
                        FragmentActivity activity = (CartActivity) request.cartActivity.b_3;
                        // Carries the checkout request, the five entered values, the user type and
                        // the request's listener into the payment step.
                        PaymentSelectionHandler paymentCallback = new PaymentSelectionHandler(request, customerName,
                                customerMobile, customerEmail, customerAddress, shippingAddress, userType, request.listener);
                        PaymentSelectionBottomSheet.show(activity.getSupportFragmentManager(), paymentCallback);
                    }
                    return;
                }
            case 1:
                {
                    // Load the saved addresses from the server
                    CartCheckoutRequest request = this.sheet.checkoutData;
                    if (request == null) {
                        request = null;
                    }
                    CartActivity cartActivity = (CartActivity) request.cartActivity.b_3;
                    CheckoutBottomSheet bottomSheet = request.listener;
                    try {
                        // With no network, nothing is sent and no progress dialog appears.
                        if (BasePage.isNetworkConnected(cartActivity)) {
                            BasePage.showProgressDialog(cartActivity);
                            // Wraps an MRREQ element with request type ECGA, plus the session
                            // mobile number and SMS pin, each trimmed, in a SOAP envelope for the
                            // ECOM_GetAddress action.
                            String requestBody = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>ECGA</REQTYPE><MOBILENO>"
                                    + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>"
                                    + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD></MRREQ>", "ECOM_GetAddress");
                            // Posts the envelope as raw bytes in the platform default charset to
                            // service.asmx under the base URL, tagged ECOM_GetAddress. The reply
                            // string goes to CartResponseListener mode 0 together with the cart
                            // activity and the sheet.
                            AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("service.asmx"))
                                    .setContentType("application/soap+xml").addByteBody(requestBody.getBytes())
                                    .setTag("ECOM_GetAddress").setPriority(Priority.HIGH).build()
                                    .getAsString(new CartResponseListener(cartActivity, bottomSheet, 0));
                        }
                    } catch (Exception e) {
                        // Any exception while building or queuing the request closes the progress
                        // dialog opened above and is only logged.
                        BasePage.dismissProgress();
                        e.printStackTrace();
                    }
                    return;
                }
            default:
                {
                    // Copy the customer address into the shipping address
                    CheckoutBottomSheet checkoutBottomSheet = this.sheet;
                    SmartInputField addressField = checkoutBottomSheet.customerAddress;
                    SmartInputField noField = null;
                    String address = (addressField == null ? null : addressField).getText();
                    // A blank address gets an error, but the copy below still runs, so the
                    // shipping field is set to the trimmed address, which is empty in that case.
                    if (address == null || kotlin.text.StringsKt.isBlank(address)) {
                        SmartInputField addressErrorField = checkoutBottomSheet.customerAddress;
                        (addressErrorField == null ? null : addressErrorField).setError("Please enter customer address");
                    }
                    SmartInputField shippingInput = checkoutBottomSheet.shippingAddress;
                    SmartInputField shippingField = shippingInput == null ? null : shippingInput;
                    SmartInputField sourceField = checkoutBottomSheet.customerAddress;
                    // Trimming drops leading and trailing whitespace, e.g. "  A  " is copied as
                    // "A".
                    shippingField.setText(kotlin.text.StringsKt.trim((CharSequence) (sourceField != null ? sourceField : noField).getText().toString()).toString());
                    return;
                }
        }
    }
}
