/*
 * Callback that receives a DocumentResult from the document reader and updates IDProofFrag, with
 * mode choosing between success and failure handling. In mode 0, a PAN result fills panInput,
 * shows the scanned bitmap in panImage, reveals the PAN fields and stores the image's base64 and
 * extType in New_KYCUpload. In any other mode, a PAN error opens a dialog whose action is
 * IdProofClickListener mode 1, which reveals the fields again. Results of other document types
 * change nothing in either mode.
 */
package com.dradazo.Fragment;

import android.view.View;
import android.widget.ImageView;

import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;
import com.norvalia.docReader.DocumentResult;
import com.norvalia.docReader.DocumentType;
import com.example.commonutils.CommonIds;
import com.dradazo.New_KYCUpload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IdProofResultHandler implements Function1 {
    public final int mode;
    public final IDProofFrag frag;

    public IdProofResultHandler(IDProofFrag frag, int mode) {
        this.mode = mode;
        this.frag = frag;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = mode;
        DocumentResult result = (DocumentResult) obj;
        switch (i) {
            // mode 0: a PAN card was read, show its number and image
            case 0:
            {
                IDProofFrag iDProofFrag = this.frag;
                if (result.documentType == DocumentType.PAN) {
                    // Concatenating with "" turns idNumber into its text form before setText.
                    SmartInputField panInput = iDProofFrag.panInput;
                    (panInput == null ? null : panInput)
                            .setText("" + result.idNumber);
                    ImageView panImage = iDProofFrag.panImage;
                    (panImage == null ? null : panImage)
                            .setImageBitmap(result.bitmap);
                    View panInput2 = iDProofFrag.panInput;
                    (panInput2 == null ? null : panInput2)
                            .setVisibility(View.VISIBLE);
                    View editPan = iDProofFrag.nextButton;
                    (editPan == null ? null : editPan)
                            .setVisibility(View.VISIBLE);
                    New_KYCUpload.kycFieldEight = result.extType;
                    // IdProofClickListener mode 0 checks the length of kycFieldOne, so this
                    // assignment is what allows the PAN number to be submitted.
                    New_KYCUpload.kycFieldOne = result.base64;
                }
                return Unit.INSTANCE;
            }
            // otherwise: reading the PAN card failed, show the error
            default:
            {
                String errorMsg = result.errorMsg;
                DocumentType documentType = result.documentType;
                IDProofFrag iDProofFrag2 = this.frag;
                if (documentType == DocumentType.PAN) {
                    BasePage.showMessageDialogWithAction(iDProofFrag2.requireActivity(), errorMsg, CommonIds.error, new IdProofClickListener(iDProofFrag2, 1));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
