/*
 * Activity that handles activity results and permission results, keyed by three request-code
 * constants. On API 35 and later, onCreate attaches a window-insets listener to the content root.
 * A non-OK activity result finishes the screen, and so does a permission result with any code
 * other than 201.
 */
package com.nornenix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

public final class NPTempActivity extends AppCompatActivity {
    /**
     * 201 is matched in onRequestPermissionsResult; 200 and 69 are matched in onActivityResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 201;
    private static final int DOCUMENT_REQUEST_CODE_DP = 200;
    private static final int DOCUMENT_REQUEST_CODE = 69;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int apiVersion = Build.VERSION.SDK_INT;
        // API 35 is Android 15, which draws apps edge to edge, so the content root receives the
        // insets to handle.
        if (apiVersion >= 35) {
            final View rootView = findViewById(android.R.id.content);
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new com.google.firebase.components.a(this, 20));
        }
        throw new NullPointerException();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result ends the screen whatever its request code.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        } else {
            if (requestCode == DOCUMENT_REQUEST_CODE) {
                throw new NullPointerException();
            } else if (requestCode == DOCUMENT_REQUEST_CODE_DP) {
                data.getData();
                throw new NullPointerException();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            throw new NullPointerException();
        } else {

            finish();
        }
    }
}
