/*
 * Shows a list of BuyMode products in a RecyclerView and sends cart changes for them to the
 * server. Each bind fills in prices and badges, and loads the image from the app cache's
 * product_images folder or else requests it with a SOAP call. It then picks add-to-cart or
 * quantity controls by whether the static ProductListActivity.cartItems holds the product.
 * updateCart derives a new cart from that same static list and posts it as one ECOMN_AddtoCart
 * request. saveImageToCache writes decoded image data into the folder the bind step looks in.
 */
package com.ecommerce.modulelib.EcommAdapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ItemClickListener;
import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.SoapRequest;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.ecommerce.modulelib.EcommBeans.BuyMode;
import com.ecommerce.modulelib.EcommBeans.CartItem;
import com.ecommerce.modulelib.ProductListActivity;
import com.example.commonutils.StringResourceIds;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Items are a raw ArrayList cast to BuyMode on bind, so every element must be a BuyMode.
 */
public final class ProductAdapter extends RecyclerView.Adapter {

    public final FragmentActivity context;
    public final ArrayList items;
    public final int layoutId;

    public ProductAdapter(int layoutId, FragmentActivity context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        new BasePage();
    }

    /**
     * Returns the written file, or null when the input is null or blank, the folder cannot be
     * created, or decoding or writing fails; an existing file with the same name is overwritten.
     */
    public static File saveImageToCache(FragmentActivity context, String base64Image, String fileName) {
        try {
            if (base64Image == null || base64Image.trim().isEmpty()) return null;

            // Drops everything up to the first comma, so a data URI such as
            // 'data:image/png;base64,AAAA' decodes only 'AAAA'; plain base64 has no comma and is
            // kept whole.
            if (base64Image.contains(",")) {
                base64Image = base64Image.substring(base64Image.indexOf(",") + 1);
            }

            // Malformed base64 makes decode throw IllegalArgumentException, which the catch turns
            // into null.
            byte[] imageBytes = android.util.Base64.decode(base64Image, android.util.Base64.DEFAULT);

            File cacheDir = new File(context.getCacheDir(), "product_images");
            if (!cacheDir.exists() && !cacheDir.mkdirs()) return null;

            File file = new File(cacheDir, fileName);

            // try-with-resources closes the stream even when the write fails.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(imageBytes);
                fos.flush();
            }

            return file;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ProductViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ProductViewHolder viewHolder = (ProductViewHolder) holder;

        BuyMode productBeans = (BuyMode) items.get(position);

        // This bind-time position is what the three cart buttons carry; the row click below uses
        // position instead.
        int adapterPosition = viewHolder.getBindingAdapterPosition();

        viewHolder.nameView.setText(productBeans.productName);
        viewHolder.dealerPriceView.setText(context.getString(StringResourceIds.rupees) + productBeans.dealerPrice);
        viewHolder.priceView.setText(context.getString(StringResourceIds.rupees) + productBeans.mrp);
        // Strikes through the MRP by combining STRIKE_THRU_TEXT_FLAG with dealerPriceView's flags,
        // which replace priceView's own.
        viewHolder.priceView.setPaintFlags(viewHolder.dealerPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.chargeView.setText(context.getString(StringResourceIds.rupees) + productBeans.shippingCharge);
        // A non-numeric discount is shown as received.
        try {
            // Two decimal places, so '12.5' shows as '12.50'; String.format takes the decimal
            // separator from the device locale.
            viewHolder.discountView.setText(context.getString(StringResourceIds.rupees) + String.format("%.2f", Double.parseDouble(productBeans.productDiscount)));
        } catch (Exception e) {
            viewHolder.discountView.setText(context.getString(StringResourceIds.rupees) + productBeans.productDiscount);
        }

        try {
            // Percent off is discount * 100 / price; for example, discount 50 and price 200 show
            // "25% OFF". A non-numeric value is caught and hides the badge.
            double d = Double.parseDouble(productBeans.productDiscount) * 100.0 / Double.parseDouble(productBeans.mrp);
            // '%.0f' rounds, so 33.33 shows '33% OFF', and '%%' prints a literal percent sign.
            viewHolder.discountBadgeView.setText(String.format("%.0f%% OFF", d));
            viewHolder.discountBadgeView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            viewHolder.discountBadgeView.setVisibility(View.GONE);
            e.printStackTrace();
        }

        if (productBeans.trending) {
            viewHolder.trendingBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.trendingBadge.setVisibility(View.GONE);
        }
        // Same folder name as saveImageToCache, so files written there are found here.
        File cacheDir = new File(context.getCacheDir(), "product_images");
        if (!cacheDir.exists()) cacheDir.mkdirs();

        // The product's thumbnail string is used as the cache file name.
        File cacheFile = new File(cacheDir, productBeans.thumbnail);

        if (cacheFile.exists()) {
            // Load from cache
            Picasso.get()
                    .load(cacheFile)
                    .placeholder(com.example.commonutils.CommonIds.imagenotavailable)
                    .error(com.example.commonutils.CommonIds.imagenotavailable)
                    .into(viewHolder.productImage);
        } else {
            // Load image and save to cache
            String imageReq = BasePage.buildSoapEnvelope(com.google.mlkit.vision.common.internal.c.x(productBeans.productId), "ECOM_GetProductImage");
            // Both listeners are ProductImageCallback objects for this holder; only the first also
            // gets the product.
            SoapRequest soapListReq = new SoapRequest(com.norvalia.AppSettings.baseUrl + "service.asmx", new ProductImageCallback(this, productBeans, viewHolder), new ProductImageCallback(this, viewHolder), imageReq , 3);
            soapListReq.setRetryPolicy(new com.android.volley.e(30000));
            AppController controller = AppController.getInstance();
            soapListReq.setTag("AppController");
            controller.getRequestQueue().add(soapListReq);
        }

        // Takes the first cart entry that SameTypeFilter accepts for this product; null means the
        // product is not in the cart.
        CartItem cartItem = (CartItem) ProductListActivity.cartItems.stream().filter(new SameTypeFilter(productBeans, 0)).findFirst().orElse(null);

        if (cartItem == null) {
            viewHolder.addToCartButton.setVisibility(View.VISIBLE);
            viewHolder.cartQtyLayout.setVisibility(View.GONE);
        } else {
            viewHolder.addToCartButton.setVisibility(View.GONE);
            viewHolder.cartQtyLayout.setVisibility(View.VISIBLE);
            viewHolder.quantityView.setText("" + cartItem.quantity);
            // In the cart, the discount line shows discount times quantity, overwriting the
            // per-unit text set above: discount '10' with quantity 3 gives '30.00'.
            viewHolder.discountView.setText(context.getString(StringResourceIds.rupees) + String.format("%.2f", Double.parseDouble(productBeans.productDiscount) * cartItem.getQuantity()));
        }

        // The stock alert is hidden on every bind.
        viewHolder.stockAlertView.setVisibility(View.GONE);

        // Mode 0 goes to the add button, 1 to increase and 2 to decrease; each listener holds this
        // holder, the bind-time position and the product.
        viewHolder.addToCartButton.setOnClickListener(new ProductActionClickListener(viewHolder, adapterPosition, productBeans, 0));
        viewHolder.increaseButton.setOnClickListener(new ProductActionClickListener(viewHolder, adapterPosition, productBeans, 1));
        viewHolder.decreaseButton.setOnClickListener(new ProductActionClickListener(viewHolder, adapterPosition, productBeans, 2));

        viewHolder.itemView.setOnClickListener(new ItemClickListener(position, 1, this));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }


    /**
     * Builds the cart that would result from adding or removing one unit of productBeans and posts
     * all of it to the server. A changed quantity goes into a new CartItem in the copied list, so
     * ProductListActivity.cartItems changes only when the server's reply takes the new cart.
     */
    public final void updateCart(int adapterPosition, BuyMode productBeans, boolean isMinus) {
        boolean isNewProduct = true;
        ArrayList<CartItem> upateItems = new ArrayList<>();
        upateItems.addAll(ProductListActivity.cartItems);

        // An empty cart just gets this product with quantity '1'; isMinus is not read on this
        // path.
        if (upateItems.isEmpty()) {
            upateItems.add(new CartItem(productBeans, "1"));
        } else {
            for (int i = 0; i < upateItems.size(); i++) {
                // Only the first entry with a matching productId changes, because of the break
                // below.
                if (productBeans.productId == upateItems.get(i).product.productId) {
                    if (isMinus) {
                        // Removing one unit from quantity 1 drops the entry, while quantity 4
                        // becomes '3'; adding turns 4 into '5'.
                        if (upateItems.get(i).getQuantity() == 1) {
                            upateItems.remove(i);
                        } else {
                            upateItems.set(i, new CartItem(upateItems.get(i).product, "" + (upateItems.get(i).getQuantity() - 1)));

                        }
                    } else {
                        upateItems.set(i, new CartItem(upateItems.get(i).product, "" + (upateItems.get(i).getQuantity() + 1)));
                    }
                    isNewProduct = false;
                    break;
                }
            }

            // A product not found in the cart is appended with quantity '1'.
            if (isNewProduct) {
                upateItems.add(new CartItem(productBeans, "1"));
            }
        }
        try {

            // Without a network connection nothing is posted and no dialog appears.
            if (BasePage.isNetworkConnected(context)) {
                StringBuilder productIds = new StringBuilder();
                StringBuilder quantities = new StringBuilder();

                if (!upateItems.isEmpty()) {

                    // Joins ids and quantities in list order with commas and no trailing comma:
                    // entries (11, 2) and (12, 1) give PROIDS '11,12' and QTYS '2,1'. An empty
                    // list, as after removing the last unit, sends both empty.
                    if (upateItems.size() > 1) {
                        for (int i = 0; i < upateItems.size(); i++) {

                            if (i == upateItems.size() - 1) {
                                productIds.append(upateItems.get(i).product.productId);
                                quantities.append(upateItems.get(i).quantity);
                            } else {
                                productIds.append(upateItems.get(i).product.productId).append(",");
                                quantities.append(upateItems.get(i).quantity).append(",");
                            }
                        }
                    } else {
                        productIds.append(upateItems.get(0).product.productId);
                        quantities.append(upateItems.get(0).quantity);
                    }
                }

                // The progress dialog opens before the request; the reply callback is built from
                // this adapter, the new list and the position.
                BasePage.showProgressDialog(context);
                // Mobile number and SMS PIN come from SessionGlobals and are trimmed before going
                // into the MRREQ body with request type ECNATC.
                String addtocart_req = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>ECNATC</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><PROIDS>" + productIds.toString() + "</PROIDS><QTYS>" + quantities.toString() + "</QTYS></MRREQ>", "ECOMN_AddtoCart");
                // Posts the envelope as a soap+xml byte body to service.asmx at HIGH priority,
                // tagged ECOMN_AddtoCart.
                AndroidNetworking.post(com.norvalia.AppSettings.baseUrl + "service.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(addtocart_req.getBytes())
                        .setTag("ECOMN_AddtoCart")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new com.cashfree.pg.image_caching.b(this, upateItems, adapterPosition, 14, false));
            }
        } catch (Exception e) {
            // Exceptions from building or posting the request are only printed.
            e.printStackTrace();
        }
    }
}
