// Stands in for Firebase Messaging's proto encoder holder under its R8 name (com.google.firebase.messaging):
// a_4 encodes messaging events with the library's own generated encoder settings.
package com.google.firebase.messaging;

import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class o {
    public static final com.cashfree.pg.image_caching.b a_4 = encoder();

    private static com.cashfree.pg.image_caching.b encoder() {
        com.cashfree.pg.image_caching.b holder = new com.cashfree.pg.image_caching.b();
        holder.b_3 = ProtobufEncoder.builder().configureWith(AutoProtoEncoderDoNotUseEncoder.CONFIG).build();
        return holder;
    }
}
