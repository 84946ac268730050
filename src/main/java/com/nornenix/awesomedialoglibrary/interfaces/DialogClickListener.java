package com.nornenix.awesomedialoglibrary.interfaces;

/**
 * Receives a dialog button press.
 */
public interface DialogClickListener {
    void onClick();
}
