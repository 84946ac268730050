package com.dradazo.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.OperatorBean;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.r;
import com.dradazo.LayoutResources;
import com.dradazo.ViewIds;

import java.util.ArrayList;

/**
 * Lists OperatorBean rows. Tapping a row dials its helplineNo, or shows a toast when helplineNo is empty.
 */
public class ServiceHelpAdapter extends RecyclerView.Adapter<ServiceHelpAdapter.Holder> {

    private Context context;
    private ArrayList<OperatorBean> list;

    public ServiceHelpAdapter(Context context, ArrayList<OperatorBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutResources.item_service_help, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OperatorBean b = list.get(position);

        holder.service.setText(b.operatorName);
        // An empty helplineNo shows "N/A". The same emptiness check decides what onHelpClicked does on a
        // tap.
        holder.number.setText(b.helplineNo.isEmpty() ? "N/A" : b.helplineNo);
        // operatorName must not be empty, because substring(0, 1) throws on an empty string. For "mobile"
        // the icon shows "M".
        holder.icon.setText(b.operatorName.substring(0, 1).toUpperCase()); // First letter

        holder.itemView.setOnClickListener(new r(9, this, b));
    }

    /**
     * Static entry point that forwards a row click to the private onHelpClicked.
     */
    public static void onItemClicked(ServiceHelpAdapter adapter, OperatorBean b, View view) {
        adapter.onHelpClicked(b, view);
    }

    private void onHelpClicked(OperatorBean b, View view) {
        if (b.helplineNo.isEmpty()) {
            Toast.makeText(context, "Helpline No. Not Found For This Service", Toast.LENGTH_SHORT).show();
        } else {
            // ACTION_DIAL only opens the dialer with the number filled in. The call itself is left
            // to the user.
            Intent i = new Intent(Intent.ACTION_DIAL);
            i.setData(Uri.parse("tel:" + b.helplineNo));
            context.startActivity(i);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView icon, service, number;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(ViewIds.txtIcon);
            service = itemView.findViewById(ViewIds.txtService);
            number = itemView.findViewById(ViewIds.txtNumber);
        }
    }
}
