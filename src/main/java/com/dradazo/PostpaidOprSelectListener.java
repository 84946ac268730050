/*
 * Applies an operator chosen from the grid to the Postpaid screen: it stores the opcode, service
 * id and name, puts the pending message in a static field, shows the operator card with logo and
 * name, and focuses the customer mobile field.
 */
package com.dradazo;

import android.view.View;

import com.example.commonutils.CommonIds;
import com.dradazo.adapter.OprGridViewAdapter;
import com.squareup.picasso.Picasso;

public final class PostpaidOprSelectListener implements OprGridViewAdapter.OnOprSelectListener {
    public final Postpaid postpaid;

    public PostpaidOprSelectListener(Postpaid postpaid) {
        this.postpaid = postpaid;
    }

    @Override
    public final void onSelect(String opcode, String serId, String pendingMessage, final String serName) {
        postpaid.serId = serId;
        postpaid.serName = serName;
        BaseActivity.pendingMessage = pendingMessage;
        postpaid.opcode = opcode;
        postpaid.operatorImageCard.setVisibility(View.VISIBLE);

        // Relies on opcode being set above; opcode "12" looks up drawable "po12".
        String imageIdentifier = "po" + postpaid.opcode;
        int id = postpaid.getResources().getIdentifier(imageIdentifier, "drawable", postpaid.getPackageName());

        // getIdentifier returns 0 when no such drawable exists, and then the not-available image
        // is loaded instead.
        Picasso.get().load(id != 0 ? id : CommonIds.imagenotavailable).placeholder(CommonIds.imagenotavailable).fit().error(CommonIds.imagenotavailable).into(postpaid.operatorImage);
        postpaid.operatorName.setText("" + postpaid.serName);
        postpaid.customerMobile.requestFocus();
    }
}
