package com.google.firebase.messaging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class c implements ObjectEncoder {

  /**
   * Shared instance; the class holds no state.
   */
  public static final c a = new c();

  @Override
  public final void encode(Object obj, Object context) {
    // Only a null event passes; any other object is rejected as the wrong type.
    if (obj == null) {
      ObjectEncoderContext objectContext = (ObjectEncoderContext) context;
      throw null;
    }
    throw new ClassCastException();
  }

  static {
    // The descriptor is created here but its result is not kept.
    FieldDescriptor.of("messagingClientEventExtension");
  }
}
