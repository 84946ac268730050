/*
 * Sends each page that a WebView finishes loading to the system print service as a job named
 * "Document" with default print attributes; every action code does the same thing.
 */
package com.nornenix;

import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AepsWebViewClient extends WebViewClient {
    public final int action;
    public final NPAeps aeps;

    public AepsWebViewClient(NPAeps aeps, int action) {
        this.action = action;
        this.aeps = aeps;
    }

    // Prints the loaded page once it has finished rendering.
    @Override
    public final void onPageFinished(WebView webView, String url) {
        NPAeps aeps = this.aeps;
        switch (this.action) {
            default: {
                // "print" is the value of Context.PRINT_SERVICE. A new print job starts on every
                // finished load, so a page that loads again is printed again.
                PrintManager printManager = (PrintManager)aeps.getSystemService("print");
                printManager.print("Document", webView.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());
                return;
            }
            case 0: 
        }
        PrintManager printManager = (PrintManager)aeps.getSystemService("print");
        printManager.print("Document", webView.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning false lets the WebView load every requested URL itself rather than handing it
        // to another app.
        return false;
    }
}
