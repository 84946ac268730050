package com.norvalia.awesomedialoglibrary.interfaces;

/**
 * Action run when an InfoDialog button is pressed.
 */
public interface DialogActionListener {
    void onClick();
}
