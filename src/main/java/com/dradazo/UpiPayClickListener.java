/*
 * Handles the QR controls of the IcIcIUPI screen by mode. Mode 0 closes the screen, and mode 1
 * opens a UPI payment URL carrying the typed amount in an app chooser. Mode 2 saves the QR image
 * to a file, and any other mode saves it and offers it through a share chooser. Mode 2 and the
 * default both decode the Base64 image in qrName and write it with saveBitmapToFile, replacing
 * qrFile each time.
 */
package com.dradazo;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.util.regex.Matcher;

import com.norvalia.BasePage;
import com.example.commonutils.CommonIds;

public final class UpiPayClickListener implements View.OnClickListener {

    public final int mode;
    public final IcIcIUPI activity;

    public UpiPayClickListener(IcIcIUPI activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                if (com.norvalia.AppHelpers.allowClick()) {
                    this.activity.finish();
                }
                return;

            case 1:
                if (com.norvalia.AppHelpers.allowClick()) {
                    IcIcIUPI activity = this.activity;
                    Intent intent = new Intent();
                    // A payment is launched only when qrText is non-empty; otherwise the tap does
                    // nothing.
                    if (!activity.qrText.equals("")) {
                        String upiUrll = activity.qrText;
                        // The typed amount replaces any value after every "&am=". For example,
                        // "...&am=&cu=INR" with 150 becomes "...&am=150&cu=INR". If the URL has no
                        // "&am=", no amount is added.
                        String upiipaytoUrll = upiUrll.replaceAll("&am=[^&]*", Matcher.quoteReplacement("&am=" + activity.amountField.getText().toString()));
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(upiipaytoUrll));
                        // Request code 123 identifies this result when the chosen app returns to
                        // the activity.
                        activity.startActivityForResult(Intent.createChooser(intent, "Pay with..."), 123);
                    }
                }
                return;

            case 2:
                IcIcIUPI activity = this.activity;
                try {
                    if (!activity.qrText.equals("")) {
                        try {
                            // Flag 0 is Base64.DEFAULT. Malformed input throws
                            // IllegalArgumentException, which the inner catch reports as "Download
                            // Failed".
                            byte[] imageByteArray = Base64.decode(activity.qrName.getBytes(), 0);
                            BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);

                            activity.qrFile = activity.saveBitmapToFile(activity.qrName, "QRCode.jpeg", ".jpeg");

                            // The success dialog appears only when a file was written; a null or
                            // missing file ends silently.
                            if (activity.qrFile != null && activity.qrFile.exists()) {

                                BasePage.showMessageDialog(CommonIds.success,activity,"Download Completed Please Check IN Filemeanger");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Download Failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Reached when qrText is null, because its equals call throws before the inner
                    // try starts.
                    e.printStackTrace();
                }
                return;

            default:
                activity = this.activity;
                if (com.norvalia.AppHelpers.allowClick()) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    try {
                        // Unlike the save branch, this branch tests qrName (the QR image) for null rather than
                        // testing qrText (the UPI URL) for emptiness.
                        if (activity.qrName != null) {
                            byte[] imageByteArray = Base64.decode(activity.qrName.getBytes(), 0);
                            BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);

                            activity.qrFile = activity.saveBitmapToFile(activity.qrName, "QRCode.jpeg", ".jpeg");

                            if (activity.qrFile != null && activity.qrFile.exists()) {
                                shareIntent.setType("image/*");
                                // The authority is the package name plus ".provider" and must
                                // match the manifest's FileProvider entry. Otherwise getUriForFile
                                // throws, and the catch below handles it.
                                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", activity.qrFile));
                                // Gives the receiving app read access to the content URI for this
                                // share.
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                activity.startActivity(Intent.createChooser(shareIntent, "Pay with..."));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}
