/*
 * Builds the PAN step of KYC. It binds the PAN input, preview, Next button and verified-details
 * views, and makes the PAN image open the document listener numbered 7. It observes the same two
 * New_KYCUpload LiveData sources as AddProofFragment, through IdProofResultHandler with indices 0
 * and 1, tied to the view lifecycle. When kycData already holds a PAN number, the screen switches
 * to a read-only verified state before the Next listener is set.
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

import com.norvalia.customView.SmartInputField;
import com.dradazo.Beans.KYCData;
import com.dradazo.KycDocumentClickListener;
import com.dradazo.LayoutResources;
import com.dradazo.New_KYCUpload;
import com.dradazo.ViewIds;

public final class IDProofFrag extends Fragment {
   public ImageView panImage;
   public SmartInputField panInput;
   public Button nextButton;
   public TextView verifiedDetails;
   public LinearLayout verifiedLayout;


   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View v = inflater.inflate(LayoutResources.fragment_i_d_proof, container, false);
      this.panInput         = (SmartInputField) v.findViewById(ViewIds.proof_pancard_no);
      this.panImage         = (ImageView) v.findViewById(ViewIds.proof_pancard_image);
      this.nextButton       = (Button) v.findViewById(ViewIds.btnNext);
      this.verifiedDetails  = (TextView) v.findViewById(ViewIds.tv_verified_details);
      this.verifiedLayout   = (LinearLayout) v.findViewById(ViewIds.ll_verified);
      android.widget.ImageView panImageView = this.panImage;

      panImageView.setOnClickListener(new KycDocumentClickListener(7));
      LiveData uploadResult = New_KYCUpload.uploadResultLiveData;
      LifecycleOwner uploadOwner = this.getViewLifecycleOwner();
      IdProofResultHandler idphan = new IdProofResultHandler(this, 0);
      // Registered per view, so recreating the view adds fresh observers while the old ones end
      // with the old view's lifecycle.
      uploadResult.observe(uploadOwner, new ObserverAdapter(idphan, 1));
      LiveData memberResult = New_KYCUpload.memberLiveData;
      LifecycleOwner memberOwner = this.getViewLifecycleOwner();
      IdProofResultHandler memberObserver = new IdProofResultHandler(this, 1);
      memberResult.observe(memberOwner, new ObserverAdapter(memberObserver, 1));

      // An already verified PAN locks the input and shows its details
      KYCData kycData = New_KYCUpload.kycData;
      if (kycData != null && kycData.getPanNo().length() != 0) {
         panImageView = this.panImage;
         // setOnClickListener marks the view clickable even when given null, so
         // setClickable(false) must come after it to leave the image inert.
         panImageView.setOnClickListener(null);
         android.widget.ImageView clickableImage = this.panImage;
         clickableImage.setClickable(false);
         SmartInputField panField = this.panInput;
         panField.setEnabled(false);
         panField = this.panInput;
         panField.setText(New_KYCUpload.kycData.getPanNo());
         TextView nextText = this.nextButton;
         // Overrides the button's layout text only in the verified case.
         nextText.setText("Next");
         // For example, name A and PAN X give "✅ Pan Verified Successful", then a blank line, then
         // "Full Name : A " and "PAN No. : X".
         String userDetails = "✅ Pan Verified Successful \n\nFull Name : " + New_KYCUpload.kycData.getFName() + " \nPAN No. : " + New_KYCUpload.kycData.getPanNo();
         LinearLayout detailsLayout = this.verifiedLayout;
         detailsLayout.setVisibility(android.view.View.VISIBLE);
         TextView detailsText = this.verifiedDetails;
         detailsText.setText(userDetails);
      }

      android.view.View nextView = this.nextButton;

      // Set after the branch, so Next works in both the verified and the unverified state.
      nextView.setOnClickListener(new IdProofClickListener(this, 0));
      return v;
   }
}
