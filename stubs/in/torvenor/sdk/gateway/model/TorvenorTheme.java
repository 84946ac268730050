// Stands in for the KYC gateway SDK's screen colours (in.torvenor.sdk.gateway.model.TorvenorTheme); the home screen only creates it.
package in.torvenor.sdk.gateway.model;

import java.io.Serializable;

public class TorvenorTheme implements Serializable {
}
