package com.nornenix;

/**
 * Style ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class StyleIds {
    public static int NPDialogAnimation = R.style.NPDialogAnimation;
    public static int NPDialogSlideAnim = R.style.NPDialogSlideAnim;
}
