/*
 * Formats the date chosen in a date picker dialog and writes it into the target field. The pattern
 * comes from the first parenthesised text of the hint, after its upper-case year and day letters
 * are mapped to SimpleDateFormat ones. dd/MM/yyyy is used when the hint is null, has no
 * parentheses, or yields a pattern the formatter rejects.
 */
package com.norvalia;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes the picked date into the target field, formatted by the pattern in the hint's parentheses.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final OSerDynamicDetail detailScreen;
    public final String dateFormatHint;
    public final EditText targetField;

    public DateSetListener(OSerDynamicDetail detailScreen,
                    String dateFormatHint,
                    EditText targetField) {
        this.detailScreen = detailScreen;
        this.dateFormatHint = dateFormatHint;
        this.targetField = targetField;
    }

    @Override
    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        int temNONE = OSerDynamicDetail.NONE_CODE;

        // Format the chosen date
        Calendar calendar = Calendar.getInstance();
        // DatePicker months are zero-based like Calendar's, so selectedMonth passes straight
        // through; only the date fields change and the time of day stays current.
        calendar.set(selectedYear, selectedMonth, selectedDay);

        SimpleDateFormat sdf;
        String fmt = null;

        if (dateFormatHint != null) {
            // Extract the bracketed part: e.g. [(MM/DD/YYYY)] -> "MM/DD/YYYY"
            Pattern pattern = Pattern.compile("\\((.*?)\\)");
            Matcher matcher = pattern.matcher(dateFormatHint);
            if (matcher.find()) {
                String inner = matcher.group(1).trim();
                if (inner != null) {
                    // SimpleDateFormat reads Y as week year and D as day of year, hence the
                    // lowering; DD is handled before D, so "D/M/YY" becomes "d/M/yy" and
                    // "DD/MM/YYYY" becomes "dd/MM/yyyy".
                    fmt = inner.replace("YYYY", "yyyy")
                            .replace("YY", "yy")
                            .replace("DD", "dd")
                            .replace("D", "d");
                }
            }
        }

        try {
            if (fmt == null)
                fmt = "dd/MM/yyyy";
            sdf = new SimpleDateFormat(fmt, Locale.getDefault());
            targetField.setText(sdf.format(calendar.getTime()));
        } catch (Exception e) {
            targetField.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    .format(calendar.getTime()));
        }


    }
}
