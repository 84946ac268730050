/*
 * Satisfies AdapterHomeTopIcon's menu callback with an empty body, so the tag passed in is never
 * read.
 */
package com.dradazo.Fragment;

import com.dradazo.adapter.AdapterHomeTopIcon;

// Ignores dialog menu clicks
public final class EmptyDialogMenuListener implements AdapterHomeTopIcon.OnDialogMenuCLickListener {

    @Override
    public final void onClick(String menuDialogTag) {
    }
}
