/*
 * Shows a web page chosen by the launching intent. The "link" extra is loaded as a URL, and if an
 * "html" extra is present, its markup is then loaded into the same WebView, replacing the page.
 * The options menu offers a close item that finishes the activity.
 */
package com.dradazo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.norvalia.LocationPermissionActivity;

public class ViewPlans extends LocationPermissionActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_plans_layout);
        com.norvalia.NPSession.hideKeyboard(this);
        Intent i = getIntent();
        String link = i.getStringExtra("link");

        WebView myWebView = findViewById(R.id.webview);
        WebSettings webSetting = myWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // JavaScript is enabled, and page navigation is routed through UrlLoadingWebViewClient
        // with mode 1.
        myWebView.setWebViewClient(new UrlLoadingWebViewClient(1));
        myWebView.loadUrl(link);

        Intent htmlintent = getIntent();
        htmlintent.getExtras();
        String html = htmlintent.getStringExtra("html");
        // Because this runs after loadUrl, a non-null html extra takes precedence over the link.
        if (html != null) {
            myWebView.loadData(html, "text/html", "UTF-8");
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.example.commonutils.R.menu.menu_close, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == com.example.commonutils.R.id.action_close) {
            finish();
        }
        // Returns true for every item, so items other than close are reported as handled even
        // though they do nothing.
        return true;
    }

}
