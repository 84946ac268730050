// Stands in for the UPI intent SDK's availability-check response model (rmqfk): code and data of the reply.
package rmqfk;

public class b extends h {
}
