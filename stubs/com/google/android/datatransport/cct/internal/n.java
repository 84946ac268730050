// Stands in for the CCT backend's BatchedLogRequest under its R8 name
// (com.google.android.datatransport.cct.internal): the log requests sent in one upload.
package com.google.android.datatransport.cct.internal;

import java.util.List;

public final class n {
    public final List a;

    public n(List logRequests) {
        this.a = logRequests;
    }
}
