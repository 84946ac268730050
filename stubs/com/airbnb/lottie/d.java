// Stands in for Lottie's network cache context under its R8 name (com.airbnb.lottie): b is the
// context whose cache folder holds downloaded animations.
package com.airbnb.lottie;

import android.content.Context;

public class d {
    public final Context b;

    public d(Context context) {
        this.b = context.getApplicationContext();
    }
}
