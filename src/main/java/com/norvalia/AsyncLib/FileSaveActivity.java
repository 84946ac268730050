/*
 * Shows a Base64-encoded image in a dialog and writes Base64-encoded PDF bytes into an app-named
 * folder under basePage's photo directory. When a storage-permission result arrives, it saves the
 * pending data and passes the resulting File to the callback. The pending data comes from fields,
 * not parameters: onRequestPermissionsResult reads base64Data, fileName, folderName and basePage,
 * so they must be set before the result comes in. fileTitle, folderName and fileName are static,
 * so every instance shares one copy.
 */
package com.norvalia.AsyncLib;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.FileCallback;
import com.norvalia.LayoutIds;
import com.norvalia.ViewIds;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public final class FileSaveActivity extends AppCompatActivity {

    public final Context context;
    public final FileCallback callback;
    public BasePage basePage;

    public static String emptyText = "";
    public static String fileTitle;
    public static String folderName;
    public static String fileTypeA;
    public static String fileTypeB;
    public static String fileTypeC;
    /**
     * Static and read by both savePdf and the permission handler as the name of the file to write,
     * so it must hold the intended name before either runs.
     */
    public static String fileName;
    public JSONObject responseJson;
    public JSONObject jsonObject;
    public File savedFile = null;
    public String base64Data;

    /**
     * The context is used for the image dialog and for error messages, and the callback receives
     * the saved File. fileTitle goes into the static field, so a newer instance replaces the title
     * for all instances.
     */
    public FileSaveActivity(Context context, FileCallback callback, String fileTitle) {
        this.context = context;
        this.callback = callback;
        FileSaveActivity.fileTitle = fileTitle;
    }

    /**
     * Decode and show image from Base64 string
     */
    public void showImageDialog(String base64Image) {
        // The dialog is built on the stored context rather than on this activity. Because it is
        // cancelable, the back key closes it.
        Dialog imageDialog = new Dialog(context);
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageDialog.setContentView(LayoutIds.image_view_layout);
        imageDialog.setCancelable(true);

        ImageView image = imageDialog.findViewById(ViewIds.imageview);

        // Base64.DEFAULT tolerates line breaks in the input. A malformed string makes decode throw
        // IllegalArgumentException, which this method does not catch.
        byte[] imageBytes = Base64.decode(base64Image, Base64.DEFAULT);
        // If the bytes are not a decodable image, decodeByteArray returns null and the ImageView
        // is left showing nothing.
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        image.setImageBitmap(bitmap);

        imageDialog.show();
    }

    /**
     * Decode and save PDF from Base64 string
     */
    public File savePdf(String base64Pdf) throws IOException {
        long timestamp = System.currentTimeMillis();

        byte[] pdfBytes = null;
        // A null argument leaves pdfBytes null, so the write below throws NullPointerException.
        // The code-2 handler's catch turns that into an error dialog.
        if (base64Pdf != null) {
            pdfBytes = android.util.Base64.decode(base64Pdf, android.util.Base64.DEFAULT);
        }

        // The folder path is the photo directory passed through appendPath with a slash separator,
        // followed by the app name.
        File direct = basePage.getPhotoDirectory();
        StringBuilder dirBuilder = new StringBuilder();
        com.norvalia.RequestTextHelpers.appendPath(direct, dirBuilder, "/");
        String dirPath = dirBuilder.append(com.norvalia.AppSettings.appName).toString();

        File dir = new File(dirPath);
        // If the folder still cannot be created, the failure appears only when FileOutputStream
        // throws FileNotFoundException, an IOException passed to the caller.
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                dir.mkdirs();
            }
        }

        StringBuilder fileBuilder = new StringBuilder();
        com.norvalia.RequestTextHelpers.appendPath(direct, fileBuilder, "/");
        File file = new File(fileBuilder.append(com.norvalia.AppSettings.appName).append("/").append(fileName).toString());
        // Removing an existing file of the same name means each save replaces the earlier file
        // rather than adding a second one.
        if (file.exists()) {
            file.delete();
        }

        String fileSave = dir.getAbsolutePath() + "/" + fileName;
        FileOutputStream fos = new FileOutputStream(fileSave);
        // finally closes the stream even when write throws, and that IOException still reaches the
        // caller.
        try {
            fos.write(pdfBytes);
            fos.flush();
        } finally {
            fos.close();
        }

        return file;
    }

    /**
     * Handle permission result (used for both image and PDF save)
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any request code other than 1 or 2 falls through the switch and nothing happens.
        switch (requestCode) {
            case 1:
                // Only the first grant result is checked. An empty array, which Android delivers
                // when the request is interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        savedFile = basePage.saveBitmapToFile(base64Data, fileName, folderName);
                        BasePage.dismissProgress();
                        // The callback runs only after a successful save. On any exception,
                        // neither dismissProgress nor the callback is reached, and only the error
                        // dialog appears.
                        callback.run(savedFile);
                    } catch (Exception e) {
                        BasePage.showMessageDialog(CommonIds.error, context,
                                android.support.v4.media.session.a.appendString(context.getResources(),
                                        StringResourceIds.error_occured, new StringBuilder("252  ")));
                        e.printStackTrace();
                    }
                } else {
                    // A denial shows a message and leaves savedFile unchanged, without calling the
                    // callback.
                    BasePage.showMessageDialog(CommonIds.error, context,
                            "Permission Compulsary for Image Save");
                }
                break;

            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // savePdf takes its file name from the static fileName, not from this
                        // call.
                        savedFile = savePdf(base64Data);
                        BasePage.dismissProgress();
                        callback.run(savedFile);
                    } catch (Exception e) {
                        BasePage.showMessageDialog(CommonIds.error, context,
                                android.support.v4.media.session.a.appendString(context.getResources(),
                                        StringResourceIds.error_occured, new StringBuilder("252  ")));
                        e.printStackTrace();
                    }
                } else {
                    BasePage.showMessageDialog(CommonIds.error, context,
                            "Permission Compulsary for PDF Save");
                }
                break;
        }
    }
}
