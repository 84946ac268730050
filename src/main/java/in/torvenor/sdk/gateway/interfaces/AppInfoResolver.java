/*
 * Gives the web bridge access to the hosting activity and its package manager. It holds the
 * activity, a result launcher and two view models, and answers two package queries.
 * queryActivities lists the activities that can handle an intent, and getAppInfo turns one package
 * name into an InstalledAppInfo with label, version name and version code. WebBridge calls
 * queryActivities first and then getAppInfo for each package it returns. Both methods pick a flags
 * argument by SDK level, and every lookup goes through the activity's PackageManager.
 */
package in.torvenor.sdk.gateway.interfaces;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.u;

import in.torvenor.sdk.gateway.TorvenorActivity;
import in.torvenor.sdk.gateway.event.model.InstalledAppInfo;
import in.torvenor.sdk.gateway.viewmodel.TorvenorViewModel;
import in.torvenor.sdk.gateway.viewmodel.WebViewModel;

import java.util.List;

public final class AppInfoResolver {
    /**
     * WebBridge launches feature-module intents through this launcher, so their results reach the
     * callback it was registered with.
     */
    public final androidx.activity.result.ActivityResultLauncher launcher;
    public final TorvenorActivity activity;
    public final WebViewModel webViewModel;
    public final TorvenorViewModel torvenorViewModel;

    public AppInfoResolver(androidx.activity.result.ActivityResultLauncher launcher, TorvenorActivity activity, WebViewModel webViewModel, TorvenorViewModel torvenorViewModel) {
        this.launcher = launcher;
        this.activity = activity;
        this.webViewModel = webViewModel;
        this.torvenorViewModel = torvenorViewModel;
    }

    /**
     * Returns null rather than an empty list when the activity has no PackageManager; on API 33
     * and above the flags come from u.e(), below that 0 is passed.
     */
    public final List queryActivities(Intent intent) {
        if (Build.VERSION.SDK_INT >= 33) {
            PackageManager packageManager = this.activity.getPackageManager();
            if (packageManager != null) {
                return packageManager.queryIntentActivities(intent, u.e());
            }
            return null;
        }
        PackageManager packageManager = this.activity.getPackageManager();
        if (packageManager != null) {
            return packageManager.queryIntentActivities(intent, 0);
        }
        return null;
    }

    /**
     * appName and versionName start as empty strings but are overwritten before any return, and
     * String.valueOf turns a null label or null versionName into the text "null", not "". If
     * getApplicationInfo throws NameNotFoundException, for instance for a package that is not
     * installed, the exception leaves this method before any PackageInfo lookup.
     */
    public final InstalledAppInfo getAppInfo(String packageName) throws PackageManager.NameNotFoundException {
        CharSequence appLabel;
        Long versionCode = null;
        PackageInfo packageInfo;
        InstalledAppInfo appInfo = new InstalledAppInfo();
        appInfo.appName = "";
        appInfo.versionName = "";
        appInfo.packageName = packageName;
        if (Build.VERSION.SDK_INT >= 33) {
            PackageManager packageManager = this.activity.getPackageManager();
            ApplicationInfo applicationInfo;
            PackageManager labelManager;
            if (packageManager != null && (applicationInfo = packageManager.getApplicationInfo(packageName, u.c())) != null
                    && (labelManager = this.activity.getPackageManager()) != null) {
                appLabel = labelManager.getApplicationLabel(applicationInfo);
            } else {
                appLabel = null;
            }
        } else {
            PackageManager packageManager = this.activity.getPackageManager();
            ApplicationInfo applicationInfo;
            PackageManager labelManager;
            if (packageManager != null && (applicationInfo = packageManager.getApplicationInfo(packageName, 0)) != null
                    && (labelManager = this.activity.getPackageManager()) != null) {
                appLabel = labelManager.getApplicationLabel(applicationInfo);
            } else {
                appLabel = null;
            }
        }
        appInfo.appName = String.valueOf(appLabel);
        if (Build.VERSION.SDK_INT >= 33) {
            PackageManager packageManager = this.activity.getPackageManager();
            packageInfo = packageManager != null ? packageManager.getPackageInfo(packageName, u.d()) : null;
        } else {
            PackageManager packageManager = this.activity.getPackageManager();
            packageInfo = packageManager != null ? packageManager.getPackageInfo(packageName, 0) : null;
        }
        appInfo.versionName = String.valueOf(packageInfo != null ? packageInfo.versionName : null);
        // getLongVersionCode exists only from API 28; earlier levels widen the int versionCode to
        // long, and versionCode stays null when no PackageInfo was found.
        if (Build.VERSION.SDK_INT >= 28) {
            if (packageInfo != null) {
                versionCode = packageInfo.getLongVersionCode();
            }
        } else if (packageInfo != null) {
            versionCode = (long) packageInfo.versionCode;
        }
        appInfo.versionCode = versionCode;
        return appInfo;
    }
}
