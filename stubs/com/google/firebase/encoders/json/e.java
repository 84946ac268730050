// Stands in for Firebase's JSON encoder context under its R8 name (com.google.firebase.encoders.json):
// a(value) writes the value to b with the real JSON encoder built from the given settings.
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class e {
    public final DataEncoder a;
    public final Writer b;

    public e(Writer writer, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder();
        for (Object entry : objectEncoders.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            builder.registerEncoder((Class) e.getKey(), (ObjectEncoder) e.getValue());
        }
        for (Object entry : valueEncoders.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            builder.registerEncoder((Class) e.getKey(), (ValueEncoder) e.getValue());
        }
        if (fallbackEncoder != null) {
            builder.registerFallbackEncoder(fallbackEncoder);
        }
        builder.ignoreNullValues(ignoreNullValues);
        this.a = builder.build();
        this.b = writer;
    }

    /** Writes the value as JSON. */
    public e a(Object value) throws IOException {
        a.encode(value, b);
        return this;
    }

    /** Ends the output. */
    public void c() throws IOException {
        b.flush();
    }
}
