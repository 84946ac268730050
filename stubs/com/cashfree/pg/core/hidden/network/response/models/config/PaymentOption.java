// Stands in for the Cashfree payment SDK's payment option (com.cashfree.pg.core.hidden.network.response.models.config):
// its shown name and short name.
package com.cashfree.pg.core.hidden.network.response.models.config;

public class PaymentOption {
    public final String display;
    public final String nick;

    public PaymentOption(String display, String nick) {
        this.display = display;
        this.nick = nick;
    }

    public String getDisplay() {
        return display;
    }

    public String getNick() {
        return nick;
    }
}
