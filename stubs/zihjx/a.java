// Stands in for the UPI intent SDK's B2B reply (zihjx): a the body, b the target app (b.a its package), c the error (c.b its message).
package zihjx;

import org.json.JSONObject;

public class a {
    public JSONObject a;
    public b b;
    public b c;
}
