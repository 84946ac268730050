/*
 * Shows contacts in a RecyclerView with a text filter and a per-row click callback. The
 * constructor keeps the given list as the source and copies it into a second list, which every
 * bind and the item count read. filter rebuilds that second list from the source and then
 * refreshes the whole view. Tapping a row hands its bound ContactModel to the listener given at
 * construction.
 */
package com.dradazo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradazo.Beans.ContactModel;
import com.dradazo.R;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy; filter reads from it, so caller changes to it appear
     * on the next filter call.
     */
    private ArrayList<ContactModel> originalList;
    /**
     * The rows on screen; positions given to onBindViewHolder and getItemCount refer to this list,
     * not to originalList.
     */
    private ArrayList<ContactModel> filteredList;
    public OnContactClick listener;

    public interface OnContactClick {
        void onSelected(ContactModel contact);
    }

    public ContactAdapter(ArrayList<ContactModel> contactList, OnContactClick listener) {
        this.originalList = contactList;
        this.filteredList = new ArrayList<>(contactList);
        this.listener = listener;
    }

    /**
     * Names match case-insensitively, but numbers are matched against the lowercased query as they
     * are; e.g. "RA" matches the name "Ravi" and "98" matches the number "98765". An empty query
     * restores every contact.
     */
    public void filter(String query) {
        filteredList.clear();

        if (query.isEmpty()) {
            filteredList.addAll(originalList);
        } else {
            query = query.toLowerCase();
            for (ContactModel c : originalList) {
                if (c.getName().toLowerCase().contains(query) ||
                        c.getNumber().contains(query)) {
                    filteredList.add(c);
                }
            }
        }

        // Any number of rows may change, so the whole list is refreshed; without this the
        // RecyclerView keeps the old rows.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contacts, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContactModel model = filteredList.get(position);

        holder.txtName.setText(model.getName());
        holder.txtNumber.setText(model.getNumber());

        // Initial for the badge, e.g. "anita" gives "A"; an empty name gives "#".
        String firstLetter = model.getName().isEmpty() ? "#" :
                model.getName().substring(0, 1).toUpperCase();

        holder.txtInitial.setText(firstLetter);

        // Set on every bind because a recycled itemView would otherwise keep the handler of the
        // contact it showed before.
        holder.itemView.setOnClickListener(v -> {
            listener.onSelected(model);
        });
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtInitial, txtName, txtNumber;
        public ViewHolder(View itemView) {
            super(itemView);
            txtInitial = itemView.findViewById(R.id.txtInitial);
            txtName = itemView.findViewById(R.id.txtName);
            txtNumber = itemView.findViewById(R.id.txtNumber);
        }
    }
}
