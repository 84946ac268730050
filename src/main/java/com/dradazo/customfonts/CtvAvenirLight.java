/*
 * Plain TextView whose three constructors each switch the typeface to fonts/AvenirLight.ttf from
 * assets, overriding any XML typeface.
 */
package com.dradazo.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CtvAvenirLight extends TextView {
    public CtvAvenirLight(Context context) {
        super(context);
        setFont();
    }

    public CtvAvenirLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CtvAvenirLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    private void setFont() {
        // Read per instance; a missing asset makes construction throw.
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirLight.ttf");
        setTypeface(customFont, Typeface.NORMAL);
    }
}
