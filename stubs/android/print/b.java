// Stands in for PDFCreator's print-to-file callback under its R8 name (android.print; it lives there
// because the print callbacks can only be made from that package): once the layout is done the
// document is written to the file, and the listener is handed the file when writing has ended.
package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.File;

public final class b extends PrintDocumentAdapter.LayoutResultCallback {
    public final PrintDocumentAdapter a;
    public final File b;
    public final com.google.mlkit.common.model.d c;

    public b(PrintDocumentAdapter adapter, File file, com.google.mlkit.common.model.d listener) {
        this.a = adapter;
        this.b = file;
        this.c = listener;
    }

    @Override
    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
        final ParcelFileDescriptor descriptor;
        try {
            b.createNewFile();
            descriptor = ParcelFileDescriptor.open(b, ParcelFileDescriptor.MODE_READ_WRITE);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        a.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        super.onWriteFinished(pages);
                        try {
                            descriptor.close();
                        } catch (java.io.IOException e) {
                            e.printStackTrace();
                        }
                        c.onResponse(b);
                    }
                });
    }
}
