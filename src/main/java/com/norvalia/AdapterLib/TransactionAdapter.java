/*
 * Fills a ListView with transaction records. getView inflates layoutId only for new rows, caches
 * their views in a TransactionViewHolder kept as the row tag, and then binds the TransactionReport
 * at position. Each bind colours the status, shows the complaint button only for successful
 * records, attaches fresh ActionClickListener and ItemClickListener instances, and loads an
 * operator logo. The logo comes from a drawable, a cached file, or the not-available image while
 * BasePage downloads it. The single BasePage in page serves every row and is reached by
 * ActionClickListener through this adapter.
 */
package com.norvalia.AdapterLib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.TransactionReport;
import com.norvalia.ViewIds;
import com.example.commonutils.ColorRes;
import com.example.commonutils.CommonIds;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public final class TransactionAdapter extends ArrayAdapter {

    public final Activity activity;
    /**
     * The same list handed to ArrayAdapter. getView and ItemClickListener index it directly and
     * cast its elements, so it must hold only TransactionReport.
     */
    public final ArrayList records;
    public final int layoutId;
    public final BasePage page;
    /**
     * Computed once from BasePage.getPhotoDirectory; logo files are looked up under
     * imageDir/appName/.
     */
    public final File imageDir;
    /**
     * Reassigned on every getView call; it only carries the path from the switch to the exists()
     * check within that call.
     */
    public File imageFile;

    public TransactionAdapter(Activity activity, int layoutId, ArrayList records) {
        super(activity, layoutId, records);
        new ArrayList();
        this.layoutId = layoutId;
        this.activity = activity;
        this.records = records;
        this.page = new BasePage();
        this.imageDir = this.page.getPhotoDirectory();
    }

    @Override
    public final View getView(final int position, View view, ViewGroup parent) {
        TransactionViewHolder viewState;
        
        // Views are inflated and looked up only for a new row. A recycled row reuses the holder
        // from its tag, so the tag must always be a TransactionViewHolder.
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(this.layoutId, parent, false);
            viewState = new TransactionViewHolder();

            viewState.complaintButton = view.findViewById(ViewIds.cmplnt_image);
            viewState.downloadButton = view.findViewById(ViewIds.downloadrecip);
            viewState.trnNo = view.findViewById(ViewIds.trnNo);
            viewState.printImage = view.findViewById(ViewIds.ivPrint);
            viewState.shareImage = view.findViewById(ViewIds.ivShare);
            viewState.operatorImage = view.findViewById(ViewIds.opr_image);
            viewState.mobileNo = view.findViewById(ViewIds.mobNo);
            viewState.trnDate = view.findViewById(ViewIds.trndate);
            viewState.trnAmount = view.findViewById(ViewIds.trnamount);
            viewState.trnStatus = view.findViewById(ViewIds.trnstatus);
            viewState.operatorId = view.findViewById(ViewIds.oprid);

            viewState.discountAmount = view.findViewById(ViewIds.disc_R);
            viewState.discountPercent = view.findViewById(ViewIds.disc_P);
            viewState.discountLayout = view.findViewById(ViewIds.disc_layout);

            view.setTag(viewState);
        } else {
            viewState = (TransactionViewHolder) view.getTag();
        }

        // Discount details are hidden for some hosts
        if ( com.norvalia.AppSettings.baseUrl.contains("www.client-two.example") ||
                com.norvalia.AppSettings.baseUrl.contains("www.client-one.example") ||
                com.norvalia.AppSettings.baseUrl.contains("www.client-three.example") ||
                com.norvalia.AppSettings.baseUrl.contains("www.client-four.example"))
        {
            viewState.discountLayout.setVisibility(View.GONE);
        }

        // Everything from here on is rebound on each call, because a recycled view still shows the
        // previous row's values.
        TransactionReport bean = (TransactionReport) this.records.get(position);
        viewState.trnNo.setText(bean.trnNo);
        viewState.trnDate.setText(bean.trnDate);
        viewState.mobileNo.setText(bean.mobileNo);
        viewState.trnAmount.setText("Rs : " + bean.amount);
        viewState.operatorId.setText(bean.operatorId);

        viewState.discountAmount.setText("Rs : " + bean.discountAmount);

        viewState.discountPercent.setText(bean.discountPercent + "%");

        // Status matching ignores case, and any status outside the six named ones is shown in
        // google_red.
        if (bean.status.equalsIgnoreCase("PENDING")) {
            viewState.trnStatus.setTextColor(this.activity.getColor(ColorRes.colorPrimaryApp));
            viewState.trnStatus.setText(bean.status);
        } else if (bean.status.equalsIgnoreCase("Refunded")) {
            viewState.trnStatus.setTextColor(this.activity.getColor(ColorRes.nav2));
            viewState.trnStatus.setText(bean.status);
        } else if (bean.status.equalsIgnoreCase("Success")) {
            viewState.trnStatus.setTextColor(this.activity.getColor(ColorRes.google_green));
            viewState.trnStatus.setText(bean.status);
        } else if (bean.status.equalsIgnoreCase("Hold")) {
            viewState.trnStatus.setTextColor(this.activity.getColor(ColorRes.yellow));
            viewState.trnStatus.setText(bean.status);
        } else if (bean.status.equalsIgnoreCase("Under Queue")) {
            viewState.trnStatus.setTextColor(this.activity.getColor(ColorRes.colorVerifyTextBottom));
            viewState.trnStatus.setText(bean.status);
        } else if (bean.status.equalsIgnoreCase("Initiated")) {
            viewState.trnStatus.setTextColor(this.activity.getColor(ColorRes.colorBgLightRed));
            viewState.trnStatus.setText(bean.status);
        } else {
            viewState.trnStatus.setTextColor(this.activity.getColor(ColorRes.google_red));
            viewState.trnStatus.setText(bean.status);
        }

        // Visibility is set in both directions because a recycled row may have shown the button
        // for another record.
        if (!bean.status.equalsIgnoreCase("Success")) {
            viewState.complaintButton.setVisibility(View.GONE);
        } else {
            viewState.complaintButton.setVisibility(View.VISIBLE);
        }

        // New listeners are made on each bind so they carry this row's bean. The action codes 0, 1
        // and 2 pick printReceipt with false, printReceiptCompact, and printReceipt with true.
        viewState.downloadButton.setOnClickListener(new ActionClickListener(this, bean, 0));
        viewState.printImage.setOnClickListener(new ActionClickListener(this, bean, 1));
        viewState.shareImage.setOnClickListener(new ActionClickListener(this, bean, 2));
        // Kind 0 makes the listener look the record up again by position when it is tapped.
        viewState.complaintButton.setOnClickListener(new ItemClickListener(position, 0, this));
        // logokey stays "0" for service types other than 1, 2 and 3, and the file path for those
        // types uses logoName instead.
        String logokey = "0";
        switch (bean.serviceType) {
            case "1":
                // For example, operatorCode "12" gives the key "pr12" and the file
                // imageDir/appName/pr12.jpg.
                logokey = "pr" + bean.operatorCode;
                this.imageFile = new File(this.imageDir + "/" + com.norvalia.AppSettings.appName + "/" + logokey + ".jpg");
                break;
            case "2":
                logokey = "d" + bean.operatorCode;
                this.imageFile = new File(this.imageDir + "/" + com.norvalia.AppSettings.appName + "/" + logokey + ".jpg");
                break;
            case "3":
                logokey = "po" + bean.operatorCode;
                this.imageFile = new File(this.imageDir + "/" + com.norvalia.AppSettings.appName + "/" + logokey + ".jpg");
                break;
            default:
                this.imageFile = new File(this.imageDir + "/" + com.norvalia.AppSettings.appName + "/" + bean.logoName + ".jpg");
                break;
        }

        // getIdentifier returns 0 when no drawable has that name. A bundled drawable is therefore
        // preferred, then the cached file, and only then a download.
        int imagecode = this.activity.getResources().getIdentifier(logokey, "drawable", this.activity.getPackageName());
        if (imagecode != 0) {
            Picasso.get().load(imagecode).fit().placeholder(CommonIds.imagenotavailable).error(CommonIds.imagenotavailable).into(viewState.operatorImage);
        } else if (this.imageFile.exists()) {
            Picasso.get().load(this.imageFile).fit().placeholder(CommonIds.imagenotavailable).error(CommonIds.imagenotavailable).into(viewState.operatorImage);
        } else {
            try {
                if (!logokey.equalsIgnoreCase("imagenotavailable")) {
                    // The not-available image is shown while the download is only started;
                    // that call does not itself load an image into operatorImage.
                    Picasso.get().load(CommonIds.imagenotavailable).fit().into(viewState.operatorImage);
                    this.page.downloadServiceLogo(bean.logoName, logokey, "269");
                } else {
                    Picasso.get().load(CommonIds.imagenotavailable).fit().placeholder(CommonIds.imagenotavailable).error(CommonIds.imagenotavailable).into(viewState.operatorImage);
                }
            } catch (Exception e) {
                // A failure while loading the placeholder or starting the download is only logged,
                // so getView still returns the row.
                e.printStackTrace();
            }
        }
        return view;
    }

}
