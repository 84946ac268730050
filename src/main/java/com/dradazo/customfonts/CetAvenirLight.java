/*
 * Read-only AppCompat text view whose three constructors each set the typeface to
 * fonts/AvenirLight.ttf from assets, after XML attributes apply.
 */
package com.dradazo.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CetAvenirLight extends AppCompatTextView {
    public CetAvenirLight(Context context) {
        super(context);
        setFont();
    }

    public CetAvenirLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CetAvenirLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    private void setFont() {
        // Loaded anew each time; a missing asset makes construction throw a RuntimeException.
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirLight.ttf");
        setTypeface(customFont, Typeface.NORMAL);
    }
}
