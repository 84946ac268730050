/*
 * Plain TextView, not the AppCompat variant, whose three constructors each apply
 * fonts/AvenirBook.ttf from assets after superclass setup.
 */
package com.dradazo.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CtvAvenirBook extends TextView {
    public CtvAvenirBook(Context context) {
        super(context);
        setFont();
    }

    public CtvAvenirBook(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CtvAvenirBook(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    private void setFont() {
        // Each instance reads the asset again; a bad path throws from createFromAsset.
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirBook.ttf");
        setTypeface(customFont, Typeface.NORMAL);
    }
}
