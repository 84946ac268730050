package com.norvalia.kmpautotextview;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class Suggestion {
    public String text;
    public int start;
    public int end;
}
