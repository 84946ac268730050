package com.solritra.dmrcmnmoneytransfer.Interface;

/**
 * Callback with a list position: the refund screen searches again, the send screen selects the
 * beneficiary at that position.
 */
public interface OnSearchListener {
    void onSearch(int position);
}
