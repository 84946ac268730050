/*
 * Editable text field whose three constructors each set the typeface to fonts/AvenirBook.ttf from
 * assets, after the superclass has applied any XML attributes.
 */
package com.dradazo.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CetAvenirBook extends AppCompatEditText {
    public CetAvenirBook(Context context) {
        super(context);
        setFont();
    }

    public CetAvenirBook(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CetAvenirBook(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    private void setFont() {
        // A fresh Typeface per field; createFromAsset throws if the asset is absent.
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirBook.ttf");
        setTypeface(customFont, Typeface.NORMAL);
    }
}
