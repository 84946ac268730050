// Stands in for the KYC gateway SDK's result callback (in.torvenor.sdk.gateway.interfaces.TorvenorSuccessFailureInterface).
package in.torvenor.sdk.gateway.interfaces;

import in.torvenor.sdk.gateway.event.model.GatewayEvent;
import in.torvenor.sdk.gateway.model.TorvenorSdkResponse;

public interface TorvenorSuccessFailureInterface {
    void onSuccess(TorvenorSdkResponse response);

    void onFailure(TorvenorSdkResponse response);

    void onUpdateEvent(GatewayEvent event);
}
