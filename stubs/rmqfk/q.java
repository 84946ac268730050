// Stands in for a UPI intent SDK parcel model (rmqfk): made from a parcel by the app's parcel creator.
package rmqfk;

import android.os.Parcel;

public class q {

    public q(Parcel parcel) {
    }
}
