package com.nornenix.awesomedialoglibrary.interfaces;

/**
 * Action run when an AwesomeDialogBuilder button is pressed.
 */
public interface a {
    void b();
}
