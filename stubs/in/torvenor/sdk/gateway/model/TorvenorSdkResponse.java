// Stands in for the KYC gateway SDK's result (in.torvenor.sdk.gateway.model.TorvenorSdkResponse): the message the gateway ended with.
package in.torvenor.sdk.gateway.model;

public class TorvenorSdkResponse {
    private final String message;

    public TorvenorSdkResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
