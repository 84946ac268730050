// Stands in for PayU SDK's v2 API call (com.payu.india.Tasks.V2ApiTask): no PayU service is reached,
// so a signed request is kept but never sent.
package com.payu.india.Tasks;

import com.payu.india.Model.DeviceIdRequest;

import java.util.HashMap;

public class V2ApiTask {
    public DeviceIdRequest request;
    public HashMap signature;

    /** R8's name for the step that goes on once the request is signed. */
    public static void a(V2ApiTask task, DeviceIdRequest request, HashMap signature) {
        task.request = request;
        task.signature = signature;
    }
}
