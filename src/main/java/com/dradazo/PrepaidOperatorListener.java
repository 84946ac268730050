/*
 * Handles an operator pick from the grid: it stores the code, names and rtypes on the Prepaid
 * screen (rtypes in BaseActivity.pendingMessage), shows the chosen operator, and when
 * rechargeTypeShown is set decides whether the recharge-type choice appears. It then loads the
 * operator logo, trying a packaged drawable, then a saved file, then a download, and finally shows
 * the proceed button and resets the circle spinner.
 */
package com.dradazo;

import android.view.View;

import com.example.commonutils.CommonIds;
import com.dradazo.adapter.OprGridViewAdapter;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Arrays;

public final class PrepaidOperatorListener implements OprGridViewAdapter.OnOprSelectListener {
    public final Prepaid activity;

    public PrepaidOperatorListener(Prepaid activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect(String codes, String names, String rtypes, String operatorname) {
        Prepaid prepaid = this.activity;
        // The names argument becomes serviceExtraId, which also names the logo file below.
        prepaid.serviceExtraId = names;
        BaseActivity.pendingMessage = rtypes;
        prepaid.operatorCode = codes;
        prepaid.tvOprName.setText(operatorname);
        prepaid.ll_opr_view.setVisibility(View.VISIBLE);
        if (com.norvalia.SessionGlobals.rechargeTypeShown) {
            // Only when the flag is set: operators in Prepaid.PREPAID_SERVICE_IDS mark the circle
            // as fixed and hide the recharge-type layout. All other operators show it.
            if (Arrays.asList(Prepaid.PREPAID_SERVICE_IDS).contains(prepaid.operatorCode)) {
                prepaid.isCircleFixed = true;
                prepaid.rtypeRadio.setVisibility(View.GONE);
            } else {
                prepaid.isCircleFixed = false;
                prepaid.rtypeRadio.setVisibility(View.VISIBLE);
            }
        }
        prepaid.imageFile = prepaid.getPhotoDirectory();
        StringBuilder sb = new StringBuilder();
        com.norvalia.RequestTextHelpers.appendPath(prepaid.imageFile, sb, "/");
        sb.append(com.norvalia.AppSettings.appName);
        sb.append("/");
        // The logo path is built from the photo directory, AppSettings.appName, serviceExtraId and
        // ".jpg".
        String imagepath = com.norvalia.StringJoin.appendAndGet(sb, prepaid.serviceExtraId, ".jpg");
        prepaid.tempFile = new File(imagepath);
        prepaid.pendingRequest = com.norvalia.StringJoin.joinValue("pr", codes);
        // getIdentifier returns 0 when no drawable has the name held in pendingRequest, so 0 moves
        // on to the saved file and then to the download.
        prepaid.pendingCount = prepaid.getResources().getIdentifier(prepaid.pendingRequest, "drawable", prepaid.getPackageName());
        if (prepaid.pendingCount != 0) {
            Picasso.get()
                    .load(prepaid.pendingCount)
                    .placeholder(CommonIds.imagenotavailable)
                    .fit()
                    .error(CommonIds.imagenotavailable)
                    .into(prepaid.ivOprImage);
        } else if (prepaid.tempFile.exists()) {
            Picasso.get()
                    .load(prepaid.tempFile)
                    .fit()
                    .placeholder(CommonIds.imagenotavailable)
                    .error(CommonIds.imagenotavailable)
                    .into(prepaid.ivOprImage);
        } else {
            // The placeholder is set before downloadServiceLogo is called; an exception from
            // either is printed and the method goes on to show the proceed button.
            try {
                Picasso.get()
                        .load(CommonIds.imagenotavailable)
                        .fit()
                        .placeholder(CommonIds.imagenotavailable)
                        .error(CommonIds.imagenotavailable)
                        .into(prepaid.ivOprImage);
                prepaid.downloadServiceLogo(prepaid.serviceExtraId, prepaid.pendingRequest, "959");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        prepaid.proceedButton.setVisibility(View.VISIBLE);
        // Each pick resets the circle spinner to its first entry.
        prepaid.circleSpinner.setSelection(0);
    }
}
