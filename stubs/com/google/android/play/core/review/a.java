// Stands in for Play Core's ReviewInfo under its R8 name (com.google.android.play.core.review).
package com.google.android.play.core.review;

public abstract class a {
}
