// Stands in for the KYC gateway SDK's feature module registry (in.torvenor.sdk.gateway.providersList.AvailableFeatureRegistrationInterfaces):
// the feature modules (offline KYC, UPI, e-sign) are separate SDK parts this app does not carry, so none is registered.
package in.torvenor.sdk.gateway.providersList;

import java.util.ArrayList;
import java.util.List;

import in.torvenor.sdk.gateway.enums.ModuleType;
import in.torvenor.sdk.gateway.interfaces.FeatureRegistrationInterface;

public final class AvailableFeatureRegistrationInterfaces {
    public static final AvailableFeatureRegistrationInterfaces INSTANCE = new AvailableFeatureRegistrationInterfaces();
    private static final List<FeatureRegistrationInterface> modules = new ArrayList<>();

    public static FeatureRegistrationInterface getFeatureInterfaceForModuleType(ModuleType type) {
        for (FeatureRegistrationInterface module : modules) {
            if (module.getModuleType() == type) return module;
        }
        return null;
    }
}
