// Stands in for BottomDialogs' layout id (com.github.javiersantos.bottomdialogs R.layout); the layout lives in the app's res.
package com.github.javiersantos.bottomdialogs;

import com.dradazo.R;

public abstract class c {
    public static int library_bottom_dialog = R.layout.library_bottom_dialog;
}
