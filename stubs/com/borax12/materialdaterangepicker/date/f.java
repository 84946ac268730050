// Stands in for Material Date Range Picker's dialog (com.borax12.materialdaterangepicker.date): a start and an end date picker.
package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;

public class f extends DialogFragment {

    /** Set by callers before showing; the stand-in has no highlight to switch, so it is not read. */
    public boolean A;
    private e listener;
    private int year;
    private int month;
    private int day;

    public static f e(e listener, int year, int monthOfYear, int dayOfMonth) {
        f dialog = new f();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    /** Called by callers before showing; both pickers are always shown, so nothing is to be set. */
    public void a() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker start = new DatePicker(getActivity());
        final DatePicker end = new DatePicker(getActivity());
        start.init(year, month, day, null);
        end.init(year, month, day, null);
        layout.addView(start);
        layout.addView(end);
        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.d(start.getYear(), start.getMonth(), start.getDayOfMonth(),
                                end.getYear(), end.getMonth(), end.getDayOfMonth());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
