// Stands in for the transport runtime's store Function under its R8 name
// (com.google.android.datatransport.runtime.scheduling.persistence).
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface f {
    Object apply(Object input);
}
