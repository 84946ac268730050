package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.ReportItem;

import java.util.ArrayList;

/**
 * Receives the rows of a member ledger or outstanding report.
 */
public interface OnReportLoadedListener {
    void run(ArrayList<ReportItem> list);
}
