/*
 * Keeps a "current / total" counter in step with the product image pager.
 */
package com.ecommerce.modulelib;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

public final class PageCounterListener extends ViewPager2.OnPageChangeCallback {
    public final TextView counterView;
    public final ProductBuy product;
    public PageCounterListener(ProductBuy product,TextView counterView){this.product=product;this.counterView=counterView;}
    @Override public void onPageSelected(int position){
        // Pages are zero-based, so with four image URLs position 0 shows "1 / 4".
        final String text=(position+1)+" / "+product.imageUrls.size();counterView.setText(text);
    }
}
