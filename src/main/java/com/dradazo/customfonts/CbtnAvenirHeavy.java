/*
 * Button whose three constructors all load fonts/AvenirHeavy.ttf from assets and set it as the
 * typeface once the superclass has finished setup.
 */
package com.dradazo.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CbtnAvenirHeavy extends AppCompatButton {
    public CbtnAvenirHeavy(Context context) {
        super(context);
        setFont();
    }

    public CbtnAvenirHeavy(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CbtnAvenirHeavy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    private void setFont() {
        // Loaded again for each button; a missing asset fails construction with a
        // RuntimeException.
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirHeavy.ttf");
        setTypeface(customFont, Typeface.NORMAL);
    }
}
