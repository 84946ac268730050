package com.nornenix.adpter;

/**
 * Implemented by the screen that opens a service report when a report menu row is tapped.
 */
public interface ReportClickListener {
    void onReportClick(String serviceCode, String serviceName);
}
