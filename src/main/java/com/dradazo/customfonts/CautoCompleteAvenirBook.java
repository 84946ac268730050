/*
 * Auto-complete text view that, in each of its three constructors, replaces its typeface with
 * fonts/AvenirBook.ttf from assets, so XML and code instances look alike.
 */
package com.dradazo.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class CautoCompleteAvenirBook extends AppCompatAutoCompleteTextView {
    public CautoCompleteAvenirBook(Context context) {
        super(context);
        setFont();
    }

    public CautoCompleteAvenirBook(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CautoCompleteAvenirBook(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    private void setFont() {
        // A new Typeface is loaded for every instance; a missing asset makes createFromAsset
        // throw.
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirBook.ttf");
        // NORMAL adds no synthetic bold or italic.
        setTypeface(customFont, Typeface.NORMAL);
    }
}
