/*
 * Runs one of two actions for the W2WRTMemberList screen, chosen by kind. Both show a progress
 * dialog first and then do their work on a new background thread, so onClick returns at once.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;

public final class MemberListClickListener implements View.OnClickListener {
    public final W2WRTMemberList list;
    public final int kind;

    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            case 0:
                BasePage.showProgressDialog(list);
                Thread serverThread = new Thread(new androidx.activity.n(list, 21));
                serverThread.start();
                break;
            default:
                // Any kind other than 0 first empties the shared cachedMembers list.
                W2WRTMemberList.cachedMembers.clear();
                BasePage.showProgressDialog(list);
                Thread serverThread1 = new Thread(new com.cashfree.pg.core.api.ui.i(list, true, 5));
                serverThread1.start();
                break;
        }
    }

    public MemberListClickListener(W2WRTMemberList list, int kind) {
        this.kind = kind;
        this.list = list;
    }
}
