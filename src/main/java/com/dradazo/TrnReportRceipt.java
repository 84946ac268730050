package com.dradazo;

import android.os.Bundle;
import android.webkit.WebView;

import com.norvalia.BasePage;
import com.norvalia.ConfigurableWebViewClient;

/**
 * Shows a receipt page in a WebView, built from the path in ReportPathTask.reportPath.
 */
public class TrnReportRceipt extends BaseActivity {
    public static WebView webView;
    public String pagePath = "";
    public static String reportUrl;
    public static final String reportUrlBase = "https://b2b.merchant-portal.example/fronttest/CommonTrnRep.aspx?Call=SETR&TID=197&MID=" + com.norvalia.SessionGlobals.memberId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.activity_aepsreport_rceipt);

        getIntent();

        webView = (WebView) findViewById(ViewIds.web_viewfaq);

        ReportPathTask pathTask = new ReportPathTask(1);
        pathTask.execute();
        pagePath = ReportPathTask.reportPath;
        // Only a non-empty path loads a page. An empty path leaves the WebView blank and shows no
        // progress dialog.
        if (!pagePath.equals("")) {
            reportUrl = "https://b2b.merchant-portal.example/fronttest/" + pagePath;
            BasePage.showProgressDialog(TrnReportRceipt.this);

            webView.setWebViewClient(new ConfigurableWebViewClient(this, 5));
            webView.loadUrl(reportUrl);
        }

    }

}
