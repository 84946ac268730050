/*
 * Holds the desc text view of a spinner row, stored as the row's tag so the row can be reused.
 */
package com.norvalia.AdapterLib;

import android.widget.TextView;

public final class TextViewHolder {
    public TextView desc;
}
