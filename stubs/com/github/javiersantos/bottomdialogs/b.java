// Stands in for BottomDialogs' view ids (com.github.javiersantos.bottomdialogs R.id); the layout lives in the app's res.
package com.github.javiersantos.bottomdialogs;

import com.dradazo.R;

public abstract class b {
    public static int bottomDialog_cancel = R.id.bottomDialog_cancel;
    public static int bottomDialog_content = R.id.bottomDialog_content;
    public static int bottomDialog_custom_view = R.id.bottomDialog_custom_view;
    public static int bottomDialog_icon = R.id.bottomDialog_icon;
    public static int bottomDialog_ok = R.id.bottomDialog_ok;
    public static int bottomDialog_title = R.id.bottomDialog_title;
}
