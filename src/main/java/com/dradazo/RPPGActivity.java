/*
 * Collects an amount for adding money and can open web pages. onCreate binds the back button,
 * submit button and amount field, with submit sent to RppgClickListener mode 0 and back to mode 1.
 * openUrl is a static helper that opens a URL in a Custom Tab when a service with the fixed
 * package name is found; otherwise it uses a plain ACTION_VIEW intent.
 */
package com.dradazo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.norvalia.customView.SmartInputField;
import com.dradazo.CrashingReport.ExceptionHandler;

import java.util.List;

public class RPPGActivity extends BaseActivity {

    public ImageView backButton;
    public Button submitButton;
    public SmartInputField amountInput;
    /**
     * Passed as the flags argument of queryIntentServices, so no extra match flags apply.
     */
    public static final int DEFAULT_FLAG = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.activity_rppgactivity);

        Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (!(defaultExceptionHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }


        showTitleBar(getResources().getString(com.example.commonutils.StringResourceIds.txt_addmoney_app));
        backButton = findViewById(com.norvalia.ViewIds.back);
        submitButton = findViewById(ViewIds.btn_submit);
        amountInput = findViewById(ViewIds.et_amount);

        submitButton.setOnClickListener(new RppgClickListener(this, 0));

        backButton.setOnClickListener(new RppgClickListener(this, 1));

    }

    public static void openUrl(Context context, String url) {
        final CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setShowTitle(true)
                .build();
        PackageManager packageManager = context.getPackageManager();
        // Lists installed services that answer the Custom Tabs service action.
        List<ResolveInfo> activities = packageManager.queryIntentServices(
                new Intent("android.support.customtabs.action.CustomTabsService"),
                DEFAULT_FLAG);
        String packageName = null;
        // Takes the first service whose package equals the fixed package name, ignoring case.
        // Other Custom Tabs providers are skipped, so if that package is missing the ACTION_VIEW
        // fallback is used.
        for (ResolveInfo info : activities) {
            if ("com.android.chrome".equalsIgnoreCase(info.serviceInfo.packageName)) {
                packageName = info.serviceInfo.packageName;
                break;
            }
        }
        if (packageName != null) {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(context, Uri.parse(url));
        } else {
            // If no app handles ACTION_VIEW for the URL, ActivityNotFoundException is only printed
            // and nothing opens.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                exception.printStackTrace();
            }
        }
    }
}
