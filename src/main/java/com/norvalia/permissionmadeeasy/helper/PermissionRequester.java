/*
 * Requests a set of Android runtime permissions for a money-transfer send screen, with fields
 * copied from a PermissionRequesterBuilder. requestPermissions first checks each permission. If
 * all are granted, it may chain a second request built for the location type. Otherwise it asks
 * the system whether any permission needs a rationale. It then shows a non-cancelable dialog whose
 * OK button goes to DialogClickListener, or calls the system request directly with requestCode.
 */
package com.norvalia.permissionmadeeasy.helper;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvalia.BasePage;
import com.norvalia.DialogClickListener;
import com.norvalia.permissionmadeeasy.enums.PermissionType;
import com.google.firebase.heartbeatinfo.e;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;

import java.util.ArrayList;
import java.util.Iterator;

public final class PermissionRequester {

    public final DMRCMNBMTSend activity;

    public final DMRCMNBMTSend listener;

    public final int requestCode;

    public final String rationaleMessage;

    public final ArrayList permissions;

    public final Activity context;

    /**
     * Set once any permission needs a rationale and never cleared, so later calls on the same
     * instance keep taking the dialog path.
     */
    public boolean showRationale;

    public PermissionRequester(PermissionRequesterBuilder builder) {
        this.activity = (DMRCMNBMTSend) builder.activity;
        this.requestCode = builder.requestCode;
        this.rationaleMessage = (String) builder.rationaleMessage;
        this.permissions = (ArrayList) builder.permissions;
        this.listener = (DMRCMNBMTSend) builder.listener;
        this.context = (Activity) builder.context;
    }

    public final void requestPermissions() {
        Iterator it = this.permissions.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            DMRCMNBMTSend bmtSend = this.listener;
            if (hasNext) {
                // 0 is PackageManager.PERMISSION_GRANTED; the first permission that is not granted
                // breaks out to the request path, and the rest are not checked.
                if (ContextCompat.checkSelfPermission(this.context, (String) it.next()) != 0) {
                    break;
                }
            } else {
                // All requested permissions are granted; ask for location if manifest permissions are still missing
                String[] manifestPermissions = bmtSend.requiredPermissions;
                // Chaining needs both list lengths to match and the listener to still lack its
                // required permissions; for example, 3 required against 2 requested returns
                // without chaining.
                if (manifestPermissions.length != this.permissions.size() || BasePage.hasPermissions(bmtSend, bmtSend.requiredPermissions)) {
                    return;
                }
                // The chained request uses the listener as activity, context and listener with
                // request code 5000, and runs as soon as it is built.
                PermissionRequesterBuilder builder = new PermissionRequesterBuilder();
                builder.activity = bmtSend;
                builder.context = bmtSend;
                builder.listener = bmtSend;
                builder.requestCode = 5000;
                builder.setPermissionType(PermissionType.LOCATION);
                builder.rationaleMessage = "Permissions are required for app to work properly";
                builder.build().requestPermissions();
                return;
            }
        }
        Iterator it2 = this.permissions.iterator();
        while (it2.hasNext()) {
            // There is no break, so every permission is asked, and any single true result sets the
            // flag.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, (String) it2.next())) {
                this.showRationale = true;
            }
        }
        if (this.showRationale && this.rationaleMessage != null) {
            DialogClickListener dialogClickListener = new DialogClickListener(this, 2);
            if (e.b == null) {
                e.b = new e(9);
            }
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.context);
            // Not cancelable, so the dialog closes only through OK, whose listener receives this
            // requester.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setMessage(this.rationaleMessage);
            dialogBuilder.setPositiveButton("OK", dialogClickListener);
            dialogBuilder.create().show();
        } else {
            // The result reaches the activity's permission callback tagged with requestCode.
            ActivityCompat.requestPermissions(this.activity, (String[]) this.permissions.toArray(new String[0]), this.requestCode);
        }
    }
}
