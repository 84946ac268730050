/*
 * WebView client that, once a page has finished loading, renders the WebView passed at
 * construction to an A4 PDF. The file goes into a "temp" folder under the app's external files
 * directory. The progress indicator is hidden first. The layout step is then started directly on
 * the print adapter, and its callback receives the adapter, the target file and a dispatcher built
 * on this client.
 */
package com.norvalia;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.util.Date;

public final class PdfPrintClient extends WebViewClient {
    public final BasePage page;
    public final Context context;
    public final WebView webView;
    public final boolean flag;

    public PdfPrintClient(BasePage basePage, Context context, WebView webView, boolean flag) {
        this.page = basePage;
        this.context = context;
        this.webView = webView;
        this.flag = flag;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning false lets the WebView load every URL itself instead of handing it to another
        // app.
        return false;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        BasePage.dismissProgress();
        if (com.tejpratapsingh.pdfcreator.utils.a.a == null)
        {
            com.tejpratapsingh.pdfcreator.utils.a.a = new com.tejpratapsingh.pdfcreator.utils.a();
        }
        // The file name is the current time in epoch milliseconds plus ".pdf", for example
        // "123456789.pdf", so names stay distinct unless two pages finish in the same millisecond.
        String fileName = com.norvalia.StringJoin.join(Long.toString(new Date().getTime()), ".pdf");
        String directoryPath = com.norvalia.StringJoin.appendAndGet(new StringBuilder().append(context.getExternalFilesDir(null)),
                File.separator, "temp");
        File directory = new File(directoryPath);
        if (!directory.exists()) {
            System.out.println("creating directory: temp");
            // mkdir creates only the last folder, which is enough because the parent is the app's
            // own external files directory.
            directory.mkdir();
        }
        File outputFile = new File(directory.getAbsolutePath(), fileName);
        com.google.mlkit.common.model.d responseDispatcher = new com.google.mlkit.common.model.d(this, 17);
        // A4 paper, 600 by 600 dpi and no margins, so the page is laid out edge to edge.
        PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("RESOLUTION_ID", "RESOLUTION_ID", 600, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        // The adapter of the WebView given at construction is printed, not the callback's one
        PrintDocumentAdapter printDocumentAdapter = this.webView.createPrintDocumentAdapter(outputFile.getName());
        // onLayout is called directly rather than through the system print dialog, with no old
        // attributes, no cancellation signal and no extras.
        printDocumentAdapter.onLayout(null, attributes, null, new android.print.b(printDocumentAdapter, outputFile, responseDispatcher), null);
    }
}
