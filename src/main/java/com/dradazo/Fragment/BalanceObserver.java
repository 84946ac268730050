package com.dradazo.Fragment;

import androidx.lifecycle.Observer;
import com.norvalia.RequestTextHelpers;

import com.example.commonutils.StringResourceIds;

/**
 * Observes HomePage.balanceLiveData, which BalanceNewsReceiver posts to when the balance changes,
 * and writes the session's commission and outstanding into the home labels, as onResume does.
 */
public final class BalanceObserver implements Observer {
    public final HomeFragment owner;

    public BalanceObserver(HomeFragment owner, int kind) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object balance) {
        String rupees = owner.tvCommission.getResources().getString(StringResourceIds.rupees);
        RequestTextHelpers.appendAndShow(new StringBuilder().append(rupees), com.norvalia.SessionGlobals.discount, owner.tvCommission);
        RequestTextHelpers.appendAndShow(new StringBuilder().append(rupees), com.norvalia.SessionGlobals.outstanding, owner.tvOutstanding);
    }
}
