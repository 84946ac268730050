package com.dradazo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.norvalia.customView.SmartInputField;
import com.dradazo.CrashingReport.ExceptionHandler;

/**
 * Activity that lets the user change their account password.
 *
 * <p>Provides input fields for the old and new passwords and, if enabled, the SMS PIN.
 */
public class ChangePwd extends BaseActivity {

    /** Input field for entering the old password. */
    public SmartInputField oldPwdField;

    /** Input field for entering the new password. */
    public SmartInputField newPwdField;

    /** Input field for entering SMS PIN (if required). */
    public SmartInputField smsPinField;

    /** Button to submit the password change request. */
    public Button submitButton;

    /** Old and new password strings. */
    public String newPassword, oldPassword;

    /** Quote, double quote and space characters. */
    public final char[] forbiddenChars = {'\'', '"', ' '};

    /**
     * Called when the activity is first created. Sets up input fields, watchers,
     * click listeners, and initializes the UI.
     *
     * @param savedInstanceState previous instance state if available
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepwd);

        // Attach global crash handler
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The check keeps an ExceptionHandler that is already installed instead of replacing it.
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(ChangePwd.this));
        }

        // Set title bar text
        showTitleBar(getResources().getString(R.string.changepassword));

        // Setup back button
        ImageView iv = (ImageView) findViewById(R.id.back);
        // Action 0 is back. The submit button below uses action 1.
        iv.setOnClickListener(new ChangePwdClickListener(this, 0));

        // Initialize views
        oldPwdField = (SmartInputField) findViewById(R.id.oldpwd);
        newPwdField = (SmartInputField) findViewById(R.id.newpwd);
        submitButton = (Button) findViewById(R.id.btn_pwd);
        // This lookup must stay before the visibility switch below, which reads smsPinField.
        smsPinField = (SmartInputField) findViewById(R.id.smspin);

        // Show/hide SMS PIN field based on app settings
        if (com.norvalia.SessionGlobals.smsPinRequired)
            smsPinField.setVisibility(View.VISIBLE);
        else
            smsPinField.setVisibility(View.GONE);

        // Attach text watchers to the password fields
        oldPwdField.addTextWatcher(new PasswordWatcher(this,0));

        // Both watchers share one class. Index 0 marks the old-password field and 1 the new one.
        newPwdField.addTextWatcher(new PasswordWatcher(this,1));

        // Handle password change submission
        submitButton.setOnClickListener(new ChangePwdClickListener(this, 1));
    }
}
