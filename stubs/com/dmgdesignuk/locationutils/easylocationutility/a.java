// Stands in for EasyLocationUtility (com.dmgdesignuk.locationutils): holds the fused client and request the caller sets up.
package com.dmgdesignuk.locationutils.easylocationutility;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

public class a {
    public FusedLocationProviderClient a;
    public LocationRequest b;
}
