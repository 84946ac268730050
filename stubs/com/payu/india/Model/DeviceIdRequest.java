// Stands in for PayU SDK's device id request (com.payu.india.Model.DeviceIdRequest).
package com.payu.india.Model;

public class DeviceIdRequest {
    public final String deviceId;

    public DeviceIdRequest(String deviceId) {
        this.deviceId = deviceId;
    }
}
