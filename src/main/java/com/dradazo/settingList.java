/*
 * Builds the settings screen: it sets the layout and title, installs the crash handler once per
 * process, and wires the back button. It copies the numeric member types from SessionGlobals into
 * static fields of c. It then fills the list with five fixed entries, in a set order, and gives
 * clicks to ListItemClickListener in mode 9, which gets the clicked row's position from the
 * ListView.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.norvalia.LayoutIds;
import com.norvalia.ViewIds;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.Beans.listview_data;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.ListviewAdapter;

public class settingList extends BaseActivity {

    public String changePasswordLabel;
    public ListView listView;
    public String changeSmsPinLabel;
    public listview_data[] menuItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.reportlist);
        // The check keeps a handler from being installed again when an ExceptionHandler is already
        // the default.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        this.showTitleBar(this.getResources().getString(StringResourceIds.setting));
        ((ImageView) this.findViewById(ViewIds.back)).setOnClickListener(new MultiScreenClickListener(this, 29));

        try {
            // Both member types must be non-empty before either is parsed. If only the second one
            // fails to parse, R is already updated and S keeps its old value; the error is then
            // printed and logged.
            if (!com.norvalia.SessionGlobals.memberType.equalsIgnoreCase("") && !com.norvalia.SessionGlobals.retailerMemberType.equalsIgnoreCase("")) {
                com.google.mlkit.vision.common.internal.c.R = Integer.parseInt(com.norvalia.SessionGlobals.memberType);
                com.google.mlkit.vision.common.internal.c.S = Integer.parseInt(com.norvalia.SessionGlobals.retailerMemberType);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        // The forgot-SMS and change-mobile labels are kept only in locals; the password and
        // SMS-pin labels are also stored in fields.
        String forgotSMSLabel = this.getResources().getString(StringResourceIds.forgotSMS);
        changeSmsPinLabel = this.getResources().getString(StringResourceIds.txt_changesmspin);
        changePasswordLabel = this.getResources().getString(StringResourceIds.txt_changepwd);
        String changeMobileLabel = this.getResources().getString(StringResourceIds.changemobileno);
        String mydetails = this.getResources().getString(StringResourceIds.mydetails);
        this.listView = (ListView) this.findViewById(ViewIds.list_report);
        // Rows 0 to 4 are: change password, change SMS pin, forgot SMS pin, rate us, change mobile
        // number. A click arrives as one of these positions, so reordering them changes which row
        // maps to which position.
        listview_data[] items = new listview_data[5];
        listview_data item = new listview_data(CommonIds.changes_pass, this.changePasswordLabel);
        items[0] = item;
        item = new listview_data(CommonIds.sms_pass, this.changeSmsPinLabel);
        items[1] = item;
        // The forgot-SMS row reuses the SMS pin icon, and the change-mobile row reuses the
        // password icon.
        item = new listview_data(CommonIds.sms_pass, forgotSMSLabel);
        items[2] = item;
        item = new listview_data(CommonIds.ic_google_play, this.getString(StringResourceIds.rate_us));
        items[3] = item;
        item = new listview_data(CommonIds.changes_pass, changeMobileLabel);
        items[4] = item;
        this.menuItems = items;
        ListviewAdapter adapter = new ListviewAdapter(this, AppLayoutIds.listview_item_row, this.menuItems);
        ListView list = this.listView;
        list.setAdapter(adapter);
        this.listView.setOnItemClickListener(new ListItemClickListener(this, 9));
    }
}
