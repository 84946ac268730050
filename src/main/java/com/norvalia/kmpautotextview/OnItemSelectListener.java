package com.norvalia.kmpautotextview;

/**
 * Told when a row of a KMPAutoComplTextView's popup is picked (see KMPAutoTextItemClickListener).
 */
public interface OnItemSelectListener {
}
