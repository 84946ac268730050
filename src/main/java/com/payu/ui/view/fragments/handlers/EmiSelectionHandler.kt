/*
 * Binds a group of EMI tenure-selection views, assigned from outside through the nullable public
 * fields, to the LiveData of an EmiViewModel. observeViewModel registers observers that pass each
 * emitted value to a companion function, which sets text, visibility, enabled state, alpha or
 * stroke and background colors. Every view access is null-safe, so a view that was never assigned
 * is skipped. Clicks ask the view model to inflate the tenure layout, and focus changes are
 * written back into focusValue, whose observer then recolors the fields. The views and viewModel
 * must be assigned before events arrive, or those events change nothing.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.EmiViewModel

import java.util.ArrayList

/**
 * The activity is used to resolve strings and colors, and to check that it is not finishing or
 * destroyed before doing so.
 */
public class EmiSelectionHandler(private val fragment: FragmentActivity) : View.OnFocusChangeListener,
    View.OnClickListener {

    // Required Views
    var titleText: TextView? = null
    /**
     * The tenure container's enabled state, alpha, background drawable and stroke color are all
     * driven by the observers below.
     */
    var tenureContainer: ConstraintLayout? = null
    var installmentText: TextView? = null
    var secondaryText: TextView? = null
    var errorView: TextView? = null
    var messageText: TextView? = null
    /**
     * focusLayout takes focus whenever focusValue becomes true.
     */
    var focusLayout: ConstraintLayout? = null
    var summaryView: TextView? = null

    /**
     * onClick and onFocusChange use only this field; observeViewModel does not assign it, because
     * it receives its own view model argument.
     */
    var viewModel: EmiViewModel? = null

    /**
     * With dim true, three views drop to half alpha, the container background is reset and the
     * title is hidden. With dim false, only alpha is restored; the background and title visibility
     * are left as they are.
     */
    fun setDimmed(dim: Boolean) {
        if (dim) {
            summaryView?.alpha = 0.5f
            tenureContainer?.alpha = 0.5f
            installmentText?.alpha = 0.5f
            tenureContainer?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
            titleText?.visibility = View.GONE
        } else {
            summaryView?.alpha = 1.0f
            tenureContainer?.alpha = 1.0f
            installmentText?.alpha = 1.0f
            // The installment text is recolored only while it still contains the
            // select-installment prompt. getString and getColor are skipped once the activity is
            // finishing or destroyed.
            if (!fragment.isFinishing && !fragment.isDestroyed && installmentText?.text?.contains(fragment.getString(R.string.payu_select_installment)) == true) {
                installmentText?.setTextColor(fragment.let { it1 ->
                    ContextCompat.getColor(
                        it1,
                        R.color.payu_color_8f9dbd
                    )
                })
            }
        }
    }

    /**
     * Focus is requested on the container before the layout id is stored and inflateTenureView is
     * called.
     */
    override fun onClick(view: View) {
        tenureContainer?.requestFocus()
        viewModel?.let {
            it.tenureLayoutValue.value = R.layout.layout_emi_tenure
            it.inflateTenureView()
        }
    }

    /**
     * Writing to focusValue triggers the focusValue observer, which recolors the fields through
     * setFocusColorToEmiFields.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        viewModel?.focusValue?.value = hasFocus
    }

    // Listener is need to be installed for emi
    fun observeViewModel(viewModel: EmiViewModel, context: Context) {
        // Each observer is bound to the context cast to LifecycleOwner; the cast throws
        // ClassCastException if the context is not one. Several sources below are observed more
        // than once, so each of their emissions runs every handler registered for them.
        viewModel.emiTitleLabel?.observe(
            context as LifecycleOwner,
            { title -> setTitleLabel(this, title) })

        viewModel.focusValue?.observe(
            context as LifecycleOwner,
            { focus -> setFocusColorToEmiFields(this, focus, context) })

        viewModel.emiInstallmentSummaryView?.observe(
            context as LifecycleOwner,
            { value -> setInstallmentSummary(this, value) })

        viewModel.emiInteractable?.observe(
            context as LifecycleOwner,
            { flat -> setInteractableEmiDetails(this, flat) }
        )

        viewModel.emiTitleSummaryView?.observe(
            context as LifecycleOwner,
            { title -> setTitleTextView(this, title) })

        // Any emission, whatever the list contains, only undims the views.
        viewModel.setTenureTextChange?.observe(
            context as LifecycleOwner,
            { summaryText -> checkLayoutConditionForSummary(this, summaryText) })

        viewModel.eMIErrorMessage?.observe(
            context as LifecycleOwner,
            { message -> setErrorMessageEmiView(this, message) })

        viewModel.emiInteractable?.observe(
            context as LifecycleOwner,
            { setIdleEmiUi(this, it) })

        viewModel.emiInstallmentSummaryView?.observe(
            context as LifecycleOwner,
            { value -> setInstallmentSummary(this, value) })

        viewModel.emiTitleLabel?.observe(
            context as LifecycleOwner,
            { title -> setTitleLabel(this, title) })

        viewModel.setErrorState?.observe(
            context as LifecycleOwner,
            { errorState -> setErrorStateUi(this, errorState, context) })

        // Both this observer and setDimmed(true) change title visibility, so whichever runs last
        // decides it.
        viewModel.isEMI9pointEnabled?.observe(
            context as LifecycleOwner
        ) {
            setTitleVisibility(this, it)
        }
    }

    companion object {

        fun setTitleLabel(handler: EmiSelectionHandler, string: String?) {

            handler.titleText?.let { it.text = string }

        }

        private fun setTitleTextView(handler: EmiSelectionHandler, string: String?) {
        }

        private fun setInstallmentSummary(handler: EmiSelectionHandler, string: String?) {
            handler.installmentText?.let { it.text = string }
        }

        /**
         * A true flag disables the text and container views and dims them; a false flag enables
         * them and undims them.
         */
        private fun setInteractableEmiDetails(handler: EmiSelectionHandler, flag: Boolean) {
            handler.installmentText?.isEnabled = flag.not()
            handler.secondaryText?.isEnabled = flag.not()
            handler.tenureContainer?.isEnabled = flag.not()
            handler.setDimmed(flag)
        }

        private fun setIdleEmiUi(handler: EmiSelectionHandler, flag: Boolean) {
            handler.installmentText?.isEnabled = flag.not()
            handler.secondaryText?.isEnabled = flag.not()
            handler.tenureContainer?.isEnabled = flag.not()
            handler.setDimmed(flag)

        }

        /**
         * On focus, the stroke uses the configured primary color, or R.color.one_payu_colorPrimary
         * when no config value is available. Both texts are then darkened and focus moves on to
         * focusLayout.
         */
        private fun setFocusColorToEmiFields(handler: EmiSelectionHandler, flag: Boolean, context: Context) {
            if (flag) {
                ViewUtils.updateStrokeColor(
                    context = context, view = handler.tenureContainer, hexColorString = SdkUiInitializer.apiLayer?.config?.primaryColor, defaultColorRes = R.color.one_payu_colorPrimary
                )
                handler.installmentText?.setTextColor(
                    ContextCompat.getColor(context, R.color.payu_color_0d1b2e)
                )
                handler.secondaryText?.setTextColor(
                    ContextCompat.getColor(context, R.color.payu_color_0d1b2e)
                )
                handler.focusLayout?.requestFocus()
            } else {
                ViewUtils.updateStrokeColor(
                    context = context, view = handler.tenureContainer, defaultColorRes = 0
                )
            }

        }

        private fun checkLayoutConditionForSummary(handler: EmiSelectionHandler, clear: ArrayList<*>?) {
            handler.setDimmed(false)

        }

        /**
         * A null value is treated like false, so the title is hidden.
         */
        private fun setTitleVisibility(handler: EmiSelectionHandler, isEmiNinePointVisible: Boolean?) {
            if (isEmiNinePointVisible == true) {
                handler.titleText?.visibility = View.VISIBLE
            } else {
                handler.titleText?.visibility = View.GONE
            }
        }

        /**
         * A null state hides the error view, the same as false. When the view is shown, its
         * background takes the primary color with the same fallback resource.
         */
        private fun setErrorStateUi(handler: EmiSelectionHandler, errorSate: Boolean?, context: Context) {
            if (errorSate == true) { //issue is shown
                handler.errorView?.visibility = View.VISIBLE
                ViewUtils.updateBackgroundColor(context = context, view = handler.errorView, hexColorString = SdkUiInitializer.apiLayer?.config?.primaryColor, defaultColorRes = R.color.one_payu_colorPrimary)
            } else {
                handler.errorView?.visibility = View.GONE //issue is hidden
            }
        }

        /**
         * A null message hides the message view, and any non-null message is shown.
         */
        private fun setErrorMessageEmiView(handler: EmiSelectionHandler, message: String?) {
            if (message != null) {
                handler.messageText?.text = message
                handler.messageText?.visibility = View.VISIBLE
            } else {
                handler.messageText?.visibility = View.GONE
            }
        }
}
}
