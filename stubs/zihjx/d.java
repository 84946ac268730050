// Stands in for the UPI intent SDK's B2B reply result (zihjx): a is the reply.
package zihjx;

public class d extends e {
    public final a a;

    public d(a reply) {
        this.a = reply;
    }
}
