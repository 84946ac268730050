// Stands in for the UPI intent SDK's B2B payment result (zihjx): d carries the server's reply, c the end of the payment.
package zihjx;

public abstract class e {
}
