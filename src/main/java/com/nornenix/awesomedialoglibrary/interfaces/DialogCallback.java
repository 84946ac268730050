package com.nornenix.awesomedialoglibrary.interfaces;

/**
 * A button action handed to AwesomeDialogBuilder by the module's handlers.
 */
public interface DialogCallback extends a {
}
