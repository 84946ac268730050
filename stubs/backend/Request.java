// Stand-in for the app's back-end: one request as the stand-in server unwrapped it.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    /** URL path, e.g. /mRechargeWSA/service.asmx or /mRechargeWSA/service.asmx/DoLogin. */
    public String host, path;
    /** SOAP body element (GetBalance), ASMX form method (DoLogin) or, for other paths, the last path segment. */
    public String method;
    /** True for the ASMX form posts (sRequest=...), answered as &lt;string&gt;. */
    public boolean form;
    /** Root of the inner request: MRREQ or WAREQ. */
    public String root = "";
    /** Inner request, decoded: &lt;MRREQ&gt;...&lt;/MRREQ&gt;; for other paths the raw body. */
    public String xml = "";
    /** SOAP header values (UserID, Password, Version; SessionID, AccessKey, ... for the NP sub-app). */
    public final Map<String, String> header = new LinkedHashMap<>();
    /** Child elements of the inner request (REQTYPE, MOBILENO, ...); for other paths the query parameters. */
    public final Map<String, String> fields = new LinkedHashMap<>();
    /** What the handler answered: the MRRESP object, or a raw body. */
    public Object reply;

    /** A field's value, trimmed; "" when absent. */
    public String get(String name) {
        String v = fields.get(name);
        return v == null ? "" : v.trim();
    }

    public String reqType() {
        return get("REQTYPE");
    }

    /** STCODE of the reply, or null for a raw reply. */
    public String code() {
        return reply instanceof Map ? String.valueOf(((Map<?, ?>) reply).get("STCODE")) : null;
    }

    @Override
    public String toString() {
        return method + " " + fields + " -> " + reply;
    }
}
