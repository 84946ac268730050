// Stands in for the KYC gateway SDK's page event (in.torvenor.sdk.gateway.event.model.GatewayEvent): the event's JSON state.
package in.torvenor.sdk.gateway.event.model;

import org.json.JSONObject;

public class GatewayEvent {
    private final JSONObject state;

    public GatewayEvent(JSONObject state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return state.toString();
    }
}
