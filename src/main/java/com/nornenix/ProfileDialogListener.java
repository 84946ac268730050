package com.nornenix;

import android.content.DialogInterface;

/**
 * Button listener of the profile screen's dialogs. Kind 2 is OK on the eKYC success message: the
 * dialog closes and the profile is loaded again.
 */
public final class ProfileDialogListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ProfileDialogListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            dialog.dismiss();
            NPEditeProfile.refreshProfile((NPEditeProfile) target);
        }
    }
}
