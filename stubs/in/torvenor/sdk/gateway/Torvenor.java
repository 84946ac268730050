// Stands in for the KYC gateway SDK's entry point (in.torvenor.sdk.gateway.Torvenor); the home screen only creates it.
package in.torvenor.sdk.gateway;

public class Torvenor {
}
