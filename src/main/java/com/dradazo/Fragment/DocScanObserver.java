/*
 * Receives document scan results as a Kotlin one-argument function, with the index fixed at
 * construction choosing how each value is handled. On the result path, each non-PAN document type
 * updates its own input and preview on AddProofFragment and stores its extType and base64 in a
 * pair of static New_KYCUpload fields. On the error path, non-PAN failures open a message dialog
 * on the fragment's activity. Both paths return Unit.INSTANCE, as Kotlin function types expect.
 */
package com.dradazo.Fragment;

import androidx.fragment.app.Fragment;

import com.norvalia.BasePage;
import com.norvalia.docReader.DocumentResult;
import com.norvalia.docReader.DocumentType;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.r;
import com.example.commonutils.CommonIds;
import com.dradazo.New_KYCUpload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Index 0 shows a scanned document on the fragment, any other index reports a scan error
public final class DocScanObserver implements Function1 {

    public final int index;
    public final AddProofFragment fragment;


   public DocScanObserver(AddProofFragment fragment, int index) {
      this.index  = index;
      this.fragment  = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      switch (index){
         case 0:
            // The LiveData must carry DocumentResult objects. Any other type throws
            // ClassCastException, and a null value fails when documentType is read below.
            DocumentResult result = (DocumentResult) value;
            AddProofFragment addProofFragment = this.fragment;
            // PAN results are left alone here, even though IDProofFrag observes the same LiveData.
            if (result.documentType != DocumentType.PAN) {
               // The checks are separate ifs, but a result has only one documentType, so at most
               // one block runs per value.
               if (result.documentType == DocumentType.AADHAAR) {
                  // String concatenation turns a null idNumber into the text "null" rather than
                  // failing.
                  addProofFragment.aadhaarInput.setText("" + result.idNumber);
                  addProofFragment.aadhaarCardImage.setImageBitmap(result.bitmap);
                  addProofFragment.aadhaarLayout.setVisibility(android.view.View.VISIBLE);
                  // Each type writes a fixed pair of fields: Aadhaar front writes Nine and Two,
                  // back writes Fourteen and Six, driving licence Ten and Three, voter id Eleven
                  // and Four, GST Twelve and Five, and shop Thirteen and Seven. Because the fields
                  // are static, the latest scan of each type overwrites the previous one.
                  New_KYCUpload.kycFieldNine = result.extType;
                  New_KYCUpload.kycFieldTwo = result.base64;
               }

               if (result.documentType == DocumentType.AADHAAR_BACK) {
                  addProofFragment.aadhaarBackImage.setImageBitmap(result.bitmap);
                  New_KYCUpload.kycFieldFourteen = result.extType;
                  New_KYCUpload.kycFieldSix = result.base64;
               }

               if (result.documentType == DocumentType.DRIVING_LICENSE) {
                  addProofFragment.drivingLicenseInput.setText("" + result.idNumber);
                  addProofFragment.drivingLicenseImage.setImageBitmap(result.bitmap);
                  addProofFragment.drivingLicenseInput.setVisibility(android.view.View.VISIBLE);
                  New_KYCUpload.kycFieldTen = result.extType;
                  New_KYCUpload.kycFieldThree = result.base64;
               }

               if (result.documentType == DocumentType.VOTER_ID) {
                  addProofFragment.electionInput.setText("" + result.idNumber);
                  addProofFragment.electionImage.setImageBitmap(result.bitmap);
                  addProofFragment.electionInput.setVisibility(android.view.View.VISIBLE);
                  New_KYCUpload.kycFieldEleven = result.extType;
                  New_KYCUpload.kycFieldFour = result.base64;
               }

               if (result.documentType == DocumentType.GST) {
                  addProofFragment.gstInput.setText("" + result.idNumber);
                  addProofFragment.gstImage.setImageBitmap(result.bitmap);
                  addProofFragment.gstLayout.setVisibility(android.view.View.VISIBLE);
                  New_KYCUpload.kycFieldTwelve = result.extType;
                  New_KYCUpload.kycFieldFive = result.base64;
               }

               if (result.documentType == DocumentType.SHOP) {
                  addProofFragment.shopImage.setImageBitmap(result.bitmap);
                  New_KYCUpload.kycFieldThirteen = result.extType;
                  New_KYCUpload.kycFieldSeven = result.base64;
               }
            }
            break;
         default:
            DocumentResult errorResult = (DocumentResult) value;
            String errorMsg   = errorResult.errorMsg;
            DocumentType documentType = errorResult.documentType;
            Fragment owner = this.fragment;
            if (documentType != DocumentType.PAN) {
               // requireActivity throws IllegalStateException if the fragment is no longer
               // attached when the error arrives.
               BasePage.showMessageDialogWithAction(owner.requireActivity(), errorMsg, CommonIds.error, new r(5, documentType, owner));
            }
            return Unit.INSTANCE;
      }
      return Unit.INSTANCE;
   }
}
