package com.nornenix.adpter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Bank suggestions of the self-bank screen's bank field; rows and filtering as in BankAdapter.
 */
public class AutoCompleteAdapter extends BankAdapter {

    @SuppressWarnings("unchecked")
    public AutoCompleteAdapter(Context context, int layoutResId, ArrayList banks) {
        super(context, layoutResId, banks);
    }
}
