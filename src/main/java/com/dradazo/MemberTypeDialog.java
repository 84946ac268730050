/*
 * Dialog fragment that lists four member types. Picking one stores its numeric code in
 * Enquiry.memberType, shows the label in Enquiry.memberTypeView and closes the dialog.
 * onCreateView inflates the layout and finds listView. onActivityCreated runs after it and
 * attaches the adapter and click listener, so listView is set by then.
 */
package com.dradazo;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class MemberTypeDialog extends DialogFragment implements AdapterView.OnItemClickListener{
    public ListView listView;
    /**
     * The array order matches the codes "1" to "4" that onItemClick assigns, and the adapter shows
     * the rows in this order.
     */
    public final String[] memberTypes = new String[]{
            "Super Distributor",
            "Distributor",
            "Retailer",
            "End User"
    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(LayoutResources.customdialoglayout, null, false);
        listView = (ListView) view.findViewById(ViewIds.dialoglist);
        TextView textView = (TextView) view.findViewById(ViewIds.tv_title);
        textView.setText("" + getContext().getString(AppStrings.select_member_type));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                getActivity(),
                android.R.layout.simple_list_item_1,
                memberTypes
                );
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i is the tapped row, and it indexes memberTypes because the adapter is built from this
        // array. For example, row 2 is "Retailer" and sets "3".
        String s = memberTypes[i];
        switch (s){
            case "Super Distributor":Enquiry.memberType="1";break;
            case "Distributor":Enquiry.memberType="2";break;
            case "Retailer":Enquiry.memberType="3";break;
            case "End User":Enquiry.memberType="4";break;
        }
        Enquiry.memberTypeView.setText(memberTypes[i]);
        // Closes the dialog only after both Enquiry fields have been written.
        getDialog().dismiss();
    }
}
