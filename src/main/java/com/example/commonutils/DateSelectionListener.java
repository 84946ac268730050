package com.example.commonutils;

/**
 * Receives the date picked in a date picker: year, month (0-based) and day of month.
 */
public interface DateSelectionListener {
    void onDrawerChanged(int year, int month, int day);
}
