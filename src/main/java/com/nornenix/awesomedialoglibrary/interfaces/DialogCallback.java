package com.nornenix.awesomedialoglibrary.interfaces;

/**
 * Action run when an AwesomeDialogBuilder button is pressed, handed to it by the module's handlers.
 */
public interface DialogCallback {
    void onButtonClick();
}
