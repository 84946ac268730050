// Stands in for the Cashfree payment SDK's input checks (com.cashfree.pg.core.hidden.utils).
package com.cashfree.pg.core.hidden.utils;

import java.util.Calendar;
import java.util.regex.Pattern;

public class ValidationUtil {

    private static final Pattern UPI_VPA = Pattern.compile("^[A-Za-z0-9.\\-_]{2,256}@[A-Za-z][A-Za-z0-9]{1,64}$");

    /** A UPI address is name@handle: letters, digits, dot, dash or underscore, then a handle starting with a letter. */
    public static boolean isUpiVpaValid(String vpa) {
        return vpa != null && UPI_VPA.matcher(vpa).matches();
    }

    /** An expiry "MM/YY" is valid for months 01 to 12 from the current month on. */
    public static boolean isCardExpiryValid(String expiry) {
        if (expiry == null || !expiry.matches("(0[1-9]|1[0-2])/\\d\\d")) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int year = 2000 + Integer.parseInt(expiry.substring(3));
        int month = Integer.parseInt(expiry.substring(0, 2));
        int thisYear = now.get(Calendar.YEAR);
        return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1);
    }
}
