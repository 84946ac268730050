/*
 * Responds to the two customer-type radio buttons of CheckoutBottomSheet by rewriting its form
 * fields. Mode 0 fills the name, mobile, email and address from the session account details and
 * hides the saved-address button. Any other mode clears all five inputs, shows that button and,
 * when the address is left blank, starts an address lookup from the session coordinates. Both
 * branches act only when the button becomes checked, and both read the sheet's view fields, so
 * onViewCreated must have bound them before the listener fires.
 */
package com.ecommerce.modulelib;

import android.view.View;
import android.widget.CompoundButton;

import com.norvalia.customView.SmartInputField;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 for account details and anything else for a fresh
     * entry. CheckoutBottomSheet passes 0 for the retailer radio and 1 for the customer radio.
     */
    public final int mode;
    public final CheckoutBottomSheet sheet;

    public CheckedChangeListener(CheckoutBottomSheet checkoutBottomSheet, int i) {
        this.mode = i;
        this.sheet = checkoutBottomSheet;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int currentMode = this.mode;
        CheckoutBottomSheet checkoutBottomSheet = this.sheet;
        switch (currentMode) {
            case 0:
                // Fill the form from the stored account details
                if (isChecked) {
                    SmartInputField nameField = checkoutBottomSheet.customerName;
                    if (nameField == null) {
                        nameField = null;
                    }
                    // The name is the first and last name joined by one space, e.g. first "A" and
                    // last "B" gives "A B".
                    nameField.setText(com.norvalia.SessionGlobals.firstName + " " + com.norvalia.SessionGlobals.lastName);
                    SmartInputField mobileField = checkoutBottomSheet.customerMobile;
                    if (mobileField == null) {
                        mobileField = null;
                    }
                    mobileField.setText(com.norvalia.SessionGlobals.mobileNo);
                    SmartInputField emailField = checkoutBottomSheet.customerEmail;
                    if (emailField == null) {
                        emailField = null;
                    }
                    emailField.setText(com.norvalia.SessionGlobals.email);
                    SmartInputField addressInput = checkoutBottomSheet.customerAddress;
                    SmartInputField addressField = addressInput != null ? addressInput : null;
                    addressField.setText(com.norvalia.SessionGlobals.address);
                    // Only the saved-address button is hidden in this branch; the shipping address
                    // keeps whatever it held before.
                    View savedAddressView = checkoutBottomSheet.savedAddressButton;
                    (savedAddressView != null ? savedAddressView : null).setVisibility(View.GONE);
                    break;
                }
                // Reached when the button is unchecked, so losing the selection leaves the fields
                // untouched.
                break;
            default:
                // Clear the form for a new customer entry
                if (isChecked) {
                    SmartInputField nameField = checkoutBottomSheet.customerName;
                    if (nameField == null) {
                        nameField = null;
                    }
                    // All five inputs are cleared, shipping included, so nothing from an earlier
                    // selection carries over.
                    nameField.setText("");
                    SmartInputField mobileField = checkoutBottomSheet.customerMobile;
                    if (mobileField == null) {
                        mobileField = null;
                    }
                    mobileField.setText("");
                    SmartInputField emailField = checkoutBottomSheet.customerEmail;
                    if (emailField == null) {
                        emailField = null;
                    }
                    emailField.setText("");
                    SmartInputField addressField = checkoutBottomSheet.customerAddress;
                    if (addressField == null) {
                        addressField = null;
                    }
                    addressField.setText("");
                    SmartInputField shippingField = checkoutBottomSheet.shippingAddress;
                    if (shippingField == null) {
                        shippingField = null;
                    }
                    shippingField.setText("");
                    View savedAddressView = checkoutBottomSheet.savedAddressButton;
                    if (savedAddressView == null) {
                        savedAddressView = null;
                    }
                    // The saved-address button is shown again here, undoing the hide done by mode
                    // 0.
                    savedAddressView.setVisibility(View.VISIBLE);
                    SmartInputField addressCheckField = checkoutBottomSheet.customerAddress;
                    if (addressCheckField == null) {
                        addressCheckField = null;
                    }
                    // Trims the address text that was just cleared, and when nothing remains,
                    // looks up the address for the session latitude and longitude, with
                    // SearchInputSetter mode 1 receiving it. Both coordinate strings must parse as
                    // doubles, or Double.parseDouble throws NumberFormatException.
                    if (kotlin.text.StringsKt.trim((CharSequence) addressCheckField.getText().toString()).toString().length() == 0) {
                        com.norvalia.AppHelpers.lookUpAddress(checkoutBottomSheet.requireActivity(),
                                Double.parseDouble(com.norvalia.SessionGlobals.latitude),
                                Double.parseDouble(com.norvalia.SessionGlobals.longitude), new SearchInputSetter(checkoutBottomSheet, 1));
                        break;
                    }
                }
                break;
        }
    }
}
