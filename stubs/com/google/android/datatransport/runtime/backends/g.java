// Stands in for the transport runtime's BackendRegistry under its R8 name
// (com.google.android.datatransport.runtime.backends): the upload backend of a name.
package com.google.android.datatransport.runtime.backends;

public interface g {
    Object get(String backendName);
}
