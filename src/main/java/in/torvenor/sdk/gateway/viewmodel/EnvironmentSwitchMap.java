/*
 * Builds a static lookup table, indexed by enum ordinal, that gives SANDBOX, PRODUCTION and
 * DEVELOPMENT the case numbers 1, 2 and 3; any slot left unset stays 0.
 */
package in.torvenor.sdk.gateway.viewmodel;

import in.torvenor.sdk.gateway.enums.TorvenorEnvironment;

/**
 * This class maps each environment to its case index for switches over {@link TorvenorEnvironment}
 */
public abstract class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$in$torvenor$sdk$gateway$enums$TorvenorEnvironment;

    static {
        // The array is sized by the current constant count, so an ordinal cannot overflow it; each
        // try swallows NoSuchFieldError, so a constant missing at run time leaves its slot 0.
        int[] map = new int[TorvenorEnvironment.values().length];
        try {
            map[TorvenorEnvironment.SANDBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[TorvenorEnvironment.PRODUCTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[TorvenorEnvironment.DEVELOPMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$in$torvenor$sdk$gateway$enums$TorvenorEnvironment = map;
    }
}
