/*
 * ArrayAdapter of bank records whose visible rows come from a separate filteredBank list, not from
 * the list handed to the superclass. getFilter builds a BankFilter over the full list;
 * performFiltering keeps banks whose upper-cased name starts with the upper-cased, trimmed query,
 * and publishResults copies the matches into filteredBank and notifies the view. getCount, getItem
 * and getView all read filteredBank, which starts empty, so no rows show until a filter has
 * published.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.dradazo.Beans.TSDBankGeSe;
import com.dradazo.ViewIds;

import java.util.ArrayList;

public class TSDBankAdapter extends ArrayAdapter<TSDBankGeSe> {
	private final Context context;
	private final ArrayList<TSDBankGeSe> bankArray;
	/**
	 * Refilled only by BankFilter.publishResults; getFilteredBank returns this same list, so
	 * holders see it change in place.
	 */
	private final ArrayList<TSDBankGeSe> filteredBank = new ArrayList<>();
	private final int layoutResource;

	public TSDBankAdapter(Context context, int layoutResource, ArrayList<TSDBankGeSe> bankArray) {
		super(context,layoutResource,bankArray);
		this.context = context;
		this.bankArray = bankArray;
		this.layoutResource = layoutResource;
	}

	@Override
	public int getCount() {
		return filteredBank.size();
	}

	@Override
	public TSDBankGeSe getItem(int i) {
		return filteredBank.get(i);
	}

	@Override
	public Filter getFilter() {
		// Each call makes a new filter over the same full list.
		return new BankFilter(this, bankArray);
	}

	public static class ViewHolder {
		TextView autoText;

		private ViewHolder() {}
	}
	public ArrayList<TSDBankGeSe> getFilteredBank() {
		return filteredBank;
	}

	@Override
   	public View getView(int position, View convertView, ViewGroup parent) {

	// A recycled row is reused as is, and only its desc text is rewritten.
	View row = convertView;
	try {
		if (row == null) {
			row = LayoutInflater.from(context).inflate(layoutResource, parent, false);
		}

		TSDBankGeSe object = filteredBank.get(position);

		((TextView) row.findViewById(ViewIds.desc)).setText(object.getBankName());

		return row;
	}
	catch(Exception e) {
		// Any failure, such as a position past the end of filteredBank, is printed and the row is
		// returned as it stands.
		e.printStackTrace();
	}

	return row;
   }

	public class BankFilter extends Filter {
		TSDBankAdapter adapter;
		ArrayList<TSDBankGeSe> originalList;
		ArrayList<TSDBankGeSe> filteredList;
		private Object lock;

		public BankFilter(TSDBankAdapter adapter,  ArrayList<TSDBankGeSe> originalList) {
			super();
			this.adapter = adapter;
			this.originalList = originalList;
			this.filteredList = new ArrayList<TSDBankGeSe>(originalList);
		}

		@Override
		public FilterResults performFiltering(CharSequence constraint) {
			filteredList = new ArrayList<TSDBankGeSe>();
			final FilterResults results = new FilterResults();
			// A null or empty query keeps every bank.
			if (constraint == null || constraint.length() == 0) {
				filteredList.addAll(originalList);
			} else {
				// Example: query " abc" becomes "ABC" and keeps "Abc Savings" but not "My Abc"; a
				// query of spaces trims to "" and keeps every bank.
				final String filterPattern = constraint.toString().toUpperCase().trim();
				for (final TSDBankGeSe product : originalList) {
					if (product.getBankName().toUpperCase().startsWith(filterPattern))
					{
						filteredList.add(product);
					}
				}
			}
			results.values = filteredList;
			results.count = filteredList.size();
			return results;
		}

		@Override
		public void publishResults(CharSequence constraint, FilterResults results) {
			// Cleared first, so with zero matches the adapter stays empty; a change
			// notification is always sent.
			adapter.filteredBank.clear();

			if (results != null && results.count > 0)
			{
				adapter.filteredBank.addAll((ArrayList<TSDBankGeSe>) results.values);
			}
			adapter.notifyDataSetChanged();
		}
	}

}
