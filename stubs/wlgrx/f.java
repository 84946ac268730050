// Stands in for a UPI intent SDK parcel model (wlgrx): made from a parcel by the app's parcel creator.
package wlgrx;

import android.os.Parcel;

public class f {

    public f(Parcel parcel) {
    }
}
