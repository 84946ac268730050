/*
 * Runs a camera-and-crop flow driven by activity results and a permission callback, told apart by
 * three request codes. Any result or permission reply that the activity does not take further ends
 * it with finish().
 */
package com.norvalia.ImagePickerNew;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.NPSession;

public class TempActivity extends AppCompatActivity {

    /**
     * The values 200, 201 and 69 are compared in onActivityResult and onRequestPermissionsResult
     * to tell the camera result, the camera-permission reply and the crop result apart.
     */
    private static final int REQUEST_CAMERA = 200;
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    private static final int REQUEST_CROP = 69;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NPSession.hideKeyboard(this);

        throw null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A non-OK result, such as a cancelled camera or crop screen, closes the activity before
        // data is read.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }

        if (requestCode == REQUEST_CAMERA) {
            Uri localResultUri = data.getData();
            throw null;
        }
        else if (requestCode == REQUEST_CROP) {
            if (data != null) {
                throw null;
            }
            finish();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            throw null;
        } else {
            finish();
        }
    }

}
