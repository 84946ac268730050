/*
 * Listens to a ViewPager but acts only on page selection, handing the selected position and this
 * listener to a delayed runnable; the scroll callbacks are left empty.
 */
package com.ecommerce.modulelib;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Stored by the constructor; the delayed runnable can reach it because it receives this
     * listener.
     */
    public final com.google.firebase.platforminfo.c owner;

    public PageChangeListener(com.google.firebase.platforminfo.c owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Handle the selection on the main thread after 300 ms
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.core.content.res.k(position, 1, this), 300L);
    }
}
