// Stands in for DxLoadingButton (com.dx.dxloadingbutton.lib.LoadingButton): a plain button that layouts can hold.
package com.dx.dxloadingbutton.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoadingButton extends Button {

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
