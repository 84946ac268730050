/*
 * Maps a tab position to the screen shown in HomePage. Position 0 hands control to
 * homePage.loadHomeFragment, and 1, 2 and 3 each build a new ReportFragment, SupportFragment or
 * ProfileFragment and swap it into the container_frag view through the activity's support
 * FragmentManager. Any other position changes nothing, and every call returns null.
 */
package com.dradazo;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.dradazo.Fragment.ProfileFragment;
import com.dradazo.Fragment.ReportFragment;
import com.dradazo.Fragment.SupportFragment;

import kotlin.jvm.functions.Function1;

public final class HomePageFragmentSwitcher implements Function1 {
    public final HomePage homePage;

    public HomePageFragmentSwitcher(HomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public final Object invoke(Object position) {
        MutableLiveData liveData;
        // The argument is unboxed directly, so a non-Integer value throws ClassCastException and
        // null throws NullPointerException before any branch runs.
        int i = (Integer) position;
        HomePage homePage = this.homePage;
        if (i == 0) {
            liveData = HomePage.balanceLiveData;
            homePage.loadHomeFragment();
        } else if (i == 1) {
            liveData = HomePage.balanceLiveData;
            ReportFragment newInstance = new ReportFragment();
            FragmentManager fragmentManager = homePage.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace removes whatever fragment is in the container at that moment. Without
            // addToBackStack the back button does not bring the old one back, and commit only
            // schedules the change rather than running it at once.
            transaction.replace(ViewIds.container_frag, newInstance, null);
            transaction.commit();
        } else if (i == 2) {
            liveData = HomePage.balanceLiveData;
            SupportFragment newInstance2 = new SupportFragment();
            FragmentManager fragmentManager = homePage.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction2 = fragmentManager.beginTransaction();
            transaction2.replace(ViewIds.container_frag, newInstance2, null);
            transaction2.commit();
        } else if (i == 3) {
            liveData = HomePage.balanceLiveData;
            ProfileFragment newInstance3 = new ProfileFragment();
            FragmentManager fragmentManager = homePage.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction3 = fragmentManager.beginTransaction();
            transaction3.replace(ViewIds.container_frag, newInstance3, null);
            transaction3.commit();
        }
        return null;
    }
}
