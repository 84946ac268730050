// Stands in for the UPI intent SDK's B2B reply parts (zihjx): a the target app's package, b an error message.
package zihjx;

public class b {
    public String a;
    public String b;
}
