/*
 * Suggests FirmBean members in a dropdown, each row showing a firm name, a mobile number and a
 * member code. The shown entries live in filteredBank, which stays empty until a MemberFilter
 * publishes, while memberArray keeps the full list. The filter runs in one of two modes chosen by
 * isRT at construction: an exact ten-character mobile-number match against the local list, or a
 * search handed to searchChildUsers on a BaseActivity instance. publishResults then replaces the
 * contents of filteredBank with the results and notifies the adapter.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.norvalia.BeansLib.FirmBean;
import com.dradazo.BaseActivity;
import com.dradazo.ViewIds;

import java.util.ArrayList;

public class MemberAutoCompleteAdapter extends ArrayAdapter<FirmBean> {
    private final Context context;
    private final ArrayList<FirmBean> memberArray;
    private final ArrayList<FirmBean> filteredBank = new ArrayList<>();
    private final int layoutResource;
    /**
     * Selects the filter mode. Only the four-argument constructor can set it; otherwise it stays
     * false.
     */
    boolean isRT = false;
    BaseActivity ba;
    public FirmBean getItem(int position) {
        return filteredBank.get(position);
    }

    public MemberAutoCompleteAdapter(Context context, int resource, ArrayList<FirmBean> storeList) {
        super(context, resource, storeList);
        this.context = context;
        memberArray = storeList;
        layoutResource = resource;
        // ba is used only by the filter, for the non-realtime search.
        ba=new BaseActivity();
    }
    public MemberAutoCompleteAdapter(Context context, int resource, ArrayList<FirmBean> storeList,boolean isRealtime) {
        super(context, resource, storeList);
        this.context = context;
        memberArray = storeList;
        isRT=isRealtime;
        layoutResource = resource;
        ba=new BaseActivity();
    }

    @Override
    public int getCount() {
        return filteredBank.size();
    }

    public Filter getFilter() {
        // Each call builds a new filter over memberArray, the unfiltered list.
        return new MemberFilter(this, memberArray);
    }
    public ArrayList<FirmBean> getFilteredBank() {
        return filteredBank;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
      // Any exception while building the row is printed and the view is still returned, possibly
      // with text left over from a recycled row.
      try {
          if (convertView == null) {
              convertView = LayoutInflater.from(context).inflate(layoutResource, parent, false);

              holder = new ViewHolder();
              holder.firm = (TextView) convertView.findViewById(ViewIds.a_firm);
              holder.mob = (TextView) convertView.findViewById(ViewIds.a_mobno);
              holder.mcode = (TextView) convertView.findViewById(ViewIds.a_mcode);
              convertView.setTag(holder);
          } else {
              holder = (ViewHolder) convertView.getTag();
          }
          FirmBean bean = filteredBank.get(position);

          if (bean != null) {
              // Set values to textviews (USING A HOLDER CLASS)
              holder.firm.setText(bean.firmName);
              holder.mob.setText(bean.mobileNo);
              holder.mcode.setText(bean.memberCode);
          }
      }
      catch (Exception e){
          e.printStackTrace();
      }
        return convertView;
    }

    public static class ViewHolder {
        TextView firm,mob,mcode;
    }

    public class MemberFilter extends Filter {
        ArrayList<FirmBean> originalList;
        // NEW LIST WHERE WE PUT FILTERED ELEMENTS
        ArrayList<FirmBean> filteredList;
        MemberAutoCompleteAdapter adapter;
        private Object lock;

        public MemberFilter(MemberAutoCompleteAdapter adapter2, ArrayList<FirmBean> originalList) {
            super();
            this.adapter = adapter2;
            this.originalList = originalList;
            this.filteredList = new ArrayList<>(originalList);
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            filteredList = new ArrayList<>();
            final FilterResults results = new FilterResults();
            // Null or whitespace-only input keeps every member.
            if (constraint == null || constraint.toString().trim().isEmpty()) {
                filteredList.addAll(originalList);
            } else {
                // The search branch passes the constraint untrimmed, while the realtime branch
                // trims it.
                if (isRT) {
                    for (int i = 0; i < originalList.size(); i++) {
                        final FirmBean s = originalList.get(i);

                        // In realtime mode the trimmed key must be exactly ten characters and must
                        // differ, ignoring case, from SessionGlobals.mobileNo. Only then is the
                        // first member with that mobile number added, and the loop stops. A
                        // nine-character key, or the session's own number, gives zero results.
                        String key = constraint.toString().trim();
                        if (key.length() == 10 && !com.norvalia.SessionGlobals.mobileNo.equalsIgnoreCase(key)) {
                            if (s.mobileNo.equalsIgnoreCase(key)) {
                                filteredList.add(s);
                                break;
                            }
                        }
                    }
                } else {
                    // Replaces filteredList with the returned list.
                    filteredList= ba.searchChildUsers(context,constraint.toString());
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The shown list is always cleared first. With zero results it stays empty, and a
            // change notification is always sent.
            adapter.getFilteredBank().clear();
            if (results != null && results.count > 0) {
                adapter.getFilteredBank().addAll((ArrayList<FirmBean>) results.values);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
