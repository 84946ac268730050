// Stands in for the Cashfree SDK's request parameters under their R8 name (com.cashfree.pg.base):
// the form fields of a request body.
package com.cashfree.pg.base;

import java.util.LinkedHashMap;
import java.util.Map;

public class e {
    public final Map a = new LinkedHashMap();

    public Map toMap() {
        return a;
    }
}
