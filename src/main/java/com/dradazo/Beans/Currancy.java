package com.dradazo.Beans;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes an amount in words with the Indian grouping (thousand, lakh, crore), e.g. "1250.50"
 * gives "One Thousand Two Hundred Fifty Rupees And Fifty Paise Only".
 */
public class Currancy {
    private static final String[] UNITS = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven",
            "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen",
            "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty",
            "Seventy", "Eighty", "Ninety"};

    /**
     * A value that is not a number is returned unchanged.
     */
    public static String convertToIndianCurrency(String amount) {
        BigDecimal value;
        try {
            value = new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return amount;
        }
        long rupees = value.longValue();
        int paise = value.remainder(BigDecimal.ONE).movePointRight(2).abs().intValue();
        String words = (rupees == 0 ? "Zero" : toWords(Math.abs(rupees))) + " Rupees";
        if (paise > 0) {
            words += " And " + toWords(paise) + " Paise";
        }
        return words + " Only";
    }

    private static String toWords(long n) {
        StringBuilder sb = new StringBuilder();
        long crore = n / 10000000;
        n %= 10000000;
        if (crore > 0) sb.append(toWords(crore)).append(" Crore ");
        long lakh = n / 100000;
        n %= 100000;
        if (lakh > 0) sb.append(belowHundred((int) lakh)).append(" Lakh ");
        long thousand = n / 1000;
        n %= 1000;
        if (thousand > 0) sb.append(belowHundred((int) thousand)).append(" Thousand ");
        long hundred = n / 100;
        n %= 100;
        if (hundred > 0) sb.append(UNITS[(int) hundred]).append(" Hundred ");
        if (n > 0) sb.append(belowHundred((int) n));
        return sb.toString().trim();
    }

    private static String belowHundred(int n) {
        if (n < 20) return UNITS[n];
        return (TENS[n / 10] + " " + UNITS[n % 10]).trim();
    }
}
