/*
 * Binds the sender's recipient list to a RecyclerView inside the NPPMTSend screen and sends the
 * resend-OTP request. Each row shows name with mobile and bank with account number. Each bind
 * creates fresh listeners for the row buttons: RecipientClickListener for delete (0) and send (1),
 * and ActionClickListener for verify. The items list is public and filled by callers.
 * OtpClickListener reads the otpInput field, so that field must be assigned before an OTP is
 * submitted.
 */
package com.solritra.nppmoneytransfer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.adapter.ActionClickListener;
import com.solritra.nppmoneytransfer.AnimationIds;
import com.solritra.nppmoneytransfer.Beans.RecipientRecord;
import com.solritra.nppmoneytransfer.LayoutIds;
import com.solritra.nppmoneytransfer.NPPBasePage;
import com.solritra.nppmoneytransfer.NPPMTSend;
import com.solritra.nppmoneytransfer.TransferPrefs;
import com.solritra.nppmoneytransfer.ViewIds;

import java.util.ArrayList;

public final class RecipientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Logging TAG
    public final String logTag = "NPPRecyclerViewAdapter";

    // Recipient list items
    public final ArrayList<RecipientRecord> items;
    /**
     * A record whose name is "Footer" marks the footer row, and getItemViewType keys only on that
     * name, so any record with that exact name is typed as the footer.
     */
    public final RecipientRecord footerItem = new RecipientRecord();

    // Activity
    public final NPPMTSend activity;

    public View footerView;
    public TextView footerText;

    public com.airbnb.lottie.network.e progressView;


    public SmartInputField otpInput;

    /**
     * The adapter starts with an empty list, so no rows show until a caller adds records to items.
     */
    public RecipientAdapter(NPPMTSend res) {
        this.activity = res;
        items = new ArrayList<>();
        // Mark the footer item
        footerItem.name = "Footer";
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 2 for the footer marker and 1 otherwise; onCreateViewHolder ignores the type and
        // inflates the same row layout for both.
        return items.get(position).name.equals("Footer") ? 2 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(
                                LayoutIds.npp_item_recycler_view,
                                parent,
                                false
                        );

        RecipientViewHolder holder =
                new RecipientViewHolder(view);

        // The holder keeps the row root so that onBindViewHolder can animate the whole row.
        holder.rowView = view;

        holder.verifyButton =
                view.findViewById(
                        ViewIds.verifyButton
                );

        holder.sendButton =
                view.findViewById(
                        ViewIds.sendButton
                );

        holder.deleteButton =
                view.findViewById(
                        ViewIds.deleteButton
                );

        holder.nameText =
                view.findViewById(
                        ViewIds.recepient_name
                );

        holder.acnoText =
                view.findViewById(
                        ViewIds.recepient_acno
                );

        return holder;
    }


    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            int position
    ) {
        if (holder instanceof RecipientViewHolder) {

            // Button Clicks
            RecipientViewHolder viewHolder =
                    (RecipientViewHolder) holder;

            // The show animation is loaded and started on every bind, so recycled rows replay it
            // each time they scroll back into view.
            Animation animation2 =
                    AnimationUtils.loadAnimation(
                            activity,
                            AnimationIds.anim_recycler_item_show
                    );

            viewHolder.rowView.startAnimation(animation2);

            RecipientRecord data =
                    items.get(position);

            String namewithMobile = data.name + " - " + data.mobile;
            viewHolder.nameText.setText(namewithMobile);
            // Example: bank "ABC" and account "12345" display as "ABC - 12345".
            String acNowithIfsc = data.bank + " - " + data.accountNo;
            viewHolder.acnoText.setText(acNowithIfsc);


            // Listeners capture the bind-time position and are rebuilt on each bind, so a recycled
            // holder always points at the row it currently shows.
            RecipientClickListener d_listener = new RecipientClickListener(this, position, 0);
            viewHolder.deleteButton.setOnClickListener(d_listener);

            RecipientClickListener s_listener = new RecipientClickListener(this, position, 1);
            viewHolder.sendButton.setOnClickListener(s_listener);

            ActionClickListener v_listener = new ActionClickListener(this, position, data);
            viewHolder.verifyButton.setOnClickListener(v_listener);

            if (data.verifiedFlag == 0) {
                viewHolder.sendButton.setVisibility(View.GONE);
                viewHolder.deleteButton.setVisibility(View.GONE);
                viewHolder.verifyButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.sendButton.setVisibility(View.VISIBLE);
                viewHolder.deleteButton.setVisibility(View.VISIBLE);
                viewHolder.verifyButton.setVisibility(View.GONE);

            }
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Posts the NPP_ResendROTP SOAP request with the stored sender mobile, the recipient id and an
     * empty OTP, delivering the string response asynchronously. Callers show the progress dialog
     * first. An exception raised before the post is logged and answered with the common error
     * dialog.
     */
    public static void resendOtp(RecipientAdapter objAdapterRV, String recipientId) {
        NPPMTSend activity = objAdapterRV.activity;
        try {
            BasePage bp = new BasePage();
            TransferPrefs preferenceHelper = new TransferPrefs(activity);
            // A missing preference gives an empty sender mobile.
            String senderMobile = preferenceHelper.preferences.getString(TransferPrefs.SENDER_MOB_NO_KEY, "");
            String senderMobileNo = NPPMTSend.sharedCode;
            String payload = com.google.mlkit.vision.common.internal.c.D("NROTP", senderMobile, recipientId, "");
            String finalRequest = bp.buildSoapEnvelope(payload, "NPP_ResendROTP");
            String url = com.norvalia.AppSettings.baseUrl.concat("DMRService.asmx");

            AndroidNetworking.post(url)
                    .setContentType("application/soap+xml")
                    .addByteBody(finalRequest.getBytes())
                    .setTag("NPP_ResendROTP")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new com.journeyapps.barcodescanner.ResponseDispatcher(objAdapterRV, 21));
        } catch (Exception e) {
            e.printStackTrace();
            NPPBasePage bp_err = new NPPBasePage();
            bp_err.showErrorDialog(activity, activity.getResources().getString(StringResourceIds.common_error));
        }
    }
}
