/*
 * Binds rows for several unrelated lists through one RecyclerView adapter: amount check boxes,
 * order cards, transaction report rows and category chips. Each constructor picks a viewType and
 * stores a list, a host object and an int whose meaning varies, and RecyclerView then calls
 * getItemCount, onCreateViewHolder and onBindViewHolder, which all read those fields. Order rows
 * pass their price strings to the static buildOrderSummary and fall back to a plain product list
 * when parsing fails. Click and check listeners are created on every bind and receive this
 * adapter, so they can reach its fields.
 */
package com.norvalia.AdapterLib;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.AmountItem;
import com.norvalia.ClickDispatcher;
import com.norvalia.ClickHandler2;
import com.ecommerce.modulelib.EcommAdapter.CopyLongClickListener;
import com.ecommerce.modulelib.EcommAdapter.OrderViewHolder;
import com.ecommerce.modulelib.EcommAdapter.QuantityClickListener;
import com.ecommerce.modulelib.EcommBeans.BuyMode;
import com.ecommerce.modulelib.ViewIdConstants;
import com.example.commonutils.ColorRes;
import com.example.commonutils.StringResourceIds;
import com.dradazo.FinoMATM_Rptinput;
import com.dradazo.FinoMatmEntry;
import com.dradazo.FinoMatmHolder;
import com.dradazo.LayoutResources;
import com.dradazo.ViewIds;
import com.dradazo.giftCard.AllVoucherActivity;
import com.dradazo.giftCard.CategoryViewHolder;
import com.dradazo.giftCard.VoucherActivityHolder;
import com.nornenix.NPUtilityDetails;
import com.nornenix.IdRes;
import com.nornenix.BeansLib.RechargeAmountItem;
import com.nornenix.adpter.RechargeAmountListener;

import java.util.ArrayList;

/**
 * One adapter serves several unrelated lists. The constructor fixes viewType, and both
 * onCreateViewHolder and onBindViewHolder switch on that field, so all rows of one instance share
 * a holder type: 0 CheckBoxHolder, 1 OrderViewHolder, 2 FinoMatmHolder, 3 CategoryViewHolder, 4
 * CheckBoxHolder. What context and layoutRes hold depends on viewType.
 */
public final class MultiViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once by the chosen constructor. Every switch below reads this field, never the vType
     * argument RecyclerView passes in, so one instance never mixes row kinds.
     */
    public final int viewType;
    /**
     * Layout resource for viewTypes 1, 2 and 4, and for 0, where the no-arg constructor leaves it
     * 0. For viewType 3 it instead holds the position of the selected category, compared against
     * pos when binding.
     */
    public int layoutRes;
    /**
     * Raw list whose element type follows viewType: AmountItem for 0, BuyMode for 1, FinoMatmEntry
     * for 2, String for 3 and RechargeAmountItem for 4. onBindViewHolder casts each element, so a
     * list of the wrong type fails with ClassCastException at bind time.
     */
    public ArrayList items;
    /**
     * Holds a Context for viewType 1, a FinoMATM_Rptinput for 2, an AllVoucherActivity for 3, a
     * new empty ArrayList for 4 and null for 0; only types 1 and 3 cast it back.
     */
    public Object context;
    /**
     * Holds an empty string for viewType 2, the VoucherActivityHolder for 3 and the
     * NPUtilityDetails controller for 4; the other constructors leave it null.
     */
    public Object listener;

    /**
     * Both strings are static, so every adapter instance and anything reading them through the
     * class sees the same values; sharedText starts null and defaultText starts empty.
     */
    public static String sharedText = null;
    public static String defaultText = "";

    // --------------------------- CONSTRUCTORS ---------------------------
    public MultiViewAdapter(){
        // Leaves items, context and listener null and layoutRes 0, so items and a layout must be
        // assigned before RecyclerView asks for a count or creates holders; the default create
        // branch inflates layoutRes.
        viewType = 0;
    }

    /**
     * Keeps the given layout in layoutRes; onCreateViewHolder inflates it from the parent's
     * context, not from this context.
     */
    public MultiViewAdapter(FinoMATM_Rptinput context, ArrayList<FinoMatmEntry> items, int layoutRes) {
        viewType = 2;
        this.items = items;
        this.context = context;
        this.listener = "";
        this.layoutRes = layoutRes;
    }

    /**
     * layoutRes starts at 0, so the first category is drawn selected on the first bind.
     */
    public MultiViewAdapter(AllVoucherActivity context, ArrayList<String> items, VoucherActivityHolder listener) {
        viewType = 3;
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.layoutRes = 0;
    }

    /**
     * Stores the controller in listener and an empty ArrayList in context; onCreateViewHolder
     * inflates itemLayout from the parent's context.
     */
    public MultiViewAdapter(NPUtilityDetails utilityDetailsController,
                               ArrayList<RechargeAmountItem> bList, int itemLayout) {
        viewType = 4;
        this.listener = utilityDetailsController;
        this.layoutRes = itemLayout;
        this.context = new ArrayList<>();
        this.items = bList;
    }

    /**
     * The only type whose bind casts context to Context for string and color lookups, so context
     * must be a usable Context.
     */
    public MultiViewAdapter(Context context, int layout, ArrayList<BuyMode> items) {
        viewType = 1;
        this.context = context;
        this.layoutRes = layout;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Only viewType 1 counts a null list as zero rows; every other type calls size() directly
        // on items.
        switch (viewType) {
            case 1:
                return items != null ? items.size() : 0;
            default:
                return items.size();
        }
    }

    //--------------------------------------- BEAN + BINDER ---------------------------------------
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h, int pos) {
        switch (viewType) {
            // Label joins title and amount on two lines: title "Basic" and amount 199 give
            // "Basic\n Rs199". A new listener replaces the old one on each bind because holders
            // are reused for other items.
            case 0: {
                CheckBoxHolder holder = (CheckBoxHolder) h;
                AmountItem item = (AmountItem) items.get(pos);
                holder.checkBox.setText(item.title + "\n Rs" + item.amount);
                holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, item));
                break;
            }
            case 1: {
                // Bind ecommerce order data into OrderViewHolder
                OrderViewHolder orderViewHolder = (OrderViewHolder) h;
                BuyMode buyModel = (BuyMode) items.get(pos);

                orderViewHolder.orderId.setText("ORD. ID: " + buyModel.orderId);
                orderViewHolder.orderDate.setText(buyModel.orderDate);

                //------------------------------------
                try {
                    // Any failure to parse mrp, price or discount, including a null string, which
                    // parseDouble rejects with NullPointerException, drops to the catch branch and
                    // a plain list without prices.
                    String productNames = buyModel.productName;
                    String quantities = buyModel.quantity;

                    // Product MRP value
                    double mrpValue = Double.parseDouble(buyModel.mrp);

                    // Parsed only to validate the price
                    double productMRP = Double.parseDouble(buyModel.price);

                    // prod Discount
                    double prodDiscount = Double.parseDouble(buyModel.discount);

                    // Send 4 args
                    String order = buildOrderSummary(productNames, quantities, mrpValue,prodDiscount);
                    orderViewHolder.productName.setText(order);

                } catch (Exception e) {

                    // If exception occurs, display product names & quantities in simple format
                    String order;
                    // Same split as buildOrderSummary, but names keep surrounding spaces and are
                    // not truncated. productName "Pen, Book" with quantity "2,1" gives two lines,
                    // the second name keeping its leading space. The loop stops at the shorter
                    // list, so extra names or quantities are dropped.
                    String productNames = buyModel.productName;
                    String quantities = buyModel.quantity;
                    StringBuilder sb = new StringBuilder();

                    // Show all products and quantities
                    if (productNames != null && quantities != null) {
                        String[] names = productNames.split(",");
                        String[] qtyParts = quantities.split(",");
                        int count = Math.min(names.length, qtyParts.length);
                        for (int i = 0; i < count; i++) {
                            sb.append("\u2022 ");
                            sb.append(names[i]);          // Product name
                            sb.append("   \u00d7 ");
                            sb.append(qtyParts[i].trim()); // Quantity
                            // No newline after the last entry, so the text ends on the final
                            // product.
                            if (i != count - 1) {
                                sb.append("\n");            // Add new line between products
                            }
                        }
                        order = sb.toString();
                    } else {
                        // Either string being null leaves the product view empty.
                        order = "";
                    }
                    orderViewHolder.productName.setText(order);
                    // The trace is printed only after the fallback text is set, so the row still
                    // shows its products.
                    e.printStackTrace();
                }

                // The price views below use the raw strings from buyModel, not the parsed doubles,
                // so they show the values exactly as received.
                Context ctx = (Context) context;

                String mrpValue = ctx.getString(StringResourceIds.rupees) + buyModel.price;
                orderViewHolder.productMRP.setText(mrpValue);


                String shipCharge = ctx.getString(StringResourceIds.rupees) + buyModel.shipCharge;
                orderViewHolder.shipCharge.setText(shipCharge);

                String qty = buyModel.quantity;
                orderViewHolder.productQuantity.setText(qty);
                // The quantity text is set but its view is hidden; quantities still appear inside
                // the product text above.
                orderViewHolder.productQuantity.setVisibility(View.GONE);

                String total =ctx.getString(StringResourceIds.rupees)+ buyModel.totalAmount + "\n"+"(Inc. GST & Ship. Charge)";
                orderViewHolder.totalAmount.setText(total);

                String discount = ctx.getString(StringResourceIds.rupees)+ buyModel.discount;
                orderViewHolder.prodDiscount.setText(discount);

                String prodStatus = buyModel.status;
                orderViewHolder.prodStatus.setText(prodStatus);

                // Null is checked first so the equalsIgnoreCase calls below never run on null.
                // Null and any unlisted status both get google_red, and matching ignores case, so
                // "pending" and "PENDING" color alike.
                if (buyModel.status == null) {
                    orderViewHolder.prodStatus.setTextColor(ContextCompat.getColor(ctx, ColorRes.google_red));
                } else if (buyModel.status.equalsIgnoreCase("PENDING")) {
                    orderViewHolder.prodStatus.setTextColor(ContextCompat.getColor(ctx, ColorRes.dialogInfoBackgroundColor));
                } else if (buyModel.status.equalsIgnoreCase("Success") || buyModel.status.equalsIgnoreCase("Delivered")) {
                    orderViewHolder.prodStatus.setTextColor(ContextCompat.getColor(ctx, ColorRes.google_green));
                } else if (buyModel.status.equalsIgnoreCase("Hold") || buyModel.status.equalsIgnoreCase("In Process")) {
                    orderViewHolder.prodStatus.setTextColor(ContextCompat.getColor(ctx, ColorRes.yellow));
                } else if (buyModel.status.equalsIgnoreCase("Refunded")) {
                    orderViewHolder.prodStatus.setTextColor(ContextCompat.getColor(ctx, ColorRes.nav2));
                } else if (buyModel.status.equalsIgnoreCase("Under Queue")) {
                    orderViewHolder.prodStatus.setTextColor(ContextCompat.getColor(ctx, ColorRes.colorVerifyTextBottom));
                } else {
                    orderViewHolder.prodStatus.setTextColor(ContextCompat.getColor(ctx, ColorRes.google_red));
                }

                // ---- Buttons visibility ----
                if (buyModel.status != null && (buyModel.status.equalsIgnoreCase("Pending") || buyModel.status.equalsIgnoreCase("In Process"))) {
                    orderViewHolder.btnCancel.setVisibility(View.VISIBLE);
                    orderViewHolder.btnCancel.setOnClickListener(new QuantityClickListener(this, buyModel, 0));
                } else orderViewHolder.btnCancel.setVisibility(View.GONE);

                if (buyModel.status != null && (buyModel.status.equalsIgnoreCase("success") || buyModel.status.equalsIgnoreCase("delivered"))) {
                    orderViewHolder.btnReturn.setVisibility(View.VISIBLE);
                    orderViewHolder.btnReturn.setOnClickListener(new QuantityClickListener(this, buyModel, 1));
                } else orderViewHolder.btnReturn.setVisibility(View.GONE);


                // The three tracking views build on each other, each reading the text just set on
                // the previous one. With trackingId T1, courier X and link L, tvCourierName shows
                // "Tracking ID : T1Courier Comp. : X" and tvTrackingLink shows that text followed
                // by L.
                String trackingDetails = "Tracking ID : " + buyModel.trackingId;
                orderViewHolder.tvTrackingID.setText(trackingDetails);

                String courier = orderViewHolder.tvTrackingID.getText() + "Courier Comp. : " + buyModel.courierName;
                orderViewHolder.tvCourierName.setText(courier);

                String tracking = orderViewHolder.tvCourierName.getText() + "" + buyModel.trackingLink;
                orderViewHolder.tvTrackingLink.setText(tracking);
                // A long press on the tracking line hands this row's buyModel to
                // CopyLongClickListener.
                orderViewHolder.tvTrackingID.setOnLongClickListener(new CopyLongClickListener(this,buyModel));
                // Linkify runs after setText because it scans the current text for web URLs;
                // LinkMovementMethod then lets the resulting spans respond to taps.
                Linkify.addLinks(orderViewHolder.tvTrackingLink, Linkify.WEB_URLS);
                orderViewHolder.tvTrackingLink.setMovementMethod(LinkMovementMethod.getInstance());



                break;
            }

            case 2: {

                final FinoMatmHolder holder = (FinoMatmHolder) h;
                // The item is read at the holder's current adapter position rather than at the pos
                // argument.
                final int position = holder.getAdapterPosition();
                final FinoMatmEntry item = (FinoMatmEntry) items.get(position);

                String txt0 = item.trnNo;
                holder.trnId.setText(txt0);

                String txt1 = item.trnDate;
                holder.trnDate.setText(txt1);

                String txt2 = item.rrn;
                holder.trnRrn.setText(txt2);

                String txt3 = item.cardNo;
                holder.trnCardNo.setText(txt3);

                String txt4 = item.availableBalance;
                holder.trnAbBal.setText(txt4);

                String txt5 = item.amount;
                holder.trnAmt.setText(txt5);

                String txt6 = item.discP;
                holder.discP.setText(txt6);

                String txt7 = item.discR;
                holder.discR.setText(txt7);

                String txt8 = item.status;
                holder.status.setText(txt8);

                String txt9 = item.mode;
                holder.txtMode.setText(txt9);

                String txt10 = item.transactionId;
                holder.transactionId.setText(txt10);

                String txt11 = item.chd;
                holder.txtChd.setText(txt11);


                String txt12 = item.mobileNo;
                holder.txtFinoMobNo.setText(txt12);


                // Print is hidden first and shown again only for Success, so a recycled holder
                // never keeps the print button from an earlier successful row.
                holder.btnPrint.setVisibility(Button.GONE);
                // Status must be non-null here, since equalsIgnoreCase is called on it directly;
                // matching ignores case.
                if (item.status.equalsIgnoreCase("PENDING")) {
                    holder.status.setTextColor(Color.BLUE);
                    holder.status.setText(item.status);
                } else if (item.status.equalsIgnoreCase("Success")) {
                    holder.status.setTextColor(Color.rgb(0, 100, 0));
                    holder.status.setText(item.status);
                    holder.btnPrint.setVisibility(Button.VISIBLE);

                } else if (item.status.equalsIgnoreCase("Failed")) {
                    holder.status.setTextColor(Color.RED);
                    holder.status.setText(item.status);
                } else if (item.status.equalsIgnoreCase("Hold")) {
                    holder.status.setTextColor(Color.YELLOW);
                    holder.status.setText(item.status);
                } else if (item.status.equalsIgnoreCase("Refunded")) {
                    holder.status.setTextColor(Color.MAGENTA);
                    holder.status.setText(item.status);
                } else if (item.status.equalsIgnoreCase("Under Queue")) {
                    holder.status.setTextColor(Color.CYAN);
                    holder.status.setText(item.status);
                } else {
                    // Unmatched statuses restore the colors captured from the inflated layout in
                    // onCreateViewHolder, undoing any color a recycled holder kept from an earlier
                    // row.
                    holder.status.setTextColor(holder.defaultStatusColors);
                    holder.status.setText(item.status);
                }


                // A fresh ClickDispatcher with code 4 is attached on every bind, so it carries the
                // entry bound last, not the one present when the holder was created.
                holder.btnPrint.setOnClickListener(new ClickDispatcher(4,this,item));
                break;
            }
            case 3: {
                CategoryViewHolder holder = (CategoryViewHolder)  h;
                int pos2 = pos;
                String cat = (String)  items.get(pos);
                // layoutRes acts as the selected index: with layoutRes 2, only the third chip is
                // selected and drawn white, and the rest use colorAccentApp.
                boolean isSelected = pos2 == layoutRes;

                holder.categoryText.setText(cat);
                holder.categoryText.setSelected(isSelected);

                // Colors come from the activity stored at construction, so context must be an
                // AllVoucherActivity.
                AllVoucherActivity activity = (AllVoucherActivity) this.context;
                if (isSelected)
                    holder.categoryText.setTextColor(activity.getColor(ColorRes.white));
                else
                    holder.categoryText.setTextColor(activity.getColor(ColorRes.colorAccentApp));

                // The click handler receives the holder itself as well as the category text, with
                // code 3.
                holder.itemView.setOnClickListener(new ClickHandler2(this,holder,cat,3));
                break;
            }
            default: {
                // Reached by viewType 4, since 0 to 3 have their own cases; the label format
                // matches case 0 but uses RechargeAmountListener.
                CheckBoxHolder holder = (CheckBoxHolder) h;
                RechargeAmountItem item = (RechargeAmountItem) items.get(pos);
                String label = item.title + "\n Rs" + item.amount;
                holder.checkBox.setText(label);
                holder.checkBox.setOnCheckedChangeListener(new RechargeAmountListener(this, item));
                break;
            }
        }
    }

    //--------------------------------------- VIEW HOLDER ---------------------------------------
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int vType) {
        // Switches on the field, not vType, because getItemViewType is not overridden here and
        // RecyclerView passes its default 0 for every row.
        switch (viewType) {
            case 1: {
                // Inflates from the stored Context with attachToRoot false, since RecyclerView
                // attaches the row itself. All view lookups happen once here, so binding only sets
                // values.
                View view = LayoutInflater.from((Context) this.context).inflate(this.layoutRes, parent, false);

                OrderViewHolder viewHoldero = new OrderViewHolder(view);
                viewHoldero.orderId = (TextView) view.findViewById(ViewIdConstants.orderID);
                viewHoldero.orderDate = (TextView) view.findViewById(ViewIdConstants.orderDate);
                viewHoldero.productName = (TextView) view.findViewById(ViewIdConstants.productName);
                viewHoldero.productMRP = (TextView) view.findViewById(ViewIdConstants.productMRP);
                viewHoldero.shipCharge = (TextView) view.findViewById(ViewIdConstants.shipCharge);
                viewHoldero.productQuantity = (TextView) view.findViewById(ViewIdConstants.productQuantity);
                viewHoldero.totalAmount = (TextView) view.findViewById(ViewIdConstants.totalAmount);
                viewHoldero.prodDiscount = (TextView) view.findViewById(ViewIdConstants.prodDiscount);
                viewHoldero.tvCourierName = (TextView) view.findViewById(ViewIdConstants.tvCourierName);
                viewHoldero.tvTrackingLink = (TextView) view.findViewById(ViewIdConstants.tvTrackingLink);
                viewHoldero.tvTrackingID = (TextView) view.findViewById(ViewIdConstants.tvTrackingID);
                viewHoldero.prodStatus = (TextView) view.findViewById(ViewIdConstants.prodStatus);
                viewHoldero.btnCancel = (Button) view.findViewById(ViewIdConstants.btnCancel);
                viewHoldero.btnReturn = (Button) view.findViewById(ViewIdConstants.btnReturn);
                return viewHoldero;
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutRes, parent, false);
                FinoMatmHolder holder = new FinoMatmHolder(view);

                holder.trnId = (TextView) view.findViewById(ViewIds.trn_id);
                holder.trnDate = (TextView) view.findViewById(ViewIds.trn_date);
                holder.trnRrn = (TextView) view.findViewById(ViewIds.trn_rrn);
                holder.trnCardNo = (TextView) view.findViewById(ViewIds.trn_cardno);
                holder.trnAbBal = (TextView) view.findViewById(ViewIds.trn_abbal);
                holder.trnAmt = (TextView) view.findViewById(ViewIds.trn_amt);
                holder.discP = (TextView) view.findViewById(ViewIds.disc_P);
                holder.discR = (TextView) view.findViewById(ViewIds.disc_R);
                holder.status = (TextView) view.findViewById(ViewIds.status);
                // Captured right after lookup, before any bind can recolor the status view; the
                // case 2 bind falls back to these colors for unmatched statuses.
                holder.defaultStatusColors = holder.status.getTextColors();
                holder.transactionId = (TextView) view.findViewById(ViewIds.trnid);
                holder.txtMode = (TextView) view.findViewById(ViewIds.txt_mode);
                holder.txtFinoMobNo = (TextView) view.findViewById(ViewIds.txt_finomobno);
                holder.txtChd = (TextView) view.findViewById(ViewIds.txt_chd);

                holder.btnPrint = (Button) view.findViewById(ViewIds.btn_print);
                return holder;
            }
            case 3: {
                // Uses the fixed chip layout rather than layoutRes, which this type uses as the
                // selected position.
                View view =   LayoutInflater.from((AllVoucherActivity) context).inflate(LayoutResources.item_category_chip, parent, false);
                return new CategoryViewHolder(view);
            }
            case 4: {
                View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
                CheckBoxHolder holder = new CheckBoxHolder(view);
                // This branch and the default one differ only in which ids class supplies chkamt:
                // IdRes here, com.norvalia.ViewIds below.
                holder.checkBox = (AppCompatCheckBox) view.findViewById(IdRes.chkamt);
                return holder;
            }
            default: {
                // Serves viewType 0, the no-arg constructor, inflating whatever layoutRes holds at
                // that time.
                View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
                CheckBoxHolder holder = new CheckBoxHolder(view);
                holder.checkBox = (AppCompatCheckBox) view.findViewById(com.norvalia.ViewIds.chkamt);
                return holder;
            }
        }
    }

    /**
     * Returns empty text when either list is null. Otherwise pairs names with quantities by index
     * and adds a fixed header, numbered product lines and a pricing block with MRP and discount.
     * It reads no adapter state, so it can be called on its own.
     */
    public static String buildOrderSummary(String productNames, String quantities, double mrpValue,double discountValue) {
        if (productNames == null || quantities == null) return "";

        String[] names = productNames.split(",");
        String[] qtyParts = quantities.split(",");
        // With names "A,B,C" and quantities "1,2", count is 2 and C is left out.
        int count = Math.min(names.length, qtyParts.length);

        StringBuilder sb = new StringBuilder();

        // 🔷 Header
        sb.append("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557\n");
        sb.append("\u2551    ORDER SUMMARY     \u2551\n");
        sb.append("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d\n\n");

        // 🔷 Products Section
        sb.append("\ud83d\udce6 PRODUCTS:\n\n");

        for (int i = 0; i < count; i++) {
            String n = names[i].trim();
            String q = qtyParts[i].trim();

            // Truncate long names
            if (n.length() > 22) {
                // Names over 22 characters keep their first 19 plus three dots, so the result is
                // exactly 22 and fills the %-22s column; a 30-character name becomes 22
                // characters, and shorter names are padded with spaces to 22.
                n = n.substring(0, 19) + "...";
            }

            // Numbering starts at 1 through i + 1, and the quantity follows the padded name
            // column.
            sb.append(String.format("  [%d] %-22s \u00d7 %s\n", i + 1, n, q));
        }

        // 🔷 Pricing footer
        sb.append("\n\ud83d\udcb0 PRICING:\n" +
                "\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n");

        // %-11.0f rounds to a whole number and left-aligns it in 11 characters: 499.5 prints as
        // 500 and 120.25 as 120. The discount line uses the same width, so both amounts line up.
        sb.append(String.format(" MRP:         \u20b9%-11.0f\n", mrpValue));
        sb.append(String.format(" Discount:   -\u20b9%-11.0f\n",discountValue));
        sb.append("\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n");

        return sb.toString();
    }

}
