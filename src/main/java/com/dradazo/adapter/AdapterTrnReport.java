/*
 * Binds transaction report entries to RecyclerView rows: it writes the text fields, colours the
 * status, picks an operator logo and wires four row buttons. The logo is taken, in order, from a
 * drawable named after the computed image name, from a cached .jpg under the photo directory, or
 * from the not-available image while BasePage is asked to download the logo. The download, print
 * and share buttons hand the same receipt fields to BasePage once AppHelpers.allowClick agrees.
 * The complaint button opens a ComplaintDialog for the row's transaction and mobile numbers.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.TrnReportItem;
import com.norvalia.ComplaintDialog;
import com.norvalia.ModuleViewIds;
import com.example.commonutils.ColorRes;
import com.example.commonutils.CommonIds;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import com.norvalia.AppHelpers;

public class AdapterTrnReport extends RecyclerView.Adapter<AdapterTrnReport.MyViewHolder> {

    /**
     * A single BasePage serves every row, supplying the photo directory, the logo download and the
     * receipt printing calls.
     */
    private final BasePage baseP = new BasePage();
    private final List<TrnReportItem> serviceArray;
    private final Context context;
    private final int resourceLay;
    /**
     * extBaseDir and tempfile are fields rather than locals and are rewritten on each bind, so
     * they only hold the values of the latest bind.
     */
    private File extBaseDir;
    File tempfile;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTrnNo, txtTrnDate, txtMobNo, txtAmount, txtStatus,
                txtoprid, txtDiscR, txtDiscP, txtsername, stMsg;

        ImageView imgIcon, ivPrint, ivShare;
        Button imgComplaint, imgdownload;

        public MyViewHolder(View view) {
            super(view);

            imgComplaint = view.findViewById(ModuleViewIds.cmplnt_image);
            ivPrint = view.findViewById(ModuleViewIds.ivPrint);
            ivShare = view.findViewById(ModuleViewIds.ivShare);
            imgIcon = view.findViewById(ModuleViewIds.opr_image);
            txtTrnNo = view.findViewById(ModuleViewIds.trnNo);
            txtMobNo = view.findViewById(ModuleViewIds.mobNo);
            txtTrnDate = view.findViewById(ModuleViewIds.trndate);
            txtAmount = view.findViewById(ModuleViewIds.trnamount);
            imgdownload = view.findViewById(ModuleViewIds.downloadrecip);
            txtStatus = view.findViewById(ModuleViewIds.trnstatus);
            txtoprid = view.findViewById(ModuleViewIds.oprid);
            txtDiscR = view.findViewById(ModuleViewIds.disc_R);
            txtDiscP = view.findViewById(ModuleViewIds.disc_P);
            txtsername = view.findViewById(ModuleViewIds.txtsername);
            stMsg = view.findViewById(ModuleViewIds.statusmsg);

        }
    }


    public AdapterTrnReport(Context context, List<TrnReportItem> serviceArray, int resource) {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resource;
    }

    @Override
    public int getItemCount() {
        return serviceArray.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {

        // The item comes from getAdapterPosition, not the position argument; if that returns
        // RecyclerView.NO_POSITION (-1), get throws IndexOutOfBoundsException.
        final TrnReportItem service = this.serviceArray.get(myViewHolder.getAdapterPosition());

        myViewHolder.txtTrnNo.setText(service.trnNo);

        myViewHolder.txtTrnDate.setText(service.trnDate);

        myViewHolder.txtMobNo.setText(service.mobileNo);

        myViewHolder.txtsername.setText(service.serviceName);

        myViewHolder.txtAmount.setText(service.amount);

        myViewHolder.txtoprid.setText(service.operatorId);

        myViewHolder.txtDiscR.setText(service.discountAmount);

        // The percent sign is appended here, so "2.5" shows as "2.5%", and a null discountPercent
        // shows as "null%".
        myViewHolder.txtDiscP.setText(service.discountPercent + "%");



        // GONE removes the message's space in the row; the VISIBLE branch is needed because a
        // recycled holder may have been hidden by an earlier item.
        if(service.statusMessage == null || service.statusMessage.isEmpty()){
            myViewHolder.stMsg.setVisibility(View.GONE);
        }
        else
        {
            myViewHolder.stMsg.setVisibility(View.VISIBLE);
            myViewHolder.stMsg.setText(service.statusMessage);
        }

        extBaseDir = baseP.getPhotoDirectory();

        String imgPath;
        String imgName;
        // serviceType must be non-null, since a switch on a null String throws
        // NullPointerException.
        String paras = service.serviceType;

        // The service type picks the prefix of the operator logo name
        switch (paras) {
            // For example, serviceType "1" with operatorCode "12" gives imgName "pr12" and a path
            // ending in /<appName>/pr12.jpg; types "2" and "3" use the prefixes "d" and "po" the
            // same way.
            case "1":
                imgName = "pr" + service.operatorCode;
                imgPath = extBaseDir + "/" + com.norvalia.AppSettings.appName + "/" + imgName + ".jpg";
                tempfile = new File(imgPath);


                break;
            case "2":
                imgName = "d" + service.operatorCode;
                imgPath = extBaseDir + "/" + com.norvalia.AppSettings.appName + "/" + imgName + ".jpg";
                tempfile = new File(imgPath);

                break;
            case "3":
                imgName = "po" + service.operatorCode;
                imgPath = extBaseDir + "/" + com.norvalia.AppSettings.appName + "/" + imgName + ".jpg";
                tempfile = new File(imgPath);

                break;
            default:
                // Any other type builds the file path from serviceImageName but sets imgName to
                // "0", so the drawable lookup and the later download request both use "0" as the
                // image name.
                imgPath = extBaseDir + "/" + com.norvalia.AppSettings.appName + "/" + service.serviceImageName + ".jpg";
                tempfile = new File(imgPath);

                imgName = "0";
                break;
        }


        // getIdentifier returns 0 when the package has no drawable of that name, which moves
        // control on to the cached file check.
        int resourceId = context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
        if (resourceId != 0) {
            Picasso.get().load(resourceId).fit()
                    .placeholder(CommonIds.imagenotavailable)
                    .error(CommonIds.imagenotavailable)
                    .into(myViewHolder.imgIcon);
        } else if (tempfile.exists()) {
            Picasso.get().load(tempfile).fit()
                    .placeholder(CommonIds.imagenotavailable)
                    .error(CommonIds.imagenotavailable)
                    .into(myViewHolder.imgIcon);
        } else {
            // In this branch imgIcon shows the not-available image during this bind while the
            // download is requested.
            try {
                if (!imgName.equalsIgnoreCase("imagenotavailable")) {
                    Picasso.get()
                            .load(CommonIds.imagenotavailable).fit()
                            .into(myViewHolder.imgIcon);
                    // The request passes serviceImageName, imgName and the fixed "269". Nothing in
                    // this bind reloads imgIcon afterwards, so a downloaded file is only picked up
                    // by the file check on a later bind of the row.
                    baseP.downloadServiceLogo(service.serviceImageName, imgName, "269");
                } else {
                    Picasso.get()
                            .load(CommonIds.imagenotavailable).fit()
                            .placeholder(CommonIds.imagenotavailable)
                            .error(CommonIds.imagenotavailable)
                            .into(myViewHolder.imgIcon);
                }

            } catch (Exception e) {
                // An exception from Picasso or the download request is only printed, and binding
                // goes on with the status text.
                e.printStackTrace();
            }

        }

        myViewHolder.txtStatus.setText(service.status);

        // status must be non-null. The tests ignore case, so "success" and "SUCCESS" both get
        // google_green, and any status not listed, such as "Failed", gets google_red.
        if (service.status.equalsIgnoreCase("PENDING"))
            myViewHolder.txtStatus.setTextColor(context.getColor(ColorRes.colorPrimaryApp));
        else if (service.status.equalsIgnoreCase("Refunded"))
            myViewHolder.txtStatus.setTextColor(context.getColor(ColorRes.nav2));
        else if (service.status.equalsIgnoreCase("Success"))
            myViewHolder.txtStatus.setTextColor(context.getColor(ColorRes.google_green));
        else if (service.status.equalsIgnoreCase("Hold"))
            myViewHolder.txtStatus.setTextColor(context.getColor(ColorRes.yellow));
        else if (service.status.equalsIgnoreCase("Under Queue"))
            myViewHolder.txtStatus.setTextColor(context.getColor(ColorRes.colorVerifyTextBottom));
        else if (service.status.equalsIgnoreCase("Initiated"))
            myViewHolder.txtStatus.setTextColor(context.getColor(ColorRes.colorBgLightRed));

        else
            myViewHolder.txtStatus.setTextColor(context.getColor(ColorRes.google_red));

        // Each bind sets new listeners, replacing those left on a recycled holder, and each one
        // captures this bind's service item.
        myViewHolder.imgdownload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // When AppHelpers.allowClick returns false the tap does nothing.
                if (!AppHelpers.allowClick())
                    return;

                // The trailing false here, against true in the share listener, is the only
                // difference between the download and share calls.
                baseP.printReceipt(context, service.trnNo, service.trnDate, service.serviceName,
                        service.mobileNo,
                        service.status,
                        service.amount, false);

            }
        });


        myViewHolder.ivPrint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!AppHelpers.allowClick())
                    return;

                baseP.printReceiptCompact(context, service.trnNo, service.trnDate, service.serviceName,
                        service.mobileNo,
                        service.status,
                        service.amount);

            }
        });

        myViewHolder.ivShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!AppHelpers.allowClick())
                    return;

                baseP.printReceipt(context, service.trnNo, service.trnDate, service.serviceName,
                        service.mobileNo,
                        service.status,
                        service.amount, true);

            }
        });

        myViewHolder.imgComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Unlike the other listeners, this one looks up serviceArray by the bind-time
                    // position instead of using the captured service, so it uses whatever entry
                    // sits at that index when tapped.
                    ComplaintDialog complaintDialog = new ComplaintDialog(context, serviceArray.get(position).trnNo, serviceArray.get(position).mobileNo);
                    complaintDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(resourceLay, viewGroup, false);

        return new MyViewHolder(itemView);
    }

}
