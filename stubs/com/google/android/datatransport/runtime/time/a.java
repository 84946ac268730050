// Stands in for the transport runtime's Clock under its R8 name (com.google.android.datatransport.runtime.time).
package com.google.android.datatransport.runtime.time;

public interface a {
    long c();
}
