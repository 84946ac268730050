package in.torvenor.sdk.gateway.enums;

/**
 * The gateway servers a configuration can point at. A configuration without one uses PRODUCTION.
 */
public enum TorvenorEnvironment {
    SANDBOX, PRODUCTION, DEVELOPMENT
}
