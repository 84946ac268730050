/*
 * Binds one of four row kinds into a RecyclerView, chosen by `type`: vouchers (0), transaction
 * receipts (1), grid menu entries (2) and operator rows (3, handled by each default branch). Each
 * constructor fixes the type. onCreateViewHolder and onBindViewHolder switch on it the same way,
 * so the holder class created for a type is the one its bind branch casts to, and `items` must
 * hold that branch's element class. Two static helpers take an adapter and use its context as a
 * MainActivity: one routes a JSON transaction reply to the next screen, and the other prints a
 * WebView.
 */
package com.dradazo.giftCard;

import android.content.Context;
import android.content.Intent;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.RequestTextHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.r;
import com.example.commonutils.CommonIds;
import com.dradazo.LayoutResources;
import com.nornenix.AnimationIds;
import com.nornenix.DrawableIds;
import com.nornenix.IdRes;
import com.nornenix.LayoutIds;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFAAuthentication;
import com.nornenix.StringRes;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class GiftCardAdapter extends RecyclerView.Adapter {
    // Selects which kind of list this adapter binds; set by the constructor used.
    public final int type;
    /**
     * Cast to AllVoucherActivity for voucher rows, and to MainActivity by the static helpers and
     * the "matm" path, so each of those paths needs that exact activity class.
     */
    public final Context context;
    /**
     * Held by reference, not copied. Its elements must be the class the bind branch for this type
     * casts to: Voucher, ReceiptModel, MenuEntry or OperatorBean.
     */
    public ArrayList items;
    /**
     * Per-type payload: a title String for types 1 and 3, a VoucherActivityHolder for type 0 and a
     * MainActivity for type 2. Binding for type 1 casts it to String.
     */
    public final Object extra;

    /**
     * Type 3: operator rows, bound by the default branches.
     */
    public GiftCardAdapter(Context context, ArrayList arrayList, String title) {
        super();
        this.type = 3;
        this.context = context;
        this.items = arrayList;
        this.extra = title;
        new MainActivity();

    }
    /**
     * Type 1: receipt rows. The title is compared with "matm" while binding.
     */
    public GiftCardAdapter(ArrayList arrayList, MainActivity context, String title) {
        super();
        this.type = 1;

        this.context = context;
        new MainActivity();
        this.extra = title;
        this.items = arrayList;

    }

    /**
     * Type 0: voucher grid. The context must be an AllVoucherActivity, because both creating and
     * binding rows cast it.
     */
    public GiftCardAdapter(AllVoucherActivity context, ArrayList vouchers, VoucherActivityHolder presenter) {
        super();
        this.type = 0;

        this.context = context;
        this.items = vouchers;
        this.extra = presenter;
    }

    /**
     * Type 2 takes the grid menu. This is the only constructor that stores a MainActivity in
     * `extra`, and the error branch of onTransactionResponse casts `extra` to MainActivity.
     */
    public GiftCardAdapter(MainActivity context, ArrayList arrayList) {
        super();
        this.type = 2;
        this.context = context;
        this.items = arrayList;

        this.extra = new MainActivity();

    }

    /**
     * Routes a JSON reply by its STCODE and TFAS codes. A zero STCODE reads TFAS, AANO and AMNO,
     * starts the screen that TFAS selects and finishes the current activity. A non-zero STCODE
     * shows STMSG as an error alert. A missing or non-integer STCODE only prints the stack trace.
     * Any JSON or navigation failure after that point is caught and printed, which leaves the user
     * on the current screen.
     */
    public static final void onTransactionResponse(GiftCardAdapter giftCardAdapter, JSONObject response, String pendingService) {
        int stCode;
        try {
            stCode = response.getInt("STCODE");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        Context ctx = giftCardAdapter.context;
        // The adapter's context must be a MainActivity. This cast runs before the try, so any
        // other context throws to the caller.
        MainActivity activity = (MainActivity) ctx;
        try {
            if (stCode == 0) {
                // All three keys are read before TFAS is checked. A reply that lacks AANO or AMNO
                // therefore goes to the catch even when TFAS is 0, a case that uses neither value.
                int tfas = response.getInt("TFAS");
                String aano = response.getString("AANO");
                String amno = response.getString("AMNO");

                // TFAS values other than 0, 1 and 2 match no case and leave the screen unchanged.
                switch (tfas) {
                    case 0:
                        // pendingService is matched against the localized aeps and aadharpay
                        // strings. Any other service with TFAS 0 starts nothing.
                        if (pendingService.equals(activity.getResources().getString(StringRes.aeps))) {
                            Intent intent = new Intent(activity, NPAeps.class);

                            String pagenm = "Home";
                            intent.putExtra("pagenm", pagenm);
                            activity.startActivity(intent);
                            // The transition override follows startActivity so that it applies to
                            // this launch, and finish then removes the current activity from the
                            // back stack.
                            activity.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left);
                            activity.finish();
                        } else if (pendingService.equals(activity.getResources().getString(StringRes.aadharpay))) {
                            Intent intent = new Intent(activity, NPAdharpay.class);

                            String pagenm = "Home";
                            intent.putExtra("pagenm", pagenm);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left);
                            activity.finish();
                        }
                        break;
                    case 1:
                        Intent intent = new Intent(activity, NPAepsFAAuthentication.class);

                        String pagenm = "Home";
                        intent.putExtra("pagenm", pagenm);
                        // Cases 1 and 2 send the same extras and differ only in Method: "10" for
                        // TFAS 1 and "11" for TFAS 2.
                        intent.putExtra("nextpagenm", pendingService);
                        intent.putExtra("AANO", aano);
                        intent.putExtra("Mob", amno);
                        intent.putExtra("Method", "10");
                        activity.startActivity(intent);
                        activity.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left);
                        activity.finish();
                        break;
                    case 2:
                        // intent and pagenm were declared in case 1. All cases of a switch share
                        // one scope, so case 2 assigns them instead of declaring them again.
                        intent = new Intent(activity, NPAepsFAAuthentication.class);

                        pagenm = "Home";
                        intent.putExtra("pagenm", pagenm);
                        intent.putExtra("nextpagenm", pendingService);
                        intent.putExtra("AANO", aano);
                        intent.putExtra("Mob", amno);
                        intent.putExtra("Method", "11");
                        activity.startActivity(intent);
                        activity.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left);
                        activity.finish();
                        break;
                }
            } else {
                // With an adapter whose extra is not a MainActivity, this cast throws and the
                // outer catch prints it, so no alert appears.
                MainActivity alertHelper = (MainActivity) giftCardAdapter.extra;

                String s = response.getString("STMSG");
                alertHelper.showAlert(DrawableIds.nperror, activity, s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the WebView's current content to the platform print service under the job name
     * "Document". The adapter's context must be a MainActivity. The attributes builder is built
     * with nothing set, so the print dialog starts from its own defaults.
     */
    public static final void printWebView(GiftCardAdapter adapter, WebView webView) {
        Context printContext = (MainActivity) adapter.context;
        PrintManager printManager = (PrintManager) (printContext != null ? printContext.getSystemService("print") : null);
        String jobName = "Document";
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
        printManager.print(jobName, printAdapter, (new PrintAttributes.Builder()).build());
    }

    /**
     * Every type counts the same backing list, so the result is items.size() whatever the type.
     */
    @Override
    public int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();

        }
    }

    /**
     * Fills a recycled holder for the given position, using the branch for this adapter's type.
     * Visibility is set on both sides of the discount and show-button conditions, because holders
     * are reused and a view hidden for one row would otherwise stay hidden on a later row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0:
                VoucherViewHolder voucherHolder = (VoucherViewHolder) holder;
                Voucher voucher = (Voucher) this.items.get(position);


                String name = voucher.name;
                String cat = voucher.category;
                String disc = voucher.discount;


                voucherHolder.voucherName.setText(name);

                // A discount of exactly "0" hides the label. Any other value is shown, so "10"
                // becomes "Flat 10% Off". disc is the receiver of the comparison, so it must not
                // be null.
                if (disc.equalsIgnoreCase("0")) {
                    voucherHolder.discountText.setVisibility(View.GONE);
                } else {
                    voucherHolder.discountText.setVisibility(View.VISIBLE);
                    String discountLabel = "Flat " + disc + "% Off";
                    voucherHolder.discountText.setText(discountLabel);
                }
                voucherHolder.categoryText.setText(cat);

                GiftCardAdapter voucherAdapter = voucherHolder.adapter;
                // The context comes from the holder's adapter and must be an AllVoucherActivity.
                // Glide ties the image request to that activity's lifecycle.
                Context voucherContext = (AllVoucherActivity) voucherAdapter.context;
                RequestBuilder request = Glide.with(voucherContext).load(voucher.imageUrl);
                // The placeholder shows until the URL loads, and the loaded image is
                // center-cropped into the holder's view.
                int placeholderRes = CommonIds.imagenotavailable;
                ((RequestBuilder) ((RequestBuilder) request.placeholder(placeholderRes)).centerCrop()).into(voucherHolder.voucherImage);

                voucherHolder.itemView.setOnClickListener(new r(11, voucherHolder, voucher));
                return;

            case 1:
                com.nornenix.adpter.AepsTransactionViewHolder transactionHolder = (com.nornenix.adpter.AepsTransactionViewHolder) holder;
                com.nornenix.BeansLib.ReceiptModel receipt = (com.nornenix.BeansLib.ReceiptModel) this.items.get(position);


                TextView label = transactionHolder.txtAmt;

                String value = receipt.amount;

                label.setText(value);


                label = transactionHolder.txtTrnId;

                value = receipt.transactionId;

                label.setText(value);

                label = transactionHolder.txtTrnDate;

                value = receipt.transactionDate;

                label.setText(value);

                label = transactionHolder.txtMobNo;

                value = receipt.customerMobile;

                label.setText(value);

                label = transactionHolder.txtTrnType;

                value = receipt.transactionType;

                label.setText(value);

                label = transactionHolder.txtAbl;

                value = receipt.balance;


                label.setText(value);

                label = transactionHolder.txtUid;

                value = receipt.uid;
                label.setText(value);

                label = transactionHolder.txtBankRefNo;
                value = receipt.refNo;

                label.setText(value);

                label = transactionHolder.txtBankName;

                value = receipt.bankName;

                label.setText(value);
                label = transactionHolder.txtStDescription;
                value = receipt.status;
                label.setText(value);


                // The UID label is renamed to the card-number string and the bank details row is
                // hidden only when the title is "matm". Nothing undoes this, which holds because
                // the title is fixed for the adapter, so every row it binds gets the same layout.
                if (((String) this.extra).equals("matm")) {
                    Context matmContext = this.context;

                    String cardLabel = ((MainActivity) matmContext).getResources().getString(StringRes.card_no);

                    transactionHolder.lblUid.setText(cardLabel);
                    transactionHolder.trBankDetails.setVisibility(View.GONE);
                }

                View showButton = transactionHolder.btnShow;
                // The show button appears only for the statuses Success, Pending and Initiated.
                // The comparison is case-sensitive and accepts null, so "success" or a null status
                // hides the button.
                if (!kotlin.text.StringsKt.equals(receipt.status, "Success", false) && !kotlin.text.StringsKt.equals(receipt.status, "Pending", false) && !kotlin.text.StringsKt.equals(receipt.status, "Initiated", false)) {
                    showButton.setVisibility(View.GONE);
                } else {
                    showButton.setVisibility(View.VISIBLE);
                }
                showButton.setOnClickListener(new r(18, receipt, this));
                return;

            case 2:
                // Grid rows and operator rows share MenuViewHolder. The click listener goes on the
                // whole row, not only on the icon or the text.
                com.nornenix.adpter.MenuViewHolder gridHolder = (com.nornenix.adpter.MenuViewHolder) holder;
                com.nornenix.BeansLib.MenuEntry entry = (com.nornenix.BeansLib.MenuEntry) this.items.get(position);

                TextView itemText = gridHolder.label;
                String title = entry.title;
                itemText.setText(title);

                ImageView itemImage = gridHolder.icon;
                int imageRes = entry.iconRes;
                itemImage.setImageResource(imageRes);

                View rowView = gridHolder.rowView;
                r gridClick = new r(19, entry, this);
                rowView.setOnClickListener(gridClick);
                return;

            default:
                com.nornenix.adpter.MenuViewHolder linearHolder = (com.nornenix.adpter.MenuViewHolder) holder;
                com.nornenix.BeansLib.OperatorBean operator = (com.nornenix.BeansLib.OperatorBean) this.items.get(position);
                String operatorName = operator.serviceTypeName;
                // The drawable name is the text of the builder that the helper returns, with the
                // operator's serviceTypeId appended at its end.
                String imageName = RequestTextHelpers.showAndStart(linearHolder.label, operatorName, "img_st").append(operator.serviceTypeId).toString();
                Context rowContext = this.context;
                // getIdentifier returns 0 when the app package has no drawable of that name, which
                // sends the row to the not-available image below.
                int identifier = rowContext.getResources().getIdentifier(imageName, "drawable", rowContext.getPackageName());
                ImageView operatorImage = linearHolder.icon;
                if (identifier != 0) {
                    // fit() sizes the image to the target view. The same not-available drawable
                    // shows while loading and on error.
                    Picasso.get().load(identifier).fit().placeholder(DrawableIds.npic_imagenotavailable).error(DrawableIds.npic_imagenotavailable).into(operatorImage);
                } else {
                    try {
                        Picasso.get().load(DrawableIds.npic_imagenotavailable).fit().placeholder(DrawableIds.npic_imagenotavailable).error(DrawableIds.npic_imagenotavailable).into(operatorImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                r operatorClick = new r(21, this, operator);
                linearHolder.rowView.setOnClickListener(operatorClick);
                return;
        }
    }

    /**
     * Inflates the row layout for this adapter's type with attachToRoot false, because
     * RecyclerView adds rows to the parent itself. Voucher rows inflate from the adapter's
     * AllVoucherActivity, and the other types use the parent's context.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (this.type) {
            case 0:
                View voucherView = LayoutInflater.from((AllVoucherActivity) this.context).inflate(LayoutResources.item_voucher_grid, parent, false);
                return (new VoucherViewHolder(this, voucherView));

            case 1:

                Context parentContext = parent.getContext();
                View itemView = LayoutInflater.from(parentContext).inflate(LayoutIds.npaeps_row, parent, false);
                com.nornenix.adpter.AepsTransactionViewHolder transactionHolder = new com.nornenix.adpter.AepsTransactionViewHolder(itemView);

                // Every view that receipt binding uses is looked up once here, so binding only
                // sets content. An id missing from the layout leaves its field null.
                transactionHolder.txtTrnId = itemView.findViewById(IdRes.txt_trnid);
                transactionHolder.txtTrnType = itemView.findViewById(IdRes.txt_trntype);
                transactionHolder.txtTrnDate = itemView.findViewById(IdRes.txt_trndate);
                transactionHolder.txtUid = itemView.findViewById(IdRes.txt_uid);
                transactionHolder.lblUid = itemView.findViewById(IdRes.lbl_uid);
                transactionHolder.txtAmt = itemView.findViewById(IdRes.txt_amt);
                transactionHolder.txtMobNo = itemView.findViewById(IdRes.txt_mobno);
                transactionHolder.txtBankRefNo = itemView.findViewById(IdRes.txt_bankrefno);
                transactionHolder.txtBankName = itemView.findViewById(IdRes.txt_bankname);
                transactionHolder.txtStDescription = itemView.findViewById(IdRes.txt_stdiscription);
                transactionHolder.txtAbl = itemView.findViewById(IdRes.txt_abl);
                transactionHolder.trBankDetails = itemView.findViewById(IdRes.trbankdetails);
                transactionHolder.btnShow = itemView.findViewById(IdRes.npbtn_show);

                return transactionHolder;

            case 2:

                Context gridContext = parent.getContext();
                // Grid rows and linear rows differ only in layout, and both fill the same three
                // holder fields.
                itemView = LayoutInflater.from(gridContext).inflate(LayoutIds.np_gridview_row, parent, false);
                com.nornenix.adpter.MenuViewHolder gridHolder = new com.nornenix.adpter.MenuViewHolder(itemView);

                gridHolder.label = itemView.findViewById(IdRes.item_text);
                gridHolder.icon = itemView.findViewById(IdRes.item_image);
                // rowView is the whole item view, so the bind step makes the entire cell
                // clickable.
                gridHolder.rowView = itemView;

                return gridHolder;

            default:

                Context linearContext = parent.getContext();
                itemView = LayoutInflater.from(linearContext).inflate(LayoutIds.np_linearlayout_row, parent, false);
                com.nornenix.adpter.MenuViewHolder linearHolder = new com.nornenix.adpter.MenuViewHolder(itemView);

                linearHolder.icon = itemView.findViewById(IdRes.item_image);
                linearHolder.label = itemView.findViewById(IdRes.item_text);
                linearHolder.rowView = itemView;

                return linearHolder;
        }
    }


}
