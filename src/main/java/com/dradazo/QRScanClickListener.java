/*
 * Handles the buttons of the QR scan screen for a CashfreeQRScan activity. Kind 0 closes the
 * screen, 1 saves the QR image as a JPEG and shares it, 2 saves it and reports the download, and
 * any other kind checks the entered amount and opens a UPI payment chooser with it. The save and
 * share paths both call decodeQrBitmap and then saveBitmapToFile with activity.upiId, and keep the
 * result in activity.qrFile.
 */
package com.dradazo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.norvalia.BasePage;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

/**
 * Handles one of five click actions on the QR scan screen, chosen by kind; each action runs only
 * when com.norvalia.AppHelpers.allowClick() returns true.
 */
public final class QRScanClickListener implements View.OnClickListener {
    public final int kind;
    public final CashfreeQRScan scan;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // kind 0 is tested first, then 1, then 2; every kind above 2 lands in the amount path.
        if (kind != 0) {
            CashfreeQRScan activity;
            String amountText;
            Intent i;
            if (kind != 1) {
                if (kind != 2) {
                    if (com.norvalia.AppHelpers.allowClick()) {
                        activity = this.scan;
                        amountText = activity.amountField.getText().toString();
                        // requestType is updated only when the field has text. With empty text it
                        // keeps its earlier value, but the empty-field error below is reported
                        // first.
                        if (com.norvalia.FieldHelpers.textLength(activity.amountField) != 0) {
                            // This is parsed as a double and truncated to an int, as the range
                            // check below parses the same text as a double.
                            activity.requestType = (int) Double.parseDouble(activity.amountField.getText().toString());
                        }

                        String err;
                        if (com.norvalia.FieldHelpers.textLength(activity.amountField) == 0) {
                            err = activity.getResources().getString(StringResourceIds.plsenteramnt);
                            BasePage.showMessageDialog(CommonIds.error, activity, err);
                        } else if (activity.requestType <= 0) {
                            err = activity.getResources().getString(StringResourceIds.plsentercrectamnt);
                            BasePage.showMessageDialog(CommonIds.error, activity, err);
                        } else if (!(Double.parseDouble(amountText) <= activity.amount) && !(Double.parseDouble(amountText) >= activity.defaultAmount)) {
                            // When qrData is empty, nothing happens and no message is shown.
                            if (!activity.qrData.equals("")) {
                                // put the entered amount into the UPI link, in place of any amount it holds
                                String url = activity.qrData.replaceAll("&am=[^&]*", "&am=" + activity.amountField.getText().toString());
                                i = new Intent("android.intent.action.VIEW");
                                i.setData(Uri.parse(url));
                                // The chooser's result comes back to the activity's
                                // onActivityResult with request code 123.
                                activity.startActivityForResult(Intent.createChooser(i, "Pay with..."), 123);
                            }
                        } else {
                            err = activity.getResources().getString(StringResourceIds.pls_enter_amount) + String.valueOf(activity.amount) + " and " + activity.defaultAmount;
                            BasePage.showMessageDialog(CommonIds.error, activity, err);
                        }
                    }
                } else if (com.norvalia.AppHelpers.allowClick()) {
                    activity = this.scan;

                    try {
                        // This path checks qrData but decodes upiId. A failure in the decode or
                        // the save shows "Unable to save QR code", and the outer catch only
                        // prints.
                        if (!activity.qrData.equals("")) {
                            try {
                                CashfreeQRScan.decodeQrBitmap(activity, activity.upiId);
                                activity.qrFile = activity.saveBitmapToFile(activity.upiId, "QRCode.jpeg", ".jpeg");

                                // Success is reported only when the saved file exists; a null or
                                // missing file gives no message.
                                if (activity.qrFile != null && activity.qrFile.exists()) {
                                    String message = "Download Completed Please Check IN Filemeanger";
                                    BasePage.showMessageDialog(CommonIds.success, activity, message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                BasePage.showMessageDialog(CommonIds.error, activity, "Unable to save QR code");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (com.norvalia.AppHelpers.allowClick()) {
                activity = this.scan;
                i = new Intent("android.intent.action.SEND");

                try {
                    // A null upiId skips sharing without any message.
                    if (activity.upiId != null) {
                        CashfreeQRScan.decodeQrBitmap(activity, activity.upiId);
                        activity.qrFile = activity.saveBitmapToFile(activity.upiId, "QRCode.jpeg", ".jpeg");
                        if (activity.qrFile != null && activity.qrFile.exists()) {
                            i.setType("image/*");
                            // The saved JPEG is shared as a content: Uri through the app's FileProvider.
                            i.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", activity.qrFile));
                            // The read grant lets whichever app the user picks open the content:
                            // Uri.
                            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            activity.startActivity(Intent.createChooser(i, "Pay with..."));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BasePage.showMessageDialog(CommonIds.error, activity, "Unable to share QR code");
                }
            }
        } else if (com.norvalia.AppHelpers.allowClick()) {
            this.scan.finish();
        }

    }

    public QRScanClickListener(CashfreeQRScan scan, int kind) {
        this.kind = kind;
        this.scan = scan;
    }
}
