/*
 * Observes values for the KYC upload screen, and the mode given at construction decides how each
 * value is read. Mode 0 takes an Integer button code and moves the stepper one step forward or
 * back. Any other mode checks the numbers in New_KYCUpload.kycData and the upload fields of
 * New_KYCUpload. It then shows the first missing item, or calls New_KYCUpload.submitKyc when
 * nothing is missing.
 */
package com.dradazo;

import androidx.lifecycle.Observer;

import com.norririx.android.stepper.StepperNavigationView;
import com.norvalia.BasePage;
import com.example.commonutils.CommonIds;

import kotlin.jvm.functions.Function1;

public final class KycUploadObserver implements Observer {

    public final int mode;
    public final New_KYCUpload activity;

    public KycUploadObserver(New_KYCUpload activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0: {
                int btnCode = (int) o;
                New_KYCUpload host = activity;
                // Only code 1 goes forward. Any other code, such as 0 or 2, invokes stepper.d with
                // the current step minus one.
                if (btnCode == 1) {
                    StepperNavigationView stepper = host.stepper;
                    ((Function1) stepper.d).invoke(stepper.c.getCurrentStep() + 1);
                } else {
                    StepperNavigationView stepper = host.stepper;
                    ((Function1) stepper.d).invoke(stepper.c.getCurrentStep() - 1);
                }
                break;
            }
            default: {
                String method = (String) o;
                String panNo, adharNo, votarId, gstNo, drivingLicNo;
                try {
                    panNo = New_KYCUpload.kycData.getPanNo();
                    adharNo = New_KYCUpload.kycData.getAadhaarNo();
                    votarId = New_KYCUpload.kycData.getElectionNo();
                    gstNo = New_KYCUpload.kycData.getGstNo();
                    drivingLicNo = New_KYCUpload.kycData.getDrivingLicNo();

                    New_KYCUpload host = activity;

                    // Checks stop at the first failure, in this order: the PAN number, then at
                    // least one of the Aadhaar, election, GST or driving licence numbers, then
                    // kycFieldOne, then at least one of kycFieldTwo to kycFieldSix. E.g. a PAN
                    // with only a GST number and an empty kycFieldOne shows "Please Upload Pan
                    // Card Image".
                    if (panNo.isEmpty()) {
                        BasePage.showMessageDialog(CommonIds.error, host, "Please Fill Pan Number");
                    } else if (!adharNo.isEmpty() || !votarId.isEmpty() || !gstNo.isEmpty() || !drivingLicNo.isEmpty()) {
                        //upload proof and update
                        if (New_KYCUpload.kycFieldOne.isEmpty()) {
                            BasePage.showMessageDialog(CommonIds.error, host, "Please Upload Pan Card Image");
                        } else if (New_KYCUpload.kycFieldSix.isEmpty() && New_KYCUpload.kycFieldTwo.isEmpty() && New_KYCUpload.kycFieldThree.isEmpty() && New_KYCUpload.kycFieldFive.isEmpty() && New_KYCUpload.kycFieldFour.isEmpty()) {
                            BasePage.showMessageDialog(CommonIds.error, host, "Please Upload At least One Address Proof");
                        } else {
                            New_KYCUpload.submitKyc(host, panNo, adharNo, votarId, gstNo, drivingLicNo);
                        }
                    } else {
                        BasePage.showMessageDialog(CommonIds.error, host, "Please Fill At least One Address Proof Details");
                    }
                } catch (Exception e) {
                    // A null kycData, or a getter or field returning null, throws inside the try
                    // and is only printed, so the user sees no dialog.
                    e.printStackTrace();
                }
            }
        }
    }
}
