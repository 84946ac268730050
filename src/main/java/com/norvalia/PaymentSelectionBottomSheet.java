/*
 * Bottom sheet that lets the user choose one of three payment options and reports the choice once
 * confirmed. show creates the sheet, stores the listener and displays it. onViewCreated binds the
 * views, expands the sheet, animates the header and wires the clicks. Each card click records its
 * method in selectedMethod through updateSelection. Confirm passes the recorded method to the
 * listener and dismisses only after a card has been chosen; cancel just dismisses.
 */
package com.norvalia;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.example.commonutils.CommonIds;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PaymentSelectionBottomSheet extends BottomSheetDialogFragment {

    // ── Payment method types ──────────────────────────────────────────────────
    public enum PaymentMethod {
        /**
         * ZACKPAY is tied to the second UPI card; updateSelection treats any value other than
         * WALLET and UPI as that card.
         */
        WALLET,
        UPI,
        ZACKPAY
    }

    // ── Callback interface ────────────────────────────────────────────────────
    public interface OnPaymentSelectedListener {
        /**
         * Called from the confirm button only with a non-null method, just before the sheet
         * dismisses.
         */
        void onPaymentSelected(PaymentMethod method);
    }

    // ── Internal state ────────────────────────────────────────────────────────
    public OnPaymentSelectedListener listener;
    public PaymentMethod selectedMethod = null;   // null = nothing selected yet

    // ── Views ─────────────────────────────────────────────────────────────────
    public FrameLayout walletCard, upiCard, upiCard2;
    public ImageView walletCheck, upiCheck, upiCheck2;
    /**
     * Its enabled state comes from the layout until updateSelection enables it; the confirm
     * handler checks selectedMethod itself, so a tap before any choice does nothing.
     */
    public Button confirmButton;
    public TextView cancelText, headerEmoji;

    // ── Static factory ────────────────────────────────────────────────────────
    public static void show(FragmentManager fragmentManager,
                            @NonNull OnPaymentSelectedListener listener) {
        PaymentSelectionBottomSheet sheet = new PaymentSelectionBottomSheet();
        // The listener lives only in a field, not in the fragment arguments, so a sheet that the
        // FragmentManager recreates after a configuration change has a null listener and is
        // dismissed in onViewCreated.
        sheet.listener = listener;
        sheet.show(fragmentManager, "PaymentSelectionSheet");
    }

    // ── Fragment lifecycle ────────────────────────────────────────────────────
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the view to the container itself.
        return inflater.inflate(LayoutIds.fragment_payment_selection_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sheet without a listener, such as one restored by the system, could not deliver a
        // choice, so it closes before any view is bound.
        if (listener == null) {
            dismiss();
            return;
        }

        // Bind views
        walletCard  = view.findViewById(ViewIds.card_wallet);
        upiCard     = view.findViewById(ViewIds.card_upi);
        upiCard2    = view.findViewById(ViewIds.card_upi_2);
        walletCheck = view.findViewById(ViewIds.iv_wallet_check);
        upiCheck    = view.findViewById(ViewIds.iv_upi_check);
        upiCheck2   = view.findViewById(ViewIds.iv_upi_check_2);
        confirmButton = view.findViewById(ViewIds.btn_confirm);
        cancelText  = view.findViewById(ViewIds.tv_cancel);
        headerEmoji = view.findViewById(ViewIds.tv_header_emoji);

        // Force full-height expansion so content is never clipped
        if (getDialog() instanceof BottomSheetDialog) {
            BottomSheetDialog d = (BottomSheetDialog) getDialog();
            // design_bottom_sheet is the Material container around the content; with skipCollapsed
            // set, a downward drag hides the sheet instead of stopping at the peek height.
            FrameLayout sheet = d.findViewById(R.id.design_bottom_sheet);
            if (sheet != null) {
                BottomSheetBehavior<FrameLayout> b = BottomSheetBehavior.from(sheet);
                b.setState(BottomSheetBehavior.STATE_EXPANDED);
                b.setSkipCollapsed(true);
            }
        }

        // Header emoji pop animation
        headerEmoji.setScaleX(0f);
        headerEmoji.setScaleY(0f);

        ObjectAnimator emojiX = ObjectAnimator.ofFloat(headerEmoji, "scaleX", 0f, 1f);
        ObjectAnimator emojiY = ObjectAnimator.ofFloat(headerEmoji, "scaleY", 0f, 1f);

        AnimatorSet emojiSet = new AnimatorSet();
        emojiSet.playTogether(emojiX, emojiY);
        emojiSet.setDuration(450);
        emojiSet.setStartDelay(150);
        emojiSet.setInterpolator(new OvershootInterpolator(1.5f));
        emojiSet.start();

        // Click listeners
        walletCard.setOnClickListener(v -> {
            animavitePress(walletCard);
            updateSelection(PaymentMethod.WALLET);
        });
        upiCard.setOnClickListener(v -> {
            animavitePress(upiCard);
            updateSelection(PaymentMethod.UPI);
        });
        upiCard2.setOnClickListener(v -> {
            animavitePress(upiCard2);
            updateSelection(PaymentMethod.ZACKPAY);
        });
        confirmButton.setOnClickListener(v -> {
            animavitePress(confirmButton);
            // With no selection a tap only plays the press animation; the listener check repeats
            // the guard in onViewCreated.
            if (selectedMethod != null && listener != null) {
                listener.onPaymentSelected(selectedMethod);
                dismiss();
            }
        });

        cancelText.setOnClickListener(v -> dismiss());

    }

    // ── Selection logic ───────────────────────────────────────────────────────
    public void updateSelection(PaymentMethod method) {
        // One check mark and one selected background are lit: WALLET lights the first card, UPI
        // the second, and every other value, ZACKPAY or even null, the third.
        selectedMethod = method;
        boolean isWallet = (method == PaymentMethod.WALLET);
        boolean isUpi    = (method == PaymentMethod.UPI);

        // Checkmarks
        walletCheck.setImageResource(isWallet ? CommonIds.ic_radio_checked : CommonIds.ic_radio_unchecked);
        upiCheck.setImageResource(isUpi       ? CommonIds.ic_radio_checked : CommonIds.ic_radio_unchecked);
        upiCheck2.setImageResource(!isWallet && !isUpi ? CommonIds.ic_radio_checked : CommonIds.ic_radio_unchecked);

        // Card backgrounds
        walletCard.setBackground(ContextCompat.getDrawable(requireContext(),
                isWallet ? CommonIds.bg_payment_card_wallet_selected : CommonIds.bg_payment_card_wallet));

        upiCard.setBackground(ContextCompat.getDrawable(requireContext(),
                isUpi ? CommonIds.bg_payment_card_upi_selected : CommonIds.bg_payment_card_upi));

        upiCard2.setBackground(ContextCompat.getDrawable(requireContext(),
                !isWallet && !isUpi ? CommonIds.bg_payment_card_upi_selected : CommonIds.bg_payment_card_upi));

        // Confirm button animation
        boolean wasEnabled = confirmButton.isEnabled();
        confirmButton.setEnabled(true);
        confirmButton.setAlpha(1f);

        if (!wasEnabled) {
            confirmButton.setScaleX(0.85f);
            confirmButton.setScaleY(0.85f);
            confirmButton.animate()
                    .scaleX(1f).scaleY(1f)
                    .setDuration(300)
                    .setInterpolator(new OvershootInterpolator(1.8f))
                    .start();
        }
    }

    // ── Press animation ───────────────────────────────────────────────────────
    public static void animavitePress(View view) {
        // Shrinks the view to 96% over 100 ms, then the end action restores full size over another
        // 100 ms; the caller's work runs at once and does not wait for it.
        view.animate()
                .scaleX(0.96f).scaleY(0.96f)
                .setDuration(100)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(100).start())
                .start();
    }
}
