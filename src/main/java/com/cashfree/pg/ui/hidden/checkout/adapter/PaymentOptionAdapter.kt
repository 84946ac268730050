/*
 * Binds one RecyclerView adapter to two different lists, chosen by the constructor: viewType 0
 * shows EMI banks in a checkout dialog, and viewType 1 shows service operators with their logos.
 * The untyped fields are reused per viewType: theme is a CFTheme or a label, orderInfo holds order
 * details or the last picture directory, host holds the checkout activity or the last logo file,
 * and extra holds the current plan list or a Context. onCreateViewHolder and onBindViewHolder
 * switch on viewType rather than on their type argument, so every cast holds only for the matching
 * constructor.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter

import android.content.Context
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption
import com.cashfree.pg.ui.c as CheckoutDrawables
import com.cashfree.pg.ui.e as CheckoutLayouts
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.checkout.dialog.b as CheckoutDialog
import com.cashfree.pg.ui.hidden.checkout.subview.payment.r as SwitchingClickListener
import com.cashfree.pg.ui.hidden.utils.UrlUtils
import com.google.android.datatransport.runtime.backends.f
import com.google.firebase.messaging.t
import com.nornenix.BeansLib.OperatorBean
import com.nornenix.DrawableIds
import com.nornenix.IdRes
import com.nornenix.LayoutIds
import com.nornenix.MainActivity
import com.nornenix.adpter.MenuViewHolder
import com.squareup.picasso.Picasso
import java.io.File
import java.util.Locale

/**
 * Adapter shared by two lists; [viewType] 0 shows EMI banks, 1 shows service operators.
 */
class PaymentOptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A CFTheme in mode 0, which is passed to each BankViewHolder. In mode 1 it holds the label
     * string.
     */
    val theme: Any?
    var orderInfo: Any? = null
    val items: ArrayList<Any?>
    var extra: Any? = null
    var host: Any? = null
    var owner: Any? = null
    /**
     * Fixed at construction (0 for the bank list, 1 for the operator list), and this, not
     * getItemViewType, drives every switch below.
     */
    val viewType: Int

    /**
     * Copies options into a new list, so later changes to the caller's list do not reach this
     * adapter.
     */
    constructor(
        theme: CFTheme,
        orderDetails: OrderDetails,
        options: ArrayList<*>,
        activity: CashfreeNativeCheckoutActivity,
        dialog: CheckoutDialog
    ) {
        viewType = 0
        items = ArrayList()
        extra = ArrayList<Any?>()
        this.theme = theme
        orderInfo = orderDetails
        items.clear()
        items.addAll(options)
        host = activity
        owner = dialog
    }

    /**
     * Keeps the caller's list itself, so changes to it show after a notify call. owner becomes a
     * MainActivity created here and is later cast back to call sendRequest.
     */
    constructor(context: Context, list: ArrayList<*>, label: String?) {
        viewType = 1
        extra = context
        items = list as ArrayList<Any?>
        theme = label
        owner = MainActivity()
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> {
                val arr = items
                arr.size
            }
            else -> items.size
        }
    }

    /**
     * The type argument is ignored: viewType alone picks the layout and the holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(CheckoutLayouts.cf_dialog_item_emi_bank, parent, false)
                BankViewHolder(view, theme as CFTheme)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(LayoutIds.np_linearlayout_row, parent, false)
                val holder = MenuViewHolder(view)
                holder.icon = view.findViewById<ImageView>(IdRes.item_image)
                holder.label = view.findViewById<TextView>(IdRes.item_text)
                holder.rowView = view
                holder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val bankViewHolder = holder as BankViewHolder
                // Uses adapterPosition rather than the position argument, and this same value is
                // given to the click listener below.
                val position = bankViewHolder.adapterPosition
                val emiPaymentOption = items[position] as EmiPaymentOption

                // The logo key is the bank's nick in lowercase under the default locale, with
                // "128/" as the second argument.
                val bankLogoUrl = UrlUtils.getUrlFromKey(emiPaymentOption.emiOption.nick.lowercase(Locale.getDefault()), "128/")

                val bankName = emiPaymentOption.emiOption.display
                if (bankName != null) {
                    // Example: "Some-Bank EMI" loses its dash to become "SomeBank EMI", then the
                    // regex strips a trailing " EMI" in any case, giving "SomeBank". A null
                    // display leaves whatever text the recycled holder already had.
                    bankViewHolder.bankName.text = bankName.replace("-", "").replace(" [eE][mM][iI]$".toRegex(), "")
                }
                bankViewHolder.bankLogo.loadUrl(bankLogoUrl, CheckoutDrawables.cf_ic_bank_placeholder)

                // Called on every bind, before the expanded check, so the option's flag is reset
                // each time its row is bound.
                emiPaymentOption.resetEmiCardDetailViewAddedFlag()

                val isEmiPlansListExpanded = emiPaymentOption.isEmiPlanViewExpanded
                val emiPlansList = bankViewHolder.emiPlansList
                // An expanded row gets a new nested adapter on every bind, built from a copy of
                // emiDetailInfo. extra keeps that copy, so it refers to whichever expanded bank
                // was bound most recently.
                if (isEmiPlansListExpanded) {
                    bankViewHolder.setExpanded(true)
                    val emiDetailInfo = emiPaymentOption.emiDetailInfo
                    val emiDetailList = ArrayList(emiDetailInfo)
                    extra = emiDetailList
                    val currencySymbol = (orderInfo as OrderDetails).orderCurrency
                    val checkoutActivity: CashfreeNativeCheckoutActivity = host as CashfreeNativeCheckoutActivity
                    val emiOption = emiPaymentOption.emiOption
                    val emiSchemeItem = i(
                        bankViewHolder.theme,
                        emiOption,
                        emiDetailList,
                        currencySymbol
                    )
                    emiSchemeItem.j = t(checkoutActivity, emiPaymentOption, emiDetailList, emiSchemeItem, 12)
                    emiPlansList.layoutManager = LinearLayoutManager(checkoutActivity, 1, false)
                    emiPlansList.adapter = emiSchemeItem
                    // The decoration is removed before being added again, so rebinding the same
                    // holder does not stack duplicate dividers.
                    val itemDecoration = bankViewHolder.itemDecoration
                    if (itemDecoration != null) {
                        emiPlansList.removeItemDecoration(itemDecoration)
                        val dividerDrawable = bankViewHolder.dividerDrawable
                        if (dividerDrawable != null) {
                            itemDecoration.setDrawable(dividerDrawable)
                        }
                        emiPlansList.addItemDecoration(itemDecoration)
                    }
                } else {
                    // Only this holder's plan list is detached; the open plan list in extra may
                    // belong to the bank that is expanded now, so it is left as it is.
                    bankViewHolder.setExpanded(false)
                    if (emiPlansList.getAdapter() != null) {
                        emiPlansList.adapter = null
                    }
                }
                // Set again on every bind, so a recycled holder's button always carries its
                // current position.
                val clickHandler = ExpandClickListener(position, 1, this)
                bankViewHolder.expandButton.setOnClickListener(clickHandler)
            }
            else -> {
                val viewHolder = holder as MenuViewHolder
                val item = items[position] as OperatorBean
                val name = item.serviceName
                viewHolder.label.setText(name)
                val activity: MainActivity = owner as MainActivity
                // Overwritten on each bind: the public Pictures directory when external storage is
                // mounted, otherwise the data directory.
                orderInfo = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                } else {
                    Environment.getDataDirectory()
                }
                val context = extra as Context
                // Looks for a bundled drawable named "img" followed by the service id, so id 42
                // looks up img42. getIdentifier returns 0 when no such drawable exists.
                val resId = context.resources.getIdentifier("img" + item.serviceId, "drawable", context.packageName)
                // The cached logo path is the directory above, then appName, then the service id
                // with ".jpg", for example .../appName/42.jpg. host is overwritten with this file
                // on every bind.
                host = File((orderInfo as File).getAbsoluteFile().toString() + '/' + com.norvalia.NPSession.appName + '/' + item.serviceId + ".jpg")
                val view: ImageView = viewHolder.icon
                // Order of preference: the bundled drawable, then the cached file, and only then
                // the placeholder together with a request for the logo.
                if (resId != 0) {
                    Picasso.get().load(resId).fit().placeholder(DrawableIds.npic_imagenotavailable).error(DrawableIds.npic_imagenotavailable).into(view)
                } else if ((host as File).exists()) {
                    Picasso.get().load(host as File).fit().placeholder(DrawableIds.npic_imagenotavailable).error(DrawableIds.npic_imagenotavailable).into(view)
                } else {
                    try {
                        Picasso.get().load(DrawableIds.npic_imagenotavailable).fit().placeholder(DrawableIds.npic_imagenotavailable).error(DrawableIds.npic_imagenotavailable).into(view)
                        // The placeholder is loaded first, so the row shows an image while the
                        // request runs. The request carries the service id in its body, along with
                        // the context and an f built with this adapter and the item.
                        activity.sendRequest("<REQTYPE>NPWAGSLO</REQTYPE><SID>" + item.serviceId + "</SID>", "NPWA_GetServiceLogo", context, f(25, this, item))
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                // Row clicks go to a listener built with this adapter and the bound item, and it
                // is replaced on every bind.
                viewHolder.rowView.setOnClickListener(SwitchingClickListener(20, this, item))
            }
        }
    }
}
