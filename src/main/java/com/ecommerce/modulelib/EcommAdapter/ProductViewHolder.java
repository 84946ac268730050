/*
 * Holds the views of one product row, looked up once by id when the row is created so binding code
 * can set them without searching the layout again. The adapter reference lets listeners and
 * callbacks built for this row, such as ProductActionClickListener and ProductImageCallback, reach
 * the adapter's updateCart and context through the holder.
 */
package com.ecommerce.modulelib.EcommAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ecommerce.modulelib.ViewIdConstants;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final ProductAdapter adapter;
    public final ImageView productImage;
    public final TextView nameView;
    public final TextView priceView;
    public final TextView discountView;
    public final TextView chargeView;
    public final TextView stockAlertView;
    public final TextView dealerPriceView;
    public final TextView discountBadgeView;
    public final TextView quantityView;
    public final CardView trendingBadge;
    public final LinearLayout cartQtyLayout;
    public final Button addToCartButton;
    public final Button increaseButton;
    public final Button decreaseButton;
    /**
     * The view must be the inflated row layout containing these ids; findViewById returns null for
     * any id the layout lacks, and that final field then stays null.
     */
    public ProductViewHolder(ProductAdapter adapter,View view) {
        super(view);
        // Stored so per-row listeners can call back into the owning adapter.
        this.adapter=adapter;
        // productImage is the target that ProductImageCallback and its Picasso load write into.
        this.productImage=view.findViewById(ViewIdConstants.product_img);
        this.nameView=view.findViewById(ViewIdConstants.product_name);
        this.stockAlertView=view.findViewById(ViewIdConstants.tvStockAlert);
        this.priceView=view.findViewById(ViewIdConstants.product_price);
        this.discountView=view.findViewById(ViewIdConstants.product_discount);
        this.chargeView=view.findViewById(ViewIdConstants.product_charge);
        this.dealerPriceView=view.findViewById(ViewIdConstants.tv_dealer_price);
        this.discountBadgeView=view.findViewById(ViewIdConstants.tv_discount_badge);
        CardView freeShippingBadge=view.findViewById(ViewIdConstants.free_shipping_badge);
        this.addToCartButton=view.findViewById(ViewIdConstants.btn_add_to_cart);
        this.increaseButton=view.findViewById(ViewIdConstants.btn_increase_quantity);
        this.decreaseButton=view.findViewById(ViewIdConstants.btn_decrease_quantity);
        this.trendingBadge=view.findViewById(ViewIdConstants.cvTrendingBadge);
        this.quantityView=view.findViewById(ViewIdConstants.tv_quantity);
        this.cartQtyLayout=view.findViewById(ViewIdConstants.llCartQty);
        TextView lastUpdatedView=view.findViewById(ViewIdConstants.tvLastUpdated);
    }
}
