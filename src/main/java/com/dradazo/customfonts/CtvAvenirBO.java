/*
 * Plain TextView whose three constructors each set its typeface to fonts/AvenirBO.ttf from assets
 * once the superclass setup is done.
 */
package com.dradazo.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CtvAvenirBO extends TextView {
    public CtvAvenirBO(Context context) {
        super(context);
        setFont();
    }

    public CtvAvenirBO(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CtvAvenirBO(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    private void setFont() {
        // Loaded per view; a missing asset throws during construction.
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirBO.ttf");
        setTypeface(customFont, Typeface.NORMAL);
    }
}
