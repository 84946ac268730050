/*
 * Displays the cart as a RecyclerView list and pushes cart changes to the server.
 * onCreateViewHolder inflates one row, checks that each required child view exists and wraps them
 * in an ApiTask held by a ContainerViewHolder. onBindViewHolder fills that row from the CartItem
 * at the same position in items, loads the product image from a cache folder or by SOAP request,
 * and attaches three CartButtonClickListener instances that differ only by action code. updateCart
 * edits a copy of items and posts the whole copy to ECOMN_AddtoCart as comma-separated product ids
 * and quantities, handing the copy to CartUpdateListener. Both items and activity must be set
 * before any of these run.
 */
package com.ecommerce.modulelib.EcommAdapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.RequestTextHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.AsyncLib.ApiTask;
import com.norvalia.BasePage;
import com.norvalia.SoapRequest;
import com.norvalia.utils.ActionDispatcher;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.ecommerce.modulelib.CartActivity;
import com.ecommerce.modulelib.EcommBeans.BuyMode;
import com.ecommerce.modulelib.EcommBeans.CartItem;
import com.ecommerce.modulelib.LayoutIdConstants;
import com.ecommerce.modulelib.ViewIdConstants;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public final class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list: onBindViewHolder casts each element to CartItem and updateCart copies it into an
     * ArrayList<CartItem>, so every element must be a CartItem.
     */
    public ArrayList items;
    /**
     * Supplies the inflater context, the rupee string, the cache directory, the network check and
     * the owner of the progress dialog, so it must be non-null before the first row is created.
     */
    public CartActivity activity;
    public com.google.mlkit.common.model.d cartState;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The root is later cast
        // to LinearLayout, so the layout's root must be one.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(LayoutIdConstants.adapter_cart_item, parent, false);

        // Each lookup records its id so a missing view can be reported by name
        int id = ViewIdConstants.btn_decrease_quantity;
        Button btnDecrease = (Button) com.norvalia.AppHelpers.findView(id, view);
        if (btnDecrease != null) {
            id = ViewIdConstants.btn_increase_quantity;
            Button btnIncrease = (Button) com.norvalia.AppHelpers.findView(id, view);
            if (btnIncrease != null) {
                id = ViewIdConstants.btn_remove;
                ImageView btnRemove = (ImageView) com.norvalia.AppHelpers.findView(id, view);
                if (btnRemove != null) {
                    id = ViewIdConstants.iv_product_image;
                    ImageView ivProductImage = (ImageView) com.norvalia.AppHelpers.findView(id, view);
                    if (ivProductImage != null) {
                        id = ViewIdConstants.tv_category;
                        TextView tvCategory = (TextView) com.norvalia.AppHelpers.findView(id, view);
                        if (tvCategory != null) {
                            id = ViewIdConstants.tv_discount;
                            TextView tvDiscount = (TextView) com.norvalia.AppHelpers.findView(id, view);
                            if (tvDiscount != null) {
                                id = ViewIdConstants.tv_original_price;
                                TextView tvOriginalPrice = (TextView) com.norvalia.AppHelpers.findView(id, view);
                                if (tvOriginalPrice != null) {
                                    id = ViewIdConstants.tv_product_description;
                                    TextView tvProductDescription = (TextView) com.norvalia.AppHelpers.findView(id, view);
                                    if (tvProductDescription != null) {
                                        id = ViewIdConstants.tv_product_name;
                                        TextView tvProductName = (TextView) com.norvalia.AppHelpers.findView(id, view);
                                        if (tvProductName != null) {
                                            id = ViewIdConstants.tv_product_price;
                                            TextView tvProductPrice = (TextView) com.norvalia.AppHelpers.findView(id, view);
                                            if (tvProductPrice != null) {
                                                id = ViewIdConstants.tv_quantity;
                                                TextView tvQuantity = (TextView) com.norvalia.AppHelpers.findView(id, view);
                                                if (tvQuantity != null) {
                                                    id = ViewIdConstants.tv_save_lbl;
                                                    // The save label must exist for the row to be built,
                                                    // yet it is not passed to ApiTask and is not bound
                                                    // anywhere in this adapter.
                                                    if ((TextView) com.norvalia.AppHelpers.findView(id, view) != null) {
                                                        ApiTask binding = new ApiTask(
                                                                (LinearLayout) view,
                                                                btnDecrease,
                                                                btnIncrease,
                                                                btnRemove,
                                                                ivProductImage,
                                                                tvCategory,
                                                                tvDiscount,
                                                                tvOriginalPrice,
                                                                tvProductDescription,
                                                                tvProductName,
                                                                tvProductPrice,
                                                                tvQuantity
                                                        );
                                                        // The holder keeps both this adapter and the
                                                        // binding, and onBindViewHolder reaches the activity
                                                        // through holder1.adapter.
                                                        return new ContainerViewHolder(this, binding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null, and id still holds that lookup's id. For
        // example, if the remove button is absent, both buttons before it were found and the
        // message names the resource of btn_remove.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a ContainerViewHolder for every view
        // type.
        ContainerViewHolder holder1 = (ContainerViewHolder) holder;
        // position comes from RecyclerView and is below items.size(), the value getItemCount
        // reports.
        CartItem cartItem = (CartItem) items.get(position);
        final ApiTask binding = holder1.binding;

        ((TextView) binding.amountView).setText(cartItem.product.productName);

        final BuyMode Mode = cartItem.product;

        String priceText;
        priceText = RequestTextHelpers.showAndStart((TextView) binding.response, Mode.categoryName, "\u20b9")
                .append(Mode.dealerPrice).toString();
        String originalPriceText = RequestTextHelpers.showAndStart((TextView) binding.dateView, priceText, "\u20b9")
                .append(Mode.mrp).toString();
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the view's other paint flags, and repeating it on
        // a recycled row leaves the flags unchanged.
        TextView originalPriceView = (TextView) binding.ctId;
        originalPriceView.setText(originalPriceText);
        originalPriceView.setPaintFlags(
                originalPriceView.getPaintFlags() |
                        Paint.STRIKE_THRU_TEXT_FLAG
        );

        // priceText is reused from here on: it holds the rupee prefix from string resources, and
        // the formatted line total is appended to it.
        priceText = holder1.adapter.activity.getString(StringResourceIds.rupees);

        // The line total is dealerPrice times the parsed quantity. For example, dealerPrice
        // "120.5" and quantity "3" give 361.5, shown as the prefix plus "361.50". A dealerPrice
        // that is not a number throws NumberFormatException, which this method does not catch, and
        // String.format takes the decimal separator from the device's default locale.
        double total =
                Double.parseDouble(Mode.dealerPrice)
                        * cartItem.getQuantity();

        priceText =
                priceText + String.format("%.2f", total);
        ((TextView) binding.btId).setText(priceText);

        // Uses the raw quantity string, not getQuantity, so a null quantity is shown as "null"
        // while the total above counts it as 1.
        String quantityText = String.valueOf(cartItem
                .quantity);

        quantityText = quantityText + "";

        ((TextView) binding.statusView).setText(quantityText);

        // Product images are kept under cache/product_images, keyed by thumbnail.
        File cacheDir = new File(holder1.adapter.activity.getCacheDir(), "product_images");

        // The folder is created on the first bind that finds it missing, and later binds skip this
        // step.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // The cache file is named after the thumbnail, so Mode.thumbnail must not be null. Two
        // products sharing a thumbnail also share one cached file.
        File imageFile = new File(cacheDir, Mode.thumbnail);

        ImageView productImage = (ImageView) binding.requestType;

        // Only the file's existence is checked; if Picasso cannot decode a file that is present,
        // it shows the error image.
        if (imageFile.exists()) {
            // Load from cache
            Picasso.get()
                    .load(imageFile)
                    .placeholder(CommonIds.imagenotavailable)
                    .error(CommonIds.imagenotavailable)
                    .into(productImage);

        } else {
            // Not cached yet: request the image from the server
            String imageRequest = BasePage.buildSoapEnvelope(
                    com.google.mlkit.vision.common.internal.c.x(Mode.productId),
                    "ECOM_GetProductImage");
            // Every bind of a product whose image is not cached sends a fresh request, including
            // rebinds of a recycled row. Both callback objects receive this adapter and the target
            // ImageView.
            String imageUrl = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
            SoapRequest request = new SoapRequest(imageUrl,
                    new androidx.transition.i(holder1.adapter, Mode, productImage, 2),
                    new ActionDispatcher(3, holder1.adapter, productImage), imageRequest, 4);
            request.setRetryPolicy(new com.android.volley.e(30000));
            AppController controller = AppController.getInstance();
            request.setTag("AppController");
            controller.getRequestQueue().add(request);
        }


        // Each listener captures the holder, the position at bind time and the CartItem, and keeps
        // them until the row is rebound. The last argument, 0, 1 or 2, is the only difference
        // between the three handlers.
        CartButtonClickListener listener1 =
                new CartButtonClickListener(holder1, position, cartItem,
                        0);
        ((Button) binding.sessionId).setOnClickListener(listener1);
        CartButtonClickListener listener2 =
                new CartButtonClickListener(holder1, position, cartItem,
                        1);
        ((Button) binding.activity).setOnClickListener(listener2);
        CartButtonClickListener listener3 =
                new CartButtonClickListener(holder1, position, cartItem,
                        2);
        ((ImageView) binding.icon).setOnClickListener(listener3);
        String description = com.norvalia.StringJoin.appendAndGet(new StringBuilder(), Mode.description, "");
        ((TextView) binding.helper).setText(description);
    }

    /**
     * items must not be null by the time RecyclerView first asks for the count.
     */
    @Override
    public final int getItemCount() {
        return items.size();
    }


    /**
     * Applies add, increase, decrease or remove to a copy of items and then sends the whole cart
     * to the server. A changed quantity goes into a new CartItem in the copy, so items changes
     * only when the server accepts the new cart.
     */
    public final void updateCart(
            int position,
            final BuyMode mode,
            boolean isDecrease,
            boolean isRemove
    ) {

        // Shallow copy: both lists share the same CartItem objects, which is why a changed
        // quantity replaces the element instead of editing its quantity field.
        ArrayList<CartItem> cart =
                new ArrayList<>(items);

        // ----------------------------------------------------
        // LOCAL UPDATE
        // ----------------------------------------------------
        if (isRemove) {

            // Removal goes by position alone and ignores mode. A position outside the copy throws
            // IndexOutOfBoundsException, which is outside the try block and reaches the caller.
            cart.remove(position);

        } else {

            boolean found = false;

            for (int i = 0; i < cart.size(); i++) {

                // Finds the first element whose product id matches mode's. The break below stops
                // after it, so a later duplicate entry is left unchanged.
                if (mode.productId
                        == cart.get(i).product.productId) {

                    found = true;

                    if (isDecrease) {

                        // Decreasing from 1 removes the entry: quantity "1" is removed, while
                        // quantity "3" becomes a new CartItem with "2". A quantity that
                        // getQuantity cannot parse counts as 1, so decreasing it removes the entry
                        // and increasing it gives "2".
                        if (cart.get(i).getQuantity() == 1) {

                            cart.remove(i);

                        } else {

                            cart.set(i, new CartItem(cart.get(i).product,
                                    String.valueOf(
                                            cart.get(i)
                                                    .getQuantity() - 1
                                    )));
                        }

                    } else {

                        cart.set(i, new CartItem(cart.get(i).product,
                                String.valueOf(
                                        cart.get(i)
                                                .getQuantity() + 1
                                )));
                    }

                    break;
                }
            }

            // A product not yet in the cart is added with quantity "1", even when isDecrease is
            // true.
            if (!found) {
                cart.add(new CartItem(mode, "1"));
            }
        }

        // ----------------------------------------------------
        // SERVER UPDATE
        // ----------------------------------------------------
        try {

            // When offline, the method returns with no request, no progress dialog and no message.
            if (!BasePage.isNetworkConnected(activity)) return;

            StringBuilder ids = new StringBuilder();
            StringBuilder qtys = new StringBuilder();

            // An empty cart, such as after removing the last entry, sends empty PROIDS and QTYS.
            // Otherwise ids and quantities are joined with commas in cart order: [(101,"2"),
            // (205,"1")] gives "101,205" and "2,1". Quantities are the raw strings, not
            // getQuantity values.
            if (!cart.isEmpty()) {

                if (cart.size() > 1) {

                    for (int i = 0; i < cart.size(); i++) {

                        if (i == cart.size() - 1) {

                            ids.append(cart.get(i).product.productId);
                            qtys.append(cart.get(i).quantity);

                        } else {

                            ids.append(cart.get(i).product.productId).append(",");
                            qtys.append(cart.get(i).quantity).append(",");
                        }
                    }

                } else {

                    ids.append(cart.get(0).product.productId);
                    qtys.append(cart.get(0).quantity);
                }
            }

            BasePage.showProgressDialog(activity);

            // The request holds type ECNATC, the trimmed session mobile number and PIN, and the
            // joined ids and quantities. The envelope below names the ECOMN_AddtoCart operation.
            String requestXml =
                    "<MRREQ>"
                            + "<REQTYPE>"
                            + "ECNATC"
                            + "</REQTYPE>"
                            + "<MOBILENO>"
                            + com.norvalia.SessionGlobals.mobileNo.trim()
                            + "</MOBILENO>"
                            + "<SMSPWD>"
                            + com.norvalia.SessionGlobals.smsPin.trim()
                            + "</SMSPWD>"
                            + "<PROIDS>"
                            + ids.toString()
                            + "</PROIDS>"
                            + "<QTYS>"
                            + qtys.toString()
                            + "</QTYS>"
                            + "</MRREQ>";

            String soap =
                    BasePage.buildSoapEnvelope(
                            requestXml,
                            "ECOMN_AddtoCart"
                    );

            // The envelope is posted as bytes in the platform default charset with a SOAP content
            // type. The reply goes to CartUpdateListener, which receives this adapter, the edited
            // copy, isDecrease and the original position.
            AndroidNetworking
                    .post(com.norvalia.AppSettings.baseUrl + "service.asmx")
                    .setContentType(
                            "application/soap+xml"
                    )
                    .addByteBody(soap.getBytes())
                    .setTag("ECOMN_AddtoCart")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(
                            new CartUpdateListener(this, cart, isDecrease, position)
                    );

        } catch (Exception e) {
            // Errors are only logged here. The copy is dropped, so items is left as it was.
            e.printStackTrace();
        }
    }


}
