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
        int i = (Integer) position;
        HomePage homePage = this.homePage;
        if (i == 0) {
            liveData = HomePage.balanceLiveData;
            homePage.showHomeFragment();
        } else if (i == 1) {
            liveData = HomePage.balanceLiveData;
            ReportFragment newInstance = new ReportFragment();
            FragmentManager fragmentManager = homePage.getSupportFragmentManager();
            androidx.fragment.app.a transaction = androidx.browser.trusted.a.d(fragmentManager, fragmentManager);
            transaction.e(ViewIds.container_frag, newInstance, null);
            transaction.h(false);
        } else if (i == 2) {
            liveData = HomePage.balanceLiveData;
            SupportFragment newInstance2 = new SupportFragment();
            FragmentManager fragmentManager = homePage.getSupportFragmentManager();
            androidx.fragment.app.a transaction2 = androidx.browser.trusted.a.d(fragmentManager, fragmentManager);
            transaction2.e(ViewIds.container_frag, newInstance2, null);
            transaction2.h(false);
        } else if (i == 3) {
            liveData = HomePage.balanceLiveData;
            ProfileFragment newInstance3 = new ProfileFragment();
            FragmentManager fragmentManager = homePage.getSupportFragmentManager();
            androidx.fragment.app.a transaction3 = androidx.browser.trusted.a.d(fragmentManager, fragmentManager);
            transaction3.e(ViewIds.container_frag, newInstance3, null);
            transaction3.h(false);
        }
        return null;
    }
}
