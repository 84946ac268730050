/*
 * Declares an activity with no members, so all its behaviour comes from AppCompatActivity.
 */
package com.dradazo;

import androidx.appcompat.app.AppCompatActivity;

public class AlertDialogActivity extends AppCompatActivity {
}
