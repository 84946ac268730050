/*
 * Button that, whichever constructor runs, switches its typeface to fonts/AvenirMedium.ttf read
 * from the app's assets after the superclass constructor returns.
 */
package com.dradazo.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CbtnAvenirMedium extends AppCompatButton {
    public CbtnAvenirMedium(Context context) {
        super(context);
        setFont();
    }

    public CbtnAvenirMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CbtnAvenirMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    private void setFont() {
        // Read per instance; a missing file throws from createFromAsset, stopping inflation.
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirMedium.ttf");
        setTypeface(customFont, Typeface.NORMAL);
    }
}
