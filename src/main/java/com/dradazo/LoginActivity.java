/*
 * Runs the login screen. onCreate sets global app settings, prunes old chat rows, loads any saved
 * credentials from the local database, asks for location and related permissions, and attaches
 * listener objects to the form's views. onResume requests app update info each time the screen
 * comes to the front. onDestroy wipes the credential fields and stops the update and SMS helpers.
 * proceedIfOnline checks connectivity before starting a location lookup.
 */
package com.dradazo;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.LocationPermissionActivity;
import com.norvalia.customView.SmartInputField;
import com.norvalia.dialogs.CaseDispatchFunction;
import com.example.commonutils.AnimIds;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringIds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.utils.AppUpdateHandler;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class LoginActivity extends LocationPermissionActivity {

    /**
     * Static, so the cursors outlive this instance; both are opened and closed within onCreate.
     */
    public static Cursor userInfoCursor;
    public static Cursor themeInfoCursor;
    public File storageDir;
    public String[] requiredPermissions;
    public WebView webView;
    public LinearLayout loginLayout;
    public LinearLayout otpLoginLayout;
    public TextView enquiryLayoutText;
    public TextView termsText;
    public TextView enquiryLabel;
    public com.cashfree.pg.image_caching.b imageCache;
    public com.cashfree.pg.api.a paymentApi;
    public String userId;
    public String userPassword;
    public TextView forgotPasswordText;
    public TextView footerText;
    public SmartInputField usernameInput;
    public SmartInputField passwordInput;
    public CheckBox rememberCheckBox;
    public BaseActivity activityHelper;
    public String deviceModel;
    public String osVersion;
    public SessionManage sessionManager;
    public String appVersion = "0.00";
    public final char[] unsafeChars = {'\'', '"', ' '};
    public DatabaseHelper databaseHelper = null;
    public boolean sessionFlag = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Emptying the bundle before super.onCreate leaves nothing for the activity and its views
        // to restore, so the form starts fresh rather than with a previous instance's text.
        if (savedInstanceState != null)
            savedInstanceState.clear();
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.login);

        LocationPermissionActivity.addBackPressedCallback(this, new ResponseHandler2(this, 20));

        com.norvalia.NPSession.hideKeyboard(this);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this, "LoginActivity"));
        }
        Boolean enabled = BaseActivity.isEnabled;
        // Application-wide branding and web service configuration
        com.norvalia.AppSettings.databaseName = "Zentopay";
        com.norvalia.SessionGlobals.version = "1.1";
        com.norvalia.AppSettings.appName = getResources().getString(StringIds.app_name);
        com.norvalia.AppSettings.baseUrl = "https://b2b.zentopay.example/mRechargeWSA/";
        com.norvalia.AppSettings.appIcon = DrawableIds.icon;
        // These are global static settings, so they must be set before the footer text reads
        // AppSettings.version and before the storage folder path uses AppSettings.appName later in
        // this method.
        com.norvalia.AppSettings.version = "1.1";

        paymentApi = new com.cashfree.pg.api.a(this);
        imageCache = new com.cashfree.pg.image_caching.b(this);

        DatabaseHelper mhHelper = new DatabaseHelper(this);
        this.databaseHelper = mhHelper;
        // Pruning runs only when the OldChat table exists, and the writable database opened for it
        // is closed right after the delete.
        if (mhHelper.tableExists("OldChat")) {
            // Remove chat messages older than 24 hours
            mhHelper.database = mhHelper.getWritableDatabase();
            // The cutoff uses yyyy-MM-dd HH:mm:ss so it can be compared as text with the rebuilt
            // MsgTime. substr from 7 for 4 characters gives the year, from 4 for 2 the month, from
            // 1 for 2 the day, and from 11 on the space and time. This ordering holds only while
            // every field has a fixed, zero-padded width.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Subtracting 24 through HOUR_OF_DAY also rolls back the day, month or year when
            // needed, so the cutoff is one full day before now.
            calendar.add(Calendar.HOUR_OF_DAY, -24);
            // MsgTime is stored as "dd-MM-yyyy HH:mm:ss" (Chat_main_Activity), so it is compared
            // year first.
            mhHelper.database.execSQL("DELETE from OldChat WHERE substr(MsgTime, 7, 4) || '-' || substr(MsgTime, 4, 2)"
                    + " || '-' || substr(MsgTime, 1, 2) || substr(MsgTime, 11) < ?", new Object[]{dateFormat.format(calendar.getTime())});
            mhHelper.database.close();
        }

        userInfoCursor = this.databaseHelper.queryAll("UserInfo");

        themeInfoCursor = this.databaseHelper.queryAll("ThemeInfo");
        // This is a plain instance made with new, not a started activity; this method uses it only
        // to get the photo directory.
        activityHelper = new BaseActivity();
        deviceModel = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        appVersion = "1.1";

        // On Android 13 (API 33) and later, the notification permission is requested instead of
        // the two external storage permissions; location is requested on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requiredPermissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.POST_NOTIFICATIONS
            };
        } else {
            requiredPermissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        // Request code 1 marks this request for the permission result callback. When everything is
        // already granted, location is requested straight away, but only if the application object
        // is an AppController.
        if (!BasePage.hasPermissions(this, requiredPermissions)) {
            androidx.core.app.ActivityCompat.requestPermissions(this, requiredPermissions, 1);
        } else {
            if (getApplicationContext() instanceof AppController) {
                ((AppController) getApplicationContext()).requestLocation();
            }

        }

        otpLoginLayout = (LinearLayout) findViewById(ViewIds.llOtpLogin);

        loginLayout = (LinearLayout) findViewById(ViewIds.ll_login);

        //Enquiry Button
        enquiryLayoutText = (TextView) findViewById(ViewIds.enquiry);

        //Defining Objects
        usernameInput = (SmartInputField) findViewById(ViewIds.username);
        passwordInput = (SmartInputField) findViewById(ViewIds.password);

        forgotPasswordText = (TextView) findViewById(ViewIds.forgot_password);
        termsText = (TextView) findViewById(ViewIds.tv_terms);
        rememberCheckBox = (CheckBox) findViewById(ViewIds.chkRem);
        webView = (WebView) findViewById(ViewIds.mwebview);
        enquiryLabel = (TextView) findViewById(ViewIds.tvEnquiry);
        footerText = (TextView) findViewById(ViewIds.footer_login);
        termsText.setOnClickListener(new LoginClickHandler(this, 0));

        enquiryLayoutText.setOnClickListener(new LoginClickHandler(this, 1));

        enquiryLabel.setOnClickListener(new LoginClickHandler(this, 2));

        // With the version set to "1.1" above, the footer reads "Version : 1.1".
        footerText.setText("Version : ".concat(com.norvalia.AppSettings.version));
        BaseActivity.isEnabled = BaseActivity.isActive = Boolean.TRUE;
        this.sessionManager = new SessionManage(this);
        passwordInput.addTextWatcher(new SearchTextWatcher(this, 3));
        storageDir = activityHelper.getPhotoDirectory();
        StringBuilder builder = new StringBuilder();
        com.norvalia.RequestTextHelpers.appendPath(storageDir, builder, "/");
        // The folder name follows the app_name string resource read above, so changing that
        // resource changes the folder that is created.
        String dirPath = builder.append(com.norvalia.AppSettings.appName).toString();
        File appDir = new File(dirPath);
        if (!appDir.exists()) {
            if (!appDir.mkdirs()) {
                appDir.mkdirs();
            }
        }
        try {

            // The fields are blanked and kept out of state saving first, so only the UserInfo row
            // can put credentials into them.
            usernameInput.setText("");
            passwordInput.setText("");
            usernameInput.setSaveEnabled(false);
            passwordInput.setSaveEnabled(false);
            usernameInput.clearFocus();
            passwordInput.clearFocus();

            if (userInfoCursor != null) {
                if (userInfoCursor.getCount() > 0) {
                    // Only the first UserInfo row is used, and the remember box is ticked only
                    // when the filled username is not blank.
                    userInfoCursor.moveToFirst();
                    userId = userInfoCursor.getString(userInfoCursor.getColumnIndex("UserID"));
                    userPassword = userInfoCursor.getString(userInfoCursor.getColumnIndex("Password"));
                    usernameInput.setText("" + userId);
                    passwordInput.setText("" + userPassword);
                    rememberCheckBox.setChecked(!usernameInput.getText().trim().isEmpty());
                }
            }
            userInfoCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (themeInfoCursor != null) {
            if (themeInfoCursor.moveToFirst()) {
                themeInfoCursor.getString(themeInfoCursor.getColumnIndex("Themename"));
            }
        }
        themeInfoCursor.close();

        passwordInput.setOnTouchListener(new TouchDispatchListener(this, 0));

        // One listener class serves the login button, the OTP login button, the forgot-password
        // text and the footer, each built with its own integer from 0 to 3.
        loginLayout.setOnClickListener(new LoginButtonListener(this, 0));
        otpLoginLayout.setOnClickListener(new LoginButtonListener(this, 1));
        forgotPasswordText.setOnClickListener(new LoginButtonListener(this, 2));
        footerText.setOnClickListener(new LoginButtonListener(this, 3));
    }

    @Override
    public final void onDestroy() {
        userId = "";
        userPassword = "";
        usernameInput.clearText();
        passwordInput.clearText();
        com.cashfree.pg.image_caching.b updateHelper = imageCache;
        // A failure here is only logged, so stopSmsReceiver and super.onDestroy still run
        // afterwards.
        try {
            ((com.google.android.play.core.appupdate.d) updateHelper.c_3).a((AppUpdateHandler) updateHelper.d_3);
        } catch (Exception e) {
            Log.e("AppUpdateManager", "Unable to unregister update listener", e);
        }
        paymentApi.stopSmsReceiver();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // This runs on every resume, so update info is requested again each time the screen
        // returns to the front.
        super.onResume();
        com.cashfree.pg.image_caching.b updateHelper = imageCache;
        com.google.android.play.core.appupdate.d updateManager = (com.google.android.play.core.appupdate.d) updateHelper.c_3;
        String packageName = updateManager.c.getPackageName();
        com.google.android.play.core.appupdate.i updateService = updateManager.a;
        com.google.android.play.core.appupdate.internal.p connection = updateService.a_4;
        Task updateInfoTask;
        // With no connection object, no request is made. The error is logged only when the
        // PlayCore tag allows level 6 (Log.ERROR), and the task fails at once with
        // InstallException(-9), which sends control to the failure listener attached below.
        if (connection == null) {
            Object[] errorArgs = {-9};
            com.google.firebase.platforminfo.c logger = com.google.android.play.core.appupdate.i.e;
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", com.google.firebase.platforminfo.c.C((String) logger.b_3, "onError(%d)", errorArgs));
            }
            updateInfoTask = Tasks.forException(new com.google.android.play.core.install.InstallException(-9));
        } else {
            Object[] infoArgs = {packageName};
            com.google.android.play.core.appupdate.i.e.B("requestUpdateInfo(%s)", infoArgs);
            // Otherwise the request is wrapped twice and posted, and the returned Task finishes
            // only when taskCompletionSource is completed.
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
            com.google.android.play.core.appupdate.e requestTask = new com.google.android.play.core.appupdate.e(updateService,
                    taskCompletionSource, packageName, taskCompletionSource);
            com.google.android.play.core.appupdate.e postedTask = new com.google.android.play.core.appupdate.e(connection,
                    taskCompletionSource, taskCompletionSource, requestTask, 2);
            connection.a().post(postedTask);
            updateInfoTask = taskCompletionSource.getTask();
        }
        CaseDispatchFunction successHandler = new CaseDispatchFunction(updateHelper, 3);
        updateInfoTask.addOnSuccessListener(new com.google.firebase.components.a(successHandler, 17))
                .addOnFailureListener(new com.google.firebase.messaging.h(9));
    }

    /**
     * Takes a View to match an onClick handler signature. The transition resources are passed
     * right after startActivity, the point at which overridePendingTransition applies to the new
     * screen.
     */
    public void openEnquiry(View v) {
        Intent intent = new Intent(this, Enquiry.class);
        startActivity(intent);
        overridePendingTransition(AnimIds.pull_in_right, AnimIds.push_out_left);
    }

    /**
     * With a network connection, the progress dialog is shown before the location lookup starts,
     * and isLogin travels into its callback; the early return keeps the no-internet dialog from
     * appearing. Without a connection, only the error dialog with the checkinternet string is
     * shown.
     */
    public final void proceedIfOnline(boolean isLogin) {
        if (BasePage.isNetworkConnected(this)) {
            BasePage.showProgressDialog(this);
            fetchCurrentLocation(new androidx.core.text.g(this, isLogin, 6));
            return;
        }
        String errorMsg = getResources().getString(StringIds.checkinternet);
        BasePage.showMessageDialog(DrawableIds.error, this, errorMsg);
    }
}
