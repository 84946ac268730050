package com.norvalia.BeansLib;

import java.util.ArrayList;

/**
 * A group row of the top-up receive list. children holds its TopupChildBean rows, shown when the
 * row is expanded.
 */
public final class TopupGroupBean {
    public String date;
    public String paymentMode;
    public String amount;
    public String creditAmount;
    public String remarks;
    public ArrayList children;
}
