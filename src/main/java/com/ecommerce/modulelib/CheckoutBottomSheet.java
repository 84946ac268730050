/*
 * Shows the checkout form as a rounded bottom sheet. onViewCreated binds every input and button,
 * selects the customer radio and starts an address lookup from the session coordinates. It then
 * wires the listeners: CheckoutClickListener modes 0, 1 and 2 for checkout, saved addresses and
 * copying the address, and CheckedChangeListener modes 0 and 1 for the retailer and customer
 * radios. Those listeners read and write the public view fields directly, and the checkout and
 * saved-address handlers also need checkoutData to be set before a tap.
 */
package com.ecommerce.modulelib;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norvalia.customView.SmartInputField;
import com.example.commonutils.StyleResIds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class CheckoutBottomSheet extends BottomSheetDialogFragment {
    /**
     * Supplies the cart activity and the listener that the payment and address callbacks use. It
     * is not assigned in this class, so the caller sets it before the checkout or saved-address
     * buttons are used.
     */
    public CartCheckoutRequest checkoutData;
    public Button checkoutButton;
    public TextView copyHomeText;
    public SmartInputField customerAddress;
    public SmartInputField customerEmail;
    public SmartInputField customerMobile;
    public SmartInputField customerName;
    public Button savedAddressButton;
    public SmartInputField shippingAddress;
    public RadioButton custRadio;
    public RadioButton retailerRadio;

    @Override
    public final int getTheme() {
        return StyleResIds.BottomSheetDialogRounded;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false, so the fragment machinery adds the view itself.
        return layoutInflater.inflate(LayoutIdConstants.bottom_sheet_checkout, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.custRadio = (RadioButton) view.findViewById(ViewIdConstants.custRadio);
        this.retailerRadio = (RadioButton) view.findViewById(ViewIdConstants.retailerRadio);
        this.customerName = (SmartInputField) view.findViewById(ViewIdConstants.cust_name);
        this.customerMobile = (SmartInputField) view.findViewById(ViewIdConstants.cust_mob_no);
        this.customerEmail = (SmartInputField) view.findViewById(ViewIdConstants.cust_email);
        this.customerAddress = (SmartInputField) view.findViewById(ViewIdConstants.cust_address);
        this.shippingAddress = (SmartInputField) view.findViewById(ViewIdConstants.shipping_address);
        this.savedAddressButton = (Button) view.findViewById(ViewIdConstants.btnSavedAddress);
        this.copyHomeText = (TextView) view.findViewById(ViewIdConstants.tvCopyHome);
        this.checkoutButton = (Button) view.findViewById(ViewIdConstants.checkout_button);
        // The radio is checked before its listener is attached at the end of this method, so this
        // starting selection does not run the clearing branch of CheckedChangeListener.
        RadioButton radioButton = this.custRadio;
        (radioButton == null ? null : radioButton).setChecked(true);
        // The first address lookup is made directly here instead, with SearchInputSetter mode 0
        // receiving the result. The session coordinates must parse as doubles.
        com.norvalia.AppHelpers.lookUpAddress(requireActivity(), Double.parseDouble(com.norvalia.SessionGlobals.latitude),
                Double.parseDouble(com.norvalia.SessionGlobals.longitude), new SearchInputSetter(this, 0));
        Dialog dialog = getDialog();
        // getDialog is typed as a plain Dialog, so the cast is guarded. Without a
        // BottomSheetDialog, the sheet keeps its default behavior.
        BottomSheetDialog bottomSheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        if (bottomSheetDialog != null) {
            // Open fully expanded and skip the collapsed state
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
            if (behavior != null) {
                // 3 is BottomSheetBehavior.STATE_EXPANDED.
                behavior.setState(3);
                behavior.setSkipCollapsed(true);
                behavior.setFitToContents(true);
            }
        }
        Button button = this.checkoutButton;
        (button == null ? null : button).setOnClickListener(new CheckoutClickListener(this, 0));
        View savedAddressView = this.savedAddressButton;
        (savedAddressView == null ? null : savedAddressView).setOnClickListener(new CheckoutClickListener(this, 1));
        TextView textView = this.copyHomeText;
        (textView == null ? null : textView).setOnClickListener(new CheckoutClickListener(this, 2));
        RadioButton retailerButton = this.retailerRadio;
        (retailerButton == null ? null : retailerButton).setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        RadioButton customerButton = this.custRadio;
        (customerButton != null ? customerButton : null).setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
    }
}
