// SHELL
package com.cashfree.pg.core.hidden.payment.handler;

public class GooglePlayIntegrityHandler {
}
