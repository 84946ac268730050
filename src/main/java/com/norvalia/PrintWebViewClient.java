/*
 * WebView client that, when a page finishes loading, sends it to the system print service as a job
 * named "Document" and then hides the progress indicator. The type decides which classes the
 * fields must be. Type 0 accepts any Context. Type 1 needs a DMRCMNReportList context and a
 * DMRCMNBasePage activity. Any other type needs both to be NPPBasePage. A mismatch throws
 * ClassCastException.
 */
package com.norvalia;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNReportList;
import com.solritra.nppmoneytransfer.NPPBasePage;

import java.util.HashMap;

public final class PrintWebViewClient extends WebViewClient {
    public final int type;
    public final LocationPermissionActivity activity;
    public final Context context;

    public PrintWebViewClient(LocationPermissionActivity loc, Context context3, int type2) {
        this.type = type2;
        activity = loc;
        context = context3;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Every type returns false, so every link loads inside the WebView.
        switch (type) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }

    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        Context context2 = context;
        LocationPermissionActivity loc = activity;
        // Printing starts here because the page has finished loading by this point, so the print
        // adapter sees the full content.
        switch (type) {
            case 0:
                HashMap hashMap = BasePage.requestCache;
                String jobName = "Document";
                ((PrintManager) context2.getSystemService(Context.PRINT_SERVICE)).print(jobName, webView.createPrintDocumentAdapter(jobName), new PrintAttributes.Builder().build());
                BasePage.dismissProgress();
                return;
            case 1:
                int defaultCode = DMRCMNBasePage.DEFAULT_CODE;
                DMRCMNBasePage dMRCMNBasePage = (DMRCMNBasePage) loc;
                String jobName2 = "Document";
                ((PrintManager) ((DMRCMNReportList) context2).getSystemService(Context.PRINT_SERVICE)).print(jobName2, webView.createPrintDocumentAdapter(jobName2), new PrintAttributes.Builder().build());
                BasePage.dismissProgress();
                return;
            default:
                int defaultCode2 = NPPBasePage.defaultCode;
                NPPBasePage nPPBasePage = (NPPBasePage) loc;
                String jobName3 = "Document";
                ((PrintManager) ((NPPBasePage) context2).getSystemService(Context.PRINT_SERVICE)).print(jobName3, webView.createPrintDocumentAdapter(jobName3), new PrintAttributes.Builder().build());
                BasePage.dismissProgress();
                return;
        }
    }
}
