/*
 * Feeds a ViewPager one ProductListFragment per category and keeps EcommHomePage.fragmentMap in
 * step with the pages that currently exist. getItem creates each page, records it under its
 * position and passes the category's count value as "cat_id"; destroyItem removes that entry
 * again.
 */
package com.ecommerce.modulelib;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class EcommPagerAdapter extends FragmentStatePagerAdapter {
    public final EcommHomePage homePage;
    public final ArrayList<com.ecommerce.modulelib.EcommBeans.ItemSummary> categories;

    public EcommPagerAdapter(EcommHomePage ecommHomePage, FragmentManager fragmentManager,
            ArrayList<com.ecommerce.modulelib.EcommBeans.ItemSummary> categoryList) {
        // Behavior 0 is FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT.
        super(fragmentManager, 0);
        this.homePage = ecommHomePage;
        this.categories = categoryList;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        super.destroyItem(viewGroup, position, object);
        this.homePage.fragmentMap.remove(Integer.valueOf(position));
    }

    @Override
    public final int getCount() {
        return this.categories.size();
    }

    @Override
    public final Fragment getItem(int position) {
        ProductListFragment productListFragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cat_id", this.categories.get(position).count);
        productListFragment.setArguments(bundle);
        productListFragment.pageIndex = position;
        this.homePage.fragmentMap.put(position, productListFragment);
        return productListFragment;
    }

    @Override
    public final int getItemPosition(Object object) {
        int pageIndex = ((ProductListFragment) object).pageIndex;
        // A non-negative pageIndex keeps the page at that position. A negative one returns -2,
        // which is PagerAdapter.POSITION_NONE, so the pager drops and recreates the page.
        if (pageIndex >= 0) {
            return pageIndex;
        }
        return -2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        String label = this.categories.get(position).label;
        // Capitalizes the first letter and lowercases the rest, e.g. "FRESH fruit" becomes "Fresh
        // fruit". The label must have at least one character.
        return label.substring(0, 1).toUpperCase() + label.substring(1).toLowerCase();
    }
}
