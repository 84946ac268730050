package com.nornenix.adpter;

/**
 * Receives the operator picked in the operator list: its id and name.
 */
public interface OperatorSelectListener {
    void onOperatorSelected(String id, String name);
}
