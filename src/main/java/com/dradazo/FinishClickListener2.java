package com.dradazo;

import android.view.View;

public final class FinishClickListener2 implements View.OnClickListener {
    public final int mode;
    public final RechargeResultHolder owner;

    public FinishClickListener2(RechargeResultHolder holder, int mode) {
        this.mode = mode;
        this.owner = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                owner.holder.prepaid.finish();
                return;
            default:
                owner.holder.prepaid.finish();
                return;
        }
    }
}
