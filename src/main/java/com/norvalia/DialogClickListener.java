/*
 * Dialog click handler whose behaviour is chosen by the action code given at construction, with
 * target cast to whatever type that action needs. Action 0 opens the HomePage screen by action
 * string and finishes the calling activity, showing an error dialog if nothing resolves. Action 1
 * opens SessionGlobals.appUrl from a HomePage. Action 2 repeats a PermissionRequester's permission
 * request. Any other code treats target as an EcommReport and uses which to choose camera capture
 * or gallery pick.
 */
package com.norvalia;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.norvalia.permissionmadeeasy.helper.PermissionRequester;
import com.ecommerce.modulelib.EcommReport;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringIds;
import com.dradazo.HomePage;

import java.io.File;

public final class DialogClickListener implements DialogInterface.OnClickListener{

    public final Object target;
    public final int action;

    public DialogClickListener(Object target, int action){
        this.action = action;
        this.target = target;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Object ctx = target;
        // A wrong target type for the chosen action fails with ClassCastException when the cast
        // runs, not at construction.
        switch (action){
            case 0:
                Context ctx0 = (Context) target;
                dialogInterface.dismiss();
                // The string is used as an intent action, not a component name: package com.x
                // gives action com.x.HomePage, so an activity must declare that action or
                // ActivityNotFoundException is thrown.
                final String classname0 = ctx0.getPackageName() + ".HomePage";
                try {
                    Intent intentexb = new Intent(classname0);
                    ctx0.startActivity(intentexb);
                    ((Activity) ctx0).finish();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    // Any open progress indicator is closed first; a failure while loading or
                    // showing the error text is only logged.
                    BasePage.dismissProgress();
                    try {
                        String st1 = ctx0.getResources().getString(StringIds.error_occured);
                        BasePage.showMessageDialog(CommonIds.error,ctx0,st1);

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            case 1:
                dialogInterface.dismiss();
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(com.norvalia.SessionGlobals.appUrl));
                HomePage homePage = (HomePage) target;
                homePage.startActivity(appStoreIntent);
                break;
            case 2:
                // The original activity, permissions and request code are reused, so the result
                // comes back to that activity under the same code.
                PermissionRequester request = (PermissionRequester) ctx;
                ActivityCompat.requestPermissions(
                        request.activity,
                        (String[]) request.permissions.toArray(new String[0]),
                        request.requestCode
                );
                break;
            default:
                EcommReport ecommReport = (EcommReport) ctx;
                // which is the index of the tapped list item: 0 takes a photo, 1 picks from the
                // gallery, and any other value does nothing.
                if (which == 0) {
                    if (ContextCompat.checkSelfPermission(ecommReport, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // Without camera permission this click only requests it under code 8 and
                        // does not start the capture.
                        ActivityCompat.requestPermissions(ecommReport, new String[]{Manifest.permission.CAMERA}, 8);
                    } else {
                        // The millisecond timestamp gives each capture its own name, as in
                        // IMG_<millis>.jpg, in the app's cache directory.
                        String picName = "IMG_" + System.currentTimeMillis() + ".jpg";
                        File outDir = ecommReport.getCacheDir();
                        File imageFile = new File(outDir, picName);
                        // The authority is the package name plus ".provider"; getUriForFile fails
                        // if no FileProvider with that authority covers the cache directory.
                        ecommReport.imageUri = FileProvider.getUriForFile(ecommReport, ecommReport.getPackageName() + ".provider", imageFile);
                        ecommReport.imageCaptureLauncher.launch(ecommReport.imageUri);
                    }
                } else if (which == 1) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    ecommReport.imagePickLauncher.launch(intent);
                }
                break;
        }

    }
}
