package com.norvalia.permissionmadeeasy.enums;

/**
 * The permission group a PermissionRequester asks for.
 */
public enum PermissionType {
    LOCATION
}
