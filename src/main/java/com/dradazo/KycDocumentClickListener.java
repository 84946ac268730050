/*
 * Turns a click into a KYC document capture request: actions 1 to 7 each ask the shared
 * New_KYCUpload.kycAsyncTask to show its source dialog for one DocumentType, covering Aadhaar
 * front and back, driving licence, voter ID, shop, GST and PAN.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.docReader.DocumentType;
import com.payu.ui.model.utils.ViewUtils;

public final class KycDocumentClickListener implements View.OnClickListener {

    /**
     * Fixed when the listener is built, so each button needs its own instance; the clicked view
     * itself is only passed on for action 8.
     */
    public final int action;

    public KycDocumentClickListener(int action) {

        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:

                int unused = EditProfile.DEFAULT_FLAG;
                break;
            case 1:
                // The static kycAsyncTask must be set before any of these clicks, or the call
                // throws NullPointerException.
                New_KYCUpload.kycAsyncTask.showSourceDialog(DocumentType.AADHAAR);
                break;
            case 2:
                New_KYCUpload.kycAsyncTask.showSourceDialog(DocumentType.AADHAAR_BACK);
                break;
            case 3:
                New_KYCUpload.kycAsyncTask.showSourceDialog(DocumentType.DRIVING_LICENSE);
                break;
            case 4:
                New_KYCUpload.kycAsyncTask.showSourceDialog(DocumentType.VOTER_ID);
                break;
            case 5:
                New_KYCUpload.kycAsyncTask.showSourceDialog(DocumentType.SHOP);
                break;
            case 6:
                New_KYCUpload.kycAsyncTask.showSourceDialog(DocumentType.GST);
                break;
            case 7:
                New_KYCUpload.kycAsyncTask.showSourceDialog(DocumentType.PAN);
                break;
            case 8:
                ViewUtils.a(view);
                break;
            default:
                // PowerMenu's header and footer click listener, which does nothing.
        }
    }
}
