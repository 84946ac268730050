/*
 * Click handler for the order report input screen: mode 0 picks a date, and any other mode opens
 * EcommReport for either an order id or an order date.
 */
package com.ecommerce.modulelib;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import com.norvalia.BasePage;
import com.example.commonutils.AnimRes;
import com.example.commonutils.CommonIds;

public final class ReportInputClickListener implements View.OnClickListener {
    public final EcommReportInput input;
    public final int mode;
    public ReportInputClickListener(EcommReportInput input,int type){this.input=input;this.mode=type;}
    @Override public void onClick(View v){
        switch (this.mode) {
            // DatePickerDialog months run from 0, so currentMonth is lowered by one; the picked
            // date comes back through DateSetListener.
            case 0: new DatePickerDialog(this.input,new DateSetListener(this,0),EcommReportInput.currentYear,EcommReportInput.currentMonth-1,EcommReportInput.currentDay).show(); break;
            default:{final String orderDate=input.orderDateView.getText().toString();
                final String orderNo=input.orderIdField.getText().toString();
                // Exactly one of the two inputs must be filled; both or neither shows an error
                // dialog and stops here.
                if(!orderDate.isEmpty()&&!orderNo.isEmpty()) {BasePage.showMessageDialog(CommonIds.error, this.input, "Please Enter Only One from OrderId or Order Date");return;}
                if(orderDate.isEmpty()&&orderNo.isEmpty()) {BasePage.showMessageDialog(CommonIds.error, this.input, "Please Enter Any One from OrderId or Order Date");return;}
                Intent to=new Intent(this.input, EcommReport.class);
                // Both extras are always sent, so the report receives an empty string for the
                // field left blank.
                to.putExtra("orderDate",orderDate);
                to.putExtra("orderID",orderNo);
            this.input.overridePendingTransition(AnimRes.pull_in_right,AnimRes.push_out_left);
            this.input.startActivity(to);
            }
            break;
        }
    }
}
