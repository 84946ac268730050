/*
 * Click handler for an InfoDialog button. When AppHelpers.allowClick() permits, it runs the given
 * action and then dismisses the dialog. InfoDialog.setYesClickListener passes button type 0. Every
 * other type takes the default branch, which also accepts a null listener and then only dismisses.
 */
package com.norvalia.awesomedialoglibrary;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.awesomedialoglibrary.interfaces.DialogActionListener;

import com.norvalia.AppHelpers;

public final class DialogClickListener implements View.OnClickListener {

    public final int mButtonType;
    public final InfoDialog mInfoDialog;
    public final DialogActionListener mActionListener;

    public DialogClickListener(InfoDialog infoDialog, DialogActionListener dialogActionListener, int buttonType) {
        this.mButtonType = buttonType;
        this.mInfoDialog = infoDialog;
        this.mActionListener = dialogActionListener;
    }

    @Override
    public void onClick(View v) {
        switch (mButtonType) {
            case 0:
                if (AppHelpers.allowClick()) {
                    // The action runs before dismiss(), so it still sees the dialog open.
                    mActionListener.onClick();
                    ((AlertDialog)mInfoDialog.dialog).dismiss();
                }
                break;

            default:
                if (AppHelpers.allowClick()) {
                    if (mActionListener != null) {
                        mActionListener.onClick();
                    }

                    ((AlertDialog)mInfoDialog.dialog).dismiss();
                }
                    break;
        }
    }
}
