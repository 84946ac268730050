/*
 * Click handler for the PAN step in IDProofFrag, where mode picks the action. Mode 0 accepts the
 * typed PAN only if an image has already been stored in New_KYCUpload.kycFieldOne (set by
 * IdProofResultHandler) and panInput validates. It then saves the number into
 * New_KYCUpload.kycData and posts 1 to completionLiveData. Any other mode shows panInput and
 * nextButton again; IdProofResultHandler uses that mode as its error-dialog action.
 */
package com.dradazo.Fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;
import com.example.commonutils.CommonIds;
import com.dradazo.Beans.KYCData;
import com.dradazo.New_KYCUpload;

public final class IdProofClickListener implements View.OnClickListener {
    /**
     * 0 selects the submit action. Every other value, such as the 1 used by IdProofResultHandler,
     * selects the reveal action.
     */
    public final int mode;
    public final IDProofFrag frag;

    public IdProofClickListener(IDProofFrag frag, int mode) {
        this.mode = mode;
        this.frag = frag;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // mode 0: validate and store the PAN number
            case 0:
                // An empty stored image blocks submission with an error dialog and leaves kycData
                // unchanged.
                if (New_KYCUpload.kycFieldOne.length() == 0) {
                    FragmentActivity activity = this.frag.requireActivity();
                    BasePage.showMessageDialog(CommonIds.error, activity, "Please Upload PAN Card Image First");
                } else {
                    IDProofFrag iDProofFrag = this.frag;
                    SmartInputField panInput = iDProofFrag.panInput;
                    SmartInputField smartInputField = null;
                    // validate(true) gates saving; when it fails, nothing is stored or posted.
                    if ((panInput == null ? null : panInput).validate(true)) {
                        KYCData kYCData = New_KYCUpload.kycData;
                        SmartInputField panInput2 = iDProofFrag.panInput;
                        kYCData.setPanNo((panInput2 != null ? panInput2 : smartInputField).getText());
                        // postValue hands the value to the main thread later, so observers see 1
                        // only after this click has returned.
                        New_KYCUpload.completionLiveData.postValue(1);
                        return;
                    }
                    return;
                }
                return;
            // otherwise: show the PAN fields again
            default:
                IDProofFrag iDProofFrag2 = this.frag;
                View panInput2 = iDProofFrag2.panInput;
                (panInput2 == null ? null : panInput2).setVisibility(View.VISIBLE);
                View editPan = iDProofFrag2.nextButton;
                (editPan != null ? editPan : null).setVisibility(View.VISIBLE);
                return;
        }
    }
}
