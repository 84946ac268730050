// Stands in for TableFixHeaders' table adapter contract (com.inqbarna.tablefixheaders.adapters.TableAdapter),
// which the app carries under com.norvalia.tablefixheaders: row and column -1 are the header cells.
package com.norvalia.tablefixheaders;

import android.view.View;
import android.view.ViewGroup;

public interface TableAdapter {
    int getRowCount();

    int getColumnCount();

    View getView(int row, int column, View convertView, ViewGroup parent);

    int getWidth(int column);

    int getHeight(int row);

    int getItemViewType(int row, int column);

    int getViewTypeCount();
}
