/*
 * Radio button whose three constructors each replace its typeface with fonts/AvenirBook.ttf from
 * assets, so the label font never depends on the theme.
 */
package com.dradazo.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class CrbtnAvenirBook extends AppCompatRadioButton {
    public CrbtnAvenirBook(Context context) {
        super(context);
        setFont();
    }

    public CrbtnAvenirBook(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CrbtnAvenirBook(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    private void setFont() {
        // One load per button; createFromAsset throws if the asset path is wrong.
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirBook.ttf");
        setTypeface(customFont, Typeface.NORMAL);
    }
}
