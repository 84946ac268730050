package com.dradazo;

import java.util.ArrayList;

/**
 * Receives the rows of the offline report once the request has finished.
 */
public interface GetOfflineReportListener {
    void run(ArrayList list);
}
