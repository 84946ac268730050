/*
 * Styles an AppCompat edit text entirely in code as it is constructed. The constructor sets 8dp
 * start/end and 10dp top/bottom padding, a drawable background, a fixed 50dp height, 16sp black
 * text, a gray hint and a medium sans-serif typeface, then attaches a MultiTextWatcher. onMeasure
 * raises left or right padding back to 8dp when either has dropped below it. storedValue is
 * exposed through a getter.
 */
package com.nornenix.customEditTextView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.norvalia.MultiTextWatcher;
import com.nornenix.ColorIds;
import com.nornenix.DrawableIds;

public class NPCustomEditText extends AppCompatEditText {

    /**
     * Public and starts as the empty string; no code in this class writes to it.
     */
    public String storedValue = "";

    public NPCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Set proper padding in dp units
        int horizontalPadding = dpToPx(8);
        int verticalPadding = dpToPx(10);
        // The relative setter applies the 8dp to the start and end sides, so it lands on the
        // correct edges in right-to-left layouts.
        setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        
        setBackground(ContextCompat.getDrawable(context, DrawableIds.np_edittext_background));
        // setHeight takes pixels, so the 50dp goes through dpToPx; at density 2.0 that is 100px.
        setHeight(dpToPx(50));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTextColor(ContextCompat.getColor(context, ColorIds.black));
        setHintTextColor(ContextCompat.getColor(context, ColorIds.npgray));
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        addTextChangedListener(new MultiTextWatcher(this, 15));
    }

    public final int dpToPx(float dp) {
        // The cast truncates toward zero: 8dp at density 1.5 gives 12px, and 10dp at density 0.75
        // gives 7.5, stored as 7.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ensure minimum padding is applied in pixels
        int minPadding = dpToPx(8);
        // This runs after super.onMeasure, so a raised padding affects later measure passes, not
        // the size just computed. Top and bottom padding are passed through unchanged.
        if (getPaddingLeft() < minPadding || getPaddingRight() < minPadding) {
            setPadding(
                Math.max(getPaddingLeft(), minPadding),
                getPaddingTop(),
                Math.max(getPaddingRight(), minPadding),
                getPaddingBottom()
            );
        }
    }

    public String getStoredValue() {
        return storedValue;
    }
}
