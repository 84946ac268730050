/*
 * Encodes a MessagingClientEventExtension by writing the MessagingClientEvent it holds as one
 * field named messagingClientEvent. The static block builds that field descriptor when the class
 * loads, so b is ready before the shared encoder a is used. It sets the helper builder's a to 1
 * before attaching the builder's result as a property.
 */
package com.google.firebase.messaging;

import com.norvalia.RequestTextHelpers;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

public final class b implements ObjectEncoder {

    public static final b a = new b();

    public static final FieldDescriptor b;

    static {
        androidx.core.provider.j builder = androidx.core.provider.j.b();
        builder.a = 1;
        b = FieldDescriptor.builder("messagingClientEvent").withProperty(builder.a()).build();
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // The cast throws ClassCastException when given any other kind of object.
        com.google.firebase.messaging.reporting.MessagingClientEventExtension event = (com.google.firebase.messaging.reporting.MessagingClientEventExtension) obj;
        ObjectEncoderContext objectContext = (ObjectEncoderContext) context;
        com.google.firebase.messaging.reporting.MessagingClientEvent clientEvent = event.getMessagingClientEventInternal();
        objectContext.add(b, clientEvent);
    }
}
