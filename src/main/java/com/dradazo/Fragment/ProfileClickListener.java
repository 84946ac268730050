/*
 * Handles clicks from the two profile buttons, choosing the action by the id set at construction.
 * Id 0 opens profile editing. Any other id runs the KYC path, which shows a message dialog when
 * SessionGlobals.kycStatus equals "1" and otherwise opens the KYC upload screen.
 */
package com.dradazo.Fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvalia.BasePage;
import com.example.commonutils.AnimRes;
import com.example.commonutils.CommonIds;
import com.dradazo.EditProfile;
import com.dradazo.New_KYCUpload;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * ProfileFragment passes 0 for the profile button and 1 for the KYC button.
     */
    public final int actionId;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment profileFragment, int i) {
        this.actionId = i;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        ProfileFragment profileFragment = this.fragment;
        switch (i) {
            case 0:
                profileFragment.startActivity(new Intent(profileFragment.getActivity(), EditProfile.class));
                // Called right after startActivity so the slide animation applies to this
                // transition.
                profileFragment.requireActivity().overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                return;
            default:
                // Only the exact string "1" shows the dialog; any other value, including an empty
                // one, falls through to the upload screen.
                boolean equals = com.norvalia.SessionGlobals.kycStatus.equals("1");
                if (equals) {
                    FragmentActivity context = profileFragment.requireActivity();
                    int iconId = CommonIds.success;
                    BasePage.showMessageDialog(iconId, context, com.norvalia.SessionGlobals.kycMessage + "");
                    return;
                }
                profileFragment.startActivity(new Intent(profileFragment.getActivity(), New_KYCUpload.class));
                profileFragment.requireActivity().overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                return;
        }
    }
}
