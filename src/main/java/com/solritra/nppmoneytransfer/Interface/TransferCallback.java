/*
 * Callback contract for transfer results, list loads and row deletions by position.
 */
package com.solritra.nppmoneytransfer.Interface;

import java.util.ArrayList;

public interface TransferCallback {

    void onResponse(String action, int code, String msg, ArrayList items);

    void onListReady(ArrayList items);

    void onItemDeleted(int position);
}
