/*
 * An EditText with a fixed look: black text, gray hint, the poppins_semi_bold typeface, 14sdp text
 * and sdp-based padding, plus a MultiTextWatcher. The two-argument constructor, which Android uses
 * when inflating from XML, sets storedValue and context before styling. The one-argument
 * constructor does neither and applies no styling.
 */
package com.norvalia.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.norvalia.MultiTextWatcher;
import com.example.commonutils.ColorRes;
import com.example.commonutils.FontRes;
import com.example.commonutils.StyleableAttrs;

public class CustomEditText extends androidx.appcompat.widget.AppCompatEditText {

     /**
      * Starts as an empty string only in the two-argument constructor. The one-argument
      * constructor leaves it null.
      */
     public String storedValue;

    public String getStoredValue() {
        return storedValue;
    }


    /**
     * applyAttributes reads resources through this field, so it must be assigned before that call.
     */
    public Context context;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        storedValue = "";
        this.context = context;
        applyAttributes(attrs);
    }

    public CustomEditText(Context context) {
        super(context);
    }

    public final void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // The typed array is recycled once styling is done, returning it to the shared pool as
            // TypedArray requires.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.CustomEditText);

            int iconPadding = (int) context.getResources().getDimension(com.intuit.sdp.R.dimen._8sdp);
            int verticalPadding = (int) context.getResources().getDimension(com.intuit.sdp.R.dimen._6sdp);
            int rightPadding = (int) context.getResources().getDimension(com.intuit.sdp.R.dimen._8sdp);
            int bottomPadding = (int) context.getResources().getDimension(com.intuit.sdp.R.dimen._6sdp);
            
            // The pixel size is truncated to an int, divided by density and rounded, because
            // setTextSize takes sp. For example, 29.6px at density 2.0 becomes 29, then 14.5, then
            // 15sp.
            int textSizePx = (int) context.getResources().getDimension(com.intuit.sdp.R.dimen._14sdp);
            float textSizeSp = Math.round(textSizePx / context.getResources().getDisplayMetrics().density);

            setTextSize(textSizeSp);
            setTextColor(context.getResources().getColor(com.example.commonutils.ColorRes.black));
            setHintTextColor(context.getResources().getColor(com.example.commonutils.ColorRes.gray_txt));
            // Left and right padding are 8sdp, top and bottom are 6sdp.
            setPadding(iconPadding, verticalPadding, rightPadding, bottomPadding);
            setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, com.example.commonutils.FontRes.poppins_semi_bold));

            a.recycle();
        } else {
            // Apply defaults if attrs is null
            int iconPadding = (int) context.getResources().getDimension(com.intuit.sdp.R.dimen._8sdp);
            int verticalPadding = (int) context.getResources().getDimension(com.intuit.sdp.R.dimen._6sdp);
            int rightPadding = (int) context.getResources().getDimension(com.intuit.sdp.R.dimen._8sdp);
            int bottomPadding = (int) context.getResources().getDimension(com.intuit.sdp.R.dimen._6sdp);

            int textSizePx = (int) context.getResources().getDimension(com.intuit.sdp.R.dimen._14sdp);

            float textSizeSp = Math.round(textSizePx / context.getResources().getDisplayMetrics().density);


            setTextSize(textSizeSp); // Convert to sp for consistent appearance
            setTextColor(context.getResources().getColor(com.example.commonutils.ColorRes.black));
            setHintTextColor(context.getResources().getColor(ColorRes.gray_txt));
            setPadding(iconPadding,verticalPadding,rightPadding,bottomPadding);
            setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, FontRes.poppins_semi_bold));

        }

        // Added after styling in either branch, so the watcher is attached whenever
        // applyAttributes runs.
        addTextChangedListener(new MultiTextWatcher(this, 1));


    }
}
