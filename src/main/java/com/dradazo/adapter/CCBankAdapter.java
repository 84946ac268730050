/*
 * Shows BankBean entries, each with a name and a Base64 logo, in a filterable dropdown. The rows
 * on screen come from filteredBank, which starts empty, so getCount is zero until a BankFilter has
 * published results. Each getFilter call builds a BankFilter over the full list. performFiltering
 * keeps the banks whose upper-cased name starts with the typed text, and publishResults copies
 * those matches into filteredBank and notifies the adapter.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.BankBean;
import com.dradazo.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;

public class CCBankAdapter extends ArrayAdapter<BankBean> {

    private final int layoutResource;
    private final Context context;
    private final ArrayList<BankBean> bankArray;
    /**
     * Holds the entries on screen. The filter clears and refills this same list, and getItem,
     * getCount and getView all read it.
     */
    private final ArrayList<BankBean> filteredBank = new ArrayList<>();


    public BankBean getItem(int position) {
        return filteredBank.get(position);
    }

    public CCBankAdapter(Context context, int resource, ArrayList<BankBean> storeList) {
        super(context, resource,storeList);
        this.context = context;
        bankArray = storeList;
        layoutResource = resource;
    }

    @Override
    public int getCount() {
        return filteredBank.size();
    }

    public Filter getFilter() {
        // A new filter object is built on every call, each one pointing at this adapter and at the
        // unfiltered list.
        return new BankFilter(this, bankArray);
    }
    public ArrayList<BankBean> getFilteredBank() {
        return filteredBank;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Errors are caught and logged, and the row is still returned. This covers null fields,
      // and such a row may still show text from a recycled view.
      try {
          if (convertView == null) {
              convertView = LayoutInflater.from(context).inflate(layoutResource, parent, false);
          }
          // The position indexes filteredBank, not the list handed to the superclass.
          BankBean bean = filteredBank.get(position);
          TextView txtTitle= (TextView) convertView .findViewById(ViewIds.desc);
          ImageView imgLogo= (ImageView) convertView .findViewById(ViewIds.imgbanklogo);
          String baseLogo = bean.bankLogo;

          HashMap cache = BasePage.requestCache;
          Bitmap decodedLogo = null;
          try {
              // Flag 0 is Base64.DEFAULT. A null or malformed string is caught here and leaves
              // decodedLogo null, which clears the image further down.
              byte[] logo = Base64.decode(baseLogo, 0);
              decodedLogo = BitmapFactory.decodeByteArray(logo, 0, logo.length);
          } catch (Exception e) {
              e.printStackTrace();
          }

          // The "select" entry shows no logo, so any image from a recycled row is cleared.
          if (bean.bankName.equalsIgnoreCase("select")) {
              txtTitle.setText(bean.bankName);
              imgLogo.setImageDrawable(null);
          } else {
              txtTitle.setText(bean.bankName);
              imgLogo.setImageBitmap(decodedLogo);

          }
      }
      catch (Exception e){
          e.printStackTrace();
      }
        return convertView;
    }

    public static class ViewHolder {
        TextView autoText;

        private ViewHolder() {
        }
    }

    public class BankFilter extends Filter {
        ArrayList<BankBean> originalList;
        // NEW LIST WHERE WE PUT FILTERED ELEMENTS
        ArrayList<BankBean> filteredList;
        CCBankAdapter adapter;
        private Object lock;

        public BankFilter(CCBankAdapter adapter2, ArrayList<BankBean> originalList) {
            super();
            this.adapter = adapter2;
            this.originalList = originalList;
            // performFiltering replaces filteredList on every call, so this starting copy is not
            // what publishResults receives.
            this.filteredList = new ArrayList<>(originalList);
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            filteredList = new ArrayList<>();
            final FilterResults results = new FilterResults();
            if (constraint == null || constraint.length() == 0) {
                // Null or empty input keeps every bank, in its original order.
                filteredList.addAll(originalList);
            } else {
                // Only the typed text is trimmed; bank names are compared untrimmed. For example,
                // " ab" becomes "AB", which matches "Abc Bank" but not "Xab Bank".
                String filterPatter = constraint.toString().toUpperCase().trim();
                for (final BankBean s : originalList) {
                    if (s.bankName.toUpperCase().startsWith(filterPatter)) {
                        filteredList.add(s);
                    }
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Clears the shown list first. With no matches it stays empty; a notification is
            // always sent.
            adapter.getFilteredBank().clear();
            if (results != null && results.count > 0) {
                adapter.getFilteredBank().addAll((ArrayList<BankBean>) results.values);
            }
            adapter.notifyDataSetChanged();
        }
    }

}
