// Stands in for Material Date Range Picker's date-set listener (com.borax12.materialdaterangepicker.date).
package com.borax12.materialdaterangepicker.date;

public interface e {

    /** Months are zero-based, as in Calendar. */
    void d(int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
}
