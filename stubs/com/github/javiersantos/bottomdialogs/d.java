// Stands in for BottomDialogs' dialog theme id (com.github.javiersantos.bottomdialogs R.style); the style lives in the app's res.
package com.github.javiersantos.bottomdialogs;

import com.dradazo.R;

public abstract class d {
    public static int BottomDialogs = R.style.BottomDialogs;
}
