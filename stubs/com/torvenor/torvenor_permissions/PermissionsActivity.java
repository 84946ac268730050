// Stands in for the Torvenor SDK's permissions screen (com.torvenor.torvenor_permissions): p0 the
// result code its permission answers come back with.
package com.torvenor.torvenor_permissions;

public class PermissionsActivity {
    public static int p0;
}
