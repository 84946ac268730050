// SHELL
package com.google.android.play.core.review;

public class a {
}
