// Stands in for the KYC gateway SDK's config holder (in.torvenor.sdk.gateway.TorvenorConfigHolder): the config of the running gateway screen.
package in.torvenor.sdk.gateway;

import in.torvenor.sdk.gateway.model.TorvenorConfig;

public final class TorvenorConfigHolder {
    public static TorvenorConfig config;
}
