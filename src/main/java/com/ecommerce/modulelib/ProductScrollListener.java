/*
 * Moves the active page indicator as the product image strip scrolls horizontally, treating each
 * page as 300sdp wide.
 */
package com.ecommerce.modulelib;

import android.view.View;

public final class ProductScrollListener implements View.OnScrollChangeListener {
    public final ProductBuy product;
    public ProductScrollListener(ProductBuy product){this.product=product;}
    @Override public void onScrollChange(View v,int scrollX,int scrollY,int oldX,int oldY){
        if(scrollX!=oldX){
            final int width=product.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._300sdp);
            // A zero width is skipped to avoid dividing by it.
            if(width>0) {
                // Maps the horizontal offset to the index of the page indicator
                final int index=Math.round((float)scrollX/width);final int childCount=product.pageIndicator.getChildCount();
                // With a width of 600 px and scrollX of 950, 950/600 is 1.58, rounding to 2; the
                // index is then clamped to 0..childCount-1, and nothing happens when there are no
                // indicator children.
                if(childCount!=0) product.setActiveIndicator(Math.max(0,Math.min(index,childCount-1)));
            }
         }
    }
}
