package com.norvalia.docReader;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.norvalia.AsyncLib.KycDocumentHandler;
import com.canhub.cropper.CropImageActivity;
import kotlin.jvm.functions.Function1;
import com.ecommerce.modulelib.ProductListActivity;
import com.journeyapps.barcodescanner.k;
import com.dradazo.BaseActivity;
import com.dradazo.Interfaces.clearControl;
import com.dradazo.MemberLedger;
import com.dradazo.MyLedger;
import com.dradazo.New_KYCUpload;
import com.nornenix.HomePageAadharCallback;
import com.nornenix.MainActivity;
import com.nornenix.NPHomePage;
import com.nornenix.NPIPCreditCardActivity;
import com.payu.otpassist.PayUOtpAssistActivity;

import in.torvenor.sdk.gateway.ui.WebviewFragment;

import java.io.File;

/**
 * Dispatches dialog button and list clicks for many screens, picking the action by caseIndex and
 * casting target to the type that action needs. Case 0 drives the KYC capture choice: it either
 * opens the gallery picker or prepares a camera file Uri in the handler's quaternaryValue and
 * launches the camera. ActivityResultHandler later reads that Uri. Other cases sort a product
 * list, reload a ledger for BaseActivity.selectedWallet, close a session with a server request,
 * open location settings, or delegate to another class with the dialog and the index of the
 * clicked item.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int caseIndex;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.caseIndex) {
            case 0: {
                final KycDocumentHandler kycDocumentHandler = (KycDocumentHandler) this.target;
                // Item 0 is the camera, and any other item opens the gallery.
                if (which != 0) {
                    // pick an existing image from the gallery
                    kycDocumentHandler.getClass();
                    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    Intent intent = new Intent("android.intent.action.PICK", uri);
                    ((androidx.activity.result.ActivityResultLauncher) kycDocumentHandler.quinaryValue).launch(intent);
                    return;
                }
                New_KYCUpload kycActivity = (New_KYCUpload) kycDocumentHandler.primaryHolder;
                // 0 is PERMISSION_GRANTED. When permission is missing, the code asks for it with
                // request code 10 and shows a toast, and nothing is launched, so the user has to
                // pick the option again.
                if (androidx.core.content.ContextCompat.checkSelfPermission(kycActivity, "android.permission.CAMERA") != 0)
                {
                    androidx.core.app.ActivityCompat.requestPermissions(kycActivity, new String[]{"android.permission.CAMERA"}, 10);
                    Toast.makeText(kycActivity, "Please provide camera permission", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The current milliseconds make each capture file name distinct, for example
                    // IMG_1700000000000.jpg, inside the app cache directory.
                    String str = "IMG_" + System.currentTimeMillis() + ".jpg";
                    File file = new File(kycActivity.getCacheDir(), str);

                    // The authority must match a FileProvider declared as the package name plus
                    // ".provider". Otherwise getUriForFile throws IllegalArgumentException.
                    final Uri uriForFile = FileProvider.getUriForFile(kycActivity, kycActivity.getPackageName() + ".provider", file);
                    // The Uri is stored before the launch because the capture result carries only
                    // a Boolean. ActivityResultHandler case 1 crops the Uri taken from this field.
                    kycDocumentHandler.quaternaryValue = uriForFile;
                    ((androidx.activity.result.ActivityResultLauncher) kycDocumentHandler.senaryValue).launch(uriForFile);
                }
                return;
            }

            case 1:
                {
                    // Index 0 maps to CAMERA and any other index maps to GALLERY.
                    CropImageActivity.Source source = which == 0 ? CropImageActivity.Source.CAMERA : CropImageActivity.Source.GALLERY;
                    ((Function1) target).invoke(source);
                }
                return;

            case 2: {
                ProductListActivity activity = (ProductListActivity) target;
                // The clicked index becomes the sort mode, and applyFilters must run after it so
                // the list reflects the new order.
                activity.sortMode = which;
                activity.applyFilters();
                dialog.dismiss();
                return;
            }

            case 3:
                ((k) this.target).a.finish();
                return;

            // The dialog is dismissed before the wallet selection is passed to selectCall.
            case 4:
                dialog.dismiss();
                ((clearControl) (Context) this.target).selectCall(BaseActivity.selectedWallet);
                return;

            case 5: {
                MemberLedger ledger = (MemberLedger) this.target;
                ledger.getClass();
                // Failures in loadLedger are printed and dropped, and the dialog stays as the
                // caller left it.
                try {
                    ledger.loadLedger(BaseActivity.selectedWallet);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // Unlike case 5, an exception from loadLedger here is not caught.
            case 6: {
                int position = BaseActivity.selectedWallet;
                ((MyLedger) this.target).loadLedger(position);
                return;
            }

            case 7: {
                dialog.dismiss();
                NPHomePage page = (NPHomePage) this.target;
                // This sends the session-close request with a HomePageAadharCallback as its
                // response handler.
                page.sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", page, new HomePageAadharCallback(page, 0));
                return;
            }

            case 8: {
                dialog.dismiss();
                MainActivity activity = (NPHomePage) this.target;
                // This sends the same session-close request as case 7, with a different response
                // handler.
                activity.sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", activity,
                        new com.journeyapps.barcodescanner.f((Object) activity, 9));
                return;
            }

            case 9: {
                // This opens the system location settings screen.
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                ((NPIPCreditCardActivity) this.target).startActivity(intent);
                return;
            }

            case 10:
                PayUOtpAssistActivity.a((PayUOtpAssistActivity) this.target, dialog, which);
                return;

            default:
                WebviewFragment.a0((WebviewFragment) target, dialog, which);
                return;
        }
    }
}
