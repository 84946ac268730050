package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.LedgerItem;

import java.util.ArrayList;

/**
 * Receives a list of ledger rows.
 */
public interface ItemsCallback {
    void run(ArrayList<LedgerItem> items);
}
