// Stands in for Fabric's QueueFile (io.fabric.sdk.android.services.common): only its element reader callback is used.
package io.fabric.sdk.android.services.common;

import java.io.IOException;
import java.io.InputStream;

public class QueueFile {

    public interface ElementReader {
        void read(InputStream in, int length) throws IOException;
    }
}
