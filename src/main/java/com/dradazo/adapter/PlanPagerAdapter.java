/*
 * Supplies one PlansFragment page per name in sectionList, in list order, and uses each name as
 * its tab title. getItem copies that section's plans from sectionMap into the new fragment's
 * arguments, so every name in sectionList needs an entry in the map.
 */
package com.dradazo.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dradazo.Beans.PlanModel;
import com.dradazo.Fragment.PlansFragment;
import com.dradazo.Interfaces.OnPlanClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlanPagerAdapter extends FragmentPagerAdapter {
    private List<String> sectionList;
    private Map<String, List<PlanModel>> sectionMap;
    OnPlanClickListener onPlanClickListener;

    public PlanPagerAdapter(FragmentManager fm, List<String> sectionList, OnPlanClickListener onPlanClickListener, Map<String, List<PlanModel>> sectionMap) {
        super(fm);
        this.sectionList = sectionList;
        this.sectionMap = sectionMap;
        this.onPlanClickListener = onPlanClickListener;
    }

    @Override
    public int getCount() {
        return sectionList.size();
    }

    @Override
    public Fragment getItem(int position) {
        String section = sectionList.get(position);
        // A name with no map entry yields null, and the ArrayList constructor then throws
        // NullPointerException. The copy is an ArrayList so it can go into putSerializable.
        ArrayList<PlanModel> plans = new ArrayList<>(sectionMap.get(section));

        // The listener goes through a static field, not the arguments, so every page shares
        // whichever listener was assigned last.
        PlansFragment.planClickListener = onPlanClickListener;
        Fragment fragment = new PlansFragment();
        Bundle args = new Bundle();
        args.putSerializable("plan_list", plans);
        args.putString("section", section);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sectionList.get(position);
    }
}
