package com.norvalia.permissionmadeeasy.helper;

import android.Manifest;

import com.norvalia.permissionmadeeasy.enums.PermissionType;

import java.util.ArrayList;

/**
 * Collects what a PermissionRequester needs; the permission type picks the permissions asked for.
 */
public final class PermissionRequesterBuilder {
    public Object activity;
    public Object context;
    public Object listener;
    public int requestCode;
    public Object rationaleMessage;
    public Object permissions;

    public final void setPermissionType(PermissionType type) {
        ArrayList list = new ArrayList();
        if (type == PermissionType.LOCATION) {
            list.add(Manifest.permission.ACCESS_FINE_LOCATION);
            list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        this.permissions = list;
    }

    public final PermissionRequester build() {
        return new PermissionRequester(this);
    }
}
