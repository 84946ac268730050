// Stand-in for the app's back-end: entry point, method registry and dispatch of the stand-in server.
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Tests and the launcher call {@link #start()}; it starts the HTTPS server once per class loader
 * (keystore from -Dbackend.keystore) and returns the live state. Each family of methods is one
 * class with a static register() listed in {@link #start()}.
 */
public final class Backend {

    /** Computes the reply to one request from the request and the state. */
    public interface Handler {
        /** The MRRESP object (see {@link #reply}), or a String sent as the whole body. */
        Object handle(Request r, State s);
    }

    /** Thrown by a handler to answer STCODE code with STMSG message. */
    public static final class Fail extends RuntimeException {
        public final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Map<String, Handler> byMethod = new HashMap<>();
    private static final Map<String, Handler> byReqType = new HashMap<>();
    private static State state;
    private static Server server;

    private Backend() {
    }

    public static synchronized State start() {
        if (server == null) {
            Session.register();
            Recharge.register();
            Account.register();
            Home.register();
            Reports.register();
            Shop.register();
            BillPay.register();
            NppTransfer.register();
            Payments.register();
            DmrTransfer.register();
            Wallet.register();
            NpModule.register();
            NpUtility.register();
            state = new State();
            server = new Server();
        } else {
            server.attach();
        }
        return state;
    }

    public static synchronized State state() {
        return state;
    }

    /** Drops everything recorded and seeds the state afresh. */
    public static synchronized State reset() {
        state = new State();
        return state;
    }

    /** Registers a handler for a SOAP / form method name and, if not null, for its REQTYPE. */
    public static void on(String method, String reqType, Handler h) {
        byMethod.put(method.toLowerCase(Locale.ROOT), h);
        if (reqType != null) byReqType.put(reqType, h);
    }

    /** STCODE and STMSG; a handler adds further keys to the returned map. */
    public static Map<String, Object> reply(String code, Object message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("STCODE", code);
        m.put("STMSG", message);
        return m;
    }

    static synchronized Object dispatch(Request r) {
        Handler h = byMethod.get(r.method.toLowerCase(Locale.ROOT));
        if (h == null) h = byReqType.get(r.reqType());
        Object out;
        try {
            out = h == null ? reply("1", r.method + " is not available") : h.handle(r, state);
        } catch (Fail f) {
            out = reply(f.code, f.getMessage());
        }
        r.reply = out;
        state.requests.add(r);
        return out;
    }
}
