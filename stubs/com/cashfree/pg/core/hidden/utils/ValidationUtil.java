// Stands in for the Cashfree payment SDK's input checks (com.cashfree.pg.core.hidden.utils).
package com.cashfree.pg.core.hidden.utils;

import java.util.regex.Pattern;

public class ValidationUtil {

    private static final Pattern UPI_VPA = Pattern.compile("^[A-Za-z0-9.\\-_]{2,256}@[A-Za-z][A-Za-z0-9]{1,64}$");

    /** A UPI address is name@handle: letters, digits, dot, dash or underscore, then a handle starting with a letter. */
    public static boolean isUpiVpaValid(String vpa) {
        return vpa != null && UPI_VPA.matcher(vpa).matches();
    }
}
