// Stands in for Firebase Sessions' EventGDTLoggerInterface under its R8 name (com.google.firebase.sessions).
package com.google.firebase.sessions;

public interface l {
}
