// Stands in for the Cashfree payment SDK's UPI-intent payment request (com.cashfree.pg.ui.api.upi.intent).
package com.cashfree.pg.ui.api.upi.intent;

import com.cashfree.pg.core.api.base.CFPayment;

public class CFUPIIntentCheckoutPayment extends CFPayment {
}
