package com.dradazo;

import android.view.View;

public final class FinishClickListener2 implements View.OnClickListener {
    public final int mode;
    public final ActivityHolder owner;

    public FinishClickListener2(ActivityHolder holder, int mode) {
        this.mode = mode;
        this.owner = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                owner.holder.activity.finish();
                return;
            default:
                owner.holder.activity.finish();
                return;
        }
    }
}
