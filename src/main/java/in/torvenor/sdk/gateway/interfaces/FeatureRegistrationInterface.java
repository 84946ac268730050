package in.torvenor.sdk.gateway.interfaces;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.annotation.Keep;

import in.torvenor.sdk.gateway.enums.ModuleType;

/**
 * Interface for features which are available to be integrated in a project
 */
@Keep
public interface FeatureRegistrationInterface {

    /**
     * Return the type {@link ModuleType} for the registered feature
     *
     * @return ModuleType
     */
    public ModuleType getModuleType();


    /**
     * Return the versions of the registered feature as String
     *
     * @return versions of the module as a String
     */
    public String getModuleVersions();

    /**
     * Obtain the launcher Intent for the registered feature.
     *
     * @param parentActivity Activity that is launching the intent
     * @return Intent that launches the registered feature
     */
    public Intent getModuleIntent(ComponentActivity parentActivity);
}
