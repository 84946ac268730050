/*
 * Handles an operator tap in the DTH screen's grid. It stores the operator's code, service id and
 * name on the dth activity and the pending message in BaseActivity. It then shows the operator
 * card with its bundled logo and name and moves focus to the customer mobile field.
 */
package com.dradazo;

import android.content.res.Resources;
import android.view.View;

import com.example.commonutils.R;
import com.dradazo.adapter.OprGridViewAdapter;
import com.squareup.picasso.Picasso;

public final class DTHOperatorSelectListener implements OprGridViewAdapter.OnOprSelectListener {

    public final DTH dth;

    public DTHOperatorSelectListener(DTH dth) {
        this.dth = dth;
    }

    @Override
    public final void onSelect(String opCode, String serviceIdValue, String pendingMessage, String serviceName) {
        dth.serviceIdValue = serviceIdValue;
        BaseActivity.pendingMessage = pendingMessage;
        dth.serviceName = serviceName;
        dth.opCode = opCode;
        dth.oprImageCard.setVisibility(View.VISIBLE);

        // Operator logos are bundled as drawables named "d" + operator code
        String imageUrl = "d" + dth.opCode;
        Resources res = dth.getResources();
        String packageName = dth.getPackageName();
        // getIdentifier returns 0 when no drawable has that name, for example an operator code
        // with no bundled logo. Picasso is then skipped and the image view keeps whatever it
        // showed before.
        int resId = res.getIdentifier(imageUrl, "drawable", packageName);
        if (resId != 0) {
            Picasso.get()
                .load(resId)
                .placeholder(R.drawable.imagenotavailable)
                .fit()
                .error(R.drawable.imagenotavailable)
                .into(dth.operatorImage);
        }

        dth.operatorName.setText(dth.serviceName);
        dth.customerMobile.requestFocus();
    }
}
