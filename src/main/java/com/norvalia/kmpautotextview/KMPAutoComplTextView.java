package com.norvalia.kmpautotextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.example.commonutils.StyleableAttrs;
import com.norvalia.MultiTextWatcher;

import java.util.ArrayList;

/**
 * Auto-complete field that offers every given text containing the typed text (KMP search,
 * MultiTextWatcher kind 2), the match shown in the highlight colour.
 */
public class KMPAutoComplTextView extends AppCompatAutoCompleteTextView {
    public ArrayList<Suggestion> suggestions = new ArrayList<Suggestion>();
    public ArrayList<Suggestion> filteredSuggestions = new ArrayList<Suggestion>();
    public final KMPAutoTextAdapter adapter = new KMPAutoTextAdapter(this);
    public OnItemSelectListener itemSelectListener;
    public boolean ignoreCase;
    public int highlightColor;
    public int completionTextColor;
    public float completionTextSize;

    public KMPAutoComplTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.KMPAutoComplTextView);
        highlightColor = a.getColor(StyleableAttrs.KMPAutoComplTextView_completionHighlightColor, Color.RED);
        ignoreCase = a.getBoolean(StyleableAttrs.KMPAutoComplTextView_completionIgnoreCase, false);
        completionTextColor = a.getColor(StyleableAttrs.KMPAutoComplTextView_completionTextColor, Color.GRAY);
        completionTextSize = a.getDimension(StyleableAttrs.KMPAutoComplTextView_completionTextSize, 0f);
        a.recycle();
        setThreshold(1);
        setAdapter(adapter);
        addTextChangedListener(new MultiTextWatcher(this, 2));
        setOnItemClickListener(new KMPAutoTextItemClickListener(this, 0));
    }

    public void setDatas(ArrayList texts) {
        suggestions.clear();
        for (Object text : texts) {
            Suggestion suggestion = new Suggestion();
            suggestion.text = (String) text;
            suggestions.add(suggestion);
        }
    }

    public void setOnPopupItemClickListener(OnItemSelectListener listener) {
        itemSelectListener = listener;
    }
}
