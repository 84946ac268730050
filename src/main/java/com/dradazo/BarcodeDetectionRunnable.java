/*
 * Runs on the UI thread, where BarcodeDetectorProcessor posts it, and turns the first detected
 * barcode into the scan screen's fields. It takes the text after "pa=" and cuts it at "&": the
 * first piece goes to the UPI field and the next piece, with "pn=" removed, goes to the name
 * field. It then swaps the scan layout for the text layout and makes the verify text
 * non-clickable.
 */
package com.dradazo;

import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeDetectionRunnable implements Runnable{
    public final SparseArray detectedItems;
    public final BarcodeDetectorProcessor processor;
    public BarcodeDetectionRunnable(BarcodeDetectorProcessor Processor,SparseArray detectedItems){
        this.processor = Processor;
        this.detectedItems = detectedItems;
    }
    @Override
    public void run() {
        // Only index 0 is read. The processor posts this runnable only when the array is
        // non-empty, so there is always an item here.
        processor.activity.scannedValue = ((Barcode)this.detectedItems.valueAt(0)).displayValue;
        // Example: "pay?pa=ID&pn=A%20B&am=1" gives splitData[1] "ID&pn=A%20B&am=1", parts[0] "ID"
        // and name "A B"; text without "pa=" gives one element and nothing changes.
        String[] splitData=processor.activity.scannedValue.split("pa=");
        if(splitData.length>=2) {
            String s = splitData[1].trim();
            String[] parts = s.split("&");
            processor.activity.barcodeText =parts[0];
            // The name is taken only from the segment right after the payee value, and a missing
            // segment gives an empty name.
            String name = parts.length > 1 ? parts[1].replace("pn=", "") : "";
                if (name.contains("%20")) {
                    name = name.replace("%20", " ");
                }
                processor.activity.upiField.setText(processor.activity.barcodeText);
                processor.activity.nameField.setText(name);
                processor.activity.scanDataLayout.setVisibility(View.GONE);
                processor.activity.scanTextLayout.setVisibility(View.VISIBLE);
                // clickable is set false just before the check, so the verify text is always made
                // non-clickable on this path.
                processor.activity.clickable= false;
            if(!processor.activity.clickable){
                processor.activity.verifyText.setClickable(false);
            }
        }
    }
}
