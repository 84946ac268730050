/*
 * Shows a QR code for UPI payment and can save Base64-encoded images as files under the photo
 * directory. onCreate connects the back, pay, download and share buttons to UpiPayClickListener
 * with codes 0 to 3. It also asks for storage permissions if they are missing. When a network
 * connection is available, it posts a GetQRCode SOAP request whose reply goes to ResponseHandler2
 * with code 17. The amount field is cleared when a result with request code 123 comes back.
 */
package com.dradazo;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class IcIcIUPI extends BaseActivity {
    public EditText amountField;
    public ImageView qrImage;

    public ImageView backButton;

    public String qrText = "";
    public String qrName = "";
    public File qrFile;

    /**
     * A separate BaseActivity object created along with this screen, not this activity itself;
     * saveBitmapToFile calls it to get the photo directory.
     */
    public final BaseActivity baseActivity = new BaseActivity();

    @Override
    public final File saveBitmapToFile(String ase64str, String filename, String fileExtention) throws IOException {
        // Flag 0 is Base64.DEFAULT. Both the folder and the file path are built from the photo
        // directory followed by the app name with "QRCODE" appended.
        byte[] decodedBytes = Base64.decode(ase64str, 0);

        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

        File docsFolder = baseActivity.getPhotoDirectory();

        File cacheDir = new File(docsFolder.getAbsoluteFile() + "/" + getResources().getString(com.example.commonutils.R.string.app_name) + "QRCODE");

        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                cacheDir.mkdirs();
            }
        }

        File file = new File(docsFolder.getAbsoluteFile() + "/" + getResources().getString(com.example.commonutils.R.string.app_name) + "QRCODE/" + filename);

        // A file left from an earlier save under the same name is deleted before the stream below
        // writes a new one.
        if (file.exists()) {
            file.delete();
        }

        // The stream opens a path built from cacheDir, which is the same location as file above.
        String strFileName = cacheDir.getAbsolutePath() + "/" + filename;

        FileOutputStream out = new FileOutputStream(strFileName);

        // The extension is compared case-insensitively. ".jpg" or ".JPEG" produces JPEG at quality
        // 90, and ".png" produces PNG, for which Android ignores the quality value. Any other
        // extension writes no image data before the stream is flushed and closed.
        if (fileExtention.equalsIgnoreCase(".jpeg") || fileExtention.equalsIgnoreCase(".jpg")) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } else if (fileExtention.equalsIgnoreCase(".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        }
        out.flush();
        out.close();

        return file;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 123 clears the amount field whatever the result code is.
        if (requestCode == 123) {
            amountField.setText("");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_iciciupi);
        backButton = findViewById(com.norvalia.ViewIds.back);
        amountField = findViewById(ViewIds.amount);
        backButton.setOnClickListener(new UpiPayClickListener(this, 0));
        Button qrDownload = findViewById(ViewIds.btndownload);
        Button sharebtn = findViewById(ViewIds.btnshare);
        Button payupi = findViewById(ViewIds.btnupipayment);
        qrImage = findViewById(ViewIds.iv_qrcode);


        // Read and write storage permissions are requested with request code 1 only when
        // BasePage.hasPermissions reports them missing. The QR request below is sent without
        // waiting for the user's answer.
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        if (!BasePage.hasPermissions(this, permission)) {
            ActivityCompat.requestPermissions(this, permission, 1);
        }

        // Each button gets its own code, so one listener class serves all four buttons.
        payupi.setOnClickListener(new UpiPayClickListener(this, 1));
        qrDownload.setOnClickListener(new UpiPayClickListener(this, 2));
        sharebtn.setOnClickListener(new UpiPayClickListener(this, 3));

        try {
            // Without a network connection, only the check-internet dialog is shown and no request
            // is sent.
            if (!BasePage.isNetworkConnected(this)) {
                String msg = getResources().getString(com.example.commonutils.R.string.checkinternet);
                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, this, msg);
            } else {
                BasePage.showProgressDialog(this);
                // The request XML carries the trimmed session mobile number and SMS pin.
                // buildSoapEnvelope wraps it for the GetQRCode operation, and the same name is
                // used as the request tag.
                String URL = "<MRREQ><REQTYPE>GQC</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD></MRREQ>";

                String soapRequest = BasePage.buildSoapEnvelope(URL, "GetQRCode");
                // The POST runs asynchronously. The progress dialog opened above is not closed
                // here, and the reply string goes to ResponseHandler2 with code 17.
                AndroidNetworking.post("https://b2b.merchantpay.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(soapRequest.getBytes())
                        .setTag("GetQRCode")
                        .setPriority(Priority.HIGH)
                        .build().getAsString(new ResponseHandler2(this,17));
            }
        } catch (Exception e) {

            // An exception while building or sending the request is only printed, and the screen
            // is left as it is.
            e.printStackTrace();
        }
    }

}
