// Stands in for Firebase's DelegatingScheduledFuture under its R8 name (com.google.firebase.concurrent):
// a future that the scheduled task completes.
package com.google.firebase.concurrent;

public final class g extends androidx.concurrent.futures.h {
}
