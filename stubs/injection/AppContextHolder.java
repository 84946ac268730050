// Stands in for the UPI intent SDK's context holder (injection): gives the SDK's services for the
// app context it was made with.
package injection;

import android.content.Context;

public class AppContextHolder {

    public AppContextHolder(Context context) {
        SdkInstanceProvider.getInstance().init(context);
    }

    public Object getService(Class type) {
        return SdkInstanceProvider.getInstance().getService(type);
    }
}
