package com.ecommerce.modulelib;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.toolbox.ImageRequest;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.ecommerce.modulelib.EcommAdapter.SameTypeFilter;
import com.ecommerce.modulelib.EcommBeans.BuyMode;
import com.ecommerce.modulelib.EcommBeans.CartItem;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.norvalia.AdapterLib.ReportListAdapter;
import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher;
import com.norvalia.SoapRequest;
import com.norvalia.utils.ActionDispatcher;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Detail and buy page of the product in BuyMode.selected (set by the product list before it
 * starts this screen). The list thumbnail shows until the product's images arrive; they then fill
 * a horizontal slider with one indicator dot per image.
 */
public class ProductBuy extends BasePage {

    /** Indicator index meaning that no image is selected. */
    public static final int NO_SELECTION = -1;

    public final ArrayList<String> imageUrls = new ArrayList<>();
    public View imageContainer;
    public HorizontalScrollView imageSlider;
    public ImageView noImageView;
    public LinearLayout pageIndicator;
    public View videoButton;
    public ImageView productImage;
    public EditText custNameField;
    public EditText custMobileField;
    public EditText custEmailField;
    public EditText custAddressField;

    /** Full-screen pager over the product images, opened at index; the lone image when there are none. */
    public static void showFullScreenImages(ProductBuy productBuy, int index) {
        final Dialog dialog = new Dialog(productBuy, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(LayoutIdConstants.dialog_full_screen_images);
        dialog.findViewById(ViewIdConstants.btnClose).setOnClickListener(v -> dialog.dismiss());
        if (productBuy.imageUrls.isEmpty()) {
            dialog.findViewById(ViewIdConstants.rlViewPager).setVisibility(View.GONE);
            ImageView single = dialog.findViewById(ViewIdConstants.dialogSingleImage);
            single.setVisibility(View.VISIBLE);
            single.setImageDrawable(productBuy.productImage.getDrawable());
        } else {
            ViewPager2 pager = dialog.findViewById(ViewIdConstants.dialogViewPager);
            pager.setAdapter(new ReportListAdapter(productBuy, productBuy.imageUrls));
            pager.registerOnPageChangeCallback(new PageCounterListener(productBuy, (TextView) dialog.findViewById(ViewIdConstants.txtImageCounter)));
            pager.setCurrentItem(index, false);
        }
        dialog.show();
    }

    /** One slider page (tagged with its index) and one indicator dot per image URL. */
    public static void setImages(ProductBuy productBuy, ArrayList imageUrls) {
        ViewGroup row = (ViewGroup) productBuy.imageSlider.getChildAt(0);
        row.removeAllViews();
        productBuy.pageIndicator.removeAllViews();
        int width = productBuy.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._300sdp);
        int dotSize = productBuy.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._6sdp);
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView image = new ImageView(productBuy);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setTag(String.valueOf(i));
            image.setOnClickListener(new ClickDispatcher(3, productBuy, image));
            row.addView(image, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageRequest request = new ImageRequest((String) imageUrls.get(i), image::setImageBitmap, width, 0,
                    ImageView.ScaleType.FIT_CENTER, Bitmap.Config.RGB_565, new ActionDispatcher(0, productBuy, image));
            request.setTag("AppController");
            AppController.getInstance().getRequestQueue().add(request);

            View dot = new View(productBuy);
            dot.setBackgroundColor(Color.DKGRAY);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.setMargins(dotSize / 2, 0, dotSize / 2, 0);
            productBuy.pageIndicator.addView(dot, params);
        }
        productBuy.setActiveIndicator(0);
    }

    /** The image request is over: the image area replaces the list thumbnail. */
    public static void onImagesLoaded(ProductBuy productBuy) {
        productBuy.imageContainer.setVisibility(View.VISIBLE);
        productBuy.productImage.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIdConstants.product_buy);
        showTitleBarWithBack(getString(com.example.commonutils.R.string.ecommerce));
        BuyMode product = BuyMode.selected;

        imageContainer = findViewById(ViewIdConstants.imageContainer);
        imageSlider = findViewById(ViewIdConstants.horizontalScrollView);
        noImageView = findViewById(ViewIdConstants.image_view);
        pageIndicator = findViewById(ViewIdConstants.pageIndicator);
        videoButton = findViewById(ViewIdConstants.videoView);
        productImage = findViewById(ViewIdConstants.iv_product_image);
        custNameField = findViewById(ViewIdConstants.cust_name);
        custMobileField = findViewById(ViewIdConstants.cust_mob_no);
        custEmailField = findViewById(ViewIdConstants.cust_email);
        custAddressField = findViewById(ViewIdConstants.cust_address);

        String rupees = getString(StringResourceIds.rupees);
        ((TextView) findViewById(ViewIdConstants.productName)).setText(product.productName);
        ((TextView) findViewById(ViewIdConstants.tv_dealer_price)).setText(rupees + product.dealerPrice);
        TextView mrpView = findViewById(ViewIdConstants.productMRP);
        mrpView.setText(rupees + product.mrp);
        mrpView.setPaintFlags(mrpView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) findViewById(ViewIdConstants.prodDiscount)).setText(rupees + product.productDiscount);
        ((TextView) findViewById(ViewIdConstants.tv_product_description)).setText(product.description);

        cartLayout.setOnClickListener(new ProductBuyClickListener(this, 0));
        findViewById(ViewIdConstants.btn_add_to_cart).setOnClickListener(new ProductBuyClickListener(this, 1));
        findViewById(ViewIdConstants.btn_increase_quantity).setOnClickListener(new ProductBuyClickListener(this, 2));
        findViewById(ViewIdConstants.btnBuy).setOnClickListener(new ProductBuyClickListener(this, 3));
        findViewById(ViewIdConstants.btn_decrease_quantity).setOnClickListener(new ProductClickListener(this, 1));
        productImage.setOnClickListener(new ProductClickListener(this, 0));
        imageSlider.setOnScrollChangeListener(new ProductScrollListener(this));
        ((RadioButton) findViewById(ViewIdConstants.retailerRadio)).setOnCheckedChangeListener(new ProductCheckedListener(this, 0));
        ((RadioButton) findViewById(ViewIdConstants.custRadio)).setOnCheckedChangeListener(new ProductCheckedListener(this, 1));

        loadProductImage();
        refreshCartState();
        // The reply (images and video link) goes to c's product image branch, a failure to a.
        if (BasePage.isNetworkConnected(this)) {
            BasePage.showProgressDialog(this);
            String imageReq = BasePage.buildSoapEnvelope(com.google.mlkit.vision.common.internal.c.G(product.productId), "ECOMN_GetProductImage");
            SoapRequest request = new SoapRequest(com.norvalia.AppSettings.baseUrl + "service.asmx",
                    new com.airbnb.lottie.network.c(this, 19), new androidx.core.view.inputmethod.a(this, 0), imageReq, 3);
            request.setRetryPolicy(new com.android.volley.e(30000));
            AppController.getInstance().addToRequestQueue(request, "ProdImage_Req");
        }
    }

    /** Dims every indicator dot except the one at index. */
    public final void setActiveIndicator(int index) {
        for (int i = 0; i < pageIndicator.getChildCount(); i++) {
            pageIndicator.getChildAt(i).setAlpha(i == index ? 1f : 0.3f);
        }
    }

    /** The list thumbnail cached by ProductAdapter, or the not-available picture. */
    public final void loadProductImage() {
        File file = new File(new File(getCacheDir(), "product_images"), BuyMode.selected.thumbnail);
        Picasso.get().load(file).placeholder(CommonIds.imagenotavailable).error(CommonIds.imagenotavailable).into(productImage);
    }

    public final void showDefaultImage() {
        noImageView.setImageResource(CommonIds.imagenotavailable);
    }

    public final void setVideoLink(String videoUrl) {
        videoButton.setVisibility(View.VISIBLE);
        videoButton.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl))));
    }

    /** Cart badge in units, and add button or quantity controls for this product. */
    public final void refreshCartState() {
        ArrayList<CartItem> cart = ProductListActivity.cartItems;
        int totalQty = 0;
        for (CartItem item : cart) {
            totalQty += item.getQuantity();
        }
        cartCountView.setText(String.valueOf(totalQty));
        CartItem inCart = cart.stream().filter(new SameTypeFilter(BuyMode.selected, 0)).findFirst().orElse(null);
        findViewById(ViewIdConstants.btn_add_to_cart).setVisibility(inCart == null ? View.VISIBLE : View.GONE);
        findViewById(ViewIdConstants.llCartQty).setVisibility(inCart == null ? View.GONE : View.VISIBLE);
        if (inCart != null) {
            ((TextView) findViewById(ViewIdConstants.tv_quantity)).setText(inCart.quantity);
        }
    }

    /**
     * Posts the whole cart with one unit of product more (or less, when isMinus; at quantity 1 it
     * is removed). The shared cart changes only when the server accepts (CartUpdateListener), which
     * then opens the cart when openCart is set.
     */
    public final void updateCart(BuyMode product, boolean openCart, boolean isMinus) {
        ArrayList<CartItem> items = new ArrayList<>(ProductListActivity.cartItems);
        CartItem inCart = items.stream().filter(new SameTypeFilter(product, 0)).findFirst().orElse(null);
        if (inCart == null) {
            items.add(new CartItem(product, "1"));
        } else if (isMinus && inCart.getQuantity() == 1) {
            items.remove(inCart);
        } else {
            items.set(items.indexOf(inCart), new CartItem(inCart.product, "" + (inCart.getQuantity() + (isMinus ? -1 : 1))));
        }
        if (!BasePage.isNetworkConnected(this)) {
            return;
        }
        // Ids and quantities in the same order, e.g. "5,9" and "2,1".
        StringBuilder productIds = new StringBuilder();
        StringBuilder quantities = new StringBuilder();
        for (CartItem item : items) {
            if (productIds.length() > 0) {
                productIds.append(",");
                quantities.append(",");
            }
            productIds.append(item.product.productId);
            quantities.append(item.quantity);
        }
        BasePage.showProgressDialog(this);
        String addToCartReq = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>ECNATC</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><PROIDS>" + productIds + "</PROIDS><QTYS>" + quantities + "</QTYS></MRREQ>", "ECOMN_AddtoCart");
        AndroidNetworking.post(com.norvalia.AppSettings.baseUrl + "service.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(addToCartReq.getBytes())
                .setTag("ECOMN_AddtoCart")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new CartUpdateListener(this, items, openCart));
    }
}
