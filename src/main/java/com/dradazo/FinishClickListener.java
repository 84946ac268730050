/*
 * Click handler that closes the Prepaid screen reached through host.holder; both switch branches
 * call finish, so the type code passed to the constructor does not change the result.
 */
package com.dradazo;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {

    public final RechargeResultHolder host;
    public final int type;

    public FinishClickListener(RechargeResultHolder host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                host.holder.prepaid.finish();
                break;
            default:
                host.holder.prepaid.finish();
                break;
        }
    }
}
