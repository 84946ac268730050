// Stands in for a UPI intent SDK model (jmjou) that the app's parcel creator makes.
package jmjou;

public class f {
}
