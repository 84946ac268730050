/*
 * Collects an order id and order date for the order-status report. onCreate records today's date
 * in static fields and wires the date view and the submit button to ReportInputClickListener, with
 * index 0 and 1 to tell them apart. The menu is always menu_rt, and menu items are handled as on
 * the other e-commerce screens.
 */
package com.ecommerce.modulelib;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;
import com.example.commonutils.ActionIds;
import com.example.commonutils.MenuResIds;
import com.example.commonutils.StringResourceIds;

import java.util.Calendar;

public class EcommReportInput extends BasePage {

    public Button submitButton;
    public TextView orderDateView;
    public SmartInputField orderIdField;

    public Calendar calendar;
    /**
     * Static, so the date from the latest onCreate stays readable through the class until another
     * instance overwrites it.
     */
    public static int currentYear, currentMonth, currentDay;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIdConstants.ecommerce_report_input);
        showTitleBar(getString(StringResourceIds.prod_ord_status));

        orderDateView = findViewById(ViewIdConstants.order_date);
        orderIdField = findViewById(ViewIdConstants.order_id);
        submitButton = findViewById(ViewIdConstants.btnSubmit);

        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the +1 stores months as 1 to 12: January becomes 1 and
        // December 12.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        orderDateView.setOnClickListener(new ReportInputClickListener(this, 0));

        submitButton.setOnClickListener(new ReportInputClickListener(this, 1));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        try {
            MenuInflater mi = getMenuInflater();
            // Unlike the other screens, there is no R/S comparison here. Only a
            // NumberFormatException is caught, and true is returned either way.
            mi.inflate(MenuResIds.menu_rt, menu);
        } catch (NumberFormatException ex) {
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == ActionIds.action_signout) {
            Intent intent = new Intent("drawer_menu");
            intent.putExtra("menu_name", getResources().getString(StringResourceIds.btn_logout));
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            finish();

        } else if (id == ActionIds.action_recharge_status) {
            new BasePage().fetchServerData(this);
        } else if (id == android.R.id.home) {
            finish();
        }
        return true;
    }
}
