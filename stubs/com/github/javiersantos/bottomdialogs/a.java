// Stands in for BottomDialogs' builder (com.github.javiersantos.bottomdialogs): holds what the app's dialog code reads.
package com.github.javiersantos.bottomdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

public class a {
    public final Activity a;
    public final Context b;
    public Dialog c;
    public Drawable d;
    public String e;
    public View f;
    public boolean g = true;

    public a(Activity activity) {
        this.a = activity;
        this.b = activity;
    }

    /** Sets the dialog icon from a drawable resource. */
    public a a(int iconRes) {
        this.d = ContextCompat.getDrawable(b, iconRes);
        return this;
    }
}
