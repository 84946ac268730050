// Stands in for the UPI intent SDK's finished-payment result (zihjx): a the transaction result, b whether it was cancelled.
package zihjx;

public class c extends e {
    public final String a;
    public final Boolean b;

    public c(String result, Boolean cancelled) {
        this.a = result;
        this.b = cancelled;
    }
}
