/*
 * Builds the extra-proof KYC screen. It inflates the layout, binds the inputs and previews, and
 * gives each of six document images its own numbered click listener. Two shared LiveData sources
 * from New_KYCUpload feed DocScanObserver: with index 0 it fills the matching field and preview,
 * and with index 1 it shows scan errors. Before returning, values already held in
 * New_KYCUpload.kycData prefill the Aadhaar and GST inputs.
 */
package com.dradazo.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.norvalia.ClickHandler;
import com.norvalia.customView.SmartInputField;
import com.dradazo.Beans.KYCData;
import com.dradazo.KycDocumentClickListener;
import com.dradazo.LayoutResources;
import com.dradazo.New_KYCUpload;
import com.dradazo.ViewIds;

public final class AddProofFragment extends Fragment {
   /**
    * Public because DocScanObserver writes scan results straight into these views. They are null
    * until onCreateView has run.
    */
   public ImageView aadhaarBackImage;
   public ImageView aadhaarCardImage;
   public SmartInputField aadhaarInput;
   public LinearLayout aadhaarLayout;
   public Button submitButton;
   public ImageView drivingLicenseImage;
   public SmartInputField drivingLicenseInput;
   public ImageView electionImage;
   public SmartInputField electionInput;
   public LinearLayout gstLayout;
   public ImageView gstImage;
   public SmartInputField gstInput;
   public ImageView shopImage;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View v = inflater.inflate(LayoutResources.fragment_add_proof, container, false);
      this.aadhaarInput             = (SmartInputField) v.findViewById(ViewIds.proof_aadhaarcard_no);
      this.drivingLicenseInput      = (SmartInputField) v.findViewById(ViewIds.proof_driving_no);
      this.electionInput            = (SmartInputField) v.findViewById(ViewIds.proof_election_no);
      this.gstInput                 = (SmartInputField) v.findViewById(ViewIds.proof_gst_no);
      this.aadhaarBackImage         = (ImageView) v.findViewById(ViewIds.proof_aadhaarcardback_image);
      this.aadhaarCardImage         = (ImageView) v.findViewById(ViewIds.proof_aadhaarcard_image);
      this.drivingLicenseImage      = (ImageView) v.findViewById(ViewIds.proof_driving_image);
      this.electionImage            = (ImageView) v.findViewById(ViewIds.proof_election_image);
      this.gstImage                 = (ImageView) v.findViewById(ViewIds.proof_gst_image);
      // shopImage has no matching text input, so a shop scan only fills its preview.
      this.shopImage                = (ImageView) v.findViewById(ViewIds.ivShopImage);
      TextView verifiedDetails      = (TextView) v.findViewById(ViewIds.tv_verified_details);
      LinearLayout verifiedLayout   = (LinearLayout) v.findViewById(ViewIds.ll_verified);
      this.aadhaarLayout            = (LinearLayout) v.findViewById(ViewIds.ll_aadhaar_input);
      this.gstLayout                = (LinearLayout) v.findViewById(ViewIds.llGst);
      this.submitButton             = (Button) v.findViewById(ViewIds.btnSubmit);
      // The numbers 1 to 6 tell the listeners apart. IDProofFrag gives its PAN image the number 7.
      aadhaarCardImage   .setOnClickListener(new KycDocumentClickListener(1));
      aadhaarBackImage   .setOnClickListener(new KycDocumentClickListener(2));
      drivingLicenseImage.setOnClickListener(new KycDocumentClickListener(3));
      electionImage      .setOnClickListener(new KycDocumentClickListener(4));
      shopImage          .setOnClickListener(new KycDocumentClickListener(5));
      gstImage           .setOnClickListener(new KycDocumentClickListener(6));

      // Scanned documents fill the matching field and preview
      LiveData uploadResult = New_KYCUpload.uploadResultLiveData;
      // The fragment's view is the lifecycle owner, so observers are removed when this view is
      // destroyed.
      LifecycleOwner uploadOwner = this.getViewLifecycleOwner();
      // Both observers hold this fragment rather than its views, and they read the view fields
      // only when a value arrives.
      DocScanObserver kycObserver = new DocScanObserver(this, 0);
      uploadResult.observe(uploadOwner, new ObserverAdapter(kycObserver, 0));
      // Scan errors are shown as a dialog
      LiveData memberResult = New_KYCUpload.memberLiveData;
      LifecycleOwner memberOwner = this.getViewLifecycleOwner();
      DocScanObserver memberObserver = new DocScanObserver(this, 1);
      memberResult.observe(memberOwner, new ObserverAdapter(memberObserver, 0));

      submitButton.setOnClickListener(new ClickHandler(this, 14));
      KYCData kycData = New_KYCUpload.kycData;
      // Prefills only when saved data exists and the Aadhaar number is non-empty. The input and
      // the submit button become visible only on this path, so without a saved number they keep
      // their layout visibility.
      if (kycData != null && kycData.getAadhaarNo().length() != 0) {
         SmartInputField aadhaarField = this.aadhaarInput;
         aadhaarField.setText(New_KYCUpload.kycData.getAadhaarNo());
         this.aadhaarInput.setVisibility(android.view.View.VISIBLE);
         Button submit = this.submitButton;
         submit.setVisibility(android.view.View.VISIBLE);
      }
      // Re-read before the GST check. Here only the GST input is made visible, while gstLayout and
      // the submit button keep whatever state they already have.
      kycData = New_KYCUpload.kycData;
      if (kycData != null && kycData.getGstNo().length() != 0) {
         SmartInputField gstField = this.gstInput;
         gstField.setText(New_KYCUpload.kycData.getGstNo());
         this.gstInput.setVisibility(android.view.View.VISIBLE);
      }
      return v;
   }
}
