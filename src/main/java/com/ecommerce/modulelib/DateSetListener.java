/*
 * Routes a picked date to one of three targets by mode. Mode 0 stores the day, month and year in
 * EcommReportInput's static fields, which other code can read later, and writes them as day/month
 * text into the order date view of the clicked ReportInputClickListener's input. Mode 1 passes the
 * raw values to a DrawerListener, and any other mode passes them to an ApiCallbackHandler.
 */
package com.ecommerce.modulelib;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.example.commonutils.DrawerListener;
import com.dradazo.ApiCallbackHandler;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    /**
     * Cast inside onDateSet to the type that matches mode, so the caller must pair them correctly;
     * a mismatch throws ClassCastException.
     */
    public final Object target;

    public DateSetListener(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int currentMode = this.mode;
        Object listenerTarget = this.target;
        switch (currentMode) {
            case 0:
                {
                    EcommReportInput.currentDay = dayOfMonth;
                    // DatePicker months count from 0, so 1 is added before storing; for example,
                    // month index 0 is stored as 1. Modes 1 and 2 pass on the 0-based month
                    // unchanged.
                    EcommReportInput.currentMonth = month + 1;
                    EcommReportInput.currentYear = year;
                    TextView textView = ((ReportInputClickListener) listenerTarget).input.orderDateView;
                    StringBuilder sb = new StringBuilder();
                    sb.append(EcommReportInput.currentDay);
                    sb.append("/");
                    sb.append(EcommReportInput.currentMonth);
                    sb.append("/");
                    com.norvalia.RequestTextHelpers.endDateAndShow(sb, EcommReportInput.currentYear, " ", textView, sb);
                    break;
                }
            case 1:
                ((DrawerListener) listenerTarget).onDrawerChanged(year, month, dayOfMonth);
                break;
            default:
                ((ApiCallbackHandler) listenerTarget).onDrawerChanged(year, month, dayOfMonth);
                break;
        }
    }
}
