// Stands in for the Cashfree UI library's analytics event parameters under their R8 name
// (com.cashfree.pg.ui.hidden.checkout): name to value.
package com.cashfree.pg.ui.hidden.checkout;

import java.util.HashMap;

public final class e extends HashMap<String, String> {
}
